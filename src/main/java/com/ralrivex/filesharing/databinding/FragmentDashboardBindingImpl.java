/*
 * Concrete dashboard fragment binding that only forwards the component and root upward.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {
    public FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
