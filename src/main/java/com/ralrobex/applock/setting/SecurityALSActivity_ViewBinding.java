/*
 * Binds SecurityALSActivity's view fields and click handlers to views in its layout, on top of the
 * base activity binding. The constructor looks up each required view by id under the given root,
 * which defaults to the window's decor view. It stores the views in the activity's fields and
 * installs DebouncingOnClickListener instances that forward clicks to the activity's click
 * methods. Each clickable view is also kept here so unbind can detach it. unbind nulls the
 * activity fields, removes every listener, drops the stored views and then runs the base unbind. A
 * second call throws IllegalStateException. The reset-password text and the visible-pattern-line
 * layout get a click handler but no field.
 */
package com.ralrobex.applock.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.applock.base.AppLockBaseActivity_ViewBinding;

/**
 * SecurityALSActivity 的视图绑定
 *
 */

public class SecurityALSActivity_ViewBinding extends AppLockBaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind treats null as already cleared.
   */
  private SecurityALSActivity activity;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View lockScreenSwitchView;
  private View lockSwitchView;
  private View lockWhenView;
  private View lockScreenView;
  private View resetPasswordView;
  private View visiblePatternLineSwitchView;
  @UiThread
  public SecurityALSActivity_ViewBinding(SecurityALSActivity activity) {
    // Searches the whole window content through its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SecurityALSActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing this first makes any later unbind call fail at the null check.
      this.activity = null;
      target.switchVisiblePatternLine = null;
      target.mLockTime = null;
      target.mLockTip = null;
      target.mLockScreenSwitch = null;
      target.mLockSwitch = null;
      target.mLockWhen = null;
      target.mLockScreen = null;
      // Removing each listener drops the anonymous handler that holds the activity.
      this.lockScreenSwitchView.setOnClickListener(null);
      this.lockScreenSwitchView = null;
      this.lockSwitchView.setOnClickListener(null);
      this.lockSwitchView = null;
      this.lockWhenView.setOnClickListener(null);
      this.lockWhenView = null;
      this.lockScreenView.setOnClickListener(null);
      this.lockScreenView = null;
      this.resetPasswordView.setOnClickListener(null);
      this.resetPasswordView = null;
      this.visiblePatternLineSwitchView.setOnClickListener(null);
      this.visiblePatternLineSwitchView = null;
      // The base class is cleared last, after this class's own state.
      super.unbind();
    }
  }

  @UiThread
  public SecurityALSActivity_ViewBinding(final SecurityALSActivity activity, View source) {
    // Base bindings are set up before this class's own.
    super(activity, source);
    this.activity = activity;

    // The quoted text names the field in Butter Knife's error if the view is missing or of another
    // type.
    activity.switchVisiblePatternLine = Utils.findRequiredViewAsType(source, R.id.switch_visible_pattern_line, "field 'switchVisiblePatternLine'", Switch.class);
    activity.mLockTime = Utils.findRequiredViewAsType(source, R.id.lock_time, "field 'mLockTime'", TextView.class);
    activity.mLockTip = Utils.findRequiredViewAsType(source, R.id.lock_tip, "field 'mLockTip'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is then cast to
    // TextView.
    View view = Utils.findRequiredView(source, R.id.lock_screen_switch, "field 'mLockScreenSwitch' and method 'clickScreenSwitch'");
    activity.mLockScreenSwitch = Utils.castView(view, R.id.lock_screen_switch, "field 'mLockScreenSwitch'", TextView.class);
    this.lockScreenSwitchView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickScreenSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_compat, "field 'mLockSwitch' and method 'clickSwitch'");
    activity.mLockSwitch = Utils.castView(view, R.id.switch_compat, "field 'mLockSwitch'", CheckBox.class);
    this.lockSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, clickSwitch receives the clicked view.
        activity.clickSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_when, "field 'mLockWhen' and method 'clickLockWhen'");
    activity.mLockWhen = Utils.castView(view, R.id.lock_when, "field 'mLockWhen'", RelativeLayout.class);
    this.lockWhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickLockWhen();
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_screen, "field 'mLockScreen' and method 'clickLockScreen'");
    activity.mLockScreen = Utils.castView(view, R.id.lock_screen, "field 'mLockScreen'", RelativeLayout.class);
    this.lockScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickLockScreen();
      }
    });
    // Only a click handler is bound here, with no activity field.
    view = Utils.findRequiredView(source, R.id.text_reset_password, "method 'clickResetPassword'");
    this.resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickResetPassword();
      }
    });
    // Like reset-password, this layout gets a handler but its Switch field is bound separately by
    // id.
    view = Utils.findRequiredView(source, R.id.layout_visible_pattern_line_switch, "method 'clickVisiblePatternLine'");
    this.visiblePatternLineSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickVisiblePatternLine();
      }
    });
  }
}
