/*
 * Butter Knife binding for ManSecurityAAppsrActivity. The constructors find the view pager and tab
 * layout in a root view and assign them to the activity's fields. unbind clears them before the
 * parent binding clears its own.
 */
package com.ralrobex.app.security.tool.storages.packages;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class ManSecurityAAppsrActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private ManSecurityAAppsrActivity target;

  @UiThread
  public ManSecurityAAppsrActivity_ViewBinding(ManSecurityAAppsrActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManSecurityAAppsrActivity_ViewBinding(ManSecurityAAppsrActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or of another type; the quoted text names
    // the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ManSecurityAAppsrActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
