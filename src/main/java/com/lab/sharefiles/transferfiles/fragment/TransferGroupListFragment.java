/*
 * Fills the Transfers page of the home screen, with its own icon and title, and builds its view in
 * code as a single centred TextView holding the no-transfers text.
 */
package com.lab.sharefiles.transferfiles.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.ui.callback.IconSupport;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;

/**
 * Page of past transfers; nothing records transfers yet, so it tells that the list is empty.
 */
public class TransferGroupListFragment extends Fragment implements IconSupport, TitleSupport {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment is attached by the time onCreateView runs, so requireContext returns its
        // context; this TextView is the whole page, with no layout file.
        TextView emptyText = new TextView(requireContext());
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setText(R.string.text_no_transfers);
        return emptyText;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_history_white_24dp;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.text_transfers);
    }
}
