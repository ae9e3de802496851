/*
 * Groups gallery images under one bucket name; its image list is mutable and filled by
 * AlbumFragments.setImagesAlbum.
 */
package com.lab.sharefiles.transferfiles.mediapicker.model;

import java.util.ArrayList;

/**
 * A bucket of the gallery and its images.
 */
public class Album {
    private String name;
    private ArrayList<Image> arrImage = new ArrayList<>();

    public Album(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Image> getArrImage() {
        return arrImage;
    }
}
