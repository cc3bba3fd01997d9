package app.device;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseutil.db.CommonDBCache;

import kotlin.random.Random;

public final class NetworkStatSwitch {
    public static final NetworkStatSwitch INSTANCE = new NetworkStatSwitch();
    public static int cachedValue = -1;

    /**
     * About 40% of installs are enabled. The bucket is drawn once, stored, and reused. A stored
     * value of -1 triggers a fresh draw.
     */
    public final boolean isNetworkStatEnabled() {
        if (cachedValue >= 0) {
            return cachedValue < 40;
        }
        CommonDBCache commonDBCache = CommonDBCache.INSTANCE;
        int key = R.string.db_need_network_stat;
        int stored = commonDBCache.getInt(key, -1);
        cachedValue = stored;
        if (stored < 0) {
            // Pick a persistent random bucket in [0, 100)
            int random = Random.Default.nextInt(100);
            cachedValue = random;
            commonDBCache.put(key, random);
        }
        return cachedValue < 40;
    }
}
