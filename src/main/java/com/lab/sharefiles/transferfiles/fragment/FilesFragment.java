/*
 * Shows five list pages (apps, images, videos, music and a file explorer) in a ViewPager kept in
 * step with a TabLayout, with one selection action mode shared by all of them. onCreateView makes
 * a single SharingActionModeCallback and a SelectorConnection to the action-mode view, and the
 * pager adapter hands both to each page it instantiates. The callback's provider is switched to
 * the page in view through attachListeners, both when the visible page is instantiated and when a
 * tab is selected. Back presses go to the current page first, then return the pager to page 0.
 */
package com.lab.sharefiles.transferfiles.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralrivex.android.framework.widget.PowerfulActionMode;
import com.ralrivex.filesharing.databinding.FragmentFilesBinding;
import com.google.android.material.tabs.TabLayout;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.adapter.SmartFragmentPagerAdapter;
import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.app.EditableListFragment;
import com.lab.sharefiles.transferfiles.app.EditableListFragmentImpl;
import com.lab.sharefiles.transferfiles.app.HEditableListFragment;
import com.lab.sharefiles.transferfiles.ui.callback.IconSupport;
import com.lab.sharefiles.transferfiles.ui.callback.SharingActionModeCallback;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;

import timber.log.Timber;

public class FilesFragment extends Fragment implements IconSupport, TitleSupport, Activity.OnBackPressedListener {
    public static final String TAG = "FilesFragment";
    /**
     * Built in onCreateView, so onResume and onBackPressed depend on the view having been created
     * first.
     */
    private SmartFragmentPagerAdapter pagerAdapter;
    private FragmentFilesBinding binding;
    /**
     * One instance for all pages; its provider is whichever page attachListeners was last given.
     */
    private SharingActionModeCallback mSelectionCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // The lifecycle runs onCreateView before onResume, so pagerAdapter is set by this point.
        Timber.i("onResume %s", pagerAdapter.getCount());
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Timber.i("onCreateView");
        binding = FragmentFilesBinding.inflate(getLayoutInflater(), container, false);

        mSelectionCallback = new SharingActionModeCallback<>(null);
        final PowerfulActionMode.SelectorConnection selectorConnection = new PowerfulActionMode.SelectorConnection(
                binding.activityContentSharingActionMode, mSelectionCallback
        );
        // The override gives every page built by the adapter the shared callback and selector
        // connection.
        pagerAdapter = new SmartFragmentPagerAdapter(requireContext(), getChildFragmentManager()) {
            @Override
            public void onItemInstantiated(SmartFragmentPagerAdapter.StableItem stableItem) {
                // Assumes every page implements EditableListFragmentImpl; any other page would
                // throw ClassCastException here.
                EditableListFragmentImpl editableListFragment = (EditableListFragmentImpl) stableItem.getInitiatedItem();
                editableListFragment.setSelectionCallback(mSelectionCallback);
                editableListFragment.setSelectorConnection(selectorConnection);

                // Pages built off screen by the ViewPager get the callback but do not become its
                // provider; only the page at the current position does.
                if (binding.activityContentSharingViewPager.getCurrentItem() == stableItem.getCurrentPosition())
                    attachListeners(editableListFragment);
            }
        };

        // Only the file explorer page receives these arguments; the other pages get null.
        Bundle fileExplorerArgs = new Bundle();
        fileExplorerArgs.putBoolean("argSelectByClick", true);

        pagerAdapter.add(new SmartFragmentPagerAdapter.StableItem(0, ApplicationListFragment.class, null));
        pagerAdapter.add(new SmartFragmentPagerAdapter.StableItem(1, ImageListFragment.class, null));
        pagerAdapter.add(new SmartFragmentPagerAdapter.StableItem(2, VideoListFragment.class, null));
        pagerAdapter.add(new SmartFragmentPagerAdapter.StableItem(3, MusicListFragment.class, null));
        pagerAdapter.add(new SmartFragmentPagerAdapter.StableItem(4, FileExplorerFragment.class, fileExplorerArgs).setTitle(getString(R.string.text_files)));

        pagerAdapter.createTabs(binding.activityContentSharingTabLayout, false, true);
        binding.activityContentSharingViewPager.setAdapter(pagerAdapter);

        // Swipes move the tab through this listener, and tab taps move the pager in the listener
        // below.
        binding.activityContentSharingViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.activityContentSharingTabLayout));
        binding.activityContentSharingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.activityContentSharingViewPager.setCurrentItem(tab.getPosition());

                try {
                    // If this cast throws, the catch block repeats the same steps with the page
                    // cast to HEditableListFragment.
                    final EditableListFragment currentFragment = (EditableListFragment) pagerAdapter.getItem(tab.getPosition());
                    attachListeners(currentFragment);

                    if (currentFragment.getAdapterImpl() != null) {
                        // Posted to the main looper with a 200 ms delay, so the selection refresh
                        // runs after this callback has returned and the page change has begun.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                currentFragment.getAdapterImpl().notifyAllSelectionChanges();
                            }
                        }, 200);
                    }
                } catch (Exception e) {
                    // Not an EditableListFragment, fall back to the HEditableListFragment variant
                    final HEditableListFragment currentFragment = (HEditableListFragment) pagerAdapter.getItem(tab.getPosition());
                    // attachListeners takes an EditableListFragmentImpl, so HEditableListFragment
                    // must be one for this to compile.
                    attachListeners(currentFragment);

                    if (currentFragment.getAdapterImpl() != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                currentFragment.getAdapterImpl().notifyAllSelectionChanges();
                            }
                        }, 200);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        return binding.getRoot();
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_folder_white_24dp;
    }

    @Override
    public CharSequence getTitle(Context context) {
        // Returns a fixed string; the context parameter is not used.
        return "Files";
    }

    /**
     * Points the shared action-mode callback at the given page, so selection actions act on that
     * page's items.
     */
    public void attachListeners(EditableListFragmentImpl fragment) {
        mSelectionCallback.updateProvider(fragment);
    }

    @Override
    public boolean onBackPressed() {
        Fragment selectedFragment = pagerAdapter.getItem(binding.activityContentSharingViewPager.getCurrentItem());

        // The current page gets the first chance to use the back press.
        if (selectedFragment instanceof Activity.OnBackPressedListener && ((Activity.OnBackPressedListener) selectedFragment).onBackPressed())
            return true;

        // For example, from page 3 back jumps to page 0 and is consumed; on page 0 it returns
        // false so the host handles it.
        if (binding.activityContentSharingViewPager.getCurrentItem() > 0) {
            binding.activityContentSharingViewPager.setCurrentItem(0, true);

            return true;
        }

        return false;
    }
}
