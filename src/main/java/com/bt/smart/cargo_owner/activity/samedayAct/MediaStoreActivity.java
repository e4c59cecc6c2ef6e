/*
 * Lets the user pick documents from the device. A MediaStore query by file suffix returns paths
 * newest first. Only paths that are existing, non-empty files are kept; their names fill a
 * multi-choice list, and paths stays index-aligned with those rows. On confirm, each checked row's
 * path becomes a FileInfo, and the list is returned as "file_data" with RESULT_OK.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.diy_util.readWordFile.FileInfo;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择手机中的文档（Word、Excel、PDF、文本），确定后以 RESULT_OK 返回 "file_data"（FileInfo 列表）。
 */
public class MediaStoreActivity extends BaseActivity {
    /**
     * Each suffix becomes its own LIKE pattern, so "%.doc" does not match ".docx" files; each
     * extension needs its own entry.
     */
    private static final String[] SUFFIXES = {".doc", ".docx", ".xls", ".xlsx", ".pdf", ".txt"};

    /**
     * Row i of the list shows the file name of paths.get(i). Both are filled together in initView
     * so the indices match.
     */
    private final List<String> paths = new ArrayList<>();
    private ListView lvFiles;

    @Override
    protected int getResViewId() {
        return R.layout.act_media_store;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("选择文件");
        lvFiles = findViewById(R.id.lv_media_store);
        lvFiles.setEmptyView(findViewById(R.id.tv_media_store_empty));
        List<String> names = new ArrayList<>();
        for (String path : queryDocuments()) {
            File file = new File(path);
            // Rows whose file is missing, is a directory or has zero length are dropped from both
            // lists together, so the alignment holds.
            if (file.isFile() && file.length() > 0) {
                paths.add(path);
                names.add(file.getName());
            }
        }
        lvFiles.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvFiles.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        findViewById(R.id.tv_media_store_sure).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ArrayList<FileInfo> chosen = new ArrayList<>();
                // Positions the user never touched read as false from the SparseBooleanArray.
                SparseBooleanArray checked = lvFiles.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        FileInfo info = new FileInfo();
                        info.setFilePath(paths.get(i));
                        chosen.add(info);
                    }
                }
                // Confirming with nothing checked keeps the screen open with a toast and no
                // result.
                if (chosen.isEmpty()) {
                    showToast("请选择文件");
                    return;
                }
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("file_data", chosen));
                finish();
            }
        });
    }

    /** 按后缀从媒体库查找文档，最新的在前 */
    private List<String> queryDocuments() {
        List<String> list = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        String[] args = new String[SUFFIXES.length];
        for (int i = 0; i < SUFFIXES.length; i++) {
            // Builds "_data LIKE ? OR _data LIKE ? …" with one placeholder per suffix. The args
            // are "%.doc", "%.docx" and so on, so each must match the end of the stored path.
            selection.append(i > 0 ? " OR " : "").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
            args[i] = "%" + SUFFIXES[i];
        }
        // try-with-resources closes the cursor. The query can return null, which the loop
        // condition guards against.
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA}, selection.toString(), args,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    list.add(cursor.getString(0));
                }
            }
        } catch (SecurityException e) {
            // Without storage permission the query throws. Whatever was collected, an empty list
            // here, is returned and the screen shows its empty view.
            showToast("没有读取文件的权限");
        }
        return list;
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }
}
