/*
 * Shows installed apps in a checkable list, and on the cool-down button stops the background
 * processes of the checked apps. Apps are loaded off the main thread, shuffled, and then copied
 * into the same list the adapter was built on. After that, every app starts checked. The header's
 * select-all box and each row's checkbox both write to AppInfo.isChecked, and updateSelectAllState
 * keeps the header in step. Confirming opens the cooling screen, records the time and closes this
 * one.
 */
package com.ralrobex.app.security.tool.hot_tools.cooler;

import app.ads.support.ActionLogger;
import app.ads.support.EventLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ads.support.PreferenceHelper;

import android.app.ActivityManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CSecurityAPUCActivity extends ToolbarBaseActivity {

    /**
     * These are the three results of getCheckState. updateSelectAllState maps them onto the single
     * header checkbox.
     */
    private static final int STATE_NONE_CHECKED = -1;
    private static final int STATE_PARTIAL = 0;
    private static final int STATE_ALL_CHECKED = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<AppInfo> appInfos;

    HeatingAppListAdapter adapter;

    private CheckBox selectAllCheckBox;

    /**
     * Only checked apps are acted on. If none are checked, the tap logs its events and does
     * nothing else, so the screen stays open.
     */
    @OnClick(R.id.bt_cooler)
    public void clickCooler() {
        ActionLogger.log(ActionLogger.CPU_COOLER_CLICK);
        EventLogger.logEvent(EventLogger.SCREEN_CPU_COOLER, EventLogger.ACTION_COOL_DOWN, EventLogger.KEY_DURATION, getElapsedMillis());

        List<AppInfo> infos = new ArrayList<>();
        for (AppInfo info : appInfos) {
            if (info.isChecked()) {
                infos.add(info);
            }
        }
        if (infos.size() > 0) {
            // The cooling screen starts before the processes are killed and before this activity
            // finishes.
            startActivity(new Intent(this, CSecurityAPUCCActivity.class));
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            for (AppInfo info : infos) {
                activityManager.killBackgroundProcesses(info.getPackageName());
            }
            // The time of the last cool-down is saved under LAST_CPU_COOLER_TIME, in milliseconds
            // since the epoch.
            PreferenceHelper.getInstance().putLong("LAST_CPU_COOLER_TIME", System.currentTimeMillis());
            finish();
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heating_app_list;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // The adapter keeps this list instance, so later loads must change it in place rather than
        // replace it.
        appInfos = new ArrayList<>();
        adapter = new HeatingAppListAdapter(this, R.layout.item_rv_heating_app_list, appInfos);
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.isFirstOnly(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.addHeaderView(createSelectAllHeaderView());
        // The progress view is the empty view, so it shows while appInfos is still empty during
        // loading.
        adapter.setEmptyView(createProgressView());
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        recyclerView.setAdapter(adapter);
        // Loading has to start after the adapter and header exist, because onLoaded calls
        // selectAll and updateSelectAllState, which use both.
        startLoading();
    }

    @Override
    public void onBackKeyPressed(long backTime) {
        super.onBackKeyPressed(backTime);
        EventLogger.logEvent(EventLogger.SCREEN_CPU_COOLER, EventLogger.ACTION_BACK, EventLogger.KEY_DURATION, backTime);
    }

    private View createSelectAllHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_rv_heating_app_list_header, null);
        selectAllCheckBox = view.findViewById(R.id.cb_select_all);
        selectAllCheckBox.setOnClickListener(this::onSelectAllClick);
        return view;
    }

    private void startLoading() {
        // The subscription is kept in the inherited disposable field.
        disposable = Observable.create(this::loadAppInfos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded);
    }

    /**
     * On an empty list checkedCount equals size (0 == 0), so the first branch wins and the result is
     * ALL_CHECKED, not NONE_CHECKED.
     */
    private int getCheckState() {
        int checkedCount = 0;
        int uncheckedCount = 0;
        for (AppInfo info : appInfos) {
            if (info.isChecked()) {
                checkedCount++;
            } else {
                uncheckedCount++;
            }
        }
        // For example, 3 apps with 2 checked gives checkedCount 2 and uncheckedCount 1. That
        // matches neither size of 3, so the result is PARTIAL.
        if (checkedCount == appInfos.size()) {
            return STATE_ALL_CHECKED;
        } else if (uncheckedCount == appInfos.size()) {
            return STATE_NONE_CHECKED;
        } else {
            return STATE_PARTIAL;
        }
    }

    private void onSelectAllClick(View view) {
        // The click has already toggled the box, so its new state decides whether every app is
        // checked or unchecked.
        if (selectAllCheckBox.isChecked()) {
            selectAll();
        } else {
            deselectAll();
        }
    }

    //耗时操作，加载用户已安装的应用
    private void loadAppInfos(ObservableEmitter<List<AppInfo>> emitter) throws Exception {
        // Runs on the IO scheduler and builds a new list. onLoaded puts it into the list the
        // adapter was built with, on the main thread, and selectAll shows the new rows. The
        // shuffle gives a different order on each load.
        List<AppInfo> infos = AppInfoHelper.getInstalledApps(this, false);
        Collections.shuffle(infos);
        emitter.onNext(infos);
        emitter.onComplete();
    }

    private void onLoaded(List<AppInfo> infos) throws Exception {
        appInfos.clear();
        appInfos.addAll(infos);
        //默认全选
        selectAll();
        // Right after selectAll this always gives the ALL_CHECKED state, so the header box shows
        // checked.
        updateSelectAllState();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's checkbox has already toggled itself, so its state is copied back into the
        // model.
        boolean checked = ((CheckBox) view).isChecked();
        appInfos.get(position).setChecked(checked);
        updateSelectAllState();
    }

    private void selectAll() {
        for (AppInfo info : appInfos) {
            info.setChecked(true);
        }
        // A single full refresh redraws every row's checkbox from the model.
        adapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        for (AppInfo info : appInfos) {
            info.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void updateSelectAllState() {
        // A partial selection shows the header unchecked, so clicking it next checks everything.
        switch (getCheckState()) {
            case STATE_NONE_CHECKED:
                selectAllCheckBox.setChecked(false);
                break;
            case STATE_ALL_CHECKED:
                selectAllCheckBox.setChecked(true);
                break;
            case STATE_PARTIAL:
                selectAllCheckBox.setChecked(false);
                break;
            default:
                break;
        }
    }
}
