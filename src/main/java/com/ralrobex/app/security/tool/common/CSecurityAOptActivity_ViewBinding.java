/*
 * Connects CSecurityAOptActivity's recyclerView field to the R.id.recyclerViewGuide view and
 * clears it again, on top of the toolbar bindings done by the parent binding class.
 */
package com.ralrobex.app.security.tool.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class CSecurityAOptActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private CSecurityAOptActivity target;

  @UiThread
  public CSecurityAOptActivity_ViewBinding(CSecurityAOptActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CSecurityAOptActivity_ViewBinding(CSecurityAOptActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewGuide, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CSecurityAOptActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
