/*
 * Declares what a chat menu view must provide: its root layout, invite and bind code, refresh,
 * user level and status, red dots and a settings proxy.
 */
package app.chat.ui;

import android.view.View;

import mehome.MeHomeSettingProxy;

public interface ChatMenuView {

    View getLayout();

    void setInviteCodeVisible(boolean visible);

    void setBindCode(String bindCode);

    void refresh();

    void setUserLevel(int level);

    void showUserStatus(String text, int type);

    void setShowSettingRedDot(boolean value);

    void setSettingProxy(MeHomeSettingProxy settingProxy);

    void setManualCustomerServiceRedDot(int value);

}
