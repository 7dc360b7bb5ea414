/*
 * Robolectric tests that drive the AdMob and Pangle adapters against StandInAds, whose results
 * arrive on the main looper; each test calls idle to run them, then checks the order of callbacks
 * recorded by Events. StandInAds.failFor makes a unit id fail with code 3 and no fill, and
 * tearDown resets that so no failure carries into the next test. The rewarded tests pin down load
 * sharing: a second load while the first is pending gets the same result, marked shared, without
 * its own request.
 */
package app.ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.StandInAds;
import com.ralrobex.app.security.tool.R;
import com.selbelia.link.AdmobLink;
import com.selbelia.link.TTLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.ads.api.AdAdapter;
import base.ads.api.AdError;
import base.ads.api.BaseAdListener;
import base.ads.api.AdLoadResult;
import base.ads.api.NativeRendererConfig;
import base.ads.api.RendererConfig;

/**
 * The project's AdMob and Pangle adapters against the stand-in networks of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A fully set-up activity, since the adapters are given an Activity to load with.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandInAds.reset();
    }

    @Test
    public void nativeAdRendersIntoTheRendererLayoutAndReportsImpressionAndClick() {
        FrameLayout container = new FrameLayout(activity);
        Events events = new Events();
        // The renderer maps the layout's ids to the native ad's headline, body, advertiser, icon,
        // call-to-action and image views.
        RendererConfig[] renderers = {new NativeRendererConfig(R.layout.ad_native_renderer, R.id.ad_native_headline,
                R.id.ad_native_body, R.id.ad_native_advertiser, R.id.ad_native_icon,
                R.id.ad_native_call_to_action, R.id.ad_native_image)};

        AdmobLink.initAdvancedNative().load(activity, "native-unit", container, renderers, events, false);
        // idle runs the posted ad work before the checks read the container.
        idle();

        View ad = container.getChildAt(0);
        assertEquals("Test Ad: native ad", text(ad, R.id.ad_native_headline));
        assertEquals("Open", text(ad, R.id.ad_native_call_to_action));
        ad.findViewById(R.id.ad_native_call_to_action).performClick();
        // Only the first two events are fixed; the impression may come anywhere after them, so it
        // is checked with contains.
        assertEquals(Arrays.asList("requested native-unit", "loaded"), events.list.subList(0, 2));
        assertTrue(events.list.contains("impression"));
        assertEquals("clicked", events.list.get(events.list.size() - 1));
    }

    @Test
    public void nativeAdWithoutRendererIsReportedFailedAndFailedLoadReachesOnAdFailed() {
        Events noRenderer = new Events();
        // A null renderer array leaves nothing to render into, which is reported as code -1 no
        // native res; checked with contains since other events may come too.
        AdmobLink.initAdvancedNative().load(activity, "native-unit", new FrameLayout(activity), null, noRenderer, false);
        StandInAds.failFor("empty-unit");
        Events failing = new Events();
        AdmobLink.initAdvancedNative().load(activity, "empty-unit", new FrameLayout(activity), null, failing, false);
        idle();

        assertTrue(noRenderer.list.contains("failed -1 no native res"));
        // A failed load gives exactly the request and the failure, with no loaded event.
        assertEquals(Arrays.asList("requested empty-unit", "failed 3 no fill"), failing.list);
    }

    @Test
    public void rewardedVideoSharesOneLoadAndShowReportsTheReward() {
        AdAdapter rewarded = AdmobLink.initRewardedVideo(null);
        Events first = new Events();
        Events second = new Events();
        rewarded.load(activity, "reward-unit", first, false);
        // The second load is made while the first is pending, so it joins it instead of requesting
        // again.
        rewarded.load(activity, "reward-unit", second, false);
        idle();

        assertEquals(Arrays.asList("requested reward-unit", "loaded"), first.list);
        // The joining listener gets no onAdRequested, only a loaded result with shared set.
        assertEquals(Arrays.asList("loaded shared"), second.list);
        assertTrue(rewarded.isReady());

        Events shown = new Events();
        rewarded.show(shown);
        idle();
        assertEquals(Arrays.asList("impression", "rewarded", "closed"), shown.list);
        // Showing uses up the ad, so isReady is false after closed.
        assertFalse(rewarded.isReady());

        Events third = new Events();
        rewarded.load(activity, "reward-unit", third, false);
        idle();
        // After a show the next load requests a fresh ad instead of sharing the used one.
        assertEquals(Arrays.asList("requested reward-unit", "loaded"), third.list);
    }

    @Test
    public void rewardedVideoDestroyedDuringALoadLoadsAgainAndIsNotReadyAfterDestroy() {
        AdAdapter rewarded = AdmobLink.initRewardedVideo(null);
        rewarded.load(activity, "reward-unit", new Events(), false);
        // destroy runs before idle, while the load is pending; the next load must still request
        // and load anew.
        rewarded.destroy();
        idle();
        Events again = new Events();
        rewarded.load(activity, "reward-unit", again, false);
        idle();
        assertEquals(Arrays.asList("requested reward-unit", "loaded"), again.list);

        rewarded.destroy();
        idle();
        // destroy also clears a loaded ad.
        assertFalse(rewarded.isReady());
    }

    @Test
    public void rewardedVideoFailureReachesEveryQueuedListener() {
        StandInAds.failFor("reward-empty");
        AdAdapter rewarded = AdmobLink.initRewardedVideo(null);
        Events first = new Events();
        Events second = new Events();
        rewarded.load(activity, "reward-empty", first, false);
        rewarded.load(activity, "reward-empty", second, false);
        idle();

        assertEquals(Arrays.asList("requested reward-empty", "failed 3 no fill"), first.list);
        // A failure reaches every queued listener, the joined one without a request event.
        assertEquals(Arrays.asList("failed 3 no fill"), second.list);
        assertFalse(rewarded.isReady());
    }

    @Test
    public void pangleRewardedVideoAndBannerAfterInit() {
        // The Pangle adapters are used only after TTLink.init with an app id.
        TTLink.init(activity, "pangle-app", false);
        AdAdapter rewarded = TTLink.initRewardedVideo(null);
        Events first = new Events();
        Events second = new Events();
        rewarded.load(activity, "tt-reward", first, false);
        rewarded.load(activity, "tt-reward", second, false);
        PangleBannerAdapter banner = new PangleBannerAdapter();
        banner.load(activity, "tt-banner");
        idle();

        assertEquals(Arrays.asList("requested tt-reward", "loaded"), first.list);
        assertEquals(Arrays.asList("loaded shared"), second.list);
        Events shown = new Events();
        rewarded.show(shown);
        idle();
        assertEquals(Arrays.asList("impression", "rewarded", "closed"), shown.list);
        rewarded.destroy();
        // A second destroy in a row must not throw.
        rewarded.destroy();
        idle();
        assertFalse(rewarded.isReady());

        assertTrue(banner.isReady());
        // The banner's adView is a FrameLayout holding the rendered banner as its first child.
        assertNotNull(((FrameLayout) banner.getAdInfo().adView).getChildAt(0));
        StandInAds.failFor("tt-banner");
        // A failing reload clears the banner loaded before, so isReady turns false.
        banner.load(activity, "tt-banner");
        idle();
        assertFalse(banner.isReady());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the main looper tasks due within the next second, which the ad callbacks in these
        // tests need.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** What an ad listener heard, in order. */
    private static class Events extends BaseAdListener {
        final List<String> list = new ArrayList<>();

        @Override
        public void onAdRequested(String adUnitId) {
            list.add("requested " + adUnitId);
        }

        @Override
        public void onAdLoaded(AdLoadResult result) {
            // shared tells apart a listener that joined a pending load.
            list.add(result.shared ? "loaded shared" : "loaded");
        }

        @Override
        public void onAdFailed(AdError error) {
            // Recorded as failed <code> <message>, e.g. failed 3 no fill.
            list.add("failed " + error.getCode() + " " + error.getMessage());
        }

        @Override
        public void onAdImpression() {
            list.add("impression");
        }

        @Override
        public void onAdClicked() {
            list.add("clicked");
        }

        @Override
        public void onAdClosed() {
            list.add("closed");
        }

        @Override
        public void onRewardedVideoCompleted() {
            list.add("rewarded");
        }
    }
}
