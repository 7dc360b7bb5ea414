/*
 * Forwards AdMob AdListener events for one native load to the load task's BaseAdListener. Closing
 * maps to onAdClosed, a load failure becomes an AdError carrying the SDK's message and code, and
 * opening is reported as a click; clicks and impressions are only logged, and onAdLoaded only
 * calls the superclass because OnAdLoadedListener handles a successful load.
 */
package app.ads.support;

import com.google.android.gms.ads.AdListener;
import com.selbelia.util.BlendLog;

import base.ads.api.AdError;

class NativeAdListener extends AdListener {
        final LoadAdTask loadTask;
        NativeAdListener(LoadAdTask loadTask) {
            this.loadTask = loadTask;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            BlendLog.d("admob native: onAdClicked");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            BlendLog.d("admob native: onAdClosed");
            if (loadTask.listener != null){
                loadTask.listener.onAdClosed();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            BlendLog.d("admob native: onAdFailedToLoad");

            if (loadTask.listener != null){
                // The code is passed as its decimal string, so error code 3 becomes "3".
                loadTask.listener.onAdFailed(new AdError(AdUtils.errorMessage(errorCode), errorCode+""));
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            BlendLog.d("admob native: onAdImpression");
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            BlendLog.d("admob native: onAdOpened->onAdClicked");
            if (loadTask.listener != null){
                loadTask.listener.onAdClicked();
            }
        }
    }
