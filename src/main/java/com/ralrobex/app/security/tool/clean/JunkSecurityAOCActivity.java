/*
 * Shows the outcome of a junk clean. It shows the text passed in the intent's result_value extra,
 * followed by a fixed string resource. The result text is made visible only when the Lottie
 * animation finishes, and the close button ends the screen.
 */
package com.ralrobex.app.security.tool.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ZenAdBaseActivity;

public class JunkSecurityAOCActivity extends ZenAdBaseActivity {

    @BindView(R.id.junk_clean_result)
    TextView junkCleanResult;
    @BindView(R.id.close)
    ImageButton close;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindString(R.string.junk_clean_safe)
    String resultTips;

    @OnClick(R.id.close)
    public void clickClose() {
        finish();
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        // A missing extra gives null, and String.format then prints the word null before the tip
        // string.
        String resultValue = getIntent().getStringExtra("result_value");
        junkCleanResult.setText(String.format("%s %s", resultValue, resultTips));

        // The listener is added only after the text is set, so when the animation ends the view
        // becomes visible with the final text already in place.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                junkCleanResult.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clean_junk_done;
    }
}
