package com.ralrivex.filesharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ralrivex.filesharing.databinding.ActivityPremiumBinding;
import com.ralrivex.filesharing.databinding.ActivityPremiumBindingImpl;
import com.ralrivex.filesharing.databinding.FragmentMyProfileBinding;
import com.ralrivex.filesharing.databinding.IncludeLayoutProfilePictureBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.lab.sharefiles.transferfiles.R.style.AppTheme);
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void inflateBuildsTheBindingOfTheLayoutWithItsViews() {
        ActivityPremiumBinding binding = ActivityPremiumBinding.inflate(LayoutInflater.from(context));

        assertTrue(binding instanceof ActivityPremiumBindingImpl);
        assertEquals("layout/activity_premium_0", binding.getRoot().getTag());
        assertSame(binding.getRoot().findViewById(R.id.btnSubscribe), binding.btnSubscribe);

        // An included layout is bound through the tag of its root.
        FragmentMyProfileBinding profile = FragmentMyProfileBinding.inflate(LayoutInflater.from(context), null, false);
        assertTrue(profile.imglyt instanceof IncludeLayoutProfilePictureBindingImpl);
        assertSame(profile.getRoot().findViewById(R.id.imglyt), profile.imglyt.getRoot());
    }

    @Test
    public void mapperRejectsMissingOrWrongTagsAndIgnoresUnknownLayouts() {
        View view = new View(context);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_send));

        view.setTag("layout/fragment_discover_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_send));

        assertNull(mapper.getDataBinder(null, view, R.layout.activity_pick_photos));
        assertEquals(R.layout.fragment_send, mapper.getLayoutId("layout/fragment_send_0"));
        assertEquals(0, mapper.getLayoutId("layout/activity_pick_photos_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
