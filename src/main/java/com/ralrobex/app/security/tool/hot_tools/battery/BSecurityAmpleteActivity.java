/*
 * Runs the battery-saver completion screen. A worker thread counts from 1 up to the selected app
 * count over about three seconds, and the main thread shows each number against " / total". When
 * counting ends, the looping animation gives way to a completion animation, and when that
 * animation ends the result text and ad area appear and onReady is called. A full-screen ad
 * listener also calls onReady when its ad loads, so onReady can be reached from either path.
 */
package com.ralrobex.app.security.tool.hot_tools.battery;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.base.ZenAdBaseActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Observable;

public class BSecurityAmpleteActivity extends ToolbarBaseActivity {
    /**
     * This is the intent key for the number of apps, which the list screen sets to the size of the
     * selection.
     */
    public static final String EXTRA_APP_COUNT = "APP_COUNT";

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Constants and Fields
    /////////////////////////////////////////////////////////////////////////////////////////////

    @BindView(R.id.animationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.animationViewComplete)
    LottieAnimationView lottieAnimationViewComplete;

    @BindView(R.id.textViewI)
    TextView textViewI;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.viewCleaning)
    View viewCleaning;
    @BindView(R.id.textViewResult)
    TextView textViewResult;

    @BindView(R.id.adHolder)
    ViewGroup adHolder;

    /**
     * This is read once from the intent; it sets both the count target and the per-step delay.
     */
    private int appCount;

    /**
     * This extends the inherited full-screen ad listener and also calls onReady when the ad loads.
     */
    class CleanupAdListener extends FullScreenAdListener {
        final BSecurityAmpleteActivity activity;

        CleanupAdListener(BSecurityAmpleteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            activity.onReady();
        }

    }

    @Override
    public ZenAdBaseActivity.FullScreenAdListener createFullScreenAdListener() {
        return new CleanupAdListener(this);
    }

    /**
     * Emits the numbers 1 to appCount, spread over roughly 2.9 seconds, then completes.
     */
    private void emitProgress(ObservableEmitter<Object> emitter) throws Exception {
        // Integer division spreads the ticks evenly. For 7 apps, the delay is 2866 / 7 = 409 ms,
        // giving about 2863 ms in total. For 1 app, it is a single 2866 ms pause. The list screen
        // only opens this screen with a count above zero.
        int delay = 2866 / appCount;
        for (int i = 1; i <= appCount; i++) {
            emitter.onNext(i);
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // Disposed when the screen closes: stop counting.
                return;
            }
        }
        emitter.onComplete();
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        loadFullScreenAd("YOUR_FULLSCREEN_AD_UNIT_ID");
        loadBannerAd(adHolder, "YOUR_BANNER_AD_UNIT_ID");

        // If the extra is absent, the count falls back to 1, so the counter runs once.
        appCount = getIntent().getIntExtra(EXTRA_APP_COUNT, 1);
        textViewTotal.setText(" / " + appCount);

        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        lottieAnimationView.playAnimation();

        lottieAnimationViewComplete.enableMergePathsForKitKatAndAbove(true);
        // This listener fires only after the completion animation, which onComplete starts. Only
        // then are the result and ad container revealed.
        lottieAnimationViewComplete.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lottieAnimationViewComplete.setVisibility(View.INVISIBLE);
                textViewResult.setVisibility(View.VISIBLE);

                // adContainer comes from the parent activity and may be null, so it is checked
                // before use.
                if (adContainer != null) adContainer.setVisibility(View.VISIBLE);

                onReady();
            }
        });

        // The sleeping loop runs on an io thread so the main thread stays responsive. Emissions
        // are moved to the main thread because they update views.
        Observable.create(e -> emitProgress(e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in the inherited disposable field, so the base class
                // can dispose it and interrupt the sleep.
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                // Each emitted value is the current step number, shown as text.
                textViewI.setText(o + "");
            }

            @Override
            public void onError(Throwable e) {

            }

            // The cleaning views are hidden only after the last tick, as the completion animation
            // starts.
            @Override
            public void onComplete() {
                lottieAnimationViewComplete.setVisibility(View.VISIBLE);
                lottieAnimationViewComplete.playAnimation();

                lottieAnimationView.setVisibility(View.GONE);
                viewCleaning.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool_complete_b;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

}
