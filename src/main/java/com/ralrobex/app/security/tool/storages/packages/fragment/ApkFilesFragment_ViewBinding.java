/*
 * Butter Knife binding for ApkFilesFragment. It finds the recycler view and the install and delete
 * buttons in the fragment's root view, then routes button clicks to install and delete. The button
 * views are kept so that unbind can detach their listeners and clear the references.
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

public class ApkFilesFragment_ViewBinding implements Unbinder {
  private ApkFilesFragment target;

  /**
   * Kept only so unbind can remove the install button's click listener.
   */
  private View viewInstall;

  private View viewDelete;

  @UiThread
  public ApkFilesFragment_ViewBinding(final ApkFilesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.key_install, "method 'install'");
    viewInstall = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // install twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.install();
      }
    });
    view = Utils.findRequiredView(source, R.id.key_delete, "method 'delete'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApkFilesFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listeners drops their captured reference to the fragment.
    viewInstall.setOnClickListener(null);
    viewInstall = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
