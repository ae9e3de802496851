/*
 * Binds the picked Image list to a row of item_picked_image views. Glide loads each path
 * centre-cropped, and each cancel button reports its row's position to OnClickCancel.
 */
package com.lab.sharefiles.transferfiles.mediapicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.mediapicker.model.Image;

import java.util.ArrayList;

/**
 * The picked images in a row, each with a cancel button. Item ids come from the image paths, so
 * they stay stable while the list changes.
 */
public class PickedImageAdapter extends RecyclerView.Adapter<PickedImageAdapter.ViewHolder> {
    /**
     * Held by reference, so the caller's later edits to this list are what the adapter shows after
     * a notify.
     */
    private ArrayList<Image> images;
    private Context context;
    private OnClickCancel onClickCancel;

    public PickedImageAdapter(ArrayList<Image> images, Context context, OnClickCancel onClickCancel) {
        this.images = images;
        this.context = context;
        this.onClickCancel = onClickCancel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picked_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(images.get(position).getPath()).centerCrop().into(holder.imgThumb);
        // The position is read when the button is pressed, so a row that moved after earlier
        // removals reports where it is now.
        holder.btnCancel.setOnClickListener(view -> onClickCancel.onClickCancel(holder.getBindingAdapterPosition()));
    }

    @Override
    public long getItemId(int position) {
        // The same path always gives the same id, so a row keeps its id while rows before it come
        // and go.
        return images.get(position).getPath().hashCode();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface OnClickCancel {
        void onClickCancel(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        View btnCancel;

        ViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_picked);
            btnCancel = itemView.findViewById(R.id.btn_cancel_picked);
        }
    }
}
