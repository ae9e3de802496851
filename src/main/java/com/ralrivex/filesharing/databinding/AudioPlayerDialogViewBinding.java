/*
 * Binding for the audio player dialog layout that exposes only its close button, found once in the
 * constructor.
 */
package com.ralrivex.filesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lab.sharefiles.transferfiles.R;

public abstract class AudioPlayerDialogViewBinding extends ViewDataBinding {
    @NonNull
    public final Button btnclose;

    protected AudioPlayerDialogViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.btnclose = root.findViewById(R.id.btnclose);
    }

    /**
     * Unlike the activity bindings, takes a parent and an attach flag and passes both through, so
     * the dialog view can be inflated with or without joining root.
     */
    @NonNull
    public static AudioPlayerDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.audio_player_dialog_view, root, attachToRoot, null);
    }
}
