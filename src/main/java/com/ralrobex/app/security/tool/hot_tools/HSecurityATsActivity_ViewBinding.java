/*
 * A Butter Knife binding for the hot-tools activity. It finds six required buttons in the given
 * root view, which is the decor view when none is passed, and routes each click to the matching
 * click method on the activity. It keeps the button references so that unbind can detach the
 * listeners and drop both the views and the activity.
 */
package com.ralrobex.app.security.tool.hot_tools;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class HSecurityATsActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * A null target means unbind has already run; the check in unbind relies on this.
   */
  private HSecurityATsActivity target;

  /**
   * These references exist only so that unbind can remove listeners; the activity never receives
   * these views.
   */
  private View cpuCoolerButton;

  private View boostButton;

  private View appLockButton;

  private View batterySaverButton;

  private View gameBoosterButton;

  private View clipboardButton;

  @UiThread
  public HSecurityATsActivity_ViewBinding(HSecurityATsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HSecurityATsActivity_ViewBinding(HSecurityATsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the method in its
    // message, so a layout without one of these buttons fails at bind time.
    view = Utils.findRequiredView(source, R.id.buttonCPUCooler, "method 'clickCPUCooler'");
    cpuCoolerButton = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the activity's
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCPUCooler();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBoost, "method 'clickBoost'");
    boostButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBoost();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_app_lock, "method 'clickAppLock'");
    appLockButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAppLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBatterySaver, "method 'clickBatterySaver'");
    batterySaverButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBatterySaver();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonGameBooster, "method 'clickGameBooster'");
    gameBoosterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGameBooster();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClipboard, "method 'clickClipboard'");
    clipboardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClipboard();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cpuCoolerButton.setOnClickListener(null);
    cpuCoolerButton = null;
    boostButton.setOnClickListener(null);
    boostButton = null;
    appLockButton.setOnClickListener(null);
    appLockButton = null;
    batterySaverButton.setOnClickListener(null);
    batterySaverButton = null;
    gameBoosterButton.setOnClickListener(null);
    gameBoosterButton = null;
    clipboardButton.setOnClickListener(null);
    clipboardButton = null;

    // The parent binding is released last, after this class has cleared its own views.
    super.unbind();
  }
}
