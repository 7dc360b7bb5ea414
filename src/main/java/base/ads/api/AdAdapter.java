/*
 * Base class for one ad format of one network. It holds a single loaded flag: markLoaded sets it,
 * isReady reports it and destroy clears it. The container overload of load ignores its container
 * and renderers and passes the rest to the short overload, so a subclass that overrides only the
 * short form still works when it is called with a container.
 */
package base.ads.api;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One ad format of one network, as AdmobLink and TTLink hand it out. Banner and native adapters
 * load into a container; interstitial and rewarded ones load, then show.
 */
public abstract class AdAdapter {
    private boolean loaded;

    /**
     * Loads an ad that is drawn into container with the first renderer that fits. By default the
     * container and renderers are not used.
     */
    public void load(Context context, String adUnitId, ViewGroup container, RendererConfig[] renderers,
                     BaseAdListener listener, boolean isDebug) {
        load(context, adUnitId, listener, isDebug);
    }

    public void load(Context context, String adUnitId, BaseAdListener listener, boolean isDebug) {
    }

    /** Shows the loaded full-screen ad; its callbacks go to listener. */
    public void show(BaseAdListener listener) {
    }

    public void markLoaded() {
        loaded = true;
    }

    public boolean isReady() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }
}
