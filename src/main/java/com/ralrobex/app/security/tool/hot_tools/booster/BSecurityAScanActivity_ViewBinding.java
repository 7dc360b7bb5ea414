/*
 * Binds BSecurityAScanActivity's animation view and scanned-count text by required id lookup under
 * the source view, which defaults to the decor view. This happens after the superclass bindings,
 * and unbind sets both fields back to null.
 */
package com.ralrobex.app.security.tool.hot_tools.booster;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class BSecurityAScanActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private BSecurityAScanActivity target;

  @UiThread
  public BSecurityAScanActivity_ViewBinding(BSecurityAScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BSecurityAScanActivity_ViewBinding(BSecurityAScanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_scanned_count, "field 'textViewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BSecurityAScanActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.textViewCount = null;

    super.unbind();
  }
}
