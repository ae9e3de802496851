/*
 * Groups images into albums and shows them in a vertical list. setImagesAlbum sorts the given
 * images into Album objects and replaces arrAlbum; onCreateView hands arrAlbum and the stored
 * OnClickAlbum to a new AlbumAdapter. Both setters must run before the view is created, because
 * the adapter takes the list and the listener only then. The position an album click reports
 * indexes getArrAlbum.
 */
package com.lab.sharefiles.transferfiles.mediapicker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lab.sharefiles.transferfiles.mediapicker.adapter.AlbumAdapter;
import com.lab.sharefiles.transferfiles.mediapicker.model.Album;
import com.lab.sharefiles.transferfiles.mediapicker.model.Image;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lists the albums: the images it is given, grouped by bucket in the order they come.
 */
public class AlbumFragments extends Fragment {
    private ArrayList<Album> arrAlbum = new ArrayList<>();
    private AlbumAdapter.OnClickAlbum onClickAlbum;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new AlbumAdapter(arrAlbum, inflater.getContext(), onClickAlbum));
        return recyclerView;
    }

    public void setOnClickAlbum(AlbumAdapter.OnClickAlbum onClickAlbum) {
        this.onClickAlbum = onClickAlbum;
    }

    public void setImagesAlbum(ArrayList<Image> images) {
        // A LinkedHashMap keeps buckets in first-seen order: images from buckets A, B, A give
        // album A with 2 images, then B with 1.
        LinkedHashMap<String, Album> albums = new LinkedHashMap<>();
        for (Image image : images) {
            Album album = albums.get(image.getBucket());
            if (album == null) {
                album = new Album(image.getBucket());
                albums.put(image.getBucket(), album);
            }
            album.getArrImage().add(image);
        }
        // A new list replaces arrAlbum, so an adapter built earlier keeps the list it was given.
        arrAlbum = new ArrayList<>(albums.values());
    }

    public ArrayList<Album> getArrAlbum() {
        return arrAlbum;
    }
}
