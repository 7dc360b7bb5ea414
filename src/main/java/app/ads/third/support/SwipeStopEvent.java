package app.ads.third.support;

/**
 * EventBus event: turn quick swipe off. SettingsActivity posts it, MainActivity stops and unbinds
 * SecurityASwipeService.
 */
public class SwipeStopEvent {
}
