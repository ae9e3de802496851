/*
 * Gives the files fragment typed references to a PowerfulActionMode selection bar, a ViewPager and
 * a TabLayout, each found once from the root. The action mode starts hidden and appears only after
 * a SelectorConnection reports a positive selection count.
 */
package com.ralrivex.filesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lab.sharefiles.transferfiles.R;
import com.ralrivex.android.framework.widget.PowerfulActionMode;

public abstract class FragmentFilesBinding extends ViewDataBinding {
    /**
     * Declared as the framework's own widget, so the view at this id has to be a
     * PowerfulActionMode; its constructor builds the label and Share button.
     */
    @NonNull
    public final PowerfulActionMode activityContentSharingActionMode;
    @NonNull
    public final ViewPager activityContentSharingViewPager;
    @NonNull
    public final TabLayout activityContentSharingTabLayout;

    protected FragmentFilesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.activityContentSharingActionMode = root.findViewById(R.id.activity_content_sharing_action_mode);
        this.activityContentSharingViewPager = root.findViewById(R.id.activity_content_sharing_view_pager);
        this.activityContentSharingTabLayout = root.findViewById(R.id.activity_content_sharing_tab_layout);
    }

    @NonNull
    public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_files, root, attachToRoot, null);
    }
}
