/*
 * Connects data-binding layouts to their generated binding classes in both directions. A call to
 * getDataBinder with a layout resource id first turns that id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact string
 * "layout/<name>_0" and builds the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id, through the lazily loaded InnerLayoutIdLookup table. Both tables and
 * the switch must list the same twelve layouts, or a layout resolves in one direction but not the
 * other.
 */
package com.ralrivex.filesharing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.filesharing.databinding.ActivityDashboardBindingImpl;
import com.ralrivex.filesharing.databinding.ActivityImagePreviewBindingImpl;
import com.ralrivex.filesharing.databinding.ActivityPremiumBindingImpl;
import com.ralrivex.filesharing.databinding.AudioPlayerDialogViewBindingImpl;
import com.ralrivex.filesharing.databinding.FragmentConnectToOtherDeviceOptionsBindingImpl;
import com.ralrivex.filesharing.databinding.FragmentDashboardBindingImpl;
import com.ralrivex.filesharing.databinding.FragmentDiscoverBindingImpl;
import com.ralrivex.filesharing.databinding.FragmentFilesBindingImpl;
import com.ralrivex.filesharing.databinding.FragmentMyProfileBindingImpl;
import com.ralrivex.filesharing.databinding.FragmentSendBindingImpl;
import com.ralrivex.filesharing.databinding.IncludeLayoutProfilePictureBindingImpl;
import com.ralrivex.filesharing.databinding.LayoutProfileEditorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers run 1 to 12. They must stay above 0, because 0 means "not found".
     */
    private static final int LAYOUT_ACTIVITYDASHBOARD = 1;
    private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 2;
    private static final int LAYOUT_ACTIVITYPREMIUM = 3;
    private static final int LAYOUT_AUDIOPLAYERDIALOGVIEW = 4;
    private static final int LAYOUT_FRAGMENTCONNECTTOOTHERDEVICEOPTIONS = 5;
    private static final int LAYOUT_FRAGMENTDASHBOARD = 6;
    private static final int LAYOUT_FRAGMENTDISCOVER = 7;
    private static final int LAYOUT_FRAGMENTFILES = 8;
    private static final int LAYOUT_FRAGMENTMYPROFILE = 9;
    private static final int LAYOUT_FRAGMENTSEND = 10;
    private static final int LAYOUT_INCLUDELAYOUTPROFILEPICTURE = 11;
    private static final int LAYOUT_LAYOUTPROFILEEDITOR = 12;
    /**
     * Keys are R.layout resource ids and values are the internal numbers 1 to 12.
     * SparseIntArray.get returns 0 for a missing key, which is what makes 0 mean "not found".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // Each layout is registered once. Adding a layout needs an entry here, a case in the
        // switch below and a tag entry in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_dialog_view, LAYOUT_AUDIOPLAYERDIALOGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_to_other_device_options, LAYOUT_FRAGMENTCONNECTTOOTHERDEVICEOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_files, LAYOUT_FRAGMENTFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send, LAYOUT_FRAGMENTSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_profile_picture, LAYOUT_INCLUDELAYOUTPROFILEPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_editor, LAYOUT_LAYOUTPROFILEEDITOR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int rootlayoutId) {
        // A resource id that is not in the table, such as a layout without binding, gives 0 and
        // falls straight through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(rootlayoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an unknown layout with an untagged view
            // returns null instead of throwing.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout. Example: a view whose layout
            // id is R.layout.activity_dashboard but whose tag is "layout/fragment_send_0" reaches
            // the first case and throws.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDASHBOARD: {
                    // The constant string is the receiver of equals, so a tag that is not a String
                    // simply fails the match and leads to the exception below.
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        return new ActivityDashboardBindingImpl(bindingComponent, view);
                    }
                    // The received tag is put into the message so that a mismatch between the
                    // inflated layout and its tag can be seen in the stack trace.
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGEPREVIEW: {
                    if ("layout/activity_image_preview_0".equals(tag)) {
                        return new ActivityImagePreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPREMIUM: {
                    if ("layout/activity_premium_0".equals(tag)) {
                        return new ActivityPremiumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
                }
                case LAYOUT_AUDIOPLAYERDIALOGVIEW: {
                    if ("layout/audio_player_dialog_view_0".equals(tag)) {
                        return new AudioPlayerDialogViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for audio_player_dialog_view is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCONNECTTOOTHERDEVICEOPTIONS: {
                    if ("layout/fragment_connect_to_other_device_options_0".equals(tag)) {
                        return new FragmentConnectToOtherDeviceOptionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_connect_to_other_device_options is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDASHBOARD: {
                    if ("layout/fragment_dashboard_0".equals(tag)) {
                        return new FragmentDashboardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDISCOVER: {
                    if ("layout/fragment_discover_0".equals(tag)) {
                        return new FragmentDiscoverBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFILES: {
                    if ("layout/fragment_files_0".equals(tag)) {
                        return new FragmentFilesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMYPROFILE: {
                    if ("layout/fragment_my_profile_0".equals(tag)) {
                        return new FragmentMyProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSEND: {
                    if ("layout/fragment_send_0".equals(tag)) {
                        return new FragmentSendBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDELAYOUTPROFILEPICTURE: {
                    if ("layout/include_layout_profile_picture_0".equals(tag)) {
                        return new IncludeLayoutProfilePictureBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_profile_picture is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTPROFILEEDITOR: {
                    if ("layout/layout_profile_editor_0".equals(tag)) {
                        return new LayoutProfileEditorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_profile_editor is invalid. Received: " + tag);
                }
            }
        }
        // Reached both for unknown layout ids and for a known number with no case, although the
        // table currently holds only values that have cases.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int rootLayoutId) {
        // Checking for a null or empty array first keeps views[0] below from failing with an index
        // or null-pointer error.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(rootLayoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only when the layout id is known.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No binding is built from a views array; every path that does not throw ends here with
        // null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same "not found" value as an unknown tag, without touching the
        // lookup map.
        if (tag == null) {
            return 0;
        }
        // The first access here loads InnerLayoutIdLookup and runs its static block, so the map is
        // filled only when a tag lookup is first needed. Example: "layout/fragment_send_0" gives
        // R.layout.fragment_send.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check is needed because unboxing a missing Integer would throw
        // NullPointerException. An unknown tag gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id without an entry. Only 0, the value of BR._all,
        // is mapped, so every other id gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity is 1 because exactly one dependency mapper is added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new base-adapters mapper instance is created on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Holds the only property-id name, kept in step with BR, which has just _all = 0.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Held in a nested class so that, under Java class-initialization rules, the twelve-entry map
     * is built on first use by getLayoutId rather than when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            // The keys must be exactly the tag strings that getDataBinder compares against. The
            // values must be the same resource ids that are keys in INTERNAL_LAYOUT_ID_LOOKUP, so
            // a tag found here also resolves to a binding there.
            sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
            sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
            sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
            sKeys.put("layout/audio_player_dialog_view_0", R.layout.audio_player_dialog_view);
            sKeys.put("layout/fragment_connect_to_other_device_options_0", R.layout.fragment_connect_to_other_device_options);
            sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
            sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
            sKeys.put("layout/fragment_files_0", R.layout.fragment_files);
            sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
            sKeys.put("layout/fragment_send_0", R.layout.fragment_send);
            sKeys.put("layout/include_layout_profile_picture_0", R.layout.include_layout_profile_picture);
            sKeys.put("layout/layout_profile_editor_0", R.layout.layout_profile_editor);
        }
    }
}
