/*
 * Concrete premium binding; all view lookups happen in the parent constructor it calls.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding {
    public ActivityPremiumBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
