/*
 * Butter Knife binding that assigns CompleteActivity's five view fields from the inflated views
 * and sets them to null on unbind. That null state is why the activity checks viewResult and
 * recyclerView before using them.
 */
package com.ralrobex.app.security.tool.boost;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class CompleteActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private CompleteActivity target;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // The one-argument form searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequired* throws IllegalStateException when the id is missing from the layout or the
    // view has another type.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.viewResult = Utils.findRequiredView(source, R.id.card, "field 'viewResult'");
    target.textViewResult = Utils.findRequiredViewAsType(source, R.id.textViewResult, "field 'textViewResult'", TextView.class);
    target.adHolder = Utils.findRequiredViewAsType(source, R.id.adHolder, "field 'adHolder'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a second unbind fails early. The fields are nulled
    // before super.unbind so that the subclass clears its own fields before the base clears its
    // fields.
    this.target = null;

    target.lottieAnimationView = null;
    target.viewResult = null;
    target.textViewResult = null;
    target.adHolder = null;
    target.recyclerView = null;

    super.unbind();
  }
}
