/*
 * Base dialog that sizes its window to a share of the screen width and can animate both showing
 * and closing. onCreate sets the layout from getLayoutResId, caches the display metrics and then
 * calls initViews. onAttachedToWindow uses those cached metrics to set the window width, so it
 * depends on onCreate having run first; it then starts the show animator. dismiss asks the
 * subclass for a fresh dismiss animator, and the animator's end or cancel performs the real close
 * through dismissDialog.
 */
package com.ralrobex.applock.select_time;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.ralrobex.app.security.tool.R;

/**
 * 封装通用动画弹出窗口
 */

public abstract class AnimatedDialog extends Dialog {
    /**
     * Each holds whatever the subclass factory last returned; dismiss asks for a new dismiss
     * animator on every call.
     */
    protected AnimatorSet showAnimator, dismissAnimator;
    protected float widthRatio = 1f;
    protected int windowWidth;
    protected DisplayMetrics displayMetrics;
    protected Context context;

    public AnimatedDialog(Context context) {
        // Every subclass gets the DialogTransparent style.
        super(context, R.style.DialogTransparent);
        this.context = context;
    }

    /**
     * 在子类中实现该方法，创建自定义的消失动画。
     * 返回null时直接关闭窗口，否则在动画结束或取消后关闭。
     *
     * @return AnimatorSet, 用于dismiss时的播放
     */
    protected abstract AnimatorSet createDismissAnimator();

    /**
     * 在子类中实现该方法，若需要增加显示动画，则在此方法中创建Animator。
     *
     * @return AnimatorSet, 用于show时的播放
     */
    protected abstract AnimatorSet createShowAnimator();

    /**
     * 在子类中实现该方法，设置具体需要显示的layout资源id
     *
     * @return >0
     */
    protected abstract int getLayoutResId();

    /**
     * 在子类中实现该方法，设置宽度与屏幕宽度的比率
     *
     * @return float. 返回0时宽度为WRAP_CONTENT，否则为屏幕宽度乘以该比率。
     */
    protected abstract float getWidthRatio();

    /**
     * 在子类中实现该方法，初始化具体控件，此时布局已经被设置
     */
    protected abstract void initViews();

    @Override
    public void dismiss() {
        // A null animator means no close animation, so the window goes away at once.
        if ((dismissAnimator = createDismissAnimator()) == null) {
            dismissDialog();
            return;
        }
        // Both end and cancel close the window, so an interrupted animation still dismisses the
        // dialog.
        dismissAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismissDialog();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dismissDialog();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        dismissAnimator.start();
    }

    /**
     * Goes straight to Dialog.dismiss and skips the animation path, which is why the animator
     * callbacks call it instead of dismiss.
     */
    public void dismissDialog() {
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window dialogWindow = getWindow();
        widthRatio = getWidthRatio();
        // Example: ratio 0.9 on a 1000-pixel-wide screen gives (int)(1000 * 0.9) = 900 pixels,
        // while a ratio of 0 gives WRAP_CONTENT.
        if (widthRatio == 0) {
            windowWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            windowWidth = (int) (displayMetrics.widthPixels * widthRatio);
        }
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = windowWidth; // 宽度
        dialogWindow.setAttributes(p);
        // Cancelling the show animation closes the dialog, and a normal end leaves it open.
        if ((showAnimator = createShowAnimator()) != null) {
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    dismissDialog();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            showAnimator.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be positive, or the dialog throws before any content view is set.
        if (getLayoutResId() <= 0) {
            throw new RuntimeException("layout resId undefind");
        } else {
            setContentView(getLayoutResId());
        }
        // onAttachedToWindow reads displayMetrics, so it has to be filled here first.
        displayMetrics = context.getResources().getDisplayMetrics();

        // Runs after setContentView, so subclasses can look up their views here.
        initViews();
    }
}
