/*
 * Binds list items to rows inflated from a layout the page gives, draws each icon through Glide
 * and tints the rows whose file is selected. The adapter never changes the selection itself.
 * Clicks and long clicks go to the listener, which edits the shared set and then calls
 * notifyAllSelectionChanges to redraw the rows.
 */
package com.lab.sharefiles.transferfiles.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lab.sharefiles.transferfiles.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Rows of a list page. An item is selected while its file is in the set the page gives, which
 * outlives the rows, so a selection stays when the list is loaded again.
 */
public class EditableListAdapter extends RecyclerView.Adapter<EditableListAdapter.ViewHolder> {
    private final int mLayoutRes;
    private final Set<File> mSelectedFiles;
    private final OnItemClickListener mListener;
    /**
     * setItems replaces this list without copying it. It starts empty, so getItemCount is 0 before
     * the first load.
     */
    private List<Item> mItems = new ArrayList<>();

    public interface OnItemClickListener {
        boolean onItemClick(Item item, boolean longClick);
    }

    public EditableListAdapter(int layoutRes, Set<File> selectedFiles, OnItemClickListener listener) {
        mLayoutRes = layoutRes;
        // Held by reference, so changes the owner makes to the set show up on the next bind.
        mSelectedFiles = selectedFiles;
        mListener = listener;
    }

    public void setItems(List<Item> items) {
        mItems = items;
        // Every row is rebound, since the new list can differ in any position.
        notifyDataSetChanged();
    }

    public void notifyAllSelectionChanges() {
        // Rebinds every row's background after a selection change; the items themselves stay the
        // same.
        notifyItemRangeChanged(0, getItemCount());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = mItems.get(position);
        holder.text.setText(item.title);
        // Glide chooses how to load by the icon's type, so a Drawable, a resource id or a File all
        // work here.
        Glide.with(holder.image).load(item.icon).into(holder.image);
        // Color 0 is transparent, which clears the tint a recycled row kept from a selected item.
        holder.itemView.setBackgroundColor(mSelectedFiles.contains(item.file)
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.files_selected) : 0);
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(item, false));
        // The listener's result tells the view whether the long click was consumed; false lets it
        // go unhandled.
        holder.itemView.setOnLongClickListener(v -> mListener.onItemClick(item, true));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class Item {
        public final String title;
        public final File file;
        /** What the row shows: a drawable, a drawable resource id or a media file. */
        public final Object icon;

        public Item(String title, File file, Object icon) {
            this.title = title;
            this.file = file;
            this.icon = icon;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain both ids. findViewById would give null otherwise, and
            // binding would then fail.
            image = itemView.findViewById(R.id.list_item_image);
            text = itemView.findViewById(R.id.list_item_text);
        }
    }
}
