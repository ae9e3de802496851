/*
 * Concrete profile editor binding that only forwards the component and root upward.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutProfileEditorBindingImpl extends LayoutProfileEditorBinding {
    public LayoutProfileEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
