/*
 * Holds one int constant per string resource, each named in its doc comment with the @string/
 * reference form, so code can name a string by field instead of by a bare number. There are no
 * methods and no instance state; every member is static and final. Most fields get their values as
 * constant initializers at declaration. Three fields are declared without a value and are assigned
 * in the static block near the end, so their values exist only once this class has been
 * initialized.
 */
package com.drarirel.veltania.user.api;

/**
 * Final, with only static fields and a private constructor, so it is neither subclassed nor
 * instantiated and is used purely through its static fields. Field names keep the resource names
 * exactly as written, including underscores and mixed case such as ysf_file_Cancel. Renaming a
 * field breaks every place that reads it by that name.
 */
public final class R$string {
  /**
   * @string/abc_action_bar_home_description
   */
  public static final int abc_action_bar_home_description = 2131820545;

  /**
   * @string/abc_action_bar_up_description
   */
  public static final int abc_action_bar_up_description = 2131820546;

  /**
   * @string/abc_action_menu_overflow_description
   */
  public static final int abc_action_menu_overflow_description = 2131820547;

  /**
   * @string/abc_action_mode_done
   */
  public static final int abc_action_mode_done = 2131820548;

  /**
   * @string/abc_activity_chooser_view_see_all
   */
  public static final int abc_activity_chooser_view_see_all = 2131820549;

  /**
   * @string/abc_activitychooserview_choose_application
   */
  public static final int abc_activitychooserview_choose_application = 2131820550;

  /**
   * @string/abc_capital_off
   */
  public static final int abc_capital_off = 2131820551;

  /**
   * @string/abc_capital_on
   */
  public static final int abc_capital_on = 2131820552;

  /**
   * @string/abc_menu_alt_shortcut_label
   */
  public static final int abc_menu_alt_shortcut_label = 2131820553;

  /**
   * @string/abc_menu_ctrl_shortcut_label
   */
  public static final int abc_menu_ctrl_shortcut_label = 2131820554;

  /**
   * @string/abc_menu_delete_shortcut_label
   */
  public static final int abc_menu_delete_shortcut_label = 2131820555;

  /**
   * @string/abc_menu_enter_shortcut_label
   */
  public static final int abc_menu_enter_shortcut_label = 2131820556;

  /**
   * @string/abc_menu_function_shortcut_label
   */
  public static final int abc_menu_function_shortcut_label = 2131820557;

  /**
   * @string/abc_menu_meta_shortcut_label
   */
  public static final int abc_menu_meta_shortcut_label = 2131820558;

  /**
   * @string/abc_menu_shift_shortcut_label
   */
  public static final int abc_menu_shift_shortcut_label = 2131820559;

  /**
   * @string/abc_menu_space_shortcut_label
   */
  public static final int abc_menu_space_shortcut_label = 2131820560;

  /**
   * @string/abc_menu_sym_shortcut_label
   */
  public static final int abc_menu_sym_shortcut_label = 2131820561;

  /**
   * @string/abc_prepend_shortcut_label
   */
  public static final int abc_prepend_shortcut_label = 2131820562;

  /**
   * @string/abc_search_hint
   */
  public static final int abc_search_hint = 2131820563;

  /**
   * @string/abc_searchview_description_clear
   */
  public static final int abc_searchview_description_clear = 2131820564;

  /**
   * @string/abc_searchview_description_query
   */
  public static final int abc_searchview_description_query = 2131820565;

  /**
   * @string/abc_searchview_description_search
   */
  public static final int abc_searchview_description_search = 2131820566;

  /**
   * @string/abc_searchview_description_submit
   */
  public static final int abc_searchview_description_submit = 2131820567;

  /**
   * @string/abc_searchview_description_voice
   */
  public static final int abc_searchview_description_voice = 2131820568;

  /**
   * @string/abc_shareactionprovider_share_with
   */
  public static final int abc_shareactionprovider_share_with = 2131820569;

  /**
   * @string/abc_shareactionprovider_share_with_application
   */
  public static final int abc_shareactionprovider_share_with_application = 2131820570;

  /**
   * @string/abc_toolbar_collapse_description
   */
  public static final int abc_toolbar_collapse_description = 2131820571;

  /**
   * @string/agreement_and_privacy_uncheck_tips
   */
  public static final int agreement_and_privacy_uncheck_tips = 2131820635;

  /**
   * @string/app_age_format
   */
  public static final int app_age_format = 2131820636;

  /**
   * @string/app_balance_format
   */
  public static final int app_balance_format = 2131820637;

  /**
   * @string/app_balance_no_enogh_tips
   */
  public static final int app_balance_no_enogh_tips = 2131820638;

  /**
   * @string/app_copy_success_tips
   */
  public static final int app_copy_success_tips = 2131820639;

  /**
   * @string/app_default_greeting_txt
   */
  public static final int app_default_greeting_txt = 2131820640;

  /**
   * @string/app_greet_balance_failed
   */
  public static final int app_greet_balance_failed = 2131820641;

  /**
   * @string/app_greet_common_failed
   */
  public static final int app_greet_common_failed = 2131820642;

  /**
   * @string/app_greet_limit_failed
   */
  public static final int app_greet_limit_failed = 2131820643;

  /**
   * @string/app_name
   */
  public static final int app_name = 2131820644;

  /**
   * @string/app_name_placeholder
   */
  public static final int app_name_placeholder = 2131820645;

  /**
   * @string/app_request_failed_and_retry
   */
  public static final int app_request_failed_and_retry = 2131820646;

  /**
   * @string/app_status_empty_tips
   */
  public static final int app_status_empty_tips = 2131820647;

  /**
   * @string/app_status_error_tips
   */
  public static final int app_status_error_tips = 2131820648;

  /**
   * @string/app_status_retry_tips
   */
  public static final int app_status_retry_tips = 2131820649;

  /**
   * @string/appbar_scrolling_view_behavior
   */
  public static final int appbar_scrolling_view_behavior = 2131820650;

  /**
   * @string/audio_call_permission_miss_tips
   */
  public static final int audio_call_permission_miss_tips = 2131820651;

  /**
   * @string/audio_press_to_record
   */
  public static final int audio_press_to_record = 2131820652;

  /**
   * @string/audio_record_duration_invalid_warn_format
   */
  public static final int audio_record_duration_invalid_warn_format = 2131820655;

  /**
   * @string/audio_record_play
   */
  public static final int audio_record_play = 2131820656;

  /**
   * @string/audio_record_retry
   */
  public static final int audio_record_retry = 2131820657;

  /**
   * @string/audio_release_to_end
   */
  public static final int audio_release_to_end = 2131820659;

  /**
   * @string/auth_dialog_title_avatar_auth
   */
  public static final int auth_dialog_title_avatar_auth = 2131820661;

  /**
   * @string/auth_dialog_title_id_auth
   */
  public static final int auth_dialog_title_id_auth = 2131820662;

  /**
   * @string/auth_dialog_title_phone_auth
   */
  public static final int auth_dialog_title_phone_auth = 2131820663;

  /**
   * @string/avatar_un_auth_dialog_message
   */
  public static final int avatar_un_auth_dialog_message = 2131820687;

  /**
   * @string/avatar_un_auth_dialog_positive_btn
   */
  public static final int avatar_un_auth_dialog_positive_btn = 2131820688;

  /**
   * @string/avatar_un_auth_dialog_title
   */
  public static final int avatar_un_auth_dialog_title = 2131820689;

  /**
   * @string/avatar_upload_failed
   */
  public static final int avatar_upload_failed = 2131820690;

  /**
   * @string/beauty_guide_dialog_message
   */
  public static final int beauty_guide_dialog_message = 2131820719;

  /**
   * @string/beauty_guide_dialog_negative_btn
   */
  public static final int beauty_guide_dialog_negative_btn = 2131820720;

  /**
   * @string/beauty_guide_dialog_positive_btn
   */
  public static final int beauty_guide_dialog_positive_btn = 2131820721;

  /**
   * @string/beauty_guide_dialog_title
   */
  public static final int beauty_guide_dialog_title = 2131820722;

  /**
   * @string/black_black_dialog_confirm_btn
   */
  public static final int black_black_dialog_confirm_btn = 2131820741;

  /**
   * @string/black_black_dialog_message
   */
  public static final int black_black_dialog_message = 2131820742;

  /**
   * @string/black_black_dialog_title
   */
  public static final int black_black_dialog_title = 2131820743;

  /**
   * @string/black_black_user
   */
  public static final int black_black_user = 2131820744;

  /**
   * @string/black_black_user_success_tips
   */
  public static final int black_black_user_success_tips = 2131820745;

  /**
   * @string/black_cancel_black_dialog_confirm_btn
   */
  public static final int black_cancel_black_dialog_confirm_btn = 2131820747;

  /**
   * @string/black_cancel_black_dialog_message
   */
  public static final int black_cancel_black_dialog_message = 2131820748;

  /**
   * @string/black_cancel_black_dialog_title
   */
  public static final int black_cancel_black_dialog_title = 2131820749;

  /**
   * @string/black_cancel_black_user
   */
  public static final int black_cancel_black_user = 2131820750;

  /**
   * @string/black_cancel_black_user_success_tips
   */
  public static final int black_cancel_black_user_success_tips = 2131820751;

  /**
   * @string/bottom_sheet_behavior
   */
  public static final int bottom_sheet_behavior = 2131820753;

  /**
   * @string/bottomsheet_action_expand_halfway
   */
  public static final int bottomsheet_action_expand_halfway = 2131820754;

  /**
   * @string/brvah_app_name
   */
  public static final int brvah_app_name = 2131820755;

  /**
   * @string/brvah_load_end
   */
  public static final int brvah_load_end = 2131820756;

  /**
   * @string/brvah_load_failed
   */
  public static final int brvah_load_failed = 2131820757;

  /**
   * @string/brvah_loading
   */
  public static final int brvah_loading = 2131820758;

  /**
   * @string/call_backstage_permission_dialog
   */
  public static final int call_backstage_permission_dialog = 2131820761;

  /**
   * @string/call_backstage_permission_dialog_content
   */
  public static final int call_backstage_permission_dialog_content = 2131820762;

  /**
   * @string/call_camera_error_tips
   */
  public static final int call_camera_error_tips = 2131820763;

  /**
   * @string/call_float_window_permission_dialog
   */
  public static final int call_float_window_permission_dialog = 2131820770;

  /**
   * @string/call_float_window_permission_dialog_close
   */
  public static final int call_float_window_permission_dialog_close = 2131820771;

  /**
   * @string/call_float_window_permission_dialog_confirm
   */
  public static final int call_float_window_permission_dialog_confirm = 2131820772;

  /**
   * @string/call_float_window_permission_dialog_content
   */
  public static final int call_float_window_permission_dialog_content = 2131820773;

  /**
   * @string/call_notification_answer_action
   */
  public static final int call_notification_answer_action = 2131820782;

  /**
   * @string/call_notification_answer_video_action
   */
  public static final int call_notification_answer_video_action = 2131820783;

  /**
   * @string/call_notification_decline_action
   */
  public static final int call_notification_decline_action = 2131820784;

  /**
   * @string/call_notification_hang_up_action
   */
  public static final int call_notification_hang_up_action = 2131820785;

  /**
   * @string/call_notification_incoming_text
   */
  public static final int call_notification_incoming_text = 2131820786;

  /**
   * @string/call_notification_ongoing_text
   */
  public static final int call_notification_ongoing_text = 2131820787;

  /**
   * @string/call_notification_screening_text
   */
  public static final int call_notification_screening_text = 2131820788;

  /**
   * @string/character_counter_content_description
   */
  public static final int character_counter_content_description = 2131820809;

  /**
   * @string/character_counter_overflowed_content_description
   */
  public static final int character_counter_overflowed_content_description = 2131820810;

  /**
   * @string/character_counter_pattern
   */
  public static final int character_counter_pattern = 2131820811;

  /**
   * @string/chat_file_format_not_support_tips
   */
  public static final int chat_file_format_not_support_tips = 2131820816;

  /**
   * @string/chat_gift_send_failed_tips
   */
  public static final int chat_gift_send_failed_tips = 2131820817;

  /**
   * @string/chat_message_send
   */
  public static final int chat_message_send = 2131820862;

  /**
   * @string/chip_text
   */
  public static final int chip_text = 2131820920;

  /**
   * @string/clear_text_end_icon_content_description
   */
  public static final int clear_text_end_icon_content_description = 2131820921;

  /**
   * @string/common_back
   */
  public static final int common_back = 2131820922;

  /**
   * @string/common_cancel
   */
  public static final int common_cancel;

  /**
   * @string/common_check_your_network
   */
  public static final int common_check_your_network = 2131820924;

  /**
   * @string/common_close
   */
  public static final int common_close = 2131820925;

  /**
   * @string/common_confirm
   */
  public static final int common_confirm;

  /**
   * @string/common_delete
   */
  public static final int common_delete = 2131820927;

  /**
   * @string/common_failed_to_load_data
   */
  public static final int common_failed_to_load_data = 2131820928;

  /**
   * @string/common_feedback
   */
  public static final int common_feedback = 2131820929;

  /**
   * @string/common_get_it
   */
  public static final int common_get_it = 2131820930;

  /**
   * @string/common_get_premium
   */
  public static final int common_get_premium = 2131820931;

  /**
   * @string/common_had_copy
   */
  public static final int common_had_copy = 2131820932;

  /**
   * @string/common_ignore
   */
  public static final int common_ignore = 2131820933;

  /**
   * @string/common_kind_tips
   */
  public static final int common_kind_tips = 2131820934;

  /**
   * @string/common_later
   */
  public static final int common_later = 2131820935;

  /**
   * @string/common_login_failed
   */
  public static final int common_login_failed = 2131820936;

  /**
   * @string/common_network_error
   */
  public static final int common_network_error = 2131820937;

  /**
   * @string/common_no
   */
  public static final int common_no = 2131820938;

  /**
   * @string/common_not_support
   */
  public static final int common_not_support = 2131820939;

  /**
   * @string/common_online
   */
  public static final int common_online = 2131820940;

  /**
   * @string/common_param_error
   */
  public static final int common_param_error = 2131820941;

  /**
   * @string/common_retry
   */
  public static final int common_retry = 2131820942;

  /**
   * @string/common_save
   */
  public static final int common_save = 2131820943;

  /**
   * @string/common_setting
   */
  public static final int common_setting = 2131820944;

  /**
   * @string/common_sing_in
   */
  public static final int common_sing_in = 2131820945;

  /**
   * @string/common_sure
   */
  public static final int common_sure = 2131820946;

  /**
   * @string/common_user_auth_error_tips
   */
  public static final int common_user_auth_error_tips = 2131820947;

  /**
   * @string/common_wheel_picker_btn_ok
   */
  public static final int common_wheel_picker_btn_ok = 2131820948;

  /**
   * @string/common_yes
   */
  public static final int common_yes = 2131820949;

  /**
   * @string/contact_customer_service
   */
  public static final int contact_customer_service = 2131820951;

  /**
   * @string/content_file_not_exist
   */
  public static final int content_file_not_exist = 2131820952;

  /**
   * @string/content_parameter_error
   */
  public static final int content_parameter_error = 2131820953;

  /**
   * @string/content_up_file_fail
   */
  public static final int content_up_file_fail = 2131820954;

  /**
   * @string/copy
   */
  public static final int copy = 2131820955;

  /**
   * @string/customer_service_title
   */
  public static final int customer_service_title = 2131820957;

  /**
   * @string/db_app_config_call_ring_status
   */
  public static final int db_app_config_call_ring_status = 2131820958;

  /**
   * @string/db_app_config_message_sound_status
   */
  public static final int db_app_config_message_sound_status = 2131820959;

  /**
   * @string/db_app_config_vibrate_status
   */
  public static final int db_app_config_vibrate_status = 2131820960;

  /**
   * @string/db_bugly_advance_enable
   */
  public static final int db_bugly_advance_enable = 2131820963;

  /**
   * @string/db_check_update_latest_version_code
   */
  public static final int db_check_update_latest_version_code = 2131820965;

  /**
   * @string/db_crash_last_launch
   */
  public static final int db_crash_last_launch = 2131820968;

  /**
   * @string/db_dev_ad_disable
   */
  public static final int db_dev_ad_disable = 2131820969;

  /**
   * @string/db_dev_country
   */
  public static final int db_dev_country = 2131820970;

  /**
   * @string/db_dev_custom_domain
   */
  public static final int db_dev_custom_domain = 2131820971;

  /**
   * @string/db_dev_domain_type
   */
  public static final int db_dev_domain_type = 2131820972;

  /**
   * @string/db_device_id
   */
  public static final int db_device_id = 2131820973;

  /**
   * @string/db_diamond_reward
   */
  public static final int db_diamond_reward = 2131820974;

  /**
   * @string/db_first_launch_time
   */
  public static final int db_first_launch_time = 2131820976;

  /**
   * @string/db_fm_account
   */
  public static final int db_fm_account = 2131820977;

  /**
   * @string/db_gift_last_select_id
   */
  public static final int db_gift_last_select_id = 2131820978;

  /**
   * @string/db_had_activation_app
   */
  public static final int db_had_activation_app = 2131820979;

  /**
   * @string/db_had_agree_privacy_dialog
   */
  public static final int db_had_agree_privacy_dialog = 2131820981;

  /**
   * @string/db_hide_busy_call_status
   */
  public static final int db_hide_busy_call_status = 2131820985;

  /**
   * @string/db_home_check_in_dialog_info
   */
  public static final int db_home_check_in_dialog_info = 2131820986;

  /**
   * @string/db_im_login_info
   */
  public static final int db_im_login_info = 2131820987;

  /**
   * @string/db_imei_id
   */
  public static final int db_imei_id = 2131820988;

  /**
   * @string/db_key_is_test_address
   */
  public static final int db_key_is_test_address = 2131820990;

  /**
   * @string/db_last_crash_info
   */
  public static final int db_last_crash_info = 2131820995;

  /**
   * @string/db_last_get_ip_info_time
   */
  public static final int db_last_get_ip_info_time = 2131820996;

  /**
   * @string/db_last_moment_page_open_time
   */
  public static final int db_last_moment_page_open_time = 2131820997;

  /**
   * @string/db_last_recommend_page_open_time
   */
  public static final int db_last_recommend_page_open_time = 2131820999;

  /**
   * @string/db_last_show_reply_to_make_money_dialog_time
   */
  public static final int db_last_show_reply_to_make_money_dialog_time = 2131821003;

  /**
   * @string/db_last_visit_me_suer
   */
  public static final int db_last_visit_me_suer = 2131821004;

  /**
   * @string/db_launch_count
   */
  public static final int db_launch_count = 2131821005;

  /**
   * @string/db_memory_info
   */
  public static final int db_memory_info = 2131821008;

  /**
   * @string/db_message_home_tab_info
   */
  public static final int db_message_home_tab_info = 2131821009;

  /**
   * @string/db_moment_page_location_dialog_show_num
   */
  public static final int db_moment_page_location_dialog_show_num = 2131821011;

  /**
   * @string/db_need_network_stat
   */
  public static final int db_need_network_stat = 2131821012;

  /**
   * @string/db_need_show_beauty_guide
   */
  public static final int db_need_show_beauty_guide = 2131821014;

  /**
   * @string/db_need_show_reply_to_make_money_dialog
   */
  public static final int db_need_show_reply_to_make_money_dialog = 2131821015;

  /**
   * @string/db_oaid_id
   */
  public static final int db_oaid_id = 2131821019;

  /**
   * @string/db_random_guest_uid
   */
  public static final int db_random_guest_uid = 2131821020;

  /**
   * @string/db_recommend_page_location_dialog_show_num
   */
  public static final int db_recommend_page_location_dialog_show_num = 2131821021;

  /**
   * @string/db_recommend_personalized_status
   */
  public static final int db_recommend_personalized_status = 2131821022;

  /**
   * @string/db_str_msg_switch_off_last_warn_time
   */
  public static final int db_str_msg_switch_off_last_warn_time = 2131821027;

  /**
   * @string/db_support_http_proxy
   */
  public static final int db_support_http_proxy = 2131821028;

  /**
   * @string/db_teen_mode_pwd
   */
  public static final int db_teen_mode_pwd = 2131821029;

  /**
   * @string/db_upgrade_last_show_info
   */
  public static final int db_upgrade_last_show_info = 2131821031;

  /**
   * @string/db_url_dev_domain
   */
  public static final int db_url_dev_domain = 2131821032;

  /**
   * @string/db_user_account_cache
   */
  public static final int db_user_account_cache = 2131821033;

  /**
   * @string/db_user_sincere_cache_duration
   */
  public static final int db_user_sincere_cache_duration = 2131821035;

  /**
   * @string/db_user_sincere_cache_path
   */
  public static final int db_user_sincere_cache_path = 2131821036;

  /**
   * @string/db_visit_me_unread_num
   */
  public static final int db_visit_me_unread_num = 2131821037;

  /**
   * @string/download_fail
   */
  public static final int download_fail = 2131821040;

  /**
   * @string/error_icon_content_description
   */
  public static final int error_icon_content_description = 2131821041;

  /**
   * @string/exposed_dropdown_menu_content_description
   */
  public static final int exposed_dropdown_menu_content_description = 2131821045;

  /**
   * @string/fab_transformation_scrim_behavior
   */
  public static final int fab_transformation_scrim_behavior = 2131821046;

  /**
   * @string/fab_transformation_sheet_behavior
   */
  public static final int fab_transformation_sheet_behavior = 2131821047;

  /**
   * @string/fast_call_pair_cancel_dialog_neg
   */
  public static final int fast_call_pair_cancel_dialog_neg = 2131821048;

  /**
   * @string/fast_call_pair_cancel_dialog_pos
   */
  public static final int fast_call_pair_cancel_dialog_pos = 2131821049;

  /**
   * @string/fast_call_pair_cancel_pairing_dialog_title
   */
  public static final int fast_call_pair_cancel_pairing_dialog_title = 2131821051;

  /**
   * @string/fast_call_pair_cancel_waiting_dialog_title
   */
  public static final int fast_call_pair_cancel_waiting_dialog_title = 2131821053;

  /**
   * @string/follow
   */
  public static final int follow = 2131821086;

  /**
   * @string/follow_success_tips
   */
  public static final int follow_success_tips = 2131821087;

  /**
   * @string/get_greet_content_failed_tips
   */
  public static final int get_greet_content_failed_tips = 2131821089;

  /**
   * @string/gift_offline_tips
   */
  public static final int gift_offline_tips = 2131821096;

  /**
   * @string/go_and_enable_permission
   */
  public static final int go_and_enable_permission = 2131821098;

  /**
   * @string/go_and_purchase
   */
  public static final int go_and_purchase = 2131821099;

  /**
   * @string/goto_auth
   */
  public static final int goto_auth = 2131821101;

  /**
   * @string/hide_bottom_view_on_scroll_behavior
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131821141;

  /**
   * @string/icon_content_description
   */
  public static final int icon_content_description = 2131821154;

  /**
   * @string/in_call_tips
   */
  public static final int in_call_tips = 2131821161;

  /**
   * @string/in_review
   */
  public static final int in_review = 2131821162;

  /**
   * @string/intimacy
   */
  public static final int intimacy = 2131821164;

  /**
   * @string/intimacy_symbol_format
   */
  public static final int intimacy_symbol_format = 2131821167;

  /**
   * @string/invalid_phone_number_input_tips
   */
  public static final int invalid_phone_number_input_tips = 2131821169;

  /**
   * @string/invite_share_dialog_default_title
   */
  public static final int invite_share_dialog_default_title = 2131821198;

  /**
   * @string/item_view_role_description
   */
  public static final int item_view_role_description = 2131821209;

  /**
   * @string/login_privacy_policy
   */
  public static final int login_privacy_policy = 2131821223;

  /**
   * @string/login_user_agreement
   */
  public static final int login_user_agreement = 2131821226;

  /**
   * @string/main_tab_date
   */
  public static final int main_tab_date = 2131821232;

  /**
   * @string/main_tab_me
   */
  public static final int main_tab_me = 2131821233;

  /**
   * @string/main_tab_message
   */
  public static final int main_tab_message = 2131821234;

  /**
   * @string/main_tab_moment
   */
  public static final int main_tab_moment = 2131821235;

  /**
   * @string/main_tab_recommend
   */
  public static final int main_tab_recommend = 2131821236;

  /**
   * @string/material_clock_display_divider
   */
  public static final int material_clock_display_divider = 2131821241;

  /**
   * @string/material_clock_toggle_content_description
   */
  public static final int material_clock_toggle_content_description = 2131821242;

  /**
   * @string/material_hour_selection
   */
  public static final int material_hour_selection = 2131821243;

  /**
   * @string/material_hour_suffix
   */
  public static final int material_hour_suffix = 2131821244;

  /**
   * @string/material_minute_selection
   */
  public static final int material_minute_selection = 2131821245;

  /**
   * @string/material_minute_suffix
   */
  public static final int material_minute_suffix = 2131821246;

  /**
   * @string/material_motion_easing_accelerated
   */
  public static final int material_motion_easing_accelerated = 2131821247;

  /**
   * @string/material_motion_easing_decelerated
   */
  public static final int material_motion_easing_decelerated = 2131821248;

  /**
   * @string/material_motion_easing_emphasized
   */
  public static final int material_motion_easing_emphasized = 2131821249;

  /**
   * @string/material_motion_easing_linear
   */
  public static final int material_motion_easing_linear = 2131821250;

  /**
   * @string/material_motion_easing_standard
   */
  public static final int material_motion_easing_standard = 2131821251;

  /**
   * @string/material_slider_range_end
   */
  public static final int material_slider_range_end = 2131821252;

  /**
   * @string/material_slider_range_start
   */
  public static final int material_slider_range_start = 2131821253;

  /**
   * @string/material_timepicker_am
   */
  public static final int material_timepicker_am = 2131821254;

  /**
   * @string/material_timepicker_clock_mode_description
   */
  public static final int material_timepicker_clock_mode_description = 2131821255;

  /**
   * @string/material_timepicker_hour
   */
  public static final int material_timepicker_hour = 2131821256;

  /**
   * @string/material_timepicker_minute
   */
  public static final int material_timepicker_minute = 2131821257;

  /**
   * @string/material_timepicker_pm
   */
  public static final int material_timepicker_pm = 2131821258;

  /**
   * @string/material_timepicker_select_time
   */
  public static final int material_timepicker_select_time = 2131821259;

  /**
   * @string/material_timepicker_text_input_mode_description
   */
  public static final int material_timepicker_text_input_mode_description = 2131821260;

  /**
   * @string/media_permission_tips
   */
  public static final int media_permission_tips = 2131821306;

  /**
   * @string/message_call_connect_failed
   */
  public static final int message_call_connect_failed = 2131821307;

  /**
   * @string/message_call_duration_format
   */
  public static final int message_call_duration_format = 2131821308;

  /**
   * @string/message_call_invite_timeout
   */
  public static final int message_call_invite_timeout = 2131821309;

  /**
   * @string/message_call_remote_busy
   */
  public static final int message_call_remote_busy = 2131821310;

  /**
   * @string/message_call_remote_cancel
   */
  public static final int message_call_remote_cancel = 2131821311;

  /**
   * @string/message_call_remote_reject
   */
  public static final int message_call_remote_reject = 2131821312;

  /**
   * @string/message_call_self_busy
   */
  public static final int message_call_self_busy = 2131821313;

  /**
   * @string/message_call_self_cancel
   */
  public static final int message_call_self_cancel = 2131821314;

  /**
   * @string/message_call_self_reject
   */
  public static final int message_call_self_reject = 2131821315;

  /**
   * @string/message_chat_other_pay
   */
  public static final int message_chat_other_pay = 2131821318;

  /**
   * @string/message_content_audio
   */
  public static final int message_content_audio = 2131821324;

  /**
   * @string/message_content_gift
   */
  public static final int message_content_gift = 2131821325;

  /**
   * @string/message_content_tips
   */
  public static final int message_content_tips = 2131821326;

  /**
   * @string/message_content_video
   */
  public static final int message_content_video = 2131821327;

  /**
   * @string/message_others_revoke_system_tips
   */
  public static final int message_others_revoke_system_tips = 2131821350;

  /**
   * @string/message_self_revoke_system_tips
   */
  public static final int message_self_revoke_system_tips = 2131821353;

  /**
   * @string/message_time_format
   */
  public static final int message_time_format = 2131821364;

  /**
   * @string/message_time_format_h_m
   */
  public static final int message_time_format_h_m = 2131821365;

  /**
   * @string/message_time_format_m_d
   */
  public static final int message_time_format_m_d = 2131821366;

  /**
   * @string/message_time_format_m_d_h_m
   */
  public static final int message_time_format_m_d_h_m = 2131821367;

  /**
   * @string/message_time_format_y_m_d
   */
  public static final int message_time_format_y_m_d = 2131821368;

  /**
   * @string/message_visit_me_entrance_format
   */
  public static final int message_visit_me_entrance_format = 2131821369;

  /**
   * @string/msg_voice_play_close
   */
  public static final int msg_voice_play_close = 2131821408;

  /**
   * @string/msg_voice_play_open
   */
  public static final int msg_voice_play_open = 2131821409;

  /**
   * @string/mtrl_badge_numberless_content_description
   */
  public static final int mtrl_badge_numberless_content_description = 2131821410;

  /**
   * @string/mtrl_chip_close_icon_content_description
   */
  public static final int mtrl_chip_close_icon_content_description = 2131821411;

  /**
   * @string/mtrl_exceed_max_badge_number_content_description
   */
  public static final int mtrl_exceed_max_badge_number_content_description = 2131821412;

  /**
   * @string/mtrl_exceed_max_badge_number_suffix
   */
  public static final int mtrl_exceed_max_badge_number_suffix = 2131821413;

  /**
   * @string/mtrl_picker_a11y_next_month
   */
  public static final int mtrl_picker_a11y_next_month = 2131821414;

  /**
   * @string/mtrl_picker_a11y_prev_month
   */
  public static final int mtrl_picker_a11y_prev_month = 2131821415;

  /**
   * @string/mtrl_picker_announce_current_selection
   */
  public static final int mtrl_picker_announce_current_selection = 2131821416;

  /**
   * @string/mtrl_picker_cancel
   */
  public static final int mtrl_picker_cancel = 2131821417;

  /**
   * @string/mtrl_picker_confirm
   */
  public static final int mtrl_picker_confirm = 2131821418;

  /**
   * @string/mtrl_picker_date_header_selected
   */
  public static final int mtrl_picker_date_header_selected = 2131821419;

  /**
   * @string/mtrl_picker_date_header_title
   */
  public static final int mtrl_picker_date_header_title = 2131821420;

  /**
   * @string/mtrl_picker_date_header_unselected
   */
  public static final int mtrl_picker_date_header_unselected = 2131821421;

  /**
   * @string/mtrl_picker_day_of_week_column_header
   */
  public static final int mtrl_picker_day_of_week_column_header = 2131821422;

  /**
   * @string/mtrl_picker_invalid_format
   */
  public static final int mtrl_picker_invalid_format = 2131821423;

  /**
   * @string/mtrl_picker_invalid_format_example
   */
  public static final int mtrl_picker_invalid_format_example = 2131821424;

  /**
   * @string/mtrl_picker_invalid_format_use
   */
  public static final int mtrl_picker_invalid_format_use = 2131821425;

  /**
   * @string/mtrl_picker_invalid_range
   */
  public static final int mtrl_picker_invalid_range = 2131821426;

  /**
   * @string/mtrl_picker_navigate_to_year_description
   */
  public static final int mtrl_picker_navigate_to_year_description = 2131821427;

  /**
   * @string/mtrl_picker_out_of_range
   */
  public static final int mtrl_picker_out_of_range = 2131821428;

  /**
   * @string/mtrl_picker_range_header_only_end_selected
   */
  public static final int mtrl_picker_range_header_only_end_selected = 2131821429;

  /**
   * @string/mtrl_picker_range_header_only_start_selected
   */
  public static final int mtrl_picker_range_header_only_start_selected = 2131821430;

  /**
   * @string/mtrl_picker_range_header_selected
   */
  public static final int mtrl_picker_range_header_selected = 2131821431;

  /**
   * @string/mtrl_picker_range_header_title
   */
  public static final int mtrl_picker_range_header_title = 2131821432;

  /**
   * @string/mtrl_picker_range_header_unselected
   */
  public static final int mtrl_picker_range_header_unselected = 2131821433;

  /**
   * @string/mtrl_picker_save
   */
  public static final int mtrl_picker_save = 2131821434;

  /**
   * @string/mtrl_picker_text_input_date_hint
   */
  public static final int mtrl_picker_text_input_date_hint = 2131821435;

  /**
   * @string/mtrl_picker_text_input_date_range_end_hint
   */
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821436;

  /**
   * @string/mtrl_picker_text_input_date_range_start_hint
   */
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821437;

  /**
   * @string/mtrl_picker_text_input_day_abbr
   */
  public static final int mtrl_picker_text_input_day_abbr = 2131821438;

  /**
   * @string/mtrl_picker_text_input_month_abbr
   */
  public static final int mtrl_picker_text_input_month_abbr = 2131821439;

  /**
   * @string/mtrl_picker_text_input_year_abbr
   */
  public static final int mtrl_picker_text_input_year_abbr = 2131821440;

  /**
   * @string/mtrl_picker_toggle_to_calendar_input_mode
   */
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821441;

  /**
   * @string/mtrl_picker_toggle_to_day_selection
   */
  public static final int mtrl_picker_toggle_to_day_selection = 2131821442;

  /**
   * @string/mtrl_picker_toggle_to_text_input_mode
   */
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821443;

  /**
   * @string/mtrl_picker_toggle_to_year_selection
   */
  public static final int mtrl_picker_toggle_to_year_selection = 2131821444;

  /**
   * @string/not_suppoert_while_calling
   */
  public static final int not_suppoert_while_calling = 2131821453;

  /**
   * @string/online
   */
  public static final int online = 2131821455;

  /**
   * @string/operate_failed_tips
   */
  public static final int operate_failed_tips = 2131821456;

  /**
   * @string/password_toggle_content_description
   */
  public static final int password_toggle_content_description = 2131821458;

  /**
   * @string/path_password_eye
   */
  public static final int path_password_eye = 2131821459;

  /**
   * @string/path_password_eye_mask_strike_through
   */
  public static final int path_password_eye_mask_strike_through = 2131821460;

  /**
   * @string/path_password_eye_mask_visible
   */
  public static final int path_password_eye_mask_visible = 2131821461;

  /**
   * @string/path_password_strike_through
   */
  public static final int path_password_strike_through = 2131821462;

  /**
   * @string/permission_audio_call_dialog_message
   */
  public static final int permission_audio_call_dialog_message = 2131821518;

  /**
   * @string/permission_audio_call_dialog_title
   */
  public static final int permission_audio_call_dialog_title = 2131821519;

  /**
   * @string/permission_audio_call_tips
   */
  public static final int permission_audio_call_tips = 2131821520;

  /**
   * @string/permission_audio_record_dialog_message
   */
  public static final int permission_audio_record_dialog_message = 2131821521;

  /**
   * @string/permission_audio_record_dialog_title
   */
  public static final int permission_audio_record_dialog_title = 2131821522;

  /**
   * @string/permission_audio_record_tips
   */
  public static final int permission_audio_record_tips = 2131821523;

  /**
   * @string/permission_beauty_setting_tips
   */
  public static final int permission_beauty_setting_tips = 2131821524;

  /**
   * @string/permission_bluetooth_headset_dialog_message
   */
  public static final int permission_bluetooth_headset_dialog_message = 2131821525;

  /**
   * @string/permission_bluetooth_headset_dialog_title
   */
  public static final int permission_bluetooth_headset_dialog_title = 2131821526;

  /**
   * @string/permission_common_tips
   */
  public static final int permission_common_tips = 2131821527;

  /**
   * @string/permission_default_dialog_message
   */
  public static final int permission_default_dialog_message = 2131821528;

  /**
   * @string/permission_default_dialog_title
   */
  public static final int permission_default_dialog_title = 2131821529;

  /**
   * @string/permission_enable_floatwindow_message
   */
  public static final int permission_enable_floatwindow_message = 2131821530;

  /**
   * @string/permission_enable_floatwindow_title
   */
  public static final int permission_enable_floatwindow_title = 2131821531;

  /**
   * @string/permission_enable_notification_message
   */
  public static final int permission_enable_notification_message = 2131821532;

  /**
   * @string/permission_enable_notification_title
   */
  public static final int permission_enable_notification_title = 2131821533;

  /**
   * @string/permission_read_phone_state_tips
   */
  public static final int permission_read_phone_state_tips = 2131821557;

  /**
   * @string/permission_video_call_dialog_message
   */
  public static final int permission_video_call_dialog_message = 2131821558;

  /**
   * @string/permission_video_call_dialog_title
   */
  public static final int permission_video_call_dialog_title = 2131821559;

  /**
   * @string/permission_video_call_tips
   */
  public static final int permission_video_call_tips = 2131821560;

  /**
   * @string/photo_permission_rationale
   */
  public static final int photo_permission_rationale = 2131821581;

  /**
   * @string/pickerview_cancel
   */
  public static final int pickerview_cancel = 2131821582;

  /**
   * @string/pickerview_day
   */
  public static final int pickerview_day = 2131821583;

  /**
   * @string/pickerview_hours
   */
  public static final int pickerview_hours = 2131821584;

  /**
   * @string/pickerview_minutes
   */
  public static final int pickerview_minutes = 2131821585;

  /**
   * @string/pickerview_month
   */
  public static final int pickerview_month = 2131821586;

  /**
   * @string/pickerview_seconds
   */
  public static final int pickerview_seconds = 2131821587;

  /**
   * @string/pickerview_submit
   */
  public static final int pickerview_submit = 2131821588;

  /**
   * @string/pickerview_year
   */
  public static final int pickerview_year = 2131821589;

  /**
   * @string/picture_photo_camera
   */
  public static final int picture_photo_camera = 2131821590;

  /**
   * @string/picture_photo_pictures
   */
  public static final int picture_photo_pictures = 2131821591;

  /**
   * @string/picture_photo_recording
   */
  public static final int picture_photo_recording = 2131821592;

  /**
   * @string/picture_recording_time_is_short
   */
  public static final int picture_recording_time_is_short = 2131821593;

  /**
   * @string/picture_select_from_gallery
   */
  public static final int picture_select_from_gallery = 2131821594;

  /**
   * @string/picture_select_take_photo
   */
  public static final int picture_select_take_photo = 2131821595;

  /**
   * @string/privacy_dialog_button_agree
   */
  public static final int privacy_dialog_button_agree = 2131821603;

  /**
   * @string/privacy_dialog_button_disagree
   */
  public static final int privacy_dialog_button_disagree = 2131821604;

  /**
   * @string/privacy_dialog_button_disagree_and_exit
   */
  public static final int privacy_dialog_button_disagree_and_exit = 2131821605;

  /**
   * @string/privacy_dialog_message
   */
  public static final int privacy_dialog_message = 2131821606;

  /**
   * @string/privacy_dialog_privacy_policy
   */
  public static final int privacy_dialog_privacy_policy = 2131821607;

  /**
   * @string/privacy_dialog_title
   */
  public static final int privacy_dialog_title = 2131821608;

  /**
   * @string/privacy_dialog_user_agreement
   */
  public static final int privacy_dialog_user_agreement = 2131821609;

  /**
   * @string/ps_all_audio
   */
  public static final int ps_all_audio = 2131821610;

  /**
   * @string/ps_audio
   */
  public static final int ps_audio = 2131821611;

  /**
   * @string/ps_audio_empty
   */
  public static final int ps_audio_empty = 2131821612;

  /**
   * @string/ps_audio_error
   */
  public static final int ps_audio_error = 2131821613;

  /**
   * @string/ps_camera
   */
  public static final int ps_camera = 2131821614;

  /**
   * @string/ps_camera_roll
   */
  public static final int ps_camera_roll = 2131821615;

  /**
   * @string/ps_camera_roll_num
   */
  public static final int ps_camera_roll_num = 2131821616;

  /**
   * @string/ps_cancel
   */
  public static final int ps_cancel = 2131821617;

  /**
   * @string/ps_choose_limit_seconds
   */
  public static final int ps_choose_limit_seconds = 2131821618;

  /**
   * @string/ps_choose_max_seconds
   */
  public static final int ps_choose_max_seconds = 2131821619;

  /**
   * @string/ps_choose_min_seconds
   */
  public static final int ps_choose_min_seconds = 2131821620;

  /**
   * @string/ps_completed
   */
  public static final int ps_completed = 2131821621;

  /**
   * @string/ps_confirm
   */
  public static final int ps_confirm = 2131821622;

  /**
   * @string/ps_current_month
   */
  public static final int ps_current_month = 2131821623;

  /**
   * @string/ps_current_week
   */
  public static final int ps_current_week = 2131821624;

  /**
   * @string/ps_data_exception
   */
  public static final int ps_data_exception = 2131821625;

  /**
   * @string/ps_data_null
   */
  public static final int ps_data_null = 2131821626;

  /**
   * @string/ps_default_original_image
   */
  public static final int ps_default_original_image = 2131821627;

  /**
   * @string/ps_done
   */
  public static final int ps_done = 2131821628;

  /**
   * @string/ps_done_front_num
   */
  public static final int ps_done_front_num = 2131821629;

  /**
   * @string/ps_editor
   */
  public static final int ps_editor = 2131821630;

  /**
   * @string/ps_empty
   */
  public static final int ps_empty = 2131821631;

  /**
   * @string/ps_empty_audio_title
   */
  public static final int ps_empty_audio_title = 2131821632;

  /**
   * @string/ps_empty_title
   */
  public static final int ps_empty_title = 2131821633;

  /**
   * @string/ps_error
   */
  public static final int ps_error = 2131821634;

  /**
   * @string/ps_gif_tag
   */
  public static final int ps_gif_tag = 2131821635;

  /**
   * @string/ps_go_setting
   */
  public static final int ps_go_setting = 2131821636;

  /**
   * @string/ps_jurisdiction
   */
  public static final int ps_jurisdiction = 2131821637;

  /**
   * @string/ps_know
   */
  public static final int ps_know = 2131821638;

  /**
   * @string/ps_long_chart
   */
  public static final int ps_long_chart = 2131821639;

  /**
   * @string/ps_message_audio_max_num
   */
  public static final int ps_message_audio_max_num = 2131821640;

  /**
   * @string/ps_message_max_num
   */
  public static final int ps_message_max_num = 2131821641;

  /**
   * @string/ps_message_video_max_num
   */
  public static final int ps_message_video_max_num = 2131821642;

  /**
   * @string/ps_min_audio_num
   */
  public static final int ps_min_audio_num = 2131821643;

  /**
   * @string/ps_min_img_num
   */
  public static final int ps_min_img_num = 2131821644;

  /**
   * @string/ps_min_video_num
   */
  public static final int ps_min_video_num = 2131821645;

  /**
   * @string/ps_not_crop_data
   */
  public static final int ps_not_crop_data = 2131821646;

  /**
   * @string/ps_original_image
   */
  public static final int ps_original_image = 2131821647;

  /**
   * @string/ps_pause_audio
   */
  public static final int ps_pause_audio = 2131821648;

  /**
   * @string/ps_photograph
   */
  public static final int ps_photograph = 2131821649;

  /**
   * @string/ps_play_audio
   */
  public static final int ps_play_audio = 2131821650;

  /**
   * @string/ps_please
   */
  public static final int ps_please = 2131821651;

  /**
   * @string/ps_please_select
   */
  public static final int ps_please_select = 2131821652;

  /**
   * @string/ps_preview
   */
  public static final int ps_preview = 2131821653;

  /**
   * @string/ps_preview_image_num
   */
  public static final int ps_preview_image_num = 2131821654;

  /**
   * @string/ps_preview_num
   */
  public static final int ps_preview_num = 2131821655;

  /**
   * @string/ps_prompt
   */
  public static final int ps_prompt = 2131821656;

  /**
   * @string/ps_prompt_audio_content
   */
  public static final int ps_prompt_audio_content = 2131821657;

  /**
   * @string/ps_prompt_image_content
   */
  public static final int ps_prompt_image_content = 2131821658;

  /**
   * @string/ps_prompt_video_content
   */
  public static final int ps_prompt_video_content = 2131821659;

  /**
   * @string/ps_quit_audio
   */
  public static final int ps_quit_audio = 2131821660;

  /**
   * @string/ps_record_video
   */
  public static final int ps_record_video = 2131821661;

  /**
   * @string/ps_rule
   */
  public static final int ps_rule = 2131821662;

  /**
   * @string/ps_save_audio_error
   */
  public static final int ps_save_audio_error = 2131821663;

  /**
   * @string/ps_save_image_error
   */
  public static final int ps_save_image_error = 2131821664;

  /**
   * @string/ps_save_success
   */
  public static final int ps_save_success = 2131821665;

  /**
   * @string/ps_save_video_error
   */
  public static final int ps_save_video_error = 2131821666;

  /**
   * @string/ps_select
   */
  public static final int ps_select = 2131821667;

  /**
   * @string/ps_select_audio_max_second
   */
  public static final int ps_select_audio_max_second = 2131821668;

  /**
   * @string/ps_select_audio_min_second
   */
  public static final int ps_select_audio_min_second = 2131821669;

  /**
   * @string/ps_select_max_size
   */
  public static final int ps_select_max_size = 2131821670;

  /**
   * @string/ps_select_min_size
   */
  public static final int ps_select_min_size = 2131821671;

  /**
   * @string/ps_select_no_support
   */
  public static final int ps_select_no_support = 2131821672;

  /**
   * @string/ps_select_video_max_second
   */
  public static final int ps_select_video_max_second = 2131821673;

  /**
   * @string/ps_select_video_min_second
   */
  public static final int ps_select_video_min_second = 2131821674;

  /**
   * @string/ps_send
   */
  public static final int ps_send = 2131821675;

  /**
   * @string/ps_send_num
   */
  public static final int ps_send_num = 2131821676;

  /**
   * @string/ps_stop_audio
   */
  public static final int ps_stop_audio = 2131821677;

  /**
   * @string/ps_take_picture
   */
  public static final int ps_take_picture = 2131821678;

  /**
   * @string/ps_tape
   */
  public static final int ps_tape = 2131821679;

  /**
   * @string/ps_use_camera
   */
  public static final int ps_use_camera = 2131821680;

  /**
   * @string/ps_use_sound
   */
  public static final int ps_use_sound = 2131821681;

  /**
   * @string/ps_video_error
   */
  public static final int ps_video_error = 2131821682;

  /**
   * @string/ps_video_toast
   */
  public static final int ps_video_toast = 2131821683;

  /**
   * @string/ps_warning
   */
  public static final int ps_warning = 2131821684;

  /**
   * @string/ps_webp_tag
   */
  public static final int ps_webp_tag = 2131821685;

  /**
   * @string/rationale_ask
   */
  public static final int rationale_ask = 2131821688;

  /**
   * @string/rationale_ask_again
   */
  public static final int rationale_ask_again = 2131821689;

  /**
   * @string/recommend_enable_personalized_btn
   */
  public static final int recommend_enable_personalized_btn = 2131821692;

  /**
   * @string/recommend_personalized_recommend_disable_tips
   */
  public static final int recommend_personalized_recommend_disable_tips = 2131821698;

  /**
   * @string/relationship_followed
   */
  public static final int relationship_followed = 2131821702;

  /**
   * @string/relationship_go_follow
   */
  public static final int relationship_go_follow = 2131821704;

  /**
   * @string/relationship_mutual_follow
   */
  public static final int relationship_mutual_follow = 2131821705;

  /**
   * @string/reply
   */
  public static final int reply = 2131821708;

  /**
   * @string/report
   */
  public static final int report = 2131821709;

  /**
   * @string/reward_dialog_title_get_diamond
   */
  public static final int reward_dialog_title_get_diamond = 2131821724;

  /**
   * @string/same_sex_unsupport_tips
   */
  public static final int same_sex_unsupport_tips = 2131821725;

  /**
   * @string/say_hi
   */
  public static final int say_hi = 2131821726;

  /**
   * @string/search
   */
  public static final int search = 2131821727;

  /**
   * @string/search_menu_title
   */
  public static final int search_menu_title = 2131821728;

  /**
   * @string/setting_call_invite
   */
  public static final int setting_call_invite = 2131821733;

  /**
   * @string/setting_disable_no_disturb_dialog_message
   */
  public static final int setting_disable_no_disturb_dialog_message = 2131821738;

  /**
   * @string/setting_disable_no_disturb_dialog_positive
   */
  public static final int setting_disable_no_disturb_dialog_positive = 2131821739;

  /**
   * @string/setting_disable_no_disturb_dialog_title
   */
  public static final int setting_disable_no_disturb_dialog_title = 2131821740;

  /**
   * @string/setting_enable_no_disturb_dialog_message
   */
  public static final int setting_enable_no_disturb_dialog_message = 2131821741;

  /**
   * @string/setting_enable_no_disturb_dialog_positive
   */
  public static final int setting_enable_no_disturb_dialog_positive = 2131821742;

  /**
   * @string/setting_enable_no_disturb_dialog_title
   */
  public static final int setting_enable_no_disturb_dialog_title = 2131821743;

  /**
   * @string/setting_no_disturb_call_pair
   */
  public static final int setting_no_disturb_call_pair = 2131821750;

  /**
   * @string/setting_stranger_message
   */
  public static final int setting_stranger_message = 2131821770;

  /**
   * @string/setting_sys_greet
   */
  public static final int setting_sys_greet = 2131821771;

  /**
   * @string/setting_video_match
   */
  public static final int setting_video_match = 2131821777;

  /**
   * @string/settings_link_share_download
   */
  public static final int settings_link_share_download = 2131821778;

  /**
   * @string/settings_share_title
   */
  public static final int settings_share_title = 2131821779;

  /**
   * @string/share_success_tips
   */
  public static final int share_success_tips = 2131821790;

  /**
   * @string/srl_component_falsify
   */
  public static final int srl_component_falsify = 2131821800;

  /**
   * @string/srl_content_empty
   */
  public static final int srl_content_empty = 2131821801;

  /**
   * @string/status_bar_notification_info_overflow
   */
  public static final int status_bar_notification_info_overflow = 2131821802;

  /**
   * @string/str_error_network_invalid
   */
  public static final int str_error_network_invalid = 2131821803;

  /**
   * @string/str_error_parser_biz_data
   */
  public static final int str_error_parser_biz_data = 2131821804;

  /**
   * @string/str_error_parser_data
   */
  public static final int str_error_parser_data = 2131821805;

  /**
   * @string/str_error_service
   */
  public static final int str_error_service = 2131821806;

  /**
   * @string/str_error_unknown
   */
  public static final int str_error_unknown = 2131821807;

  /**
   * @string/title_settings_dialog
   */
  public static final int title_settings_dialog = 2131821811;

  /**
   * @string/toast_no_app_shop
   */
  public static final int toast_no_app_shop = 2131821814;

  /**
   * @string/ucrop_crop
   */
  public static final int ucrop_crop = 2131821828;

  /**
   * @string/ucrop_error_input_data_is_absent
   */
  public static final int ucrop_error_input_data_is_absent = 2131821829;

  /**
   * @string/ucrop_gif_tag
   */
  public static final int ucrop_gif_tag = 2131821830;

  /**
   * @string/ucrop_label_edit_photo
   */
  public static final int ucrop_label_edit_photo = 2131821831;

  /**
   * @string/ucrop_label_original
   */
  public static final int ucrop_label_original = 2131821832;

  /**
   * @string/ucrop_menu_crop
   */
  public static final int ucrop_menu_crop = 2131821833;

  /**
   * @string/ucrop_mutate_exception_hint
   */
  public static final int ucrop_mutate_exception_hint = 2131821834;

  /**
   * @string/ucrop_not_crop
   */
  public static final int ucrop_not_crop = 2131821835;

  /**
   * @string/ucrop_rotate
   */
  public static final int ucrop_rotate = 2131821836;

  /**
   * @string/ucrop_scale
   */
  public static final int ucrop_scale = 2131821837;

  /**
   * @string/unfollow
   */
  public static final int unfollow = 2131821838;

  /**
   * @string/unfollow_success_tips
   */
  public static final int unfollow_success_tips = 2131821839;

  /**
   * @string/unsupport_view_user_info
   */
  public static final int unsupport_view_user_info = 2131821840;

  /**
   * @string/upgrade_cancel
   */
  public static final int upgrade_cancel = 2131821841;

  /**
   * @string/upgrade_dialog_title
   */
  public static final int upgrade_dialog_title = 2131821842;

  /**
   * @string/upgrade_exit_app
   */
  public static final int upgrade_exit_app = 2131821843;

  /**
   * @string/upgrade_right_now
   */
  public static final int upgrade_right_now = 2131821844;

  /**
   * @string/upgrade_start_to_download
   */
  public static final int upgrade_start_to_download = 2131821845;

  /**
   * @string/user_active_info_title
   */
  public static final int user_active_info_title = 2131821846;

  /**
   * @string/user_active_recently
   */
  public static final int user_active_recently = 2131821847;

  /**
   * @string/user_banned_tips
   */
  public static final int user_banned_tips = 2131821848;

  /**
   * @string/user_blacked_tag
   */
  public static final int user_blacked_tag = 2131821849;

  /**
   * @string/user_callable
   */
  public static final int user_callable = 2131821850;

  /**
   * @string/user_delete_tips
   */
  public static final int user_delete_tips = 2131821855;

  /**
   * @string/user_follow_success_tips
   */
  public static final int user_follow_success_tips = 2131821857;

  /**
   * @string/user_info_avatar_auth
   */
  public static final int user_info_avatar_auth = 2131821864;

  /**
   * @string/user_info_custom_remarks_hint
   */
  public static final int user_info_custom_remarks_hint = 2131821871;

  /**
   * @string/user_info_edit_avatar_update_failed
   */
  public static final int user_info_edit_avatar_update_failed = 2131821877;

  /**
   * @string/user_info_edit_avatar_update_success
   */
  public static final int user_info_edit_avatar_update_success = 2131821878;

  /**
   * @string/user_info_edit_height_format
   */
  public static final int user_info_edit_height_format = 2131821884;

  /**
   * @string/user_info_edit_height_highest
   */
  public static final int user_info_edit_height_highest = 2131821885;

  /**
   * @string/user_info_edit_height_lowest
   */
  public static final int user_info_edit_height_lowest = 2131821886;

  /**
   * @string/user_info_edit_weight_format
   */
  public static final int user_info_edit_weight_format = 2131821892;

  /**
   * @string/user_info_edit_weight_highest
   */
  public static final int user_info_edit_weight_highest = 2131821893;

  /**
   * @string/user_info_edit_weight_lowest
   */
  public static final int user_info_edit_weight_lowest = 2131821894;

  /**
   * @string/user_info_female
   */
  public static final int user_info_female = 2131821896;

  /**
   * @string/user_info_male
   */
  public static final int user_info_male = 2131821899;

  /**
   * @string/user_info_menu_remarks
   */
  public static final int user_info_menu_remarks = 2131821900;

  /**
   * @string/user_unfollow_dialog_message
   */
  public static final int user_unfollow_dialog_message;

  /**
   * @string/user_unfollow_success_tips
   */
  public static final int user_unfollow_success_tips = 2131821944;

  /**
   * @string/video_call_permission_miss_tips
   */
  public static final int video_call_permission_miss_tips = 2131821947;

  /**
   * @string/we_chat_uninstall_tips
   */
  public static final int we_chat_uninstall_tips = 2131821951;

  /**
   * @string/wechat_open_failed
   */
  public static final int wechat_open_failed = 2131821952;

  /**
   * @string/wx_app_id
   */
  public static final int wx_app_id = 2131821953;

  /**
   * @string/wx_app_id_00
   */
  public static final int wx_app_id_00 = 2131821954;

  /**
   * @string/wx_app_id_02
   */
  public static final int wx_app_id_02 = 2131821955;

  /**
   * @string/ysf_abandon_edit
   */
  public static final int ysf_abandon_edit = 2131821956;

  /**
   * @string/ysf_activity_file_download
   */
  public static final int ysf_activity_file_download = 2131821957;

  /**
   * @string/ysf_activity_leave_message_detail
   */
  public static final int ysf_activity_leave_message_detail = 2131821958;

  /**
   * @string/ysf_afternoon_str
   */
  public static final int ysf_afternoon_str = 2131821959;

  /**
   * @string/ysf_again_evaluation
   */
  public static final int ysf_again_evaluation = 2131821960;

  /**
   * @string/ysf_again_select
   */
  public static final int ysf_again_select = 2131821961;

  /**
   * @string/ysf_album_activity_label
   */
  public static final int ysf_album_activity_label = 2131821962;

  /**
   * @string/ysf_album_name_all
   */
  public static final int ysf_album_name_all = 2131821963;

  /**
   * @string/ysf_already_cancel
   */
  public static final int ysf_already_cancel = 2131821964;

  /**
   * @string/ysf_already_evaluation
   */
  public static final int ysf_already_evaluation = 2131821965;

  /**
   * @string/ysf_already_evaluation_str
   */
  public static final int ysf_already_evaluation_str = 2131821966;

  /**
   * @string/ysf_already_input_info
   */
  public static final int ysf_already_input_info = 2131821967;

  /**
   * @string/ysf_already_quit_advisory
   */
  public static final int ysf_already_quit_advisory = 2131821968;

  /**
   * @string/ysf_already_quit_session
   */
  public static final int ysf_already_quit_session = 2131821969;

  /**
   * @string/ysf_already_reminders
   */
  public static final int ysf_already_reminders = 2131821970;

  /**
   * @string/ysf_annex_str
   */
  public static final int ysf_annex_str = 2131821971;

  /**
   * @string/ysf_app_name
   */
  public static final int ysf_app_name = 2131821972;

  /**
   * @string/ysf_append_file
   */
  public static final int ysf_append_file = 2131821973;

  /**
   * @string/ysf_append_file_info
   */
  public static final int ysf_append_file_info = 2131821974;

  /**
   * @string/ysf_audio_current_mode_is_earphone
   */
  public static final int ysf_audio_current_mode_is_earphone = 2131821975;

  /**
   * @string/ysf_audio_current_mode_is_speaker
   */
  public static final int ysf_audio_current_mode_is_speaker = 2131821976;

  /**
   * @string/ysf_audio_is_playing_by_earphone
   */
  public static final int ysf_audio_is_playing_by_earphone = 2131821977;

  /**
   * @string/ysf_audio_play_by_earphone
   */
  public static final int ysf_audio_play_by_earphone = 2131821978;

  /**
   * @string/ysf_audio_play_by_speaker
   */
  public static final int ysf_audio_play_by_speaker = 2131821979;

  /**
   * @string/ysf_audio_record_alert
   */
  public static final int ysf_audio_record_alert = 2131821980;

  /**
   * @string/ysf_audio_record_cancel_tip
   */
  public static final int ysf_audio_record_cancel_tip = 2131821981;

  /**
   * @string/ysf_audio_record_move_up_to_cancel
   */
  public static final int ysf_audio_record_move_up_to_cancel = 2131821982;

  /**
   * @string/ysf_audio_record_sdcard_not_exist_error
   */
  public static final int ysf_audio_record_sdcard_not_exist_error = 2131821983;

  /**
   * @string/ysf_audio_record_time_is_up_tips
   */
  public static final int ysf_audio_record_time_is_up_tips = 2131821984;

  /**
   * @string/ysf_audio_record_touch_to_record
   */
  public static final int ysf_audio_record_touch_to_record = 2131821985;

  /**
   * @string/ysf_audio_record_up_to_complete
   */
  public static final int ysf_audio_record_up_to_complete = 2131821986;

  /**
   * @string/ysf_audio_switch_to_speaker
   */
  public static final int ysf_audio_switch_to_speaker = 2131821987;

  /**
   * @string/ysf_audio_translate
   */
  public static final int ysf_audio_translate = 2131821988;

  /**
   * @string/ysf_audio_translate_failed
   */
  public static final int ysf_audio_translate_failed = 2131821989;

  /**
   * @string/ysf_audio_translate_to_text_failed
   */
  public static final int ysf_audio_translate_to_text_failed = 2131821990;

  /**
   * @string/ysf_audio_under_translating
   */
  public static final int ysf_audio_under_translating = 2131821991;

  /**
   * @string/ysf_back_close_session
   */
  public static final int ysf_back_close_session = 2131821992;

  /**
   * @string/ysf_back_evaluation_and_close
   */
  public static final int ysf_back_evaluation_and_close = 2131821993;

  /**
   * @string/ysf_back_leave
   */
  public static final int ysf_back_leave = 2131821994;

  /**
   * @string/ysf_before_yesterday_str
   */
  public static final int ysf_before_yesterday_str = 2131821995;

  /**
   * @string/ysf_bot_form_can_not_empty
   */
  public static final int ysf_bot_form_can_not_empty = 2131821996;

  /**
   * @string/ysf_bot_form_disabled
   */
  public static final int ysf_bot_form_disabled = 2131821997;

  /**
   * @string/ysf_bot_form_input
   */
  public static final int ysf_bot_form_input = 2131821998;

  /**
   * @string/ysf_bot_form_upload_image
   */
  public static final int ysf_bot_form_upload_image = 2131821999;

  /**
   * @string/ysf_bot_form_upload_image_failed
   */
  public static final int ysf_bot_form_upload_image_failed = 2131822000;

  /**
   * @string/ysf_bot_form_uploading_image
   */
  public static final int ysf_bot_form_uploading_image = 2131822001;

  /**
   * @string/ysf_bot_load_more_disabled
   */
  public static final int ysf_bot_load_more_disabled = 2131822002;

  /**
   * @string/ysf_bot_order_list_title
   */
  public static final int ysf_bot_order_list_title = 2131822003;

  /**
   * @string/ysf_bot_send_product_fail
   */
  public static final int ysf_bot_send_product_fail = 2131822004;

  /**
   * @string/ysf_button_apply
   */
  public static final int ysf_button_apply = 2131822005;

  /**
   * @string/ysf_button_apply_default
   */
  public static final int ysf_button_apply_default = 2131822006;

  /**
   * @string/ysf_button_back
   */
  public static final int ysf_button_back = 2131822007;

  /**
   * @string/ysf_button_ok
   */
  public static final int ysf_button_ok = 2131822008;

  /**
   * @string/ysf_button_original
   */
  public static final int ysf_button_original = 2131822009;

  /**
   * @string/ysf_button_preview
   */
  public static final int ysf_button_preview = 2131822010;

  /**
   * @string/ysf_button_sure
   */
  public static final int ysf_button_sure = 2131822011;

  /**
   * @string/ysf_button_sure_default
   */
  public static final int ysf_button_sure_default = 2131822012;

  /**
   * @string/ysf_call_str
   */
  public static final int ysf_call_str = 2131822013;

  /**
   * @string/ysf_cancel
   */
  public static final int ysf_cancel = 2131822014;

  /**
   * @string/ysf_cancel_give_up
   */
  public static final int ysf_cancel_give_up = 2131822015;

  /**
   * @string/ysf_cancel_in_queue
   */
  public static final int ysf_cancel_in_queue = 2131822016;

  /**
   * @string/ysf_capture_video_size_in_kb
   */
  public static final int ysf_capture_video_size_in_kb = 2131822017;

  /**
   * @string/ysf_capture_video_size_in_mb
   */
  public static final int ysf_capture_video_size_in_mb = 2131822018;

  /**
   * @string/ysf_change
   */
  public static final int ysf_change = 2131822019;

  /**
   * @string/ysf_change_batch
   */
  public static final int ysf_change_batch = 2131822020;

  /**
   * @string/ysf_choose_video
   */
  public static final int ysf_choose_video = 2131822021;

  /**
   * @string/ysf_close
   */
  public static final int ysf_close = 2131822022;

  /**
   * @string/ysf_close_session_fail
   */
  public static final int ysf_close_session_fail = 2131822023;

  /**
   * @string/ysf_confirm_send
   */
  public static final int ysf_confirm_send = 2131822024;

  /**
   * @string/ysf_confirm_send_file
   */
  public static final int ysf_confirm_send_file = 2131822025;

  /**
   * @string/ysf_connect_unable_message
   */
  public static final int ysf_connect_unable_message = 2131822026;

  /**
   * @string/ysf_connect_vedio_device_fail
   */
  public static final int ysf_connect_vedio_device_fail = 2131822027;

  /**
   * @string/ysf_contact_merchant_service
   */
  public static final int ysf_contact_merchant_service = 2131822028;

  /**
   * @string/ysf_copy_file_exception
   */
  public static final int ysf_copy_file_exception = 2131822029;

  /**
   * @string/ysf_copy_has_blank
   */
  public static final int ysf_copy_has_blank = 2131822030;

  /**
   * @string/ysf_copy_phone_error_str
   */
  public static final int ysf_copy_phone_error_str = 2131822031;

  /**
   * @string/ysf_copy_phone_str
   */
  public static final int ysf_copy_phone_str = 2131822032;

  /**
   * @string/ysf_copy_phone_success_str
   */
  public static final int ysf_copy_phone_success_str = 2131822033;

  /**
   * @string/ysf_corp_emoji_list_empty
   */
  public static final int ysf_corp_emoji_list_empty = 2131822034;

  /**
   * @string/ysf_create_text_message_fail
   */
  public static final int ysf_create_text_message_fail = 2131822035;

  /**
   * @string/ysf_creation_time
   */
  public static final int ysf_creation_time = 2131822036;

  /**
   * @string/ysf_current_state_cannot_get_worksheet_list
   */
  public static final int ysf_current_state_cannot_get_worksheet_list = 2131822037;

  /**
   * @string/ysf_custom_evaluation_page
   */
  public static final int ysf_custom_evaluation_page = 2131822038;

  /**
   * @string/ysf_custom_field
   */
  public static final int ysf_custom_field = 2131822039;

  /**
   * @string/ysf_data_empty
   */
  public static final int ysf_data_empty = 2131822040;

  /**
   * @string/ysf_data_error
   */
  public static final int ysf_data_error = 2131822041;

  /**
   * @string/ysf_data_timeout
   */
  public static final int ysf_data_timeout = 2131822042;

  /**
   * @string/ysf_delete_has_blank
   */
  public static final int ysf_delete_has_blank = 2131822043;

  /**
   * @string/ysf_dialog_close_form
   */
  public static final int ysf_dialog_close_form = 2131822044;

  /**
   * @string/ysf_dialog_close_session
   */
  public static final int ysf_dialog_close_session = 2131822045;

  /**
   * @string/ysf_dialog_message_queue
   */
  public static final int ysf_dialog_message_queue = 2131822046;

  /**
   * @string/ysf_dialog_quit_queue
   */
  public static final int ysf_dialog_quit_queue = 2131822047;

  /**
   * @string/ysf_done
   */
  public static final int ysf_done = 2131822048;

  /**
   * @string/ysf_download_for_other_app
   */
  public static final int ysf_download_for_other_app = 2131822049;

  /**
   * @string/ysf_download_progress_description
   */
  public static final int ysf_download_progress_description = 2131822050;

  /**
   * @string/ysf_download_tips_message
   */
  public static final int ysf_download_tips_message = 2131822051;

  /**
   * @string/ysf_download_tips_sure
   */
  public static final int ysf_download_tips_sure = 2131822052;

  /**
   * @string/ysf_download_tips_title
   */
  public static final int ysf_download_tips_title = 2131822053;

  /**
   * @string/ysf_download_video
   */
  public static final int ysf_download_video = 2131822054;

  /**
   * @string/ysf_download_video_fail
   */
  public static final int ysf_download_video_fail = 2131822055;

  /**
   * @string/ysf_downloaded
   */
  public static final int ysf_downloaded = 2131822056;

  /**
   * @string/ysf_early_morning_str
   */
  public static final int ysf_early_morning_str = 2131822057;

  /**
   * @string/ysf_empty_text
   */
  public static final int ysf_empty_text = 2131822058;

  /**
   * @string/ysf_enter_store
   */
  public static final int ysf_enter_store = 2131822059;

  /**
   * @string/ysf_entry_request_staff
   */
  public static final int ysf_entry_request_staff = 2131822060;

  /**
   * @string/ysf_error_file_type
   */
  public static final int ysf_error_file_type = 2131822061;

  /**
   * @string/ysf_error_gif
   */
  public static final int ysf_error_gif = 2131822062;

  /**
   * @string/ysf_error_no_video_activity
   */
  public static final int ysf_error_no_video_activity = 2131822063;

  /**
   * @string/ysf_error_over_count
   */
  public static final int ysf_error_over_count = 2131822064;

  /**
   * @string/ysf_error_over_count_default
   */
  public static final int ysf_error_over_count_default = 2131822065;

  /**
   * @string/ysf_error_over_original_count
   */
  public static final int ysf_error_over_original_count = 2131822066;

  /**
   * @string/ysf_error_over_original_size
   */
  public static final int ysf_error_over_original_size = 2131822067;

  /**
   * @string/ysf_error_over_quality
   */
  public static final int ysf_error_over_quality = 2131822068;

  /**
   * @string/ysf_error_type_conflict
   */
  public static final int ysf_error_type_conflict = 2131822069;

  /**
   * @string/ysf_error_under_quality
   */
  public static final int ysf_error_under_quality = 2131822070;

  /**
   * @string/ysf_evaluation
   */
  public static final int ysf_evaluation = 2131822071;

  /**
   * @string/ysf_evaluation_btn_submit
   */
  public static final int ysf_evaluation_btn_submit = 2131822072;

  /**
   * @string/ysf_evaluation_btn_submitting
   */
  public static final int ysf_evaluation_btn_submitting = 2131822073;

  /**
   * @string/ysf_evaluation_bubble_btn_submit
   */
  public static final int ysf_evaluation_bubble_btn_submit = 2131822074;

  /**
   * @string/ysf_evaluation_bubble_remark_tips
   */
  public static final int ysf_evaluation_bubble_remark_tips = 2131822075;

  /**
   * @string/ysf_evaluation_common
   */
  public static final int ysf_evaluation_common = 2131822076;

  /**
   * @string/ysf_evaluation_complete
   */
  public static final int ysf_evaluation_complete = 2131822077;

  /**
   * @string/ysf_evaluation_dialog_et_hint_remark
   */
  public static final int ysf_evaluation_dialog_et_hint_remark = 2131822078;

  /**
   * @string/ysf_evaluation_dialog_message
   */
  public static final int ysf_evaluation_dialog_message = 2131822079;

  /**
   * @string/ysf_evaluation_dialog_message_multi
   */
  public static final int ysf_evaluation_dialog_message_multi = 2131822080;

  /**
   * @string/ysf_evaluation_dissatisfied
   */
  public static final int ysf_evaluation_dissatisfied = 2131822081;

  /**
   * @string/ysf_evaluation_empty_label
   */
  public static final int ysf_evaluation_empty_label = 2131822082;

  /**
   * @string/ysf_evaluation_empty_remark
   */
  public static final int ysf_evaluation_empty_remark = 2131822083;

  /**
   * @string/ysf_evaluation_error
   */
  public static final int ysf_evaluation_error = 2131822084;

  /**
   * @string/ysf_evaluation_limit
   */
  public static final int ysf_evaluation_limit = 2131822085;

  /**
   * @string/ysf_evaluation_message_item_btn
   */
  public static final int ysf_evaluation_message_item_btn = 2131822086;

  /**
   * @string/ysf_evaluation_message_item_text
   */
  public static final int ysf_evaluation_message_item_text = 2131822087;

  /**
   * @string/ysf_evaluation_modify
   */
  public static final int ysf_evaluation_modify = 2131822088;

  /**
   * @string/ysf_evaluation_msg_result_tip
   */
  public static final int ysf_evaluation_msg_result_tip = 2131822089;

  /**
   * @string/ysf_evaluation_much_dissatisfied
   */
  public static final int ysf_evaluation_much_dissatisfied = 2131822090;

  /**
   * @string/ysf_evaluation_much_satisfied
   */
  public static final int ysf_evaluation_much_satisfied = 2131822091;

  /**
   * @string/ysf_evaluation_remark_done
   */
  public static final int ysf_evaluation_remark_done = 2131822092;

  /**
   * @string/ysf_evaluation_resolve_status_label
   */
  public static final int ysf_evaluation_resolve_status_label = 2131822093;

  /**
   * @string/ysf_evaluation_resolved
   */
  public static final int ysf_evaluation_resolved = 2131822094;

  /**
   * @string/ysf_evaluation_result_default_prefix
   */
  public static final int ysf_evaluation_result_default_prefix = 2131822095;

  /**
   * @string/ysf_evaluation_result_suffix
   */
  public static final int ysf_evaluation_result_suffix = 2131822096;

  /**
   * @string/ysf_evaluation_satisfied
   */
  public static final int ysf_evaluation_satisfied = 2131822097;

  /**
   * @string/ysf_evaluation_success
   */
  public static final int ysf_evaluation_success = 2131822098;

  /**
   * @string/ysf_evaluation_time_out
   */
  public static final int ysf_evaluation_time_out = 2131822099;

  /**
   * @string/ysf_evaluation_timeout
   */
  public static final int ysf_evaluation_timeout = 2131822100;

  /**
   * @string/ysf_evaluation_tips
   */
  public static final int ysf_evaluation_tips = 2131822101;

  /**
   * @string/ysf_evaluation_unresolve
   */
  public static final int ysf_evaluation_unresolve = 2131822102;

  /**
   * @string/ysf_exceed_limit_str
   */
  public static final int ysf_exceed_limit_str = 2131822103;

  /**
   * @string/ysf_file_Cancel
   */
  public static final int ysf_file_Cancel = 2131822104;

  /**
   * @string/ysf_file_ChooseTip
   */
  public static final int ysf_file_ChooseTip = 2131822105;

  /**
   * @string/ysf_file_Detail
   */
  public static final int ysf_file_Detail = 2131822106;

  /**
   * @string/ysf_file_FileSize
   */
  public static final int ysf_file_FileSize = 2131822107;

  /**
   * @string/ysf_file_LItem
   */
  public static final int ysf_file_LItem = 2131822108;

  /**
   * @string/ysf_file_NotFoundBooks
   */
  public static final int ysf_file_NotFoundBooks = 2131822109;

  /**
   * @string/ysf_file_NotFoundPath
   */
  public static final int ysf_file_NotFoundPath = 2131822110;

  /**
   * @string/ysf_file_OK
   */
  public static final int ysf_file_OK = 2131822111;

  /**
   * @string/ysf_file_OutSize
   */
  public static final int ysf_file_OutSize = 2131822112;

  /**
   * @string/ysf_file_SelectAll
   */
  public static final int ysf_file_SelectAll = 2131822113;

  /**
   * @string/ysf_file_Selected
   */
  public static final int ysf_file_Selected = 2131822114;

  /**
   * @string/ysf_file_UpOneLevel
   */
  public static final int ysf_file_UpOneLevel = 2131822115;

  /**
   * @string/ysf_file_download
   */
  public static final int ysf_file_download = 2131822116;

  /**
   * @string/ysf_file_download_fail
   */
  public static final int ysf_file_download_fail = 2131822117;

  /**
   * @string/ysf_file_download_file_size
   */
  public static final int ysf_file_download_file_size = 2131822118;

  /**
   * @string/ysf_file_download_progress
   */
  public static final int ysf_file_download_progress = 2131822119;

  /**
   * @string/ysf_file_invalid
   */
  public static final int ysf_file_invalid = 2131822120;

  /**
   * @string/ysf_file_limit_str
   */
  public static final int ysf_file_limit_str = 2131822121;

  /**
   * @string/ysf_file_open
   */
  public static final int ysf_file_open = 2131822122;

  /**
   * @string/ysf_file_open_fail
   */
  public static final int ysf_file_open_fail = 2131822123;

  /**
   * @string/ysf_file_open_tips
   */
  public static final int ysf_file_open_tips = 2131822124;

  /**
   * @string/ysf_file_out_limit
   */
  public static final int ysf_file_out_limit = 2131822125;

  /**
   * @string/ysf_file_out_of_date
   */
  public static final int ysf_file_out_of_date = 2131822126;

  /**
   * @string/ysf_file_pick_param_error
   */
  public static final int ysf_file_pick_param_error = 2131822127;

  /**
   * @string/ysf_file_str
   */
  public static final int ysf_file_str = 2131822128;

  /**
   * @string/ysf_file_unsupport_tips
   */
  public static final int ysf_file_unsupport_tips = 2131822129;

  /**
   * @string/ysf_first_download_video
   */
  public static final int ysf_first_download_video = 2131822130;

  /**
   * @string/ysf_follow_append_file_info
   */
  public static final int ysf_follow_append_file_info = 2131822131;

  /**
   * @string/ysf_form_is_expired
   */
  public static final int ysf_form_is_expired = 2131822132;

  /**
   * @string/ysf_friday_str
   */
  public static final int ysf_friday_str = 2131822133;

  /**
   * @string/ysf_from_to_platform
   */
  public static final int ysf_from_to_platform = 2131822134;

  /**
   * @string/ysf_get_work_sheet_fail_data
   */
  public static final int ysf_get_work_sheet_fail_data = 2131822135;

  /**
   * @string/ysf_get_worksheet_info_fail
   */
  public static final int ysf_get_worksheet_info_fail = 2131822136;

  /**
   * @string/ysf_get_worksheet_list_fail
   */
  public static final int ysf_get_worksheet_list_fail = 2131822137;

  /**
   * @string/ysf_go_call_error
   */
  public static final int ysf_go_call_error = 2131822138;

  /**
   * @string/ysf_group_status_toast
   */
  public static final int ysf_group_status_toast = 2131822139;

  /**
   * @string/ysf_guess_want_ask
   */
  public static final int ysf_guess_want_ask = 2131822140;

  /**
   * @string/ysf_i_want_to_remind
   */
  public static final int ysf_i_want_to_remind = 2131822141;

  /**
   * @string/ysf_im_choose_video
   */
  public static final int ysf_im_choose_video = 2131822142;

  /**
   * @string/ysf_im_choose_video_file_size_too_large
   */
  public static final int ysf_im_choose_video_file_size_too_large = 2131822143;

  /**
   * @string/ysf_image_download_failed
   */
  public static final int ysf_image_download_failed = 2131822144;

  /**
   * @string/ysf_image_out_of_memory
   */
  public static final int ysf_image_out_of_memory = 2131822145;

  /**
   * @string/ysf_image_retake
   */
  public static final int ysf_image_retake = 2131822146;

  /**
   * @string/ysf_image_show_error
   */
  public static final int ysf_image_show_error = 2131822147;

  /**
   * @string/ysf_immediately_evaluation
   */
  public static final int ysf_immediately_evaluation = 2131822148;

  /**
   * @string/ysf_in_download_str
   */
  public static final int ysf_in_download_str = 2131822149;

  /**
   * @string/ysf_info_already_submit
   */
  public static final int ysf_info_already_submit = 2131822150;

  /**
   * @string/ysf_input_info_str
   */
  public static final int ysf_input_info_str = 2131822151;

  /**
   * @string/ysf_input_panel_photo
   */
  public static final int ysf_input_panel_photo = 2131822152;

  /**
   * @string/ysf_input_panel_take
   */
  public static final int ysf_input_panel_take = 2131822153;

  /**
   * @string/ysf_input_question_label
   */
  public static final int ysf_input_question_label = 2131822154;

  /**
   * @string/ysf_input_work_sheet
   */
  public static final int ysf_input_work_sheet = 2131822155;

  /**
   * @string/ysf_inputing_title
   */
  public static final int ysf_inputing_title = 2131822156;

  /**
   * @string/ysf_is_send_video
   */
  public static final int ysf_is_send_video = 2131822157;

  /**
   * @string/ysf_know_str
   */
  public static final int ysf_know_str = 2131822158;

  /**
   * @string/ysf_last_message_history
   */
  public static final int ysf_last_message_history = 2131822159;

  /**
   * @string/ysf_leave_activity_label
   */
  public static final int ysf_leave_activity_label = 2131822160;

  /**
   * @string/ysf_leave_custom_field_commit_success
   */
  public static final int ysf_leave_custom_field_commit_success = 2131822161;

  /**
   * @string/ysf_leave_menu_activity_label
   */
  public static final int ysf_leave_menu_activity_label = 2131822162;

  /**
   * @string/ysf_leave_message
   */
  public static final int ysf_leave_message = 2131822163;

  /**
   * @string/ysf_leave_message_out_time
   */
  public static final int ysf_leave_message_out_time = 2131822164;

  /**
   * @string/ysf_leave_message_require_label
   */
  public static final int ysf_leave_message_require_label = 2131822165;

  /**
   * @string/ysf_leave_msg_annex_toast
   */
  public static final int ysf_leave_msg_annex_toast = 2131822166;

  /**
   * @string/ysf_leave_msg_custom_field_abort_commit_confirm
   */
  public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 2131822167;

  /**
   * @string/ysf_leave_msg_delete_prompt
   */
  public static final int ysf_leave_msg_delete_prompt = 2131822168;

  /**
   * @string/ysf_leave_msg_empty
   */
  public static final int ysf_leave_msg_empty = 2131822169;

  /**
   * @string/ysf_leave_msg_input_hint
   */
  public static final int ysf_leave_msg_input_hint = 2131822170;

  /**
   * @string/ysf_leave_msg_menu_item_all
   */
  public static final int ysf_leave_msg_menu_item_all = 2131822171;

  /**
   * @string/ysf_leave_msg_menu_required_tips
   */
  public static final int ysf_leave_msg_menu_required_tips = 2131822172;

  /**
   * @string/ysf_leave_msg_my_leave_msg
   */
  public static final int ysf_leave_msg_my_leave_msg = 2131822173;

  /**
   * @string/ysf_leave_msg_null_tip
   */
  public static final int ysf_leave_msg_null_tip = 2131822174;

  /**
   * @string/ysf_leave_msg_process_hint
   */
  public static final int ysf_leave_msg_process_hint = 2131822175;

  /**
   * @string/ysf_leave_msg_success_str
   */
  public static final int ysf_leave_msg_success_str = 2131822176;

  /**
   * @string/ysf_leave_msg_sure
   */
  public static final int ysf_leave_msg_sure = 2131822177;

  /**
   * @string/ysf_leave_msg_title
   */
  public static final int ysf_leave_msg_title = 2131822178;

  /**
   * @string/ysf_line_up_for_me
   */
  public static final int ysf_line_up_for_me = 2131822179;

  /**
   * @string/ysf_loading
   */
  public static final int ysf_loading = 2131822180;

  /**
   * @string/ysf_loading_str
   */
  public static final int ysf_loading_str = 2131822181;

  /**
   * @string/ysf_logging_im
   */
  public static final int ysf_logging_im = 2131822182;

  /**
   * @string/ysf_login_nim_sdk
   */
  public static final int ysf_login_nim_sdk = 2131822183;

  /**
   * @string/ysf_look_video
   */
  public static final int ysf_look_video = 2131822184;

  /**
   * @string/ysf_look_video_fail
   */
  public static final int ysf_look_video_fail = 2131822185;

  /**
   * @string/ysf_look_video_fail_try_again
   */
  public static final int ysf_look_video_fail_try_again = 2131822186;

  /**
   * @string/ysf_matiss_activity_label
   */
  public static final int ysf_matiss_activity_label = 2131822187;

  /**
   * @string/ysf_media_exception
   */
  public static final int ysf_media_exception = 2131822188;

  /**
   * @string/ysf_menu_close_session
   */
  public static final int ysf_menu_close_session = 2131822189;

  /**
   * @string/ysf_menu_request_staff
   */
  public static final int ysf_menu_request_staff = 2131822190;

  /**
   * @string/ysf_menu_request_vip_staff
   */
  public static final int ysf_menu_request_vip_staff = 2131822191;

  /**
   * @string/ysf_menu_shop_name
   */
  public static final int ysf_menu_shop_name = 2131822192;

  /**
   * @string/ysf_message_expired_and_input_message_use_service
   */
  public static final int ysf_message_expired_and_input_message_use_service = 2131822193;

  /**
   * @string/ysf_message_new_message_tips
   */
  public static final int ysf_message_new_message_tips = 2131822194;

  /**
   * @string/ysf_message_read
   */
  public static final int ysf_message_read = 2131822195;

  /**
   * @string/ysf_message_reference
   */
  public static final int ysf_message_reference = 2131822196;

  /**
   * @string/ysf_message_robot_evaluation_guide
   */
  public static final int ysf_message_robot_evaluation_guide = 2131822197;

  /**
   * @string/ysf_message_robot_evaluation_hint
   */
  public static final int ysf_message_robot_evaluation_hint = 2131822198;

  /**
   * @string/ysf_message_text_yidun_tips
   */
  public static final int ysf_message_text_yidun_tips = 2131822199;

  /**
   * @string/ysf_message_unread
   */
  public static final int ysf_message_unread = 2131822200;

  /**
   * @string/ysf_monday_str
   */
  public static final int ysf_monday_str = 2131822201;

  /**
   * @string/ysf_morning_str
   */
  public static final int ysf_morning_str = 2131822202;

  /**
   * @string/ysf_msg_file_downloaded
   */
  public static final int ysf_msg_file_downloaded = 2131822203;

  /**
   * @string/ysf_msg_file_expired
   */
  public static final int ysf_msg_file_expired = 2131822204;

  /**
   * @string/ysf_msg_file_not_downloaded
   */
  public static final int ysf_msg_file_not_downloaded = 2131822205;

  /**
   * @string/ysf_msg_notify_audio
   */
  public static final int ysf_msg_notify_audio = 2131822206;

  /**
   * @string/ysf_msg_notify_card
   */
  public static final int ysf_msg_notify_card = 2131822207;

  /**
   * @string/ysf_msg_notify_custom_default
   */
  public static final int ysf_msg_notify_custom_default = 2131822208;

  /**
   * @string/ysf_msg_notify_custom_send
   */
  public static final int ysf_msg_notify_custom_send = 2131822209;

  /**
   * @string/ysf_msg_notify_default_title
   */
  public static final int ysf_msg_notify_default_title = 2131822210;

  /**
   * @string/ysf_msg_notify_file
   */
  public static final int ysf_msg_notify_file = 2131822211;

  /**
   * @string/ysf_msg_notify_hide
   */
  public static final int ysf_msg_notify_hide = 2131822212;

  /**
   * @string/ysf_msg_notify_image
   */
  public static final int ysf_msg_notify_image = 2131822213;

  /**
   * @string/ysf_msg_notify_label
   */
  public static final int ysf_msg_notify_label = 2131822214;

  /**
   * @string/ysf_msg_notify_leave
   */
  public static final int ysf_msg_notify_leave = 2131822215;

  /**
   * @string/ysf_msg_notify_location
   */
  public static final int ysf_msg_notify_location = 2131822216;

  /**
   * @string/ysf_msg_notify_multi_person
   */
  public static final int ysf_msg_notify_multi_person = 2131822217;

  /**
   * @string/ysf_msg_notify_notification
   */
  public static final int ysf_msg_notify_notification = 2131822218;

  /**
   * @string/ysf_msg_notify_order
   */
  public static final int ysf_msg_notify_order = 2131822219;

  /**
   * @string/ysf_msg_notify_ticker_text
   */
  public static final int ysf_msg_notify_ticker_text = 2131822220;

  /**
   * @string/ysf_msg_notify_tip
   */
  public static final int ysf_msg_notify_tip = 2131822221;

  /**
   * @string/ysf_msg_notify_video
   */
  public static final int ysf_msg_notify_video = 2131822222;

  /**
   * @string/ysf_msg_quit_queue_failed
   */
  public static final int ysf_msg_quit_queue_failed = 2131822223;

  /**
   * @string/ysf_msg_quit_session_failed
   */
  public static final int ysf_msg_quit_session_failed = 2131822224;

  /**
   * @string/ysf_msg_quit_session_tips
   */
  public static final int ysf_msg_quit_session_tips = 2131822225;

  /**
   * @string/ysf_mute_label
   */
  public static final int ysf_mute_label = 2131822226;

  /**
   * @string/ysf_my_worksheet_submit_success
   */
  public static final int ysf_my_worksheet_submit_success = 2131822227;

  /**
   * @string/ysf_need_append_file_info
   */
  public static final int ysf_need_append_file_info = 2131822228;

  /**
   * @string/ysf_network_broken
   */
  public static final int ysf_network_broken = 2131822229;

  /**
   * @string/ysf_network_cannot_use
   */
  public static final int ysf_network_cannot_use = 2131822230;

  /**
   * @string/ysf_network_error
   */
  public static final int ysf_network_error = 2131822231;

  /**
   * @string/ysf_network_unable
   */
  public static final int ysf_network_unable = 2131822232;

  /**
   * @string/ysf_new_message
   */
  public static final int ysf_new_message = 2131822233;

  /**
   * @string/ysf_next_consultation
   */
  public static final int ysf_next_consultation = 2131822234;

  /**
   * @string/ysf_night_str
   */
  public static final int ysf_night_str = 2131822235;

  /**
   * @string/ysf_no
   */
  public static final int ysf_no = 2131822236;

  /**
   * @string/ysf_no_permission_audio_error
   */
  public static final int ysf_no_permission_audio_error = 2131822237;

  /**
   * @string/ysf_no_permission_camera
   */
  public static final int ysf_no_permission_camera = 2131822238;

  /**
   * @string/ysf_no_permission_file
   */
  public static final int ysf_no_permission_file = 2131822239;

  /**
   * @string/ysf_no_permission_photo
   */
  public static final int ysf_no_permission_photo = 2131822240;

  /**
   * @string/ysf_no_permission_save_image
   */
  public static final int ysf_no_permission_save_image = 2131822241;

  /**
   * @string/ysf_no_permission_save_video
   */
  public static final int ysf_no_permission_save_video = 2131822242;

  /**
   * @string/ysf_no_permission_send_audio
   */
  public static final int ysf_no_permission_send_audio = 2131822243;

  /**
   * @string/ysf_no_permission_video
   */
  public static final int ysf_no_permission_video = 2131822244;

  /**
   * @string/ysf_no_post_notifications
   */
  public static final int ysf_no_post_notifications = 2131822245;

  /**
   * @string/ysf_no_staff
   */
  public static final int ysf_no_staff = 2131822246;

  /**
   * @string/ysf_no_staff_disabled
   */
  public static final int ysf_no_staff_disabled = 2131822247;

  /**
   * @string/ysf_no_submit_record
   */
  public static final int ysf_no_submit_record = 2131822248;

  /**
   * @string/ysf_ok
   */
  public static final int ysf_ok = 2131822249;

  /**
   * @string/ysf_ok_check
   */
  public static final int ysf_ok_check = 2131822250;

  /**
   * @string/ysf_order_id
   */
  public static final int ysf_order_id = 2131822251;

  /**
   * @string/ysf_order_time
   */
  public static final int ysf_order_time = 2131822252;

  /**
   * @string/ysf_phone_number_less
   */
  public static final int ysf_phone_number_less = 2131822253;

  /**
   * @string/ysf_photo_grid_capture
   */
  public static final int ysf_photo_grid_capture = 2131822254;

  /**
   * @string/ysf_pick_file_activity_label
   */
  public static final int ysf_pick_file_activity_label = 2131822255;

  /**
   * @string/ysf_pick_video_record
   */
  public static final int ysf_pick_video_record = 2131822256;

  /**
   * @string/ysf_picker_image_album_empty
   */
  public static final int ysf_picker_image_album_empty = 2131822257;

  /**
   * @string/ysf_picker_image_album_loading
   */
  public static final int ysf_picker_image_album_loading = 2131822258;

  /**
   * @string/ysf_picker_image_choose_from_photo_album
   */
  public static final int ysf_picker_image_choose_from_photo_album = 2131822259;

  /**
   * @string/ysf_picker_image_error
   */
  public static final int ysf_picker_image_error = 2131822260;

  /**
   * @string/ysf_picker_image_exceed_max_image_select
   */
  public static final int ysf_picker_image_exceed_max_image_select = 2131822261;

  /**
   * @string/ysf_picker_image_folder
   */
  public static final int ysf_picker_image_folder = 2131822262;

  /**
   * @string/ysf_picker_image_folder_info
   */
  public static final int ysf_picker_image_folder_info = 2131822263;

  /**
   * @string/ysf_picker_image_preview
   */
  public static final int ysf_picker_image_preview = 2131822264;

  /**
   * @string/ysf_picker_image_preview_original
   */
  public static final int ysf_picker_image_preview_original = 2131822265;

  /**
   * @string/ysf_picker_image_preview_original_select
   */
  public static final int ysf_picker_image_preview_original_select = 2131822266;

  /**
   * @string/ysf_picker_image_sdcard_not_enough_error
   */
  public static final int ysf_picker_image_sdcard_not_enough_error = 2131822267;

  /**
   * @string/ysf_picker_image_send_select
   */
  public static final int ysf_picker_image_send_select = 2131822268;

  /**
   * @string/ysf_picker_video_from_photo_album
   */
  public static final int ysf_picker_video_from_photo_album = 2131822269;

  /**
   * @string/ysf_picture_label
   */
  public static final int ysf_picture_label = 2131822270;

  /**
   * @string/ysf_picture_save_fail
   */
  public static final int ysf_picture_save_fail = 2131822271;

  /**
   * @string/ysf_picture_save_to
   */
  public static final int ysf_picture_save_to = 2131822272;

  /**
   * @string/ysf_platform_to_corp
   */
  public static final int ysf_platform_to_corp = 2131822273;

  /**
   * @string/ysf_platform_to_corp_expired
   */
  public static final int ysf_platform_to_corp_expired = 2131822274;

  /**
   * @string/ysf_please_choose_str
   */
  public static final int ysf_please_choose_str = 2131822275;

  /**
   * @string/ysf_please_clink_btn_input_info
   */
  public static final int ysf_please_clink_btn_input_info = 2131822276;

  /**
   * @string/ysf_please_input_str
   */
  public static final int ysf_please_input_str = 2131822277;

  /**
   * @string/ysf_please_tell_us_reason
   */
  public static final int ysf_please_tell_us_reason = 2131822278;

  /**
   * @string/ysf_product_id
   */
  public static final int ysf_product_id = 2131822279;

  /**
   * @string/ysf_ptr_load_completed
   */
  public static final int ysf_ptr_load_completed = 2131822280;

  /**
   * @string/ysf_ptr_load_failed
   */
  public static final int ysf_ptr_load_failed = 2131822281;

  /**
   * @string/ysf_ptr_load_succeed
   */
  public static final int ysf_ptr_load_succeed = 2131822282;

  /**
   * @string/ysf_ptr_loading
   */
  public static final int ysf_ptr_loading = 2131822283;

  /**
   * @string/ysf_ptr_pull_to_load
   */
  public static final int ysf_ptr_pull_to_load = 2131822284;

  /**
   * @string/ysf_ptr_pull_to_refresh
   */
  public static final int ysf_ptr_pull_to_refresh = 2131822285;

  /**
   * @string/ysf_ptr_refresh_failed
   */
  public static final int ysf_ptr_refresh_failed = 2131822286;

  /**
   * @string/ysf_ptr_refresh_succeed
   */
  public static final int ysf_ptr_refresh_succeed = 2131822287;

  /**
   * @string/ysf_ptr_refreshing
   */
  public static final int ysf_ptr_refreshing = 2131822288;

  /**
   * @string/ysf_ptr_release_to_load
   */
  public static final int ysf_ptr_release_to_load = 2131822289;

  /**
   * @string/ysf_ptr_release_to_refresh
   */
  public static final int ysf_ptr_release_to_refresh = 2131822290;

  /**
   * @string/ysf_query_product
   */
  public static final int ysf_query_product = 2131822291;

  /**
   * @string/ysf_queue_ing_and_end_again_request
   */
  public static final int ysf_queue_ing_and_end_again_request = 2131822292;

  /**
   * @string/ysf_re_download_message
   */
  public static final int ysf_re_download_message = 2131822293;

  /**
   * @string/ysf_re_send_has_blank
   */
  public static final int ysf_re_send_has_blank = 2131822294;

  /**
   * @string/ysf_re_send_message
   */
  public static final int ysf_re_send_message = 2131822295;

  /**
   * @string/ysf_refresh_str
   */
  public static final int ysf_refresh_str = 2131822296;

  /**
   * @string/ysf_reload_data
   */
  public static final int ysf_reload_data = 2131822297;

  /**
   * @string/ysf_remind_fail
   */
  public static final int ysf_remind_fail = 2131822298;

  /**
   * @string/ysf_remind_success
   */
  public static final int ysf_remind_success = 2131822299;

  /**
   * @string/ysf_reminders_ing_str
   */
  public static final int ysf_reminders_ing_str = 2131822300;

  /**
   * @string/ysf_request_fail_str
   */
  public static final int ysf_request_fail_str = 2131822301;

  /**
   * @string/ysf_requesting_staff
   */
  public static final int ysf_requesting_staff = 2131822302;

  /**
   * @string/ysf_require_field
   */
  public static final int ysf_require_field = 2131822303;

  /**
   * @string/ysf_retry_connect
   */
  public static final int ysf_retry_connect = 2131822304;

  /**
   * @string/ysf_robot_answer_useful
   */
  public static final int ysf_robot_answer_useful = 2131822305;

  /**
   * @string/ysf_robot_answer_useless
   */
  public static final int ysf_robot_answer_useless = 2131822306;

  /**
   * @string/ysf_robot_cannot_submit_form
   */
  public static final int ysf_robot_cannot_submit_form = 2131822307;

  /**
   * @string/ysf_robot_evaluate_disable
   */
  public static final int ysf_robot_evaluate_disable = 2131822308;

  /**
   * @string/ysf_robot_message_str
   */
  public static final int ysf_robot_message_str = 2131822309;

  /**
   * @string/ysf_robot_msg_invalid
   */
  public static final int ysf_robot_msg_invalid = 2131822310;

  /**
   * @string/ysf_robot_recent_content
   */
  public static final int ysf_robot_recent_content = 2131822311;

  /**
   * @string/ysf_robot_reply
   */
  public static final int ysf_robot_reply = 2131822312;

  /**
   * @string/ysf_saturday_str
   */
  public static final int ysf_saturday_str = 2131822313;

  /**
   * @string/ysf_save_str
   */
  public static final int ysf_save_str = 2131822314;

  /**
   * @string/ysf_save_to_device
   */
  public static final int ysf_save_to_device = 2131822315;

  /**
   * @string/ysf_see_complete_info
   */
  public static final int ysf_see_complete_info = 2131822316;

  /**
   * @string/ysf_see_more
   */
  public static final int ysf_see_more = 2131822317;

  /**
   * @string/ysf_select_again_timeout
   */
  public static final int ysf_select_again_timeout = 2131822318;

  /**
   * @string/ysf_select_date
   */
  public static final int ysf_select_date = 2131822319;

  /**
   * @string/ysf_select_date_time
   */
  public static final int ysf_select_date_time = 2131822320;

  /**
   * @string/ysf_select_file_str
   */
  public static final int ysf_select_file_str = 2131822321;

  /**
   * @string/ysf_select_question_is_resolve
   */
  public static final int ysf_select_question_is_resolve = 2131822322;

  /**
   * @string/ysf_selected_preview_activity_label
   */
  public static final int ysf_selected_preview_activity_label = 2131822323;

  /**
   * @string/ysf_send
   */
  public static final int ysf_send = 2131822324;

  /**
   * @string/ysf_send_card_error
   */
  public static final int ysf_send_card_error = 2131822325;

  /**
   * @string/ysf_send_card_robot
   */
  public static final int ysf_send_card_robot = 2131822326;

  /**
   * @string/ysf_send_fail_str
   */
  public static final int ysf_send_fail_str = 2131822327;

  /**
   * @string/ysf_send_link
   */
  public static final int ysf_send_link = 2131822328;

  /**
   * @string/ysf_send_message_disallow_as_requesting
   */
  public static final int ysf_send_message_disallow_as_requesting = 2131822329;

  /**
   * @string/ysf_send_string
   */
  public static final int ysf_send_string = 2131822330;

  /**
   * @string/ysf_send_video_info
   */
  public static final int ysf_send_video_info = 2131822331;

  /**
   * @string/ysf_service_in_queue
   */
  public static final int ysf_service_in_queue = 2131822332;

  /**
   * @string/ysf_service_in_queue_hide_length
   */
  public static final int ysf_service_in_queue_hide_length = 2131822333;

  /**
   * @string/ysf_service_product_invalid
   */
  public static final int ysf_service_product_invalid = 2131822334;

  /**
   * @string/ysf_service_quit_queue
   */
  public static final int ysf_service_quit_queue = 2131822335;

  /**
   * @string/ysf_service_source_title_notification
   */
  public static final int ysf_service_source_title_notification = 2131822336;

  /**
   * @string/ysf_service_title_default
   */
  public static final int ysf_service_title_default = 2131822337;

  /**
   * @string/ysf_session_already_end
   */
  public static final int ysf_session_already_end = 2131822338;

  /**
   * @string/ysf_session_already_quit
   */
  public static final int ysf_session_already_quit = 2131822339;

  /**
   * @string/ysf_session_close_cannot_evaluation
   */
  public static final int ysf_session_close_cannot_evaluation = 2131822340;

  /**
   * @string/ysf_session_ing_and_end_again_request
   */
  public static final int ysf_session_ing_and_end_again_request = 2131822341;

  /**
   * @string/ysf_some_error_happened
   */
  public static final int ysf_some_error_happened = 2131822342;

  /**
   * @string/ysf_some_error_kickout
   */
  public static final int ysf_some_error_kickout = 2131822343;

  /**
   * @string/ysf_staff_assigned
   */
  public static final int ysf_staff_assigned = 2131822344;

  /**
   * @string/ysf_staff_assigned_with_group
   */
  public static final int ysf_staff_assigned_with_group = 2131822345;

  /**
   * @string/ysf_staff_name_group
   */
  public static final int ysf_staff_name_group = 2131822346;

  /**
   * @string/ysf_staff_withdrawal_str
   */
  public static final int ysf_staff_withdrawal_str = 2131822347;

  /**
   * @string/ysf_start_camera_to_record_failed
   */
  public static final int ysf_start_camera_to_record_failed = 2131822348;

  /**
   * @string/ysf_start_file_select_fail
   */
  public static final int ysf_start_file_select_fail = 2131822349;

  /**
   * @string/ysf_state_cannot_evaluation
   */
  public static final int ysf_state_cannot_evaluation = 2131822350;

  /**
   * @string/ysf_stop_fail_maybe_stopped
   */
  public static final int ysf_stop_fail_maybe_stopped = 2131822351;

  /**
   * @string/ysf_submit_ing_str
   */
  public static final int ysf_submit_ing_str = 2131822352;

  /**
   * @string/ysf_sunday_str
   */
  public static final int ysf_sunday_str = 2131822353;

  /**
   * @string/ysf_system_message_name
   */
  public static final int ysf_system_message_name = 2131822354;

  /**
   * @string/ysf_thanks_feedback
   */
  public static final int ysf_thanks_feedback = 2131822355;

  /**
   * @string/ysf_thursday_str
   */
  public static final int ysf_thursday_str = 2131822356;

  /**
   * @string/ysf_today_str
   */
  public static final int ysf_today_str = 2131822357;

  /**
   * @string/ysf_transfer_staff_error
   */
  public static final int ysf_transfer_staff_error = 2131822358;

  /**
   * @string/ysf_tuesday_str
   */
  public static final int ysf_tuesday_str = 2131822359;

  /**
   * @string/ysf_unknown_desc
   */
  public static final int ysf_unknown_desc = 2131822360;

  /**
   * @string/ysf_unknown_title
   */
  public static final int ysf_unknown_title = 2131822361;

  /**
   * @string/ysf_unselect_str
   */
  public static final int ysf_unselect_str = 2131822362;

  /**
   * @string/ysf_update_time
   */
  public static final int ysf_update_time = 2131822363;

  /**
   * @string/ysf_user_work_sheet_activity_label
   */
  public static final int ysf_user_work_sheet_activity_label = 2131822364;

  /**
   * @string/ysf_video_exception
   */
  public static final int ysf_video_exception = 2131822365;

  /**
   * @string/ysf_video_play
   */
  public static final int ysf_video_play = 2131822366;

  /**
   * @string/ysf_video_record
   */
  public static final int ysf_video_record = 2131822367;

  /**
   * @string/ysf_video_record_begin
   */
  public static final int ysf_video_record_begin = 2131822368;

  /**
   * @string/ysf_video_record_short
   */
  public static final int ysf_video_record_short = 2131822369;

  /**
   * @string/ysf_video_record_symbol
   */
  public static final int ysf_video_record_symbol = 2131822370;

  /**
   * @string/ysf_video_save_fail
   */
  public static final int ysf_video_save_fail = 2131822371;

  /**
   * @string/ysf_video_save_success
   */
  public static final int ysf_video_save_success = 2131822372;

  /**
   * @string/ysf_video_save_to
   */
  public static final int ysf_video_save_to = 2131822373;

  /**
   * @string/ysf_video_save_to_local
   */
  public static final int ysf_video_save_to_local = 2131822374;

  /**
   * @string/ysf_video_send_by
   */
  public static final int ysf_video_send_by = 2131822375;

  /**
   * @string/ysf_video_size_str
   */
  public static final int ysf_video_size_str = 2131822376;

  /**
   * @string/ysf_watch_picture_activity_label
   */
  public static final int ysf_watch_picture_activity_label = 2131822377;

  /**
   * @string/ysf_wednesday_str
   */
  public static final int ysf_wednesday_str = 2131822378;

  /**
   * @string/ysf_work_sheet_attach_list_title
   */
  public static final int ysf_work_sheet_attach_list_title = 2131822379;

  /**
   * @string/ysf_work_sheet_auth
   */
  public static final int ysf_work_sheet_auth = 2131822380;

  /**
   * @string/ysf_work_sheet_detail_activity_label
   */
  public static final int ysf_work_sheet_detail_activity_label = 2131822381;

  /**
   * @string/ysf_work_sheet_info_str
   */
  public static final int ysf_work_sheet_info_str = 2131822382;

  /**
   * @string/ysf_work_sheet_input_type
   */
  public static final int ysf_work_sheet_input_type = 2131822383;

  /**
   * @string/ysf_work_sheet_label
   */
  public static final int ysf_work_sheet_label = 2131822384;

  /**
   * @string/ysf_work_sheet_list_count
   */
  public static final int ysf_work_sheet_list_count = 2131822385;

  /**
   * @string/ysf_work_sheet_record
   */
  public static final int ysf_work_sheet_record = 2131822386;

  /**
   * @string/ysf_work_sheet_reminders_str
   */
  public static final int ysf_work_sheet_reminders_str = 2131822387;

  /**
   * @string/ysf_work_sheet_session_change
   */
  public static final int ysf_work_sheet_session_change = 2131822388;

  /**
   * @string/ysf_work_sheet_status
   */
  public static final int ysf_work_sheet_status = 2131822389;

  /**
   * @string/ysf_work_sheet_status_done
   */
  public static final int ysf_work_sheet_status_done = 2131822390;

  /**
   * @string/ysf_work_sheet_status_ing
   */
  public static final int ysf_work_sheet_status_ing = 2131822391;

  /**
   * @string/ysf_work_sheet_status_turn_down
   */
  public static final int ysf_work_sheet_status_turn_down = 2131822392;

  /**
   * @string/ysf_work_sheet_status_un_process
   */
  public static final int ysf_work_sheet_status_un_process = 2131822393;

  /**
   * @string/ysf_work_sheet_tmp_id_empty
   */
  public static final int ysf_work_sheet_tmp_id_empty = 2131822394;

  /**
   * @string/ysf_work_sheet_type_str
   */
  public static final int ysf_work_sheet_type_str = 2131822395;

  /**
   * @string/ysf_work_sheet_view_all_attachments
   */
  public static final int ysf_work_sheet_view_all_attachments = 2131822396;

  /**
   * @string/ysf_yes
   */
  public static final int ysf_yes = 2131822397;

  /**
   * @string/ysf_yesterday_str
   */
  public static final int ysf_yesterday_str = 2131822398;

  static {
    // The three fields assigned in this block have no initializer where they are declared, so
    // under the Java language rules they are not constant variables. Classes that read them cannot
    // inline their values at compile time and read them at run time, after this class is
    // initialized. They also cannot serve as switch case labels or as annotation values, which
    // need compile-time constants. Java requires each blank static final to be assigned exactly
    // once in a static initializer, so deleting or duplicating one of these lines stops
    // compilation. The value 2131821943 lies between user_info_menu_remarks at 2131821900 and
    // user_unfollow_success_tips at 2131821944.
    user_unfollow_dialog_message = 2131821943;
    // The value 2131820926 is one more than common_close at 2131820925 and one less than
    // common_delete at 2131820927, matching the run of its neighbours in declaration order. The
    // three assignments in this block do not read each other or any other field, so their order
    // here has no effect on the result.
    common_confirm = 2131820926;
    // The value 2131820923 sits between common_back at 2131820922 and common_check_your_network at
    // 2131820924. As with the two lines above, the value exists only once class initialization has
    // run this block. Any other class that reads common_cancel therefore triggers that
    // initialization first, and then sees this value rather than the int default of zero.
    common_cancel = 2131820923;
  }

  /**
   * The empty private constructor is the only constructor, so no code outside this class can
   * create an instance. Together with the final class modifier, this leaves the static fields as
   * the sole way to use the class.
   */
  private R$string() {}
}
