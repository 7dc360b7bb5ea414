/*
 * Binds CommonListBaseActivity's recycler view and bottom button from the view tree and routes
 * bottom button clicks to clickBottom; unbind reverses each step before running the parent
 * binding's unbind.
 */
package com.ralrobex.app.security.tool.common;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class CommonListBaseActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private CommonListBaseActivity target;

  private View bottomView;

  @UiThread
  public CommonListBaseActivity_ViewBinding(CommonListBaseActivity target) {
    // The decor view is the lookup root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonListBaseActivity_ViewBinding(final CommonListBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click method; the view is kept in bottomView so
    // that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.textViewBottom, "field 'bottomButton' and method 'clickBottom'");
    target.bottomButton = Utils.castView(view, R.id.textViewBottom, "field 'bottomButton'", Button.class);
    bottomView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap calls clickBottom only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottom();
      }
    });
  }

  @Override
  public void unbind() {
    CommonListBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottomButton = null;

    bottomView.setOnClickListener(null);
    bottomView = null;

    super.unbind();
  }
}
