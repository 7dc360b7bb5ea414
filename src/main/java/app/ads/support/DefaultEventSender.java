package app.ads.support;

/**
 * The sender of the app's own events (EventTracker's track* calls).
 */
public class DefaultEventSender extends GrpcEventSender {
}
