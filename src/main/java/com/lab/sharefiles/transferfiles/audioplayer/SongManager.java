/*
 * Lists the audio files directly inside the public Music folder, with no subfolders.
 */
package com.lab.sharefiles.transferfiles.audioplayer;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the audio files of the device's public Music folder, sorted by name.
 */
public class SongManager {
    public ArrayList<Song> getPlaylist() {
        ArrayList<Song> songs = new ArrayList<>();
        File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // The name is lowercased first, so "MP3" and "mp3" both match; at least one character must
        // come before the extension.
        File[] files = musicDir.listFiles((dir, name) -> name.toLowerCase().matches(".+\\.(mp3|m4a|aac|wav|ogg|flac|amr)"));
        // listFiles gives null when the folder is missing or unreadable, which yields an empty
        // list.
        if (files != null) {
            // Files compare by path, and all of them share one folder, so this sorts them by name.
            Arrays.sort(files);
            for (File file : files) {
                songs.add(new Song(file.getName(), file.getPath()));
            }
        }
        return songs;
    }
}
