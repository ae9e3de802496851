/*
 * Gives the send fragment typed references to its scroll view and to the send and receive buttons,
 * looked up once from the root.
 */
package com.ralrivex.filesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lab.sharefiles.transferfiles.R;

public abstract class FragmentSendBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView scrollview;
    /**
     * Send and receive are two Buttons in one layout; each click goes to whatever listener is set
     * on its field.
     */
    @NonNull
    public final Button sendLayoutButton;
    @NonNull
    public final Button receiveLayoutButton;

    protected FragmentSendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.scrollview = root.findViewById(R.id.scrollview);
        this.sendLayoutButton = root.findViewById(R.id.sendLayoutButton);
        this.receiveLayoutButton = root.findViewById(R.id.receiveLayoutButton);
    }

    /**
     * Inflates with the caller's parent and attach flag, unchanged.
     */
    @NonNull
    public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send, root, attachToRoot, null);
    }
}
