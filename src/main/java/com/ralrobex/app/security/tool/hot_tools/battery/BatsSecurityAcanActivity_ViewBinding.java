/*
 * A Butter Knife binding that sets the scan activity's single animation view field from the given
 * root, which is the decor view by default, and clears it again on unbind.
 */
package com.ralrobex.app.security.tool.hot_tools.battery;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class BatsSecurityAcanActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private BatsSecurityAcanActivity target;

  @UiThread
  public BatsSecurityAcanActivity_ViewBinding(BatsSecurityAcanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatsSecurityAcanActivity_ViewBinding(BatsSecurityAcanActivity target, View source) {
    super(target, source);

    this.target = target;

    // This throws at bind time if the layout lacks the id or the view is not a
    // LottieAnimationView.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // A null target means this binding was already released, so a second unbind throws.
    BatsSecurityAcanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;

    super.unbind();
  }
}
