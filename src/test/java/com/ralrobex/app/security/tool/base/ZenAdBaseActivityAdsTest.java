/*
 * Checks the ad calls of ZenAdBaseActivity through a small subclass wired the way the result
 * screens are. A banner load fills a given slot with the native ad view. A full-screen load, once
 * loaded, calls onReady, and the subclass counts those calls. StandInAds controls which ad units
 * fail, and it is reset after each test. Each test builds the screen, starts both loads, then runs
 * the main looper so the loads' callbacks arrive.
 */
package com.ralrobex.app.security.tool.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.StandInAds;
import com.ralrobex.app.security.tool.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A screen's ad calls: the banner slot gets the native ad, the full-screen ad's load reaches
 * onReady as the result screens wire it.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenAdBaseActivityAdsTest {

    @After
    public void tearDown() {
        // failFor settings would otherwise carry into the next test.
        StandInAds.reset();
    }

    @Test
    public void bannerFillsTheSlotAndFullScreenLoadReachesOnReady() {
        ResultScreen screen = Robolectric.buildActivity(ResultScreen.class).setup().get();
        FrameLayout slot = new FrameLayout(screen);
        screen.loadBannerAd(slot, "banner-unit");
        screen.loadFullScreenAd("full-unit");
        idle();

        View ad = slot.getChildAt(0);
        assertNotNull(ad);
        // The slot's first child is the inflated native ad layout, and its call-to-action text is
        // the ad's.
        assertEquals("Open", ((TextView) ad.findViewById(R.id.ad_native_call_to_action)).getText().toString());
        // Exactly one load reached onReady, through the listener's onAdLoaded.
        assertEquals(1, screen.readyCalls);
    }

    @Test
    public void failedFullScreenLoadLeavesOnReadyToTheAnimation() {
        StandInAds.failFor("full-unit");
        ResultScreen screen = Robolectric.buildActivity(ResultScreen.class).setup().get();
        FrameLayout slot = new FrameLayout(screen);
        // The banner uses the same failing unit, so neither load succeeds: the slot stays empty
        // and onReady is never called.
        screen.loadBannerAd(slot, "full-unit");
        screen.loadFullScreenAd("full-unit");
        idle();

        assertEquals(0, slot.getChildCount());
        assertEquals(0, screen.readyCalls);
    }

    private static void idle() {
        // One second of main-looper time delivers every callback the loads posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Wired as the result screens are: the full-screen ad's onAdLoaded calls onReady. */
    public static class ResultScreen extends ZenAdBaseActivity {
        /**
         * Counts onReady calls so the tests can assert that it ran once, or never.
         */
        int readyCalls;

        @Override
        protected int getLayoutId() {
            return R.layout.base_ad_slot;
        }

        @Override
        public FullScreenAdListener createFullScreenAdListener() {
            return new FullScreenAdListener() {
                @Override
                public void onAdLoaded() {
                    // super runs first, so the base listener's own handling still happens before
                    // onReady.
                    super.onAdLoaded();
                    onReady();
                }
            };
        }

        @Override
        public void onReady() {
            readyCalls++;
            // Counts and then defers to the base class, so the screen behaves as it would without
            // the counter.
            super.onReady();
        }
    }
}
