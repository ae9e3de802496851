/*
 * Builder for the profile dialog. It fills the name field with the current nickname, opens the
 * photo picker when the image is tapped, and saves the trimmed name when the user confirms. The
 * picker is started through the activity's startActivityForResult, so its result never reaches
 * this dialog; the hosting Activity handles it. Call show on this builder rather than create, so
 * that the save check is attached.
 */
package com.lab.sharefiles.transferfiles.dialog;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.mediapicker.PickPhotosActivity;
import com.lab.sharefiles.transferfiles.util.AppUtils;
import com.ralrivex.filesharing.databinding.LayoutProfileEditorBinding;

/**
 * Edits the device name and, through the media picker, the profile picture. The picked picture
 * comes back to the activity, which stores it.
 */
public class ProfileEditorDialog extends AlertDialog.Builder {
    /**
     * Activity.onActivityResult checks for this same constant to recognise the picker's answer.
     */
    public static final int REQUEST_PICK_PROFILE_PICTURE = 411;

    private final LayoutProfileEditorBinding binding;
    private CallBackTextReturn callBackTextReturn;

    public interface CallBackTextReturn {
        void textResult(String name);
    }

    public ProfileEditorDialog(Activity activity) {
        super(activity);
        binding = LayoutProfileEditorBinding.inflate(activity.getLayoutInflater());
        binding.layoutProfileEditorNameEditText.setText(AppUtils.getLocalDevice(activity).nickname);
        binding.layoutProfileEditorImage.setOnClickListener(v -> activity.startActivityForResult(
                new Intent(activity, PickPhotosActivity.class).putExtra("type", "profilePicture"),
                REQUEST_PICK_PROFILE_PICTURE));

        setTitle(R.string.text_edit_profile);
        setView(binding.getRoot());
        setNegativeButton(R.string.text_cancel, null);
        // The listener here is null; show replaces the button's handler with the one that saves.
        setPositiveButton(R.string.text_save, null);
    }

    public void setCallBackTextReturn(CallBackTextReturn callBackTextReturn) {
        this.callBackTextReturn = callBackTextReturn;
    }

    /**
     * The save button is set here so that an empty name keeps the dialog open.
     */
    @Override
    public AlertDialog show() {
        AlertDialog dialog = super.show();
        // Replacing the button's listener removes the builder's auto-dismiss, so the dialog closes
        // only through the dismiss call below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The name is trimmed, so a name made only of spaces counts as empty.
            String name = binding.layoutProfileEditorNameEditText.getText().toString().trim();
            if (name.isEmpty()) {
                binding.layoutProfileEditorNameEditText.setError(getContext().getString(R.string.mesg_empty_name));
                return;
            }
            // Saved before the callback, so a listener that reads the stored name already sees the
            // new one.
            AppUtils.saveDeviceName(getContext(), name);
            if (callBackTextReturn != null)
                callBackTextReturn.textResult(name);
            dialog.dismiss();
        });
        return dialog;
    }
}
