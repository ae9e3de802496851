/*
 * Contract between a list page and the sharing action mode. The page is given the callback and the
 * selector connection, and the action mode reads the selected files back from it.
 */
package com.lab.sharefiles.transferfiles.app;

import com.lab.sharefiles.transferfiles.ui.callback.SharingActionModeCallback;
import com.ralrivex.android.framework.widget.PowerfulActionMode;

import java.io.File;
import java.util.List;

/**
 * A list page whose selection the action mode shows and shares.
 */
public interface EditableListFragmentImpl {
    /**
     * The page reports to this callback when the user changes its selection.
     */
    void setSelectionCallback(SharingActionModeCallback<?> callback);

    void setSelectorConnection(PowerfulActionMode.SelectorConnection connection);

    /**
     * The files of the selected items, in the order they were selected.
     */
    List<File> getSelectedFiles();

    /**
     * Shows this page's selection on the action mode it is connected to.
     */
    void showSelection();
}
