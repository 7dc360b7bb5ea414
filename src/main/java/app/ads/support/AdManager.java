/*
 * Readiness needs both the base adapter's flag and a non-null ad; release always runs after the
 * base destroy.
 */
package app.ads.support;

import base.ads.api.AdAdapter;

/**
 * Base of a shared full-screen ad manager (RewardVideoManager): ready while it holds a loaded ad.
 */
public abstract class AdManager extends AdAdapter {

    public boolean isAdReady() {
        // Calls super.isReady, not isReady, because isReady is final and routes back here; calling
        // it would recurse forever.
        return super.isReady() && getAd() != null;
    }

    @Override
    public final boolean isReady() {
        return isAdReady();
    }

    public void release() {
    }

    @Override
    public final void destroy() {
        super.destroy();
        release();
    }

    protected abstract Object getAd();
}
