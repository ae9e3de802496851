/*
 * Concrete profile binding that only forwards the component and root upward.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding {
    public FragmentMyProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
