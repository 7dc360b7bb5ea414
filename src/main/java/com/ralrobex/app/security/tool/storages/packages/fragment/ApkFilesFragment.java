/*
 * Lists APK files found on the device in two groups: files whose package is installed and files
 * whose package is not. Each group gets a header row when it has entries. installedList and
 * uninstalledList hold the file rows for each group. displayList is the flat list of headers and
 * rows that the adapter shows, and headers are ApkInfo items of type 1 or 2. Tapping a row or
 * header toggles it and keeps the header and its group in step. The delete and install buttons act
 * on the checked file rows, which are gathered into selectedList.
 */
package com.ralrobex.app.security.tool.storages.packages.fragment;

import app.ads.support.ActionLogger;
import app.ads.support.BigFileItem;
import app.ads.support.DialogHelper;
import app.ads.support.FileUtils;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrobex.app.security.tool.R;
import com.ralrobex.app.security.tool.storages.packages.adapter.ApkListAdapter;
import com.security.base.BaseFragment;
import com.security.base.utils.packages.ApkInfo;
import com.security.base.utils.packages.AppInfoHelper;

import java.util.ArrayList;
import java.util.List;

public class ApkFilesFragment extends BaseFragment {


    /**
     * File rows of type 0, split by isInstalled; used to test and toggle a whole group.
     */
    private List<ApkInfo> installedList;
    private List<ApkInfo> uninstalledList;

    private ApkListAdapter adapter;
    /**
     * Created only when their group is non-empty at load time, and stay null otherwise.
     */
    private ApkInfo installedHeader;
    private ApkInfo uninstalledHeader;
    /**
     * The list handed to the adapter; edits to it appear after notifyDataSetChanged.
     */
    private List<ApkInfo> displayList;

    /**
     * Rebuilt by delete and install from displayList; after delete it is read again by
     * deleteSelected once the dialog is confirmed.
     */
    List<ApkInfo> selectedList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_files;
    }

    @Override
    protected void onViewReady(View source) {
        installedList = new ArrayList<>();
        uninstalledList = new ArrayList<>();

        displayList = new ArrayList<>();

        //1、加载apk文件列表，识别是否已安装
        List<BigFileItem> fileItemList = FileUtils.findFiles(requireContext(), "apk");
        // Files whose APK info comes back null are skipped and never listed.
        for (BigFileItem item : fileItemList) {
            ApkInfo apk = AppInfoHelper.getApkInfo(requireContext(), item.getPath(), item.getName());
            if (apk == null) {
                continue;
            }
            // Size and path come from the found file, and delete and install later rely on
            // getFilePath.
            apk.setFileSize(FileUtils.getFileSize(item.getPath()));
            apk.setFilePath(item.getPath());
            if (apk.isInstalled()) {
                installedList.add(apk);
            } else {
                uninstalledList.add(apk);
            }
        }

        //2、分组显示
        if (!installedList.isEmpty()) {
            installedHeader = new ApkInfo();
            installedHeader.setType(1);
            displayList.add(installedHeader);
        }
        // The resulting order is installed header, installed rows, uninstalled header, uninstalled
        // rows; rows are told apart by type, not by position.
        displayList.addAll(installedList);
        if (!uninstalledList.isEmpty()) {
            uninstalledHeader = new ApkInfo();
            uninstalledHeader.setType(2);
            displayList.add(uninstalledHeader);
        }
        displayList.addAll(uninstalledList);

        adapter = new ApkListAdapter(R.layout.list_item_apk_file, displayList);
        adapter.setOnItemClickListener((ada, view, position) -> onItemClick(ada, view, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Also returns true for an empty group, since no item fails the check.
     */
    private boolean areInstalledAllChecked() {
        for (ApkInfo apk : installedList) {
            if (!apk.isChecked()) {
                return false;
            }
        }

        return true;
    }

    private boolean areUninstalledAllChecked() {
        for (ApkInfo apk : uninstalledList) {
            if (!apk.isChecked()) {
                return false;
            }
        }

        return true;
    }

    private void onItemClick(BaseQuickAdapter ada, View view, int position) {

        // The adapter's items are the displayList objects, which are the same ones held in the
        // group lists, so flags set here are seen by the group checks, delete and install.
        ApkInfo item = (ApkInfo) ada.getItem(position);
        item.setChecked(!item.isChecked());
        // Sets the tapped row's checkbox at once; the full refresh below redraws the other rows.
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        checkBox.setChecked(item.isChecked());

        switch (item.getType()) {
            // A file row: its group header becomes checked only when every file in that group is
            // checked. The header exists here because the file's group was non-empty when headers
            // were made.
            case 0:
                if (item.isInstalled()) {
                    installedHeader.setChecked(areInstalledAllChecked());
                } else {
                    uninstalledHeader.setChecked(areUninstalledAllChecked());
                }
                break;

            // A header row: every file in its group takes the header's new state.
            case 1:
                for (ApkInfo apk : installedList) {
                    apk.setChecked(item.isChecked());
                }

                break;
            case 2:
                for (ApkInfo apk : uninstalledList) {
                    apk.setChecked(item.isChecked());
                }

                break;
        }

        // A full refresh is needed because a header toggle changes rows other than the tapped one.
        ada.notifyDataSetChanged();
    }


    @OnClick(R.id.key_delete)
    public void delete() {
        ActionLogger.log(ActionLogger.APK_DELETE);
        // Cleared first so an earlier selection is not acted on again.
        selectedList.clear();

        for (ApkInfo apk : displayList) {
            // The type 0 test leaves out headers, whose checked flag only mirrors their group.
            if (apk.getType() == 0 && apk.isChecked()) {
                selectedList.add(apk);
            }
        }

        // With no checked file, no dialog appears and nothing is deleted.
        if (selectedList.size() > 0) {
            DialogHelper.showConfirmDialog(requireContext(),
                    null,
                    getString(R.string.delete_selected_hint),
                    getString(R.string.delete_button),
                    (di, i) -> deleteSelected(di, i), getString(R.string.alert_dialog_cancel), null);
        }
    }

    /**
     * Each selected file is deleted from disk and removed from the displayed list and its group;
     * the header of a group left empty goes too.
     */
    private void deleteSelected(DialogInterface dialogInterface, int i) {
        for (ApkInfo apk : selectedList) {
            FileUtils.deleteFile(apk.getFilePath());
            displayList.remove(apk);
            installedList.remove(apk);
            uninstalledList.remove(apk);
            // A group left empty loses its header, as when the list is built.
            if (installedList.isEmpty()) {
                displayList.remove(installedHeader);
            }
            if (uninstalledList.isEmpty()) {
                displayList.remove(uninstalledHeader);
            }
            // Refreshes once per deleted file, after both groups and their headers have been
            // updated.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.key_install)
    public void install() {
        // Gathers the selection the same way delete does, but without a confirmation step.
        selectedList.clear();

        for (ApkInfo apk : displayList) {
            if (apk.getType() == 0 && apk.isChecked()) {
                selectedList.add(apk);
            }
        }

        installFiles(selectedList);
    }

    private void installFiles(List<ApkInfo> list) {
        for (ApkInfo apk : list) {
            // Starts one install per checked file, in displayList order, so installed-group files
            // come first.
            AppInfoHelper.installApk(requireContext(), apk.getFilePath());
        }
    }
}
