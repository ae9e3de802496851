/*
 * Gives typed access to the banner container of the dashboard activity layout, looked up once from
 * the root in the constructor.
 */
package com.ralrivex.filesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lab.sharefiles.transferfiles.R;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerContainer;

    protected ActivityDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.bannerContainer = root.findViewById(R.id.banner_container);
    }

    /**
     * No parent and no attaching, so the caller places the returned root view itself.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dashboard, null, false, null);
    }
}
