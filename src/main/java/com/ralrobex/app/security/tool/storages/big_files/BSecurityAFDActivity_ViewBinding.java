/*
 * Butter Knife binding for BSecurityAFDActivity. It finds the list and the delete button inside
 * the given view, stores them in the activity's fields and routes button clicks to clickDelete.
 * unbind undoes all of this and then passes control to the base binding.
 */
package com.ralrobex.app.security.tool.storages.big_files;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class BSecurityAFDActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private BSecurityAFDActivity target;
  private View deleteView;

  @UiThread
  public BSecurityAFDActivity_ViewBinding(BSecurityAFDActivity target) {
    // Passes the window's decor view, so the ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    BSecurityAFDActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewDelete = null;

    // Removing the listener means the button no longer holds the anonymous class that refers to
    // the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;

    super.unbind();
  }

  @UiThread
  public BSecurityAFDActivity_ViewBinding(final BSecurityAFDActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The required lookup throws, using this description, if the id is missing. castView then
    // checks that the view is a Button.
    View view = Utils.findRequiredView(source, R.id.button_delete, "field 'textViewDelete' and method 'clickDelete'");
    target.textViewDelete = Utils.castView(view, R.id.button_delete, "field 'textViewDelete'", Button.class);
    deleteView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in the same frame, so one tap does
    // not start clickDelete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete();
      }
    });
  }
}
