/*
 * Receives a banner load's outcome: notifyLoaded carries the view to show, while notifyLoadFailed
 * carries no reason.
 */
package base.ads.api;

import android.view.View;

/**
 * Told by a BannerAdLoader how its load ended. getNetworkName picks the loader (AdapterFactory).
 */
public interface BannerLoadCallback {
    String getNetworkName();

    void notifyLoaded(View adView);

    void notifyLoadFailed();
}
