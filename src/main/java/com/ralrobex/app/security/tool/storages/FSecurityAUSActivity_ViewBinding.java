/*
 * Wires the storage hub's four views to its click handlers. Each required view is looked up by id,
 * kept in a field and given a debouncing listener that calls the matching activity method. unbind
 * undoes this exactly once: it clears the target and every listener, and throws if it is called
 * again.
 */
package com.ralrobex.app.security.tool.storages;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class FSecurityAUSActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private FSecurityAUSActivity target;

  private View viewClearNotifications;

  private View viewManageApps;

  private View viewDuplicatedPhotos;

  private View viewBigFiles;

  @UiThread
  public FSecurityAUSActivity_ViewBinding(FSecurityAUSActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FSecurityAUSActivity_ViewBinding(final FSecurityAUSActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout; the quoted text names the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.view_clear_notifications, "method 'clickClearNotifications'");
    viewClearNotifications = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_manage_apps, "method 'clickManageApps'");
    viewManageApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManageApps();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_duplicated_photos, "method 'clickDupPhotos'");
    viewDuplicatedPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDupPhotos();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_big_files, "method 'clickBigFiles'");
    viewBigFiles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBigFiles();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; target is nulled straight after the check, so a
    // repeat call hits it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewClearNotifications.setOnClickListener(null);
    viewClearNotifications = null;
    viewManageApps.setOnClickListener(null);
    viewManageApps = null;
    viewDuplicatedPhotos.setOnClickListener(null);
    viewDuplicatedPhotos = null;
    viewBigFiles.setOnClickListener(null);
    viewBigFiles = null;

    super.unbind();
  }
}
