package base.ads.api;

/**
 * The listener a RewardedVideo adapter is created with (AdmobLink, TTLink).
 */
public abstract class RewardedVideoListener extends BaseAdListener {
}
