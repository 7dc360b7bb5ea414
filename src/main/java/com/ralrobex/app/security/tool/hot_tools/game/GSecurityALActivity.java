/*
 * Shows the installed apps as a checkable list sorted by name and keeps the game boost table in
 * step with the checkboxes. loadData runs one Rx chain: on an io thread queryBoostList opens the
 * database and reads every stored package into cachedItems. refreshCheckedState then loads the
 * installed apps, sorts them and marks the stored ones, and onLoadComplete swaps them into items
 * on the main thread. Ticking a row inserts its package in the background, and unticking deletes
 * it. refreshCheckedState depends on queryBoostList having set database and cachedItems, which the
 * order of the chain ensures.
 */
package com.ralrobex.app.security.tool.hot_tools.game;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.common.CommonListBaseActivity;
import com.security.base.db.game_boost.GamePackage;
import com.security.base.db.game_boost.GamePackageDao;
import com.security.base.db.game_boost.GamePackageDatabaseManager;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

public class GSecurityALActivity extends CommonListBaseActivity<AppInfo, GamePackageDao> {

    /**
     * Rows read from the table by queryBoostList. They are read only by refreshCheckedState, later
     * in the same chain.
     */
    List<GamePackage> cachedItems;

    @Override
    protected int getHeaderLayoutId() {
        return 0;
    }

    @Override
    protected boolean useCachedItems() {
        return false;
    }

    private void loadInstalledApps() {
        // The emitted 0 only signals that cachedItems is filled; the map step ignores its value.
        // The subscription is kept in disposable.
        disposable = Observable.create(this::queryBoostList)
            .subscribeOn(Schedulers.io())
            .map(this::refreshCheckedState)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onLoadComplete);
    }

    private void addToBoostList(AppInfo appInfo) {
        try {
            // Any exception from the insert is printed and swallowed, so the checkbox stays ticked
            // even if no row was stored.
            database.getDao().insert(new GamePackage(appInfo.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void removeFromBoostList(AppInfo appInfo) {
        try {
            // If no row matches, item is null and item.getUid() throws; the catch below prints it
            // and nothing is deleted.
            GamePackage item = database.getDao().findByPackageName(appInfo.getPackageName());
            String message = "findByName: " + item.getUid() + ", " + item.getPackageName();
            database.getDao().delete(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void queryBoostList(ObservableEmitter<Integer> emitter) throws Exception {
        database = GamePackageDatabaseManager.getInstance().getDatabase(getApplicationContext());
        cachedItems = database.getDao().getAll();
        emitter.onNext(0);
        emitter.onComplete();
    }

    /**
     * Builds the rows off the main thread into a new list; onLoadComplete puts them into items on
     * the main thread, so the list on screen never changes under the RecyclerView.
     */
    private List<AppInfo> refreshCheckedState(Object object) throws Exception {
        List<AppInfo> apps = AppInfoHelper.getInstalledApps(this, false);

        // Names are compared in upper case so sorting ignores case: "apple" and "Banana" compare
        // as "APPLE" < "BANANA", so apple comes first, whereas a plain compare would put "Banana"
        // first.
        Collections.sort(apps, (o1, o2) -> o1.getAppName().toUpperCase().compareTo(o2.getAppName().toUpperCase()));
        // For each stored package, the first installed app with the same package name is marked.
        // Stored packages that are no longer installed mark nothing. The cost is stored ×
        // installed comparisons.
        for (GamePackage pi : cachedItems) {
            for (AppInfo ai : apps) {
                if (pi.getPackageName().equals(ai.getPackageName())) {
                    ai.setChecked(true);
                    break;
                }
            }
        }

        return apps;
    }

    private void onLoadComplete(List<AppInfo> apps) throws Exception {
        items.clear();
        items.addAll(apps);
        // The empty view is attached only once loading has finished, so the list is not shown as
        // empty while it loads.
        itemAdapter.setEmptyView(createEmptyView());
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        setBottomVisible(false);
    }

    @Override
    protected void onItemCheckedChanged(BaseQuickAdapter adapter, View view, int position, boolean checked) {
        super.onItemCheckedChanged(adapter, view, position, checked);

        // The row is taken to be the parent of the clicked checkbox. If txtAdded is not found
        // there, the label update is skipped.
        View itemView = (View) view.getParent();
        TextView txtAdded = itemView.findViewById(R.id.txtAdded);
        if (txtAdded != null) {
            if (checked) {
                txtAdded.setVisibility(View.VISIBLE);
            } else {
                txtAdded.setVisibility(View.GONE);
            }
        }

        // position is used directly as an index into items, the list filled by onLoadComplete.
        AppInfo appInfo = items.get(position);

        if (checked) {
            // The database write runs off the main thread. The lambda captures this row's AppInfo.
            runInBackground(() -> addToBoostList(appInfo));
        } else {
            runInBackground(() -> removeFromBoostList(appInfo));
        }
    }

    @Override
    protected void loadData() {
        loadInstalledApps();
    }

    @Override
    protected void bindItem(BaseViewHolder viewHolder, AppInfo item) {
        boolean checked = item.isChecked();

        // setGone(id, visible) shows the view when visible is true, so txtNotice is always hidden
        // and txtAdded shows only on ticked rows, matching onItemCheckedChanged.
        viewHolder.setText(R.id.txtName, item.getAppName())
            .setGone(R.id.txtNotice, false)
            .setChecked(R.id.checkBox, checked)
            .setText(R.id.txtAdded, R.string.added)
            .setImageDrawable(R.id.iconApp, item.getIcon())
            .setGone(R.id.txtAdded, checked);
    }
}
