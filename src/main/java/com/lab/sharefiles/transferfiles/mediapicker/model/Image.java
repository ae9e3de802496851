/*
 * Holds one gallery item's fields as strings plus a mutable pick count; only bucket, path and
 * count can be read. The adapters hand the path to Glide, AlbumFragments groups by bucket, and the
 * count drives ImageAdapter's badge.
 */
package com.lab.sharefiles.transferfiles.mediapicker.model;

/**
 * One gallery item as ManagerGalary reads it; count is how many times it is picked.
 */
public class Image {
    private String date;
    private String bucket;
    private String path;
    private String width;
    private String height;
    private String type;
    /**
     * Starts at 0, so a new Image shows no badge.
     */
    private int count;

    public Image(String date, String bucket, String path, String width, String height, String type) {
        this.date = date;
        this.bucket = bucket;
        this.path = path;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public String getBucket() {
        return bucket;
    }

    public String getPath() {
        return path;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
