/*
 * Concrete binding for the connect options layout; it holds no state and only forwards the
 * component and root upward.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentConnectToOtherDeviceOptionsBindingImpl extends FragmentConnectToOtherDeviceOptionsBinding {
    public FragmentConnectToOtherDeviceOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
