/*
 * Base screen for a checkable list with a select-all header and a bottom action button.
 * initComponents fills items either from a cache or by starting loadData, wraps bindItem in an
 * adapter that registers each row's checkbox for child clicks, adds the header and an empty or
 * progress view, and then calls onSelectionChanged. A tap on a row checkbox updates that item and
 * recomputes the header checkbox; a tap on the header checkbox checks or unchecks every item and
 * redraws the list. The bottom button hands the checked items to onSelectedItemsConfirmed.
 * Subclasses override the empty hooks to load data and react to selection.
 */
package com.ralrobex.app.security.tool.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;
import com.security.base.bean.BaseCheckBean;
import com.security.base.db.BaseDao;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonListBaseActivity<T extends BaseCheckBean, K extends BaseDao>
        extends ToolbarBaseActivity<K> {

    /**
     * Results of getCheckedState; only STATE_ALL_CHECKED ticks the select-all checkbox.
     */
    private static final int STATE_NONE_CHECKED = -1;

    private static final int STATE_PARTIAL = 0;

    private static final int STATE_ALL_CHECKED = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.textViewBottom)
    Button bottomButton;

    private TextView topTextView;
    private TextView subTextView;
    protected CheckBox selectAllCheckBox;

    /**
     * The adapter holds this same list by reference, so items a subclass adds to it show up once
     * the adapter is notified.
     */
    protected List<T> items;

    protected CommonListAdapter itemAdapter;

    /**
     * Counts checked and unchecked items in one pass. An empty list matches checked == size first
     * and returns STATE_ALL_CHECKED. Example: three items with one checked give counts of 1 and 2;
     * neither equals 3, so the result is STATE_PARTIAL.
     */
    private int getCheckedState() {
        int checked = 0;
        int unChecked = 0;
        for (T t : items) {
            if (t.isChecked()) {
                checked++;
            } else {
                unChecked++;
            }
        }
        if (checked == items.size()) {
            return STATE_ALL_CHECKED;
        } else if (unChecked == items.size()) {
            return STATE_NONE_CHECKED;
        }
        return STATE_PARTIAL;
    }

    /**
     * The checkbox has already toggled itself when the click arrives, so its new state decides
     * whether everything is selected or deselected.
     */
    private void onSelectAllClick(View view) {
        if (selectAllCheckBox.isChecked()) {
            selectAll();
        } else {
            deselectAll();
        }
        onSelectionChanged();
    }

    /**
     * Only CheckBox views are handled. The checkbox has already flipped, so its state is copied
     * into the item without redrawing the row; then the header checkbox is recomputed and both
     * hooks are called.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {

        if (v instanceof CheckBox) {
            boolean checked = ((CheckBox) v).isChecked();
            T item = items.get(position);
            item.setChecked(checked);
            updateSelectAllCheckBox();
            onItemCheckedChanged(adapter, v, position, checked);
            onSelectionChanged();
        }
    }

    private void selectAll() {
        for (T item : items) {
            item.setChecked(true);
        }
        // notifyDataSetChanged redraws every row so that each row's checkbox matches the new
        // state.
        itemAdapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        for (T item : items) {
            item.setChecked(false);
        }
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * The partial and none states both clear the header checkbox; if there is no header, or the
     * header has no checkbox, there is nothing to update.
     */
    private void updateSelectAllCheckBox() {
        if (selectAllCheckBox != null) {
            switch (getCheckedState()) {
                case STATE_NONE_CHECKED:
                    selectAllCheckBox.setChecked(false);
                    break;
                case STATE_PARTIAL:
                    selectAllCheckBox.setChecked(false);
                    break;
                case STATE_ALL_CHECKED:
                    selectAllCheckBox.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Fills a row's views; it is called from the adapter's convert after the row's checkbox click
     * has been registered.
     */
    protected abstract void bindItem(BaseViewHolder holder, T item);

    /**
     * An override that returns 0 shows no header.
     */
    protected int getHeaderLayoutId() {
        return R.layout.common_layout_header;
    }

    /**
     * Inflates the header without a parent and looks up the select-all checkbox and two text
     * views; any of them may be missing, which the text and select-all setters handle with null
     * checks.
     */
    protected View createListHeaderView() {
        if (getHeaderLayoutId() != 0) {
            View headerView = LayoutInflater.from(this).inflate(getHeaderLayoutId(), null);
            selectAllCheckBox = headerView.findViewById(R.id.checkBoxSelectAll);
            if (selectAllCheckBox != null) {
                selectAllCheckBox.setOnClickListener(this::onSelectAllClick);
            }
            topTextView = headerView.findViewById(R.id.textViewAvailableStorage);
            subTextView = headerView.findViewById(R.id.textViewRelativelySafe);
            return headerView;
        }
        return null;
    }

    protected void setBottomText(int textRes) {
        if (bottomButton != null) {
            bottomButton.setText(textRes);
        }
    }

    protected void setBottomText(String text) {
        if (bottomButton != null) {
            bottomButton.setText(text);
        }
    }

    protected void setBottomVisible(boolean visible) {
        if (visible) {
            bottomButton.setVisibility(View.VISIBLE);
        } else {
            bottomButton.setVisibility(View.GONE);
        }
    }

    protected void setSelectAllVisible(boolean visible) {
        if (selectAllCheckBox != null) {
            if (visible) {
                selectAllCheckBox.setVisibility(View.VISIBLE);
            } else {
                selectAllCheckBox.setVisibility(View.GONE);
            }
        }
    }

    protected void setTopText(int resourceId) {
        if (topTextView != null) {
            topTextView.setText(resourceId);
        }
    }

    protected void setTopText(String text) {
        if (topTextView != null) {
            topTextView.setText(text);
        }
    }

    /**
     * Both setSubText overloads also make the view visible.
     */
    protected void setSubText(int textRes) {
        if (subTextView != null) {
            subTextView.setText(textRes);
            subTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the checked items in list order; the list may be empty when nothing is checked, and
     * it is passed on anyway.
     */
    @OnClick(R.id.textViewBottom)
    public void clickBottom() {
        List<T> selectedItems = new ArrayList<>();
        for (T t : items) {
            if (t.isChecked()) {
                selectedItems.add(t);
            }
        }
        onSelectedItemsConfirmed(selectedItems);
    }

    protected void setSubText(String text) {
        if (subTextView != null) {
            subTextView.setText(text);
            subTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_common_list;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * When true, items come synchronously from loadItems, and the empty view shows if there are
     * none; when false, items starts empty, loadData is called, and a progress view fills the
     * empty slot.
     */
    protected abstract boolean useCachedItems();

    /**
     * The default returns null; subclasses that return true from useCachedItems supply the list
     * here.
     */
    protected List<T> loadItems() {
        return null;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        if (useCachedItems()) {
            items = loadItems();
        } else {
            items = new ArrayList<>();
            loadData();
        }

        itemAdapter = new CommonListAdapter<T>(getItemLayoutId(), items) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                holder.addOnClickListener(R.id.checkBox);
                CommonListBaseActivity.this.bindItem(holder, item);
            }
        };
        itemAdapter.openLoadAnimation();
        itemAdapter.setNotDoAnimationCount(0);
        itemAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        itemAdapter.isFirstOnly(true);

        View headerView = createListHeaderView();
        if (headerView != null) {
            itemAdapter.addHeaderView(headerView);
        }
        if (useCachedItems()) {
            itemAdapter.setEmptyView(createEmptyView());
        } else {
            itemAdapter.setEmptyView(createProgressView());
        }

        itemAdapter.setOnItemChildClickListener(this::onItemChildClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(itemAdapter);
        // Called once after setup so that subclasses can set the bottom button and the header for
        // the initial selection.
        onSelectionChanged();
    }

    protected int getItemLayoutId() {
        return R.layout.common_item_common;
    }

    /**
     * Called only when useCachedItems is false, and before itemAdapter is created, so an override
     * must not touch itemAdapter synchronously.
     */
    protected void loadData() {

    }

    protected void onSelectionChanged() {

    }

    protected void onItemCheckedChanged(BaseQuickAdapter adapter, View view, int position, boolean checked) {

    }

    protected void onSelectedItemsConfirmed(List<T> checkedItems) {

    }

}
