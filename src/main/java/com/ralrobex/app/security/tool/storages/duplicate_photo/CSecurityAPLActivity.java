/*
 * Lists app cache entries found by AppCacheScanner, capped at the first five, with a select-all
 * header and a checkbox on each row. Selection state lives in the checked flag of each
 * AppCacheInfo. Row taps update that flag, and updateSelectAllBox recomputes the header box from
 * the flags. Delete gathers the checked entries, asks for confirmation, then deletes each path and
 * removes it from the shown list. Clicks, confirms and cancels are each logged as separate events.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import app.ads.support.DialogHelper;
import app.ads.support.ActionLogger;
import app.ads.support.EventLogger;
import app.ads.support.FileUtils;

import android.content.DialogInterface;
import android.view.LayoutInflater;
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
import com.security.base.utils.junk.AppCacheInfo;
import com.security.base.utils.junk.AppCacheScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存
 */
public class CSecurityAPLActivity extends ToolbarBaseActivity {
    @BindView(R.id.recycler_cache) RecyclerView recyclerView;
    CachePhotoListAdapter adapter;
    List<AppCacheInfo> cacheItems;
    /**
     * Return codes of countCheckedState. Only STATE_ALL_CHECKED makes updateSelectAllBox check the
     * box.
     */
    private static final int STATE_NONE_CHECKED = -1;
    private static final int STATE_PARTIAL = 0;
    private static final int STATE_ALL_CHECKED = 1;
    /**
     * Assigned in createSelectAllHeader, which has to run before any handler that reads this box.
     */
    private CheckBox selectAllBox;

    /**
     * 缓存列表头
     */
    private View createSelectAllHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_cache_select_all, null);
        // Title
        TextView textViewTitle = headerView.findViewById(R.id.text_cache_title);
        textViewTitle.setText(R.string.cache_photo_title);
        // Select all box
        selectAllBox = headerView.findViewById(R.id.checkbox_select_all);
        // A click listener, so setChecked calls in updateSelectAllBox do not trigger select-all or
        // deselect-all again.
        selectAllBox.setOnClickListener(v -> onSelectAllClick(v));
        return headerView;
    }

    /**
     * 计算缓存选中数量
     */
    private int countCheckedState() {
        // With five items and two checked, the counts are 2 and 3, so the result is STATE_PARTIAL.
        // An empty list makes both counts equal the size 0, and the result is STATE_ALL_CHECKED.
        int checkNumber = 0;
        int uncheckedNumber = 0;
        for (AppCacheInfo appCacheInfo : cacheItems) {
            if (appCacheInfo.isChecked()) {
                checkNumber++;
            } else {
                uncheckedNumber++;
            }
        }

        if (checkNumber == cacheItems.size()) {
            return STATE_ALL_CHECKED;
        } else if (uncheckedNumber == cacheItems.size()) {
            return STATE_NONE_CHECKED;
        } else {
            return STATE_PARTIAL;
        }
    }

    /**
     * 删除选中的缓存
     */
    private void deleteSelected(List<AppCacheInfo> selectedItems, DialogInterface dialog,
                                int which) {
        // Track
        EventLogger.logEvent(EventLogger.CATEGORY_STORAGE, EventLogger.PAGE_APP_CACHE, EventLogger.ACTION_DELETE_CONFIRM);

        // Loops over the snapshot from clickDelete while removing from cacheItems, so the list
        // being changed is not the one being iterated. remove(Object) drops the first equal entry.
        for (AppCacheInfo cacheInfo : selectedItems) {
            // Delete real file
            FileUtils.delete(new File(cacheInfo.getPath()));
            // Remove from cacheItems
            cacheItems.remove(cacheInfo);
        }
        // Remember to refresh UI
        adapter.notifyDataSetChanged();
    }

    /**
     * 缓存全选
     */
    private void onSelectAllClick(View v) {
        // The box has already toggled when this runs, so isChecked is the new state.
        if (selectAllBox.isChecked()) {
            selectAll();
        } else {
            deselectAll();
        }
    }

    /**
     * 缓存单选
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Change checked state
        boolean checked = ((CheckBox) view).isChecked();
        // The position indexes cacheItems directly. The CheckBox already shows the new state, so
        // the adapter is not notified.
        cacheItems.get(position).setChecked(checked);
        // Update select all box
        updateSelectAllBox();
    }

    /**
     * 缓存全选state
     */
    private void selectAll() {
        for (AppCacheInfo appCacheInfo : cacheItems) {
            appCacheInfo.setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 缓存取消全选
     */
    private void deselectAll() {
        for (AppCacheInfo appCacheInfo : cacheItems) {
            appCacheInfo.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新缓存选框
     */
    private void updateSelectAllBox() {
        // STATE_NONE_CHECKED and STATE_PARTIAL both leave the box unchecked.
        int state = countCheckedState();
        switch (state) {
            case STATE_ALL_CHECKED:
                selectAllBox.setChecked(true);
                break;
            case STATE_NONE_CHECKED:
                selectAllBox.setChecked(false);
                break;
            case STATE_PARTIAL:
                selectAllBox.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * 销毁缓存
     */
    @OnClick(R.id.button_delete) public void clickDelete() {
        // Track
        ActionLogger.log(ActionLogger.DELETE_CACHE);
        // Both events are logged before the selection is examined, so they are recorded even when
        // nothing is checked.
        EventLogger.logEvent(EventLogger.CATEGORY_STORAGE, EventLogger.PAGE_APP_CACHE, EventLogger.ACTION_DELETE_CLICK);

        final List<AppCacheInfo> selectedItems = new ArrayList<>();
        for (AppCacheInfo appCacheInfo : cacheItems) {
            if (appCacheInfo.isChecked()) {
                selectedItems.add(appCacheInfo);
            }
        }

        // Only a non-empty selection opens the dialog. Cancel logs ACTION_DELETE_CANCEL, while
        // confirm logs ACTION_DELETE_CONFIRM inside deleteSelected.
        if (selectedItems.size() > 0) {
            DialogHelper.showConfirmDialog(this, getString(R.string.big_file_delete_title), getString(R.string.big_file_delete_message), getString(R.string.big_file_delete_confirm), (dialog, which) -> deleteSelected(selectedItems, dialog, which), getString(R.string.big_file_delete_cancel), (dialog, which) -> {
                EventLogger.logEvent(EventLogger.CATEGORY_STORAGE, EventLogger.PAGE_APP_CACHE, EventLogger.ACTION_DELETE_CANCEL);
            });
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_cache_photo_list;
    }

    @Override protected boolean isToolbarEnabled() {
        return true;
    }

    @Override protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override protected void initViews() {
        super.adContainer = ((RelativeLayout) createAdSlotView());
        super.initViews();
    }

    @Override protected void initComponents() {
        super.initComponents();

        // For example, if eight caches are scanned, only indices 0 to 4 are copied. The other
        // three are never shown and cannot be deleted from this screen.
        final List<AppCacheInfo> allCacheItems = AppCacheScanner.getAppCaches(this);
        cacheItems = new ArrayList<>();
        // Show at most the first 5 cache items
        if (allCacheItems.size() > 5) {
            for (int i = 0; i < 5; i++) {
                cacheItems.add(allCacheItems.get(i));
            }
        } else {
            cacheItems.addAll(allCacheItems);
        }
        // The adapter receives cacheItems, the same list that selection and deletion change.
        adapter = new CachePhotoListAdapter(this, R.layout.item_cache_photo, cacheItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The select-all header comes first and the ad container is appended as a second header
        // after setAdapter.
        adapter.addHeaderView(createSelectAllHeader());
        adapter.setEmptyView(createEmptyView());
        // Check box click event
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        recyclerView.setAdapter(adapter);
        // ad
        adapter.addHeaderView(adContainer);
    }

}
