/*
 * Shows the installed apps as a checkable list and keeps a database table of ignored packages in
 * step with the checks. initViews creates the empty appList, starts loadData and wraps the list in
 * the adapter with a progress view. loadData reads the ignore table on the IO scheduler, builds
 * the sorted, pre-checked app list from it and hands that to onDataLoaded on the main thread. A
 * checkbox tap updates the item, posts an IgnorePackage event on EventBus and inserts or deletes
 * the row through the database field, which only loadIgnoredPackages sets.
 */
package com.ralrobex.app.security.tool.clear_notify.activity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.clear_notify.adapter.NotificationIgnoreListAdapter;
import com.security.base.db.ignore_package.IgnorePackage;
import com.security.base.db.ignore_package.IgnorePackageDao;
import com.security.base.db.ignore_package.IgnorePackageDatabaseHolder;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CSecurityANIActivity extends ToolbarBaseActivity<IgnorePackageDao> {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    NotificationIgnoreListAdapter adapter;
    /**
     * The same list object the adapter was built with, so it is refilled in place with clear and
     * addAll rather than replaced.
     */
    List<AppInfo> appList;
    /**
     * Written on the IO thread by loadIgnoredPackages and read by loadInstalledApps in the next
     * step of the same chain.
     */
    List<IgnorePackage> ignoredPackages;


    private void loadData() {
        // The emitter sends a single 0 only as a trigger. map then does the real work on the same
        // IO thread, because subscribeOn places the whole upstream there, and observeOn moves the
        // result to the main thread.
        final Observable<Object> source = Observable.create(emitter -> loadIgnoredPackages(emitter))
                .subscribeOn(Schedulers.io())
                .map(ob -> loadInstalledApps(ob))
                .observeOn(AndroidSchedulers.mainThread());
        disposables.add(source.subscribe(ob -> onDataLoaded(ob)));
    }

    private void loadIgnoredPackages(ObservableEmitter emitter) throws Exception {
        // Stores the opened database in the shared field that addIgnore and removeIgnore use
        // later.
        database = IgnorePackageDatabaseHolder.getInstance().getDatabase(getApplicationContext());
        ignoredPackages = database.getDao().getAll();
        emitter.onNext(0);
        emitter.onComplete();
    }

    /**
     * Runs after loadIgnoredPackages in the same chain, so ignoredPackages is already filled.
     * Returns a new list; onDataLoaded puts it in appList, which the adapter holds.
     */
    private Object loadInstalledApps(Object placeholder) throws Exception {
        List<AppInfo> apps = AppInfoHelper.getInstalledApps(this, false);
        // Both names are upper-cased, so the order ignores case: "camera" sorts before "Maps"
        // because "CAMERA" is less than "MAPS".
        Collections.sort(apps, ((o1, o2) -> o1.getAppName().toUpperCase().compareTo(o2.getAppName().toUpperCase())));
        // Mark the apps that are already on the ignore list
        for (IgnorePackage ignoredPackage : ignoredPackages) {
            // The break stops at the first app whose package name matches. The work is the number
            // of ignored packages times the number of apps.
            for (AppInfo appInfo : apps) {
                if (ignoredPackage.getPackageName().equals(appInfo.getPackageName())) {
                    appInfo.setChecked(true);
                    break;
                }
            }
        }
        return apps;
    }

    /**
     * Fills appList on the main thread and replaces the empty view set in initViews once loading
     * has finished.
     */
    private void onDataLoaded(Object loaded) throws Exception {
        appList.clear();
        appList.addAll((List<AppInfo>) loaded);
        adapter.notifyDataSetChanged();
        adapter.setEmptyView(createEmptyView());
    }

    /**
     * view is the clicked child, cast to CheckBox. The box has already toggled, so isChecked gives
     * its new state, and position is used directly as an index into appList.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        boolean isChecked = ((CheckBox) view).isChecked();
        AppInfo appInfo = appList.get(position);
        appInfo.setChecked(isChecked);
        // The event carries the package name and the new state, and it is posted before the
        // database change is started.
        EventBus.getDefault().post(new IgnorePackage(appInfo.getPackageName(), isChecked));
        if (isChecked) {
            // The checked flag is already set above, so the list shows the tap whether or not the
            // database write succeeds.
            runInBackground(() -> addIgnore(appInfo));
        } else {
            runInBackground(() -> removeIgnore(appInfo));
        }

    }

    private void addIgnore(AppInfo appInfo) {
        try {
            // Any exception from the insert is only printed.
            database.getDao().insert(new IgnorePackage(appInfo.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeIgnore(AppInfo appInfo) {
        try {
            // The row is looked up by package name first, because delete takes the row object, not
            // the name.
            IgnorePackage ignorePackage = database.getDao().findByPackageName(appInfo.getPackageName());
            database.getDao().delete(ignorePackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_ignore_list;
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
    protected void initViews() {
        super.initViews();
        // The list exists before loadData, which fills it, and before the adapter, which wraps it.
        appList = new ArrayList<>();
        // loadData only subscribes here. The list is filled later by a post to the main thread,
        // which runs after this method, so the adapter below exists by then.
        loadData();
        adapter = new NotificationIgnoreListAdapter(this, R.layout.item_app_security_notification_ignore_list, appList);
        adapter.openLoadAnimation();
        // A count of 0 lets every row animate, and isFirstOnly(true) limits this to each row's
        // first appearance.
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.isFirstOnly(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.addHeaderView(createIgnoreListHeader());
        // The progress view shows until onDataLoaded swaps in the empty view.
        adapter.setEmptyView(createProgressView());
        adapter.setOnItemChildClickListener((ad, v, i) -> onItemChildClick(ad, v, i));
        recyclerView.setAdapter(adapter);
    }
    private View createIgnoreListHeader() {
        // Inflated with a null parent, so no parent layout params are applied to the header's
        // root.
        return LayoutInflater.from(this).inflate(R.layout.header_notification_ignore,null);
    }

}
