/*
 * Home tab with two entry points: send starts the media-sharing screen, and receive starts the
 * connection manager in acquaintance mode. It also finds a child navigation host and keeps its
 * NavController, so a caller can read the back stack depth and pop back to the connection options
 * destination. onScrollUp lets a caller return the scroll view to the top.
 */
package com.lab.sharefiles.transferfiles.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrivex.filesharing.databinding.FragmentSendBinding;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.activities_modules.ManagingConnectionsActivity;
import com.lab.sharefiles.transferfiles.activities_modules.MediaSharingActivity;
import com.lab.sharefiles.transferfiles.ui.callback.IconSupport;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;

import timber.log.Timber;

public class SendFragment extends Fragment implements IconSupport, TitleSupport {
    public static final String ACTION_CHANGE_FRAGMENT = "com.ralrivex.intent.action.CONNECTION_MANAGER_CHANGE_FRAGMENT";
    public static final String EXTRA_FRAGMENT_ENUM = "extraFragmentEnum";

    public static final int REQUEST_CHOOSE_DEVICE = 100;

    private FragmentSendBinding binding;
    private ManagingConnectionsActivity.OptionsFragment mOptionsFragment;
    /**
     * Null until onCreateView finds the navigation host, and it stays null if no host is found;
     * getBackstack and popbackstack both read it.
     */
    NavController navController;

    public SendFragment() { }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onScrollUp() {
        // The scroll runs 200 ms later on the view's thread, after any pending layout has settled;
        // binding must already be set when this is called.
        binding.scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.scrollview.smoothScrollTo(0, 0);
                Timber.i("onScroll");
            }
        }, 200);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSendBinding.inflate(getLayoutInflater(), container, false);

        binding.sendLayoutButton.setOnClickListener(view ->
                startActivity(new Intent(getContext(), MediaSharingActivity.class))
        );

        // The request type is passed as the enum's toString() text, so the receiving activity has
        // to turn that string back into the enum.
        binding.receiveLayoutButton.setOnClickListener(view ->
                startActivity(new Intent(getContext(), ManagingConnectionsActivity.class)
                        .putExtra("extraActivitySubtitle", getString(R.string.text_receive))
                        .putExtra("extraRequestType",
                                ManagingConnectionsActivity.RequestType.MAKE_ACQUAINTANCE.toString())
                )
        );

        // The host is looked up among this fragment's child fragments, not the activity's.
        NavHostFragment navHostFragment = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);

        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
        }

        return binding.getRoot();
    }

    public int getBackstack() {

        // Returns the number of entries on the controller's back stack.
        return navController.getBackStack().size();

    }

    public void popbackstack() {
        // With inclusive set to false, the stack is popped down to the options destination and
        // that destination stays on top.
        navController.popBackStack(R.id.connectToOtherDeviceOptionsFragment,false);
    }


    @Override
    public int getIconRes() {
        return R.drawable.ic_swap_vert_white_24dp;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return "Send";
    }
}
