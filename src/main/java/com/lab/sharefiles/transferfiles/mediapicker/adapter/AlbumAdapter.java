/*
 * Binds a list of Album objects to rows inflated from item_album. Each bind writes the album's
 * name and image count, loads the first image's path through Glide as a centre-cropped thumbnail,
 * and sets a click listener. That listener reports the row's position to the OnClickAlbum given at
 * construction. The list is held by reference, not copied.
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
import com.lab.sharefiles.transferfiles.mediapicker.model.Album;

import java.util.ArrayList;

/**
 * One row per album: its first image, its name and how many images it holds.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    private ArrayList<Album> albums;
    private Context context;
    private OnClickAlbum onClickAlbum;

    public AlbumAdapter(ArrayList<Album> albums, Context context, OnClickAlbum onClickAlbum) {
        this.albums = albums;
        this.context = context;
        this.onClickAlbum = onClickAlbum;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Album album = albums.get(position);
        // An album "Camera" with 12 images reads "Camera (12)".
        holder.tvName.setText(album.getName() + " (" + album.getArrImage().size() + ")");
        // get(0) needs a non-empty album; albums built by AlbumFragments.setImagesAlbum always
        // hold at least one image.
        Glide.with(context).load(album.getArrImage().get(0).getPath()).centerCrop().into(holder.imgThumb);
        holder.itemView.setOnClickListener(view -> {
            if (onClickAlbum != null)
                onClickAlbum.onClickAlbum(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public interface OnClickAlbum {
        void onClickAlbum(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_album);
            tvName = itemView.findViewById(R.id.tv_album_name);
        }
    }
}
