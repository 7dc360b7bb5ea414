/*
 * Binds BSecurityALActivity's recycler view and count text by required id lookup, after the
 * superclass bindings, and wires the boost button to clickBoost. DebouncingOnClickListener ignores
 * rapid repeat clicks, so a quick double tap runs clickBoost once.
 */
package com.ralrobex.app.security.tool.hot_tools.booster;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class BSecurityALActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private BSecurityALActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View boostButton;

  @UiThread
  public BSecurityALActivity_ViewBinding(BSecurityALActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BSecurityALActivity_ViewBinding(final BSecurityALActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", TextView.class);
    View view;
    // The description names the bound method, so a missing button id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_boost, "method 'clickBoost'");
    boostButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBoost();
      }
    });
  }

  @Override
  public void unbind() {
    BSecurityALActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewCount = null;

    // Removing the listener drops the closure that holds a reference to the activity.
    boostButton.setOnClickListener(null);
    boostButton = null;

    super.unbind();
  }
}
