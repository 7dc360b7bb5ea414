/*
 * Stand-in support, part of no SDK: the switches of the ad-network stand-ins in stubs/ (AdMob and
 * Pangle). They fetch nothing; every load gets a placeholder ad unless its unit id was given to
 * failFor. Their callbacks are posted to the main looper, as the networks deliver them.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class StandInAds {
    private static final Set<String> FAILING = Collections.synchronizedSet(new HashSet<String>());

    private StandInAds() {
    }

    /** Loads for adUnitId fail with "no fill" until reset. */
    public static void failFor(String adUnitId) {
        FAILING.add(adUnitId);
    }

    public static void reset() {
        FAILING.clear();
    }

    public static boolean fails(String adUnitId) {
        return FAILING.contains(adUnitId);
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The placeholder creative: "Test Ad" on a light yellow ground; a tap runs onClick. */
    public static TextView placeholder(Context context, View.OnClickListener onClick) {
        TextView text = new TextView(context);
        text.setText("Test Ad");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(0xFFFFF3C4);
        text.setOnClickListener(onClick);
        return text;
    }
}
