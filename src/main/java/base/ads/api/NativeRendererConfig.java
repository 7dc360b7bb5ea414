/*
 * Immutable set of the layout and view resource ids used to inflate and fill a native ad. Every
 * value is passed to the constructor and is only read back through getters. The constructor takes
 * seven plain ints in a fixed order with no checks, so swapping two arguments, for example
 * headlineId and bodyId, still compiles but puts the assets into the wrong views.
 */
package base.ads.api;

/**
 * The layout a native ad is rendered into and the ids of its asset views. The layout's root is a
 * UnifiedNativeAdView.
 */
public class NativeRendererConfig implements RendererConfig {
    private final int layoutId;
    private final int headlineId;
    private final int bodyId;
    private final int advertiserId;
    private final int iconId;
    private final int callToActionId;
    private final int imageId;

    public NativeRendererConfig(int layoutId, int headlineId, int bodyId, int advertiserId, int iconId,
                                int callToActionId, int imageId) {
        this.layoutId = layoutId;
        this.headlineId = headlineId;
        this.bodyId = bodyId;
        this.advertiserId = advertiserId;
        this.iconId = iconId;
        this.callToActionId = callToActionId;
        this.imageId = imageId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getHeadlineId() {
        return headlineId;
    }

    public int getBodyId() {
        return bodyId;
    }

    public int getAdvertiserId() {
        return advertiserId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    public int getImageId() {
        return imageId;
    }
}
