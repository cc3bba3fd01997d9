// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; the served build fails verification
// under Robolectric). WeChat is a host app: the stand-in reports it installed, keeps the last
// request the app hands it (sign-in, payment, mini program, share) and answers nothing by itself;
// WeChat's answer comes only as a test plays it to the app's entry activities.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Opening a WeChat mini program. */
public final class WXLaunchMiniProgram {
    private WXLaunchMiniProgram() {
    }

    public static final class Req extends BaseReq {
        public static final int MINIPTOGRAM_TYPE_RELEASE = 0;

        /** The mini program's original id. */
        public String userName;
        public String path;
        public int miniprogramType;
    }

    /** The mini program's answer when it returns to the app. */
    public static final class Resp extends BaseResp {
        private static final String KEY_EXT_MSG = "_launch_wxminiprogram_ext_msg";

        /** What the mini program hands back (its extraData). */
        public String extMsg;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_EXT_MSG, extMsg);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            extMsg = bundle.getString(KEY_EXT_MSG);
        }
    }
}
