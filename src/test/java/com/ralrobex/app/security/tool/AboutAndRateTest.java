/*
 * Checks the about screen's version text and up navigation, and the timing rule of the rate
 * prompt, which compares an install time stored in MMKV with the current clock. The test rewrites
 * INSTALL_TIME_KEY on each side of the three-day boundary, opens the rate activity, after which
 * the prompt is no longer due, and taps the stars to reach the store listing.
 */
package com.ralrobex.app.security.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ralrobex.app.security.tool.hot_tools.HotToolsTesting.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ralrobex.app.security.tool.about.AboutActivity;
import com.ralrobex.app.security.tool.common.AppPrefKeys;
import com.ralrobex.app.security.tool.common.RateDialogHelper;
import com.ralrobex.app.security.tool.settings.SecurityARateActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The about screen, and the rate prompt: due three whole days after install, shown once.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndRateTest {

    /**
     * One day in milliseconds: 24 x 60 x 60 x 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void aboutShowsVersionAndUpCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView version = about.findViewById(R.id.textViewAboutVersion);
        assertEquals("Version 1.0.6", version.getText().toString());

        // The up button arrives as android.R.id.home and finishes the activity.
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }

    @Test
    public void ratePromptIsDueAfterThreeDaysAndComesOnce() {
        // The Application stored the install time: now.
        assertFalse(RateDialogHelper.shouldShowRateDialog());
        long now = System.currentTimeMillis();
        // One minute short of three days, so the prompt is not yet due.
        MMKV.defaultMMKV().encode(AppPrefKeys.INSTALL_TIME_KEY, now - 3 * DAY + 60_000);
        assertFalse(RateDialogHelper.shouldShowRateDialog());
        // Exactly three days, so the prompt is due and the boundary is inclusive.
        MMKV.defaultMMKV().encode(AppPrefKeys.INSTALL_TIME_KEY, now - 3 * DAY);
        assertTrue(RateDialogHelper.shouldShowRateDialog());

        SecurityARateActivity rate = Robolectric.buildActivity(SecurityARateActivity.class).setup().get();
        // Once the rate screen has been opened, the prompt is not due again.
        assertFalse(RateDialogHelper.shouldShowRateDialog());

        click(rate.findViewById(R.id.stars_view));
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + rate.getPackageName()), store.getData());
        assertTrue(rate.isFinishing());
    }
}
