/*
 * One shared map from ad unit id to adapter, guarded by the instance's lock so any thread may put
 * or remove.
 */
package app.ads.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded adapters by ad unit, from load until the ad is shown or destroyed.
 */
public class AdCache {
    private static final AdCache INSTANCE = new AdCache();
    private final Map<String, Object> adapters = new HashMap<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    /**
     * A later put for the same unit replaces the earlier adapter.
     */
    public synchronized void put(String adUnitId, Object adapter) {
        adapters.put(adUnitId, adapter);
    }

    public synchronized void remove(String adUnitId) {
        adapters.remove(adUnitId);
    }
}
