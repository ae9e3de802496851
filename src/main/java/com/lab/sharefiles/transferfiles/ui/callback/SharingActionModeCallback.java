/*
 * Action-mode callback that reads the current page's selection for both the count and the share
 * action. Only mProvider is kept. updateProvider repoints it when the page changes and asks the
 * new page to show its selection, so counts and shares follow the last page given.
 */
package com.lab.sharefiles.transferfiles.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.app.EditableListFragmentImpl;
import com.ralrivex.android.framework.widget.PowerfulActionMode;

import java.io.File;
import java.util.ArrayList;

/**
 * Counts and shares the selection of one page, the provider, which updateProvider swaps.
 */
public class SharingActionModeCallback<T extends EditableListFragmentImpl> implements PowerfulActionMode.Callback {
    /**
     * getUriForFile resolves the selected files through the FileProvider registered under this
     * authority.
     */
    public static final String AUTHORITY = "com.lab.sharefiles.transferfiles.provider";

    private EditableListFragmentImpl mProvider;

    public SharingActionModeCallback(T provider) {
        mProvider = provider;
    }

    public void updateProvider(EditableListFragmentImpl provider) {
        mProvider = provider;
        provider.showSelection();
    }

    @Override
    public int getSelectionCount() {
        return mProvider.getSelectedFiles().size();
    }

    /**
     * Sends the selected files to another app through the chooser, as content URIs that the
     * receiver may read.
     */
    @Override
    public void onShare(Context context) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : mProvider.getSelectedFiles())
            uris.add(FileProvider.getUriForFile(context, AUTHORITY, file));

        // One file uses ACTION_SEND with a single stream; any other count, including none, uses
        // ACTION_SEND_MULTIPLE with the list.
        Intent intent = uris.size() == 1
                ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType("*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.text_share_files)));
    }
}
