/*
 * Shows a boost-in-progress screen: a Lottie animation plays while a counter runs from 1 up to the
 * app count given in the launching intent, and then a result view appears. emitProgress produces
 * the count on an io thread, and the text is updated on the main thread. The subscription is kept
 * in the inherited disposable field. onReady is called from two places: here when the animation
 * ends, and from CompletionCallback when the full-screen ad loads.
 */
package com.ralrobex.app.security.tool.hot_tools.booster;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.animation.Animator;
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

public class BSecurityACActivity extends ToolbarBaseActivity {

    @BindView(R.id.animation_view)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.text_view_i)
    TextView textViewI;
    @BindView(R.id.text_view_total)
    TextView textViewTotal;
    @BindView(R.id.view_cleaning)
    View viewCleaning;
    /**
     * Read from EXTRA_APP_COUNT in initComponents. It is used both as the displayed total and as
     * the divisor for the per-step delay.
     */
    private int appCount;
    @BindView(R.id.text_view_result)
    TextView textViewResult;

    @BindView(R.id.adContainer)
    ViewGroup adHolder;

    /**
     * Intent extra key under which BSecurityALActivity passes the number of apps it had checked.
     */
    public static final String EXTRA_APP_COUNT = "APP_COUNT";

    @Override
    protected int getLayoutId() {
        return R.layout.a_activity_booster_app_cleaner;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Emits 1..appCount and sleeps after each value. The delay uses integer division: with
     * appCount 10 the delay is 286 ms, so ten sleeps take 2860 ms before onComplete.
     */
    private void emitProgress(ObservableEmitter emitter) throws Exception {
        // the whole count is spread over about 2.866 seconds

        int delay = 2866 / appCount;


        for (int i = 1; i <= appCount; i++) {
            emitter.onNext(i);


            // An interrupt (the screen closed and disposed the count) ends the count.
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return;
            }

        }


        // This is reached only when no sleep was interrupted; the early return leaves the stream
        // without a completion.
        emitter.onComplete();
    }


    @Override
    protected void initComponents() {
        super.initComponents();

        loadFullScreenAd("YOUR_FULLSCREEN_AD_UNIT_ID");
        loadBannerAd(adHolder,"YOUR_BANNER_AD_UNIT_ID");


        // Defaults to 1 when the extra is absent, so the division in emitProgress has a nonzero
        // divisor in that case.
        appCount = getIntent().getIntExtra(EXTRA_APP_COUNT, 1);
        // Read together with textViewI, for example "3" beside " / 10".
        textViewTotal.setText(" / " + appCount);
        this.lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        this.lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                lottieAnimationView.setVisibility(View.GONE);
                if(null!=adContainer){
                    adContainer.setVisibility(View.VISIBLE);
                }
                onReady();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        this.lottieAnimationView.playAnimation();


        // emitProgress blocks in Thread.sleep, so it is paired with Schedulers.io(); the
        // callbacks below touch views, hence AndroidSchedulers.mainThread().
        Observable.create(emitter -> emitProgress(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored in the inherited field; disposing it cancels the io task, and that
                // produces the interrupt handled in emitProgress.
                BSecurityACActivity.this.disposable = disposable;

            }

            @Override
            public void onNext(Object integer) {
                // Each value arrives as a boxed Integer typed as Object, and concatenating ""
                // turns it into text.
                textViewI.setText(integer + "");
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                // Hiding the animation again has no effect if onAnimationEnd already ran; the
                // cleaning view gives way to the result text.
                lottieAnimationView.setVisibility(View.GONE);
                viewCleaning.setVisibility(View.GONE);
                textViewResult.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns a CompletionCallback bound to this activity, so a loaded full-screen ad also leads
     * to onReady.
     */
    @Override
    public ZenAdBaseActivity.FullScreenAdListener createFullScreenAdListener() {
        return new CompletionCallback(this);
    }
}
