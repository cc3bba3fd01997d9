package com.drarirel.veltania.date;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.date.api.IDateApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The date module's service, found through Axis, names a tab fragment the main screen can make. */
@RunWith(RobolectricTestRunner.class)
public class DateApiServiceTest {
    @Test
    public void serviceNamesTheDateTab() {
        IDateApiService service = Axis.Companion.getService(IDateApiService.class);
        String name = service.dateFragmentName();
        Fragment tab = new FragmentFactory().instantiate(getClass().getClassLoader(), name);
        assertTrue(tab instanceof DateFragment);
    }
}
