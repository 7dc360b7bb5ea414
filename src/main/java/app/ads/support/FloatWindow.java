/*
 * Shows a caller-supplied view as a floating overlay window through the system WindowManager. A
 * Builder collects the context, view, listener and auto-dismiss delay, and build() creates the
 * window and fetches the WindowManager. show() requires a view, creates the layout parameters
 * once, removes a copy that is already showing, picks the overlay window type and adds the view.
 * On the view's first pre-draw it runs the listener's show animation, then onShown() and the
 * optional delayed dismiss. dismiss() removes the view and calls onDismiss(); the showing flag
 * links these steps.
 */
package app.ads.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import base.ads.api.MainThread;

import com.selbelia.util.BlendLog;

public class FloatWindow {

    /**
     * Created on the first show() and reused afterwards; updateView() does nothing until then.
     */
    private WindowManager.LayoutParams layoutParams;

    private WindowManager windowManager;

    private Builder config;

    /**
     * Set only after addView() succeeds and cleared only by a successful dismiss().
     */
    private boolean showing = false;

    private void checkContentView() {
        if (config.view == null) {
            throw new RuntimeException("floatWindow no contentView");
        }
        initLayoutParams();
    }

    private void initLayoutParams() {
        if (layoutParams == null) {
            // Wrap-content, never takes key focus, lets touches outside the view pass to windows
            // behind, fullscreen; TYPE_PHONE is replaced by show() on every call.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP;
            // Overrides the TRANSLUCENT format given to the constructor.
            params.format = PixelFormat.RGBA_8888;
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            layoutParams = params;
        }
    }

    private boolean isShowing() {
        return showing;
    }

    /**
     * If the window was dismissed before the delay ends, dismiss() finds showing false and does
     * nothing.
     */
    private void dismissDelayed(long delayMillis) {
        MainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delayMillis);
    }

    public void dismiss() {
        try {
            if (isShowing()) {
                // If removal throws, the exception is printed and showing keeps its old value.
                windowManager.removeViewImmediate(config.view);
                if (config.listener != null) {
                    config.listener.onDismiss();
                }
                showing = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示，需要
     * {@link android.Manifest.permission#SYSTEM_ALERT_WINDOW} 权限
     */
    public void show() {
        checkContentView();
        // A window already showing is removed first so the same view can be added again; a failed
        // removal is printed and ignored.
        if (showing) {
            try {
                windowManager.removeView(config.view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // API 26 and up with overlay permission uses TYPE_APPLICATION_OVERLAY; older versions, and
        // 26 and up without permission, fall back to TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(config.context)) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        try {
            if (config.listener != null) {
                // The listener may edit layoutParams here, before the view is added.
                config.listener.beforeShow(layoutParams);
            }
            windowManager.addView(config.view, layoutParams);
            showing = true;
            // Without a listener there is no show animation, no onShown() and no auto-dismiss,
            // even when delayMillis is set.
            if (config.listener != null) {
                config.view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing itself makes this run once, on the first pre-draw after the
                        // add; returning true lets that frame draw.
                        config.view.getViewTreeObserver().removeOnPreDrawListener(this);
                        ObjectAnimator animator = config.listener.createShowAnimator(config.view);
                        if (animator != null) {
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    config.listener.onShown();
                                    // The dismiss timer starts when the animation ends, so a 300
                                    // ms animation with delayMillis 3000 stays up for about 3300
                                    // ms.
                                    if (config.delayMillis > 0) {
                                        dismissDelayed(config.delayMillis);
                                    }
                                }
                            });
                            animator.start();
                        } else {
                            config.listener.onShown();
                            if (config.delayMillis > 0) {
                                dismissDelayed(config.delayMillis);
                            }
                        }
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            // Failures from beforeShow() or addView() are passed to onShowError() as the exception
            // message and logged.
            if (config.listener != null) {
                config.listener.onShowError(e.getMessage());
            }
            BlendLog.e(e);
        }
    }

    public void updateView(View view) {
        if (view == null) return;
        if (layoutParams == null) return;
        windowManager.updateViewLayout(view, layoutParams);
    }

    private FloatWindow(Builder config) {
        this.config = config;
        windowManager = (WindowManager) config.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static class Builder {

        private Context context;

        private FloatWindowListener listener;

        private View view;

        /**
         * 0 or less disables the automatic dismiss.
         */
        private long delayMillis;


        public Builder(Context context) {
            this.context = context;
        }

        public FloatWindow build() {
            return new FloatWindow(this);
        }

        public Builder setDelayMillis(long delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setListener(FloatWindowListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
