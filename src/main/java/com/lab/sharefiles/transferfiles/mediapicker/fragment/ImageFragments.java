/*
 * Shows a list of images in a three-column grid through ImageAdapter. setImagesAlbum and
 * setOnClickImage must run before onCreateView, which builds the adapter from them. After that,
 * notifiData is the way to change what the grid shows.
 */
package com.lab.sharefiles.transferfiles.mediapicker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lab.sharefiles.transferfiles.mediapicker.adapter.ImageAdapter;
import com.lab.sharefiles.transferfiles.mediapicker.model.Image;

import java.util.ArrayList;

/**
 * Shows the images it is given in a grid.
 */
public class ImageFragments extends Fragment {
    private ArrayList<Image> imagesAlbum = new ArrayList<>();
    private ImageAdapter.OnClickImage onClickImage;
    /**
     * Null until onCreateView runs; notifiData checks it, so it can be called before the view
     * exists.
     */
    private ImageAdapter imageAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        imageAdapter = new ImageAdapter(imagesAlbum, inflater.getContext(), onClickImage);
        recyclerView.setAdapter(imageAdapter);
        return recyclerView;
    }

    public void setImagesAlbum(ArrayList<Image> imagesAlbum) {
        this.imagesAlbum = imagesAlbum;
    }

    public void setOnClickImage(ImageAdapter.OnClickImage onClickImage) {
        this.onClickImage = onClickImage;
    }

    /**
     * Redraws the pick counts of the given images; null redraws the images already shown.
     */
    public void notifiData(ArrayList<Image> images) {
        // Null keeps the current list, which fits counts changed in place on its images; a
        // non-null list also becomes the list a later view uses.
        if (images != null)
            imagesAlbum = images;
        if (imageAdapter != null)
            imageAdapter.setImages(imagesAlbum);
    }
}
