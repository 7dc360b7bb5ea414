/*
 * Connects the summary layout to DSecurityAPActivity: it stores ten views into the activity's
 * fields and sends taps on four icons to clickDup, clickCache, clickBlurry and clickScreenshots.
 * Every view is required, so the root must already contain each id or binding fails at once.
 * unbind clears the fields and listeners, then lets the superclass unbind its own views.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

public class DSecurityAPActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private DSecurityAPActivity target;

  /**
   * The four clickable views are kept so unbind can remove the listeners set on them.
   */
  private View viewDup;

  private View viewCache;

  private View viewBlurry;

  private View viewScreenshots;

  @UiThread
  public DSecurityAPActivity_ViewBinding(DSecurityAPActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DSecurityAPActivity_ViewBinding(final DSecurityAPActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.text_view_total, "field 'textViewTotal'", TextView.class);
    target.textViewSimilarPhotosSize = Utils.findRequiredViewAsType(source, R.id.text_view_similar_photos_size, "field 'textViewSimilarPhotosSize'", TextView.class);
    target.textViewScreenshotsSize = Utils.findRequiredViewAsType(source, R.id.text_view_screenshots_size, "field 'textViewScreenshotsSize'", TextView.class);
    target.textViewBlurrySize = Utils.findRequiredViewAsType(source, R.id.text_view_blurry_size, "field 'textViewBlurrySize'", TextView.class);
    target.textViewCachePhotosSize = Utils.findRequiredViewAsType(source, R.id.text_view_cache_photos_size, "field 'textViewCachePhotosSize'", TextView.class);
    target.layoutSimilarPhotos = Utils.findRequiredViewAsType(source, R.id.layout_similar_photos, "field 'layoutSimilarPhotos'", LinearLayout.class);
    target.imageViewSimilarPhoto1 = Utils.findRequiredViewAsType(source, R.id.image_view_similar_photo1, "field 'imageViewSimilarPhoto1'", ImageView.class);
    target.imageViewSimilarPhoto2 = Utils.findRequiredViewAsType(source, R.id.image_view_similar_photo2, "field 'imageViewSimilarPhoto2'", ImageView.class);
    target.imageViewSimilarPhoto3 = Utils.findRequiredViewAsType(source, R.id.image_view_similar_photo3, "field 'imageViewSimilarPhoto3'", ImageView.class);
    target.imageViewSimilarPhoto4 = Utils.findRequiredViewAsType(source, R.id.image_view_similar_photo4, "field 'imageViewSimilarPhoto4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_view_dup, "method 'clickDup'");
    viewDup = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDup();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_cache, "method 'clickCache'");
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_blurry, "method 'clickBlurry'");
    viewBlurry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBlurry();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_screenshots, "method 'clickScreenshots'");
    viewScreenshots = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScreenshots();
      }
    });
  }

  @Override
  public void unbind() {
    DSecurityAPActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTotal = null;
    target.textViewSimilarPhotosSize = null;
    target.textViewScreenshotsSize = null;
    target.textViewBlurrySize = null;
    target.textViewCachePhotosSize = null;
    target.layoutSimilarPhotos = null;
    target.imageViewSimilarPhoto1 = null;
    target.imageViewSimilarPhoto2 = null;
    target.imageViewSimilarPhoto3 = null;
    target.imageViewSimilarPhoto4 = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    viewDup.setOnClickListener(null);
    viewDup = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewBlurry.setOnClickListener(null);
    viewBlurry = null;
    viewScreenshots.setOnClickListener(null);
    viewScreenshots = null;

    super.unbind();
  }
}
