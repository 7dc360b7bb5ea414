/*
 * Immutable pair of byte counts, total and available memory, set once in the constructor and only
 * read afterwards.
 */
package app.support.thd.am;

/**
 * The device's total and available memory in bytes (from ActivityManager.MemoryInfo).
 */
public class MemoryInfo {
    private final long totalMemory;
    private final long availableMemory;

    public MemoryInfo(long totalMemory, long availableMemory) {
        this.totalMemory = totalMemory;
        this.availableMemory = availableMemory;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public long getAvailableMemory() {
        return availableMemory;
    }
}
