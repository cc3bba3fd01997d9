package messagehome2;

import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo;
import com.dorrolia.baseutil.log.FMLog;

import app.userconfig.UserConfigModel;

import message.recent.MessageHomeTabInfo;
import message.recent.RecentContactHelper;

public final class MessageHomeWarnChecker {

    public static final MessageHomeWarnChecker INSTANCE = new MessageHomeWarnChecker();

    // True when any of the watched switches is off; only checked when the tab info reports 2
    public final boolean checkStrangerMessageSwitchOffWarn() {
        MessageHomeTabInfo tabInfo = RecentContactHelper.INSTANCE.getTabInfo();
        boolean showTip = (tabInfo != null ? tabInfo.getTodayShowTime() : 0) == 2;
        if (!showTip) {
            return false;
        }
        UserConfigModel model = UserConfigModel.instance;
        UserConfigInfo sysGreet = model.findConfig("SYS_GREET");
        if (sysGreet == null) {
            return false;
        }

        UserConfigInfo strangerMsg = model.findConfig("STRANGER_MESSAGE");
        if (strangerMsg == null) {
            return false;
        }

        UserConfigInfo callInvite = model.findConfig("CALL_INVITE");
        if (callInvite == null) {
            return false;
        }
        boolean videoMatch = model.getBooleanConfig("ACCEPT_VIDEO_MATCH", true);
        boolean discountPopup = model.getBooleanConfig("DISCOUNT_CALL_DIALOG", true);
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("checkStrangerMessageSwitchOffWarn config=");
        sb.append(strangerMsg);
        log.debug("MessageHomeMenuWarnModel", sb.toString());
        return !strangerMsg.on() || !sysGreet.on() || !videoMatch || !discountPopup ||
                !callInvite.on();
    }

}
