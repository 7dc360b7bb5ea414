package com.ralrobex.applock;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.applock.advanced.SecurityASActivity;
import com.ralrobex.applock.base.AppLockBaseActivity;
import com.ralrobex.applock.db.package_locked.LockedPackage;
import com.ralrobex.applock.setting.SecurityALSActivity;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用锁程序列表页面
 */
public class SecurityAALActivity extends AppLockBaseActivity {


    @BindView(AppLockResources.IdRes.recycler_package_list)
    RecyclerView recyclerView;

    //表格数据集合
    List<AppInfo> apps;
    AppLockAppListAdapter adapter;
    List<LockedPackage> lockedPackages;

    //应用列表加载中提示View
    private View createLoadingView() {
        return LayoutInflater.from(this).inflate(AppLockResources.LayoutRes.layout_loading,null);
    }

    private void openAdvancedSettings(View view) {
        openActivity(SecurityASActivity.class);
    }
    //后台线程加载应用数据
    private void loadAppsInBackground(final ObservableEmitter<Object> emitter) throws Exception {
                // Built apart from the list the adapter shows; onAppsLoaded hands it over on the
                // main thread.
                List<AppInfo> loaded = AppInfoHelper.getAppInfos(this,false);
                // getLockedPackages blocks until the database is ready. Apps with no stored record
                // keep their default check state.
                lockedPackages = LockedPackageManager.getInstance(getApplication()).getLockedPackages();
                if(lockedPackages!=null&&lockedPackages.size()!=0){
                    for (AppInfo info : loaded){
                        for (LockedPackage lockedPackage : lockedPackages){
                            if(info.getPackageName().equals(lockedPackage.getPackageName())){
                                info.setChecked(lockedPackage.isLocked());
                            }
                        }
                    }
                }
                // Emits the loaded apps once, so onAppsLoaded runs once on the main thread.
                emitter.onNext(loaded);
                emitter.onComplete();
    }

    //应用加载完毕刷新列表，并启动加锁核心服务
    private void onAppsLoaded(Object result) throws Exception {
        // Refills the same list the adapter was built with, so the adapter sees the new rows
        // without being given a new list.
        apps.clear();
        apps.addAll((List<AppInfo>) result);
        adapter.notifyDataSetChanged();
        // The lock service is started only after the first load has finished.
        startService(new Intent(this,SecurityAALService.class));
    }

    //应用选中状态改变
    private void onAppItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // This view is the checkbox registered in the adapter, and it has already toggled when the
        // listener runs.
        boolean checked = ((CheckBox)view).isChecked();
        final AppInfo appInfo = apps.get(position);
        appInfo.setChecked(checked);
        // The database write runs off the main thread. Refreshing the in-memory list afterwards
        // lets the service's isLockedPackageName see the new state.
        runInBackground(() -> updateLockState(appInfo,checked));
    }

    private void updateLockState(AppInfo appInfo,boolean checked) {
        // setPackageLockState stores a record for a package that has none yet. Any exception is
        // printed and swallowed, and the checkbox keeps its new state even if the write failed.
        try {
            LockedPackageManager.getInstance(getApplication()).setPackageLockState(appInfo.getPackageName(), checked);
            LockedPackageManager.getInstance(getApplication()).refreshLockedPackages();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private View createAdvancedView() {
        View view = LayoutInflater.from(this).inflate(AppLockResources.LayoutRes.layout_applocker_advanced,null);
        view.setOnClickListener(v -> openAdvancedSettings(v));
        return view;
    }

    private View createHeaderView() {
        return LayoutInflater.from(this).inflate(AppLockResources.LayoutRes.header_app_lock_app_list,null);
    }

    private void loadApps() {
                // The Disposable is stored in the inherited field.
                disposable = Observable.create(emitter -> loadAppsInBackground(emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> onAppsLoaded(o));
    }

    @Override
    protected int getLayoutId() {
        return AppLockResources.LayoutRes.activity_app_lock;
    }

    @Override
    protected boolean enableToolbar() {
        return true;
    }

    @Override
    protected boolean enableBackNavigation() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppLockResources.MenuRes.menu_app_locker_settings,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After opening settings, the item still falls through to the superclass, which handles
        // back navigation.
        if(item.getItemId() == AppLockResources.IdRes.action_app_locker_settings){
            startActivity(new Intent(this,SecurityALSActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(AppLockResources.StringRes.applock_title);
        apps = new ArrayList<>();
        adapter = new AppLockAppListAdapter(AppLockResources.LayoutRes.item_app_lock_app_list,apps);

        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);

        // This later call picks the animation type, slide-in from the bottom.
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //设置为第一次进入的时候使用动画
        adapter.isFirstOnly(true);
        adapter.setOnItemChildClickListener((adapter,view,pos) -> onAppItemChildClick(adapter,view,pos));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createLoadingView());
        adapter.addHeaderView(createAdvancedView());
        adapter.addHeaderView(createHeaderView());
        // Loading starts last because onAppsLoaded notifies this adapter, so the adapter and its
        // listeners must already exist.
        loadApps();
    }
}
