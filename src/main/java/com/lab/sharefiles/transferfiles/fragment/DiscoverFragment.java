/*
 * Supplies the Discover page of the home screen: an inflated layout as its view, plus the icon and
 * title that the page's tab or menu item shows through IconSupport and TitleSupport.
 */
package com.lab.sharefiles.transferfiles.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralrivex.filesharing.databinding.FragmentDiscoverBinding;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.ui.callback.IconSupport;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;

/**
 * Discover page of the home screen.
 */
public class DiscoverFragment extends Fragment implements IconSupport, TitleSupport {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentDiscoverBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_explore_white_24dp;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.text_discover);
    }
}
