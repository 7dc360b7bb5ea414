/*
 * GrpcEventSender that clears EventTracker's buffered performance info after a successful send.
 */
package app.ads.support;

import java.util.HashMap;

import xyz.brivodor.event.EventTracker;

/**
 * The sender of EventTracker's performance batch (the buffered EventResults as one JSON event).
 * Once the server has taken the batch the buffer is emptied; a failed batch keeps it for the next.
 */
public class PerformanceEventSender extends GrpcEventSender {

    @Override
    public boolean sendEvent(String title, String content,
                             HashMap<String, Object> params, EventCallback callback) {
        // Clearing only after super reports success means a failed send keeps the buffered data
        // for the next attempt.
        boolean sent = super.sendEvent(title, content, params, callback);
        if (sent) {
            EventTracker.clearPerformanceInfo();
        }
        return sent;
    }
}
