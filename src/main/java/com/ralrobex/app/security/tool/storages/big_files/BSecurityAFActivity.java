/*
 * Shows storage usage: total, free and used space, the combined size of video, picture, audio and
 * document files, and the largest installed apps. onResume zeroes the counters and starts two
 * RxJava jobs on io threads. One job lists media files by category and sums them; the other loads
 * installed apps, sorts them by size and sums them. Both jobs add into bigFilesSize, and each
 * refreshes the big-file text on the main thread when it finishes, so the shown total grows as
 * each result arrives. Tapping a category opens the detail screen with type code 1 to 4; tapping
 * the heavy apps row opens the app manager with EXTRA_SIZE_DEFAULT set.
 */
package com.ralrobex.app.security.tool.storages.big_files;

import app.ads.support.ActionLogger;
import app.ads.support.AccessChecks;
import app.ads.support.BigFileItem;
import app.ads.support.DeviceUtils;
import app.ads.support.FileUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ads.support.StorageInfo;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.storages.packages.ManSecurityAAppsrActivity;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

import net.qiujuer.genius.ui.widget.Loading;

public class BSecurityAFActivity extends ToolbarBaseActivity {

  /**
   * Read once in initComponents and used on every resume as the denominator of both progress bars;
   * the division is done in float, so a zero here gives NaN or infinity rather than an exception.
   */
  long totalSize;
  long freeSize;
  long usedSize;
  /**
   * Sum of the four media category totals plus the sizes of all apps; it is written from two io
   * threads under synchronized(this) and read on the main thread.
   */
  long bigFilesSize;
  /**
   * Sorted largest first by loadHeavyApps; showHeavyApps reads at most its first five entries.
   */
  List<AppInfo> heavyApps;

  List<BigFileItem> videoFiles;
  List<BigFileItem> pictureFiles;
  List<BigFileItem> audioFiles;
  List<BigFileItem> documentFiles;

  /**
   * Per-category byte totals. onResume resets them because loadFileSizes adds to them with +=
   * rather than assigning.
   */
  long videoSize = 0;
  long pictureSize = 0;
  long audioSize = 0;
  long documentSize = 0;

  /**
   * Only consulted on Android O and newer; on older versions the heavy apps row is always visible.
   */
  boolean hasUsageAccess = false;

  //region Views
  @BindView(R.id.text_big_files_size)
  TextView textViewBigSize;
  @BindView(R.id.text_free)
  TextView textViewFree;
  @BindView(R.id.text_others)
  TextView textViewOthers;
  @BindView(R.id.text_total)
  TextView textViewTotal;
  @BindView(R.id.loading_used)
  Loading loadingUsed;
  @BindView(R.id.loading_big)
  Loading loadingBig;
  @BindView(R.id.text_video_size)
  TextView textViewVideoSize;
  @BindView(R.id.text_pictures_size)
  TextView textViewPictureSize;
  @BindView(R.id.text_audio_size)
  TextView textViewAudioSize;
  @BindView(R.id.text_documents_size)
  TextView textViewDocSize;
  @BindView(R.id.view_heavy_apps)
  View viewHeavyApps;
  @BindView(R.id.text_heavy_apps_size)
  TextView textViewHeavyAppsSize;
  @BindView(R.id.text_heaviest_app)
  TextView textViewHeaviestApp;
  @BindView(R.id.layout__heavy_apps_icons)
  LinearLayout linearLayoutHeavyAppsIcons;
  //endregion

  @Override
  protected int getLayoutId() {
    return R.layout.activity_b;
  }

  @Override
  protected boolean isHomeAsUpEnabled() {
    return true;
  }

  @Override
  protected boolean isToolbarEnabled() {
    return true;
  }

  @OnClick(R.id.view_heavy_apps)
  public void clickHeavyApps() {

    ActionLogger.log(ActionLogger.HEAVY_APPS);

    Intent intent = new Intent(this, ManSecurityAAppsrActivity.class);
    intent.putExtra(ManSecurityAAppsrActivity.EXTRA_SIZE_DEFAULT, true);
    startActivity(intent);
  }

  @OnClick(R.id.view_big_videos)
  public void clickVideo() {
    ActionLogger.log(ActionLogger.VIDEOS);
    // Type codes go to the detail screen under FILE_TYPE_KEY: 1 for videos, 2 for pictures, 3 for
    // audio and 4 for documents.
    toBigFileDetail(1);
  }

  @OnClick(R.id.view_big_pictures)
  public void clickPicture() {
    ActionLogger.log(ActionLogger.PICTURES);
    toBigFileDetail(2);
  }

  @OnClick(R.id.view_big_audio)
  public void clickAudio() {
    ActionLogger.log(ActionLogger.AUDIO);
    toBigFileDetail(3);
  }

  @OnClick(R.id.view_big_documents)
  public void clickDocuments() {
    ActionLogger.log(ActionLogger.DOCUMENTS);
    toBigFileDetail(4);
  }

  private void toBigFileDetail(int fileType) {
    Intent intent = new Intent(this, BSecurityAFDActivity.class);
    intent.putExtra(BSecurityAFDActivity.FILE_TYPE_KEY, fileType);
    startActivity(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Reset stats
    bigFilesSize = 0;
    videoSize = 0;
    pictureSize = 0;
    audioSize = 0;
    documentSize = 0;

    // The reset above must happen before these loads start. Without it a second resume would add
    // on top of the previous totals, so 3 GB would be shown as 6 GB.
    loadStorageStats();

    loadHeavyAppsList();

  }

  @Override
  protected void initComponents() {
    super.initComponents();
    totalSize = StorageInfo.getTotalSize();

    // From O on, the heavy apps row is hidden unless usage access is granted; this is decided once
    // at init and not checked again on resume.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      hasUsageAccess = AccessChecks.hasUsageAccess(this);

      if (hasUsageAccess) {
        viewHeavyApps.setVisibility(View.VISIBLE);
      } else {
        viewHeavyApps.setVisibility(View.GONE);
      }
    } else {
      viewHeavyApps.setVisibility(View.VISIBLE);
    }
  }

  //region Loading big file stats
  private void loadStorageStats() {
    freeSize = StorageInfo.getFreeSize();
    // For example, a total of 64 GB with 24 GB free gives 40 GB used and a used progress of 0.625.
    usedSize = totalSize - freeSize;
    textViewTotal.setText(getString(R.string.total_s, FileUtils.formatSize(this, totalSize)));
    textViewFree.setText(getString(R.string.free_storage_s, FileUtils.formatSize(this, freeSize)));
    loadingUsed.setProgress((float) usedSize / totalSize);

    // Load file info, may take long time
    disposables.add(Observable.create(this::loadFileSizes)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showFileSizes));
  }

  private void loadFileSizes(
      ObservableEmitter<Object> observableEmitter) throws Exception {
    videoFiles = FileUtils.getVideoFiles(this);
    pictureFiles = FileUtils.getPictureFiles(this);
    audioFiles = FileUtils.getAudioFiles(this);
    documentFiles = FileUtils.getDocumentFiles(this);

    for (BigFileItem bigFileItem : videoFiles) {
      videoSize += bigFileItem.getSize();
    }

    for (BigFileItem bigFileItem : pictureFiles) {
      pictureSize += bigFileItem.getSize();
    }

    for (BigFileItem bigFileItem : audioFiles) {
      audioSize += bigFileItem.getSize();
    }

    for (BigFileItem bigFileItem : documentFiles) {
      documentSize += bigFileItem.getSize();
    }

    // Adds, not assigns, because loadHeavyApps also adds its sum, e.g. 2 GB video plus 1 GB
    // pictures adds 3 GB. Both loads run at once on io threads, so each adds under the lock.
    synchronized (this) {
      bigFilesSize += videoSize + pictureSize + audioSize + documentSize;
    }
    // The emitted 0 is only a completion signal; showFileSizes ignores its argument and reads the
    // size fields instead.
    observableEmitter.onNext(0);
    observableEmitter.onComplete();
  }

  private void showFileSizes(Object o) throws Exception {
    textViewVideoSize.setText(FileUtils.formatSize(this, videoSize));
    textViewPictureSize.setText(FileUtils.formatSize(this, pictureSize));
    textViewAudioSize.setText(FileUtils.formatSize(this, audioSize));
    textViewDocSize.setText(FileUtils.formatSize(this, documentSize));

    refreshBigFilesText();
  }
  //endregion

  //region Loading heavy apps list
  private void loadHeavyAppsList() {
    disposables.add(Observable.create(this::loadHeavyApps)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showHeavyApps));
  }

  private void loadHeavyApps(
      ObservableEmitter<String> observableEmitter) throws Exception {

    heavyApps = AppInfoHelper.getInstalledApps(this, false);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // App size is not loaded yet, load size
      if (heavyApps != null && heavyApps.size() > 0
          && heavyApps.get(0).getAppSize() == 0) {
        for (AppInfo appInfo : heavyApps) {
          AppInfoHelper.loadAppSize(this, appInfo);
        }
      }
    }

    // Comparing o2 against o1 sorts in descending order, so index 0 is the heaviest app.
    Collections.sort(heavyApps, (o1, o2) -> Long.compare(o2.getAppSize(),
        o1.getAppSize()));

    long size = 0;
    for (AppInfo appInfo : heavyApps) {
      size += appInfo.getAppSize();
    }

    synchronized (this) {
      bigFilesSize += size;
    }
    // The formatted total of all app sizes becomes the heavy apps size text in showHeavyApps.
    observableEmitter.onNext(FileUtils.formatSize(this, size));
    observableEmitter.onComplete();
  }

  private void showHeavyApps(String humanSize) throws Exception {
    // Refreshes the combined total, which includes whichever of the two loads have finished so
    // far.
    refreshBigFilesText();

    textViewHeavyAppsSize.setText(humanSize);

    // Shows at most five icons, or fewer when fewer apps are listed; with no apps, the
    // heaviest-app text keeps its previous content.
    int count = Math.min(5, heavyApps.size());

    if (count > 0) {
      textViewHeaviestApp.setText(
          getString(R.string.heaviest_app_s_description, heavyApps.get(0).getAppName(),
              FileUtils.formatSize(this, heavyApps.get(0).getAppSize())));
    }

    // Cleared first so that each resume replaces the icons instead of adding more.
    linearLayoutHeavyAppsIcons.removeAllViews();

    for (int i = 0; i < count; i++) {
      // Add icon of heavy apps
      ImageView imageView = new ImageView(this);
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      // The 16 dp right padding puts a gap between icons, each placed in a 46 by 30 dp slot.
      imageView.setPadding(0, 0, DeviceUtils.dpToPx(this, 16.0F), 0);
      imageView.setImageDrawable(heavyApps.get(i).getIcon());

      int width = DeviceUtils.dpToPx(this, 46.0F);
      int height = DeviceUtils.dpToPx(this, 30.0F);

      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);

      linearLayoutHeavyAppsIcons.addView(imageView, layoutParams);
    }
  }
  //endregion

  //region Update UI
  private void refreshBigFilesText() {
    textViewBigSize.setText(FileUtils.formatSize(this, bigFilesSize));
    textViewOthers.setText(
        getString(R.string.other_file_s_description, FileUtils.formatSize(this, usedSize - bigFilesSize)));
    // The share of total storage, for example 12 GB of 64 GB gives 0.1875.
    loadingBig.setProgress((float) bigFilesSize / totalSize);
  }
  //endregion
}
