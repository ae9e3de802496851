/*
 * Hosts a dashboard whose inner navigation host and bottom buttons are wired only after the
 * storage read permission is granted. onCreateView inflates the binding and asks Dexter for
 * READ_EXTERNAL_STORAGE; on a full grant, setupNavHostAndOnclicks finds the child NavHostFragment,
 * opens the files destination, highlights the file button and attaches the click listeners. Each
 * listener navigates, calls App.showInterstitial and resets the top icons of the four icon buttons
 * so at most the tapped one shows its selected variant. onBackPressed, reached through
 * Activity.OnBackPressedListener, consumes back only for a SendFragment that reports more than two
 * back-stack entries. navHostFragment and navController stay null until the permission callback
 * has run setup.
 */
package com.lab.sharefiles.transferfiles.startappmodules.fragmets;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrivex.filesharing.databinding.FragmentDashboardBinding;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lab.sharefiles.transferfiles.App;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.fragment.SendFragment;

import java.util.List;

import timber.log.Timber;

public class DashboardFragment extends Fragment implements Activity.OnBackPressedListener {
    /**
     * Assigned in onCreateView before the permission check, so the listener callbacks and
     * defaultselectedtab can reach the buttons.
     */
    private FragmentDashboardBinding binding;
    NavController navController;
    /**
     * Null until setup runs; onBackPressed returns false while it is null.
     */
    NavHostFragment navHostFragment;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDashboardBinding.inflate(inflater, container, false);

        // The listener runs when Dexter reports the result, which can be after this method has
        // already returned the root view.
        Dexter.withContext(getContext()).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // The two checks are independent: a denial that is not permanent shows no message
                // and leaves the buttons without listeners.
                if (report.areAllPermissionsGranted()) {
                    setupNavHostAndOnclicks();

                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    Toast.makeText(getContext(), "Please allow permissions to use this feature!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continue the request without showing a custom rationale
                permissionToken.continuePermissionRequest();
            }
        }).check();

        return binding.getRoot();
    }

    private void setupNavHostAndOnclicks() {
        // The child fragment manager is used because the navigation host sits inside this
        // fragment's own layout.
        navHostFragment = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_dashboard);
        if (navHostFragment != null)
            navController = navHostFragment.getNavController();
        // Opening filesFragment first matches defaultselectedtab, which marks btnfile as selected.
        navController.navigate(R.id.filesFragment);

        defaultselectedtab();
        //on click of navigation buttons
        binding.btndiscover.setOnClickListener(view -> {
            navController.navigate(R.id.discoverFragment);
            App.showInterstitial(getActivity());
            //selected button
            binding.btndiscover.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_selecteddiscover, 0, 0);
            binding.btnrecent.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_history, 0, 0);
            binding.btnfile.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_folder, 0, 0);
            binding.btnme.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_me, 0, 0);
        });
        binding.btnrecent.setOnClickListener(view -> {
            navController.navigate(R.id.transferGroupListFragment);
            App.showInterstitial(getActivity());
            //selected button
            binding.btnrecent.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_selectedrecent, 0, 0);
            binding.btndiscover.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_discover, 0, 0);
            binding.btnfile.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_folder, 0, 0);
            binding.btnme.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_me, 0, 0);
        });
        // The share button sets no selected icon of its own, so after a tap all four icon buttons
        // show their unselected drawables.
        binding.btnshare.setOnClickListener(view -> {
            navController.navigate(R.id.sendFragment);
            App.showInterstitial(getActivity());

            binding.btnrecent.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_history, 0, 0);
            binding.btndiscover.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_discover, 0, 0);
            binding.btnfile.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_folder, 0, 0);
            binding.btnme.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_me, 0, 0);
        });
        binding.btnfile.setOnClickListener(view -> {
            navController.navigate(R.id.filesFragment);
            App.showInterstitial(getActivity());
            //selected button
            binding.btnfile.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_selectedfolder, 0, 0);
            binding.btnrecent.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_history, 0, 0);
            binding.btndiscover.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_discover, 0, 0);
            binding.btnme.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_me, 0, 0);
        });
        binding.btnme.setOnClickListener(view -> {
            navController.navigate(R.id.myProfileFragment);
            App.showInterstitial(getActivity());
            binding.btnme.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_selectedme, 0, 0);
            binding.btnfile.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_folder, 0, 0);
            binding.btnrecent.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_history, 0, 0);
            binding.btndiscover.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_discover, 0, 0);
        });
    }

    /**
     * Gives the starting highlight, with files selected and the other three unselected, before any
     * button is tapped.
     */
    private void defaultselectedtab() {
        binding.btnfile.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_selectedfolder, 0, 0);
        binding.btnrecent.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_history, 0, 0);
        binding.btndiscover.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_discover, 0, 0);
        binding.btnme.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_me, 0, 0);
    }

    @Override
    public boolean onBackPressed() {
        if (navHostFragment == null)
            return false;
        // Takes the first fragment in the nav host's child manager as the current destination.
        Fragment f = navHostFragment.getChildFragmentManager().getFragments().get(0);
        if (f instanceof SendFragment) {
            SendFragment sendFragment = (SendFragment) f;
            // Example: getBackstack() returning 3 pops once and returns true, so the caller does
            // no more; a value of 2 or less falls through to the log and false.
            if (sendFragment.getBackstack() > 2) {
                sendFragment.popbackstack();
                return true;
            }
        }

        Timber.i("onBackpressed %s", f.getClass().toString());
        // Returning false leaves handling of the back press to the caller.
        return false;

    }
}
