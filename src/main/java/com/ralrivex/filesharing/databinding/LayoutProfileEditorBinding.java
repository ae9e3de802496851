/*
 * Binding for the profile editor layout, exposing its image and the EditText for the name, found
 * once from the root.
 */
package com.ralrivex.filesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lab.sharefiles.transferfiles.R;

public abstract class LayoutProfileEditorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView layoutProfileEditorImage;
    @NonNull
    public final EditText layoutProfileEditorNameEditText;

    protected LayoutProfileEditorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.layoutProfileEditorImage = root.findViewById(R.id.layoutProfileEditorImage);
        this.layoutProfileEditorNameEditText = root.findViewById(R.id.layoutProfileEditorNameEditText);
    }

    /**
     * Takes only an inflater and inflates with no parent and no attaching, so the caller decides
     * where the editor view goes.
     */
    @NonNull
    public static LayoutProfileEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_profile_editor, null, false, null);
    }
}
