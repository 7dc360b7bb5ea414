package app.ads.support;

/** The ForegroundNotifier that InstanceHolder hands out; its work is in the static helpers. */
final class DefaultForegroundNotifier implements ForegroundNotifier {
}
