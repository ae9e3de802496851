/*
 * Concrete discover binding that only forwards the component and root upward.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding {
    public FragmentDiscoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
