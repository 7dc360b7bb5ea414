/*
 * Asks the user to grant notification access. It plays a Lottie animation, shows the enable view
 * when the animation ends, and opens the system notification listener settings when the enableShow
 * view is tapped. When that settings screen returns with request code 2222 and access is granted,
 * it opens the notification cleaner screen and closes itself. Without access it stays open.
 */
package com.ralrobex.app.security.tool.clear_notify.activity;

import app.ads.support.AccessChecks;
import app.ads.support.ActionLogger;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;

public class CSecurityANPActivity extends ToolbarBaseActivity {

    @BindView(R.id.lottie)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.enable)
    View viewEnable;

    @OnClick(R.id.enableShow)
    public void clickEnable() {
        ActionLogger.log(ActionLogger.NOTIFICATION_ENABLE);
        // The 2222 here must match the check in onActivityResult; changing only one of them stops
        // the hand-off to the cleaner screen.
        startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 2222);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used; access is checked directly through AccessChecks instead.
        if ((requestCode == 2222) && AccessChecks.hasNotificationAccess(this)) {
            startActivity(new Intent(this, ClearSecurityANotActivity.class));
            // finish removes this screen, so pressing back from the cleaner does not return to the
            // permission prompt.
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_permission;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        lottieAnimationView.playAnimation();
        lottieAnimationView.setCacheComposition(true);
        // Reveals the enable view only after the animation ends (it plays once).
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The binding's unbind nulls viewEnable, so this check keeps a late end callback
                // from failing.
                if (viewEnable != null) {
                    viewEnable.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

}
