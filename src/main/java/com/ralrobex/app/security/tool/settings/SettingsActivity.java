/*
 * Settings screen with three switches, each backed by an MMKV key: the shortcut notification,
 * quick swipe, and smart charge. Flipping the shortcut switch stores the new value and posts
 * ShortcutState for SecurityAService. Changing the quick-swipe switch stores swipe_toogle and
 * posts SwipeStartEvent or SwipeStopEvent. When overlay permission is missing it shows a guide
 * instead, and the guide can lead to a permission request that onActivityResult settles. Because
 * the binding attaches a checked-change listener, every setChecked on the quick-swipe switch,
 * including calls made from code, runs checkQuickSwipe with all its side effects.
 */
package com.ralrobex.app.security.tool.settings;

import app.ads.third.support.SwipeStartEvent;
import app.ads.third.support.SwipeStopEvent;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseWithPermissionActivity;
import com.ralrobex.app.security.tool.notifications.shortcut.ShortcutState;
import com.quickswipe.view.SwipeGuideDialog;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends ToolbarBaseWithPermissionActivity {

    @BindView(R.id.switchNoti) Switch switchNoti;
    @BindView(R.id.quick_swipe_setting) RelativeLayout quickSwipeSetting;
    @BindView(R.id.switchQuickSwipe) Switch switchQuickSwipe;
    @BindView(R.id.switchSmartCharge) Switch switchSmartCharge;
    /**
     * Kept as a field so the guide listener's private handlers can dismiss the same dialog that
     * onClick built.
     */
    private com.quickswipe.activitys.TipDialog guideDialog;

    private void showSwipeGuide() {
        SwipeGuideDialog guide = new SwipeGuideDialog();
        guide.setListener(new SwipeGuideDialog.Listener() {
            @Override public void onCancel() {
                uncheckQuickSwipe();
            }

            private void onGuideConfirm(View v) {
                guideDialog.dismiss();
                requestOverlayPermission();
            }

            private void onGuideCancel(View v) {
                guideDialog.dismiss();
                switchQuickSwipe.setChecked(false);
            }

            private void onGuideDismiss(DialogInterface dialog) {
                // Any dismissal unchecks the switch; if it was still on, that fires
                // checkQuickSwipe(false), which stores false and posts SwipeStopEvent.
                switchQuickSwipe.setChecked(false);
            }

            @Override public void onClick() {
                // With overlay permission present, onClick does nothing and no tip dialog is
                // built.
                if (!hasOverlayPermission()) {
                    guideDialog = new com.quickswipe.activitys.TipDialog(guide.requireContext());
                    guideDialog.setTitle(getString(R.string.quickswipe_guide_title))
                        .setContent(getString(R.string.quickswipe_guide_content))
                        .setPositiveText(getString(R.string.quickswipe_guide_confirm))
                        .setNegativeText(getString(R.string.quickswipe_guide_cancel))
                        .setOnPositiveClick(v -> onGuideConfirm(v))
                        .setOnNegativeClick(v -> onGuideCancel(v))
                        .setOnDismissListener(dialog -> onGuideDismiss(dialog))
                        .show();
                }
            }
        });
        guide.show(getSupportFragmentManager(), "swipe guide");
    }

    /**
     * Unchecking fires checkQuickSwipe(false) when the switch was on, storing false and posting
     * SwipeStopEvent.
     */
    public void uncheckQuickSwipe() {
        switchQuickSwipe.setChecked(false);
    }

    @Override protected void initComponents() {
        super.initComponents();
        boolean enabled = MMKV.defaultMMKV().decodeBool("swipe_toogle", false);
        switchNoti.setChecked(MMKV.defaultMMKV().decodeBool("SHORTCUT_ENABLE", true));
        // Checked only with permission: setChecked(true) fires checkQuickSwipe(true), which without
        // permission would open the guide.
        switchQuickSwipe.setChecked(enabled && hasOverlayPermission());
        switchSmartCharge.setChecked(MMKV.defaultMMKV().decodeBool("SMART_CHARGE_ENABLE", false));
        // Without the CAMPAIGN flag, nothing here changes the quick-swipe row's visibility, so it
        // keeps whatever the layout sets.
        boolean isCampaign = MMKV.defaultMMKV().decodeBool("CAMPAIGN", false);
        if (isCampaign) {
            quickSwipeSetting.setVisibility(View.VISIBLE);
        }
        // With permission the setChecked above has already posted SwipeStartEvent through
        // checkQuickSwipe(true). A stored true without overlay permission is reset here:
        // checkQuickSwipe(false) writes false back.
        if (enabled && hasOverlayPermission()) {
            switchQuickSwipe.setChecked(true);
        } else if (enabled) {
            // Called directly because the switch was never checked. setChecked(false) would fire
            // no listener and leave the stored true in place.
            checkQuickSwipe(false);
        }
    }

    @Override protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override protected boolean isToolbarEnabled() {
        return true;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * The new value comes from storage, not from the switch. Example: stored true leads to writing
     * false, unchecking the switch, and posting ShortcutState(false), which makes the service stop
     * its refresh and leave the foreground.
     */
    @OnClick(R.id.switchNoti) public void clickNotiToggle() {
        boolean oldToggle = MMKV.defaultMMKV().decodeBool("SHORTCUT_ENABLE", true);
        boolean newToggle = !oldToggle;
        MMKV.defaultMMKV().encode("SHORTCUT_ENABLE", newToggle);
        switchNoti.setChecked(newToggle);
        EventBus.getDefault().post(new ShortcutState(newToggle));
    }

    @OnCheckedChanged(R.id.switchQuickSwipe) public void checkQuickSwipe(boolean checked) {
        // The value is stored before the permission check, so true is saved even when the guide
        // opens. The guide's cancel and dismiss paths uncheck the switch, which writes false back.
        MMKV.defaultMMKV().encode("swipe_toogle", checked);
        if (checked) {
            if (hasOverlayPermission()) {
                EventBus.getDefault().post(new SwipeStartEvent());
            } else {
                showSwipeGuide();
            }
        } else {
            EventBus.getDefault().post(new SwipeStopEvent());
        }
    }

    /**
     * Only stores the flag. No event is posted, so other components must read SMART_CHARGE_ENABLE
     * themselves.
     */
    @OnCheckedChanged(R.id.switchSmartCharge) public void clickCharge(boolean checked) {
        MMKV.defaultMMKV().encode("SMART_CHARGE_ENABLE", checked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permission alone decides the switch state after returning from the overlay request,
        // whatever the user chose in the guide. The guide has unchecked the switch, so
        // setChecked(true) posts SwipeStartEvent through checkQuickSwipe(true).
        if (requestCode == REQUEST_OVERLAY_CODE) {
            if (hasOverlayPermission()) {
                switchQuickSwipe.setChecked(true);
            } else {
                switchQuickSwipe.setChecked(false);
            }
        }
    }
}
