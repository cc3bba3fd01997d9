/*
 * Maps string-resource names to fixed int identifiers, one public static final int per name, with
 * no methods and no shared state beyond these constants. Each value is a literal, so Java treats
 * every field as a constant variable: a class that reads one takes its number when that class is
 * compiled and keeps that number even if this file later changes. The fields are listed in name
 * order and their values rise strictly from first to last, so no two names share a number. No
 * field holds any text; each is only a number that stands for a name.
 */
package com.drarirel.veltania.appbase;

/**
 * Being final with only a private constructor, the type can neither be subclassed nor instantiated
 * from outside, so it works purely as a namespace read as R$string.name. Java allows the dollar
 * sign in identifiers, but a nested type named string inside a class R would have the same binary
 * name, so the two cannot both exist in this package. Callers must write R$string here, not the
 * dotted form.
 */
public final class R$string {
  /**
   * Lowest value in the type, 2131820545; the next field is 2131820546, one higher. Every later
   * field is larger than the one above it, which is what keeps each number unique. That also lets
   * any mix of these fields serve as case labels in one switch, where a repeated value would be a
   * compile error.
   */
  public static final int abc_action_bar_home_description = 2131820545;
  
  /**
   * Through this first block each value is one more than the one before, but the spacing comes
   * from the listing, not from any rule callers may rely on. Code must name the field it wants
   * rather than add an offset to a neighbour, because further down the step between neighbours is
   * sometimes 2, 3, 24 or 64.
   */
  public static final int abc_action_bar_up_description = 2131820546;
  
  public static final int abc_action_menu_overflow_description = 2131820547;
  
  public static final int abc_action_mode_done = 2131820548;
  
  public static final int abc_activity_chooser_view_see_all = 2131820549;
  
  public static final int abc_activitychooserview_choose_application = 2131820550;
  
  public static final int abc_capital_off = 2131820551;
  
  /**
   * abc_capital_off (2131820551) comes just before abc_capital_on (2131820552) because "off" sorts
   * before "on" by character codes, not because the two are paired by meaning. That "on" equals
   * "off" plus one holds here only because of the spelling, so it must not be used to switch
   * between the two.
   */
  public static final int abc_capital_on = 2131820552;
  
  public static final int abc_menu_alt_shortcut_label = 2131820553;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131820554;
  
  public static final int abc_menu_delete_shortcut_label = 2131820555;
  
  public static final int abc_menu_enter_shortcut_label = 2131820556;
  
  public static final int abc_menu_function_shortcut_label = 2131820557;
  
  public static final int abc_menu_meta_shortcut_label = 2131820558;
  
  public static final int abc_menu_shift_shortcut_label = 2131820559;
  
  public static final int abc_menu_space_shortcut_label = 2131820560;
  
  public static final int abc_menu_sym_shortcut_label = 2131820561;
  
  /**
   * abc_prepend_shortcut_label (2131820562) follows abc_menu_sym_shortcut_label (2131820561) only
   * because "menu" sorts before "prepend". The shortcut-label fields are therefore not in one
   * unbroken run by meaning, and a loop over them needs its own list of the exact fields.
   */
  public static final int abc_prepend_shortcut_label = 2131820562;
  
  public static final int abc_search_hint = 2131820563;
  
  public static final int abc_searchview_description_clear = 2131820564;
  
  public static final int abc_searchview_description_query = 2131820565;
  
  public static final int abc_searchview_description_search = 2131820566;
  
  public static final int abc_searchview_description_submit = 2131820567;
  
  public static final int abc_searchview_description_voice = 2131820568;
  
  public static final int abc_shareactionprovider_share_with = 2131820569;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820570;
  
  public static final int abc_toolbar_collapse_description = 2131820571;
  
  /**
   * The value jumps from 2131820571 on the line above to 2131820635 here, a step of 64. This is
   * the clearest case in the type where neighbouring names are not neighbouring numbers, so no
   * code may derive one field's value from another by arithmetic.
   */
  public static final int agreement_and_privacy_uncheck_tips = 2131820635;
  
  public static final int app_age_format = 2131820636;
  
  public static final int app_balance_format = 2131820637;
  
  public static final int app_balance_no_enogh_tips = 2131820638;
  
  public static final int app_copy_success_tips = 2131820639;
  
  public static final int app_default_greeting_txt = 2131820640;
  
  public static final int app_greet_balance_failed = 2131820641;
  
  public static final int app_greet_common_failed = 2131820642;
  
  public static final int app_greet_limit_failed = 2131820643;
  
  /**
   * app_name (2131820644) comes just before app_name_placeholder (2131820645): a name that is a
   * full prefix of another sorts first. The same holds for follow and follow_success_tips,
   * intimacy and intimacy_symbol_format, and wx_app_id and its suffixed forms further down.
   */
  public static final int app_name = 2131820644;
  
  public static final int app_name_placeholder = 2131820645;
  
  public static final int app_request_failed_and_retry = 2131820646;
  
  public static final int app_status_empty_tips = 2131820647;
  
  public static final int app_status_error_tips = 2131820648;
  
  public static final int app_status_retry_tips = 2131820649;
  
  /**
   * appbar_scrolling_view_behavior (2131820650) comes after every app_ field, ending with
   * app_status_retry_tips at 2131820649. The underscore has character code 95 and the letter b has
   * 98, so "app_" sorts before "appb". A new name added near here keeps the order only if it is
   * placed by these codes, not by how the words read.
   */
  public static final int appbar_scrolling_view_behavior = 2131820650;
  
  public static final int audio_call_permission_miss_tips = 2131820651;
  
  public static final int audio_press_to_record = 2131820652;
  
  /**
   * The step here is 3: audio_press_to_record is 2131820652 and this field is 2131820655. Code
   * that counts through the audio_ fields by adding one would land on values that no field in this
   * type holds.
   */
  public static final int audio_record_duration_invalid_warn_format = 2131820655;
  
  public static final int audio_record_play = 2131820656;
  
  public static final int audio_record_retry = 2131820657;
  
  public static final int audio_release_to_end = 2131820659;
  
  /**
   * The three auth_dialog_title fields run 2131820661 to 2131820663 in the order avatar, id,
   * phone, which is plain alphabetical order. Code choosing a title by kind of check has to map
   * each kind to its field explicitly, not by position.
   */
  public static final int auth_dialog_title_avatar_auth = 2131820661;
  
  public static final int auth_dialog_title_id_auth = 2131820662;
  
  public static final int auth_dialog_title_phone_auth = 2131820663;
  
  /**
   * After auth_dialog_title_phone_auth at 2131820663 this field is 2131820687, a step of 24. The
   * four avatar_ fields that follow then run one apart up to avatar_upload_failed at 2131820690.
   */
  public static final int avatar_un_auth_dialog_message = 2131820687;
  
  public static final int avatar_un_auth_dialog_positive_btn = 2131820688;
  
  public static final int avatar_un_auth_dialog_title = 2131820689;
  
  public static final int avatar_upload_failed = 2131820690;
  
  public static final int beauty_guide_dialog_message = 2131820719;
  
  public static final int beauty_guide_dialog_negative_btn = 2131820720;
  
  public static final int beauty_guide_dialog_positive_btn = 2131820721;
  
  public static final int beauty_guide_dialog_title = 2131820722;
  
  /**
   * The five black_black fields run 2131820741 to 2131820745. After them
   * black_cancel_black_dialog_confirm_btn is 2131820747, a step of 2, so the two groups are not
   * one continuous range. Each cancel field matches a black_black field by name, not by a fixed
   * numeric offset.
   */
  public static final int black_black_dialog_confirm_btn = 2131820741;
  
  public static final int black_black_dialog_message = 2131820742;
  
  public static final int black_black_dialog_title = 2131820743;
  
  public static final int black_black_user = 2131820744;
  
  public static final int black_black_user_success_tips = 2131820745;
  
  public static final int black_cancel_black_dialog_confirm_btn = 2131820747;
  
  public static final int black_cancel_black_dialog_message = 2131820748;
  
  public static final int black_cancel_black_dialog_title = 2131820749;
  
  public static final int black_cancel_black_user = 2131820750;
  
  public static final int black_cancel_black_user_success_tips = 2131820751;
  
  /**
   * bottom_sheet_behavior (2131820753) comes before bottomsheet_action_expand_halfway (2131820754)
   * because the underscore (code 95) sorts before the letter s (code 115). The two names differ by
   * one character, so the wrong one can easily be picked when reading autocompletion.
   */
  public static final int bottom_sheet_behavior = 2131820753;
  
  public static final int bottomsheet_action_expand_halfway = 2131820754;
  
  public static final int brvah_app_name = 2131820755;
  
  /**
   * Within this group brvah_load_end (2131820756) and brvah_load_failed (2131820757) come before
   * brvah_loading (2131820758). "load_" sorts ahead of "loadi" since the underscore's code, 95, is
   * lower than the letter i's code, 105.
   */
  public static final int brvah_load_end = 2131820756;
  
  public static final int brvah_load_failed = 2131820757;
  
  public static final int brvah_loading = 2131820758;
  
  public static final int call_backstage_permission_dialog = 2131820761;
  
  public static final int call_backstage_permission_dialog_content = 2131820762;
  
  public static final int call_camera_error_tips = 2131820763;
  
  public static final int call_float_window_permission_dialog = 2131820770;
  
  public static final int call_float_window_permission_dialog_close = 2131820771;
  
  public static final int call_float_window_permission_dialog_confirm = 2131820772;
  
  public static final int call_float_window_permission_dialog_content = 2131820773;
  
  /**
   * The seven call_notification fields take consecutive values from 2131820782 to 2131820788.
   * Their order is alphabetical (answer, answer_video, decline, hang_up, incoming, ongoing,
   * screening), not the order events happen in a call.
   */
  public static final int call_notification_answer_action = 2131820782;
  
  public static final int call_notification_answer_video_action = 2131820783;
  
  public static final int call_notification_decline_action = 2131820784;
  
  public static final int call_notification_hang_up_action = 2131820785;
  
  public static final int call_notification_incoming_text = 2131820786;
  
  public static final int call_notification_ongoing_text = 2131820787;
  
  public static final int call_notification_screening_text = 2131820788;
  
  /**
   * The three character_counter fields run 2131820809 to 2131820811. The plain description comes
   * before the overflowed one only because "content" sorts ahead of "overflowed".
   */
  public static final int character_counter_content_description = 2131820809;
  
  public static final int character_counter_overflowed_content_description = 2131820810;
  
  public static final int character_counter_pattern = 2131820811;
  
  public static final int chat_file_format_not_support_tips = 2131820816;
  
  public static final int chat_gift_send_failed_tips = 2131820817;
  
  /**
   * chat_message_send is 2131820862, 45 above chat_gift_send_failed_tips at 2131820817 on the line
   * before. The chat_ fields are not one dense block.
   */
  public static final int chat_message_send = 2131820862;
  
  public static final int chip_text = 2131820920;
  
  public static final int clear_text_end_icon_content_description = 2131820921;
  
  /**
   * From common_back at 2131820922 to common_yes at 2131820949, each common_ field is exactly one
   * above the previous, giving 28 consecutive values. Even so, common_no (2131820938) and
   * common_yes are far apart because they are sorted by name, so yes and no cannot be derived from
   * each other.
   */
  public static final int common_back = 2131820922;
  
  public static final int common_cancel = 2131820923;
  
  public static final int common_check_your_network = 2131820924;
  
  public static final int common_close = 2131820925;
  
  public static final int common_confirm = 2131820926;
  
  public static final int common_delete = 2131820927;
  
  public static final int common_failed_to_load_data = 2131820928;
  
  public static final int common_feedback = 2131820929;
  
  public static final int common_get_it = 2131820930;
  
  public static final int common_get_premium = 2131820931;
  
  public static final int common_had_copy = 2131820932;
  
  public static final int common_ignore = 2131820933;
  
  public static final int common_kind_tips = 2131820934;
  
  public static final int common_later = 2131820935;
  
  public static final int common_login_failed = 2131820936;
  
  public static final int common_network_error = 2131820937;
  
  public static final int common_no = 2131820938;
  
  public static final int common_not_support = 2131820939;
  
  public static final int common_online = 2131820940;
  
  public static final int common_param_error = 2131820941;
  
  public static final int common_retry = 2131820942;
  
  public static final int common_save = 2131820943;
  
  public static final int common_setting = 2131820944;
  
  public static final int common_sing_in = 2131820945;
  
  public static final int common_sure = 2131820946;
  
  public static final int common_user_auth_error_tips = 2131820947;
  
  public static final int common_wheel_picker_btn_ok = 2131820948;
  
  public static final int common_yes = 2131820949;
  
  public static final int contact_customer_service = 2131820951;
  
  public static final int content_file_not_exist = 2131820952;
  
  public static final int content_parameter_error = 2131820953;
  
  public static final int content_up_file_fail = 2131820954;
  
  /**
   * copy is a single short name at 2131820955, and ysf_copy_phone_str and similar fields are
   * separate constants with their own values. A search for copy text has to check every name that
   * contains the word.
   */
  public static final int copy = 2131820955;
  
  public static final int customer_service_title = 2131820957;
  
  /**
   * The db_ group starts here at 2131820958 and ends with db_visit_me_unread_num at 2131821037.
   * Inside it the steps vary (this field to db_bugly_advance_enable is 5, then 2 to
   * db_check_update_latest_version_code), so the group is a set of separate constants, not an
   * indexable range.
   */
  public static final int db_app_config_call_ring_status = 2131820958;
  
  public static final int db_app_config_message_sound_status = 2131820959;
  
  public static final int db_app_config_vibrate_status = 2131820960;
  
  public static final int db_bugly_advance_enable = 2131820963;
  
  public static final int db_check_update_latest_version_code = 2131820965;
  
  public static final int db_crash_last_launch = 2131820968;
  
  public static final int db_dev_ad_disable = 2131820969;
  
  public static final int db_dev_country = 2131820970;
  
  public static final int db_dev_custom_domain = 2131820971;
  
  public static final int db_dev_domain_type = 2131820972;
  
  public static final int db_device_id = 2131820973;
  
  public static final int db_diamond_reward = 2131820974;
  
  public static final int db_first_launch_time = 2131820976;
  
  public static final int db_fm_account = 2131820977;
  
  public static final int db_gift_last_select_id = 2131820978;
  
  public static final int db_had_activation_app = 2131820979;
  
  public static final int db_had_agree_privacy_dialog = 2131820981;
  
  public static final int db_hide_busy_call_status = 2131820985;
  
  public static final int db_home_check_in_dialog_info = 2131820986;
  
  public static final int db_im_login_info = 2131820987;
  
  public static final int db_imei_id = 2131820988;
  
  public static final int db_key_is_test_address = 2131820990;
  
  public static final int db_last_crash_info = 2131820995;
  
  public static final int db_last_get_ip_info_time = 2131820996;
  
  public static final int db_last_moment_page_open_time = 2131820997;
  
  public static final int db_last_recommend_page_open_time = 2131820999;
  
  public static final int db_last_show_reply_to_make_money_dialog_time = 2131821003;
  
  public static final int db_last_visit_me_suer = 2131821004;
  
  /**
   * db_launch_count is 2131821005, directly after db_last_visit_me_suer at 2131821004. All the
   * db_last_ names sort ahead of db_launch because "las" is lower than "lau".
   */
  public static final int db_launch_count = 2131821005;
  
  public static final int db_memory_info = 2131821008;
  
  public static final int db_message_home_tab_info = 2131821009;
  
  public static final int db_moment_page_location_dialog_show_num = 2131821011;
  
  public static final int db_need_network_stat = 2131821012;
  
  public static final int db_need_show_beauty_guide = 2131821014;
  
  public static final int db_need_show_reply_to_make_money_dialog = 2131821015;
  
  public static final int db_oaid_id = 2131821019;
  
  public static final int db_random_guest_uid = 2131821020;
  
  public static final int db_recommend_page_location_dialog_show_num = 2131821021;
  
  public static final int db_recommend_personalized_status = 2131821022;
  
  public static final int db_str_msg_switch_off_last_warn_time = 2131821027;
  
  public static final int db_support_http_proxy = 2131821028;
  
  public static final int db_teen_mode_pwd = 2131821029;
  
  public static final int db_upgrade_last_show_info = 2131821031;
  
  public static final int db_url_dev_domain = 2131821032;
  
  public static final int db_user_account_cache = 2131821033;
  
  public static final int db_user_sincere_cache_duration = 2131821035;
  
  public static final int db_user_sincere_cache_path = 2131821036;
  
  /**
   * After this field, download_fail is 2131821040, a step of 3. Since every field is an int
   * constant, nothing in the type marks where a group of names ends; group boundaries exist only
   * in the spelling of the names.
   */
  public static final int db_visit_me_unread_num = 2131821037;
  
  public static final int download_fail = 2131821040;
  
  public static final int error_icon_content_description = 2131821041;
  
  public static final int exposed_dropdown_menu_content_description = 2131821045;
  
  public static final int fab_transformation_scrim_behavior = 2131821046;
  
  public static final int fab_transformation_sheet_behavior = 2131821047;
  
  /**
   * The fast_call_pair_cancel fields go 2131821048, 2131821049, 2131821051, 2131821053, so the
   * steps are 1, 2 and 2. The two dialog titles are not adjacent to the buttons they would be
   * shown with.
   */
  public static final int fast_call_pair_cancel_dialog_neg = 2131821048;
  
  public static final int fast_call_pair_cancel_dialog_pos = 2131821049;
  
  public static final int fast_call_pair_cancel_pairing_dialog_title = 2131821051;
  
  public static final int fast_call_pair_cancel_waiting_dialog_title = 2131821053;
  
  /**
   * follow is 2131821086 and follow_success_tips is 2131821087. The related unfollow,
   * unfollow_success_tips, relationship_ and user_follow fields sit far away (for example unfollow
   * at 2131821838), so follow-related text is spread over the whole type.
   */
  public static final int follow = 2131821086;
  
  public static final int follow_success_tips = 2131821087;
  
  public static final int get_greet_content_failed_tips = 2131821089;
  
  public static final int gift_offline_tips = 2131821096;
  
  public static final int go_and_enable_permission = 2131821098;
  
  public static final int go_and_purchase = 2131821099;
  
  public static final int goto_auth = 2131821101;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131821141;
  
  public static final int icon_content_description = 2131821154;
  
  public static final int in_call_tips = 2131821161;
  
  public static final int in_review = 2131821162;
  
  /**
   * intimacy is 2131821164 and intimacy_symbol_format is 2131821167, three apart. A short name
   * followed by its longer form does not promise a step of one.
   */
  public static final int intimacy = 2131821164;
  
  public static final int intimacy_symbol_format = 2131821167;
  
  public static final int invalid_phone_number_input_tips = 2131821169;
  
  public static final int invite_share_dialog_default_title = 2131821198;
  
  public static final int item_view_role_description = 2131821209;
  
  public static final int login_privacy_policy = 2131821223;
  
  public static final int login_user_agreement = 2131821226;
  
  /**
   * The five main_tab fields run 2131821232 to 2131821236 in the order date, me, message, moment,
   * recommend, which is alphabetical. Any order of tabs on screen must come from the code that
   * uses them, not from these values.
   */
  public static final int main_tab_date = 2131821232;
  
  public static final int main_tab_me = 2131821233;
  
  public static final int main_tab_message = 2131821234;
  
  public static final int main_tab_moment = 2131821235;
  
  public static final int main_tab_recommend = 2131821236;
  
  /**
   * The material_ fields from 2131821241 to 2131821260 are consecutive. The five
   * material_motion_easing fields (2131821247 to 2131821251) are in alphabetical order, not
   * ordered by any property of the easing.
   */
  public static final int material_clock_display_divider = 2131821241;
  
  public static final int material_clock_toggle_content_description = 2131821242;
  
  public static final int material_hour_selection = 2131821243;
  
  public static final int material_hour_suffix = 2131821244;
  
  public static final int material_minute_selection = 2131821245;
  
  public static final int material_minute_suffix = 2131821246;
  
  public static final int material_motion_easing_accelerated = 2131821247;
  
  public static final int material_motion_easing_decelerated = 2131821248;
  
  public static final int material_motion_easing_emphasized = 2131821249;
  
  public static final int material_motion_easing_linear = 2131821250;
  
  public static final int material_motion_easing_standard = 2131821251;
  
  public static final int material_slider_range_end = 2131821252;
  
  public static final int material_slider_range_start = 2131821253;
  
  public static final int material_timepicker_am = 2131821254;
  
  public static final int material_timepicker_clock_mode_description = 2131821255;
  
  public static final int material_timepicker_hour = 2131821256;
  
  public static final int material_timepicker_minute = 2131821257;
  
  public static final int material_timepicker_pm = 2131821258;
  
  public static final int material_timepicker_select_time = 2131821259;
  
  public static final int material_timepicker_text_input_mode_description = 2131821260;
  
  public static final int media_permission_tips = 2131821306;
  
  public static final int message_call_connect_failed = 2131821307;
  
  /**
   * The message_call fields run 2131821307 to 2131821315 without a gap. Each remote_ field is
   * exactly 3 below the self_ field with the same ending (busy 2131821310 and 2131821313, cancel
   * 2131821311 and 2131821314, reject 2131821312 and 2131821315), but only because three names
   * sort in each group; it is not a rule to compute with.
   */
  public static final int message_call_duration_format = 2131821308;
  
  public static final int message_call_invite_timeout = 2131821309;
  
  public static final int message_call_remote_busy = 2131821310;
  
  public static final int message_call_remote_cancel = 2131821311;
  
  public static final int message_call_remote_reject = 2131821312;
  
  public static final int message_call_self_busy = 2131821313;
  
  public static final int message_call_self_cancel = 2131821314;
  
  public static final int message_call_self_reject = 2131821315;
  
  public static final int message_chat_other_pay = 2131821318;
  
  public static final int message_content_audio = 2131821324;
  
  public static final int message_content_gift = 2131821325;
  
  public static final int message_content_tips = 2131821326;
  
  public static final int message_content_video = 2131821327;
  
  public static final int message_others_revoke_system_tips = 2131821350;
  
  public static final int message_self_revoke_system_tips = 2131821353;
  
  /**
   * message_time_format (2131821364) comes before its suffixed forms _h_m, _m_d, _m_d_h_m and
   * _y_m_d (2131821365 to 2131821368). Note that _m_d (2131821366) sorts ahead of _m_d_h_m
   * (2131821367) because it is a prefix of it.
   */
  public static final int message_time_format = 2131821364;
  
  public static final int message_time_format_h_m = 2131821365;
  
  public static final int message_time_format_m_d = 2131821366;
  
  public static final int message_time_format_m_d_h_m = 2131821367;
  
  public static final int message_time_format_y_m_d = 2131821368;
  
  public static final int message_visit_me_entrance_format = 2131821369;
  
  public static final int msg_voice_play_close = 2131821408;
  
  public static final int msg_voice_play_open = 2131821409;
  
  /**
   * The mtrl_ fields run from 2131821410 to 2131821444 with each one higher than the last, 35
   * values in all. The mtrl_picker_ names among them follow strict alphabetical order, so fields
   * that share a screen, such as cancel and confirm, are adjacent only when their names happen to
   * be.
   */
  public static final int mtrl_badge_numberless_content_description = 2131821410;
  
  public static final int mtrl_chip_close_icon_content_description = 2131821411;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131821412;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131821413;
  
  public static final int mtrl_picker_a11y_next_month = 2131821414;
  
  public static final int mtrl_picker_a11y_prev_month = 2131821415;
  
  public static final int mtrl_picker_announce_current_selection = 2131821416;
  
  public static final int mtrl_picker_cancel = 2131821417;
  
  public static final int mtrl_picker_confirm = 2131821418;
  
  public static final int mtrl_picker_date_header_selected = 2131821419;
  
  public static final int mtrl_picker_date_header_title = 2131821420;
  
  public static final int mtrl_picker_date_header_unselected = 2131821421;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131821422;
  
  public static final int mtrl_picker_invalid_format = 2131821423;
  
  public static final int mtrl_picker_invalid_format_example = 2131821424;
  
  public static final int mtrl_picker_invalid_format_use = 2131821425;
  
  public static final int mtrl_picker_invalid_range = 2131821426;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131821427;
  
  public static final int mtrl_picker_out_of_range = 2131821428;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131821429;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131821430;
  
  public static final int mtrl_picker_range_header_selected = 2131821431;
  
  public static final int mtrl_picker_range_header_title = 2131821432;
  
  public static final int mtrl_picker_range_header_unselected = 2131821433;
  
  public static final int mtrl_picker_save = 2131821434;
  
  public static final int mtrl_picker_text_input_date_hint = 2131821435;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821436;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821437;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131821438;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131821439;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131821440;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821441;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131821442;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821443;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131821444;
  
  public static final int not_suppoert_while_calling = 2131821453;
  
  public static final int online = 2131821455;
  
  public static final int operate_failed_tips = 2131821456;
  
  public static final int password_toggle_content_description = 2131821458;
  
  public static final int path_password_eye = 2131821459;
  
  public static final int path_password_eye_mask_strike_through = 2131821460;
  
  public static final int path_password_eye_mask_visible = 2131821461;
  
  public static final int path_password_strike_through = 2131821462;
  
  /**
   * The permission_ fields are consecutive from 2131821518 up to
   * permission_enable_notification_title at 2131821533. Then permission_read_phone_state_tips
   * jumps to 2131821557, a step of 24, before the video_call fields continue to 2131821560.
   */
  public static final int permission_audio_call_dialog_message = 2131821518;
  
  public static final int permission_audio_call_dialog_title = 2131821519;
  
  public static final int permission_audio_call_tips = 2131821520;
  
  public static final int permission_audio_record_dialog_message = 2131821521;
  
  public static final int permission_audio_record_dialog_title = 2131821522;
  
  public static final int permission_audio_record_tips = 2131821523;
  
  public static final int permission_beauty_setting_tips = 2131821524;
  
  public static final int permission_bluetooth_headset_dialog_message = 2131821525;
  
  public static final int permission_bluetooth_headset_dialog_title = 2131821526;
  
  public static final int permission_common_tips = 2131821527;
  
  public static final int permission_default_dialog_message = 2131821528;
  
  public static final int permission_default_dialog_title = 2131821529;
  
  public static final int permission_enable_floatwindow_message = 2131821530;
  
  public static final int permission_enable_floatwindow_title = 2131821531;
  
  public static final int permission_enable_notification_message = 2131821532;
  
  public static final int permission_enable_notification_title = 2131821533;
  
  public static final int permission_read_phone_state_tips = 2131821557;
  
  public static final int permission_video_call_dialog_message = 2131821558;
  
  public static final int permission_video_call_dialog_title = 2131821559;
  
  public static final int permission_video_call_tips = 2131821560;
  
  public static final int photo_permission_rationale = 2131821581;
  
  /**
   * The pickerview fields run 2131821582 to 2131821589 in the order cancel, day, hours, minutes,
   * month, seconds, submit, year. That is not the order of time units, so code that walks from
   * year down to seconds has to list each field itself.
   */
  public static final int pickerview_cancel = 2131821582;
  
  public static final int pickerview_day = 2131821583;
  
  public static final int pickerview_hours = 2131821584;
  
  public static final int pickerview_minutes = 2131821585;
  
  public static final int pickerview_month = 2131821586;
  
  public static final int pickerview_seconds = 2131821587;
  
  public static final int pickerview_submit = 2131821588;
  
  public static final int pickerview_year = 2131821589;
  
  /**
   * The six picture_ fields are consecutive from 2131821590 to 2131821595. The recording and
   * select entries are mixed with the photo entries by spelling, so their order reflects only the
   * names.
   */
  public static final int picture_photo_camera = 2131821590;
  
  public static final int picture_photo_pictures = 2131821591;
  
  public static final int picture_photo_recording = 2131821592;
  
  public static final int picture_recording_time_is_short = 2131821593;
  
  public static final int picture_select_from_gallery = 2131821594;
  
  public static final int picture_select_take_photo = 2131821595;
  
  /**
   * The seven privacy_dialog fields run 2131821603 to 2131821609. button_disagree (2131821604)
   * comes just before button_disagree_and_exit (2131821605), the shorter name first, with the
   * message, policy, title and agreement entries after.
   */
  public static final int privacy_dialog_button_agree = 2131821603;
  
  public static final int privacy_dialog_button_disagree = 2131821604;
  
  public static final int privacy_dialog_button_disagree_and_exit = 2131821605;
  
  public static final int privacy_dialog_message = 2131821606;
  
  public static final int privacy_dialog_privacy_policy = 2131821607;
  
  public static final int privacy_dialog_title = 2131821608;
  
  public static final int privacy_dialog_user_agreement = 2131821609;
  
  /**
   * From ps_all_audio at 2131821610 to ps_webp_tag at 2131821685 every ps_ field is exactly one
   * above the one before, 76 consecutive values. This is a long unbroken run, but its order is
   * still alphabetical, so a value's position says nothing about how the text is used.
   */
  public static final int ps_all_audio = 2131821610;
  
  public static final int ps_audio = 2131821611;
  
  public static final int ps_audio_empty = 2131821612;
  
  public static final int ps_audio_error = 2131821613;
  
  public static final int ps_camera = 2131821614;
  
  public static final int ps_camera_roll = 2131821615;
  
  public static final int ps_camera_roll_num = 2131821616;
  
  public static final int ps_cancel = 2131821617;
  
  public static final int ps_choose_limit_seconds = 2131821618;
  
  public static final int ps_choose_max_seconds = 2131821619;
  
  public static final int ps_choose_min_seconds = 2131821620;
  
  public static final int ps_completed = 2131821621;
  
  public static final int ps_confirm = 2131821622;
  
  public static final int ps_current_month = 2131821623;
  
  public static final int ps_current_week = 2131821624;
  
  public static final int ps_data_exception = 2131821625;
  
  public static final int ps_data_null = 2131821626;
  
  public static final int ps_default_original_image = 2131821627;
  
  public static final int ps_done = 2131821628;
  
  public static final int ps_done_front_num = 2131821629;
  
  public static final int ps_editor = 2131821630;
  
  public static final int ps_empty = 2131821631;
  
  public static final int ps_empty_audio_title = 2131821632;
  
  public static final int ps_empty_title = 2131821633;
  
  public static final int ps_error = 2131821634;
  
  public static final int ps_gif_tag = 2131821635;
  
  public static final int ps_go_setting = 2131821636;
  
  public static final int ps_jurisdiction = 2131821637;
  
  public static final int ps_know = 2131821638;
  
  public static final int ps_long_chart = 2131821639;
  
  /**
   * ps_message_audio_max_num, ps_message_max_num and ps_message_video_max_num are 2131821640 to
   * 2131821642, and the ps_min_ counterparts are 2131821643 to 2131821645. The plain message field
   * sits between the audio and video ones because "max" falls between "audio" and "video".
   */
  public static final int ps_message_audio_max_num = 2131821640;
  
  public static final int ps_message_max_num = 2131821641;
  
  public static final int ps_message_video_max_num = 2131821642;
  
  public static final int ps_min_audio_num = 2131821643;
  
  public static final int ps_min_img_num = 2131821644;
  
  public static final int ps_min_video_num = 2131821645;
  
  public static final int ps_not_crop_data = 2131821646;
  
  public static final int ps_original_image = 2131821647;
  
  public static final int ps_pause_audio = 2131821648;
  
  public static final int ps_photograph = 2131821649;
  
  public static final int ps_play_audio = 2131821650;
  
  public static final int ps_please = 2131821651;
  
  public static final int ps_please_select = 2131821652;
  
  public static final int ps_preview = 2131821653;
  
  public static final int ps_preview_image_num = 2131821654;
  
  public static final int ps_preview_num = 2131821655;
  
  public static final int ps_prompt = 2131821656;
  
  public static final int ps_prompt_audio_content = 2131821657;
  
  public static final int ps_prompt_image_content = 2131821658;
  
  public static final int ps_prompt_video_content = 2131821659;
  
  public static final int ps_quit_audio = 2131821660;
  
  public static final int ps_record_video = 2131821661;
  
  public static final int ps_rule = 2131821662;
  
  public static final int ps_save_audio_error = 2131821663;
  
  public static final int ps_save_image_error = 2131821664;
  
  public static final int ps_save_success = 2131821665;
  
  public static final int ps_save_video_error = 2131821666;
  
  public static final int ps_select = 2131821667;
  
  public static final int ps_select_audio_max_second = 2131821668;
  
  public static final int ps_select_audio_min_second = 2131821669;
  
  public static final int ps_select_max_size = 2131821670;
  
  public static final int ps_select_min_size = 2131821671;
  
  public static final int ps_select_no_support = 2131821672;
  
  public static final int ps_select_video_max_second = 2131821673;
  
  public static final int ps_select_video_min_second = 2131821674;
  
  public static final int ps_send = 2131821675;
  
  public static final int ps_send_num = 2131821676;
  
  public static final int ps_stop_audio = 2131821677;
  
  public static final int ps_take_picture = 2131821678;
  
  public static final int ps_tape = 2131821679;
  
  public static final int ps_use_camera = 2131821680;
  
  public static final int ps_use_sound = 2131821681;
  
  public static final int ps_video_error = 2131821682;
  
  public static final int ps_video_toast = 2131821683;
  
  public static final int ps_warning = 2131821684;
  
  public static final int ps_webp_tag = 2131821685;
  
  /**
   * rationale_ask is 2131821688 and rationale_ask_again is 2131821689. The two can be told apart
   * only by the suffix, so choosing between them has to be an explicit branch.
   */
  public static final int rationale_ask = 2131821688;
  
  public static final int rationale_ask_again = 2131821689;
  
  public static final int recommend_enable_personalized_btn = 2131821692;
  
  public static final int recommend_personalized_recommend_disable_tips = 2131821698;
  
  public static final int relationship_followed = 2131821702;
  
  public static final int relationship_go_follow = 2131821704;
  
  public static final int relationship_mutual_follow = 2131821705;
  
  public static final int reply = 2131821708;
  
  public static final int report = 2131821709;
  
  public static final int reward_dialog_title_get_diamond = 2131821724;
  
  public static final int same_sex_unsupport_tips = 2131821725;
  
  public static final int say_hi = 2131821726;
  
  public static final int search = 2131821727;
  
  public static final int search_menu_title = 2131821728;
  
  /**
   * The setting_ fields run from 2131821733 to setting_video_match at 2131821777 with uneven steps
   * (the disable and enable no_disturb triplets are consecutive at 2131821738 to 2131821743, then
   * the step is 7 to setting_no_disturb_call_pair at 2131821750).
   */
  public static final int setting_call_invite = 2131821733;
  
  public static final int setting_disable_no_disturb_dialog_message = 2131821738;
  
  public static final int setting_disable_no_disturb_dialog_positive = 2131821739;
  
  public static final int setting_disable_no_disturb_dialog_title = 2131821740;
  
  public static final int setting_enable_no_disturb_dialog_message = 2131821741;
  
  public static final int setting_enable_no_disturb_dialog_positive = 2131821742;
  
  public static final int setting_enable_no_disturb_dialog_title = 2131821743;
  
  public static final int setting_no_disturb_call_pair = 2131821750;
  
  public static final int setting_stranger_message = 2131821770;
  
  public static final int setting_sys_greet = 2131821771;
  
  public static final int setting_video_match = 2131821777;
  
  /**
   * settings_link_share_download is 2131821778, right after setting_video_match at 2131821777.
   * "setting_" sorts before "settings" because the underscore's code, 95, is below the letter s's
   * code, 115, so every setting_ name precedes every settings_ name.
   */
  public static final int settings_link_share_download = 2131821778;
  
  public static final int settings_share_title = 2131821779;
  
  public static final int share_success_tips = 2131821790;
  
  /**
   * srl_component_falsify and srl_content_empty (2131821800, 2131821801) are followed by
   * status_bar_notification_info_overflow at 2131821802 and then the five str_error fields at
   * 2131821803 to 2131821807, all consecutive.
   */
  public static final int srl_component_falsify = 2131821800;
  
  public static final int srl_content_empty = 2131821801;
  
  public static final int status_bar_notification_info_overflow = 2131821802;
  
  /**
   * The five str_error fields are consecutive, in the order network_invalid, parser_biz_data,
   * parser_data, service, unknown. parser_biz_data comes before parser_data because "b" sorts
   * before "d". A status-to-text mapping needs an explicit table rather than an index into this
   * range.
   */
  public static final int str_error_network_invalid = 2131821803;
  
  public static final int str_error_parser_biz_data = 2131821804;
  
  public static final int str_error_parser_data = 2131821805;
  
  public static final int str_error_service = 2131821806;
  
  public static final int str_error_unknown = 2131821807;
  
  public static final int title_settings_dialog = 2131821811;
  
  public static final int toast_no_app_shop = 2131821814;
  
  /**
   * The values run without a gap from ucrop_crop at 2131821828 through unfollow,
   * unsupport_view_user_info, the upgrade_ fields and the first user_ fields to user_callable at
   * 2131821850. Names with different prefixes can share one dense range, so a prefix does not mark
   * a numeric block.
   */
  public static final int ucrop_crop = 2131821828;
  
  public static final int ucrop_error_input_data_is_absent = 2131821829;
  
  public static final int ucrop_gif_tag = 2131821830;
  
  public static final int ucrop_label_edit_photo = 2131821831;
  
  public static final int ucrop_label_original = 2131821832;
  
  public static final int ucrop_menu_crop = 2131821833;
  
  public static final int ucrop_mutate_exception_hint = 2131821834;
  
  public static final int ucrop_not_crop = 2131821835;
  
  public static final int ucrop_rotate = 2131821836;
  
  public static final int ucrop_scale = 2131821837;
  
  public static final int unfollow = 2131821838;
  
  public static final int unfollow_success_tips = 2131821839;
  
  public static final int unsupport_view_user_info = 2131821840;
  
  public static final int upgrade_cancel = 2131821841;
  
  public static final int upgrade_dialog_title = 2131821842;
  
  public static final int upgrade_exit_app = 2131821843;
  
  public static final int upgrade_right_now = 2131821844;
  
  public static final int upgrade_start_to_download = 2131821845;
  
  public static final int user_active_info_title = 2131821846;
  
  public static final int user_active_recently = 2131821847;
  
  public static final int user_banned_tips = 2131821848;
  
  public static final int user_blacked_tag = 2131821849;
  
  public static final int user_callable = 2131821850;
  
  public static final int user_delete_tips = 2131821855;
  
  public static final int user_follow_success_tips = 2131821857;
  
  public static final int user_info_avatar_auth = 2131821864;
  
  public static final int user_info_custom_remarks_hint = 2131821871;
  
  public static final int user_info_edit_avatar_update_failed = 2131821877;
  
  public static final int user_info_edit_avatar_update_success = 2131821878;
  
  /**
   * The height triplet (format, highest, lowest) is 2131821884 to 2131821886 and the weight
   * triplet is 2131821892 to 2131821894. The two triplets are 8 apart in the same order, but that
   * spacing comes from the names in between, not from any rule.
   */
  public static final int user_info_edit_height_format = 2131821884;
  
  public static final int user_info_edit_height_highest = 2131821885;
  
  public static final int user_info_edit_height_lowest = 2131821886;
  
  public static final int user_info_edit_weight_format = 2131821892;
  
  public static final int user_info_edit_weight_highest = 2131821893;
  
  public static final int user_info_edit_weight_lowest = 2131821894;
  
  /**
   * user_info_female is 2131821896 and user_info_male is 2131821899. Code that maps a gender value
   * to its label must pick the field directly; there is no fixed difference to add.
   */
  public static final int user_info_female = 2131821896;
  
  public static final int user_info_male = 2131821899;
  
  public static final int user_info_menu_remarks = 2131821900;
  
  public static final int user_unfollow_dialog_message = 2131821943;
  
  public static final int user_unfollow_success_tips = 2131821944;
  
  public static final int video_call_permission_miss_tips = 2131821947;
  
  public static final int we_chat_uninstall_tips = 2131821951;
  
  public static final int wechat_open_failed = 2131821952;
  
  /**
   * wx_app_id, wx_app_id_00 and wx_app_id_02 are 2131821953 to 2131821955. The bare name comes
   * first because it is a prefix of the others, and _00 sorts before _02 by digit code.
   */
  public static final int wx_app_id = 2131821953;
  
  public static final int wx_app_id_00 = 2131821954;
  
  public static final int wx_app_id_02 = 2131821955;
  
  /**
   * The ysf_ fields begin at 2131821956, directly after wx_app_id_02 at 2131821955, and go on to
   * the end of the type. This is the largest group here, and it follows the same strict
   * alphabetical order as the rest.
   */
  public static final int ysf_abandon_edit = 2131821956;
  
  public static final int ysf_activity_file_download = 2131821957;
  
  public static final int ysf_activity_leave_message_detail = 2131821958;
  
  public static final int ysf_afternoon_str = 2131821959;
  
  public static final int ysf_again_evaluation = 2131821960;
  
  public static final int ysf_again_select = 2131821961;
  
  public static final int ysf_album_activity_label = 2131821962;
  
  public static final int ysf_album_name_all = 2131821963;
  
  public static final int ysf_already_cancel = 2131821964;
  
  public static final int ysf_already_evaluation = 2131821965;
  
  public static final int ysf_already_evaluation_str = 2131821966;
  
  public static final int ysf_already_input_info = 2131821967;
  
  public static final int ysf_already_quit_advisory = 2131821968;
  
  public static final int ysf_already_quit_session = 2131821969;
  
  public static final int ysf_already_reminders = 2131821970;
  
  public static final int ysf_annex_str = 2131821971;
  
  public static final int ysf_app_name = 2131821972;
  
  public static final int ysf_append_file = 2131821973;
  
  public static final int ysf_append_file_info = 2131821974;
  
  public static final int ysf_audio_current_mode_is_earphone = 2131821975;
  
  public static final int ysf_audio_current_mode_is_speaker = 2131821976;
  
  public static final int ysf_audio_is_playing_by_earphone = 2131821977;
  
  public static final int ysf_audio_play_by_earphone = 2131821978;
  
  public static final int ysf_audio_play_by_speaker = 2131821979;
  
  public static final int ysf_audio_record_alert = 2131821980;
  
  public static final int ysf_audio_record_cancel_tip = 2131821981;
  
  public static final int ysf_audio_record_move_up_to_cancel = 2131821982;
  
  public static final int ysf_audio_record_sdcard_not_exist_error = 2131821983;
  
  public static final int ysf_audio_record_time_is_up_tips = 2131821984;
  
  public static final int ysf_audio_record_touch_to_record = 2131821985;
  
  public static final int ysf_audio_record_up_to_complete = 2131821986;
  
  public static final int ysf_audio_switch_to_speaker = 2131821987;
  
  public static final int ysf_audio_translate = 2131821988;
  
  public static final int ysf_audio_translate_failed = 2131821989;
  
  public static final int ysf_audio_translate_to_text_failed = 2131821990;
  
  public static final int ysf_audio_under_translating = 2131821991;
  
  public static final int ysf_back_close_session = 2131821992;
  
  public static final int ysf_back_evaluation_and_close = 2131821993;
  
  public static final int ysf_back_leave = 2131821994;
  
  /**
   * ysf_before_yesterday_str is 2131821995, while ysf_today_str is 2131822357 and
   * ysf_yesterday_str is 2131822398. Relative-day labels are spread across the group by name, so
   * today, yesterday and the day before cannot be reached from one another by counting.
   */
  public static final int ysf_before_yesterday_str = 2131821995;
  
  public static final int ysf_bot_form_can_not_empty = 2131821996;
  
  public static final int ysf_bot_form_disabled = 2131821997;
  
  public static final int ysf_bot_form_input = 2131821998;
  
  public static final int ysf_bot_form_upload_image = 2131821999;
  
  public static final int ysf_bot_form_upload_image_failed = 2131822000;
  
  public static final int ysf_bot_form_uploading_image = 2131822001;
  
  public static final int ysf_bot_load_more_disabled = 2131822002;
  
  public static final int ysf_bot_order_list_title = 2131822003;
  
  public static final int ysf_bot_send_product_fail = 2131822004;
  
  /**
   * ysf_button_apply (2131822005) is followed by ysf_button_apply_default (2131822006), and
   * ysf_button_sure (2131822011) by ysf_button_sure_default (2131822012). Each plain name is
   * directly followed by its _default form because the plain name is a prefix of it.
   */
  public static final int ysf_button_apply = 2131822005;
  
  public static final int ysf_button_apply_default = 2131822006;
  
  public static final int ysf_button_back = 2131822007;
  
  public static final int ysf_button_ok = 2131822008;
  
  public static final int ysf_button_original = 2131822009;
  
  public static final int ysf_button_preview = 2131822010;
  
  public static final int ysf_button_sure = 2131822011;
  
  public static final int ysf_button_sure_default = 2131822012;
  
  public static final int ysf_call_str = 2131822013;
  
  public static final int ysf_cancel = 2131822014;
  
  public static final int ysf_cancel_give_up = 2131822015;
  
  public static final int ysf_cancel_in_queue = 2131822016;
  
  /**
   * ysf_capture_video_size_in_kb is 2131822017 and the in_mb form is 2131822018. Choosing one by
   * file size, for example below or above 1024 KB, is up to the caller; the values only give the
   * two names different numbers.
   */
  public static final int ysf_capture_video_size_in_kb = 2131822017;
  
  public static final int ysf_capture_video_size_in_mb = 2131822018;
  
  public static final int ysf_change = 2131822019;
  
  public static final int ysf_change_batch = 2131822020;
  
  public static final int ysf_choose_video = 2131822021;
  
  public static final int ysf_close = 2131822022;
  
  public static final int ysf_close_session_fail = 2131822023;
  
  public static final int ysf_confirm_send = 2131822024;
  
  public static final int ysf_confirm_send_file = 2131822025;
  
  public static final int ysf_connect_unable_message = 2131822026;
  
  public static final int ysf_connect_vedio_device_fail = 2131822027;
  
  public static final int ysf_contact_merchant_service = 2131822028;
  
  public static final int ysf_copy_file_exception = 2131822029;
  
  public static final int ysf_copy_has_blank = 2131822030;
  
  public static final int ysf_copy_phone_error_str = 2131822031;
  
  public static final int ysf_copy_phone_str = 2131822032;
  
  public static final int ysf_copy_phone_success_str = 2131822033;
  
  public static final int ysf_corp_emoji_list_empty = 2131822034;
  
  public static final int ysf_create_text_message_fail = 2131822035;
  
  public static final int ysf_creation_time = 2131822036;
  
  public static final int ysf_current_state_cannot_get_worksheet_list = 2131822037;
  
  public static final int ysf_custom_evaluation_page = 2131822038;
  
  public static final int ysf_custom_field = 2131822039;
  
  public static final int ysf_data_empty = 2131822040;
  
  public static final int ysf_data_error = 2131822041;
  
  public static final int ysf_data_timeout = 2131822042;
  
  public static final int ysf_delete_has_blank = 2131822043;
  
  public static final int ysf_dialog_close_form = 2131822044;
  
  public static final int ysf_dialog_close_session = 2131822045;
  
  public static final int ysf_dialog_message_queue = 2131822046;
  
  public static final int ysf_dialog_quit_queue = 2131822047;
  
  public static final int ysf_done = 2131822048;
  
  public static final int ysf_download_for_other_app = 2131822049;
  
  public static final int ysf_download_progress_description = 2131822050;
  
  public static final int ysf_download_tips_message = 2131822051;
  
  public static final int ysf_download_tips_sure = 2131822052;
  
  public static final int ysf_download_tips_title = 2131822053;
  
  public static final int ysf_download_video = 2131822054;
  
  public static final int ysf_download_video_fail = 2131822055;
  
  public static final int ysf_downloaded = 2131822056;
  
  public static final int ysf_early_morning_str = 2131822057;
  
  public static final int ysf_empty_text = 2131822058;
  
  public static final int ysf_enter_store = 2131822059;
  
  public static final int ysf_entry_request_staff = 2131822060;
  
  public static final int ysf_error_file_type = 2131822061;
  
  public static final int ysf_error_gif = 2131822062;
  
  public static final int ysf_error_no_video_activity = 2131822063;
  
  public static final int ysf_error_over_count = 2131822064;
  
  public static final int ysf_error_over_count_default = 2131822065;
  
  public static final int ysf_error_over_original_count = 2131822066;
  
  public static final int ysf_error_over_original_size = 2131822067;
  
  public static final int ysf_error_over_quality = 2131822068;
  
  public static final int ysf_error_type_conflict = 2131822069;
  
  public static final int ysf_error_under_quality = 2131822070;
  
  /**
   * The ysf_evaluation fields are consecutive from 2131822071 to 2131822102, 32 values. Rating
   * words are spread by spelling (much_dissatisfied 2131822090, dissatisfied 2131822081, common
   * 2131822076, satisfied 2131822097, much_satisfied 2131822091), so a score-to-label mapping
   * needs an explicit table, not an offset.
   */
  public static final int ysf_evaluation = 2131822071;
  
  public static final int ysf_evaluation_btn_submit = 2131822072;
  
  public static final int ysf_evaluation_btn_submitting = 2131822073;
  
  public static final int ysf_evaluation_bubble_btn_submit = 2131822074;
  
  public static final int ysf_evaluation_bubble_remark_tips = 2131822075;
  
  public static final int ysf_evaluation_common = 2131822076;
  
  public static final int ysf_evaluation_complete = 2131822077;
  
  public static final int ysf_evaluation_dialog_et_hint_remark = 2131822078;
  
  public static final int ysf_evaluation_dialog_message = 2131822079;
  
  public static final int ysf_evaluation_dialog_message_multi = 2131822080;
  
  public static final int ysf_evaluation_dissatisfied = 2131822081;
  
  public static final int ysf_evaluation_empty_label = 2131822082;
  
  public static final int ysf_evaluation_empty_remark = 2131822083;
  
  public static final int ysf_evaluation_error = 2131822084;
  
  public static final int ysf_evaluation_limit = 2131822085;
  
  public static final int ysf_evaluation_message_item_btn = 2131822086;
  
  public static final int ysf_evaluation_message_item_text = 2131822087;
  
  public static final int ysf_evaluation_modify = 2131822088;
  
  public static final int ysf_evaluation_msg_result_tip = 2131822089;
  
  public static final int ysf_evaluation_much_dissatisfied = 2131822090;
  
  public static final int ysf_evaluation_much_satisfied = 2131822091;
  
  public static final int ysf_evaluation_remark_done = 2131822092;
  
  public static final int ysf_evaluation_resolve_status_label = 2131822093;
  
  public static final int ysf_evaluation_resolved = 2131822094;
  
  public static final int ysf_evaluation_result_default_prefix = 2131822095;
  
  public static final int ysf_evaluation_result_suffix = 2131822096;
  
  public static final int ysf_evaluation_satisfied = 2131822097;
  
  public static final int ysf_evaluation_success = 2131822098;
  
  /**
   * ysf_evaluation_time_out (2131822099) comes just before ysf_evaluation_timeout (2131822100)
   * since the underscore, code 95, sorts ahead of the letter o, code 111. They are two distinct
   * constants despite the near-identical names.
   */
  public static final int ysf_evaluation_time_out = 2131822099;
  
  public static final int ysf_evaluation_timeout = 2131822100;
  
  public static final int ysf_evaluation_tips = 2131822101;
  
  public static final int ysf_evaluation_unresolve = 2131822102;
  
  public static final int ysf_exceed_limit_str = 2131822103;
  
  /**
   * The ysf_file_ fields with a capital letter after the prefix (Cancel at 2131822104 through
   * UpOneLevel at 2131822115) all come before the lowercase ones starting with ysf_file_download
   * at 2131822116. Capital letters, codes 65 to 90, sort before lowercase ones, 97 to 122, so the
   * order is by character code, not case-insensitive.
   */
  public static final int ysf_file_Cancel = 2131822104;
  
  public static final int ysf_file_ChooseTip = 2131822105;
  
  public static final int ysf_file_Detail = 2131822106;
  
  public static final int ysf_file_FileSize = 2131822107;
  
  public static final int ysf_file_LItem = 2131822108;
  
  public static final int ysf_file_NotFoundBooks = 2131822109;
  
  public static final int ysf_file_NotFoundPath = 2131822110;
  
  public static final int ysf_file_OK = 2131822111;
  
  public static final int ysf_file_OutSize = 2131822112;
  
  public static final int ysf_file_SelectAll = 2131822113;
  
  public static final int ysf_file_Selected = 2131822114;
  
  public static final int ysf_file_UpOneLevel = 2131822115;
  
  public static final int ysf_file_download = 2131822116;
  
  public static final int ysf_file_download_fail = 2131822117;
  
  public static final int ysf_file_download_file_size = 2131822118;
  
  public static final int ysf_file_download_progress = 2131822119;
  
  public static final int ysf_file_invalid = 2131822120;
  
  public static final int ysf_file_limit_str = 2131822121;
  
  public static final int ysf_file_open = 2131822122;
  
  public static final int ysf_file_open_fail = 2131822123;
  
  public static final int ysf_file_open_tips = 2131822124;
  
  public static final int ysf_file_out_limit = 2131822125;
  
  public static final int ysf_file_out_of_date = 2131822126;
  
  public static final int ysf_file_pick_param_error = 2131822127;
  
  public static final int ysf_file_str = 2131822128;
  
  public static final int ysf_file_unsupport_tips = 2131822129;
  
  public static final int ysf_first_download_video = 2131822130;
  
  public static final int ysf_follow_append_file_info = 2131822131;
  
  public static final int ysf_form_is_expired = 2131822132;
  
  /**
   * ysf_friday_str is 2131822133. The weekday fields are spread by spelling: monday 2131822201,
   * tuesday 2131822359, wednesday 2131822378, thursday 2131822356, friday 2131822133, saturday
   * 2131822313, sunday 2131822353. Going from a day number to its label needs a seven-entry array
   * of these fields in calendar order.
   */
  public static final int ysf_friday_str = 2131822133;
  
  public static final int ysf_from_to_platform = 2131822134;
  
  public static final int ysf_get_work_sheet_fail_data = 2131822135;
  
  public static final int ysf_get_worksheet_info_fail = 2131822136;
  
  public static final int ysf_get_worksheet_list_fail = 2131822137;
  
  public static final int ysf_go_call_error = 2131822138;
  
  public static final int ysf_group_status_toast = 2131822139;
  
  public static final int ysf_guess_want_ask = 2131822140;
  
  public static final int ysf_i_want_to_remind = 2131822141;
  
  public static final int ysf_im_choose_video = 2131822142;
  
  public static final int ysf_im_choose_video_file_size_too_large = 2131822143;
  
  public static final int ysf_image_download_failed = 2131822144;
  
  public static final int ysf_image_out_of_memory = 2131822145;
  
  public static final int ysf_image_retake = 2131822146;
  
  public static final int ysf_image_show_error = 2131822147;
  
  public static final int ysf_immediately_evaluation = 2131822148;
  
  public static final int ysf_in_download_str = 2131822149;
  
  public static final int ysf_info_already_submit = 2131822150;
  
  public static final int ysf_input_info_str = 2131822151;
  
  public static final int ysf_input_panel_photo = 2131822152;
  
  public static final int ysf_input_panel_take = 2131822153;
  
  public static final int ysf_input_question_label = 2131822154;
  
  public static final int ysf_input_work_sheet = 2131822155;
  
  public static final int ysf_inputing_title = 2131822156;
  
  public static final int ysf_is_send_video = 2131822157;
  
  public static final int ysf_know_str = 2131822158;
  
  public static final int ysf_last_message_history = 2131822159;
  
  public static final int ysf_leave_activity_label = 2131822160;
  
  public static final int ysf_leave_custom_field_commit_success = 2131822161;
  
  public static final int ysf_leave_menu_activity_label = 2131822162;
  
  public static final int ysf_leave_message = 2131822163;
  
  public static final int ysf_leave_message_out_time = 2131822164;
  
  public static final int ysf_leave_message_require_label = 2131822165;
  
  public static final int ysf_leave_msg_annex_toast = 2131822166;
  
  public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 2131822167;
  
  public static final int ysf_leave_msg_delete_prompt = 2131822168;
  
  public static final int ysf_leave_msg_empty = 2131822169;
  
  public static final int ysf_leave_msg_input_hint = 2131822170;
  
  public static final int ysf_leave_msg_menu_item_all = 2131822171;
  
  public static final int ysf_leave_msg_menu_required_tips = 2131822172;
  
  public static final int ysf_leave_msg_my_leave_msg = 2131822173;
  
  public static final int ysf_leave_msg_null_tip = 2131822174;
  
  public static final int ysf_leave_msg_process_hint = 2131822175;
  
  public static final int ysf_leave_msg_success_str = 2131822176;
  
  public static final int ysf_leave_msg_sure = 2131822177;
  
  public static final int ysf_leave_msg_title = 2131822178;
  
  public static final int ysf_line_up_for_me = 2131822179;
  
  public static final int ysf_loading = 2131822180;
  
  public static final int ysf_loading_str = 2131822181;
  
  public static final int ysf_logging_im = 2131822182;
  
  public static final int ysf_login_nim_sdk = 2131822183;
  
  public static final int ysf_look_video = 2131822184;
  
  public static final int ysf_look_video_fail = 2131822185;
  
  public static final int ysf_look_video_fail_try_again = 2131822186;
  
  public static final int ysf_matiss_activity_label = 2131822187;
  
  public static final int ysf_media_exception = 2131822188;
  
  public static final int ysf_menu_close_session = 2131822189;
  
  public static final int ysf_menu_request_staff = 2131822190;
  
  public static final int ysf_menu_request_vip_staff = 2131822191;
  
  public static final int ysf_menu_shop_name = 2131822192;
  
  public static final int ysf_message_expired_and_input_message_use_service = 2131822193;
  
  public static final int ysf_message_new_message_tips = 2131822194;
  
  public static final int ysf_message_read = 2131822195;
  
  public static final int ysf_message_reference = 2131822196;
  
  public static final int ysf_message_robot_evaluation_guide = 2131822197;
  
  public static final int ysf_message_robot_evaluation_hint = 2131822198;
  
  public static final int ysf_message_text_yidun_tips = 2131822199;
  
  public static final int ysf_message_unread = 2131822200;
  
  /**
   * ysf_monday_str at 2131822201 is lower than ysf_tuesday_str (2131822359) but higher than
   * ysf_friday_str (2131822133). Sorting these values numerically gives the alphabetical day
   * order, not the calendar order.
   */
  public static final int ysf_monday_str = 2131822201;
  
  public static final int ysf_morning_str = 2131822202;
  
  public static final int ysf_msg_file_downloaded = 2131822203;
  
  public static final int ysf_msg_file_expired = 2131822204;
  
  public static final int ysf_msg_file_not_downloaded = 2131822205;
  
  public static final int ysf_msg_notify_audio = 2131822206;
  
  public static final int ysf_msg_notify_card = 2131822207;
  
  public static final int ysf_msg_notify_custom_default = 2131822208;
  
  public static final int ysf_msg_notify_custom_send = 2131822209;
  
  public static final int ysf_msg_notify_default_title = 2131822210;
  
  public static final int ysf_msg_notify_file = 2131822211;
  
  public static final int ysf_msg_notify_hide = 2131822212;
  
  public static final int ysf_msg_notify_image = 2131822213;
  
  public static final int ysf_msg_notify_label = 2131822214;
  
  public static final int ysf_msg_notify_leave = 2131822215;
  
  public static final int ysf_msg_notify_location = 2131822216;
  
  public static final int ysf_msg_notify_multi_person = 2131822217;
  
  public static final int ysf_msg_notify_notification = 2131822218;
  
  public static final int ysf_msg_notify_order = 2131822219;
  
  public static final int ysf_msg_notify_ticker_text = 2131822220;
  
  public static final int ysf_msg_notify_tip = 2131822221;
  
  public static final int ysf_msg_notify_video = 2131822222;
  
  public static final int ysf_msg_quit_queue_failed = 2131822223;
  
  public static final int ysf_msg_quit_session_failed = 2131822224;
  
  public static final int ysf_msg_quit_session_tips = 2131822225;
  
  public static final int ysf_mute_label = 2131822226;
  
  public static final int ysf_my_worksheet_submit_success = 2131822227;
  
  public static final int ysf_need_append_file_info = 2131822228;
  
  public static final int ysf_network_broken = 2131822229;
  
  public static final int ysf_network_cannot_use = 2131822230;
  
  public static final int ysf_network_error = 2131822231;
  
  public static final int ysf_network_unable = 2131822232;
  
  public static final int ysf_new_message = 2131822233;
  
  public static final int ysf_next_consultation = 2131822234;
  
  public static final int ysf_night_str = 2131822235;
  
  public static final int ysf_no = 2131822236;
  
  public static final int ysf_no_permission_audio_error = 2131822237;
  
  public static final int ysf_no_permission_camera = 2131822238;
  
  public static final int ysf_no_permission_file = 2131822239;
  
  public static final int ysf_no_permission_photo = 2131822240;
  
  public static final int ysf_no_permission_save_image = 2131822241;
  
  public static final int ysf_no_permission_save_video = 2131822242;
  
  public static final int ysf_no_permission_send_audio = 2131822243;
  
  public static final int ysf_no_permission_video = 2131822244;
  
  public static final int ysf_no_post_notifications = 2131822245;
  
  public static final int ysf_no_staff = 2131822246;
  
  public static final int ysf_no_staff_disabled = 2131822247;
  
  public static final int ysf_no_submit_record = 2131822248;
  
  public static final int ysf_ok = 2131822249;
  
  public static final int ysf_ok_check = 2131822250;
  
  public static final int ysf_order_id = 2131822251;
  
  public static final int ysf_order_time = 2131822252;
  
  public static final int ysf_phone_number_less = 2131822253;
  
  public static final int ysf_photo_grid_capture = 2131822254;
  
  public static final int ysf_pick_file_activity_label = 2131822255;
  
  public static final int ysf_pick_video_record = 2131822256;
  
  public static final int ysf_picker_image_album_empty = 2131822257;
  
  public static final int ysf_picker_image_album_loading = 2131822258;
  
  public static final int ysf_picker_image_choose_from_photo_album = 2131822259;
  
  public static final int ysf_picker_image_error = 2131822260;
  
  public static final int ysf_picker_image_exceed_max_image_select = 2131822261;
  
  public static final int ysf_picker_image_folder = 2131822262;
  
  public static final int ysf_picker_image_folder_info = 2131822263;
  
  public static final int ysf_picker_image_preview = 2131822264;
  
  public static final int ysf_picker_image_preview_original = 2131822265;
  
  public static final int ysf_picker_image_preview_original_select = 2131822266;
  
  public static final int ysf_picker_image_sdcard_not_enough_error = 2131822267;
  
  public static final int ysf_picker_image_send_select = 2131822268;
  
  public static final int ysf_picker_video_from_photo_album = 2131822269;
  
  public static final int ysf_picture_label = 2131822270;
  
  public static final int ysf_picture_save_fail = 2131822271;
  
  public static final int ysf_picture_save_to = 2131822272;
  
  public static final int ysf_platform_to_corp = 2131822273;
  
  public static final int ysf_platform_to_corp_expired = 2131822274;
  
  public static final int ysf_please_choose_str = 2131822275;
  
  public static final int ysf_please_clink_btn_input_info = 2131822276;
  
  public static final int ysf_please_input_str = 2131822277;
  
  public static final int ysf_please_tell_us_reason = 2131822278;
  
  public static final int ysf_product_id = 2131822279;
  
  /**
   * The ysf_ptr fields run 2131822280 to 2131822290 without a gap. ysf_ptr_loading (2131822283)
   * comes after the three ysf_ptr_load_ names because the underscore sorts before i; the refresh
   * entries follow the same rule, with ysf_ptr_refreshing after refresh_failed and
   * refresh_succeed.
   */
  public static final int ysf_ptr_load_completed = 2131822280;
  
  public static final int ysf_ptr_load_failed = 2131822281;
  
  public static final int ysf_ptr_load_succeed = 2131822282;
  
  public static final int ysf_ptr_loading = 2131822283;
  
  public static final int ysf_ptr_pull_to_load = 2131822284;
  
  public static final int ysf_ptr_pull_to_refresh = 2131822285;
  
  public static final int ysf_ptr_refresh_failed = 2131822286;
  
  public static final int ysf_ptr_refresh_succeed = 2131822287;
  
  public static final int ysf_ptr_refreshing = 2131822288;
  
  public static final int ysf_ptr_release_to_load = 2131822289;
  
  public static final int ysf_ptr_release_to_refresh = 2131822290;
  
  public static final int ysf_query_product = 2131822291;
  
  public static final int ysf_queue_ing_and_end_again_request = 2131822292;
  
  public static final int ysf_re_download_message = 2131822293;
  
  public static final int ysf_re_send_has_blank = 2131822294;
  
  public static final int ysf_re_send_message = 2131822295;
  
  public static final int ysf_refresh_str = 2131822296;
  
  public static final int ysf_reload_data = 2131822297;
  
  public static final int ysf_remind_fail = 2131822298;
  
  public static final int ysf_remind_success = 2131822299;
  
  public static final int ysf_reminders_ing_str = 2131822300;
  
  public static final int ysf_request_fail_str = 2131822301;
  
  public static final int ysf_requesting_staff = 2131822302;
  
  public static final int ysf_require_field = 2131822303;
  
  public static final int ysf_retry_connect = 2131822304;
  
  public static final int ysf_robot_answer_useful = 2131822305;
  
  public static final int ysf_robot_answer_useless = 2131822306;
  
  public static final int ysf_robot_cannot_submit_form = 2131822307;
  
  public static final int ysf_robot_evaluate_disable = 2131822308;
  
  public static final int ysf_robot_message_str = 2131822309;
  
  public static final int ysf_robot_msg_invalid = 2131822310;
  
  public static final int ysf_robot_recent_content = 2131822311;
  
  public static final int ysf_robot_reply = 2131822312;
  
  public static final int ysf_saturday_str = 2131822313;
  
  public static final int ysf_save_str = 2131822314;
  
  public static final int ysf_save_to_device = 2131822315;
  
  public static final int ysf_see_complete_info = 2131822316;
  
  public static final int ysf_see_more = 2131822317;
  
  public static final int ysf_select_again_timeout = 2131822318;
  
  public static final int ysf_select_date = 2131822319;
  
  public static final int ysf_select_date_time = 2131822320;
  
  public static final int ysf_select_file_str = 2131822321;
  
  public static final int ysf_select_question_is_resolve = 2131822322;
  
  public static final int ysf_selected_preview_activity_label = 2131822323;
  
  public static final int ysf_send = 2131822324;
  
  public static final int ysf_send_card_error = 2131822325;
  
  public static final int ysf_send_card_robot = 2131822326;
  
  public static final int ysf_send_fail_str = 2131822327;
  
  public static final int ysf_send_link = 2131822328;
  
  public static final int ysf_send_message_disallow_as_requesting = 2131822329;
  
  public static final int ysf_send_string = 2131822330;
  
  public static final int ysf_send_video_info = 2131822331;
  
  /**
   * ysf_service_in_queue is 2131822332 and ysf_service_in_queue_hide_length is 2131822333. The
   * longer name is not a variant the shorter one leads to automatically; each has its own number
   * and must be chosen by the caller.
   */
  public static final int ysf_service_in_queue = 2131822332;
  
  public static final int ysf_service_in_queue_hide_length = 2131822333;
  
  public static final int ysf_service_product_invalid = 2131822334;
  
  public static final int ysf_service_quit_queue = 2131822335;
  
  public static final int ysf_service_source_title_notification = 2131822336;
  
  public static final int ysf_service_title_default = 2131822337;
  
  public static final int ysf_session_already_end = 2131822338;
  
  public static final int ysf_session_already_quit = 2131822339;
  
  public static final int ysf_session_close_cannot_evaluation = 2131822340;
  
  public static final int ysf_session_ing_and_end_again_request = 2131822341;
  
  public static final int ysf_some_error_happened = 2131822342;
  
  public static final int ysf_some_error_kickout = 2131822343;
  
  public static final int ysf_staff_assigned = 2131822344;
  
  public static final int ysf_staff_assigned_with_group = 2131822345;
  
  public static final int ysf_staff_name_group = 2131822346;
  
  public static final int ysf_staff_withdrawal_str = 2131822347;
  
  public static final int ysf_start_camera_to_record_failed = 2131822348;
  
  public static final int ysf_start_file_select_fail = 2131822349;
  
  public static final int ysf_state_cannot_evaluation = 2131822350;
  
  public static final int ysf_stop_fail_maybe_stopped = 2131822351;
  
  public static final int ysf_submit_ing_str = 2131822352;
  
  public static final int ysf_sunday_str = 2131822353;
  
  public static final int ysf_system_message_name = 2131822354;
  
  public static final int ysf_thanks_feedback = 2131822355;
  
  public static final int ysf_thursday_str = 2131822356;
  
  public static final int ysf_today_str = 2131822357;
  
  public static final int ysf_transfer_staff_error = 2131822358;
  
  public static final int ysf_tuesday_str = 2131822359;
  
  public static final int ysf_unknown_desc = 2131822360;
  
  public static final int ysf_unknown_title = 2131822361;
  
  public static final int ysf_unselect_str = 2131822362;
  
  public static final int ysf_update_time = 2131822363;
  
  public static final int ysf_user_work_sheet_activity_label = 2131822364;
  
  public static final int ysf_video_exception = 2131822365;
  
  public static final int ysf_video_play = 2131822366;
  
  public static final int ysf_video_record = 2131822367;
  
  public static final int ysf_video_record_begin = 2131822368;
  
  public static final int ysf_video_record_short = 2131822369;
  
  public static final int ysf_video_record_symbol = 2131822370;
  
  public static final int ysf_video_save_fail = 2131822371;
  
  public static final int ysf_video_save_success = 2131822372;
  
  public static final int ysf_video_save_to = 2131822373;
  
  public static final int ysf_video_save_to_local = 2131822374;
  
  public static final int ysf_video_send_by = 2131822375;
  
  public static final int ysf_video_size_str = 2131822376;
  
  public static final int ysf_watch_picture_activity_label = 2131822377;
  
  public static final int ysf_wednesday_str = 2131822378;
  
  /**
   * The ysf_work_sheet fields run from 2131822379 to 2131822396 with no gap. The order comes from
   * character codes, for example status_un_process (2131822393) before tmp_id_empty (2131822394)
   * before type_str (2131822395), because s sorts before t and m before y.
   */
  public static final int ysf_work_sheet_attach_list_title = 2131822379;
  
  public static final int ysf_work_sheet_auth = 2131822380;
  
  public static final int ysf_work_sheet_detail_activity_label = 2131822381;
  
  public static final int ysf_work_sheet_info_str = 2131822382;
  
  public static final int ysf_work_sheet_input_type = 2131822383;
  
  public static final int ysf_work_sheet_label = 2131822384;
  
  public static final int ysf_work_sheet_list_count = 2131822385;
  
  public static final int ysf_work_sheet_record = 2131822386;
  
  public static final int ysf_work_sheet_reminders_str = 2131822387;
  
  public static final int ysf_work_sheet_session_change = 2131822388;
  
  public static final int ysf_work_sheet_status = 2131822389;
  
  /**
   * The status fields done (2131822390), ing (2131822391), turn_down (2131822392) and un_process
   * (2131822393) are in alphabetical order, not in the order a work sheet would pass through them.
   * Mapping a status code to a label must use these names explicitly.
   */
  public static final int ysf_work_sheet_status_done = 2131822390;
  
  public static final int ysf_work_sheet_status_ing = 2131822391;
  
  public static final int ysf_work_sheet_status_turn_down = 2131822392;
  
  public static final int ysf_work_sheet_status_un_process = 2131822393;
  
  public static final int ysf_work_sheet_tmp_id_empty = 2131822394;
  
  public static final int ysf_work_sheet_type_str = 2131822395;
  
  public static final int ysf_work_sheet_view_all_attachments = 2131822396;
  
  public static final int ysf_yes = 2131822397;
  
  /**
   * Highest value in the type, 2131822398. It is 15,661,249 below Integer.MAX_VALUE (2147483647),
   * so any arithmetic on these numbers, such as adding an offset, can overflow to a negative int
   * once the offset passes that margin.
   */
  public static final int ysf_yesterday_str = 2131822398;
  
  /**
   * Private and empty, so the only way to use the type is through its static fields. Because every
   * field is a constant variable, a class compiled against this one keeps the old number if a
   * value here is changed and only that class is left uncompiled. A renamed or removed field, by
   * contrast, stops every source file that names it from compiling.
   */
  private R$string() {}
}
