/*
 * Plays a cooling animation after apps have been stopped, and loads a full-screen ad and a banner
 * ad while it runs. When the animation ends, it hides the tips text and the animation view and
 * shows the completion view and the ad container. Then it calls onReady. The full-screen ad events
 * go to a CoolingAdListener bound to this activity.
 */
package com.ralrobex.app.security.tool.hot_tools.cooler;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.base.ZenAdBaseActivity;

public class CSecurityAPUCCActivity extends ToolbarBaseActivity {

    @BindView(R.id.animation_view)
    LottieAnimationView lottieAnimationView;

    @BindView(R.id.view_complete)
    View viewComplete;

    @BindView(R.id.tv_cooling_down_tips)
    TextView coolingDownTips;

    @BindView(R.id.ad_holder)
    ViewGroup adHolder;

    boolean animationDone = false;

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heating_cooling;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // Both ad loads start before the animation plays, so they can finish while it runs.
        loadFullScreenAd("YOUR_FULLSCREEN_AD_UNIT_ID");
        loadBannerAd(adHolder, "YOUR_BANNER_AD_UNIT_ID");
        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        lottieAnimationView.playAnimation();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // These null checks matter because unbinding sets the bound views to null, and the
                // animation can end after that.
                if (coolingDownTips != null) {
                    coolingDownTips.setVisibility(View.GONE);
                }
                if (viewComplete != null) {
                    viewComplete.setVisibility(View.VISIBLE);
                }
                if (lottieAnimationView != null) {
                    lottieAnimationView.setVisibility(View.GONE);
                }

                // adContainer is inherited and is not bound here, so it too may be null.
                if (adContainer != null) {
                    adContainer.setVisibility(View.VISIBLE);
                }

                // onReady is also called from CoolingAdListener.onAdLoaded, so it can run after
                // either event, in either order.
                onReady();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public ZenAdBaseActivity.FullScreenAdListener createFullScreenAdListener() {
        // A new listener that holds this activity is made on each call.
        return new CoolingAdListener(this);
    }
}
