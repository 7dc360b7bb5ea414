/*
 * A Butter Knife binding that fills the completion activity's seven view fields from the given
 * root, which is the decor view by default. It nulls those fields again on unbind so the activity
 * drops its view references.
 */
package com.ralrobex.app.security.tool.hot_tools.battery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class BSecurityAmpleteActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * This holds the target until unbind; a null value marks it as already cleared.
   */
  private BSecurityAmpleteActivity target;

  @UiThread
  public BSecurityAmpleteActivity_ViewBinding(BSecurityAmpleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BSecurityAmpleteActivity_ViewBinding(BSecurityAmpleteActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // layout mismatches fail when binding.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.lottieAnimationViewComplete = Utils.findRequiredViewAsType(source, R.id.animationViewComplete, "field 'lottieAnimationViewComplete'", LottieAnimationView.class);
    target.textViewI = Utils.findRequiredViewAsType(source, R.id.textViewI, "field 'textViewI'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    // viewCleaning is bound without a type check because the field is a plain View.
    target.viewCleaning = Utils.findRequiredView(source, R.id.viewCleaning, "field 'viewCleaning'");
    target.textViewResult = Utils.findRequiredViewAsType(source, R.id.textViewResult, "field 'textViewResult'", TextView.class);
    target.adHolder = Utils.findRequiredViewAsType(source, R.id.adHolder, "field 'adHolder'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has been set to null.
    BSecurityAmpleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, in the same order.
    target.lottieAnimationView = null;
    target.lottieAnimationViewComplete = null;
    target.textViewI = null;
    target.textViewTotal = null;
    target.viewCleaning = null;
    target.textViewResult = null;
    target.adHolder = null;

    super.unbind();
  }
}
