package app.ads.third.support;

/**
 * EventBus event: turn quick swipe on. SettingsActivity posts it, MainActivity starts and binds
 * SecurityASwipeService.
 */
public class SwipeStartEvent {
}
