/*
 * Maps names to the int numbers of Android string resources, one public static final int per
 * entry, for callers to pass to methods such as Context.getString, Resources.getString or
 * TextView.setText(int). The class has no logic and no mutable state. Every member is a
 * compile-time constant, and the private constructor means no instance is ever made. Values rise
 * down the list and all share the high half 0x7f11, but numbers are skipped in many places, so
 * callers must name an entry rather than compute one from its neighbour. Because the fields are
 * constant variables, javac copies their values into each caller's bytecode.
 */
package com.drarirel.veltania.date.api;

/**
 * The class is final and has only static members, so it works as a namespace. Callers write
 * R$string.common_cancel, with the dollar sign as an ordinary identifier character here, and never
 * hold an instance. Each field is a static final int with a literal initializer, which makes it a
 * constant variable in the Java sense. The number is therefore compiled into every caller. A
 * caller built against an older copy of this class keeps the older numbers until it is itself
 * recompiled.
 */
public final class R$string {
  /**
   * Each field holds a resource number, not text. Code turns it into words through
   * Resources.getString, Context.getString or a view method that accepts a resource int. If a log
   * prints such a number in decimal, 0x7f110001 shows up as 2131820545: 0x7f110000 is 2131820544,
   * plus 1. Convert a decimal number back to hex to find the matching entry here.
   */
  public static final int abc_action_bar_home_description = 0x7f110001;

  public static final int abc_action_bar_up_description = 0x7f110002;

  public static final int abc_action_menu_overflow_description = 0x7f110003;

  /**
   * Resources.getString returns the text chosen for the current configuration. One number can
   * therefore give different words when the resource defines alternatives for other locales.
   * Calling code should not compare the returned text against a fixed literal to decide what
   * happened.
   */
  public static final int abc_action_mode_done = 0x7f110004;

  public static final int abc_activity_chooser_view_see_all = 0x7f110005;

  public static final int abc_activitychooserview_choose_application = 0x7f110006;

  public static final int abc_capital_off = 0x7f110007;

  /**
   * Here neighbours differ by exactly one, 0x7f110007 and 0x7f110008. The abc_ entries fill
   * 0x7f110001 through 0x7f11001b, 27 numbers for 27 fields. That run comes from sorted order and
   * is not a rule, so no code should reach one entry by adding an offset to another.
   */
  public static final int abc_capital_on = 0x7f110008;

  public static final int abc_menu_alt_shortcut_label = 0x7f110009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000b;

  /**
   * After this entry the values jump from 0x7f11001b to 0x7f11005b, which is 64 numbers higher,
   * and no name is declared for any number in between. Arithmetic such as base plus index would
   * land on numbers this class never names.
   */
  public static final int abc_menu_enter_shortcut_label = 0x7f11000c;

  public static final int abc_menu_function_shortcut_label = 0x7f11000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000f;

  public static final int abc_menu_space_shortcut_label = 0x7f110010;

  public static final int abc_menu_sym_shortcut_label = 0x7f110011;

  public static final int abc_prepend_shortcut_label = 0x7f110012;

  /**
   * Entries with a shared prefix sit together only because the list is sorted by name. The class
   * has no nested grouping, so finding every entry of one family means searching the file by
   * prefix.
   */
  public static final int abc_search_hint = 0x7f110013;

  public static final int abc_searchview_description_clear = 0x7f110014;

  public static final int abc_searchview_description_query = 0x7f110015;

  public static final int abc_searchview_description_search = 0x7f110016;

  public static final int abc_searchview_description_submit = 0x7f110017;

  public static final int abc_searchview_description_voice = 0x7f110018;

  public static final int abc_shareactionprovider_share_with = 0x7f110019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;

  public static final int abc_toolbar_collapse_description = 0x7f11001b;

  public static final int agreement_and_privacy_uncheck_tips = 0x7f11005b;

  /**
   * To fill in a text that holds placeholders, call getString(id, args...), which substitutes the
   * arguments the same way String.format does. The int here says nothing about how many arguments
   * the text expects or of what type. Read the resource text before adding or removing arguments
   * at a call site.
   */
  public static final int app_age_format = 0x7f11005c;

  /**
   * With no arguments, getString(R$string.app_balance_format) returns the stored text unformatted,
   * placeholders included. Only the overload that takes arguments substitutes them. Suppose the
   * stored text held one %d: passing 30 would put 30 in its place, while passing nothing would
   * leave %d on screen.
   */
  public static final int app_balance_format = 0x7f11005d;

  public static final int app_balance_no_enogh_tips = 0x7f11005e;

  public static final int app_copy_success_tips = 0x7f11005f;

  public static final int app_default_greeting_txt = 0x7f110060;

  public static final int app_greet_balance_failed = 0x7f110061;

  public static final int app_greet_common_failed = 0x7f110062;

  public static final int app_greet_limit_failed = 0x7f110063;

  public static final int app_name = 0x7f110064;

  /**
   * Comparing two of these ints with == tells whether the same entry was chosen, not whether the
   * words match. Two different entries can resolve to identical text and still have different
   * numbers.
   */
  public static final int app_name_placeholder = 0x7f110065;

  public static final int app_request_failed_and_retry = 0x7f110066;

  public static final int app_status_empty_tips = 0x7f110067;

  public static final int app_status_error_tips = 0x7f110068;

  public static final int app_status_retry_tips = 0x7f110069;

  public static final int appbar_scrolling_view_behavior = 0x7f11006a;

  public static final int audio_call_permission_miss_tips = 0x7f11006b;

  public static final int audio_press_to_record = 0x7f11006c;

  /**
   * Two numbers, 0x7f11006d and 0x7f11006e, are skipped between the previous entry and this one.
   * Gaps in this table range from one number to dozens, so nothing about a value's neighbours can
   * be assumed.
   */
  public static final int audio_record_duration_invalid_warn_format = 0x7f11006f;

  public static final int audio_record_play = 0x7f110070;

  public static final int audio_record_retry = 0x7f110071;

  public static final int audio_release_to_end = 0x7f110073;

  public static final int auth_dialog_title_avatar_auth = 0x7f110075;

  public static final int auth_dialog_title_id_auth = 0x7f110076;

  public static final int auth_dialog_title_phone_auth = 0x7f110077;

  public static final int avatar_un_auth_dialog_message = 0x7f11008f;

  public static final int avatar_un_auth_dialog_positive_btn = 0x7f110090;

  public static final int avatar_un_auth_dialog_title = 0x7f110091;

  public static final int avatar_upload_failed = 0x7f110092;

  public static final int beauty_guide_dialog_message = 0x7f1100af;

  public static final int beauty_guide_dialog_negative_btn = 0x7f1100b0;

  public static final int beauty_guide_dialog_positive_btn = 0x7f1100b1;

  public static final int beauty_guide_dialog_title = 0x7f1100b2;

  /**
   * The value is a plain int, so the compiler accepts it anywhere an int goes and will not catch
   * it being passed as a count, a colour or a view id.
   * TextView.setText(R$string.black_black_dialog_confirm_btn) picks the resource overload and
   * shows text. Wrapping the value in String.valueOf would instead show the number 2131820741,
   * which is 0x7f1100c5 in decimal.
   */
  public static final int black_black_dialog_confirm_btn = 0x7f1100c5;

  public static final int black_black_dialog_message = 0x7f1100c6;

  public static final int black_black_dialog_title = 0x7f1100c7;

  public static final int black_black_user = 0x7f1100c8;

  public static final int black_black_user_success_tips = 0x7f1100c9;

  public static final int black_cancel_black_dialog_confirm_btn = 0x7f1100cb;

  public static final int black_cancel_black_dialog_message = 0x7f1100cc;

  public static final int black_cancel_black_dialog_title = 0x7f1100cd;

  public static final int black_cancel_black_user = 0x7f1100ce;

  public static final int black_cancel_black_user_success_tips = 0x7f1100cf;

  /**
   * Entries sort by character code. That is why bottom_sheet_behavior (0x7f1100d1) comes before
   * bottomsheet_action_expand_halfway (0x7f1100d2): the underscore, code 95, sorts below the
   * letter s, code 115. Sort order, not meaning, decides which entries are neighbours.
   */
  public static final int bottom_sheet_behavior = 0x7f1100d1;

  public static final int bottomsheet_action_expand_halfway = 0x7f1100d2;

  public static final int brvah_app_name = 0x7f1100d3;

  public static final int brvah_load_end = 0x7f1100d4;

  public static final int brvah_load_failed = 0x7f1100d5;

  public static final int brvah_loading = 0x7f1100d6;

  /**
   * A number here is only a position in this table, and nothing in the class keeps a number
   * attached to the same name across rebuilds. Saving one of these ints to disk, or sending it off
   * the device, ties that data to this exact table. Where data must outlive the build, persist the
   * resolved text or the entry's name instead.
   */
  public static final int call_backstage_permission_dialog = 0x7f1100d9;

  public static final int call_backstage_permission_dialog_content = 0x7f1100da;

  public static final int call_camera_error_tips = 0x7f1100db;

  public static final int call_float_window_permission_dialog = 0x7f1100e2;

  public static final int call_float_window_permission_dialog_close = 0x7f1100e3;

  public static final int call_float_window_permission_dialog_confirm = 0x7f1100e4;

  public static final int call_float_window_permission_dialog_content = 0x7f1100e5;

  public static final int call_notification_answer_action = 0x7f1100ee;

  public static final int call_notification_answer_video_action = 0x7f1100ef;

  public static final int call_notification_decline_action = 0x7f1100f0;

  public static final int call_notification_hang_up_action = 0x7f1100f1;

  public static final int call_notification_incoming_text = 0x7f1100f2;

  public static final int call_notification_ongoing_text = 0x7f1100f3;

  public static final int call_notification_screening_text = 0x7f1100f4;

  /**
   * Code that holds only an entry's name can find its number with
   * Resources.getIdentifier("character_counter_pattern", "string", packageName) and should get the
   * same value as this field. getIdentifier returns 0 when no resource has that name, so check for
   * 0 before calling getString.
   */
  public static final int character_counter_content_description = 0x7f110109;

  public static final int character_counter_overflowed_content_description = 0x7f11010a;

  public static final int character_counter_pattern = 0x7f11010b;

  public static final int chat_file_format_not_support_tips = 0x7f110110;

  /**
   * Toast.makeText has an overload that takes a resource int and looks up the text itself, so this
   * value can be passed straight in. Converting the int to a String first would display the number
   * instead of the message.
   */
  public static final int chat_gift_send_failed_tips = 0x7f110111;

  public static final int chat_message_send = 0x7f11013e;

  public static final int chip_text = 0x7f110178;

  public static final int clear_text_end_icon_content_description = 0x7f110179;

  /**
   * The entries from common_back through common_yes, 0x7f11017a to 0x7f110195, run without a gap:
   * 0x195 minus 0x17a is 27, and there are 28 entries, one for each number in the range.
   */
  public static final int common_back = 0x7f11017a;

  /**
   * Several entries end in cancel: common_cancel, mtrl_picker_cancel, pickerview_cancel,
   * ps_cancel, ysf_cancel and upgrade_cancel. Each has its own number, so changing the text behind
   * one leaves the others unchanged. A screen must name the one whose text it means to show.
   */
  public static final int common_cancel = 0x7f11017b;

  public static final int common_check_your_network = 0x7f11017c;

  public static final int common_close = 0x7f11017d;

  public static final int common_confirm = 0x7f11017e;

  public static final int common_delete = 0x7f11017f;

  public static final int common_failed_to_load_data = 0x7f110180;

  public static final int common_feedback = 0x7f110181;

  public static final int common_get_it = 0x7f110182;

  public static final int common_get_premium = 0x7f110183;

  public static final int common_had_copy = 0x7f110184;

  public static final int common_ignore = 0x7f110185;

  public static final int common_kind_tips = 0x7f110186;

  public static final int common_later = 0x7f110187;

  /**
   * getString returns a plain String and drops any styling markup in the stored text. getText
   * returns a CharSequence that keeps such markup as spans. Choose the call according to whether
   * the target view should show the styling.
   */
  public static final int common_login_failed = 0x7f110188;

  public static final int common_network_error = 0x7f110189;

  public static final int common_no = 0x7f11018a;

  public static final int common_not_support = 0x7f11018b;

  public static final int common_online = 0x7f11018c;

  public static final int common_param_error = 0x7f11018d;

  public static final int common_retry = 0x7f11018e;

  public static final int common_save = 0x7f11018f;

  public static final int common_setting = 0x7f110190;

  public static final int common_sing_in = 0x7f110191;

  public static final int common_sure = 0x7f110192;

  public static final int common_user_auth_error_tips = 0x7f110193;

  public static final int common_wheel_picker_btn_ok = 0x7f110194;

  /**
   * common_yes and ysf_yes (0x7f110195 and 0x7f11073d) are separate entries, as are common_no and
   * ysf_no. Picking the wrong one still compiles and still shows text, so the mistake only shows
   * up in what appears on screen.
   */
  public static final int common_yes = 0x7f110195;

  public static final int contact_customer_service = 0x7f110197;

  public static final int content_file_not_exist = 0x7f110198;

  public static final int content_parameter_error = 0x7f110199;

  public static final int content_up_file_fail = 0x7f11019a;

  public static final int copy = 0x7f11019b;

  public static final int customer_service_title = 0x7f11019d;

  /**
   * Like every field here, this holds a resource number, not a string. If calling code uses the
   * resolved text as a storage key, that text can vary with locale when the resource has
   * translations. A key written under one language would then not be found under another.
   */
  public static final int db_app_config_call_ring_status = 0x7f11019e;

  public static final int db_app_config_message_sound_status = 0x7f11019f;

  public static final int db_app_config_vibrate_status = 0x7f1101a0;

  public static final int db_bugly_advance_enable = 0x7f1101a3;

  public static final int db_check_update_latest_version_code = 0x7f1101a5;

  public static final int db_crash_last_launch = 0x7f1101a8;

  public static final int db_dev_ad_disable = 0x7f1101a9;

  public static final int db_dev_country = 0x7f1101aa;

  public static final int db_dev_custom_domain = 0x7f1101ab;

  public static final int db_dev_domain_type = 0x7f1101ac;

  public static final int db_device_id = 0x7f1101ad;

  public static final int db_diamond_reward = 0x7f1101ae;

  public static final int db_first_launch_time = 0x7f1101b0;

  public static final int db_fm_account = 0x7f1101b1;

  public static final int db_gift_last_select_id = 0x7f1101b2;

  public static final int db_had_activation_app = 0x7f1101b3;

  public static final int db_had_agree_privacy_dialog = 0x7f1101b5;

  public static final int db_hide_busy_call_status = 0x7f1101b9;

  public static final int db_home_check_in_dialog_info = 0x7f1101ba;

  public static final int db_im_login_info = 0x7f1101bb;

  public static final int db_imei_id = 0x7f1101bc;

  public static final int db_key_is_test_address = 0x7f1101be;

  public static final int db_last_crash_info = 0x7f1101c3;

  public static final int db_last_get_ip_info_time = 0x7f1101c4;

  public static final int db_last_moment_page_open_time = 0x7f1101c5;

  public static final int db_last_recommend_page_open_time = 0x7f1101c7;

  public static final int db_last_show_reply_to_make_money_dialog_time = 0x7f1101cb;

  public static final int db_last_visit_me_suer = 0x7f1101cc;

  /**
   * Because these are constant variables, a switch over a resource number can use them as case
   * labels, as in case R$string.db_launch_count:. This compiles only because the fields are final
   * with literal initializers. If they were plain static ints, the switch would have to become an
   * if chain.
   */
  public static final int db_launch_count = 0x7f1101cd;

  public static final int db_memory_info = 0x7f1101d0;

  public static final int db_message_home_tab_info = 0x7f1101d1;

  public static final int db_moment_page_location_dialog_show_num = 0x7f1101d3;

  public static final int db_need_network_stat = 0x7f1101d4;

  public static final int db_need_show_beauty_guide = 0x7f1101d6;

  public static final int db_need_show_reply_to_make_money_dialog = 0x7f1101d7;

  public static final int db_oaid_id = 0x7f1101db;

  public static final int db_random_guest_uid = 0x7f1101dc;

  public static final int db_recommend_page_location_dialog_show_num = 0x7f1101dd;

  public static final int db_recommend_personalized_status = 0x7f1101de;

  public static final int db_str_msg_switch_off_last_warn_time = 0x7f1101e3;

  public static final int db_support_http_proxy = 0x7f1101e4;

  public static final int db_teen_mode_pwd = 0x7f1101e5;

  public static final int db_upgrade_last_show_info = 0x7f1101e7;

  public static final int db_url_dev_domain = 0x7f1101e8;

  /**
   * Reading a field needs no lock or volatile access, because its value is fixed in the class file
   * and cannot change while the program runs. Every thread sees the same number.
   */
  public static final int db_user_account_cache = 0x7f1101e9;

  public static final int db_user_sincere_cache_duration = 0x7f1101eb;

  public static final int db_user_sincere_cache_path = 0x7f1101ec;

  public static final int db_visit_me_unread_num = 0x7f1101ed;

  /**
   * Asking Resources.getString for an int that is not a string resource in the loaded resources
   * throws Resources.NotFoundException. A value taken from another table, or a computed number,
   * therefore fails at run time rather than at compile time.
   */
  public static final int download_fail = 0x7f1101f0;

  public static final int error_icon_content_description = 0x7f1101f1;

  public static final int exposed_dropdown_menu_content_description = 0x7f1101f5;

  public static final int fab_transformation_scrim_behavior = 0x7f1101f6;

  public static final int fab_transformation_sheet_behavior = 0x7f1101f7;

  public static final int fast_call_pair_cancel_dialog_neg = 0x7f1101f8;

  public static final int fast_call_pair_cancel_dialog_pos = 0x7f1101f9;

  public static final int fast_call_pair_cancel_pairing_dialog_title = 0x7f1101fb;

  public static final int fast_call_pair_cancel_waiting_dialog_title = 0x7f1101fd;

  /**
   * Short names such as follow share one flat namespace with every other entry. A new entry must
   * pick a name not already used in this class, because Java rejects two fields with the same
   * name.
   */
  public static final int follow = 0x7f11021e;

  public static final int follow_success_tips = 0x7f11021f;

  public static final int get_greet_content_failed_tips = 0x7f110221;

  public static final int gift_offline_tips = 0x7f110228;

  public static final int go_and_enable_permission = 0x7f11022a;

  public static final int go_and_purchase = 0x7f11022b;

  public static final int goto_auth = 0x7f11022d;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110255;

  public static final int icon_content_description = 0x7f110262;

  public static final int in_call_tips = 0x7f110269;

  public static final int in_review = 0x7f11026a;

  public static final int intimacy = 0x7f11026c;

  public static final int intimacy_symbol_format = 0x7f11026f;

  public static final int invalid_phone_number_input_tips = 0x7f110271;

  public static final int invite_share_dialog_default_title = 0x7f11028e;

  public static final int item_view_role_description = 0x7f110299;

  public static final int login_privacy_policy = 0x7f1102a7;

  public static final int login_user_agreement = 0x7f1102aa;

  /**
   * The five main_tab_ entries run 0x7f1102b0 through 0x7f1102b4 in name order: date, me, message,
   * moment, recommend. If tabs are built from a list of these ints, the display order comes from
   * that list, not from the numbers.
   */
  public static final int main_tab_date = 0x7f1102b0;

  public static final int main_tab_me = 0x7f1102b1;

  public static final int main_tab_message = 0x7f1102b2;

  public static final int main_tab_moment = 0x7f1102b3;

  public static final int main_tab_recommend = 0x7f1102b4;

  public static final int material_clock_display_divider = 0x7f1102b9;

  public static final int material_clock_toggle_content_description = 0x7f1102ba;

  public static final int material_hour_selection = 0x7f1102bb;

  public static final int material_hour_suffix = 0x7f1102bc;

  public static final int material_minute_selection = 0x7f1102bd;

  public static final int material_minute_suffix = 0x7f1102be;

  /**
   * All values are positive. The top byte, 0x7f, is below 0x80, so the sign bit is clear, and
   * widening a value to long or ordering values with < gives the expected result with no sign
   * flip.
   */
  public static final int material_motion_easing_accelerated = 0x7f1102bf;

  public static final int material_motion_easing_decelerated = 0x7f1102c0;

  public static final int material_motion_easing_emphasized = 0x7f1102c1;

  public static final int material_motion_easing_linear = 0x7f1102c2;

  public static final int material_motion_easing_standard = 0x7f1102c3;

  public static final int material_slider_range_end = 0x7f1102c4;

  public static final int material_slider_range_start = 0x7f1102c5;

  public static final int material_timepicker_am = 0x7f1102c6;

  public static final int material_timepicker_clock_mode_description = 0x7f1102c7;

  public static final int material_timepicker_hour = 0x7f1102c8;

  public static final int material_timepicker_minute = 0x7f1102c9;

  public static final int material_timepicker_pm = 0x7f1102ca;

  public static final int material_timepicker_select_time = 0x7f1102cb;

  public static final int material_timepicker_text_input_mode_description = 0x7f1102cc;

  /**
   * This value sits 46 numbers above the previous entry: 0x2fa minus 0x2cc, that is 762 minus 716.
   * Unnamed stretches of this size occur throughout the table.
   */
  public static final int media_permission_tips = 0x7f1102fa;

  public static final int message_call_connect_failed = 0x7f1102fb;

  public static final int message_call_duration_format = 0x7f1102fc;

  public static final int message_call_invite_timeout = 0x7f1102fd;

  public static final int message_call_remote_busy = 0x7f1102fe;

  public static final int message_call_remote_cancel = 0x7f1102ff;

  public static final int message_call_remote_reject = 0x7f110300;

  public static final int message_call_self_busy = 0x7f110301;

  public static final int message_call_self_cancel = 0x7f110302;

  public static final int message_call_self_reject = 0x7f110303;

  public static final int message_chat_other_pay = 0x7f110306;

  public static final int message_content_audio = 0x7f11030c;

  public static final int message_content_gift = 0x7f11030d;

  public static final int message_content_tips = 0x7f11030e;

  public static final int message_content_video = 0x7f11030f;

  public static final int message_others_revoke_system_tips = 0x7f110326;

  public static final int message_self_revoke_system_tips = 0x7f110329;

  /**
   * The message_time_format entries, including the h_m, m_d, m_d_h_m and y_m_d variants, are five
   * separate numbers. Calling code chooses among them; nothing in this class links any one of them
   * to a particular span of time.
   */
  public static final int message_time_format = 0x7f110334;

  public static final int message_time_format_h_m = 0x7f110335;

  public static final int message_time_format_m_d = 0x7f110336;

  public static final int message_time_format_m_d_h_m = 0x7f110337;

  public static final int message_time_format_y_m_d = 0x7f110338;

  public static final int message_visit_me_entrance_format = 0x7f110339;

  public static final int msg_voice_play_close = 0x7f110360;

  public static final int msg_voice_play_open = 0x7f110361;

  public static final int mtrl_badge_numberless_content_description = 0x7f110362;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110363;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110364;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110365;

  public static final int mtrl_picker_a11y_next_month = 0x7f110366;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110367;

  public static final int mtrl_picker_announce_current_selection = 0x7f110368;

  public static final int mtrl_picker_cancel = 0x7f110369;

  public static final int mtrl_picker_confirm = 0x7f11036a;

  public static final int mtrl_picker_date_header_selected = 0x7f11036b;

  public static final int mtrl_picker_date_header_title = 0x7f11036c;

  public static final int mtrl_picker_date_header_unselected = 0x7f11036d;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11036e;

  public static final int mtrl_picker_invalid_format = 0x7f11036f;

  public static final int mtrl_picker_invalid_format_example = 0x7f110370;

  public static final int mtrl_picker_invalid_format_use = 0x7f110371;

  public static final int mtrl_picker_invalid_range = 0x7f110372;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110373;

  public static final int mtrl_picker_out_of_range = 0x7f110374;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110375;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110376;

  public static final int mtrl_picker_range_header_selected = 0x7f110377;

  public static final int mtrl_picker_range_header_title = 0x7f110378;

  public static final int mtrl_picker_range_header_unselected = 0x7f110379;

  public static final int mtrl_picker_save = 0x7f11037a;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11037b;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11037c;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11037d;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11037e;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11037f;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110380;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110381;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110382;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110383;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110384;

  /**
   * Renaming an entry changes only source code, since callers carry the number and not the name.
   * Code that is already compiled keeps working after a rename, but any source that is recompiled
   * must use the new name or it will not build.
   */
  public static final int not_suppoert_while_calling = 0x7f11038d;

  public static final int online = 0x7f11038f;

  public static final int operate_failed_tips = 0x7f110390;

  public static final int password_toggle_content_description = 0x7f110392;

  /**
   * The class gives no hint of what text any entry holds. Read the resource itself before reusing
   * an entry for a different purpose, rather than relying on the field name.
   */
  public static final int path_password_eye = 0x7f110393;

  public static final int path_password_eye_mask_strike_through = 0x7f110394;

  public static final int path_password_eye_mask_visible = 0x7f110395;

  public static final int path_password_strike_through = 0x7f110396;

  /**
   * This value is 56 numbers above path_password_strike_through: 0x3ce minus 0x396, that is 974
   * minus 918. It marks another break where the table skips numbers.
   */
  public static final int permission_audio_call_dialog_message = 0x7f1103ce;

  public static final int permission_audio_call_dialog_title = 0x7f1103cf;

  public static final int permission_audio_call_tips = 0x7f1103d0;

  public static final int permission_audio_record_dialog_message = 0x7f1103d1;

  public static final int permission_audio_record_dialog_title = 0x7f1103d2;

  public static final int permission_audio_record_tips = 0x7f1103d3;

  public static final int permission_beauty_setting_tips = 0x7f1103d4;

  public static final int permission_bluetooth_headset_dialog_message = 0x7f1103d5;

  public static final int permission_bluetooth_headset_dialog_title = 0x7f1103d6;

  public static final int permission_common_tips = 0x7f1103d7;

  public static final int permission_default_dialog_message = 0x7f1103d8;

  public static final int permission_default_dialog_title = 0x7f1103d9;

  public static final int permission_enable_floatwindow_message = 0x7f1103da;

  public static final int permission_enable_floatwindow_title = 0x7f1103db;

  public static final int permission_enable_notification_message = 0x7f1103dc;

  public static final int permission_enable_notification_title = 0x7f1103dd;

  public static final int permission_read_phone_state_tips = 0x7f1103f5;

  public static final int permission_video_call_dialog_message = 0x7f1103f6;

  public static final int permission_video_call_dialog_title = 0x7f1103f7;

  public static final int permission_video_call_tips = 0x7f1103f8;

  public static final int photo_permission_rationale = 0x7f11040d;

  /**
   * Worked conversion: 0x40e is 1038, so pickerview_cancel is 2131820544 plus 1038, giving
   * 2131821582 in decimal. Use the same step to map any decimal resource number back to a field
   * here.
   */
  public static final int pickerview_cancel = 0x7f11040e;

  public static final int pickerview_day = 0x7f11040f;

  public static final int pickerview_hours = 0x7f110410;

  public static final int pickerview_minutes = 0x7f110411;

  public static final int pickerview_month = 0x7f110412;

  public static final int pickerview_seconds = 0x7f110413;

  public static final int pickerview_submit = 0x7f110414;

  public static final int pickerview_year = 0x7f110415;

  public static final int picture_photo_camera = 0x7f110416;

  public static final int picture_photo_pictures = 0x7f110417;

  public static final int picture_photo_recording = 0x7f110418;

  public static final int picture_recording_time_is_short = 0x7f110419;

  public static final int picture_select_from_gallery = 0x7f11041a;

  public static final int picture_select_take_photo = 0x7f11041b;

  public static final int privacy_dialog_button_agree = 0x7f110423;

  public static final int privacy_dialog_button_disagree = 0x7f110424;

  public static final int privacy_dialog_button_disagree_and_exit = 0x7f110425;

  public static final int privacy_dialog_message = 0x7f110426;

  public static final int privacy_dialog_privacy_policy = 0x7f110427;

  public static final int privacy_dialog_title = 0x7f110428;

  public static final int privacy_dialog_user_agreement = 0x7f110429;

  /**
   * The ps_ entries fill 0x7f11042a through 0x7f110475 with no break: 0x475 minus 0x42a is 75, and
   * there are 76 such entries.
   */
  public static final int ps_all_audio = 0x7f11042a;

  public static final int ps_audio = 0x7f11042b;

  public static final int ps_audio_empty = 0x7f11042c;

  public static final int ps_audio_error = 0x7f11042d;

  public static final int ps_camera = 0x7f11042e;

  public static final int ps_camera_roll = 0x7f11042f;

  public static final int ps_camera_roll_num = 0x7f110430;

  public static final int ps_cancel = 0x7f110431;

  public static final int ps_choose_limit_seconds = 0x7f110432;

  public static final int ps_choose_max_seconds = 0x7f110433;

  public static final int ps_choose_min_seconds = 0x7f110434;

  public static final int ps_completed = 0x7f110435;

  public static final int ps_confirm = 0x7f110436;

  public static final int ps_current_month = 0x7f110437;

  public static final int ps_current_week = 0x7f110438;

  public static final int ps_data_exception = 0x7f110439;

  public static final int ps_data_null = 0x7f11043a;

  public static final int ps_default_original_image = 0x7f11043b;

  public static final int ps_done = 0x7f11043c;

  public static final int ps_done_front_num = 0x7f11043d;

  public static final int ps_editor = 0x7f11043e;

  public static final int ps_empty = 0x7f11043f;

  public static final int ps_empty_audio_title = 0x7f110440;

  public static final int ps_empty_title = 0x7f110441;

  public static final int ps_error = 0x7f110442;

  public static final int ps_gif_tag = 0x7f110443;

  public static final int ps_go_setting = 0x7f110444;

  public static final int ps_jurisdiction = 0x7f110445;

  public static final int ps_know = 0x7f110446;

  public static final int ps_long_chart = 0x7f110447;

  /**
   * getString(id, args...) formats with the locale of the resources' configuration. Numbers passed
   * as arguments may therefore be written with locale-specific digits or separators, so code that
   * parses the result back should not assume ASCII digits.
   */
  public static final int ps_message_audio_max_num = 0x7f110448;

  public static final int ps_message_max_num = 0x7f110449;

  public static final int ps_message_video_max_num = 0x7f11044a;

  public static final int ps_min_audio_num = 0x7f11044b;

  public static final int ps_min_img_num = 0x7f11044c;

  public static final int ps_min_video_num = 0x7f11044d;

  public static final int ps_not_crop_data = 0x7f11044e;

  public static final int ps_original_image = 0x7f11044f;

  public static final int ps_pause_audio = 0x7f110450;

  public static final int ps_photograph = 0x7f110451;

  public static final int ps_play_audio = 0x7f110452;

  public static final int ps_please = 0x7f110453;

  public static final int ps_please_select = 0x7f110454;

  public static final int ps_preview = 0x7f110455;

  public static final int ps_preview_image_num = 0x7f110456;

  public static final int ps_preview_num = 0x7f110457;

  public static final int ps_prompt = 0x7f110458;

  public static final int ps_prompt_audio_content = 0x7f110459;

  public static final int ps_prompt_image_content = 0x7f11045a;

  public static final int ps_prompt_video_content = 0x7f11045b;

  public static final int ps_quit_audio = 0x7f11045c;

  public static final int ps_record_video = 0x7f11045d;

  public static final int ps_rule = 0x7f11045e;

  public static final int ps_save_audio_error = 0x7f11045f;

  public static final int ps_save_image_error = 0x7f110460;

  public static final int ps_save_success = 0x7f110461;

  public static final int ps_save_video_error = 0x7f110462;

  public static final int ps_select = 0x7f110463;

  public static final int ps_select_audio_max_second = 0x7f110464;

  public static final int ps_select_audio_min_second = 0x7f110465;

  public static final int ps_select_max_size = 0x7f110466;

  public static final int ps_select_min_size = 0x7f110467;

  public static final int ps_select_no_support = 0x7f110468;

  public static final int ps_select_video_max_second = 0x7f110469;

  public static final int ps_select_video_min_second = 0x7f11046a;

  /**
   * ps_send, ysf_send and chat_message_send are three distinct numbers. A shared word at the end
   * of a name does not mean the entries share text.
   */
  public static final int ps_send = 0x7f11046b;

  public static final int ps_send_num = 0x7f11046c;

  public static final int ps_stop_audio = 0x7f11046d;

  public static final int ps_take_picture = 0x7f11046e;

  public static final int ps_tape = 0x7f11046f;

  public static final int ps_use_camera = 0x7f110470;

  public static final int ps_use_sound = 0x7f110471;

  public static final int ps_video_error = 0x7f110472;

  public static final int ps_video_toast = 0x7f110473;

  public static final int ps_warning = 0x7f110474;

  public static final int ps_webp_tag = 0x7f110475;

  public static final int rationale_ask = 0x7f110478;

  public static final int rationale_ask_again = 0x7f110479;

  public static final int recommend_enable_personalized_btn = 0x7f11047c;

  public static final int recommend_personalized_recommend_disable_tips = 0x7f110482;

  public static final int relationship_followed = 0x7f110486;

  public static final int relationship_go_follow = 0x7f110488;

  public static final int relationship_mutual_follow = 0x7f110489;

  public static final int reply = 0x7f11048c;

  public static final int report = 0x7f11048d;

  public static final int reward_dialog_title_get_diamond = 0x7f11049c;

  public static final int same_sex_unsupport_tips = 0x7f11049d;

  public static final int say_hi = 0x7f11049e;

  public static final int search = 0x7f11049f;

  public static final int search_menu_title = 0x7f1104a0;

  public static final int setting_call_invite = 0x7f1104a5;

  public static final int setting_disable_no_disturb_dialog_message = 0x7f1104aa;

  public static final int setting_disable_no_disturb_dialog_positive = 0x7f1104ab;

  public static final int setting_disable_no_disturb_dialog_title = 0x7f1104ac;

  public static final int setting_enable_no_disturb_dialog_message = 0x7f1104ad;

  public static final int setting_enable_no_disturb_dialog_positive = 0x7f1104ae;

  public static final int setting_enable_no_disturb_dialog_title = 0x7f1104af;

  public static final int setting_no_disturb_call_pair = 0x7f1104b6;

  public static final int setting_stranger_message = 0x7f1104ca;

  public static final int setting_sys_greet = 0x7f1104cb;

  public static final int setting_video_match = 0x7f1104d1;

  public static final int settings_link_share_download = 0x7f1104d2;

  public static final int settings_share_title = 0x7f1104d3;

  public static final int share_success_tips = 0x7f1104de;

  public static final int srl_component_falsify = 0x7f1104e8;

  public static final int srl_content_empty = 0x7f1104e9;

  public static final int status_bar_notification_info_overflow = 0x7f1104ea;

  /**
   * str_error_network_invalid, common_network_error and ysf_network_error are separate entries. An
   * error path has to choose one explicitly, and changing one has no effect on the others.
   */
  public static final int str_error_network_invalid = 0x7f1104eb;

  public static final int str_error_parser_biz_data = 0x7f1104ec;

  public static final int str_error_parser_data = 0x7f1104ed;

  public static final int str_error_service = 0x7f1104ee;

  public static final int str_error_unknown = 0x7f1104ef;

  public static final int title_settings_dialog = 0x7f1104f3;

  public static final int toast_no_app_shop = 0x7f1104f6;

  /**
   * This value is 14 numbers above toast_no_app_shop (0x7f1104f6), another place where the table
   * skips numbers between neighbours.
   */
  public static final int ucrop_crop = 0x7f110504;

  public static final int ucrop_error_input_data_is_absent = 0x7f110505;

  public static final int ucrop_gif_tag = 0x7f110506;

  public static final int ucrop_label_edit_photo = 0x7f110507;

  public static final int ucrop_label_original = 0x7f110508;

  public static final int ucrop_menu_crop = 0x7f110509;

  public static final int ucrop_mutate_exception_hint = 0x7f11050a;

  public static final int ucrop_not_crop = 0x7f11050b;

  public static final int ucrop_rotate = 0x7f11050c;

  public static final int ucrop_scale = 0x7f11050d;

  /**
   * follow and unfollow are far apart, at 0x7f11021e and 0x7f11050e. Code that switches the label
   * on a flag has to pick between the two fields by name; no fixed offset links them.
   */
  public static final int unfollow = 0x7f11050e;

  public static final int unfollow_success_tips = 0x7f11050f;

  public static final int unsupport_view_user_info = 0x7f110510;

  public static final int upgrade_cancel = 0x7f110511;

  public static final int upgrade_dialog_title = 0x7f110512;

  public static final int upgrade_exit_app = 0x7f110513;

  public static final int upgrade_right_now = 0x7f110514;

  public static final int upgrade_start_to_download = 0x7f110515;

  public static final int user_active_info_title = 0x7f110516;

  public static final int user_active_recently = 0x7f110517;

  public static final int user_banned_tips = 0x7f110518;

  public static final int user_blacked_tag = 0x7f110519;

  public static final int user_callable = 0x7f11051a;

  public static final int user_delete_tips = 0x7f11051f;

  public static final int user_follow_success_tips = 0x7f110521;

  public static final int user_info_avatar_auth = 0x7f110528;

  public static final int user_info_custom_remarks_hint = 0x7f11052f;

  public static final int user_info_edit_avatar_update_failed = 0x7f110535;

  public static final int user_info_edit_avatar_update_success = 0x7f110536;

  public static final int user_info_edit_height_format = 0x7f11053c;

  public static final int user_info_edit_height_highest = 0x7f11053d;

  public static final int user_info_edit_height_lowest = 0x7f11053e;

  public static final int user_info_edit_weight_format = 0x7f110544;

  public static final int user_info_edit_weight_highest = 0x7f110545;

  public static final int user_info_edit_weight_lowest = 0x7f110546;

  public static final int user_info_female = 0x7f110548;

  public static final int user_info_male = 0x7f11054b;

  public static final int user_info_menu_remarks = 0x7f11054c;

  public static final int user_unfollow_dialog_message = 0x7f110577;

  public static final int user_unfollow_success_tips = 0x7f110578;

  public static final int video_call_permission_miss_tips = 0x7f11057b;

  public static final int we_chat_uninstall_tips = 0x7f11057f;

  public static final int wechat_open_failed = 0x7f110580;

  /**
   * The three wx_app_id entries are consecutive, 0x7f110581 to 0x7f110583. Picking one by building
   * its name at run time would need getIdentifier and its 0 check. Naming the field directly lets
   * the compiler report a missing entry instead.
   */
  public static final int wx_app_id = 0x7f110581;

  public static final int wx_app_id_00 = 0x7f110582;

  public static final int wx_app_id_02 = 0x7f110583;

  /**
   * From here to the end, every entry starts with ysf_, and the numbers run from 0x7f110584 to
   * 0x7f11073e with no gap: 0x73e minus 0x584 is 442, and there are 443 entries.
   */
  public static final int ysf_abandon_edit = 0x7f110584;

  public static final int ysf_activity_file_download = 0x7f110585;

  public static final int ysf_activity_leave_message_detail = 0x7f110586;

  public static final int ysf_afternoon_str = 0x7f110587;

  public static final int ysf_again_evaluation = 0x7f110588;

  public static final int ysf_again_select = 0x7f110589;

  public static final int ysf_album_activity_label = 0x7f11058a;

  public static final int ysf_album_name_all = 0x7f11058b;

  public static final int ysf_already_cancel = 0x7f11058c;

  public static final int ysf_already_evaluation = 0x7f11058d;

  public static final int ysf_already_evaluation_str = 0x7f11058e;

  public static final int ysf_already_input_info = 0x7f11058f;

  public static final int ysf_already_quit_advisory = 0x7f110590;

  public static final int ysf_already_quit_session = 0x7f110591;

  public static final int ysf_already_reminders = 0x7f110592;

  public static final int ysf_annex_str = 0x7f110593;

  /**
   * ysf_app_name is a separate entry from app_name (0x7f110064). Code that wants one or the other
   * must name it; neither falls back to the other.
   */
  public static final int ysf_app_name = 0x7f110594;

  public static final int ysf_append_file = 0x7f110595;

  public static final int ysf_append_file_info = 0x7f110596;

  public static final int ysf_audio_current_mode_is_earphone = 0x7f110597;

  public static final int ysf_audio_current_mode_is_speaker = 0x7f110598;

  public static final int ysf_audio_is_playing_by_earphone = 0x7f110599;

  public static final int ysf_audio_play_by_earphone = 0x7f11059a;

  public static final int ysf_audio_play_by_speaker = 0x7f11059b;

  public static final int ysf_audio_record_alert = 0x7f11059c;

  public static final int ysf_audio_record_cancel_tip = 0x7f11059d;

  public static final int ysf_audio_record_move_up_to_cancel = 0x7f11059e;

  public static final int ysf_audio_record_sdcard_not_exist_error = 0x7f11059f;

  public static final int ysf_audio_record_time_is_up_tips = 0x7f1105a0;

  public static final int ysf_audio_record_touch_to_record = 0x7f1105a1;

  public static final int ysf_audio_record_up_to_complete = 0x7f1105a2;

  public static final int ysf_audio_switch_to_speaker = 0x7f1105a3;

  public static final int ysf_audio_translate = 0x7f1105a4;

  public static final int ysf_audio_translate_failed = 0x7f1105a5;

  public static final int ysf_audio_translate_to_text_failed = 0x7f1105a6;

  public static final int ysf_audio_under_translating = 0x7f1105a7;

  public static final int ysf_back_close_session = 0x7f1105a8;

  public static final int ysf_back_evaluation_and_close = 0x7f1105a9;

  public static final int ysf_back_leave = 0x7f1105aa;

  public static final int ysf_before_yesterday_str = 0x7f1105ab;

  public static final int ysf_bot_form_can_not_empty = 0x7f1105ac;

  public static final int ysf_bot_form_disabled = 0x7f1105ad;

  public static final int ysf_bot_form_input = 0x7f1105ae;

  public static final int ysf_bot_form_upload_image = 0x7f1105af;

  public static final int ysf_bot_form_upload_image_failed = 0x7f1105b0;

  public static final int ysf_bot_form_uploading_image = 0x7f1105b1;

  public static final int ysf_bot_load_more_disabled = 0x7f1105b2;

  public static final int ysf_bot_order_list_title = 0x7f1105b3;

  public static final int ysf_bot_send_product_fail = 0x7f1105b4;

  public static final int ysf_button_apply = 0x7f1105b5;

  public static final int ysf_button_apply_default = 0x7f1105b6;

  public static final int ysf_button_back = 0x7f1105b7;

  public static final int ysf_button_ok = 0x7f1105b8;

  public static final int ysf_button_original = 0x7f1105b9;

  public static final int ysf_button_preview = 0x7f1105ba;

  public static final int ysf_button_sure = 0x7f1105bb;

  public static final int ysf_button_sure_default = 0x7f1105bc;

  public static final int ysf_call_str = 0x7f1105bd;

  public static final int ysf_cancel = 0x7f1105be;

  public static final int ysf_cancel_give_up = 0x7f1105bf;

  public static final int ysf_cancel_in_queue = 0x7f1105c0;

  public static final int ysf_capture_video_size_in_kb = 0x7f1105c1;

  public static final int ysf_capture_video_size_in_mb = 0x7f1105c2;

  public static final int ysf_change = 0x7f1105c3;

  public static final int ysf_change_batch = 0x7f1105c4;

  public static final int ysf_choose_video = 0x7f1105c5;

  public static final int ysf_close = 0x7f1105c6;

  public static final int ysf_close_session_fail = 0x7f1105c7;

  public static final int ysf_confirm_send = 0x7f1105c8;

  public static final int ysf_confirm_send_file = 0x7f1105c9;

  public static final int ysf_connect_unable_message = 0x7f1105ca;

  public static final int ysf_connect_vedio_device_fail = 0x7f1105cb;

  public static final int ysf_contact_merchant_service = 0x7f1105cc;

  public static final int ysf_copy_file_exception = 0x7f1105cd;

  public static final int ysf_copy_has_blank = 0x7f1105ce;

  public static final int ysf_copy_phone_error_str = 0x7f1105cf;

  public static final int ysf_copy_phone_str = 0x7f1105d0;

  public static final int ysf_copy_phone_success_str = 0x7f1105d1;

  public static final int ysf_corp_emoji_list_empty = 0x7f1105d2;

  public static final int ysf_create_text_message_fail = 0x7f1105d3;

  public static final int ysf_creation_time = 0x7f1105d4;

  public static final int ysf_current_state_cannot_get_worksheet_list = 0x7f1105d5;

  public static final int ysf_custom_evaluation_page = 0x7f1105d6;

  public static final int ysf_custom_field = 0x7f1105d7;

  public static final int ysf_data_empty = 0x7f1105d8;

  public static final int ysf_data_error = 0x7f1105d9;

  public static final int ysf_data_timeout = 0x7f1105da;

  public static final int ysf_delete_has_blank = 0x7f1105db;

  public static final int ysf_dialog_close_form = 0x7f1105dc;

  public static final int ysf_dialog_close_session = 0x7f1105dd;

  public static final int ysf_dialog_message_queue = 0x7f1105de;

  public static final int ysf_dialog_quit_queue = 0x7f1105df;

  public static final int ysf_done = 0x7f1105e0;

  public static final int ysf_download_for_other_app = 0x7f1105e1;

  public static final int ysf_download_progress_description = 0x7f1105e2;

  public static final int ysf_download_tips_message = 0x7f1105e3;

  public static final int ysf_download_tips_sure = 0x7f1105e4;

  public static final int ysf_download_tips_title = 0x7f1105e5;

  public static final int ysf_download_video = 0x7f1105e6;

  public static final int ysf_download_video_fail = 0x7f1105e7;

  public static final int ysf_downloaded = 0x7f1105e8;

  public static final int ysf_early_morning_str = 0x7f1105e9;

  public static final int ysf_empty_text = 0x7f1105ea;

  public static final int ysf_enter_store = 0x7f1105eb;

  public static final int ysf_entry_request_staff = 0x7f1105ec;

  public static final int ysf_error_file_type = 0x7f1105ed;

  public static final int ysf_error_gif = 0x7f1105ee;

  public static final int ysf_error_no_video_activity = 0x7f1105ef;

  public static final int ysf_error_over_count = 0x7f1105f0;

  public static final int ysf_error_over_count_default = 0x7f1105f1;

  public static final int ysf_error_over_original_count = 0x7f1105f2;

  public static final int ysf_error_over_original_size = 0x7f1105f3;

  public static final int ysf_error_over_quality = 0x7f1105f4;

  public static final int ysf_error_type_conflict = 0x7f1105f5;

  public static final int ysf_error_under_quality = 0x7f1105f6;

  public static final int ysf_evaluation = 0x7f1105f7;

  public static final int ysf_evaluation_btn_submit = 0x7f1105f8;

  public static final int ysf_evaluation_btn_submitting = 0x7f1105f9;

  public static final int ysf_evaluation_bubble_btn_submit = 0x7f1105fa;

  public static final int ysf_evaluation_bubble_remark_tips = 0x7f1105fb;

  public static final int ysf_evaluation_common = 0x7f1105fc;

  public static final int ysf_evaluation_complete = 0x7f1105fd;

  public static final int ysf_evaluation_dialog_et_hint_remark = 0x7f1105fe;

  public static final int ysf_evaluation_dialog_message = 0x7f1105ff;

  public static final int ysf_evaluation_dialog_message_multi = 0x7f110600;

  public static final int ysf_evaluation_dissatisfied = 0x7f110601;

  public static final int ysf_evaluation_empty_label = 0x7f110602;

  public static final int ysf_evaluation_empty_remark = 0x7f110603;

  public static final int ysf_evaluation_error = 0x7f110604;

  public static final int ysf_evaluation_limit = 0x7f110605;

  public static final int ysf_evaluation_message_item_btn = 0x7f110606;

  public static final int ysf_evaluation_message_item_text = 0x7f110607;

  public static final int ysf_evaluation_modify = 0x7f110608;

  public static final int ysf_evaluation_msg_result_tip = 0x7f110609;

  public static final int ysf_evaluation_much_dissatisfied = 0x7f11060a;

  public static final int ysf_evaluation_much_satisfied = 0x7f11060b;

  public static final int ysf_evaluation_remark_done = 0x7f11060c;

  public static final int ysf_evaluation_resolve_status_label = 0x7f11060d;

  public static final int ysf_evaluation_resolved = 0x7f11060e;

  public static final int ysf_evaluation_result_default_prefix = 0x7f11060f;

  public static final int ysf_evaluation_result_suffix = 0x7f110610;

  public static final int ysf_evaluation_satisfied = 0x7f110611;

  public static final int ysf_evaluation_success = 0x7f110612;

  public static final int ysf_evaluation_time_out = 0x7f110613;

  public static final int ysf_evaluation_timeout = 0x7f110614;

  public static final int ysf_evaluation_tips = 0x7f110615;

  public static final int ysf_evaluation_unresolve = 0x7f110616;

  public static final int ysf_exceed_limit_str = 0x7f110617;

  /**
   * Mixed-case names such as ysf_file_Cancel must be used exactly as declared, because Java field
   * names are case-sensitive and ysf_file_cancel would not compile. Upper-case letters sort before
   * lower-case ones, which is why ysf_file_UpOneLevel comes before ysf_file_download.
   */
  public static final int ysf_file_Cancel = 0x7f110618;

  public static final int ysf_file_ChooseTip = 0x7f110619;

  public static final int ysf_file_Detail = 0x7f11061a;

  public static final int ysf_file_FileSize = 0x7f11061b;

  public static final int ysf_file_LItem = 0x7f11061c;

  public static final int ysf_file_NotFoundBooks = 0x7f11061d;

  public static final int ysf_file_NotFoundPath = 0x7f11061e;

  public static final int ysf_file_OK = 0x7f11061f;

  public static final int ysf_file_OutSize = 0x7f110620;

  public static final int ysf_file_SelectAll = 0x7f110621;

  public static final int ysf_file_Selected = 0x7f110622;

  public static final int ysf_file_UpOneLevel = 0x7f110623;

  public static final int ysf_file_download = 0x7f110624;

  public static final int ysf_file_download_fail = 0x7f110625;

  public static final int ysf_file_download_file_size = 0x7f110626;

  public static final int ysf_file_download_progress = 0x7f110627;

  public static final int ysf_file_invalid = 0x7f110628;

  public static final int ysf_file_limit_str = 0x7f110629;

  public static final int ysf_file_open = 0x7f11062a;

  public static final int ysf_file_open_fail = 0x7f11062b;

  public static final int ysf_file_open_tips = 0x7f11062c;

  public static final int ysf_file_out_limit = 0x7f11062d;

  public static final int ysf_file_out_of_date = 0x7f11062e;

  public static final int ysf_file_pick_param_error = 0x7f11062f;

  public static final int ysf_file_str = 0x7f110630;

  public static final int ysf_file_unsupport_tips = 0x7f110631;

  public static final int ysf_first_download_video = 0x7f110632;

  public static final int ysf_follow_append_file_info = 0x7f110633;

  public static final int ysf_form_is_expired = 0x7f110634;

  public static final int ysf_friday_str = 0x7f110635;

  public static final int ysf_from_to_platform = 0x7f110636;

  public static final int ysf_get_work_sheet_fail_data = 0x7f110637;

  public static final int ysf_get_worksheet_info_fail = 0x7f110638;

  public static final int ysf_get_worksheet_list_fail = 0x7f110639;

  public static final int ysf_go_call_error = 0x7f11063a;

  public static final int ysf_group_status_toast = 0x7f11063b;

  public static final int ysf_guess_want_ask = 0x7f11063c;

  public static final int ysf_i_want_to_remind = 0x7f11063d;

  public static final int ysf_im_choose_video = 0x7f11063e;

  public static final int ysf_im_choose_video_file_size_too_large = 0x7f11063f;

  public static final int ysf_image_download_failed = 0x7f110640;

  public static final int ysf_image_out_of_memory = 0x7f110641;

  public static final int ysf_image_retake = 0x7f110642;

  public static final int ysf_image_show_error = 0x7f110643;

  public static final int ysf_immediately_evaluation = 0x7f110644;

  public static final int ysf_in_download_str = 0x7f110645;

  public static final int ysf_info_already_submit = 0x7f110646;

  public static final int ysf_input_info_str = 0x7f110647;

  public static final int ysf_input_panel_photo = 0x7f110648;

  public static final int ysf_input_panel_take = 0x7f110649;

  public static final int ysf_input_question_label = 0x7f11064a;

  public static final int ysf_input_work_sheet = 0x7f11064b;

  public static final int ysf_inputing_title = 0x7f11064c;

  public static final int ysf_is_send_video = 0x7f11064d;

  public static final int ysf_know_str = 0x7f11064e;

  public static final int ysf_last_message_history = 0x7f11064f;

  public static final int ysf_leave_activity_label = 0x7f110650;

  public static final int ysf_leave_custom_field_commit_success = 0x7f110651;

  public static final int ysf_leave_menu_activity_label = 0x7f110652;

  public static final int ysf_leave_message = 0x7f110653;

  public static final int ysf_leave_message_out_time = 0x7f110654;

  public static final int ysf_leave_message_require_label = 0x7f110655;

  public static final int ysf_leave_msg_annex_toast = 0x7f110656;

  public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 0x7f110657;

  public static final int ysf_leave_msg_delete_prompt = 0x7f110658;

  public static final int ysf_leave_msg_empty = 0x7f110659;

  public static final int ysf_leave_msg_input_hint = 0x7f11065a;

  public static final int ysf_leave_msg_menu_item_all = 0x7f11065b;

  public static final int ysf_leave_msg_menu_required_tips = 0x7f11065c;

  public static final int ysf_leave_msg_my_leave_msg = 0x7f11065d;

  public static final int ysf_leave_msg_null_tip = 0x7f11065e;

  public static final int ysf_leave_msg_process_hint = 0x7f11065f;

  public static final int ysf_leave_msg_success_str = 0x7f110660;

  public static final int ysf_leave_msg_sure = 0x7f110661;

  public static final int ysf_leave_msg_title = 0x7f110662;

  public static final int ysf_line_up_for_me = 0x7f110663;

  public static final int ysf_loading = 0x7f110664;

  public static final int ysf_loading_str = 0x7f110665;

  public static final int ysf_logging_im = 0x7f110666;

  public static final int ysf_login_nim_sdk = 0x7f110667;

  public static final int ysf_look_video = 0x7f110668;

  public static final int ysf_look_video_fail = 0x7f110669;

  public static final int ysf_look_video_fail_try_again = 0x7f11066a;

  public static final int ysf_matiss_activity_label = 0x7f11066b;

  public static final int ysf_media_exception = 0x7f11066c;

  public static final int ysf_menu_close_session = 0x7f11066d;

  public static final int ysf_menu_request_staff = 0x7f11066e;

  public static final int ysf_menu_request_vip_staff = 0x7f11066f;

  public static final int ysf_menu_shop_name = 0x7f110670;

  public static final int ysf_message_expired_and_input_message_use_service = 0x7f110671;

  public static final int ysf_message_new_message_tips = 0x7f110672;

  public static final int ysf_message_read = 0x7f110673;

  public static final int ysf_message_reference = 0x7f110674;

  public static final int ysf_message_robot_evaluation_guide = 0x7f110675;

  public static final int ysf_message_robot_evaluation_hint = 0x7f110676;

  public static final int ysf_message_text_yidun_tips = 0x7f110677;

  public static final int ysf_message_unread = 0x7f110678;

  /**
   * Entries whose names mention weekdays or days, such as ysf_monday_str, ysf_tuesday_str,
   * ysf_today_str and ysf_yesterday_str, are scattered by the name sort and are not in calendar
   * order. Mapping a day number to one of them needs an explicit table, not an offset from
   * ysf_monday_str.
   */
  public static final int ysf_monday_str = 0x7f110679;

  public static final int ysf_morning_str = 0x7f11067a;

  public static final int ysf_msg_file_downloaded = 0x7f11067b;

  public static final int ysf_msg_file_expired = 0x7f11067c;

  public static final int ysf_msg_file_not_downloaded = 0x7f11067d;

  public static final int ysf_msg_notify_audio = 0x7f11067e;

  public static final int ysf_msg_notify_card = 0x7f11067f;

  public static final int ysf_msg_notify_custom_default = 0x7f110680;

  public static final int ysf_msg_notify_custom_send = 0x7f110681;

  public static final int ysf_msg_notify_default_title = 0x7f110682;

  public static final int ysf_msg_notify_file = 0x7f110683;

  public static final int ysf_msg_notify_hide = 0x7f110684;

  public static final int ysf_msg_notify_image = 0x7f110685;

  public static final int ysf_msg_notify_label = 0x7f110686;

  public static final int ysf_msg_notify_leave = 0x7f110687;

  public static final int ysf_msg_notify_location = 0x7f110688;

  public static final int ysf_msg_notify_multi_person = 0x7f110689;

  public static final int ysf_msg_notify_notification = 0x7f11068a;

  public static final int ysf_msg_notify_order = 0x7f11068b;

  public static final int ysf_msg_notify_ticker_text = 0x7f11068c;

  public static final int ysf_msg_notify_tip = 0x7f11068d;

  public static final int ysf_msg_notify_video = 0x7f11068e;

  public static final int ysf_msg_quit_queue_failed = 0x7f11068f;

  public static final int ysf_msg_quit_session_failed = 0x7f110690;

  public static final int ysf_msg_quit_session_tips = 0x7f110691;

  public static final int ysf_mute_label = 0x7f110692;

  public static final int ysf_my_worksheet_submit_success = 0x7f110693;

  public static final int ysf_need_append_file_info = 0x7f110694;

  public static final int ysf_network_broken = 0x7f110695;

  public static final int ysf_network_cannot_use = 0x7f110696;

  public static final int ysf_network_error = 0x7f110697;

  public static final int ysf_network_unable = 0x7f110698;

  public static final int ysf_new_message = 0x7f110699;

  public static final int ysf_next_consultation = 0x7f11069a;

  public static final int ysf_night_str = 0x7f11069b;

  public static final int ysf_no = 0x7f11069c;

  public static final int ysf_no_permission_audio_error = 0x7f11069d;

  public static final int ysf_no_permission_camera = 0x7f11069e;

  public static final int ysf_no_permission_file = 0x7f11069f;

  public static final int ysf_no_permission_photo = 0x7f1106a0;

  public static final int ysf_no_permission_save_image = 0x7f1106a1;

  public static final int ysf_no_permission_save_video = 0x7f1106a2;

  public static final int ysf_no_permission_send_audio = 0x7f1106a3;

  public static final int ysf_no_permission_video = 0x7f1106a4;

  public static final int ysf_no_post_notifications = 0x7f1106a5;

  public static final int ysf_no_staff = 0x7f1106a6;

  public static final int ysf_no_staff_disabled = 0x7f1106a7;

  public static final int ysf_no_submit_record = 0x7f1106a8;

  public static final int ysf_ok = 0x7f1106a9;

  public static final int ysf_ok_check = 0x7f1106aa;

  public static final int ysf_order_id = 0x7f1106ab;

  public static final int ysf_order_time = 0x7f1106ac;

  public static final int ysf_phone_number_less = 0x7f1106ad;

  public static final int ysf_photo_grid_capture = 0x7f1106ae;

  public static final int ysf_pick_file_activity_label = 0x7f1106af;

  public static final int ysf_pick_video_record = 0x7f1106b0;

  public static final int ysf_picker_image_album_empty = 0x7f1106b1;

  public static final int ysf_picker_image_album_loading = 0x7f1106b2;

  public static final int ysf_picker_image_choose_from_photo_album = 0x7f1106b3;

  public static final int ysf_picker_image_error = 0x7f1106b4;

  public static final int ysf_picker_image_exceed_max_image_select = 0x7f1106b5;

  public static final int ysf_picker_image_folder = 0x7f1106b6;

  public static final int ysf_picker_image_folder_info = 0x7f1106b7;

  public static final int ysf_picker_image_preview = 0x7f1106b8;

  public static final int ysf_picker_image_preview_original = 0x7f1106b9;

  public static final int ysf_picker_image_preview_original_select = 0x7f1106ba;

  public static final int ysf_picker_image_sdcard_not_enough_error = 0x7f1106bb;

  public static final int ysf_picker_image_send_select = 0x7f1106bc;

  public static final int ysf_picker_video_from_photo_album = 0x7f1106bd;

  public static final int ysf_picture_label = 0x7f1106be;

  public static final int ysf_picture_save_fail = 0x7f1106bf;

  public static final int ysf_picture_save_to = 0x7f1106c0;

  public static final int ysf_platform_to_corp = 0x7f1106c1;

  public static final int ysf_platform_to_corp_expired = 0x7f1106c2;

  public static final int ysf_please_choose_str = 0x7f1106c3;

  public static final int ysf_please_clink_btn_input_info = 0x7f1106c4;

  public static final int ysf_please_input_str = 0x7f1106c5;

  public static final int ysf_please_tell_us_reason = 0x7f1106c6;

  public static final int ysf_product_id = 0x7f1106c7;

  /**
   * The eleven ysf_ptr_ entries run 0x7f1106c8 through 0x7f1106d2, which is 200 to 210 in the low
   * half, so each number in that range has one entry.
   */
  public static final int ysf_ptr_load_completed = 0x7f1106c8;

  public static final int ysf_ptr_load_failed = 0x7f1106c9;

  public static final int ysf_ptr_load_succeed = 0x7f1106ca;

  public static final int ysf_ptr_loading = 0x7f1106cb;

  public static final int ysf_ptr_pull_to_load = 0x7f1106cc;

  public static final int ysf_ptr_pull_to_refresh = 0x7f1106cd;

  public static final int ysf_ptr_refresh_failed = 0x7f1106ce;

  public static final int ysf_ptr_refresh_succeed = 0x7f1106cf;

  public static final int ysf_ptr_refreshing = 0x7f1106d0;

  public static final int ysf_ptr_release_to_load = 0x7f1106d1;

  public static final int ysf_ptr_release_to_refresh = 0x7f1106d2;

  public static final int ysf_query_product = 0x7f1106d3;

  public static final int ysf_queue_ing_and_end_again_request = 0x7f1106d4;

  public static final int ysf_re_download_message = 0x7f1106d5;

  public static final int ysf_re_send_has_blank = 0x7f1106d6;

  public static final int ysf_re_send_message = 0x7f1106d7;

  public static final int ysf_refresh_str = 0x7f1106d8;

  public static final int ysf_reload_data = 0x7f1106d9;

  public static final int ysf_remind_fail = 0x7f1106da;

  public static final int ysf_remind_success = 0x7f1106db;

  public static final int ysf_reminders_ing_str = 0x7f1106dc;

  public static final int ysf_request_fail_str = 0x7f1106dd;

  public static final int ysf_requesting_staff = 0x7f1106de;

  public static final int ysf_require_field = 0x7f1106df;

  public static final int ysf_retry_connect = 0x7f1106e0;

  public static final int ysf_robot_answer_useful = 0x7f1106e1;

  public static final int ysf_robot_answer_useless = 0x7f1106e2;

  public static final int ysf_robot_cannot_submit_form = 0x7f1106e3;

  public static final int ysf_robot_evaluate_disable = 0x7f1106e4;

  public static final int ysf_robot_message_str = 0x7f1106e5;

  public static final int ysf_robot_msg_invalid = 0x7f1106e6;

  public static final int ysf_robot_recent_content = 0x7f1106e7;

  public static final int ysf_robot_reply = 0x7f1106e8;

  public static final int ysf_saturday_str = 0x7f1106e9;

  public static final int ysf_save_str = 0x7f1106ea;

  public static final int ysf_save_to_device = 0x7f1106eb;

  public static final int ysf_see_complete_info = 0x7f1106ec;

  public static final int ysf_see_more = 0x7f1106ed;

  public static final int ysf_select_again_timeout = 0x7f1106ee;

  public static final int ysf_select_date = 0x7f1106ef;

  public static final int ysf_select_date_time = 0x7f1106f0;

  public static final int ysf_select_file_str = 0x7f1106f1;

  public static final int ysf_select_question_is_resolve = 0x7f1106f2;

  public static final int ysf_selected_preview_activity_label = 0x7f1106f3;

  public static final int ysf_send = 0x7f1106f4;

  public static final int ysf_send_card_error = 0x7f1106f5;

  public static final int ysf_send_card_robot = 0x7f1106f6;

  public static final int ysf_send_fail_str = 0x7f1106f7;

  public static final int ysf_send_link = 0x7f1106f8;

  public static final int ysf_send_message_disallow_as_requesting = 0x7f1106f9;

  public static final int ysf_send_string = 0x7f1106fa;

  public static final int ysf_send_video_info = 0x7f1106fb;

  public static final int ysf_service_in_queue = 0x7f1106fc;

  public static final int ysf_service_in_queue_hide_length = 0x7f1106fd;

  public static final int ysf_service_product_invalid = 0x7f1106fe;

  public static final int ysf_service_quit_queue = 0x7f1106ff;

  /**
   * Loading this class runs no computation. Constant fields take their values from the class file
   * itself, so the class has no static initializer code to execute.
   */
  public static final int ysf_service_source_title_notification = 0x7f110700;

  public static final int ysf_service_title_default = 0x7f110701;

  public static final int ysf_session_already_end = 0x7f110702;

  public static final int ysf_session_already_quit = 0x7f110703;

  public static final int ysf_session_close_cannot_evaluation = 0x7f110704;

  public static final int ysf_session_ing_and_end_again_request = 0x7f110705;

  public static final int ysf_some_error_happened = 0x7f110706;

  public static final int ysf_some_error_kickout = 0x7f110707;

  public static final int ysf_staff_assigned = 0x7f110708;

  public static final int ysf_staff_assigned_with_group = 0x7f110709;

  public static final int ysf_staff_name_group = 0x7f11070a;

  public static final int ysf_staff_withdrawal_str = 0x7f11070b;

  public static final int ysf_start_camera_to_record_failed = 0x7f11070c;

  public static final int ysf_start_file_select_fail = 0x7f11070d;

  public static final int ysf_state_cannot_evaluation = 0x7f11070e;

  public static final int ysf_stop_fail_maybe_stopped = 0x7f11070f;

  public static final int ysf_submit_ing_str = 0x7f110710;

  public static final int ysf_sunday_str = 0x7f110711;

  public static final int ysf_system_message_name = 0x7f110712;

  public static final int ysf_thanks_feedback = 0x7f110713;

  public static final int ysf_thursday_str = 0x7f110714;

  public static final int ysf_today_str = 0x7f110715;

  public static final int ysf_transfer_staff_error = 0x7f110716;

  public static final int ysf_tuesday_str = 0x7f110717;

  public static final int ysf_unknown_desc = 0x7f110718;

  public static final int ysf_unknown_title = 0x7f110719;

  public static final int ysf_unselect_str = 0x7f11071a;

  public static final int ysf_update_time = 0x7f11071b;

  public static final int ysf_user_work_sheet_activity_label = 0x7f11071c;

  public static final int ysf_video_exception = 0x7f11071d;

  public static final int ysf_video_play = 0x7f11071e;

  public static final int ysf_video_record = 0x7f11071f;

  public static final int ysf_video_record_begin = 0x7f110720;

  public static final int ysf_video_record_short = 0x7f110721;

  public static final int ysf_video_record_symbol = 0x7f110722;

  public static final int ysf_video_save_fail = 0x7f110723;

  public static final int ysf_video_save_success = 0x7f110724;

  public static final int ysf_video_save_to = 0x7f110725;

  public static final int ysf_video_save_to_local = 0x7f110726;

  public static final int ysf_video_send_by = 0x7f110727;

  public static final int ysf_video_size_str = 0x7f110728;

  public static final int ysf_watch_picture_activity_label = 0x7f110729;

  public static final int ysf_wednesday_str = 0x7f11072a;

  public static final int ysf_work_sheet_attach_list_title = 0x7f11072b;

  public static final int ysf_work_sheet_auth = 0x7f11072c;

  public static final int ysf_work_sheet_detail_activity_label = 0x7f11072d;

  public static final int ysf_work_sheet_info_str = 0x7f11072e;

  public static final int ysf_work_sheet_input_type = 0x7f11072f;

  public static final int ysf_work_sheet_label = 0x7f110730;

  public static final int ysf_work_sheet_list_count = 0x7f110731;

  public static final int ysf_work_sheet_record = 0x7f110732;

  public static final int ysf_work_sheet_reminders_str = 0x7f110733;

  public static final int ysf_work_sheet_session_change = 0x7f110734;

  public static final int ysf_work_sheet_status = 0x7f110735;

  public static final int ysf_work_sheet_status_done = 0x7f110736;

  public static final int ysf_work_sheet_status_ing = 0x7f110737;

  public static final int ysf_work_sheet_status_turn_down = 0x7f110738;

  public static final int ysf_work_sheet_status_un_process = 0x7f110739;

  public static final int ysf_work_sheet_tmp_id_empty = 0x7f11073a;

  public static final int ysf_work_sheet_type_str = 0x7f11073b;

  public static final int ysf_work_sheet_view_all_attachments = 0x7f11073c;

  public static final int ysf_yes = 0x7f11073d;

  /**
   * This is the highest value in the table. 0x73e is 1854, so in decimal it is 2131820544 plus
   * 1854, giving 2131822398. From 0x7f110001 up to here there are 1854 numbers but only 945
   * declared fields, so 909 numbers in that span have no name in this class.
   */
  public static final int ysf_yesterday_str = 0x7f11073e;

  /**
   * The constructor is private and empty, so no code outside the class can create an instance, and
   * nothing here needs one because every member is static.
   */
  private R$string() {
  }
}
