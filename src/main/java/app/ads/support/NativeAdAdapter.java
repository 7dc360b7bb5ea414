/*
 * Adapts the Google Mobile Ads unified native format to the library's adapter API. load records
 * the context and ad unit ID and posts a LoadAdTask to the main thread; when the ad arrives,
 * OnAdLoadedListener stores it in nativeAd, picks a config with findRendererConfig and builds the
 * view with populateAdView. destroy evicts the ad unit from AdCache and, once an ad has loaded,
 * destroys it on the main thread.
 */
package app.ads.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import base.ads.api.BaseAdListener;
import base.ads.api.MainThread;
import base.ads.api.NativeRendererConfig;
import base.ads.api.RendererConfig;

public class NativeAdAdapter extends RewardedBaseAdapter {

    /**
     * Set by OnAdLoadedListener when an ad arrives; null until then, which destroy checks before
     * destroying.
     */
    UnifiedNativeAd nativeAd;
    /**
     * Context from the latest load call, later used by OnAdLoadedListener to inflate the ad
     * layout.
     */
    Context context;

    final View populateAdView(Context context, UnifiedNativeAd nativeAd, NativeRendererConfig config){
        // Inflated with no parent, so the layout's root must be a UnifiedNativeAdView or the cast
        // throws ClassCastException.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(config.getLayoutId(), null);

        ImageView appIcon = adView.findViewById(config.getIconId());
        TextView appTitle = adView.findViewById(config.getHeadlineId());
        TextView appBody = adView.findViewById(config.getBodyId());
        TextView appAdvertiser = adView.findViewById(config.getAdvertiserId());
        View appCta = adView.findViewById(config.getCallToActionId());
        ImageView appImage = adView.findViewById(config.getImageId());

        // Icon and main image are optional and leave their ImageView untouched when missing;
        // headline, advertiser and body are set unconditionally, so those ids must exist in the
        // layout as TextViews.
        if (nativeAd.getIcon() != null){
            Drawable icon = nativeAd.getIcon().getDrawable();
            if (icon != null){
                appIcon.setImageDrawable(icon);
            }
        }
        appTitle.setText(nativeAd.getHeadline());
        appAdvertiser.setText(nativeAd.getAdvertiser());
        appBody.setText(nativeAd.getBody());
        // The call-to-action view may be any View; only a TextView gets the text.
        if (appCta instanceof TextView){
            ((TextView) appCta).setText(nativeAd.getCallToAction());
        }
        // Only the first image in the list is shown.
        if (nativeAd.getImages() != null && !nativeAd.getImages().isEmpty()){
            NativeAd.Image image = nativeAd.getImages().get(0);
            if (image != null && image.getDrawable() != null){
                appImage.setImageDrawable(image.getDrawable());
            }
        }

        adView.setHeadlineView(appTitle);
        adView.setIconView(appIcon);
        adView.setAdvertiserView(appAdvertiser);
        adView.setBodyView(appBody);
        adView.setCallToActionView(appCta);
        adView.setImageView(appImage);

        // The ad is attached after all asset views are registered on the ad view.
        adView.setNativeAd(nativeAd);


        return adView;
    }

    final NativeRendererConfig findRendererConfig(RendererConfig[] renderers){
        // Returns the first NativeRendererConfig in array order; a null or empty array, or one
        // with no such entry, gives null, which OnAdLoadedListener reports as a failure.
        if (renderers != null && renderers.length!=0){
            for (RendererConfig config : renderers){
                if (config instanceof NativeRendererConfig){
                    return (NativeRendererConfig)config;
                }
            }
        }
        return null;
    }

    @Override
    public void load(Context context, String adUnitId, ViewGroup container, RendererConfig[] renderers, BaseAdListener listener, boolean isDebug) {
        this.context = context;
        this.adUnitId = adUnitId;
        MainThread.post(new LoadAdTask(this, context, adUnitId, listener, renderers, container, isDebug));
    }

    @Override
    public void destroy() {
        AdCache.getInstance().remove(adUnitId);

        if (nativeAd != null) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    nativeAd.destroy();
                }
            });
        }
    }

}
