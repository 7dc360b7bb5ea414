/*
 * Banner adapter that reports network PANGLE and format BANNER and delegates loading to a
 * BannerAdLoader made by AdapterFactory, with itself as the load callback.
 */
package app.ads.support;

import android.content.Context;

import base.ads.api.AdInfo;
import base.ads.api.BannerAdLoader;
import base.ads.api.BannerLoadCallback;

public class PangleBannerAdapter extends BaseNetworkAdapter implements BannerLoadCallback {

    public PangleBannerAdapter() {
    }

    private BannerAdLoader bannerLoader;

    @Override
    public String getNetworkName() {
        return AdConstants.PANGLE;
    }

    @Override
    public String getAdFormat() {
        return AdConstants.BANNER;
    }

    @Override
    public boolean isReady() {
        // Ready only when the loader exists, reports ready, and the base adapter agrees.
        return bannerLoader != null && bannerLoader.isReady() && super.isReady();
    }

    @Override
    public AdInfo getAdInfo() {
        return super.getAdInfo();
    }

    @Override
    public void load(Context context, String adUnitId) {
        super.load(context, adUnitId);
        // The loader is created on the first load and reused; if the factory returns null, the
        // failure is reported and nothing loads.
        if (bannerLoader == null) {
            bannerLoader = AdapterFactory.createBannerLoader(this);
        }
        if (bannerLoader == null) {
            notifyLoadFailed();
            return;
        }
        bannerLoader.load(context, adUnitId, getLoadOptions(), this, AdConfig.getInstance().isTestMode());
    }

    @Override
    public void destroy() {
        if (bannerLoader != null) {
            bannerLoader.destroy();
        }
        super.destroy();
    }
}
