/*
 * Keeps only the latest load per ad unit id in one shared, lock-guarded map.
 */
package app.ads.support;

import java.util.HashMap;
import java.util.Map;

/**
 * When each ad unit last loaded, and for which slot.
 */
public class AdLoadTracker {
    private static final AdLoadTracker INSTANCE = new AdLoadTracker();
    private final Map<String, String> lastLoads = new HashMap<>();

    public static AdLoadTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String adUnitId, String adSlot) {
        // Stored as slot plus "@" plus epoch milliseconds; a second record for the same unit
        // overwrites the first.
        lastLoads.put(adUnitId, adSlot + "@" + System.currentTimeMillis());
    }
}
