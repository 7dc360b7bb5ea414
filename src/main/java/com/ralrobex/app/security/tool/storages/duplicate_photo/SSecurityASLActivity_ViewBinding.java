/*
 * Stores the screenshot screen's RecyclerView into SSecurityASLActivity and sends taps on the
 * delete button to clickDelete; unbind clears both. Binding fails at once if either id is missing
 * from the root, and because target is cleared first, a second unbind throws.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class SSecurityASLActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private SSecurityASLActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View viewDelete;

  @UiThread
  public SSecurityASLActivity_ViewBinding(SSecurityASLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSecurityASLActivity_ViewBinding(final SSecurityASLActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_button_delete, "method 'clickDelete'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    SSecurityASLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;

    super.unbind();
  }
}
