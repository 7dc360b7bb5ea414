/*
 * Wraps the Google Mobile Ads RewardedVideoAd behind a lazily created shared instance from
 * getInstance(). load() queues each caller's listener and starts a request only when none is in
 * flight; the ad callbacks then tell every queued listener about the load or failure and drop the
 * queue. show() posts the display and stores the listener that later receives reward, click,
 * impression and close events. An int state tracks the lifecycle and drives isReady(), and
 * destroy() posts a teardown that clears state, listener and queue.
 */
package app.ads.support;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import base.ads.api.AdError;
import base.ads.api.BaseAdListener;
import base.ads.api.AdLoadResult;
import base.ads.api.MainThread;

import java.util.ArrayList;
import java.util.ListIterator;

public class RewardedVideoAdapter extends RewardedBaseAdapter {

    private RewardedVideoAd rewardedVideoAd;
    private Context context;
    private BaseAdListener listener;
    private String adUnitId;
    /**
     * Values set here: 0 after destroy, 1 while a request is in flight, 2 loaded, 3 failed, 5
     * opened, 7 closed.
     */
    private int state;
    private ArrayList<BaseAdListener> pendingListeners;
    /**
     * The cursor stays just before the newest listener, so loads by A then B give [B, A] with the
     * cursor before B.
     */
    private ListIterator<BaseAdListener> pendingIterator;

    private static volatile RewardedVideoAdapter instance;

    /**
     * Double-checked locking on the volatile field creates the instance once.
     */
    public static RewardedVideoAdapter getInstance() {
        if (instance == null) {
            synchronized (RewardedVideoAdapter.class) {
                if (instance == null) {
                    instance = new RewardedVideoAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isReady() {
        // Ready only when loaded or opened; after close (7) or failure (3) it stays false until a
        // later load succeeds.
        return rewardedVideoAd != null && (state == 2 || state == 5) && super.isReady();
    }

    @Override
    public void destroy() {
        if (rewardedVideoAd != null) {
            // Nothing is torn down if no ad was ever requested; otherwise the cleanup runs later
            // through MainThread.
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    rewardedVideoAd.setRewardedVideoAdListener(null);
                    rewardedVideoAd.destroy(context);
                    state = 0;
                    listener = null;
                    pendingListeners = null;
                    pendingIterator = null;
                }
            });
        }
    }

    @Override
    public void load(final Context context, final String adUnitId, final BaseAdListener listener, boolean testMode) {
        this.context = context;
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        if (pendingIterator == null) {
            pendingIterator = pendingListeners.listIterator();
        }
        pendingIterator.add(listener);
        if (pendingIterator.hasPrevious()) {
            pendingIterator.previous();
        }
        // A load while one is in flight only queues its listener: it gets no onAdRequested() and
        // starts no second request.
        if (state == 1) {
            return;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        if (testMode) {
            builder.addTestDevice(AdUtils.getTestDeviceId(context));
        }
        // Set before the request goes out, so calls arriving meanwhile only queue.
        this.state = 1;
        this.adUnitId = adUnitId;
        final AdRequest request = builder.build();
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // This listener is the one stored by show(), not the queued load listeners.
                if (RewardedVideoAdapter.this.listener != null) {
                    RewardedVideoAdapter.this.listener.onRewardedVideoCompleted();
                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                if (RewardedVideoAdapter.this.listener != null) {
                    RewardedVideoAdapter.this.listener.onAdClicked();
                }
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Closing makes isReady() false until a later load succeeds.
                state = 7;
                if (RewardedVideoAdapter.this.listener != null) {
                    RewardedVideoAdapter.this.listener.onAdClosed();
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Every queued listener past the cursor gets the failure; then the served
                // listeners are dropped.
                state = 3;
                if (pendingIterator != null) {
                    while (pendingIterator.hasNext()) {
                        pendingIterator.next()
                                .onAdFailed(new AdError(AdUtils.errorMessage(errorCode), errorCode + ""));
                    }
                    pendingListeners = null;
                    pendingIterator = null;
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                state = 2;
                // markLoaded() runs before any queued listener is told.
                markLoaded();
                if (pendingIterator != null) {
                    while (pendingIterator.hasNext()) {
                        // Listeners that join go in before the one that started the load, so the
                        // last one is the starter: it alone gets false and all others get true.
                        pendingIterator.next()
                                .onAdLoaded(!pendingIterator.hasNext() ? new AdLoadResult(rewardedVideoAd, RewardedVideoAdapter.this.adUnitId, false) : new AdLoadResult(rewardedVideoAd, RewardedVideoAdapter.this.adUnitId, true));
                    }
                    pendingListeners = null;
                    pendingIterator = null;
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
                state = 5;
                if (RewardedVideoAdapter.this.listener != null) {
                    RewardedVideoAdapter.this.listener.onAdImpression();
                }
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
        if (listener != null) {
            listener.onAdRequested(adUnitId);
        }

        // The ad listener is set before loadAd() is posted, so callbacks for this request reach
        // it.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAd.loadAd(adUnitId, request);
            }
        });
    }

    @Override
    public void show(final BaseAdListener listener) {
        super.show(listener);
        try {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    // The show listener is stored only when the ad is loaded; an unloaded ad is
                    // destroyed, and with no ad nothing happens.
                    if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                        RewardedVideoAdapter.this.listener = listener;
                        rewardedVideoAd.show();
                    } else if (rewardedVideoAd != null && !rewardedVideoAd.isLoaded()) {
                        destroy();
                    }
                }
            });
        } catch (Exception e) {
            destroy();
            e.printStackTrace();
        }
    }
}
