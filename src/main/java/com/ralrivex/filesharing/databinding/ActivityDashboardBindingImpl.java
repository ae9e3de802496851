/*
 * Concrete dashboard binding that adds no behaviour and hands the component and root to its
 * parent.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {
    public ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
