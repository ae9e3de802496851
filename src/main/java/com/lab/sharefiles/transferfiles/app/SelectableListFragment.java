/*
 * Base list page that owns the selection and the RecyclerView, and leaves the layout manager, row
 * layout and item loading to subclasses. The selection set is passed to the adapter by reference,
 * so a click only has to toggle the set and redraw. A page must be given its
 * SharingActionModeCallback and SelectorConnection before the user selects anything, because
 * clicks and showSelection use them without null checks.
 */
package com.lab.sharefiles.transferfiles.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lab.sharefiles.transferfiles.adapter.EditableListAdapter;
import com.lab.sharefiles.transferfiles.ui.callback.SharingActionModeCallback;
import com.ralrivex.android.framework.widget.PowerfulActionMode;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What EditableListFragment and HEditableListFragment share: the list, its selection and the
 * link to the action mode. A long click toggles an item, and so does a click when the argument
 * "argSelectByClick" is true.
 */
public abstract class SelectableListFragment extends Fragment implements EditableListFragmentImpl, EditableListAdapter.OnItemClickListener {
    public static final String ARG_SELECT_BY_CLICK = "argSelectByClick";

    /**
     * LinkedHashSet keeps the selection order and holds each file once. It belongs to the
     * fragment, so it survives the view being rebuilt while the fragment lives.
     */
    private final Set<File> mSelectedFiles = new LinkedHashSet<>();
    private EditableListAdapter mAdapter;
    private SharingActionModeCallback<?> mSelectionCallback;
    private PowerfulActionMode.SelectorConnection mSelectorConnection;

    protected abstract RecyclerView.LayoutManager onCreateLayoutManager(Context context);

    protected abstract int getItemLayout();

    /**
     * The items of the page, loaded on the calling thread.
     */
    protected abstract List<EditableListAdapter.Item> onLoadItems(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(onCreateLayoutManager(inflater.getContext()));
        mAdapter = new EditableListAdapter(getItemLayout(), mSelectedFiles, this);
        recyclerView.setAdapter(mAdapter);
        // Items load synchronously while the view is created, so a slow onLoadItems delays showing
        // the page.
        refreshList();
        return recyclerView;
    }

    public EditableListAdapter getAdapterImpl() {
        return mAdapter;
    }

    protected void refreshList() {
        mAdapter.setItems(onLoadItems(requireContext()));
    }

    @Override
    public boolean onItemClick(EditableListAdapter.Item item, boolean longClick) {
        // A plain click selects only when the argument is set; otherwise returning false leaves
        // the click unhandled.
        if (!longClick && (getArguments() == null || !getArguments().getBoolean(ARG_SELECT_BY_CLICK)))
            return false;

        // remove returns false when the file was absent, so one call toggles: a selected file is
        // dropped, any other is added.
        if (!mSelectedFiles.remove(item.file))
            mSelectedFiles.add(item.file);

        mAdapter.notifyAllSelectionChanges();
        // The page that is used becomes the one the action mode shows and shares.
        mSelectionCallback.updateProvider(this);
        return true;
    }

    @Override
    public void setSelectionCallback(SharingActionModeCallback<?> callback) {
        mSelectionCallback = callback;
    }

    @Override
    public void setSelectorConnection(PowerfulActionMode.SelectorConnection connection) {
        mSelectorConnection = connection;
    }

    @Override
    public List<File> getSelectedFiles() {
        // Returns a copy, so callers cannot change the selection, and it keeps the order of
        // selection.
        return new ArrayList<>(mSelectedFiles);
    }

    @Override
    public void showSelection() {
        // Throws if setSelectorConnection was never called.
        mSelectorConnection.selectionChanged();
    }
}
