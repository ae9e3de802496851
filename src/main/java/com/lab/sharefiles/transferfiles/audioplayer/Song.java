/*
 * Holds a track's display title and file path, both set at construction.
 */
package com.lab.sharefiles.transferfiles.audioplayer;

public class Song {
    private String title;
    private String path;

    public Song(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
