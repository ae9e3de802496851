/*
 * Browses external storage one folder at a time as an editable list. onLoadItems reads the current
 * folder, mFolder, and turns its entries into items. A click on a folder moves mFolder down and
 * the back key moves it up; both then call refreshList, which loads the list again. mFolder starts
 * at mRoot and is the only state these methods share.
 */
package com.lab.sharefiles.transferfiles.fragment;

import android.content.Context;
import android.os.Environment;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.adapter.EditableListAdapter;
import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.app.EditableListFragment;
import com.lab.sharefiles.transferfiles.ui.callback.IconSupport;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The folders and files of the storage, folders first. A click opens a folder and back leaves it;
 * folders are never selected.
 */
public class FileExplorerFragment extends EditableListFragment implements IconSupport, TitleSupport, Activity.OnBackPressedListener {
    private final File mRoot = Environment.getExternalStorageDirectory();
    private File mFolder = mRoot;

    @Override
    protected List<EditableListAdapter.Item> onLoadItems(Context context) {
        File[] files = mFolder.listFiles();
        List<EditableListAdapter.Item> items = new ArrayList<>();
        // listFiles gives null when the folder cannot be read, which shows as an empty list.
        if (files == null)
            return items;

        // Folders sort before files, then names compare ignoring case: folder "zip" comes before
        // file "Alpha", and file "alpha" comes before file "Beta".
        Arrays.sort(files, (first, second) -> first.isDirectory() != second.isDirectory()
                ? (first.isDirectory() ? -1 : 1) : first.getName().compareToIgnoreCase(second.getName()));
        for (File file : files)
            items.add(new EditableListAdapter.Item(file.getName(), file,
                    file.isDirectory() ? R.drawable.ic_folder_24dp : R.drawable.ic_file_24dp));
        return items;
    }

    @Override
    public boolean onItemClick(EditableListAdapter.Item item, boolean longClick) {
        if (!item.file.isDirectory())
            return super.onItemClick(item, longClick);
        if (longClick)
            return false;

        mFolder = item.file;
        refreshList();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // At the root the back press is not consumed, so the activity handles it. Since mFolder is
        // only reached by stepping down from mRoot, walking up through parents leads back to
        // mRoot.
        if (mFolder.equals(mRoot))
            return false;

        mFolder = mFolder.getParentFile();
        refreshList();
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_folder_24dp;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.text_files);
    }
}
