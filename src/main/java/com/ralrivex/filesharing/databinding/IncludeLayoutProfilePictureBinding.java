/*
 * Binding for the profile picture layout that other layouts include, holding a default and a
 * preferred image view.
 */
package com.ralrivex.filesharing.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lab.sharefiles.transferfiles.R;

public abstract class IncludeLayoutProfilePictureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView layoutProfilePictureImageDefault;
    @NonNull
    public final ImageView layoutProfilePictureImagePreferred;

    protected IncludeLayoutProfilePictureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.layoutProfilePictureImageDefault = root.findViewById(R.id.layoutProfilePictureImageDefault);
        this.layoutProfilePictureImagePreferred = root.findViewById(R.id.layoutProfilePictureImagePreferred);
    }

    /**
     * Offers bind instead of inflate because it attaches to a view already inflated inside a
     * parent layout, as FragmentMyProfileBinding does with imglyt; DataBindingUtil.bind chooses
     * the binding for that view.
     */
    @NonNull
    public static IncludeLayoutProfilePictureBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
