package com.example.newenergy.event;

/**
 * EventBus message; the id tells the subscribers what it is about ("" for a plain refresh).
 */
public class MessageEvent {

    private final String message;
    private final String id;

    public MessageEvent(String message) {
        this(message, "");
    }

    public MessageEvent(String message, String id) {
        this.message = message;
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }
}
