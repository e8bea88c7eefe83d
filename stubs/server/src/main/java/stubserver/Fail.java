package stubserver;

/** Thrown by an endpoint to answer {"status": status, "msg": msg}; the app shows msg. */
class Fail extends RuntimeException {

    final String status;

    Fail(String msg) {
        this("1", msg);
    }

    Fail(String status, String msg) {
        super(msg);
        this.status = status;
    }

    /** Refuses the request with msg unless ok holds. */
    static void need(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }
}
