/*
 * Picks the chat mode once, when the class first loads: 1 if the app mode is 1, otherwise 3, with
 * version always 1.
 */
package chat2;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.dorrolia.auth.EGender;

import user.UserManager;
import config.AppConfig;

public final class ChatModeConfig {
    public static int mode;
    public static int version;
    public static final ChatModeConfig instance = new ChatModeConfig();

    static {
        int selectedMode;
        if (AppConfig.instance.getAppMode() == 1) {
            selectedMode = 1;
        } else {
            UserInfo userInfo = UserManager.instance.getUserInfo();
            if (userInfo != null) {
                // the gender is read but does not change the mode
                userInfo.getSex();
                EGender.MALE.getValue();
            }
            selectedMode = 3;
        }
        // The instance is created before this block runs, but the getters read these static fields
        // at call time, so they still return the values set here.
        mode = selectedMode;
        version = 1;
    }

    public final int getMode() {
        return mode;
    }

    public final int getVersion() {
        return version;
    }
}
