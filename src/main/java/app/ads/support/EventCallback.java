/*
 * Callback for one event send, given the call's result record.
 */
package app.ads.support;

/**
 * Receives the outcome of one event send.
 */
public interface EventCallback {

    void onResult(EventResult result);
}
