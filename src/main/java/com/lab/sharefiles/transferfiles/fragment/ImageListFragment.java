/*
 * Lists the media store's images as editable list items, with an image icon and title for the
 * page's tab. onLoadItems asks ManagerGalary, created with "type_image", for its image list and
 * lets the inherited toItems convert it.
 */
package com.lab.sharefiles.transferfiles.fragment;

import android.content.Context;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.adapter.EditableListAdapter;
import com.lab.sharefiles.transferfiles.app.HEditableListFragment;
import com.lab.sharefiles.transferfiles.mediapicker.ManagerGalary;
import com.lab.sharefiles.transferfiles.ui.callback.IconSupport;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;

import java.util.List;

/**
 * The images of the media store, newest first.
 */
public class ImageListFragment extends HEditableListFragment implements IconSupport, TitleSupport {
    @Override
    protected List<EditableListAdapter.Item> onLoadItems(Context context) {
        // A new ManagerGalary is made on every load; none is kept between refreshes.
        return toItems(new ManagerGalary(context, "type_image").getImagesarraylist());
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_image_24dp;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.text_images);
    }
}
