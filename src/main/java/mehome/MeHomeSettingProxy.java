package mehome;

/**
 * Receives the clicks of the me tab's settings panel (either panel style) and carries them out.
 */
public interface MeHomeSettingProxy {
    void onCheckInClick();

    void onFeedbackClick();

    void onCustomerServiceClick();

    void onSettingClick();

    void onDevClick();

    void onHelpCenterClick();

    void onInviteCodeClick();

    void onAuthCenterClick();

    void onUserActiveInfoClick();

    void onUserLevelClick();
}
