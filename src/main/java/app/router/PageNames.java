package app.router;

public final class PageNames {

    public static final PageNames INSTANCE = new PageNames();

    public static final String[] PAGE_NAMES = new String[]{
            "setting_about_us",
            "setting_message_notify",
            "privacy_setting",
            "user_price_setting",
            "blacked_user_list",
            "setting_home",
            "setting_no_disturb",
            "greet_setting",
            "greet_text_setting",
            "greet_picture_setting",
            "pay_bind_bank_card",
            "user_level_info",
            "account_cancellation",
            "invite_user_search",
            "feedback",
            "user_active_info",
            "invite_info",
            "diamond_log_list",
            "points_log_list",
            "user_tag_edit",
            "user_info_edit",
            "teen_mode_setting",
            "teen_mode_pwd_setting",
            "privilege_info"
    };

    public final String[] getPageNames() {
        return PAGE_NAMES;
    }
}
