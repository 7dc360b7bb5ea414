package base.ads.api;

/**
 * The listener a Interstitial adapter is created with (AdmobLink, TTLink).
 */
public abstract class InterstitialListener extends BaseAdListener {
}
