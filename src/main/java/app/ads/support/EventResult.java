/*
 * Immutable record of one RPC outcome; the fields are final and set once in the constructor, and
 * only the status code is exposed by a getter.
 */
package app.ads.support;

/**
 * The outcome of one RPC: the method, its gRPC status code (0 is OK) and how long it took. EventTracker
 * buffers these and sends them, as JSON, in its performance batch.
 */
public class EventResult {

    private final String method;

    private final int code;

    private final int costMs;

    public EventResult(String method, int code, int costMs) {
        this.method = method;
        this.code = code;
        this.costMs = costMs;
    }

    public int getCode() {
        return code;
    }
}
