/*
 * Butter Knife binding for InstalledFragment. It finds the recycler view and the uninstall button
 * in the fragment's root view, and routes the button's clicks to uninstall through a debouncing
 * listener. unbind clears the recycler view field and detaches the button listener, and a second
 * call throws.
 */
package com.ralrobex.app.security.tool.storages.packages.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;

public class InstalledFragment_ViewBinding implements Unbinder {
  private InstalledFragment target;

  /**
   * Kept only so unbind can detach the uninstall button's listener.
   */
  private View viewUninstall;

  @UiThread
  public InstalledFragment_ViewBinding(final InstalledFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.key_uninstall, "method 'uninstall'");
    viewUninstall = view;
    // Debouncing ignores rapid repeat taps, so one quick double tap does not start the uninstall
    // batch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uninstall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstalledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewUninstall.setOnClickListener(null);
    viewUninstall = null;
  }
}
