/*
 * Singleton that loads one rewarded video ad through TTAdSdk and passes the outcome to every
 * listener that asked during the load. Each load call queues its listener, but a request only
 * starts when none is in progress. The request's callbacks then notify the whole queue and drop
 * it. After a successful load, an interaction listener forwards show, close and reward events to
 * the listener from the latest show call. The state field moves through loading, then loaded or
 * error, then shown and closed, and it works with the stored ad to decide isAdReady.
 */
package app.ads.support;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.selbelia.util.BlendLog;

import base.ads.api.AdError;
import base.ads.api.BaseAdListener;
import base.ads.api.AdLoadResult;
import base.ads.api.MainThread;

import java.util.ArrayList;
import java.util.ListIterator;

public class RewardVideoManager extends AdManager {

    public static final String TAG = "TTRewardedVideoManager";

    /**
     * Set once under the class lock in getInstance. It is volatile so that the double-checked read
     * sees a fully built object.
     */
    private volatile static RewardVideoManager instance;

    private TTAdNative adNative;

    private TTRewardVideoAd rewardVideoAd;

    private Context context;

    private ArrayList<BaseAdListener> listeners;
    /**
     * Cursor into listeners. load leaves it just before the newest listener, so each add places
     * the new listener ahead of those already queued.
     */
    private ListIterator<BaseAdListener> listenerIterator;
    /**
     * The listener from the most recent show whose posted runnable found an ad. It receives the
     * impression, close and reward callbacks.
     */
    private BaseAdListener currentListener;

    private String codeId;

    private final int STATE_LOADING = 0x1;
    private final int STATE_LOADED = 0x2;
    private final int STATE_ERROR = 0x3;
    private final int STATE_SHOWN = 0x5;
    private final int STATE_CLOSED = 0x7;

    /**
     * Starts at 0, which matches none of the constants, so a fresh instance is neither loading nor
     * ready.
     */
    private int state;

    public static RewardVideoManager getInstance() {

        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }

        return instance;

    }

    @Override
    public boolean isAdReady() {
        // A closed or failed ad is not ready even while it is still stored, and super.isAdReady
        // must also agree.
        return (rewardVideoAd != null && (state == STATE_LOADED || state == STATE_SHOWN) && super.isAdReady());
    }

    @Override
    public void release() {
        if (rewardVideoAd != null) {
            // Nothing is posted when no ad is stored, so any queued listeners stay in place. state
            // is not reset, but isAdReady becomes false once the ad is null.
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    // 将存放的广告置空
                    if (rewardVideoAd != null) rewardVideoAd.setRewardAdInteractionListener(null);
                    rewardVideoAd = null;

                    // 清除所有监听
                    currentListener = null;
                    listeners = null;
                    listenerIterator = null;
                }
            });
        }
    }

    @Override
    public void load(Context context, String codeId, BaseAdListener listener, boolean preload) {
        // loading
        this.context = context;

        // context and adNative are replaced on every call, even one that only joins a load already
        // in progress. show later casts this context to an Activity.
        adNative = TTAdSdk.getAdManager().createAdNative(context);

        if (listeners == null)
            listeners = new ArrayList<>();
        if (listenerIterator == null)
            listenerIterator = listeners.listIterator();
        // Example: A starts a load, giving [A] with the cursor at 0. B then joins, giving [B, A]
        // with the cursor back at 0, so the callbacks walk B and then A.
        listenerIterator.add(listener);
        if (listenerIterator.hasPrevious())
            listenerIterator.previous();

        // A caller that joins a load in progress returns here, so only the caller that starts the
        // load gets onAdRequested at the end.
        if (state == STATE_LOADING) return;
        state = STATE_LOADING;

        this.codeId = codeId;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(this.codeId).build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                BlendLog.e("Callback --> onError: " + code + ", " + message);
                state = STATE_ERROR;

                // 获取Callback
                if (listenerIterator != null) {
                    // Failure notifies every listener ahead of the cursor. Afterwards the served
                    // listeners are dropped, so they are not notified again nor kept.
                    while (listenerIterator.hasNext())
                        listenerIterator.next().onAdFailed(new AdError(message, String.valueOf(code)));
                    listeners = null;
                    listenerIterator = null;
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                state = STATE_LOADED;

                markLoaded();

                // 获取Callback
                if (listenerIterator != null) {
                    while (listenerIterator.hasNext()) {
                        BaseAdListener listener = listenerIterator.next();

                        // 成功加载了则通知 Callback成功
                        if (!listenerIterator.hasNext()) {
                            // Listeners that join go in before the one that started the load, so
                            // the starter is the last one. It gets false as the third argument;
                            // every other one gets true.
                            listener.onAdLoaded(new AdLoadResult(rewardVideoAd, RewardVideoManager.this.codeId, false));
                        } else {
                            listener.onAdLoaded(new AdLoadResult(rewardVideoAd, RewardVideoManager.this.codeId, true));
                        }
                    }
                    listeners = null;
                    listenerIterator = null;
                }

                // A new interaction listener is set on each newly loaded ad, and it reports to
                // currentListener rather than to the load listeners.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        BlendLog.d("Callback --> rewardVideoAd show");
                        state = STATE_SHOWN;

                        // 获取Callback
                        if (currentListener != null) currentListener.onAdImpression();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        BlendLog.d("Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        BlendLog.d("Callback --> rewardVideoAd close");
                        state = STATE_CLOSED;

                        // 获取Callback
                        if (currentListener != null) currentListener.onAdClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        BlendLog.d("Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        BlendLog.e("Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        String msg = "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName;
                        BlendLog.e("Callback --> " + msg);

                        // 获取Callback
                        if (currentListener != null) currentListener.onRewardedVideoCompleted();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

            }

            @Override
            public void onRewardVideoCached() {
                BlendLog.e("Callback --> onRewardVideoCached");
            }
        });

        // Called after the request is issued, and skipped for a null listener.
        if (listener != null) listener.onAdRequested(codeId);
    }

    @Override
    public void show(final BaseAdListener listener) {
        super.show(listener);

        try {
            MainThread.post(new Runnable() {
                @Override()
                public void run() {
                    // The ad is checked when the runnable runs, not when show is called. If the ad
                    // is null by then, currentListener stays unchanged and nothing is shown.
                    if (rewardVideoAd != null) {
                        RewardVideoManager.this.currentListener = listener;
                        rewardVideoAd.showRewardVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    }
                }
            });
        } catch (Exception e) {
            // If posting throws, release drops the ad and the listeners.
            release();
            e.printStackTrace();
        }
    }

    @Override
    protected Object getAd() {
        return rewardVideoAd;
    }
}
