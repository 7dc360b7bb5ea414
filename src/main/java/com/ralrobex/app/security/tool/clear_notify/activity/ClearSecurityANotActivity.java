/*
 * Lists hidden notifications from a database, lets the user check them and deletes the checked
 * ones. initViews creates the notifications list, starts loadData, builds the adapter with a
 * header that holds a count text and a select-all box, and registers on EventBus. loadData reads
 * the rows on the IO scheduler, and onDataLoaded fills the list on the main thread, checks every
 * item and syncs the header. Each HiddenNotification posted on EventBus goes to the top of the
 * list. The clear button removes the checked items, republishes the rest and deletes their rows on
 * a separate thread.
 */
package com.ralrobex.app.security.tool.clear_notify.activity;

import app.ads.support.ActionLogger;
import app.ads.support.EventLogger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.ralrobex.app.security.tool.boost.CompleteActivity;
import com.ralrobex.app.security.tool.clear_notify.ClearNotifyHelper;
import com.ralrobex.app.security.tool.clear_notify.adapter.NotificationListAdapter;
import com.security.base.db.hidden_notifications.HiddenNotification;
import com.security.base.db.hidden_notifications.HiddenNotificationDao;
import com.security.base.db.hidden_notifications.HiddenNotificationDatabaseManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClearSecurityANotActivity extends ToolbarBaseActivity<HiddenNotificationDao> {

    @BindView(R.id.recycler_notifications)
    RecyclerView recyclerView;
    NotificationListAdapter adapter;
    /**
     * The one list the adapter holds. Items are added and removed in place, and each structural
     * change is followed by notifyDataSetChanged.
     */
    List<HiddenNotification> notifications;
    RelativeLayout contentLayout;
    /**
     * countText and selectAllBox live in the header and stay null until createNotificationsHeader
     * runs from initViews.
     */
    private TextView countText;
    private CheckBox selectAllBox;

    // Selection state of the notification list
    private static final int STATE_ALL_SELECTED = 1;
    private static final int STATE_PARTIAL = 0;
    private static final int STATE_NONE_SELECTED = -1;

    /**
     * Inflates the header and keeps its count text and select-all box in fields, for the update
     * methods to use.
     */
    private View createNotificationsHeader() {
        final View headerView = LayoutInflater.from(this).inflate(R.layout.header_hidden_notifications, null);
        countText = headerView.findViewById(R.id.textView);
        selectAllBox = headerView.findViewById(R.id.checkbox_notification);
        selectAllBox.setOnClickListener(v -> onSelectAllClicked(v));
        return headerView;
    }

    /**
     * Loads rows on the IO scheduler and handles them on the main thread. The subscription is kept
     * in disposables, so it ends with the screen.
     */
    private void loadData() {
        final Observable<Object> source = Observable.create(emitter -> loadNotifications(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        disposables.add(source.subscribe(ob -> onDataLoaded(ob)));
    }

    /**
     * Counts checked and unchecked items: 3 of 3 checked gives 1, 0 of 3 gives -1 and 1 of 3 gives
     * 0. For an empty list both counts equal the size 0, so the first test wins and it returns
     * STATE_ALL_SELECTED.
     */
    private int computeSelectionState() {
        int selectedCount = 0;
        int unselectedCount = 0;
        for (HiddenNotification notification : notifications) {
            if (notification.isChecked()) {
                selectedCount++;
            } else {
                unselectedCount++;
            }
        }
        if (selectedCount == notifications.size()) {
            return STATE_ALL_SELECTED;
        }
        if (unselectedCount == notifications.size()) {
            return STATE_NONE_SELECTED;
        }
        return STATE_PARTIAL;
    }

    /**
     * Runs on the thread that clickClear starts. The list is a new one built there, so later edits
     * to notifications do not change what gets deleted.
     */
    private void deleteNotifications(List selectedNotifications) {
        for (final HiddenNotification notification : (List<HiddenNotification>) selectedNotifications) {
            // One delete call per row, using the database field that loadNotifications set.
            database.getDao().delete(notification);
        }
    }

    private void onSelectAllClicked(View v) {
        // The box has already toggled when the click arrives, so its new state picks the action.
        if (selectAllBox.isChecked()) {
            selectAll();
        } else {
            deselectAll();
        }
    }

    /**
     * Emits the rows as a new list, which onDataLoaded puts in the list the adapter shows, and
     * keeps the opened database in the shared field for the later deletes.
     */
    private void loadNotifications(ObservableEmitter emitter) throws Exception {
        database = HiddenNotificationDatabaseManager.getInstance().getDatabase(getApplicationContext());
        List<HiddenNotification> loaded = database.getDao().getAll();
        // Rows come oldest first; the list shows the newest first, as new ones arrive at the top.
        Collections.reverse(loaded);
        emitter.onNext(loaded);
        emitter.onComplete();
    }

    /**
     * Unlike the ignore list, every loaded item starts checked, so a single tap on clear removes
     * them all.
     */
    private void onDataLoaded(Object loaded) throws Exception {
        notifications.clear();
        notifications.addAll((List<HiddenNotification>) loaded);
        // Replaces the progress view with the empty view, which shows when no rows were loaded.
        adapter.setEmptyView(createEmptyView());
        selectAll();
        // Called after selectAll, so the header box reads the new flags; with rows loaded it ends
        // up checked.
        updateSelectAllBox();
        updateCountText();
    }

    /**
     * Only the item's flag and the header box change here; the count text stays, because the list
     * size is unchanged.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        boolean isChecked = ((CheckBox) view).isChecked();
        notifications.get(position).setChecked(isChecked);
        updateSelectAllBox();
    }

    private void selectAll() {
        for (HiddenNotification notification : notifications) {
            notification.setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        for (HiddenNotification notification : notifications) {
            notification.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Both partial and none uncheck the box, and only all-selected checks it. For example,
     * unchecking one of 4 items unchecks the header box.
     */
    private void updateSelectAllBox() {
        switch (computeSelectionState()) {
            case STATE_ALL_SELECTED:
                selectAllBox.setChecked(true);
                break;
            case STATE_PARTIAL:
                selectAllBox.setChecked(false);
                break;
            case STATE_NONE_SELECTED:
                selectAllBox.setChecked(false);
                break;
        }
    }

    private void updateCountText() {
        // The string is formatted with the list size, so it counts every item, checked or not.
        countText.setText(getString(R.string.hidden_notifications_text, notifications.size()));
    }

    /**
     * Does nothing when no notification is checked. Otherwise it opens the result screen with the
     * count, drops the items from the list and refreshes it and the count, republishes the remaining
     * ones, and deletes the rows on a new thread.
     */
    @OnClick(R.id.button_clear)
    public void clickClear() {
        ActionLogger.log(ActionLogger.NOTIFICATION_CLEAR);
        EventLogger.logEvent(EventLogger.NOTIFICATION_CLEANER, EventLogger.ACTION_CLICK, EventLogger.CLEAR_BUTTON, getSource());
        List selectedNotifications = new ArrayList<>();
        for (HiddenNotification notification : notifications) {
            if (notification.isChecked()) {
                selectedNotifications.add(notification);
            }
        }
        if (selectedNotifications.size() > 0) {
            final Intent intent = new Intent(this, CompleteActivity.class);
            intent.putExtra(CompleteActivity.EXTRA_TYPE, CompleteActivity.TYPE_ITEM);
            intent.putExtra(CompleteActivity.EXTRA_RESULT_VALUE, selectedNotifications.size());
            startActivity(intent);
            // The selected items were taken from this list, so each of them is found and removed.
            notifications.removeAll(selectedNotifications);
            adapter.notifyDataSetChanged();
            updateCountText();
            // The helper gets the remaining list, and EventBus then posts that same list object to
            // other subscribers.
            ClearNotifyHelper.getInstance().showNotification(this, notifications);
            EventBus.getDefault().post(notifications);
            // The list and count are updated before the rows are deleted, so the screen does not
            // wait on the database.
            new Thread(() -> deleteNotifications(selectedNotifications)).start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hidden_notifications;
    }

    @Override
    protected void initLayout() {
        // The cast throws ClassCastException unless getRootLayout returns a RelativeLayout.
        rootLayout = (RelativeLayout) getRootLayout();
        super.initLayout();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.continuous_clean_tip, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Matches the register call at the end of initViews, so no more events reach this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HiddenNotification notification) {
        // Index 0 keeps the newest-first order that loadNotifications set up. The header box is
        // recomputed because the new item's flag may differ from the rest.
        notifications.add(0, notification);
        adapter.notifyDataSetChanged();
        updateSelectAllBox();
        updateCountText();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.status_settings) {
            ActionLogger.log(ActionLogger.NOTIFICATION_IGNORE_SETTINGS);
            // The menu's settings item opens the ignore list screen.
            startActivity(new Intent(this, CSecurityANIActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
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

        notifications = new ArrayList<>();

        loadData();
        adapter = new NotificationListAdapter(this, R.layout.item_hidden_notification, notifications);
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(1);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.isFirstOnly(true);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.addHeaderView(createNotificationsHeader());
        adapter.setEmptyView(createProgressView());
        adapter.setOnItemChildClickListener((ad, v, i) -> onItemChildClick(ad, v, i));
        recyclerView.setAdapter(adapter);
        // Registered last, after the adapter and header exist, because onMessageEvent uses both.
        EventBus.getDefault().register(this);
    }

}
