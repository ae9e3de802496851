/*
 * Reads the device's MediaStore into lists of Image records, either still images or videos
 * depending on the type passed to the constructor, which runs the query at once. Each query method
 * asks the content resolver for a fixed set of columns sorted by last-modified time, newest first.
 * It then walks the cursor, formats the date-taken value through convertDate and keeps only rows
 * whose file still exists on disk. Images fill imagePaths and imagesarraylist, while videos fill
 * videoPaths and videosarraylist. Failures are printed and swallowed, so callers see whatever was
 * collected before the error.
 */
package com.lab.sharefiles.transferfiles.mediapicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;

import com.lab.sharefiles.transferfiles.mediapicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class ManagerGalary {

    private static final String TAG = "ManagerGalary";
    /**
     * Absolute file paths, kept in the same order as the Image entries added alongside them.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    private ArrayList<String> videoPaths = new ArrayList<>();

    private ArrayList<Image> imagesarraylist = new ArrayList<>();

    private ArrayList<Image> videosarraylist = new ArrayList<>();

    /**
     * Counts rows with a non-null size, including those whose file turned out to be missing on
     * disk.
     */
    private int count = 0;
    private Context mContext;

    /**
     * The query runs synchronously inside the constructor, so building this object blocks the
     * calling thread for the whole MediaStore scan. Any type other than "type_image" selects
     * videos, and a null type throws a NullPointerException before any query.
     */
    public ManagerGalary(Context mContext, String type) {
        this.mContext = mContext;
        if (type.equals("type_image"))
            queryGalaryImages();
        else
            queryGalaryVideo();
    }

    public ArrayList<Image> getVideosarraylist() {
        return videosarraylist;
    }

    public void setVideosarraylist(ArrayList<Image> videosarraylist) {
        this.videosarraylist = videosarraylist;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    /**
     * Returns the field itself, so the Image objects handed out are the ones the picker later
     * changes through setCount.
     */
    public ArrayList<Image> getImagesarraylist() {
        return imagesarraylist;
    }

    public void setImagesarraylist(ArrayList<Image> imagesarraylist) {
        this.imagesarraylist = imagesarraylist;
    }

    public void queryGalaryImages() {
        Cursor cur = null;
        try {
            imagePaths.clear();
            String[] projection = new String[]{MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN,
                    MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_MODIFIED, MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.HEIGHT};
            final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Sorting by DATE_MODIFIED DESC puts the most recently changed media first, and that
            // order carries into both lists.
            cur = mContext.getContentResolver().query(uri, projection, null, null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
            // moveToFirst returns false on an empty result and leaves the lists unchanged; a null
            // cursor makes this line throw, and the catch below absorbs it.
            if (cur.moveToFirst()) {
                String bucket;
                String date;
                String width;
                String height;
                String path;
                String size;
                // Column indexes are looked up once, outside the loop, since every row shares the
                // same column layout.
                int bucketColumn = cur.getColumnIndex(
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int dateColumn = cur.getColumnIndex(
                        MediaStore.Images.Media.DATE_TAKEN);
                int dataColumn = cur.getColumnIndex(
                        MediaStore.Images.Media.DATA);
                int sizeColumn = cur.getColumnIndex(
                        MediaStore.Images.Media.SIZE);
                int widthcol = cur.getColumnIndex(MediaStore.Images.Media.WIDTH);
                int heightcol = cur.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                do {
                    bucket = cur.getString(bucketColumn);
                    date = cur.getString(dateColumn);
                    width = cur.getString(widthcol);
                    height = cur.getString(heightcol);
                    path = cur.getString(dataColumn);
                    size = cur.getString(sizeColumn);
                    // Rows without a size are skipped. In a do-while, continue still reaches the
                    // moveToNext condition, so the loop advances instead of repeating the row.
                    if (size == null) {
                        continue;
                    }
                    date = convertDate(date);
                    count++;
                    // Rows can outlive their files, so the path is checked on disk before anything
                    // is stored.
                    File f = new File(path);
                    if (f.exists()) {
                        imagePaths.add(path);
                        imagesarraylist.add(new Image(date, bucket, path, width, height, "1"));
                    }

                } while (cur.moveToNext());
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed even when parsing or a file check throws partway through the
            // scan.
            if (cur != null)
                cur.close();
        }

    }

    /**
     * Parses an epoch-millisecond string and formats it as day/month/year in the default time
     * zone; for example, "86400000" gives "02/01/1970" under UTC. A null or non-numeric input
     * makes parseLong throw, so null is returned and stored as the date.
     */
    private String convertDate(String milliseconds) {
        String date = null;
        try {
            long dateLong = Long.parseLong(milliseconds);
            date = DateFormat.format("dd/MM/yyyy",
                    new Date(dateLong)).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return date;
    }

    public void queryGalaryVideo() {
        Cursor cur = null;
        try {
            imagePaths.clear();
            String[] projection;
            // From API level P onward the explicit column list is used; below it the projection
            // array is empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                projection = new String[]{MediaStore.Images.ImageColumns._ID,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN,
                        MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_MODIFIED, MediaStore.Images.ImageColumns.SIZE,
                        MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.HEIGHT};
            } else
                projection = new String[]{};
            // Same walk as queryGalaryImages but over the video table, filling the video lists and
            // tagging entries with "0" instead of "1".
            final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            cur = mContext.getContentResolver().query(uri, projection, null, null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
            if (cur.moveToFirst()) {
                String bucket;
                String date;
                String width;
                String height;
                String path;
                String size;
                int bucketColumn = cur.getColumnIndex(
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int dateColumn = cur.getColumnIndex(
                        MediaStore.Images.Media.DATE_TAKEN);
                int dataColumn = cur.getColumnIndex(
                        MediaStore.Images.Media.DATA);
                int sizeColumn = cur.getColumnIndex(
                        MediaStore.Images.Media.SIZE);
                int widthcol = cur.getColumnIndex(MediaStore.Images.Media.WIDTH);
                int heightcol = cur.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                do {
                    bucket = cur.getString(bucketColumn);
                    date = cur.getString(dateColumn);
                    width = cur.getString(widthcol);
                    height = cur.getString(heightcol);
                    path = cur.getString(dataColumn);
                    size = cur.getString(sizeColumn);
                    if (size == null) {
                        continue;
                    }
                    date = convertDate(date);
                    count++;
                    File f = new File(path);
                    if (f.exists()) {
                        videoPaths.add(path);
                        videosarraylist.add(new Image(date, bucket, path, width, height, "0"));
                    }

                } while (cur.moveToNext());
                Log.e(TAG, "size image : " + videosarraylist.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
    }

}
