package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdSize: the 320x50 dp banner (the stand-in uses the height only).
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int height;

    public AdSize(int width, int height) {
        // The width is dropped, and there is no getWidth.
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
