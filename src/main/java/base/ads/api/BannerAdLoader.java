/*
 * Contract for one network's banner loader: load reports its outcome only through the callback it
 * is given.
 */
package base.ads.api;

import android.content.Context;

/**
 * Loads banners of one network for a BannerLoadCallback.
 */
public interface BannerAdLoader {
    void load(Context context, String adUnitId, RendererConfig[] options, BannerLoadCallback callback, boolean testMode);

    boolean isReady();

    void destroy();
}
