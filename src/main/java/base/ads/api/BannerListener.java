package base.ads.api;

/**
 * The listener a Banner adapter is created with (AdmobLink, TTLink).
 */
public abstract class BannerListener extends BaseAdListener {
}
