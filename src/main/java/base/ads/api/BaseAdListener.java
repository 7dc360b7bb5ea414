/*
 * The class is abstract only so it has to be subclassed. Every hook has an empty body, so a
 * subclass overrides just the events it handles and the others are silently ignored.
 */
package base.ads.api;

/**
 * Callbacks of one ad load and show. Every method does nothing unless overridden.
 */
public abstract class BaseAdListener {

    /** The request for adUnitId has been sent. */
    public void onAdRequested(String adUnitId) {
    }

    public void onAdLoaded(AdLoadResult result) {
    }

    public void onAdFailed(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onRewardedVideoCompleted() {
    }
}
