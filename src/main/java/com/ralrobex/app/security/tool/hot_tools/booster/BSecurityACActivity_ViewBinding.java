/*
 * Binds BSecurityACActivity's view fields to views found by id under a source view, after the
 * superclass has bound its own toolbar views, and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as the source. Every lookup is required, so a layout
 * that lacks one of these ids fails at bind time instead of leaving a null field.
 */
package com.ralrobex.app.security.tool.hot_tools.booster;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class BSecurityACActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private BSecurityACActivity target;

  @UiThread
  public BSecurityACActivity_ViewBinding(BSecurityACActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BSecurityACActivity_ViewBinding(BSecurityACActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.textViewI = Utils.findRequiredViewAsType(source, R.id.text_view_i, "field 'textViewI'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.text_view_total, "field 'textViewTotal'", TextView.class);
    // viewCleaning is declared as a plain View, so it is found without a type cast.
    target.viewCleaning = Utils.findRequiredView(source, R.id.view_cleaning, "field 'viewCleaning'");
    target.textViewResult = Utils.findRequiredViewAsType(source, R.id.text_view_result, "field 'textViewResult'", TextView.class);
    target.adHolder = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adHolder'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BSecurityACActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
    target.textViewI = null;
    target.textViewTotal = null;
    target.viewCleaning = null;
    target.textViewResult = null;
    target.adHolder = null;

    // The subclass fields are cleared before the superclass releases its own bindings.
    super.unbind();
  }
}
