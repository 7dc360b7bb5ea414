/*
 * Adapts Google Mobile Ads AdListener callbacks to the app's BaseAdListener, turning an integer
 * load error code into an AdError with its message and code.
 */
package app.ads.thd.am;

import com.google.android.gms.ads.AdListener;

import app.ads.support.AdUtils;
import base.ads.api.AdError;
import base.ads.api.BaseAdListener;

/**
 * Passes an AdMob ad's callbacks on to a BaseAdListener; onAdLoaded is the adapter's to handle.
 */
class ForwardingAdListener extends AdListener {
    final BaseAdListener listener;

    ForwardingAdListener(BaseAdListener listener) {
        // A null target becomes a BaseAdListener that overrides nothing, so the forwarding methods
        // need no null checks.
        this.listener = listener != null ? listener : new BaseAdListener() {
        };
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailed(new AdError(AdUtils.errorMessage(errorCode), String.valueOf(errorCode)));
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }
}
