/*
 * Concrete image preview binding that adds nothing beyond passing the component and root view
 * upward.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding {
    public ActivityImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
