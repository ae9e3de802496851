/*
 * Builds pager pages on demand from each StableItem's class and arguments, through the fragment
 * manager's factory, and mirrors the same list as tabs or bottom-navigation items. instantiateItem
 * records which fragment actually lives at a position. After recreation that is the one the
 * fragment manager restored, and getItem reuses it before making a new one. getCount is the list
 * size, so items are added before the pager uses the adapter.
 */
package com.lab.sharefiles.transferfiles.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lab.sharefiles.transferfiles.ui.callback.IconSupport;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager whose pages are made from a class and its arguments. Each page is kept in its StableItem,
 * so getItem returns the page that is shown once the pager has instantiated it.
 */
public class SmartFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<StableItem> mItems = new ArrayList<>();
    private final Context mContext;
    private final FragmentManager mFragmentManager;

    public SmartFragmentPagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behavior only the current page reaches RESUMED; the other pages stop at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    public void add(StableItem item) {
        mItems.add(item);
    }

    /**
     * Called once the page of the item exists, whether made now or restored by the fragment
     * manager.
     */
    public void onItemInstantiated(StableItem item) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass either finds a fragment the manager already holds under this item's id or
        // calls getItem. Either way the result is the page in use.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        StableItem item = mItems.get(position);
        // Overwrites any instance getItem made earlier, so the item always points at the attached
        // fragment.
        item.mInitiatedItem = fragment;
        item.mCurrentPosition = position;
        onItemInstantiated(item);
        return fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        StableItem item = mItems.get(position);
        // Each page is made only once per item. createTabs may call getItem before the pager does,
        // and the pager then reuses that same instance.
        if (item.mInitiatedItem == null) {
            // Creating the page by class name requires a public no-argument constructor, which the
            // manager also needs to restore it.
            item.mInitiatedItem = mFragmentManager.getFragmentFactory()
                    .instantiate(mContext.getClassLoader(), item.mClazz.getName());
            item.mInitiatedItem.setArguments(item.mArguments);
        }
        return item.mInitiatedItem;
    }

    @Override
    public long getItemId(int position) {
        // The superclass tags fragments by this id, so ids must be unique and stay the same across
        // restarts for pages to be found again.
        return mItems.get(position).mItemId;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public void createTabs(TabLayout tabLayout, boolean icons, boolean titles) {
        // Calls getItem, so any page the pager has not made yet is created here.
        for (int position = 0; position < getCount(); position++) {
            Fragment fragment = getItem(position);
            TabLayout.Tab tab = tabLayout.newTab();
            if (icons && fragment instanceof IconSupport)
                tab.setIcon(((IconSupport) fragment).getIconRes());
            if (titles)
                tab.setText(getTitle(position, fragment));
            tabLayout.addTab(tab);
        }
    }

    /**
     * Menu item ids are the StableItem ids and their order is the page position.
     */
    public void createTabs(BottomNavigationView bottomNavigationView) {
        Menu menu = bottomNavigationView.getMenu();
        for (int position = 0; position < getCount(); position++) {
            Fragment fragment = getItem(position);
            // The cast keeps only the low 32 bits of the id; a StableItem id of 5 gives menu item
            // id 5.
            MenuItem menuItem = menu.add(Menu.NONE, (int) getItemId(position), position, getTitle(position, fragment));
            if (fragment instanceof IconSupport)
                menuItem.setIcon(((IconSupport) fragment).getIconRes());
        }
    }

    private CharSequence getTitle(int position, Fragment fragment) {
        StableItem item = mItems.get(position);
        // A title from setTitle wins. The fragment's own title is the fallback, and the result is
        // null when neither exists.
        if (item.mTitle == null && fragment instanceof TitleSupport)
            return ((TitleSupport) fragment).getTitle(mContext);
        return item.mTitle;
    }

    public static class StableItem {
        private final long mItemId;
        private final Class<? extends Fragment> mClazz;
        private final Bundle mArguments;
        private String mTitle;
        private Fragment mInitiatedItem;
        /**
         * Stays -1 until instantiateItem has run for the item.
         */
        private int mCurrentPosition = -1;

        public StableItem(long itemId, Class<? extends Fragment> clazz, @Nullable Bundle arguments) {
            mItemId = itemId;
            mClazz = clazz;
            mArguments = arguments;
        }

        public StableItem setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Fragment getInitiatedItem() {
            return mInitiatedItem;
        }

        public int getCurrentPosition() {
            return mCurrentPosition;
        }
    }
}
