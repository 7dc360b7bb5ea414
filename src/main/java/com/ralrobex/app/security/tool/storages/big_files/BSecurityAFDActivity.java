/*
 * Lists large files of one category (video, pictures, audio or documents) with a checkbox on each
 * row, and deletes the checked ones from storage after the user confirms. initComponents reads the
 * category from the launching intent, loads the matching list and hands it to BigFileListAdapter,
 * whose row clicks and checkbox taps call back into this activity. Every selection path writes the
 * checked flags into fileItems and then recomputes the select-all box and the delete button's size
 * label from that list. The header built by createSelectAllHeader must exist before any of these
 * callbacks run, because they read selectAllBox.
 */
package com.ralrobex.app.security.tool.storages.big_files;

import app.ads.support.BigFileItem;
import app.ads.support.DialogHelper;
import app.ads.thd.am.DateFormatUtils;
import app.ads.support.ActionLogger;
import app.ads.support.FileUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BSecurityAFDActivity extends ToolbarBaseActivity {

    /**
     * Return codes of countCheckedState. They are read only by updateSelectAllBox, which checks
     * the box for STATE_ALL_CHECKED and clears it for the other two.
     */
    private static final int STATE_NONE_CHECKED = -1;
    private static final int STATE_PARTIAL = 0;
    private static final int STATE_ALL_CHECKED = 1;
    public static final String FILE_TYPE_KEY = "file_type";
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.button_delete) Button textViewDelete;
    BigFileListAdapter adapter;
    /**
     * Handed to the adapter in initComponents. Checked flags and removals change this list in
     * place, and each change is followed by notifyDataSetChanged or happens on a row that already
     * shows it.
     */
    List<BigFileItem> fileItems;
    /**
     * Set once in initComponents from the intent, then read by showFileDetail and trackDeleteClick
     * and passed to the adapter.
     */
    private int fileType;
    /**
     * Assigned only in createSelectAllHeader, so onSelectAllClick and updateSelectAllBox depend on
     * that header having been built first.
     */
    private CheckBox selectAllBox;

    private View createSelectAllHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_big_file_select_all, null);
        // 全选框
        selectAllBox = headerView.findViewById(R.id.checkbox_select_all);
        // A click listener, not a checked-change listener, so the programmatic setChecked in
        // updateSelectAllBox does not call back into select-all or deselect-all.
        selectAllBox.setOnClickListener(v -> onSelectAllClick(v));
        return headerView;
    }

    /**
     * 检测大文件当前选中状态
     */
    private int countCheckedState() {
        // Counts both sides in one pass. With three items and one checked, the counts are 1 and 2,
        // neither equals 3, so the result is STATE_PARTIAL. With an empty list both counts are 0
        // and equal the size, so the first test wins and the result is STATE_ALL_CHECKED.
        int checkNumber = 0;
        int uncheckedNumber = 0;
        for (BigFileItem fileItem : fileItems) {
            if (fileItem.isChecked()) {
                checkNumber++;
            } else {
                uncheckedNumber++;
            }
        }

        if (checkNumber == fileItems.size()) {
            return STATE_ALL_CHECKED;
        } else if (uncheckedNumber == fileItems.size()) {
            return STATE_NONE_CHECKED;
        } else {
            return STATE_PARTIAL;
        }
    }

    private void deleteSelected(List<BigFileItem> selectedItems, DialogInterface dialog,
                                int which) {
        // Runs from the confirm button. It iterates the separate snapshot built in clickDelete
        // while removing from fileItems, so the list being changed is never the one being looped
        // over. remove(Object) drops the first element that is equal to the item.
        for (BigFileItem fileItem : selectedItems) {
            // Delete real file
            FileUtils.deleteFile(fileItem.getPath());
            // Remove from fileItems
            fileItems.remove(fileItem);
        }
        // Remember to refresh UI
        adapter.notifyDataSetChanged();
        // Refresh delete button text
        updateDeleteButton();
    }

    /**
     * 全选大文件
     */
    private void onSelectAllClick(View v) {
        // By the time the click listener runs the CheckBox has already toggled, so isChecked gives
        // the new state. Both branches refresh the button because the selected total changes
        // either way.
        if (selectAllBox.isChecked()) {
            selectAll();
            updateDeleteButton();
        } else {
            deselectAll();
            updateDeleteButton();
        }
    }

    /**
     * 大文件选中
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Change checked state
        boolean checked = ((CheckBox) view).isChecked();
        // The tapped CheckBox has already toggled itself, so only the model is updated and the
        // adapter is not notified. The position is used directly as an index into fileItems.
        fileItems.get(position).setChecked(checked);
        // Update select all box
        updateSelectAllBox();
        // Update delete button
        updateDeleteButton();
    }

    /**
     * 查看大文件详细信息
     */
    private void showFileDetail(BaseQuickAdapter adapter, View view, int position) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_big_file_detail, null);
        ImageView image = dialogView.findViewById(R.id.image_file_detail);
        TextView textViewName = dialogView.findViewById(R.id.text_file_name);
        TextView textViewSize = dialogView.findViewById(R.id.text_file_size);
        TextView textViewDate = dialogView.findViewById(R.id.text_file_date);
        TextView textViewPath = dialogView.findViewById(R.id.text_file_path);

        // The click position is used directly as an index into fileItems, the same way
        // onItemChildClick uses it.
        final BigFileItem fileItem = fileItems.get(position);
        // Video and picture files load a centre-cropped thumbnail from the path, with the type
        // icon as placeholder. Audio and documents get a static icon, and any other type leaves
        // the image as the layout defines it.
        switch (fileType) {
            case 1:
                Glide.with(this).load(fileItem.getPath()).placeholder(R.mipmap.ic_file_video).centerCrop().into(image);
                break;
            case 2:
                Glide.with(this).load(fileItem.getPath()).placeholder(R.mipmap.ic_file_picture).centerCrop().into(image);
                break;
            case 3:
                image.setImageResource(R.mipmap.ic_file_audio);
                break;
            case 4:
                image.setImageResource(R.mipmap.ic_file_document);
                break;
            default:
                break;
        }
        textViewName.setText(fileItem.getName());
        textViewSize.setText(FileUtils.formatSize(this, fileItem.getSize()));
        // File.lastModified returns 0 when the file is missing or cannot be read, so in that case
        // formatDate receives 0.
        textViewDate.setText(DateFormatUtils.formatDate(new File(fileItem.getPath()).lastModified()));
        textViewPath.setText(fileItem.getPath());

        DialogHelper.showCustomDialog(this, dialogView);
    }

    /**
     * 大文件全选
     */
    private void selectAll() {
        // Every row can change at once, so the whole list is redrawn rather than single items.
        for (BigFileItem fileItem : fileItems) {
            fileItem.setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消全选大文件
     */
    private void deselectAll() {
        for (BigFileItem fileItem : fileItems) {
            fileItem.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据选中状态更新全选框
     */
    private void updateSelectAllBox() {
        // Both STATE_NONE_CHECKED and STATE_PARTIAL clear the box. The box is checked only when
        // every item is checked, or when the list is empty.
        int state = countCheckedState();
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
            default:
                break;
        }
    }

    /**
     * 更新删除按钮上的已选大小
     */
    private void updateDeleteButton() {
        // Uses a long sum so large files do not overflow. For example, checked items of 3,000,000
        // and 1,500,000 bytes give 4,500,000, which is passed to formatSize and inserted into the
        // big_file_delete_s text.
        long selectedFileLength = 0L;
        for (BigFileItem fileItem : fileItems) {
            if (fileItem.isChecked()) {
                selectedFileLength += fileItem.getSize();
            }
        }
        textViewDelete.setText(getString(R.string.big_file_delete_s, FileUtils.formatSize(this, selectedFileLength)));
    }

    /**
     * 删除大文件按钮
     */
    @OnClick(R.id.button_delete) public void clickDelete() {
        // Track
        trackDeleteClick();

        // Snapshot of the items checked at click time. The confirm lambda captures it, so the
        // deletion acts on this selection.
        final List<BigFileItem> selectedItems = new ArrayList<>();
        for (BigFileItem fileItem : fileItems) {
            if (fileItem.isChecked()) {
                selectedItems.add(fileItem);
            }
        }

        // With nothing checked no dialog appears, although trackDeleteClick has already logged the
        // click. The cancel button is given a null listener.
        if (selectedItems.size() > 0) {
            DialogHelper.showConfirmDialog(this, getString(R.string.big_file_delete_title), getString(R.string.big_file_delete_message), getString(R.string.big_file_delete_confirm), (dialog, which) -> deleteSelected(selectedItems, dialog, which), getString(R.string.big_file_delete_cancel), null);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_big_file_detail;
    }

    @Override protected boolean isToolbarEnabled() {
        return true;
    }

    @Override protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override protected void initViews() {
        // The ad slot view is stored in the base field and later added as a second list header at
        // the end of initComponents.
        super.adContainer = ((RelativeLayout) createAdSlotView());
        super.initViews();
    }

    @Override protected void initComponents() {
        super.initComponents();

        final Intent intent = getIntent();
        // Defaults to 1 when the extra is absent. 1 video, 2 pictures, 3 audio, 4 documents, as in
        // the hub; any other value gives an empty list. The same codes pick icons in
        // showFileDetail and BigFileListAdapter and the event in trackDeleteClick, so a new type
        // needs a case in each.
        fileType = intent.getIntExtra(FILE_TYPE_KEY, 1);
        switch (fileType) {
            case 1:
                fileItems = FileUtils.getVideoFiles(this);
                break;
            case 2:
                fileItems = FileUtils.getPictureFiles(this);
                break;
            case 3:
                fileItems = FileUtils.getAudioFiles(this);
                break;
            case 4:
                fileItems = FileUtils.getDocumentFiles(this);
                break;
            default:
                fileItems = new ArrayList<>();
                break;
        }
        // The adapter receives the same fileItems list and fileType.
        // openLoadAnimation(SLIDEIN_BOTTOM) sets the animation style, and isFirstOnly(true) limits
        // it to the first time each row appears.
        adapter = new BigFileListAdapter(this, R.layout.item_big_file, fileItems, fileType);
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.isFirstOnly(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The select-all header is added first, so selectAllBox exists before any click can reach
        // the handlers. The ad header is appended after it, once the adapter is attached.
        adapter.addHeaderView(createSelectAllHeader());
        adapter.setEmptyView(createEmptyView());
        // Check box click event
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // show item info
        adapter.setOnItemClickListener((adapter, view, position) -> showFileDetail(adapter, view, position));
        // The delete button text set just after this reflects whatever checked flags the loaded
        // items already carry.
        recyclerView.setAdapter(adapter);
        // Initial delete button text
        updateDeleteButton();
        // ad
        adapter.addHeaderView(adContainer);
    }

    private void trackDeleteClick() {
        // Called before the selection is checked, so a click with nothing selected still logs the
        // per-type event. Types outside 1 to 4 log nothing.
        switch (fileType) {
            case 1:
                ActionLogger.log(ActionLogger.DELETE_VIDEO);
                break;
            case 2:
                ActionLogger.log(ActionLogger.DELETE_PICTURE);
                break;
            case 3:
                ActionLogger.log(ActionLogger.DELETE_AUDIO);
                break;
            case 4:
                ActionLogger.log(ActionLogger.DELETE_DOCUMENT);
                break;
            default:
                break;
        }
    }
}
