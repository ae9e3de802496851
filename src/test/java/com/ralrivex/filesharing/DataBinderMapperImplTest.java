/*
 * Checks how the app's DataBinderMapperImpl maps layouts and tags: a view without a tag or with
 * another layout's tag is rejected, a layout it doesn't know gives null, and tags turn into layout
 * ids, with 0 for unknown or null.
 */
package com.ralrivex.filesharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void mapperRejectsMissingOrWrongTagsAndIgnoresUnknownLayouts() {
        View view = new View(RuntimeEnvironment.getApplication());
        // An untagged view fails for a layout the mapper binds.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_send));

        view.setTag("layout/fragment_discover_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_send));

        assertNull(mapper.getDataBinder(null, view, R.layout.activity_pick_photos));
        assertEquals(R.layout.fragment_send, mapper.getLayoutId("layout/fragment_send_0"));
        assertEquals(0, mapper.getLayoutId("layout/activity_pick_photos_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
