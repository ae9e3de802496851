/*
 * List page of every installed package, system ones included. Each row is keyed by the package's
 * APK file, so selecting an app selects that file for sharing.
 */
package com.lab.sharefiles.transferfiles.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.adapter.EditableListAdapter;
import com.lab.sharefiles.transferfiles.app.EditableListFragment;
import com.lab.sharefiles.transferfiles.ui.callback.IconSupport;
import com.lab.sharefiles.transferfiles.ui.callback.TitleSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The installed apps, by name; sharing one sends its APK.
 */
public class ApplicationListFragment extends EditableListFragment implements IconSupport, TitleSupport {
    @Override
    protected List<EditableListAdapter.Item> onLoadItems(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<EditableListAdapter.Item> items = new ArrayList<>();
        // Labels and icons load one by one on the calling thread, which is the main thread when
        // called from onCreateView, so loading time grows with the number of apps.
        for (ApplicationInfo info : packageManager.getInstalledApplications(0))
            items.add(new EditableListAdapter.Item(info.loadLabel(packageManager).toString(),
                    new File(info.sourceDir), info.loadIcon(packageManager)));
        // The sort ignores case, so "camera" comes before "Maps".
        Collections.sort(items, (first, second) -> first.title.compareToIgnoreCase(second.title));
        return items;
    }

    /**
     * SmartFragmentPagerAdapter reads this icon and the title below when it builds the tab.
     */
    @Override
    public int getIconRes() {
        return R.drawable.ic_apps_24dp;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.text_applications);
    }
}
