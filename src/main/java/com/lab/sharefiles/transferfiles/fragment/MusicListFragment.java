/*
 * Shows the songs of SongManager's playlist as editable list items, each wrapping the song's path
 * in a File. A plain click hands that file, as a file URI, to a new AudioPlayerDialog, while a
 * long click is left to the superclass.
 */
package com.lab.sharefiles.transferfiles.fragment;

import android.content.Context;
import android.net.Uri;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.adapter.EditableListAdapter;
import com.lab.sharefiles.transferfiles.app.EditableListFragment;
import com.lab.sharefiles.transferfiles.audioplayer.AudioPlayerDialog;
import com.lab.sharefiles.transferfiles.audioplayer.Song;
import com.lab.sharefiles.transferfiles.audioplayer.SongManager;
import com.lab.sharefiles.transferfiles.ui.callback.IconSupport;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The songs of SongManager's playlist; a click plays one in the audio player dialog.
 */
public class MusicListFragment extends EditableListFragment implements IconSupport, TitleSupport {
    @Override
    protected List<EditableListAdapter.Item> onLoadItems(Context context) {
        List<EditableListAdapter.Item> items = new ArrayList<>();
        // The playlist is read from a new SongManager on every load; the title is what the row
        // shows and the path becomes the item's file.
        for (Song song : new SongManager().getPlaylist())
            items.add(new EditableListAdapter.Item(song.getTitle(), new File(song.getPath()), R.drawable.ic_music_24dp));
        return items;
    }

    @Override
    public boolean onItemClick(EditableListAdapter.Item item, boolean longClick) {
        // Long clicks go to the superclass with longClick true, so the superclass decides what a
        // long press does here.
        if (longClick)
            return super.onItemClick(item, true);

        // The child fragment manager ties the dialog to this fragment, and TAG names the
        // transaction.
        new AudioPlayerDialog(Uri.fromFile(item.file)).show(getChildFragmentManager(), AudioPlayerDialog.TAG);
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_music_24dp;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.text_music);
    }
}
