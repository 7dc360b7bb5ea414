/*
 * Storage hub screen with four tap targets, each leading to a feature screen: clear notifications,
 * manage apps, duplicate photos and big files. Each handler logs a first-use event while the
 * shared firstActionPending flag is still set, then logs a feature-click event. Clear
 * notifications picks its destination from whether notification access is granted. The other three
 * ask PermissionHelper for write-external-storage permission, and an RxJava subscriber then either
 * opens their screen or shows a short toast. initComponents has to create the helper before any of
 * those clicks arrive, and leaving with back logs the time spent on this screen.
 */
package com.ralrobex.app.security.tool.storages;

import app.ads.support.AccessChecks;
import app.ads.support.EventLogger;
import app.ads.support.PermissionHelper;

import android.Manifest;
import android.content.Intent;
import android.widget.Toast;

import butterknife.OnClick;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.clear_notify.activity.CSecurityANPActivity;
import com.ralrobex.app.security.tool.clear_notify.activity.ClearSecurityANotActivity;
import com.ralrobex.app.security.tool.storages.big_files.BSecurityAFActivity;
import com.ralrobex.app.security.tool.storages.duplicate_photo.DSecurityAPActivity;
import com.ralrobex.app.security.tool.storages.packages.ManSecurityAAppsrActivity;

public class FSecurityAUSActivity extends ToolbarBaseActivity {

  /**
   * Created in initComponents; the three storage handlers dereference it, so it is null until that
   * has run.
   */
  private PermissionHelper permissions;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_f;
  }

  @Override
  protected boolean isHomeAsUpEnabled() {
    return true;
  }

  @Override
  protected boolean isToolbarEnabled() {
    return true;
  }

  @OnClick(R.id.view_clear_notifications)
  public void clickClearNotifications() {
    // All four buttons test the same firstActionPending flag, so clearing it here also stops the
    // first-use event for the other three.
    if (firstActionPending) {
      EventLogger.logEvent(EventLogger.FIRST_USE, EventLogger.CLEAR_NOTIFICATIONS);
      firstActionPending = false;
    }

    EventLogger.logEvent(EventLogger.FEATURE, EventLogger.CLICK,
        EventLogger.CLEAR_NOTIFICATIONS);

    // With notification access the clearing screen opens directly; without it the screen that asks
    // for that access opens instead.
    if (AccessChecks.hasNotificationAccess(this)) {
      openActivity(ClearSecurityANotActivity.class);
    } else {
      openActivity(CSecurityANPActivity.class);
    }
  }

  @OnClick(R.id.view_manage_apps)
  public void clickManageApps() {
    if (firstActionPending) {
      EventLogger.logEvent(EventLogger.FIRST_USE, EventLogger.MANAGE_APPS);
      firstActionPending = false;
    }

    EventLogger.logEvent(EventLogger.FEATURE, EventLogger.CLICK, EventLogger.MANAGE_APPS);

    // The three storage buttons all assign this same disposable field, so it holds only the
    // subscription from the most recent tap.
    disposable = permissions.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(this::onManageAppsPermission);
  }


  @OnClick(R.id.view_duplicated_photos)
  public void clickDupPhotos() {
    if (firstActionPending) {
      EventLogger.logEvent(EventLogger.FIRST_USE, EventLogger.DUPLICATE_PHOTOS_FIRST);
      firstActionPending = false;
    }
    EventLogger.logEvent(EventLogger.FEATURE, EventLogger.CLICK,
        EventLogger.DUPLICATE_PHOTOS);
    disposable = permissions.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(this::onDupPhotosPermission);
  }


  @OnClick(R.id.view_big_files)
  public void clickBigFiles() {
    if (firstActionPending) {
      EventLogger.logEvent(EventLogger.FIRST_USE, EventLogger.BIG_FILES);
      firstActionPending = false;
    }

    EventLogger.logEvent(EventLogger.FEATURE, EventLogger.CLICK, EventLogger.BIG_FILES);

    disposable = permissions.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(this::onBigFilesPermission);
  }


  private void openManageApps() {
    Intent intent = new Intent(this, ManSecurityAAppsrActivity.class);
    startActivity(intent);
  }


  /**
   * Receives the permission result: true opens the app manager, false keeps the user here with a
   * toast asking for storage permission; the boxed Boolean is unboxed by the if.
   */
  private void onManageAppsPermission(Boolean granted) throws Exception {
    if (granted) {
      openManageApps();
    } else {
      Toast.makeText(this, getString(R.string.require_storage_permission), Toast.LENGTH_SHORT)
          .show();
    }
  }

  /**
   * Same pattern as onManageAppsPermission, but a grant opens the duplicate photo screen.
   */
  private void onDupPhotosPermission(Boolean granted) throws Exception {
    if (granted) {
      openDupPhotos();
    } else {
      Toast.makeText(this, getString(R.string.require_storage_permission), Toast.LENGTH_SHORT)
          .show();
    }
  }

  private void openDupPhotos() {
    Intent intent = new Intent(this, DSecurityAPActivity.class);
    startActivity(intent);
  }

  /**
   * Same pattern again; a grant opens the big files screen.
   */
  private void onBigFilesPermission(Boolean granted) throws Exception {
    if (granted) {
      openBigFiles();
    } else {
      Toast.makeText(this, getString(R.string.require_storage_permission), Toast.LENGTH_SHORT)
          .show();
    }
  }

  private void openBigFiles() {
    Intent intent = new Intent(this, BSecurityAFActivity.class);
    startActivity(intent);
  }


  @Override
  protected void initComponents() {
    super.initComponents();
    // The helper is built with this activity, so it can only be created here once the activity
    // exists and before the buttons are used.
    permissions = new PermissionHelper(this);
  }

  @Override
  public void onBackKeyPressed(long durationInApp) {
    super.onBackKeyPressed(durationInApp);
    // The back handling in the parent runs first, then screen time is logged for the storage
    // screen from getElapsedMillis; durationInApp goes to super only and is not part of this
    // event.
    EventLogger.logEvent(EventLogger.FEATURE, EventLogger.SCREEN_TIME, EventLogger.STORAGE_SCREEN,
        getElapsedMillis());
  }
}
