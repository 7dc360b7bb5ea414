/*
 * AdAdapter base that gives subclasses fields for their ad unit id and ad slot.
 */
package app.ads.support;

import base.ads.api.AdAdapter;

/**
 * Base of the AdMob adapters that keep their ad unit (native, rewarded video).
 */
public abstract class RewardedBaseAdapter extends AdAdapter {
    /**
     * Set by subclasses; nothing here fills it.
     */
    protected String adUnitId;
    /** The placement the ad is loaded for, recorded by AdLoadTracker; null when not set. */
    protected String adSlot;
}
