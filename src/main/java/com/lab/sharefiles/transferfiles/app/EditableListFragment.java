/*
 * Vertical list layout for SelectableListFragment pages; subclasses only supply their items.
 */
package com.lab.sharefiles.transferfiles.app;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lab.sharefiles.transferfiles.R;

/**
 * A list page showing one item a row.
 */
public abstract class EditableListFragment extends SelectableListFragment {
    @Override
    protected RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    protected int getItemLayout() {
        // The row layout must hold list_item_image and list_item_text, the two views the adapter's
        // ViewHolder looks up.
        return R.layout.list_editable_item;
    }
}
