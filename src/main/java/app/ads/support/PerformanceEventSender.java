package app.ads.support;

/**
 * The sender of EventTracker's performance batch (the buffered EventResults as one JSON event).
 */
public class PerformanceEventSender extends GrpcEventSender {
}
