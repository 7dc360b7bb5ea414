/*
 * Shows the device's screenshots in a three-column grid with a checkbox on each, a select-all
 * header box and a delete button. initComponents wraps each path from FileUtils.getScreenshotPaths
 * in a PhotoItem and gives that same list to the adapter, so edits to screenshotItems appear after
 * notifyDataSetChanged. Item checkbox clicks update the item and recompute the header box, while
 * the header box sets every item at once. clickDelete gathers the ticked items, asks for
 * confirmation, then deletes those files and drops them from the list.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo;

import app.ads.support.ActionLogger;
import app.ads.support.DialogHelper;
import app.ads.support.EventLogger;
import app.ads.support.FileUtils;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SSecurityASLActivity extends ToolbarBaseActivity {

    /**
     * Results of getSelectionState; only STATE_ALL_CHECKED ticks the header box, the other two
     * both untick it.
     */
    private static final int STATE_NONE_CHECKED = -1;
    private static final int STATE_PARTIAL = 0;
    private static final int STATE_ALL_CHECKED = 1;
    private CheckBox selectAllBox;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    ScreenshotListAdapter screenshotAdapter;
    /**
     * Shared with the adapter, so changes here show after notifyDataSetChanged.
     */
    List<PhotoItem> screenshotItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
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
    protected void initViews() {
        adSlotLayout = (RelativeLayout) createAdSlotView();
        super.initViews();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        List<String> photoList = FileUtils.getScreenshotPaths(this);
        screenshotItems = new ArrayList<>();
        for (String path : photoList) {
            screenshotItems.add(new PhotoItem(path));
        }
        screenshotAdapter = new ScreenshotListAdapter(this, R.layout.item_screenshot, screenshotItems);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        screenshotAdapter.addHeaderView(createSelectAllHeader());
        screenshotAdapter.setEmptyView(createEmptyView());
        screenshotAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        recyclerView.setAdapter(screenshotAdapter);
        screenshotAdapter.addHeaderView(adSlotLayout);
    }

    private View createSelectAllHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_screenshot, null);
        selectAllBox = headerView.findViewById(R.id.check_box_all);
        selectAllBox.setOnClickListener(view -> onSelectAllClick(view));
        return headerView;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked child must be the item's CheckBox; its new state is copied into the item at
        // that position and the header box recomputed.
        boolean checked = ((CheckBox) view).isChecked();
        screenshotItems.get(position).setChecked(checked);
        updateSelectAllBox();
    }

    private void updateSelectAllBox() {
        int state = getSelectionState();
        switch (state) {
            case STATE_NONE_CHECKED:
                selectAllBox.setChecked(false);
                break;
            case STATE_PARTIAL:
                selectAllBox.setChecked(false);
                break;
            case STATE_ALL_CHECKED:
                selectAllBox.setChecked(true);
                break;
        }
    }

    private void onSelectAllClick(View view) {
        // The box has already toggled when its click listener runs, so its new state decides
        // whether every item is ticked or cleared.
        boolean checked = selectAllBox.isChecked();
        if (checked) {
            selectAll();
        } else {
            deselectAll();
        }
    }

    @Override
    protected View createEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.empty_screenshot, null);
    }

    private void selectAll() {
        for (PhotoItem item : screenshotItems) {
            item.setChecked(true);
        }
        screenshotAdapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        for (PhotoItem item : screenshotItems) {
            item.setChecked(false);
        }
        screenshotAdapter.notifyDataSetChanged();
    }

    /**
     * Counts ticked and unticked items, e.g. 3 of 3 ticked gives STATE_ALL_CHECKED, 0 of 3
     * STATE_NONE_CHECKED and 1 of 3 STATE_PARTIAL; an empty list matches the first test, 0 == 0,
     * and reports all checked.
     */
    private int getSelectionState() {
        int checked = 0;
        int unchecked = 0;
        for (PhotoItem item : screenshotItems) {
            if (item.isChecked()) {
                checked += 1;
            } else {
                unchecked += 1;
            }
        }
        if (checked == screenshotItems.size()) {
            return STATE_ALL_CHECKED;
        }
        if (unchecked == screenshotItems.size()) {
            return STATE_NONE_CHECKED;
        }
        return STATE_PARTIAL;
    }

    @OnClick(R.id.image_button_delete)
    public void clickDelete() {
        ActionLogger.log(ActionLogger.SCREENSHOT_DELETE);
        EventLogger.logEvent(EventLogger.CATEGORY_SCREENSHOT, EventLogger.ACTION_SCREENSHOT, EventLogger.LABEL_DELETE_CLICK);
        List<PhotoItem> selectedItems = new ArrayList<>();
        for (PhotoItem item : screenshotItems) {
            if (item.isChecked()) {
                selectedItems.add(item);
            }
        }
        if (selectedItems.size() > 0) {
            DialogHelper.showConfirmDialog(this, getString(R.string.similarphoto_deleteconfirm_title),
                    getString(R.string.similarphoto_deleteconfirm_desc),
                    getString(R.string.similarphoto_deleteconfirm_yes),
                    (dialog, which) -> onDeleteConfirmed(selectedItems, dialog, which),
                    getString(R.string.similarphoto_deleteconfirm_no),
                    (dialog, which) -> EventLogger.logEvent(EventLogger.CATEGORY_SCREENSHOT, EventLogger.ACTION_SCREENSHOT, EventLogger.LABEL_DELETE_CANCEL));
        }
    }

    /**
     * The loop walks the separate selectedItems list, so removing from screenshotItems inside it
     * is allowed; the grid is redrawn once at the end.
     */
    private void onDeleteConfirmed(List<PhotoItem> selectedItems, DialogInterface dialog, int which) {
        EventLogger.logEvent(EventLogger.CATEGORY_SCREENSHOT, EventLogger.ACTION_SCREENSHOT, EventLogger.LABEL_DELETE_CONFIRM);
        for (PhotoItem item : selectedItems) {
            FileUtils.deleteFile(item.getPath());
            screenshotItems.remove(item);
        }
        screenshotAdapter.notifyDataSetChanged();
    }
}
