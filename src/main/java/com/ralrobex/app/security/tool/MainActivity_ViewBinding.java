/*
 * Butter Knife binding for the home screen. The constructor looks up required views in a source
 * view, assigns some of them to the activity's fields, and attaches debouncing click listeners
 * that call the activity's handlers; unbind reverses all of this. The base binding runs first in
 * the constructor and last in unbind, so the toolbar base's views are bound before these and
 * released after them. Each clickable view is also kept in a field here, because unbind must
 * detach its listener even when the activity holds no field for it. An instance binds only once,
 * and a second unbind throws.
 */
package com.ralrobex.app.security.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.ralrobex.app.security.tool.base.ToolbarBaseWithPermissionActivity_ViewBinding;

/**
 * Binds the home screen's drawer, header and ad slot, and routes the quick-clean animation and
 * every tool tile to its click handler.
 */
public class MainActivity_ViewBinding extends ToolbarBaseWithPermissionActivity_ViewBinding {
    /**
     * The bound activity. It is non-null from construction until unbind, which uses null to detect
     * a repeated unbind.
     */
    private MainActivity target;

    /**
     * Views whose click listeners this binding set, kept so that unbind can clear them. Of these,
     * only lottieAnimationView is also a field of the activity.
     */
    private View viewLottieAnimationView;
    private View viewMainJunk;
    private View viewAdLock;
    private View viewMainBoost;
    private View viewMainNotification;
    private View viewMainBattery;
    private View viewMainCpu;
    private View viewMainGameBooster;
    private View viewMainClipboard;
    private View viewMainDupPhotos;
    private View viewMainBigFiles;
    private View viewMainManageApps;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the window's decor view, so every id is searched for across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // Runs the base binding first, so the toolbar base's own views are bound before this
        // screen's.
        super(target, source);

        this.target = target;

        // Reused for each clickable view: it holds the found view until that view is cast, stored
        // and given its listener.
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is of another
        // type. The quoted text names the field in that error.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.adHolder = Utils.findRequiredViewAsType(source, R.id.ad_holder, "field 'adHolder'", ViewGroup.class);
        // Found untyped first because the same view is both a field and a click target; the
        // description names both for the error message.
        view = Utils.findRequiredView(source, R.id.lottieAnimationView, "field 'lottieAnimationView' and method 'clickQuickClean'");
        // castView then checks the type. The field needs a LottieAnimationView, while the click
        // listener needs only a View.
        target.lottieAnimationView = Utils.castView(view, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        viewLottieAnimationView = view;
        // DebouncingOnClickListener ignores clicks repeated in quick succession, so a double tap
        // starts the quick clean once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQuickClean();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.textViewStorageInfo = Utils.findRequiredViewAsType(source, R.id.textViewStorageInfo, "field 'textViewStorageInfo'", TextView.class);
        target.textViewStorageInfoAll = Utils.findRequiredViewAsType(source, R.id.textViewStorageInfoAll, "field 'textViewStorageInfoAll'", TextView.class);
        // From here on, the tiles are bound by id only, with no field in the activity. Each view
        // is kept solely so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.main_junk, "method 'clickJunk'");
        viewMainJunk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickJunk();
            }
        });
        // A required id: if the layout lacks ad_lock, binding throws here and the screen fails to
        // start.
        view = Utils.findRequiredView(source, R.id.ad_lock, "method 'clickAppLock'");
        viewAdLock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAppLock();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_boost, "method 'clickBoost'");
        viewMainBoost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBoost();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_notification, "method 'clickNotification'");
        viewMainNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNotification();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_battery, "method 'clickBatterySaver'");
        viewMainBattery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBatterySaver();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_cpu, "method 'clickCpuCooler'");
        viewMainCpu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCpuCooler();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_game_booster, "method 'clickGameBooster'");
        viewMainGameBooster = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGameBooster();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_clipboard, "method 'clickClipboard'");
        viewMainClipboard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClipboard();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_dup_photos, "method 'clickDupPhotos'");
        viewMainDupPhotos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDupPhotos();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_big_files, "method 'clickBigFiles'");
        viewMainBigFiles = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBigFiles();
            }
        });
        // Last binding. If any required id is missing, the constructor throws at that id, and
        // views bound before it keep their listeners.
        view = Utils.findRequiredView(source, R.id.main_manage_apps, "method 'clickManageApps'");
        viewMainManageApps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickManageApps();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first, so the field can be cleared before the clean-up below runs.
        MainActivity target = this.target;
        // A second unbind finds target null and throws instead of running the clean-up twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears only the fields this class assigned; the toolbar base's fields are left to
        // super.unbind.
        target.drawer = null;
        target.navigationView = null;
        target.adHolder = null;
        target.lottieAnimationView = null;
        target.toolbar = null;
        target.mainLayout = null;
        target.textViewStorageInfo = null;
        target.textViewStorageInfoAll = null;

        // Each clickable view loses its listener, because the anonymous listeners capture target
        // and would otherwise keep the activity reachable through the views. The view reference is
        // then dropped as well.
        viewLottieAnimationView.setOnClickListener(null);
        viewLottieAnimationView = null;
        viewMainJunk.setOnClickListener(null);
        viewMainJunk = null;
        viewAdLock.setOnClickListener(null);
        viewAdLock = null;
        viewMainBoost.setOnClickListener(null);
        viewMainBoost = null;
        viewMainNotification.setOnClickListener(null);
        viewMainNotification = null;
        viewMainBattery.setOnClickListener(null);
        viewMainBattery = null;
        viewMainCpu.setOnClickListener(null);
        viewMainCpu = null;
        viewMainGameBooster.setOnClickListener(null);
        viewMainGameBooster = null;
        viewMainClipboard.setOnClickListener(null);
        viewMainClipboard = null;
        viewMainDupPhotos.setOnClickListener(null);
        viewMainDupPhotos = null;
        viewMainBigFiles.setOnClickListener(null);
        viewMainBigFiles = null;
        viewMainManageApps.setOnClickListener(null);
        viewMainManageApps = null;

        // Base unbind runs last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
