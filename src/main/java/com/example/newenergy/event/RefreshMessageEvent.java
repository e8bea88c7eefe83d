package com.example.newenergy.event;

/**
 * EventBus message asking the lists to reload.
 */
public class RefreshMessageEvent {

    private final String message;

    public RefreshMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
