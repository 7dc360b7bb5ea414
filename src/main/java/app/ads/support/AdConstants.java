/*
 * Shared string keys for ad network names and ad formats, plus a 25,000 ms timeout;
 * PangleBannerAdapter returns PANGLE and BANNER from here as its network name and format.
 */
package app.ads.support;

public class AdConstants {
    public static final String ADMOB = "admob";
    public static final String FACEBOOK = "facebook";
    public static final String MOPUB = "mopub";
    public static final String VUNGLE = "vungle";
    public static final String PANGLE = "pangle";
    public static final String BANNER = "banner";
    public static final String NATIVE = "native";
    public static final String INTERSTITIAL = "interstitial";
    public static final String VIDEO = "video";
    public static final String REWARDED_VIDEO = "rewarded_video";
    public static final String SPLASH = "splash";
    public static final long TIMEOUT_MILLIS = 25000;
}
