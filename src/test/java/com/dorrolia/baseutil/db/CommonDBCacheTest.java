/*
 * Checks the shared key-value cache against the Robolectric application: a value put under a
 * string resource id reads back under that resource's text, numbers stored in one width read back
 * in another, and putting null removes the entry.
 */
package com.dorrolia.baseutil.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.drarirel.veltania.appbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The key-value cache: resource keys are their text, numbers read back in any width, null removes. */
@RunWith(RobolectricTestRunner.class)
public class CommonDBCacheTest {
    @Test
    public void resourceKeysNumbersAndRemoval() {
        Context context = RuntimeEnvironment.getApplication();

        // This entry is stored under the resource id and read back by the resolved text, so both
        // key forms must name the same entry.
        CommonDBCache.INSTANCE.put(R.string.db_device_id, "abc");
        assertEquals("abc", CommonDBCache.INSTANCE.getString(context.getString(R.string.db_device_id)));

        CommonDBCache.INSTANCE.put("count", 7);
        assertEquals(7L, CommonDBCache.INSTANCE.getLong("count", 0L));
        CommonDBCache.INSTANCE.put("time", 1L << 40);
        // 1L << 40 has all of its low 32 bits zero, so the int read must equal the narrowing cast,
        // which is 0.
        assertEquals((int) (1L << 40), CommonDBCache.INSTANCE.getInt("time", 0));

        CommonDBCache.INSTANCE.put(R.string.db_device_id, null);
        assertNull(CommonDBCache.INSTANCE.getString(R.string.db_device_id, null));
        // count still holds 7, but read as a boolean it gives false, here the same as the default,
        // without throwing.
        assertFalse(CommonDBCache.INSTANCE.getBoolean("count", false));
    }
}
