package com.example.newenergy.base;

/**
 * What the base screens' transformHttp does with each answer.
 */
final class HttpResult {

    private HttpResult() {
    }

    /** Passes a successful answer on; any other answer becomes an error with the server's message. */
    static <T> T check(T answer) {
        if (answer instanceof BaseNoBean && !"0".equals(((BaseNoBean) answer).getStatus())) {
            throw new IllegalStateException(((BaseNoBean) answer).getMsg());
        }
        return answer;
    }
}
