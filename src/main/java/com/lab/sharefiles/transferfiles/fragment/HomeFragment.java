/*
 * After READ_EXTERNAL_STORAGE is granted through Dexter, fills a ViewPager with five pages
 * (discover, transfer groups, send, files, profile), links it to a BottomNavigationView and opens
 * it on the files page. Until permission is granted the adapter stays null and the pager is empty,
 * which onBackPressed checks for. A page change updates the navigation selection and runs
 * hCheckVisibility, which scrolls the send page up when it is visible. Back is passed to the
 * current page first, then the send page's own back stack is handled, otherwise the pager returns
 * to page 0.
 */
package com.lab.sharefiles.transferfiles.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.ralrivex.android.framework.app.Fragment;
import com.ralrivex.android.framework.app.FragmentImpl;
import com.ralrivex.android.framework.ui.callback.SnackbarSupport;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.adapter.SmartFragmentPagerAdapter;
import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;

import java.util.List;

import timber.log.Timber;

public class HomeFragment extends Fragment implements TitleSupport, SnackbarSupport, FragmentImpl, Activity.OnBackPressedListener {

    private ViewPager mViewPager;
    /**
     * Stays null until the permission listener calls setupViewPager.
     */
    private SmartFragmentPagerAdapter mAdapter;
    private BottomNavigationView bottomNavigationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.i("onCreateView");
        View v = inflater.inflate(R.layout.layout_home_fragment, container, false);
        // This local view is captured by the permission listener and passed into setupViewPager.
        BottomNavigationView bottomNavigationView = v.findViewById(R.id.layout_home_bottom_navigation_view);
        mViewPager = v.findViewById(R.id.layout_home_view_pager);

        // The check finishes asynchronously; onCreateView returns the view before the result
        // arrives.
        Dexter.withContext(getContext()).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // The two checks are independent: a denial that is not permanent does nothing, and
                // the pager stays empty.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    setupViewPager(bottomNavigationView);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    Toast.makeText(getContext(), "Please allow permissions to use this feature!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Goes on to the system permission request without showing a rationale first.
                permissionToken.continuePermissionRequest();
            }
        }).check();

        return v;
    }

    private void setupViewPager(BottomNavigationView bottomNavigationView) {

        mAdapter = new SmartFragmentPagerAdapter(getContext(), getChildFragmentManager());
        mAdapter.add(new SmartFragmentPagerAdapter.StableItem(0, DiscoverFragment.class, null));
        mAdapter.add(new SmartFragmentPagerAdapter.StableItem(1, TransferGroupListFragment.class, null));
        mAdapter.add(new SmartFragmentPagerAdapter.StableItem(2, SendFragment.class, null));
        mAdapter.add(new SmartFragmentPagerAdapter.StableItem(3, FilesFragment.class, null));
        mAdapter.add(new SmartFragmentPagerAdapter.StableItem(4, MyProfileFragment.class, null));
        mAdapter.createTabs(bottomNavigationView);

        mViewPager.setAdapter(mAdapter);
        // Starts on position 3, the FilesFragment page, and selects the navigation item whose id
        // the adapter gives for that position.
        mViewPager.setCurrentItem(3);
        bottomNavigationView.setSelectedItemId((int) mAdapter.getItemId(3));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the position directly as the menu item id, whereas the initial selection
                // asks the adapter for the id.
                bottomNavigationView.setSelectedItemId(position);
                hCheckVisibility(position);
            }
        });

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // Uses the item's order as the page index, so the navigation items' order must match
            // the pager positions.
            mViewPager.setCurrentItem(item.getOrder());
            return true;
        });
    }

    private void hCheckVisibility(int position) {
        androidx.fragment.app.Fragment fragment = mAdapter.getItem(position);


        if (fragment instanceof DiscoverFragment) {
            if (fragment.isVisible()) Timber.e("DiscoverFragment is visible");
        } else if (fragment instanceof TransferGroupListFragment) {
            if (fragment.isVisible()) Timber.e("TransferGroupListFragment is visible");
        } else if (fragment instanceof SendFragment) {
            // The send page is the only one with an action here, and only while it is visible; the
            // other branches only log.
            if (fragment.isVisible()) {
                Timber.e("SendFragment isVisible");
                ((SendFragment) fragment).onScrollUp();
            }
        } else if (fragment instanceof FilesFragment) {
            if (fragment.isVisible()) Timber.e("FilesFragment is visible");
        } else if (fragment instanceof MyProfileFragment) {
            if (fragment.isVisible()) Timber.e("MyProfileFragment is visible");
        }
    }

    @Override
    public void onResume() {
        Timber.i("onResume");
        super.onResume();
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.text_home);
    }

    @Override
    public boolean onBackPressed() {
        // The pager is only set up once the storage permission was granted
        if (mAdapter == null)
            return false;

        androidx.fragment.app.Fragment selectedFragment = mAdapter.getItem(mViewPager.getCurrentItem());
        // The current page can use the back press before the pager's own handling.
        if (selectedFragment instanceof Activity.OnBackPressedListener
                && ((Activity.OnBackPressedListener) selectedFragment).onBackPressed())
            return true;

        // Position 2 is the SendFragment page.
        if (mViewPager.getCurrentItem() == 2) {
            // Finds the page by the "android:switcher:<pager id>:<position>" tag, the format
            // androidx FragmentPagerAdapter gives its fragments; if nothing matches, the else
            // branch only logs.
            androidx.fragment.app.Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.layout_home_view_pager + ":" + mViewPager.getCurrentItem());
            if (fragment instanceof SendFragment) {
                SendFragment sendFragment = (SendFragment) fragment;
                // With a back stack of 3 one entry is popped; with 2 or fewer the pager goes to
                // page 0, since the current item here is always 2.
                if (sendFragment.getBackstack() > 2) {
                    sendFragment.popbackstack();
                } else if (mViewPager.getCurrentItem() > 0) {
                    mViewPager.setCurrentItem(0, true);
                    return true;
                }
            } else {
                Timber.i("other fragment");
            }
            // Every path on the send page ends up here or returns earlier, so a back press there
            // is always consumed.
            return true;
        } else if (mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(0, true);
            return true;
        }
        return false;
    }
}
