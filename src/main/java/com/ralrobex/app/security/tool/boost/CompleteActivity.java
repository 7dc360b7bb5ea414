/*
 * Shows the result of a finished tool run and then offers links to the other tools. The int "type"
 * extra decides how the result value is read and shown. It also decides which rows the list gets.
 * initComponents fills the result text and builds the fade animator, then posts
 * startResultAnimation so the card's slide is sized after layout. When the slide ends, the
 * listener builds the guide list and, on Android 8.0+, may request a pinned boost shortcut before
 * calling onReady. onReady is also reached through CompleteActivityCallback when a full-screen ad
 * loads. A tap on a row is dispatched on the row's icon resource. The app-lock path waits for
 * usage access, going through a dialog, the settings screen and request code 2222, and the
 * manage-apps path waits for storage permission.
 */
package com.ralrobex.app.security.tool.boost;

import app.ads.support.AppUsageTracker;
import app.ads.support.DeviceUtils;
import app.ads.support.DialogHelper;
import app.ads.support.MemoryUtils;
import app.ads.support.AccessChecks;
import app.ads.support.PermissionHelper;
import app.ads.support.PreferenceHelper;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.base.ZenAdBaseActivity;
import com.ralrobex.app.security.tool.boost.shortcut.BoorSecurityAtcutActivity;
import com.ralrobex.app.security.tool.boost.shortcut.BoostShortcutReceiver;
import com.ralrobex.app.security.tool.clean.adapter.expandable.SecurityAQuickCEActivity;
import com.ralrobex.app.security.tool.clear_notify.activity.CSecurityANPActivity;
import com.ralrobex.app.security.tool.clear_notify.activity.ClearSecurityANotActivity;
import com.ralrobex.app.security.tool.home.GuideItem;
import com.ralrobex.app.security.tool.home.HomeGuideAdapter;
import com.ralrobex.app.security.tool.hot_tools.battery.BatsSecurityAcanActivity;
import com.ralrobex.app.security.tool.hot_tools.cooler.CSecurityAPUCActivity;
import com.ralrobex.app.security.tool.hot_tools.game.SecurityAGBActivity;
import com.ralrobex.app.security.tool.storages.big_files.BSecurityAFActivity;
import com.ralrobex.app.security.tool.storages.duplicate_photo.DSecurityAPActivity;
import com.ralrobex.app.security.tool.storages.packages.ManSecurityAAppsrActivity;
import com.ralrobex.applock.SecurityAALService;
import com.ralrobex.applock.lock.SecurityACGActivity;
import com.ralrobex.applock.lock.SecurityAUSActivity;

import java.util.ArrayList;
import java.util.List;

public class CompleteActivity extends ToolbarBaseActivity {

  /**
   * Both initComponents and setupItems read this key with the same TYPE_MAIN default, so the text
   * and the list always follow one type. A value outside the three constants leaves the result
   * text as the layout set it and gives an empty list.
   */
  public static final String EXTRA_TYPE = "type";

  /**
   * The same key carries an int for TYPE_MAIN and TYPE_ITEM and a String for TYPE_OTHER, so the
   * sender must store the kind that the chosen type reads.
   */
  public static final String EXTRA_RESULT_VALUE = "result_value";

  public static final int TYPE_MAIN = 0;

  public static final int TYPE_ITEM = 1;

  public static final int TYPE_OTHER = 2;

  /**
   * Set only for TYPE_MAIN and TYPE_ITEM. For TYPE_MAIN it is passed to MemoryUtils.formatSize,
   * and SecurityABoosJunktActivity fills it with the change in available memory.
   */
  int resultValue;

  /**
   * Set only for TYPE_OTHER. It is null when the extra is absent.
   */
  String resultText;

  @BindView(R.id.lottieAnimationView)
  LottieAnimationView lottieAnimationView;

  /**
   * The same card is faded in by alphaAnimator and moved up by translationAnimator.
   */
  @BindView(R.id.card)
  View viewResult;

  @BindView(R.id.textViewResult)
  TextView textViewResult;

  @BindView(R.id.adHolder)
  ViewGroup adHolder;

  @BindView(R.id.recyclerView)

  RecyclerView recyclerView;

  /**
   * adapter and items stay null until the slide has ended. The adapter is given this very list, so
   * a click position indexes the row that was tapped.
   */
  HomeGuideAdapter adapter;

  List<GuideItem> items;

  PermissionHelper permissionHelper;

  /**
   * alphaAnimator is built in initComponents, while translationAnimator is built only when
   * startResultAnimation runs after layout.
   */
  ObjectAnimator alphaAnimator;
  ObjectAnimator translationAnimator;
  private boolean animationEnded = false;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 2222 is the request code used by openUsageAccessSettings. The code ignores resultCode and
    // checks access again, because only the fresh check shows whether the user granted it in
    // settings.
    if (requestCode == 2222) {
      if (AccessChecks.hasUsageAccess(this)) {
        openAppLockScreen();
      } else {
        Toast.makeText(this, getString(R.string.toast_usage_access_permission_not_granted), Toast.LENGTH_SHORT)
            .show();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lottieAnimationView != null) {
      lottieAnimationView.cancelAnimation();
    }
    // The slide's end listener is removed first: a cancel would still run it on this closed screen.
    if (translationAnimator != null) {
      translationAnimator.removeAllListeners();
      translationAnimator.cancel();
    }
    alphaAnimator.cancel();
  }

  @Override
  protected void initComponents() {
    super.initComponents();
    loadFullScreenAd("YOUR_FULL_SCREEN_AD_ID");
    loadBannerAd(adHolder, "YOUR_BANNER_AD_ID");
    permissionHelper = new PermissionHelper(this);

    // A missing TYPE_MAIN result falls back to 234, and a missing TYPE_ITEM result falls back to
    // 0.
    switch (getIntent().getIntExtra(EXTRA_TYPE, TYPE_MAIN)) {
      case TYPE_MAIN: {
        resultValue = getIntent().getIntExtra(EXTRA_RESULT_VALUE, 234);
        textViewResult.setText(getString(R.string.formatted_dynamic_result_memory_cleaned, MemoryUtils.formatSize(this, resultValue)));
        break;
      }
      case TYPE_ITEM: {
        resultValue = getIntent().getIntExtra(EXTRA_RESULT_VALUE, 0);
        textViewResult.setText(getString(R.string.scanned_duplicate_files, resultValue));
        break;
      }
      case TYPE_OTHER: {
        resultText = getIntent().getStringExtra(EXTRA_RESULT_VALUE);
        textViewResult.setText(getString(R.string.formatted_battery_usage_0, resultText));
        break;
      }
    }

    // INVISIBLE, unlike GONE, keeps the animation's space in the layout, so hiding it does not
    // move the card.
    lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        lottieAnimationView.setVisibility(View.INVISIBLE);
      }
    });

    // The fade runs for 1533 ms after an 835 ms delay. It is only started, together with the
    // slide, in startResultAnimation.
    alphaAnimator = ObjectAnimator.ofFloat(viewResult, "alpha", 0f, 1f);
    alphaAnimator
        .setDuration(1533)
        .setStartDelay(835);
    // The post runs after the first layout pass, once the measured heights that
    // startResultAnimation reads are set.
    viewResult.post(() -> startResultAnimation(2));
  }

  @Override
  public ZenAdBaseActivity.FullScreenAdListener createFullScreenAdListener() {
    // The returned listener calls onReady when an ad loads, so onReady can run both from here and
    // from the end of the slide.
    return new CompleteActivityCallback(this);
  }

  /**
   * delay is added to the 733 ms start delay. It is called with 2, so the slide waits 735 ms.
   */
  private void startResultAnimation(int delay) {
    // The posted runnable can run after unbind has set the bound fields to null.
    if (viewResult == null) {
      return;
    }

    float dp100 = DeviceUtils.dpToPx(this, 100f);
    // Example: with a 1800 px parent, a 600 px card and 100 dp equal to 300 px, heightTop is 900.
    // A card that starts at the bottom of its parent would then end with its top 300 px below the
    // parent's top.
    float heightTop = ((View) viewResult.getParent()).getMeasuredHeight() - viewResult.getMeasuredHeight() - dp100;
    translationAnimator = ObjectAnimator.ofFloat(viewResult, "translationY", 0, -heightTop);
    translationAnimator
        .setDuration(1000)
        .setStartDelay(733 + delay);
    translationAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      // Android also calls this after a cancel, so the list, the shortcut request and onReady
      // still happen if the slide is cancelled, except by onDestroy, which removes this listener.
      @Override
      public void onAnimationEnd(Animator animation) {
        animationEnded = true;
        setupItems();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          addPinnedShortcut();
        }
        onReady();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });

    // Both animators start at once. The slide ends at 1735 ms, while the fade runs until 2368 ms,
    // so the list appears before the card is fully opaque.
    alphaAnimator.start();
    translationAnimator.start();
  }

  /**
   * The request is made only if the launcher supports pinning and no pinned shortcut with the id
   * "boost_shortcut" is found, so after the user pins it once, later visits do not ask again.
   */
  @RequiresApi(api = Build.VERSION_CODES.O)
  private void addPinnedShortcut() {
    // 8.0以上才有此功能
    ShortcutManager shortcutManager = (ShortcutManager) getSystemService(SHORTCUT_SERVICE);

    //判断当前Launcher是否支持请求的固定快捷方式
    if (shortcutManager.isRequestPinShortcutSupported()) {

      // getPinnedShortcuts lists only this app's pinned shortcuts, so the id check cannot match
      // another app's shortcut.
      List<ShortcutInfo> pinnedList = shortcutManager.getPinnedShortcuts();
      // 判断快捷方式是否已存在, 如果存在则不显示本次快捷方式
      boolean isPin = false;
      if (pinnedList.size() > 0) {
        for (ShortcutInfo s : pinnedList) {
          if ("boost_shortcut".equals(s.getId())) {
            isPin = true;
            break;
          }
        }
      }

      if (!isPin) {
        final String shortcutID = "boost_shortcut";
        Intent intent = new Intent(this, BoorSecurityAtcutActivity.class);
        // A shortcut intent must have an action, and ShortcutInfo.Builder rejects one without it.
        intent.setAction(Intent.ACTION_VIEW);

        Icon icon = Icon.createWithResource(this, R.mipmap.icon_boost);

        Intent broadcastIntent = new Intent(this, BoostShortcutReceiver.class);
        // The system sends this broadcast to BoostShortcutReceiver only after the shortcut is
        // pinned. FLAG_UPDATE_CURRENT reuses the request code 0 entry.
        PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(this, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(this, shortcutID)
            .setIcon(icon)
            .setShortLabel("Boost")
            .setIntent(intent)
            .build();
        // The launcher shows its own confirmation, so the result arrives later through the
        // callback intent and not from this call.
        shortcutManager.requestPinShortcut(shortcutInfo, shortcutCallbackIntent.getIntentSender());
      }
    }
  }

  private void openManageAppsScreen() {
    openActivity(ManSecurityAAppsrActivity.class);
  }

  /**
   * The parameters match a dialog click listener, so clickAppLock can pass it as a lambda. The
   * result of the settings screen comes back to onActivityResult under 2222.
   */
  private void openUsageAccessSettings(DialogInterface dialog, int which) {
    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    startActivityForResult(intent, 2222);
    // The application context is passed because it outlives this activity.
    AppUsageTracker.watchUsageAccess(getApplicationContext());
  }

  /**
   * When "app_lock_state" is true, SecurityAALService is started in the foreground. ContextCompat
   * uses startForegroundService on Android 8.0+ and startService below it. The "is_lock"
   * preference, which defaults to true, then chooses SecurityACGActivity with TYPE 0, or else
   * SecurityAUSActivity with this app's package and a lock_from tag.
   */
  private void openAppLockScreen() {
    // start lock service
    boolean isLockServiceOn = PreferenceHelper
        .getInstance()
        .getBoolean("app_lock_state", false);
    if (isLockServiceOn) {
      Intent startService = new Intent(this, SecurityAALService.class);
      ContextCompat.startForegroundService(this, startService);
    }

    boolean isLockedBefore = PreferenceHelper
        .getInstance()
        .getBoolean("is_lock", true);

    if (isLockedBefore) {
      Intent intent = new Intent(this, SecurityACGActivity.class);
      intent.putExtra("TYPE", 0);
      startActivity(intent);
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    } else {
      Intent intent = new Intent(this, SecurityAUSActivity.class);
      intent.putExtra("lock_package_name", "com.ralrobex.app.security.tool");
      intent.putExtra("lock_from", "lock_from_lock_main_activity");
      startActivity(intent);
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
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
    // This layout must hold all five ids that CompleteActivity_ViewBinding looks up, or binding
    // throws.
    return R.layout.activity_complete;
  }

  /**
   * Each type yields ten rows: nine features and an empty GuideItem at index 1. TYPE_MAIN leaves
   * out junk, TYPE_ITEM leaves out itemPrivate and TYPE_OTHER leaves out itemNotifications. Clicks
   * dispatch on the icon, not on the variable name, so itemAppLock (icon_home_big_files) opens
   * BSecurityAFActivity while itemUninstall (icon_home_applock) runs clickAppLock.
   */
  private void setupItems() {
    items = new ArrayList<>();
    GuideItem itemJunk = new GuideItem(-1285577, R.mipmap.icon_home_junk, getString(R.string.remove_your_junk), getString(R.string.free_up_space_for_your_iphone), getString(R.string.junk_fpid));
    GuideItem itemBattery = new GuideItem(-12479352, R.mipmap.icon_home_battery, getString(R.string.optimize_your_battery), getString(R.string.you_can_run_from_the_optimizer_screen), getString(R.string.battery_fpid));
    GuideItem itemBoost = new GuideItem(-943048, R.mipmap.icon_home_up, getString(R.string.boost_your_speed), getString(R.string.you_can_run_from_the_cooler_screen), getString(R.string.boost_fpid));
    GuideItem itemNotifications = new GuideItem(-12756226, R.mipmap.icon_home_cpu_down, getString(R.string.suspend_unused_apps), getString(R.string.you_can_suspend_all_available_apps_in_ios_settings), getString(R.string.clear_notifications_fpid));
    GuideItem itemPrivate = new GuideItem(-12561489, R.mipmap.icon_home_notifications, getString(R.string.secure_your_private_info), getString(R.string.clean_history_from_ios_settings), getString(R.string.clean_history));
    GuideItem itemAppLock = new GuideItem(-10468944, R.mipmap.icon_home_big_files, getString(R.string.lokk_your_apps_to_secure), getString(R.string.you_can_do_this_from_the_ios_settings), getString(R.string.apps_locker_fpid));
    GuideItem itemUninstall = new GuideItem(-7391574, R.mipmap.icon_home_applock, getString(R.string.uninstall_your_app), getString(R.string.you_can_do_from_settings), getString(R.string.uninstall_your_app_fpid));
    GuideItem itemLargeFile = new GuideItem(-9982885, R.mipmap.icon_home_manage, getString(R.string.clean_up_your_storage), getString(R.string.you_can_do_from_mange_storage_of_settings), getString(R.string.files_479315495));
    GuideItem itemCooling = new GuideItem(-13025211, R.mipmap.icon_home_cpu,  getString(R.string.cool_down_your_iphone), getString(R.string.your_will_cool_your_device_within_a_few_minutes), getString(R.string.cooler_974414349));
    GuideItem itemPhoto = new GuideItem(-834506, R.mipmap.icon_home_photo_clean,  getString(R.string.identical_and_similar_photos_clean), getString(R.string.similar_photo_description), getString(R.string.element_duplicates));

    final int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_MAIN);
    switch (type) {
      case TYPE_MAIN: {
        items.add(itemBattery);
        // add ad
        items.add(new GuideItem());
        items.add(itemBoost);
        items.add(itemNotifications);
        items.add(itemPrivate);
        items.add(itemAppLock);
        items.add(itemUninstall);
        items.add(itemLargeFile);
        items.add(itemCooling);
        items.add(itemPhoto);
        break;
      }
      case TYPE_ITEM: {
        items.add(itemJunk);
        // add ad
        items.add(new GuideItem());
        items.add(itemBattery);
        items.add(itemBoost);
        items.add(itemNotifications);
        items.add(itemAppLock);
        items.add(itemUninstall);
        items.add(itemLargeFile);
        items.add(itemCooling);
        items.add(itemPhoto);
        break;
      }
      case TYPE_OTHER: {
        items.add(itemJunk);
        // add ad
        items.add(new GuideItem());
        items.add(itemBattery);
        items.add(itemBoost);
        items.add(itemPrivate);
        items.add(itemAppLock);
        items.add(itemUninstall);
        items.add(itemLargeFile);
        items.add(itemCooling);
        items.add(itemPhoto);
        break;
      }
    }

    // adContainer comes from the base class, and the list passed here is the same instance that
    // onItemClick indexes.
    adapter = new HomeGuideAdapter(R.layout.item_home_guide, items, adContainer);
    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    // The later openLoadAnimation(SLIDEIN_BOTTOM) call decides the animation, and isFirstOnly(true)
    // stops it replaying when rows are rebound.
    adapter.openLoadAnimation();
    // A count of 0 lets every row, the first one included, play the load animation.
    adapter.setNotDoAnimationCount(0);
    adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
    adapter.isFirstOnly(true);

    // The bound fields are null once unbind has run, and this method runs from an animator
    // callback.
    if (recyclerView != null) {
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      recyclerView.setVisibility(View.VISIBLE);
      recyclerView.setAdapter(adapter);
    }
  }

  /**
   * Dispatch uses the row's icon resource. Each of the ten icons that setupItems uses has a case,
   * and a row whose icon matches no case does nothing. The notifications icon opens
   * ClearSecurityANotActivity when notification access is held and CSecurityANPActivity when it is
   * not.
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    GuideItem item = items.get(position);
    switch (item.getImageResId()) {
      case R.mipmap.icon_home_junk: {
        openActivity(SecurityABoosJunktActivity.class);
        break;
      }
      case R.mipmap.icon_home_big_files: {
        openActivity(BSecurityAFActivity.class);
        break;
      }
      case R.mipmap.icon_home_photo_clean: {
        openActivity(DSecurityAPActivity.class);
        break;
      }
      case R.mipmap.icon_home_manage: {
        clickManageApps();
        break;
      }
      case R.mipmap.icon_home_battery: {
        openActivity(BatsSecurityAcanActivity.class);
        break;
      }
      case R.mipmap.icon_home_cpu: {
        openActivity(SecurityAGBActivity.class);
        break;
      }
      case R.mipmap.icon_home_cpu_down: {
        openActivity(SecurityAQuickCEActivity.class);
        break;
      }
      case R.mipmap.icon_home_applock: {
        clickAppLock();
        break;
      }
      case R.mipmap.icon_home_notifications: {
        if (AccessChecks.hasNotificationAccess(this)) openActivity(ClearSecurityANotActivity.class);
        else openActivity(CSecurityANPActivity.class);
        break;
      }
      case R.mipmap.icon_home_up: {
        openActivity(CSecurityAPUCActivity.class);
        break;
      }
    }
  }

  /**
   * Without usage access the dialog's listener sends the user to settings. When the user returns,
   * onActivityResult checks again and opens the lock screen only if access is now granted.
   */
  public void clickAppLock() {
    if (AccessChecks.hasUsageAccess(this)) {
      openAppLockScreen();
    } else {
      // usage access permission not granted, show a dialog
      DialogHelper.showDialog(CompleteActivity.this,
          getString(R.string.message_app_lock_need_usage_permission),
          null,
          (dialog, which) -> openUsageAccessSettings(dialog, which));
    }
  }

  /**
   * The subscription is stored in the base class's disposables. The answer reaches
   * onStoragePermissionResult on whatever thread the helper emits on.
   */
  public void clickManageApps() {
    disposables.add(permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(this::onStoragePermissionResult));
  }

  /**
   * throws Exception matches RxJava 2's Consumer.accept, so this method can be passed as a method
   * reference.
   */
  private void onStoragePermissionResult(Boolean granted) throws Exception {
    if (granted) {
      openManageAppsScreen();
    } else {
      Toast.makeText(this, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
    }
  }
}
