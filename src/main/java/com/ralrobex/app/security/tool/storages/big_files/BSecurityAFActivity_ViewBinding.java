/*
 * Connects the big-files screen's layout to its activity. Each text view, progress widget and the
 * icon row is looked up by id, checked against its expected class and stored in the activity's
 * fields. Five clickable views get debouncing listeners that call the matching click method. The
 * heavy apps view is both a field and a click target, so a reference to it is kept in the activity
 * and in this binding. unbind runs once: it nulls the activity fields and this binding's view
 * references, removes every listener, then calls the parent binding.
 */
package com.ralrobex.app.security.tool.storages.big_files;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity_ViewBinding;

import net.qiujuer.genius.ui.widget.Loading;

public class BSecurityAFActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private BSecurityAFActivity target;

  private View viewHeavyApps;

  private View viewBigVideos;

  private View viewBigPictures;

  private View viewBigAudio;

  private View viewBigDocuments;

  @UiThread
  public BSecurityAFActivity_ViewBinding(BSecurityAFActivity target) {
    // Uses the window's decor view as the root to search, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BSecurityAFActivity_ViewBinding(final BSecurityAFActivity target, View source) {
    // The parent binding runs first and binds whatever the base toolbar activity declares.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class;
    // the quoted text names the field for that message.
    target.textViewBigSize = Utils.findRequiredViewAsType(source, R.id.text_big_files_size, "field 'textViewBigSize'", TextView.class);
    target.textViewFree = Utils.findRequiredViewAsType(source, R.id.text_free, "field 'textViewFree'", TextView.class);
    target.textViewOthers = Utils.findRequiredViewAsType(source, R.id.text_others, "field 'textViewOthers'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'textViewTotal'", TextView.class);
    target.loadingUsed = Utils.findRequiredViewAsType(source, R.id.loading_used, "field 'loadingUsed'", Loading.class);
    target.loadingBig = Utils.findRequiredViewAsType(source, R.id.loading_big, "field 'loadingBig'", Loading.class);
    target.textViewVideoSize = Utils.findRequiredViewAsType(source, R.id.text_video_size, "field 'textViewVideoSize'", TextView.class);
    target.textViewPictureSize = Utils.findRequiredViewAsType(source, R.id.text_pictures_size, "field 'textViewPictureSize'", TextView.class);
    target.textViewAudioSize = Utils.findRequiredViewAsType(source, R.id.text_audio_size, "field 'textViewAudioSize'", TextView.class);
    target.textViewDocSize = Utils.findRequiredViewAsType(source, R.id.text_documents_size, "field 'textViewDocSize'", TextView.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.view_heavy_apps, "field 'viewHeavyApps' and method 'clickHeavyApps'");
    target.viewHeavyApps = view;
    viewHeavyApps = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeavyApps();
      }
    });
    target.textViewHeavyAppsSize = Utils.findRequiredViewAsType(source, R.id.text_heavy_apps_size, "field 'textViewHeavyAppsSize'", TextView.class);
    target.textViewHeaviestApp = Utils.findRequiredViewAsType(source, R.id.text_heaviest_app, "field 'textViewHeaviestApp'", TextView.class);
    target.linearLayoutHeavyAppsIcons = Utils.findRequiredViewAsType(source, R.id.layout__heavy_apps_icons, "field 'linearLayoutHeavyAppsIcons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_big_videos, "method 'clickVideo'");
    viewBigVideos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_big_pictures, "method 'clickPicture'");
    viewBigPictures = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_big_audio, "method 'clickAudio'");
    viewBigAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_big_documents, "method 'clickDocuments'");
    viewBigDocuments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDocuments();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is
    // nulled; a second call finds null and throws.
    BSecurityAFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds these views, and any later use of these fields in
    // the activity sees null.
    target.textViewBigSize = null;
    target.textViewFree = null;
    target.textViewOthers = null;
    target.textViewTotal = null;
    target.loadingUsed = null;
    target.loadingBig = null;
    target.textViewVideoSize = null;
    target.textViewPictureSize = null;
    target.textViewAudioSize = null;
    target.textViewDocSize = null;
    target.viewHeavyApps = null;
    target.textViewHeavyAppsSize = null;
    target.textViewHeaviestApp = null;
    target.linearLayoutHeavyAppsIcons = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    viewHeavyApps.setOnClickListener(null);
    viewHeavyApps = null;
    viewBigVideos.setOnClickListener(null);
    viewBigVideos = null;
    viewBigPictures.setOnClickListener(null);
    viewBigPictures = null;
    viewBigAudio.setOnClickListener(null);
    viewBigAudio = null;
    viewBigDocuments.setOnClickListener(null);
    viewBigDocuments = null;

    // The parent unbind runs last, after this binding has cleared its own references.
    super.unbind();
  }
}
