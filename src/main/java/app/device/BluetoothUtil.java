/*
 * Reports whether any headset-type audio output is connected. On Android M and later it scans the
 * audio manager's output devices for Bluetooth or wired types. Older versions check the Bluetooth
 * headset profile and then fall back to the wired-headset flag.
 */
package app.device;

import android.bluetooth.BluetoothAdapter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import appcontext.AppContextHolder;

import com.dorrolia.baseutil.log.FMLog;

public final class BluetoothUtil {
    public static final BluetoothUtil INSTANCE = new BluetoothUtil();

    public static boolean isHeadsetConnected() {
        AudioManager audioManager = (AudioManager) AppContextHolder.INSTANCE.getContext().getSystemService("audio");
        // Returns false at once when the audio service is unavailable, with nothing logged.
        if (audioManager == null) {
            return false;
        }
        boolean connected = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Output devices only
            AudioDeviceInfo[] devices = audioManager.getDevices(2);
            if (devices != null) {
                int length = devices.length;
                boolean found = false;
                int i = 0;
                // The flag is never cleared, so one matching device anywhere in the array is
                // enough. A null device array leaves the result false.
                while (i < length) {
                    AudioDeviceInfo audioDeviceInfo = devices[i];
                    i++;
                    // Bluetooth SCO / A2DP, wired headphones or wired headset
                    if (audioDeviceInfo.getType() == 7 || audioDeviceInfo.getType() == 8 || audioDeviceInfo.getType() == 4 || audioDeviceInfo.getType() == 3) {
                        found = true;
                    }
                }
                connected = found;
            }
        } else {
            // A missing or disabled adapter skips the Bluetooth check. The result then depends
            // only on the wired headset flag.
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // Headset profile in connected state
            if (defaultAdapter != null && defaultAdapter.isEnabled() && defaultAdapter.getProfileConnectionState(1) == 2) {
                connected = true;
            }
            if (!connected) {
                connected = audioManager.isWiredHeadsetOn();
            }
        }
        FMLog.INSTANCE.info("BluetoothUtil", "checkBluetoothHeadsetConnect connected=" + connected);
        return connected;
    }
}
