/*
 * Plays a scanning animation once. When it ends, the screen opens the battery app list and
 * finishes itself, so back from the list skips the scan.
 */
package com.ralrobex.app.security.tool.hot_tools.battery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;

public class BatsSecurityAcanActivity extends ToolbarBaseActivity {

    @BindView(R.id.animationView)
    LottieAnimationView animationView;

    @Override
    protected void initComponents() {
        super.initComponents();

        // Listeners are cleared before one is added, so a repeated initComponents does not open
        // the list twice.
        animationView.removeAllAnimatorListeners();
        animationView.playAnimation();
        // The listener is attached after playAnimation; the end event arrives later, so it is
        // still caught.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                startActivity(new Intent(BatsSecurityAcanActivity.this, BatSecurityAterstActivity.class));
                finish();
            }
        });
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
    protected int getLayoutId() {
        return R.layout.activity_tool_level_c;
    }
}
