/*
 * Shows the local device's profile header (nickname, version name and picture) and connects the
 * menu rows to the settings, feedback, share, store-rating and privacy screens. onCreateView fills
 * the header once from AppUtils.getLocalDevice. Later changes arrive through callbacks: the
 * fragment registers itself with the host Activity and with ProfileEditorDialog, and imageUri and
 * textResult receive a picture URI and a new name. Both callbacks write into the view binding, so
 * they depend on onCreateView having run first. The starting picture comes from an app-private
 * file, with a round nickname-based icon as the fallback.
 */
package com.lab.sharefiles.transferfiles.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ralrivex.filesharing.databinding.FragmentMyProfileBinding;
import com.lab.sharefiles.transferfiles.App;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.activities_modules.PreferencesActivity;
import com.lab.sharefiles.transferfiles.activities_modules.PrivacyWebViewActivity;
import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.dialog.ProfileEditorDialog;
import com.lab.sharefiles.transferfiles.object.NetworkDevice;
import com.lab.sharefiles.transferfiles.ui.callback.IconSupport;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;
import com.lab.sharefiles.transferfiles.util.AppUtils;

import java.io.FileInputStream;
import java.io.IOException;

import timber.log.Timber;

public class MyProfileFragment extends Fragment implements IconSupport, TitleSupport, Activity.OnCallBackMyProfile, ProfileEditorDialog.CallBackTextReturn {

    /**
     * Set in onCreateView and read by every click handler and callback, so none of them can work
     * before the view exists.
     */
    private FragmentMyProfileBinding binding;


    public MyProfileFragment() { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.i("onCreateView");
        // The fragment's own getLayoutInflater is used, not the inflater argument; attachToRoot is
        // false because the fragment manager adds the returned root to the container itself.
        binding = FragmentMyProfileBinding.inflate(getLayoutInflater(), container, false);
        createHeaderView();

        // Registration happens only when the host is the app's Activity subclass; under any other
        // host that path never calls this fragment's profile callback.
        if (getActivity() instanceof Activity) {
            ((Activity) getActivity()).setOnCallBackMyProfile(this);
        }

        return binding.getRoot();
    }

    private void createHeaderView() {
        NetworkDevice device = AppUtils.getLocalDevice(requireContext());
        binding.headerDefaultDeviceNameText.setText(device.nickname);
        binding.headerDefaultDeviceVersionText.setText(device.versionName);
        // Only the default image view is filled at start; the preferred image view changes later,
        // through imageUri.
        loadProfilePictureInto(device.nickname, binding.imglyt.layoutProfilePictureImageDefault);

        binding.imglyt.layoutProfilePictureImagePreferred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startProfileEditor();
            }
        });

        binding.txtsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), PreferencesActivity.class));
                // The interstitial is requested after the preferences activity has already been
                // started.
                App.showInterstitial(getActivity());

            }
        });
        binding.txtfeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.createFeedbackIntent(requireActivity());

            }
        });
        binding.txtshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAsLink(getActivity());
            }
        });
        binding.txtratesus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The market: URI is tried first; if no installed app handles it,
                // ActivityNotFoundException is caught and the same listing opens as a web URL
                // instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.lab.sharefiles.transferfiles")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.lab.sharefiles.transferfiles")));

                }

            }
        });
        binding.txtprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(requireContext(), PrivacyWebViewActivity.class));

            }
        });
    }

    private void shareAsLink(Context context) {
        // The work is posted to the current thread's looper, which is the main looper when called
        // from the click listener, so the chooser starts after the click dispatch returns.
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "Share your file with other device.\n\n" + "https://play.google.com/store/apps/details?id=" +
                            context.getPackageName());
                    // Any failure, such as a null context, is printed and swallowed, so the tap
                    // simply does nothing.
                    context.startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void startProfileEditor() {
        // The dialog's constructor needs the app's Activity type; under any other host the tap is
        // ignored.
        if (getActivity() instanceof Activity) {
            ProfileEditorDialog profileEditorDialog = new ProfileEditorDialog((Activity) requireActivity());
            // Setting this fragment as the callback lets textResult receive the edited name.
            profileEditorDialog.setCallBackTextReturn(this);
            profileEditorDialog.show();
        }
    }

    /**
     * Reads the "profilePicture" file from app-private storage and shows it circle-cropped. If
     * that file does not exist, a round default icon built from nickname is shown instead.
     */
    public void loadProfilePictureInto(String nickname, ImageView view) {
        try {
            // A missing file makes openFileInput throw FileNotFoundException, a subclass of
            // IOException, so control goes straight to the fallback icon.
            FileInputStream fis = requireActivity().openFileInput("profilePicture");
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            // The decoded bitmap goes through Glide so it can be circle-cropped like the other
            // profile images.
            Glide.with(this).load(bitmap).circleCrop().into(view);

        } catch (IOException e) {
            e.printStackTrace();
            view.setImageDrawable(AppUtils.getDefaultIconBuilder(requireContext()).buildRound(nickname));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
    }

    @Override
    public void imageUri(String stringUri) {
        // A null URI is ignored and the current image stays; override(200, 200) makes Glide load
        // the picture at 200×200 pixels.
        if (stringUri != null)
            Glide.with(this).load(stringUri).circleCrop()
                    .override(200, 200)
                    .into(binding.imglyt.layoutProfilePictureImagePreferred);
    }

    @Override
    public void textResult(String name) {
        // Only the name text changes; the nickname-based fallback icon built at start is not
        // rebuilt.
        binding.headerDefaultDeviceNameText.setText(name);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_person;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return "Me";
    }
}
