/*
 * Immutable record of a loaded ad. ad is typed Object, so it can hold any network's ad class and
 * must be cast before use.
 */
package base.ads.api;

/**
 * A loaded ad handed to BaseAdListener.onAdLoaded. shared is true for a listener that joined a load
 * another caller started.
 */
public class AdLoadResult {
    public final Object ad;
    public final String adUnitId;
    public final boolean shared;

    public AdLoadResult(Object ad, String adUnitId, boolean shared) {
        this.ad = ad;
        this.adUnitId = adUnitId;
        this.shared = shared;
    }
}
