/*
 * Butter Knife binding that assigns SecurityABoosJunktActivity's five view fields from the
 * inflated views and sets them to null on unbind. The layout id lottieAnimationView is bound to
 * the field named animationView.
 */
package com.ralrobex.app.security.tool.boost;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class SecurityABoosJunktActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private SecurityABoosJunktActivity target;

  @UiThread
  public SecurityABoosJunktActivity_ViewBinding(SecurityABoosJunktActivity target) {
    // The one-argument form searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityABoosJunktActivity_ViewBinding(SecurityABoosJunktActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequired* throws IllegalStateException when an id is missing from activity_boos or the
    // view has the wrong type, so binding fails at once rather than later with a null field.
    target.textViewMemoryUsage = Utils.findRequiredViewAsType(source, R.id.textViewMemoryUsage, "field 'textViewMemoryUsage'", TextView.class);
    target.textViewMemoryPercent = Utils.findRequiredViewAsType(source, R.id.textViewMemoryPercent, "field 'textViewMemoryPercent'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'animationView'", LottieAnimationView.class);
    target.textViewCleanCount = Utils.findRequiredViewAsType(source, R.id.textViewCleanCount, "field 'textViewCleanCount'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityABoosJunktActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields. This class's fields are nulled before super.unbind
    // clears the base ones.
    this.target = null;

    target.textViewMemoryUsage = null;
    target.textViewMemoryPercent = null;
    target.animationView = null;
    target.textViewCleanCount = null;
    target.textViewTotal = null;

    super.unbind();
  }
}
