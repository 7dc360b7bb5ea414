/*
 * Deprecated holder of one public buffer size, 512, and it cannot be instantiated.
 */
package app.ads.support;

@Deprecated
public final class LegacyConstants {
    @Deprecated
    static public final int BUFFER_SIZE = 512;

    private LegacyConstants() {
    }
}
