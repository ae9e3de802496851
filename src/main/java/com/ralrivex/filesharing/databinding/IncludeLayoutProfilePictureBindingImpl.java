/*
 * Concrete profile picture binding that only forwards the component and root view upward.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class IncludeLayoutProfilePictureBindingImpl extends IncludeLayoutProfilePictureBinding {
    public IncludeLayoutProfilePictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
