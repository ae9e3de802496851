/*
 * Concrete audio dialog binding that only forwards the component and root to the parent
 * constructor.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AudioPlayerDialogViewBindingImpl extends AudioPlayerDialogViewBinding {
    public AudioPlayerDialogViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
