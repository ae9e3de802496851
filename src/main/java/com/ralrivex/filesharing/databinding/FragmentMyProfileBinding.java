/*
 * Gives the profile fragment typed references to the device name and version headers, five menu
 * TextViews (setting, feedback, share, rate, privacy) and a nested binding for the included
 * profile picture layout. Everything is found once from the root in the constructor.
 */
package com.ralrivex.filesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lab.sharefiles.transferfiles.R;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerDefaultDeviceNameText;
    @NonNull
    public final TextView headerDefaultDeviceVersionText;
    @NonNull
    public final IncludeLayoutProfilePictureBinding imglyt;
    @NonNull
    public final TextView txtsetting;
    @NonNull
    public final TextView txtfeedback;
    @NonNull
    public final TextView txtshare;
    @NonNull
    public final TextView txtratesus;
    @NonNull
    public final TextView txtprivacy;

    protected FragmentMyProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.headerDefaultDeviceNameText = root.findViewById(R.id.headerDefaultDeviceNameText);
        this.headerDefaultDeviceVersionText = root.findViewById(R.id.headerDefaultDeviceVersionText);
        // The included layout gets its own binding: the view at imglyt goes to
        // IncludeLayoutProfilePictureBinding.bind, so its two images are reached through imglyt
        // rather than as fields here.
        this.imglyt = IncludeLayoutProfilePictureBinding.bind(root.findViewById(R.id.imglyt));
        this.txtsetting = root.findViewById(R.id.txtsetting);
        this.txtfeedback = root.findViewById(R.id.txtfeedback);
        this.txtshare = root.findViewById(R.id.txtshare);
        this.txtratesus = root.findViewById(R.id.txtratesus);
        this.txtprivacy = root.findViewById(R.id.txtprivacy);
    }

    /**
     * Same inflate pattern as the other fragment bindings: parent and attach flag pass through
     * unchanged.
     */
    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, null);
    }
}
