/*
 * Runs a boost pass. It lists the installed apps on an IO thread and emits them one at a time,
 * spread over about two seconds. On the main thread, each app's background processes are killed
 * and the counter and memory readout are updated. On completion it opens CompleteActivity with
 * TYPE_MAIN and the change in available memory, stores LAST_BOOST_TIME and finishes. Disposing in
 * onDestroy interrupts the sleeping emitter.
 */
package com.ralrobex.app.security.tool.boost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ads.support.PreferenceHelper;
import app.ads.support.ActionLogger;
import app.support.thd.am.MemoryInfo;
import app.ads.support.MemoryUtils;

import android.app.ActivityManager;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SecurityABoosJunktActivity extends ToolbarBaseActivity {
  @BindView(R.id.textViewMemoryUsage)
  TextView textViewMemoryUsage;

  @BindView(R.id.textViewMemoryPercent)
  TextView textViewMemoryPercent;

  @BindView(R.id.lottieAnimationView)
  LottieAnimationView animationView;

  @BindView(R.id.textViewCleanCount)
  TextView textViewCleanCount;

  @BindView(R.id.textViewTotal)
  TextView textViewTotal;

  ActivityManager activityManager;

  /**
   * Set in onSubscribe and disposed in onDestroy. With subscribeOn(io), disposing also interrupts
   * the IO thread that is sleeping between emissions.
   */
  Disposable boostDisposable;

  /**
   * cleanCount goes up once per emitted app. totalCount is written on the IO thread before the
   * first emission, so onNext already sees the final count.
   */
  private int cleanCount = 0;
  private int totalCount;
  /**
   * Taken in initComponents before any process is killed, and compared with the reading after
   * completion.
   */
  private int startAvailableMemory;

  @Override
  protected void onDestroy() {
    if (boostDisposable != null && !boostDisposable.isDisposed()) {
      boostDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  protected void initComponents() {
    super.initComponents();
    // The starting memory is read before startBoost, so it reflects the state before any kills.
    startAvailableMemory = (int) MemoryUtils.getMemoryInfo(this).getAvailableMemory();
    activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    // The listeners are cleared so that the end of this animation triggers nothing. Progress is
    // driven only by the stream.
    animationView.removeAllAnimatorListeners();
    animationView.playAnimation();
    updateMemoryInfo();
    startBoost();
  }

  @Override
  protected boolean isHomeAsUpEnabled() {
    return true;
  }

  @Override
  protected boolean isToolbarEnabled() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_boos;
  }

  private void startBoost() {
    ActionLogger.log(ActionLogger.BOOST);
    // Listing and sleeping happen on the IO thread, while observeOn moves each emission, the view
    // updates and the kills to the main thread.
    Observable.create(this::emitInstalledApps)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<AppInfo>() {
      @Override
      public void onSubscribe(Disposable d) {
        boostDisposable = d;
      }

      @Override
      public void onNext(final AppInfo app) {
        // Example: on the third of 40 apps the views read "3" and " / 40".
        textViewTotal.setText(" / " + totalCount);
        textViewCleanCount.setText("" + (++cleanCount));
        // This call needs the KILL_BACKGROUND_PROCESSES permission, and without it the system
        // throws SecurityException.
        activityManager.killBackgroundProcesses(app.getPackageName());
        updateMemoryInfo();
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {
        Intent intent = new Intent(SecurityABoosJunktActivity.this, CompleteActivity.class);
        intent.putExtra(CompleteActivity.EXTRA_TYPE, CompleteActivity.TYPE_MAIN);
        int value = (int) MemoryUtils.getMemoryInfo(SecurityABoosJunktActivity.this).getAvailableMemory();
        // Example: 1,500,000,000 available at the start and 1,620,000,000 at the end gives
        // 120,000,000. Math.abs also turns a drop into a positive value.
        int result = Math.abs(startAvailableMemory - value);
        intent.putExtra(CompleteActivity.EXTRA_RESULT_VALUE, result);
        startActivity(intent);
        // The value is stored in epoch milliseconds.
        PreferenceHelper.getInstance().putLong("LAST_BOOST_TIME", System.currentTimeMillis());
        // Finishing removes this screen, so Back from CompleteActivity does not return to a
        // finished boost.
        finish();
      }
    });
  }

  /**
   * Spreads the apps over about 2 seconds: 40 apps gives 50 ms each. Integer division makes the
   * delay 0 with more than 2000 apps; with no app it completes at once.
   */
  private void emitInstalledApps(ObservableEmitter<AppInfo> emitter) throws Exception {
    List<AppInfo> apps = AppInfoHelper.getInstalledApps(this, false);
    totalCount = apps.size();
    int delay = 2000 / Math.max(1, apps.size());
    for (final AppInfo app : apps) {
      emitter.onNext(app);
      try {
        Thread.sleep(delay);
      } catch (InterruptedException e) {
        // Disposed when the screen closes: stop emitting.
        return;
      }
    }
    emitter.onComplete();
  }

  /**
   * Runs once at start and again after each kill. It shows used memory as the total minus the
   * available memory, together with the percentage.
   */
  private void updateMemoryInfo() {
    MemoryInfo memoryInfo = MemoryUtils.getMemoryInfo(SecurityABoosJunktActivity.this);
    long usedMemoryInBytes = memoryInfo.getTotalMemory() - memoryInfo.getAvailableMemory();
    // Multiplied in long before the int cast: 3 GB used of 4 GB gives 75; 0 when the total is unknown.
    int memoryPercent = memoryInfo.getTotalMemory() <= 0 ? 0 : (int) (usedMemoryInBytes * 100 / memoryInfo.getTotalMemory());
    textViewMemoryUsage.setText(String.format("%s / %s", MemoryUtils.formatSize(this, usedMemoryInBytes), MemoryUtils.formatSize(this, memoryInfo.getTotalMemory())));
    textViewMemoryPercent.setText(String.format("%d%%", (memoryPercent)));
  }
}
