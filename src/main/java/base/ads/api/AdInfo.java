/*
 * An immutable record of an ad's network, format, ad unit and view. All four fields are public,
 * final and set once by the constructor, which does no checks.
 */
package base.ads.api;

import android.view.View;

/**
 * What a network adapter holds: its network, format, ad unit and, once loaded, the ad's view.
 */
public class AdInfo {
    public final String networkName;
    public final String adFormat;
    public final String adUnitId;
    public final View adView;

    public AdInfo(String networkName, String adFormat, String adUnitId, View adView) {
        this.networkName = networkName;
        this.adFormat = adFormat;
        this.adUnitId = adUnitId;
        this.adView = adView;
    }
}
