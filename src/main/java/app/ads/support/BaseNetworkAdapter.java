/*
 * Tracks one ad's state as unit id, view and a loaded flag: load clears the view and flag,
 * notifyLoaded sets them, and notifyLoadFailed and destroy clear them again. getAdInfo snapshots
 * the current state into a new AdInfo on each call.
 */
package app.ads.support;

import android.content.Context;
import android.view.View;

import base.ads.api.AdInfo;
import base.ads.api.RendererConfig;

/**
 * Base of an adapter that loads one format of one network and keeps the loaded ad until it is
 * shown or destroyed. A subclass that implements BannerLoadCallback gets its loader's result
 * through notifyLoaded / notifyLoadFailed.
 */
public abstract class BaseNetworkAdapter {
    private String adUnitId;
    private View adView;
    private boolean loaded;

    public abstract String getNetworkName();

    public abstract String getAdFormat();

    public boolean isReady() {
        return loaded;
    }

    public AdInfo getAdInfo() {
        return new AdInfo(getNetworkName(), getAdFormat(), adUnitId, adView);
    }

    /** Forgets the previous ad; the subclass then starts the request. */
    public void load(Context context, String adUnitId) {
        // Subclasses call this first, so isReady stays false until their request reports back.
        this.adUnitId = adUnitId;
        adView = null;
        loaded = false;
    }

    protected RendererConfig[] getLoadOptions() {
        // The default is an empty array, not null, so callers can iterate without a check.
        return new RendererConfig[0];
    }

    public void notifyLoaded(View adView) {
        this.adView = adView;
        loaded = true;
    }

    public void notifyLoadFailed() {
        adView = null;
        loaded = false;
    }

    public void destroy() {
        notifyLoadFailed();
    }
}
