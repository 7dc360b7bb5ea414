/*
 * One shared instance read through getInstance; testMode starts false, the Java default for a
 * boolean field.
 */
package app.ads.support;

/**
 * Settings shared by every ad load. Test mode (off) registers this device as a test device.
 */
public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();
    private boolean testMode;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isTestMode() {
        return testMode;
    }
}
