/*
 * Binds Image objects to cells inflated from item_image. Glide loads each path as a centre-cropped
 * thumbnail, and a count badge appears only for images picked at least once. Clicks report the
 * Image object itself to OnClickImage, so the listener can change its count and then call
 * setImages to redraw.
 */
package com.lab.sharefiles.transferfiles.mediapicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.mediapicker.model.Image;

import java.util.ArrayList;

/**
 * The image grid; a picked image shows its pick count in a badge.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private ArrayList<Image> images;
    private Context context;
    private OnClickImage onClickImage;

    public ImageAdapter(ArrayList<Image> images, Context context, OnClickImage onClickImage) {
        this.images = images;
        this.context = context;
        this.onClickImage = onClickImage;
    }

    /**
     * Swaps in the list and redraws every cell, which is how new pick counts reach the badges;
     * ImageFragments.notifiData calls it.
     */
    public void setImages(ArrayList<Image> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Image image = images.get(position);
        Glide.with(context).load(image.getPath()).centerCrop().into(holder.imgThumb);
        holder.tvCount.setText(String.valueOf(image.getCount()));
        // A count of 0 hides the badge; a count of 3 shows "3".
        holder.tvCount.setVisibility(image.getCount() > 0 ? View.VISIBLE : View.GONE);
        // The click hands over the Image bound here rather than a position, and nothing happens
        // while no OnClickImage was given.
        holder.itemView.setOnClickListener(view -> {
            if (onClickImage != null)
                onClickImage.onClickImage(image);
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface OnClickImage {
        void onClickImage(Image image);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_image);
            tvCount = itemView.findViewById(R.id.tv_image_count);
        }
    }
}
