package app.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.drarirel.veltania.appbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The device id is made once, stored, and read back unchanged. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifiersTest {
    @Test
    public void deviceIdIsStoredAndReusedAcrossLaunches() {
        String id = DeviceUtil.INSTANCE.getDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, CommonDBCache.INSTANCE.getString(R.string.db_device_id, null));

        DeviceUtil.deviceId = null;
        assertEquals(id, DeviceUtil.INSTANCE.getDeviceId());
        // Android 10 and later give no IMEI.
        assertEquals("", DeviceUtil.INSTANCE.getImei());
    }
}
