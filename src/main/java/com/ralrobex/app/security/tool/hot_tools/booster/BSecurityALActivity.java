/*
 * Lists installed apps with checkboxes. The boost button kills the background processes of the
 * checked apps and opens BSecurityACActivity with their count. Apps are loaded and shuffled on an
 * io thread, then copied into appList on the main thread, where all of them start checked. appList
 * is the same instance the HeatingAppListAdapter displays, so every bulk change to checked flags
 * ends with notifyDataSetChanged. The header's select-all box and the per-item boxes are kept in
 * step through getCheckState.
 */
package com.ralrobex.app.security.tool.hot_tools.booster;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ads.support.PreferenceHelper;
import app.ads.support.ActionLogger;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.hot_tools.cooler.HeatingAppListAdapter;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BSecurityALActivity extends ToolbarBaseActivity {

    /**
     * Assigned when the header is created. initComponents adds the header before calling loadApps,
     * so this exists by the time onAppsLoaded calls updateSelectAllBox.
     */
    private CheckBox selectAllBox;

    private View createSelectAllHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.a_header_applist, null);
        selectAllBox = headerView.findViewById(R.id.box_select_all);
        selectAllBox.setOnClickListener((v) -> onSelectAllClicked(v));
        return headerView;
    }

    /**
     * The subscription is stored in the inherited disposable field; the lambda only hands the
     * emitter to queryInstalledApps.
     */
    private void loadApps() {
        Observable<List<AppInfo>> observableApps = Observable.create(emitter -> {
            queryInstalledApps(emitter);
        });
        disposable = observableApps.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result ->
                onAppsLoaded(result));

    }


    /**
     * Values returned by getCheckState: no items checked, some checked, or all checked.
     */
    private static final int STATE_NONE = -1;
    private static final int STATE_PARTIAL = 0;
    private static final int STATE_ALL = 1;

    /**
     * Counts checked and unchecked items. If all are checked it returns STATE_ALL, if none are
     * checked STATE_NONE, otherwise STATE_PARTIAL (for example, 3 of 5 checked). For an empty list
     * both counts equal size 0, so the first test matches and it returns STATE_ALL.
     */
    private int getCheckState() {
        int checkedCount = 0;
        int unCheckedCount = 0;

        for (AppInfo appInfo : appList) {
            if (appInfo.isChecked()) {
                checkedCount++;
            } else {
                unCheckedCount++;
            }
        }

        if (checkedCount == appList.size()) {
            return STATE_ALL;
        }

        if (unCheckedCount == appList.size()) {
            return STATE_NONE;
        }

        return STATE_PARTIAL;
    }

    private void onSelectAllClicked(View v) {

        // By the time the click listener runs, the box has already toggled, so its state is read
        // as the state the user wants.
        if (selectAllBox.isChecked()) {
            selectAll();
        } else {
            deselectAll();
        }
    }


    /**
     * Builds the apps into a new list off the main thread; onAppsLoaded refills appList in place on
     * the main thread rather than replacing it, because the adapter holds this same list instance.
     */
    private void queryInstalledApps(ObservableEmitter<List<AppInfo>> emitter) throws Exception {

        List<AppInfo> apps = AppInfoHelper.getInstalledApps(this, false);

        // Shuffling randomises the order on every load, so positions in the list are not stable
        // between visits.
        Collections.shuffle(apps);

        emitter.onNext(apps);
        emitter.onComplete();

    }

    /**
     * Runs on the main thread. selectAll redraws the list, and updateSelectAllBox then ticks the
     * header, because every item is checked (this also holds for an empty list).
     */
    private void onAppsLoaded(List<AppInfo> result) throws Exception {
        appList.clear();
        appList.addAll(result);
        textViewCount.setText("" + appList.size());
        selectAll();
        updateSelectAllBox();
    }

    private void onItemChecked(BaseQuickAdapter adapter, View view, int position) {
        // The clicked child is cast to CheckBox, so this handler expects only checkbox clicks.
        // position is used directly as an index into appList.
        boolean checked = ((CheckBox) view).isChecked();

        appList.get(position).setChecked(checked);
        updateSelectAllBox();
    }

    /**
     * Leaves the header box untouched; callers that need it in sync call updateSelectAllBox
     * themselves.
     */
    private void selectAll() {
        for (AppInfo appInfo : appList) {
            appInfo.setChecked(true);
        }
        adapter.notifyDataSetChanged();

    }

    private void deselectAll() {
        for (AppInfo appInfo : appList) {
            appInfo.setChecked(false);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * A partial selection unticks the header just as no selection does, so the box is ticked only
     * when every item is checked.
     */
    private void updateSelectAllBox() {
        switch (getCheckState()) {
            case STATE_ALL:
                selectAllBox.setChecked(true);
                break;
            case STATE_NONE:
                selectAllBox.setChecked(false);
                break;
            case STATE_PARTIAL:
                selectAllBox.setChecked(false);
                break;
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

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.text_view_count)
    TextView textViewCount;

    @Override
    protected int getLayoutId() {
        return R.layout.a_activity_applist;
    }

    /**
     * One list for the activity's whole life, shared with the adapter. It is refilled in place and
     * never reassigned after initComponents.
     */
    List<AppInfo> appList;
    HeatingAppListAdapter adapter;

    @Override
    protected void initComponents() {
        super.initComponents();

        appList = new ArrayList<>();
        adapter = new HeatingAppListAdapter(this, R.layout.a_item_app_info, appList);
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Items slide in from the bottom starting at the first position, and only on their first
        // appearance.
        adapter.isFirstOnly(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.addHeaderView(createSelectAllHeaderView());
        // The progress view is shown while appList is empty, that is, until the load delivers its
        // result.
        adapter.setEmptyView(createProgressView());
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, final int position) -> {
            onItemChecked(adapter, view, position);
        });
        recyclerView.setAdapter(adapter);

        // Loading starts last, because onAppsLoaded uses both the adapter and the header box.
        loadApps();
    }

    @OnClick(R.id.btn_boost)
    public void clickBoost() {
        ActionLogger.log(ActionLogger.CLICK_BOOST);
        List<AppInfo> appInfos = new ArrayList<>();

        for (AppInfo appInfo : appList) {
            if (appInfo.isChecked()) {
                appInfos.add(appInfo);
            }

        }

        if (appInfos.size() > 0) {
            Intent intent = new Intent(this, BSecurityACActivity.class);
            intent.putExtra(BSecurityACActivity.EXTRA_APP_COUNT, appInfos.size());
            startActivity(intent);


            PreferenceHelper.getInstance().putLong("LAST_ZEN_BOOSTER_TIME", System.currentTimeMillis());
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

            for (AppInfo info : appInfos) {
                activityManager.killBackgroundProcesses(info.getPackageName());
            }

            finish();

        }
    }


}
