/*
 * Three-column grid variant of SelectableListFragment for media pages; subclasses turn picker
 * Images into items with toItems.
 */
package com.lab.sharefiles.transferfiles.app;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.adapter.EditableListAdapter;
import com.lab.sharefiles.transferfiles.mediapicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A list page showing media files as thumbnails in a grid.
 */
public abstract class HEditableListFragment extends SelectableListFragment {
    @Override
    protected RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        // A span count of 3 puts three thumbnails in each row.
        return new GridLayoutManager(context, 3);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.grid_editable_item;
    }

    /**
     * One item a media file, its thumbnail made from the file itself.
     */
    protected static List<EditableListAdapter.Item> toItems(List<Image> media) {
        List<EditableListAdapter.Item> items = new ArrayList<>();
        for (Image image : media) {
            File file = new File(image.getPath());
            // The same File is both the selection key and the icon, so Glide draws the thumbnail
            // from the file itself. The title is the file name without its folder.
            items.add(new EditableListAdapter.Item(file.getName(), file, file));
        }
        return items;
    }
}
