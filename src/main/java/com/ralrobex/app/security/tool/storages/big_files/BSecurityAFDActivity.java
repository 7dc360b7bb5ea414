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
import com.ralrobex.app.security.tool.base.ToolbarBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists large files of one type, chosen by the FILE_TYPE_KEY extra, and lets the user check rows
 * and delete them from storage.
 */
public class BSecurityAFDActivity extends ToolbarBaseActivity {

    /**
     * Results of countCheckedState. Only STATE_ALL_CHECKED ticks the select-all box.
     */
    private static final int STATE_NONE_CHECKED = -1;
    private static final int STATE_PARTIAL = 0;
    private static final int STATE_ALL_CHECKED = 1;
    public static final String FILE_TYPE_KEY = "file_type";
    @BindView(2131296814) RecyclerView recyclerView;
    @BindView(2131296412) Button textViewDelete;
    BigFileListAdapter adapter;
    List<BigFileItem> fileItems;
    private int fileType;
    private CheckBox selectAllBox;

    /**
     * Stores the header's check box in selectAllBox, which onSelectAllClick and updateSelectAllBox
     * read, so this must run before any row can be clicked.
     */
    private View createSelectAllHeader() {
        View headerView = LayoutInflater.from(this).inflate(2131492982, null);
        // 全选框
        selectAllBox = headerView.findViewById(2131296434);
        selectAllBox.setOnClickListener(v -> onSelectAllClick(v));
        return headerView;
    }

    /**
     * 检测大文件当前选中状态
     */
    private int countCheckedState() {
        int checkNumber = 0;
        int UncheckedNumber = 0;
        for (BigFileItem fileItem : fileItems) {
            if (fileItem.isChecked()) {
                checkNumber++;
            } else {
                UncheckedNumber++;
            }
        }

        // An empty list returns STATE_ALL_CHECKED, because zero checked equals size zero and this
        // test comes first.
        if (checkNumber == fileItems.size()) {
            return STATE_ALL_CHECKED;
        } else if (UncheckedNumber == fileItems.size()) {
            return STATE_NONE_CHECKED;
        } else {
            return STATE_PARTIAL;
        }
    }

    private void deleteSelected(List selectedItems, DialogInterface dialog,
                                int which) {
        // Loops over the snapshot built in clickDelete, not fileItems, so removing from fileItems
        // inside the loop is allowed. Each entry leaves the list whatever deletePath does.
        for (Object selectedItem : selectedItems) {
            BigFileItem fileItem = (BigFileItem) selectedItem;
            // Delete real file
            FileUtils.deletePath(fileItem.getPath());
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
        // The box has already toggled when the click arrives, so isChecked() is the new state.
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
        // position indexes fileItems directly, so rows and fileItems must stay in the same order.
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
        View dialogView = LayoutInflater.from(this).inflate(2131492967, null);
        ImageView image = dialogView.findViewById(2131296582);
        TextView textViewName = dialogView.findViewById(2131297002);
        TextView textViewSize = dialogView.findViewById(2131297018);
        TextView textViewDate = dialogView.findViewById(2131296967);
        TextView textViewPath = dialogView.findViewById(2131297005);

        final BigFileItem fileItem = fileItems.get(position);
        // Same 1 to 4 codes as in initComponents. Any other type leaves the image unset.
        switch (fileType) {
            case 1:
                Glide.with(this).load(fileItem.getPath()).placeholder(2131623963).centerCrop().into(image);
                break;
            case 2:
                Glide.with(this).load(fileItem.getPath()).placeholder(2131623961).centerCrop().into(image);
                break;
            case 3:
                image.setImageResource(2131623955);
                break;
            case 4:
                image.setImageResource(2131623957);
                break;
            default:
                break;
        }
        textViewName.setText(fileItem.getName());
        textViewSize.setText(FileUtils.formatSize(this, fileItem.getSize()));
        // File.lastModified() returns 0 for a missing file, so formatDate gets 0 for a file
        // removed since the scan.
        textViewDate.setText(DateFormatUtils.formatDate(new File(fileItem.getPath()).lastModified()));
        textViewPath.setText(fileItem.getPath());

        DialogHelper.showCustomDialog(this, dialogView);
    }

    /**
     * 大文件全选
     */
    private void selectAll() {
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
        int state = countCheckedState();
        // Partial and none both untick the box. There is no third visual state.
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
        // Summed as long. For example, 1.5 GiB + 2 GiB = 3,758,096,384 bytes, which is past the
        // int maximum of 2,147,483,647.
        long selectedFileLength = 0L;
        for (BigFileItem fileItem : fileItems) {
            if (fileItem.isChecked()) {
                selectedFileLength += fileItem.getSize();
            }
        }
        textViewDelete.setText(getString(2131820610, FileUtils.formatSize(this, selectedFileLength)));
    }

    /**
     * 删除大文件按钮
     */
    @OnClick(2131296412) public void clickDelete() {
        // Track
        trackDeleteClick();

        // The confirm lambda captures this list, so deletion acts on exactly the items checked at
        // the time of the tap.
        final List<BigFileItem> selectedItems = new ArrayList<>();
        for (BigFileItem fileItem : fileItems) {
            if (fileItem.isChecked()) {
                selectedItems.add(fileItem);
            }
        }

        // With nothing checked no dialog opens, but the tap has already been tracked above.
        if (selectedItems.size() > 0) {
            DialogHelper.showConfirmDialog(this, getString(2131820614), getString(2131820613), getString(2131820612), (dialog, which) -> deleteSelected(selectedItems, dialog, which), getString(2131820611), null);
        }
    }

    @Override protected int getLayoutId() {
        return 2131492900;
    }

    @Override protected boolean isToolbarEnabled() {
        return true;
    }

    @Override protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override protected void initView() {
        // The loading view becomes adContainer, which is added as the last header at the end of
        // initComponents.
        super.adContainer = ((RelativeLayout) createAdSlotView());
        super.initView();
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
        // fileItems is the list handed to the adapter, so deleteSelected and the select-all
        // methods change fileItems and then notify the adapter.
        adapter = new BigFileListAdapter(this, 2131492994, fileItems, fileType);
        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.isFirstOnly(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The select-all header is added before adContainer, so it comes first among the headers.
        adapter.addHeaderView(createSelectAllHeader());
        adapter.setEmptyView(createEmptyView());
        // Check box click event
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // show item info
        adapter.setOnItemClickListener((adapter, view, position) -> showFileDetail(adapter, view, position));
        recyclerView.setAdapter(adapter);
        // Initial delete button text
        updateDeleteButton();
        // ad
        adapter.addHeaderView(adContainer);
    }

    /**
     * Logs one event per file type. Types outside 1 to 4 log nothing.
     */
    private void trackDeleteClick() {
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
