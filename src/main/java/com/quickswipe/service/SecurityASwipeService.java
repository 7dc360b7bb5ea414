/*
 * Keeps at most one of two inflated views, a handle or a tools panel, attached to the
 * WindowManager, and swaps them through updateState. onCreate inflates both views once and wires
 * them. A leftward drag on the handle asks for the panel, and every panel button asks for the
 * handle; a tool button also starts that tool's activity in a new task. The shown field is the
 * only record of what is attached, and onDestroy removes it. Clients bind through SwipeBinder to
 * get the service and can call updateState directly.
 */
package com.quickswipe.service;

import app.ads.support.DeviceUtils;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.boost.SecurityABoosJunktActivity;
import com.ralrobex.app.security.tool.clean.adapter.expandable.SecurityAQuickCEActivity;
import com.ralrobex.app.security.tool.hot_tools.battery.BatsSecurityAcanActivity;
import com.ralrobex.app.security.tool.hot_tools.cooler.CSecurityAPUCActivity;

/**
 * Quick swipe: a handle on the right edge of the screen, drawn over other apps. Swiping it to the
 * left opens a panel of tools (boost, cleaner, cooler, battery); a tool or close folds the panel
 * back into the handle. Needs the overlay permission; without it nothing is drawn.
 */
public class SecurityASwipeService extends Service {

    public static final int STATE_HANDLE = 0;
    public static final int STATE_PANEL = 1;

    private final IBinder binder = new SwipeBinder();
    private WindowManager windowManager;
    private View handle;
    private View panel;
    /**
     * The view currently added to the window, or null when nothing is attached. updateState and
     * onDestroy rely on it to remove exactly the one view that is attached.
     */
    private View shown;
    /**
     * Raw screen x of the last touch-down on the handle, compared with the x on touch-up to
     * measure the swipe.
     */
    private float downX;

    public class SwipeBinder extends Binder {
        public SecurityASwipeService getService() {
            return SecurityASwipeService.this;
        }
    }

    @Override public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        handle = LayoutInflater.from(this).inflate(R.layout.layout_quick_swipe_handle, null);
        handle.setOnTouchListener(this::onHandleTouch);
        panel = LayoutInflater.from(this).inflate(R.layout.layout_quick_swipe_panel, null);
        panel.findViewById(R.id.swipe_panel_boost).setOnClickListener(v -> open(SecurityABoosJunktActivity.class));
        panel.findViewById(R.id.swipe_panel_cleaner).setOnClickListener(v -> open(SecurityAQuickCEActivity.class));
        panel.findViewById(R.id.swipe_panel_cooler).setOnClickListener(v -> open(CSecurityAPUCActivity.class));
        panel.findViewById(R.id.swipe_panel_battery).setOnClickListener(v -> open(BatsSecurityAcanActivity.class));
        panel.findViewById(R.id.swipe_panel_close).setOnClickListener(v -> updateState(STATE_HANDLE));
        // Shows the handle straight away. Without the overlay permission this does nothing, and
        // the service runs with no view attached until a later updateState call succeeds.
        updateState(STATE_HANDLE);
    }

    @Override public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override public void onDestroy() {
        // Detaches the view so that it does not stay in the window after the service ends.
        if (shown != null) {
            windowManager.removeView(shown);
            shown = null;
        }
        super.onDestroy();
    }

    /** Shows the handle (STATE_HANDLE) or the tools panel (STATE_PANEL) in place of the other. */
    public void updateState(int state) {
        View next = state == STATE_PANEL ? panel : handle;
        // Returns early when the wanted view is already attached, which makes repeated calls do
        // nothing. It also returns early when, on API 23 or later, the app may not draw overlays;
        // the current view then stays as it is. Before API 23 the permission is not checked,
        // because && binds tighter than ||.
        if (next == shown || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return;
        }
        // The old view must be removed before the next one is added, so that only one view is ever
        // attached.
        if (shown != null) {
            windowManager.removeView(shown);
        }
        // TYPE_APPLICATION_OVERLAY is required from API 26, and TYPE_PHONE is used below it.
        // FLAG_NOT_FOCUSABLE lets key input go to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Both views sit on the right edge, vertically centred, so the panel opens where the
        // handle was.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(next, params);
        shown = next;
    }

    private boolean onHandleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && downX - event.getRawX() > DeviceUtils.dpToPx(this, 16)) {
            updateState(STATE_PANEL);
        }
        // Every event, including the down, is consumed; without that the view would never receive
        // the later up event.
        return true;
    }

    private void open(Class<?> tool) {
        // Folds the panel back to the handle before launching. FLAG_ACTIVITY_NEW_TASK is needed
        // because a Service has no activity task to start into.
        updateState(STATE_HANDLE);
        startActivity(new Intent(this, tool).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
