/*
 * Gives the dashboard fragment typed references to five TextViews used as tabs: discover, recent,
 * share, file and me, each found once from the root. AppTest presses btnfile and expects the
 * interstitial ad flow to run.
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

public abstract class FragmentDashboardBinding extends ViewDataBinding {
    /**
     * The tabs are TextViews rather than Buttons, so clicks reach them through whatever listeners
     * are set on these fields, or through performClick as in AppTest.
     */
    @NonNull
    public final TextView btndiscover;
    @NonNull
    public final TextView btnrecent;
    @NonNull
    public final TextView btnshare;
    @NonNull
    public final TextView btnfile;
    @NonNull
    public final TextView btnme;

    protected FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.btndiscover = root.findViewById(R.id.btndiscover);
        this.btnrecent = root.findViewById(R.id.btnrecent);
        this.btnshare = root.findViewById(R.id.btnshare);
        this.btnfile = root.findViewById(R.id.btnfile);
        this.btnme = root.findViewById(R.id.btnme);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, null);
    }
}
