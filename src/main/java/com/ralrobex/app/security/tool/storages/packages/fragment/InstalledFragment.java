/*
 * Shows installed apps in a list whose header row holds the app count and buttons to sort by name
 * or by size. The app list loads on an IO thread and is delivered to the main thread. There it
 * fills appInfos, the list shared with the adapter, and is sorted by size or by name according to
 * the SIZE_DEFAULT argument. On Android 8.0 and later, sizes are fetched and shown only with usage
 * access, which the size button can request through system settings, and that result returns in
 * onActivityResult. Checked apps are sent for uninstall, and those found gone when the uninstall
 * result arrives are removed from the list.
 */
package com.ralrobex.app.security.tool.storages.packages.fragment;

import app.ads.support.AccessChecks;
import app.ads.support.AppUsageTracker;
import app.ads.support.DialogHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.storages.packages.ManSecurityAAppsrActivity;
import com.ralrobex.app.security.tool.storages.packages.adapter.PackageListAdapter;
import com.security.base.BaseFragment;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstalledFragment extends BaseFragment {
    PackageListAdapter adapter;

    /**
     * The same list object the adapter displays; sorts and removals here show after
     * notifyDataSetChanged.
     */
    List<AppInfo> appInfos;

    /**
     * Holds the apps sent for uninstall in the last batch. The REQUEST_UNINSTALL result handler
     * checks them against what is still installed.
     */
    private List<AppInfo> uninstalledList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set in createHeaderView, so it stays null until onViewReady has built the header.
     */
    TextView countText;

    TextView sortByNameButton;
    TextView sortBySizeButton;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_installed;
    }

    /**
     * 创建带一个参数的实例
     */
    public static InstalledFragment newInstance(boolean sizeDefault) {
        InstalledFragment fragment = new InstalledFragment();
        //创建bundle对象，把要传入的参数放到bundle中
        Bundle bundle = new Bundle();
        // Uses the activity's extra key, so onAppsLoaded reads the same flag back from the
        // arguments.
        bundle.putBoolean(ManSecurityAAppsrActivity.EXTRA_SIZE_DEFAULT, sizeDefault);
        //fragment设置参数
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewReady(View source) {
        appInfos = new ArrayList<>();

        // The adapter shares appInfos; the loaded apps go into it on the main thread in
        // onAppsLoaded, which sorts and refreshes.
        adapter = new PackageListAdapter(R.layout.list_item_install, appInfos);
        // Sets the slide-in-from-bottom load animation; isFirstOnly(true) plays it only the first
        // time each row appears.
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.isFirstOnly(true);
        // Child clicks come from the checkbox registered in PackageListAdapter.convert.
        adapter.setOnItemChildClickListener((ada, child, position) -> onItemCheckChanged(ada, child, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        View headerView = createHeaderView();
        // The header is built before loading, so the count text and sort buttons exist when
        // onAppsLoaded uses them.
        adapter.addHeaderView(headerView);

        loadApps();

    }

    private void onItemCheckChanged(BaseQuickAdapter ada, View child, int position) {
        // Reads the checkbox state after the click and copies it to the app at that position.
        boolean checked = ((CheckBox) child).isChecked();
        appInfos.get(position).setChecked(checked);
    }

    private void loadApps() {
        // loadAppsInBackground runs on an IO thread and onAppsLoaded on the main thread, so
        // appInfos is changed only on the main thread.
        disposable = Observable.create(this::loadAppsInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAppsLoaded);
    }

    private void showUsageAccessDialog() {
        DialogHelper.showDialog(requireContext(), getString(R.string.sort_by_size_hint), null, (d, w) -> onUsageAccessConfirmed(d, w));
    }

    private void onUsageAccessConfirmed(DialogInterface dialogInterface, int i) {
        // 2222 is the request code that onActivityResult matches to recheck usage access on
        // return.
        startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 2222);
        AppUsageTracker.watchUsageAccess(requireContext());
    }

    /**
     * Fills in each AppInfo's size through AppInfoHelper.loadAppSize; callers check for Android
     * 8.0 or later before calling.
     */
    @RequiresApi(api = 26)
    private void fetchAppSizes() {
        for (AppInfo info : appInfos) {
            AppInfoHelper.loadAppSize(requireContext(), info);
        }
    }

    private void onSortByNameClick(View v) {
        sortByName();
    }

    private void onSortBySizeClick(View v) {
        // From Android 8.0, sizes need usage access, so without it the user is asked instead of
        // the list being sorted; earlier versions show sizes and sort right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (AccessChecks.hasUsageAccess(requireContext())) {
                sortBySize();
            } else {
                showUsageAccessDialog();
            }
        } else {
            adapter.setShowSize(true);
            sortBySize();
        }
    }

    private View createHeaderView() {
        // Inflated with no parent because the adapter attaches it as a header view.
        View headerView = LayoutInflater.from(requireContext()).inflate(R.layout.list_header_install, null);
        countText = headerView.findViewById(R.id.app_count_text);
        sortByNameButton = headerView.findViewById(R.id.sort_name_button);
        sortByNameButton.setOnClickListener(this::onSortByNameClick);
        sortBySizeButton = headerView.findViewById(R.id.sort_size_button);
        sortBySizeButton.setOnClickListener(this::onSortBySizeClick);
        return headerView;
    }

    private void sortBySize() {
        // An empty list is left untouched, and the sort buttons keep their current look.
        if (appInfos.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A zero size on the first app is taken to mean sizes are not fetched yet, so
                // every size is loaded before sorting.
                if (appInfos.get(0).getAppSize() == 0) {
                    fetchAppSizes();
                }
            }
            adapter.setShowSize(true);
            // Largest first, because the comparator compares o2 with o1: for sizes 10 and 30 it
            // returns a positive value for (10, 30), which puts 30 ahead.
            Collections.sort(appInfos, (o1, o2) -> {
                long thisValue = o1.getAppSize();
                long thatValue = o2.getAppSize();
                return Long.compare(thatValue, thisValue);
            });
            adapter.notifyDataSetChanged();
            updateSortButtons(false);
        }
    }

    private void sortByName() {
        Collections.sort(appInfos, (o1, o2) -> {
            String thisValue = o1.getAppName();
            String thatValue = o2.getAppName();
            // Case-insensitive, because both names are upper-cased: apple and Banana compare as
            // APPLE and BANANA, so apple comes first.
            return thisValue.toUpperCase().compareTo(thatValue.toUpperCase());
        });
        adapter.notifyDataSetChanged();
        updateSortButtons(true);
    }

    /**
     * When byName is true the name button is highlighted, and when it is false the size button is.
     */
    private void updateSortButtons(boolean byName) {
        if (byName) {
            sortByNameButton.setBackgroundResource(R.drawable.ic_tab_selected);
            sortBySizeButton.setBackgroundResource(R.drawable.ic_tab_normal);
        } else {
            sortByNameButton.setBackgroundResource(R.drawable.ic_tab_normal);
            sortBySizeButton.setBackgroundResource(R.drawable.ic_tab_selected);
        }
    }

    private void updateCountText() {
        // Fills the format string with the current number of apps, so it also reflects removals
        // after an uninstall.
        countText.setText(getString(R.string.install_applications_hint, appInfos.size()));
    }

    private void loadAppsInBackground(ObservableEmitter<List<AppInfo>> emitter) throws Exception {
        List<AppInfo> appInfoList = AppInfoHelper.getInstalledApps(requireContext(), false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later, sizes show only with usage access; earlier versions always
            // show them. The flag is set before delivery, so the first bind already uses it.
            adapter.setShowSize(AccessChecks.hasUsageAccess(requireContext()));
        } else {
            adapter.setShowSize(true);
        }

        // Emits once and completes; onAppsLoaded receives the list on the main thread.
        emitter.onNext(appInfoList);
        emitter.onComplete();
    }

    private void onAppsLoaded(List<AppInfo> loaded) throws Exception {
        // Cleared and refilled rather than replaced, because the adapter keeps this list object.
        appInfos.clear();
        appInfos.addAll(loaded);

        Bundle args = getArguments();
        // true sorts by size first; false or a missing key sorts by name.
        boolean sort = args.getBoolean(ManSecurityAAppsrActivity.EXTRA_SIZE_DEFAULT, false);

        if (sort) {
            sortBySize();
        } else {
            sortByName();
        }

        updateCountText();
    }

    @OnClick(R.id.key_uninstall)
    public void uninstall() {
        // Only the latest batch is tracked, so an earlier one is forgotten here.
        uninstalledList.clear();

        for (AppInfo info : appInfos) {
            if (info.isChecked()) {
                // An uninstall is requested for each checked app, one after another, with this
                // fragment receiving the results.
                uninstalledList.add(info);
                // uninstalledList keeps these apps so the REQUEST_UNINSTALL result handler can drop
                // the ones actually removed.
                AppInfoHelper.uninstallApp(this, info.getPackageName());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back from the usage access settings: if access was granted, sizes are fetched and the
        // list is resorted by size; if not, a toast reports the failure.
        if (requestCode == 2222) {
            if (AccessChecks.hasUsageAccess(requireContext())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    fetchAppSizes();
                    adapter.setShowSize(true);
                    sortBySize();
                    adapter.setShowSize(true);
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.grant_permission_failed), Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == AppInfoHelper.REQUEST_UNINSTALL) {
            // Apps that are still installed, as when the user cancels, stay in the list.
            for (AppInfo info : uninstalledList) {
                if (!AppInfoHelper.isAppInstalled(requireContext(), info.getPackageName())) {
                    // Removes the entry that equals this AppInfo; the objects in uninstalledList
                    // were taken from appInfos itself.
                    appInfos.remove(info);
                    adapter.notifyDataSetChanged();
                    updateCountText();
                }
            }
        }
    }

}
