/*
 * Holds one int id per string resource as static final constants in a final class that cannot be
 * instantiated, with no logic of its own. Values start at 0x7f110000 and rise by exactly one per
 * constant, following the ASCII order of the constant names. So every id equals that base plus the
 * constant's position in the list. Each value is only a key: the text it names lives in the app's
 * resource tables, not in this class.
 */
package com.drarirel.veltania;

/**
 * Only static members are reached through this class; the private constructor at the end blocks
 * instances, and final blocks subclasses. Every field is a compile-time constant, so javac copies
 * the number into each class that reads it. A class compiled against an older value keeps that
 * older number until it is rebuilt. The same property lets these fields serve as case labels in a
 * switch.
 */
public final class R$string {
  /**
   * Sits first because an uppercase letter sorts before every lowercase one in ASCII, so this name
   * precedes all the lowercase names below. Its value is the base itself, offset 0.
   */
  public static final int Playback_failed=0x7f110000;
  
  /**
   * Second entry, so base plus 1: 0x7f110000 + 1 = 0x7f110001. Each following constant adds one
   * more.
   */
  public static final int abc_action_bar_home_description=0x7f110001;
  
  public static final int abc_action_bar_up_description=0x7f110002;
  
  public static final int abc_action_menu_overflow_description=0x7f110003;
  
  public static final int abc_action_mode_done=0x7f110004;
  
  public static final int abc_activity_chooser_view_see_all=0x7f110005;
  
  public static final int abc_activitychooserview_choose_application=0x7f110006;
  
  public static final int abc_capital_off=0x7f110007;
  
  public static final int abc_capital_on=0x7f110008;
  
  public static final int abc_menu_alt_shortcut_label=0x7f110009;
  
  public static final int abc_menu_ctrl_shortcut_label=0x7f11000a;
  
  public static final int abc_menu_delete_shortcut_label=0x7f11000b;
  
  public static final int abc_menu_enter_shortcut_label=0x7f11000c;
  
  public static final int abc_menu_function_shortcut_label=0x7f11000d;
  
  public static final int abc_menu_meta_shortcut_label=0x7f11000e;
  
  public static final int abc_menu_shift_shortcut_label=0x7f11000f;
  
  public static final int abc_menu_space_shortcut_label=0x7f110010;
  
  public static final int abc_menu_sym_shortcut_label=0x7f110011;
  
  public static final int abc_prepend_shortcut_label=0x7f110012;
  
  public static final int abc_search_hint=0x7f110013;
  
  public static final int abc_searchview_description_clear=0x7f110014;
  
  public static final int abc_searchview_description_query=0x7f110015;
  
  public static final int abc_searchview_description_search=0x7f110016;
  
  public static final int abc_searchview_description_submit=0x7f110017;
  
  public static final int abc_searchview_description_voice=0x7f110018;
  
  public static final int abc_shareactionprovider_share_with=0x7f110019;
  
  public static final int abc_shareactionprovider_share_with_application=0x7f11001a;
  
  public static final int abc_toolbar_collapse_description=0x7f11001b;
  
  public static final int about_us_bottom_label=0x7f11001c;
  
  public static final int about_us_check_upgrade=0x7f11001d;
  
  public static final int about_us_privacy_policy=0x7f11001e;
  
  public static final int about_us_third_protocol=0x7f11001f;
  
  public static final int about_us_title=0x7f110020;
  
  public static final int about_us_user_agreement=0x7f110021;
  
  /**
   * In this long run the part after the common prefix is compared character by character, and
   * digits sort before letters. That is why 02C... comes before 039..., and every name beginning
   * with a digit comes before those beginning with A–F. The run takes offsets 0x22 through 0x5a.
   */
  public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E=0x7f110022;
  
  public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470=0x7f110023;
  
  public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f110024;
  
  public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9=0x7f110025;
  
  public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f110026;
  
  public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f110027;
  
  public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA=0x7f110028;
  
  public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f110029;
  
  public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35=0x7f11002a;
  
  public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f11002b;
  
  public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934=0x7f11002c;
  
  public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f11002d;
  
  public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f11002e;
  
  public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136=0x7f11002f;
  
  public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB=0x7f110030;
  
  public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f110031;
  
  public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f110032;
  
  public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f110033;
  
  public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f110034;
  
  public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B=0x7f110035;
  
  public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f110036;
  
  public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f110037;
  
  public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f110038;
  
  public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f110039;
  
  public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f11003a;
  
  public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f11003b;
  
  public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0=0x7f11003c;
  
  public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f11003d;
  
  public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f11003e;
  
  public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151=0x7f11003f;
  
  public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f110040;
  
  public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f110041;
  
  public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f110042;
  
  public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA=0x7f110043;
  
  public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3=0x7f110044;
  
  public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f110045;
  
  public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C=0x7f110046;
  
  public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f110047;
  
  public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f110048;
  
  public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865=0x7f110049;
  
  public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B=0x7f11004a;
  
  public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E=0x7f11004b;
  
  public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC=0x7f11004c;
  
  public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D=0x7f11004d;
  
  public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004=0x7f11004e;
  
  public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f11004f;
  
  public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f110050;
  
  public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5=0x7f110051;
  
  public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB=0x7f110052;
  
  public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19=0x7f110053;
  
  public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F=0x7f110054;
  
  public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168=0x7f110055;
  
  public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f110056;
  
  public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D=0x7f110057;
  
  public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767=0x7f110058;
  
  public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f110059;
  
  public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5=0x7f11005a;
  
  public static final int agreement_and_privacy_uncheck_tips=0x7f11005b;
  
  public static final int app_age_format=0x7f11005c;
  
  public static final int app_balance_format=0x7f11005d;
  
  public static final int app_balance_no_enogh_tips=0x7f11005e;
  
  public static final int app_copy_success_tips=0x7f11005f;
  
  public static final int app_default_greeting_txt=0x7f110060;
  
  public static final int app_greet_balance_failed=0x7f110061;
  
  public static final int app_greet_common_failed=0x7f110062;
  
  public static final int app_greet_limit_failed=0x7f110063;
  
  /**
   * Worked position check: this is the 101st constant, so its offset is 100 = 0x64 and its value
   * is 0x7f110000 + 0x64 = 0x7f110064.
   */
  public static final int app_name=0x7f110064;
  
  public static final int app_name_placeholder=0x7f110065;
  
  public static final int app_request_failed_and_retry=0x7f110066;
  
  public static final int app_status_empty_tips=0x7f110067;
  
  public static final int app_status_error_tips=0x7f110068;
  
  public static final int app_status_retry_tips=0x7f110069;
  
  public static final int appbar_scrolling_view_behavior=0x7f11006a;
  
  public static final int audio_call_permission_miss_tips=0x7f11006b;
  
  public static final int audio_press_to_record=0x7f11006c;
  
  public static final int audio_record_desc=0x7f11006d;
  
  public static final int audio_record_done=0x7f11006e;
  
  public static final int audio_record_duration_invalid_warn_format=0x7f11006f;
  
  public static final int audio_record_play=0x7f110070;
  
  public static final int audio_record_retry=0x7f110071;
  
  public static final int audio_record_title=0x7f110072;
  
  public static final int audio_release_to_end=0x7f110073;
  
  public static final int auth_center=0x7f110074;
  
  public static final int auth_dialog_title_avatar_auth=0x7f110075;
  
  public static final int auth_dialog_title_id_auth=0x7f110076;
  
  public static final int auth_dialog_title_phone_auth=0x7f110077;
  
  public static final int authsdk_app_name=0x7f110078;
  
  public static final int avatar_auth_avatar_change_reauth_tips=0x7f110079;
  
  public static final int avatar_auth_complete=0x7f11007a;
  
  public static final int avatar_auth_curr_avatar_label=0x7f11007b;
  
  public static final int avatar_auth_failed=0x7f11007c;
  
  public static final int avatar_auth_limit_failed=0x7f11007d;
  
  public static final int avatar_auth_limit_tips=0x7f11007e;
  
  public static final int avatar_auth_new_avatar_label=0x7f11007f;
  
  public static final int avatar_auth_privacy_label=0x7f110080;
  
  public static final int avatar_auth_restart_auth=0x7f110081;
  
  public static final int avatar_auth_result_failed=0x7f110082;
  
  public static final int avatar_auth_result_success=0x7f110083;
  
  public static final int avatar_auth_result_success_tips=0x7f110084;
  
  public static final int avatar_auth_start_auth=0x7f110085;
  
  public static final int avatar_auth_success=0x7f110086;
  
  public static final int avatar_auth_title=0x7f110087;
  
  public static final int avatar_auth_upload_head_auth=0x7f110088;
  
  public static final int avatar_invitation_complete=0x7f110089;
  
  public static final int avatar_invitation_fill_code=0x7f11008a;
  
  public static final int avatar_invitation_fill_code_invalid=0x7f11008b;
  
  public static final int avatar_invitation_fill_code_no_empty=0x7f11008c;
  
  public static final int avatar_invitation_fill_code_no_modify=0x7f11008d;
  
  public static final int avatar_invitation_filling_code=0x7f11008e;
  
  public static final int avatar_un_auth_dialog_message=0x7f11008f;
  
  public static final int avatar_un_auth_dialog_positive_btn=0x7f110090;
  
  public static final int avatar_un_auth_dialog_title=0x7f110091;
  
  public static final int avatar_upload_failed=0x7f110092;
  
  public static final int bailiang_1=0x7f110093;
  
  public static final int banner_adapter_null_error=0x7f110094;
  
  public static final int batch_greet_dialog_btn_label=0x7f110095;
  
  public static final int batch_greet_empty_user_list_tips=0x7f110096;
  
  public static final int beautify_head_slim=0x7f110097;
  
  public static final int beautify_hip_slim=0x7f110098;
  
  public static final int beautify_leg_thin_slim=0x7f110099;
  
  public static final int beautify_shoulder=0x7f11009a;
  
  public static final int beauty_box_cheek_narrow=0x7f11009b;
  
  public static final int beauty_box_cheek_short=0x7f11009c;
  
  public static final int beauty_box_cheek_small=0x7f11009d;
  
  public static final int beauty_box_cheek_thinning=0x7f11009e;
  
  public static final int beauty_box_cheek_v=0x7f11009f;
  
  public static final int beauty_box_cheekbones=0x7f1100a0;
  
  public static final int beauty_box_color_level=0x7f1100a1;
  
  public static final int beauty_box_eye_bright=0x7f1100a2;
  
  public static final int beauty_box_eye_circle=0x7f1100a3;
  
  public static final int beauty_box_eye_enlarge=0x7f1100a4;
  
  public static final int beauty_box_heavy_blur_fine=0x7f1100a5;
  
  public static final int beauty_box_intensity_chin=0x7f1100a6;
  
  public static final int beauty_box_intensity_forehead=0x7f1100a7;
  
  public static final int beauty_box_intensity_mouth=0x7f1100a8;
  
  public static final int beauty_box_intensity_nose=0x7f1100a9;
  
  public static final int beauty_box_lower_jaw=0x7f1100aa;
  
  public static final int beauty_box_red_level=0x7f1100ab;
  
  public static final int beauty_box_sharpen=0x7f1100ac;
  
  public static final int beauty_box_tooth_whiten=0x7f1100ad;
  
  public static final int beauty_camera_permission_warn_tips=0x7f1100ae;
  
  public static final int beauty_guide_dialog_message=0x7f1100af;
  
  public static final int beauty_guide_dialog_negative_btn=0x7f1100b0;
  
  public static final int beauty_guide_dialog_positive_btn=0x7f1100b1;
  
  public static final int beauty_guide_dialog_title=0x7f1100b2;
  
  public static final int beauty_micro_canthus=0x7f1100b3;
  
  public static final int beauty_micro_eye_rotate=0x7f1100b4;
  
  public static final int beauty_micro_eye_space=0x7f1100b5;
  
  public static final int beauty_micro_long_nose=0x7f1100b6;
  
  public static final int beauty_micro_nasolabial=0x7f1100b7;
  
  public static final int beauty_micro_philtrum=0x7f1100b8;
  
  public static final int beauty_micro_pouch=0x7f1100b9;
  
  public static final int beauty_micro_smile=0x7f1100ba;
  
  public static final int beauty_need_setting=0x7f1100bb;
  
  public static final int beauty_no_save=0x7f1100bc;
  
  public static final int beauty_permission_warn_dialog_message=0x7f1100bd;
  
  public static final int beauty_permission_warn_dialog_title=0x7f1100be;
  
  public static final int beauty_radio_face_shape=0x7f1100bf;
  
  public static final int beauty_radio_filter=0x7f1100c0;
  
  public static final int beauty_radio_skin_beauty=0x7f1100c1;
  
  public static final int beauty_radio_style=0x7f1100c2;
  
  public static final int beauty_save=0x7f1100c3;
  
  public static final int beauty_setting_save=0x7f1100c4;
  
  public static final int black_black_dialog_confirm_btn=0x7f1100c5;
  
  public static final int black_black_dialog_message=0x7f1100c6;
  
  public static final int black_black_dialog_title=0x7f1100c7;
  
  public static final int black_black_user=0x7f1100c8;
  
  public static final int black_black_user_success_tips=0x7f1100c9;
  
  public static final int black_cancel_black=0x7f1100ca;
  
  public static final int black_cancel_black_dialog_confirm_btn=0x7f1100cb;
  
  public static final int black_cancel_black_dialog_message=0x7f1100cc;
  
  public static final int black_cancel_black_dialog_title=0x7f1100cd;
  
  public static final int black_cancel_black_user=0x7f1100ce;
  
  public static final int black_cancel_black_user_success_tips=0x7f1100cf;
  
  public static final int black_user_list_title=0x7f1100d0;
  
  public static final int bottom_sheet_behavior=0x7f1100d1;
  
  public static final int bottomsheet_action_expand_halfway=0x7f1100d2;
  
  public static final int brvah_app_name=0x7f1100d3;
  
  public static final int brvah_load_end=0x7f1100d4;
  
  public static final int brvah_load_failed=0x7f1100d5;
  
  public static final int brvah_loading=0x7f1100d6;
  
  public static final int call_accept=0x7f1100d7;
  
  public static final int call_accept_without_picture=0x7f1100d8;
  
  public static final int call_backstage_permission_dialog=0x7f1100d9;
  
  public static final int call_backstage_permission_dialog_content=0x7f1100da;
  
  public static final int call_camera_error_tips=0x7f1100db;
  
  public static final int call_close_camera=0x7f1100dc;
  
  public static final int call_connecting_tips=0x7f1100dd;
  
  public static final int call_connecting_tips_receive_audio=0x7f1100de;
  
  public static final int call_connecting_tips_receive_video=0x7f1100df;
  
  public static final int call_dialog_name_format=0x7f1100e0;
  
  public static final int call_float_window_calling=0x7f1100e1;
  
  public static final int call_float_window_permission_dialog=0x7f1100e2;
  
  public static final int call_float_window_permission_dialog_close=0x7f1100e3;
  
  public static final int call_float_window_permission_dialog_confirm=0x7f1100e4;
  
  public static final int call_float_window_permission_dialog_content=0x7f1100e5;
  
  public static final int call_float_window_waiting_for_answer=0x7f1100e6;
  
  public static final int call_hang_up=0x7f1100e7;
  
  public static final int call_match_remote_busy_toast=0x7f1100e8;
  
  public static final int call_mic_disable=0x7f1100e9;
  
  public static final int call_mic_enabled=0x7f1100ea;
  
  public static final int call_monitor_countdown_tips_format=0x7f1100eb;
  
  public static final int call_no_disturb_ten_min=0x7f1100ec;
  
  public static final int call_no_open_camera=0x7f1100ed;
  
  public static final int call_notification_answer_action=0x7f1100ee;
  
  public static final int call_notification_answer_video_action=0x7f1100ef;
  
  public static final int call_notification_decline_action=0x7f1100f0;
  
  public static final int call_notification_hang_up_action=0x7f1100f1;
  
  public static final int call_notification_incoming_text=0x7f1100f2;
  
  public static final int call_notification_ongoing_text=0x7f1100f3;
  
  public static final int call_notification_screening_text=0x7f1100f4;
  
  public static final int call_open_camera=0x7f1100f5;
  
  public static final int call_reject=0x7f1100f6;
  
  public static final int call_reject_cooling_warn=0x7f1100f7;
  
  public static final int call_remote_busy_toast=0x7f1100f8;
  
  public static final int call_speaker_disable=0x7f1100f9;
  
  public static final int call_speaker_enabled=0x7f1100fa;
  
  public static final int call_switch_camera=0x7f1100fb;
  
  public static final int calling_no_audio=0x7f1100fc;
  
  public static final int calling_no_call=0x7f1100fd;
  
  public static final int calling_notification_channel_description=0x7f1100fe;
  
  public static final int calling_notification_channel_id=0x7f1100ff;
  
  public static final int calling_notification_channel_name=0x7f110100;
  
  public static final int calling_notification_content=0x7f110101;
  
  public static final int calling_remote_bad_netkwork_tips=0x7f110102;
  
  public static final int calling_self_bad_network_tips=0x7f110103;
  
  public static final int camera_dialog_back=0x7f110104;
  
  public static final int camera_dialog_message=0x7f110105;
  
  public static final int camera_dialog_open=0x7f110106;
  
  public static final int camera_dialog_title=0x7f110107;
  
  /**
   * Shows that a short name sorts purely by characters. "cancel" falls between the "camera_" names
   * and "character_" because 'n' follows 'm' and precedes 'r'. It is entry 265, offset 264 =
   * 0x108.
   */
  public static final int cancel=0x7f110108;
  
  public static final int character_counter_content_description=0x7f110109;
  
  public static final int character_counter_overflowed_content_description=0x7f11010a;
  
  public static final int character_counter_pattern=0x7f11010b;
  
  public static final int chat_all_user_have_read=0x7f11010c;
  
  public static final int chat_all_user_have_unread=0x7f11010d;
  
  public static final int chat_call_target_user=0x7f11010e;
  
  public static final int chat_customer_service=0x7f11010f;
  
  public static final int chat_file_format_not_support_tips=0x7f110110;
  
  public static final int chat_gift_send_failed_tips=0x7f110111;
  
  public static final int chat_greet_guide_dialog_message=0x7f110112;
  
  public static final int chat_greet_guide_dialog_positive=0x7f110113;
  
  public static final int chat_greet_guide_dialog_title=0x7f110114;
  
  public static final int chat_had_not_greet_warn=0x7f110115;
  
  public static final int chat_intimacy_format=0x7f110116;
  
  public static final int chat_invite=0x7f110117;
  
  public static final int chat_message_action_collection=0x7f110118;
  
  public static final int chat_message_action_copy=0x7f110119;
  
  public static final int chat_message_action_copy_success=0x7f11011a;
  
  public static final int chat_message_action_delete=0x7f11011b;
  
  public static final int chat_message_action_delete_this_message=0x7f11011c;
  
  public static final int chat_message_action_multi_select=0x7f11011d;
  
  public static final int chat_message_action_pin=0x7f11011e;
  
  public static final int chat_message_action_pin_cancel=0x7f11011f;
  
  public static final int chat_message_action_recall=0x7f110120;
  
  public static final int chat_message_action_reply=0x7f110121;
  
  public static final int chat_message_action_revoke_this_message=0x7f110122;
  
  public static final int chat_message_action_trans_voice_to_text=0x7f110123;
  
  public static final int chat_message_action_transmit=0x7f110124;
  
  public static final int chat_message_add_to_black_list=0x7f110125;
  
  public static final int chat_message_ait_contact_title=0x7f110126;
  
  public static final int chat_message_camera_unavailable=0x7f110127;
  
  public static final int chat_message_copy_image=0x7f110128;
  
  public static final int chat_message_copy_tips=0x7f110129;
  
  public static final int chat_message_custom_sticker=0x7f11012a;
  
  public static final int chat_message_delete=0x7f11012b;
  
  public static final int chat_message_fetch_error=0x7f11012c;
  
  public static final int chat_message_forward_to=0x7f11012d;
  
  public static final int chat_message_image_save=0x7f11012e;
  
  public static final int chat_message_image_save_fail=0x7f11012f;
  
  public static final int chat_message_is_typing=0x7f110130;
  
  public static final int chat_message_menu_invite_remote_call=0x7f110131;
  
  public static final int chat_message_menu_remarks=0x7f110132;
  
  public static final int chat_message_menu_show_msg_point=0x7f110133;
  
  public static final int chat_message_more_shoot=0x7f110134;
  
  public static final int chat_message_open_message_notice=0x7f110135;
  
  public static final int chat_message_pick_image=0x7f110136;
  
  public static final int chat_message_re_edit=0x7f110137;
  
  public static final int chat_message_reply_someone=0x7f110138;
  
  public static final int chat_message_report=0x7f110139;
  
  public static final int chat_message_revoke_error=0x7f11013a;
  
  public static final int chat_message_revoke_over_time=0x7f11013b;
  
  public static final int chat_message_revoked=0x7f11013c;
  
  public static final int chat_message_see_userinfo=0x7f11013d;
  
  public static final int chat_message_send=0x7f11013e;
  
  public static final int chat_message_send_error=0x7f11013f;
  
  public static final int chat_message_send_gift_label=0x7f110140;
  
  public static final int chat_message_send_hint=0x7f110141;
  
  public static final int chat_message_session_info=0x7f110142;
  
  public static final int chat_message_set_top=0x7f110143;
  
  public static final int chat_message_signal=0x7f110144;
  
  public static final int chat_message_signal_tip=0x7f110145;
  
  public static final int chat_message_signal_tip_for_team=0x7f110146;
  
  public static final int chat_message_take_photo=0x7f110147;
  
  public static final int chat_message_take_video=0x7f110148;
  
  public static final int chat_message_video_download_fail=0x7f110149;
  
  public static final int chat_message_video_error=0x7f11014a;
  
  public static final int chat_message_video_fail_try_again=0x7f11014b;
  
  public static final int chat_message_video_save=0x7f11014c;
  
  public static final int chat_message_video_save_fail=0x7f11014d;
  
  public static final int chat_message_video_time=0x7f11014e;
  
  public static final int chat_message_voice_in=0x7f11014f;
  
  public static final int chat_next_unread_user=0x7f110150;
  
  public static final int chat_no_permission=0x7f110151;
  
  public static final int chat_official_chat_tag=0x7f110152;
  
  public static final int chat_open_free_invite_call_switch_success_tips=0x7f110153;
  
  public static final int chat_pressed_to_speak=0x7f110154;
  
  public static final int chat_read_status=0x7f110155;
  
  public static final int chat_read_with_num=0x7f110156;
  
  public static final int chat_recently_chat_user=0x7f110157;
  
  public static final int chat_record_duration_short_tips=0x7f110158;
  
  public static final int chat_record_failed=0x7f110159;
  
  public static final int chat_repeat_say_hi_warn=0x7f11015a;
  
  public static final int chat_reply_message_brief_audio=0x7f11015b;
  
  public static final int chat_reply_message_brief_custom=0x7f11015c;
  
  public static final int chat_reply_message_brief_file=0x7f11015d;
  
  public static final int chat_reply_message_brief_image=0x7f11015e;
  
  public static final int chat_reply_message_brief_location=0x7f11015f;
  
  public static final int chat_reply_message_brief_robot=0x7f110160;
  
  public static final int chat_reply_message_brief_video=0x7f110161;
  
  public static final int chat_revoke_failed_tips=0x7f110162;
  
  public static final int chat_server_request_fail=0x7f110163;
  
  public static final int chat_server_request_success=0x7f110164;
  
  public static final int chat_setting=0x7f110165;
  
  public static final int chat_team_ait_all=0x7f110166;
  
  public static final int chat_team_all_mute=0x7f110167;
  
  public static final int chat_top_warning_bar_female=0x7f110168;
  
  public static final int chat_top_warning_bar_male=0x7f110169;
  
  public static final int chat_unread_with_num=0x7f11016a;
  
  public static final int chat_unsupport_msg_tips=0x7f11016b;
  
  public static final int chat_you=0x7f11016c;
  
  public static final int check_in=0x7f11016d;
  
  public static final int check_in_had_checked=0x7f11016e;
  
  public static final int check_in_history_close=0x7f11016f;
  
  public static final int check_in_history_day_index_format=0x7f110170;
  
  public static final int check_in_history_item_diamond_tips_format=0x7f110171;
  
  public static final int check_in_history_item_points_tips_format=0x7f110172;
  
  public static final int check_in_history_tips_format=0x7f110173;
  
  public static final int check_in_result_dialog_confirm_btn=0x7f110174;
  
  public static final int check_in_result_diamond_tips_format=0x7f110175;
  
  public static final int check_in_result_point_tips_format=0x7f110176;
  
  public static final int check_in_today_had_checked=0x7f110177;
  
  public static final int chip_text=0x7f110178;
  
  public static final int clear_text_end_icon_content_description=0x7f110179;
  
  public static final int common_back=0x7f11017a;
  
  public static final int common_cancel=0x7f11017b;
  
  public static final int common_check_your_network=0x7f11017c;
  
  public static final int common_close=0x7f11017d;
  
  public static final int common_confirm=0x7f11017e;
  
  public static final int common_delete=0x7f11017f;
  
  public static final int common_failed_to_load_data=0x7f110180;
  
  public static final int common_feedback=0x7f110181;
  
  public static final int common_get_it=0x7f110182;
  
  public static final int common_get_premium=0x7f110183;
  
  public static final int common_had_copy=0x7f110184;
  
  public static final int common_ignore=0x7f110185;
  
  public static final int common_kind_tips=0x7f110186;
  
  public static final int common_later=0x7f110187;
  
  public static final int common_login_failed=0x7f110188;
  
  public static final int common_network_error=0x7f110189;
  
  public static final int common_no=0x7f11018a;
  
  public static final int common_not_support=0x7f11018b;
  
  public static final int common_online=0x7f11018c;
  
  public static final int common_param_error=0x7f11018d;
  
  public static final int common_retry=0x7f11018e;
  
  public static final int common_save=0x7f11018f;
  
  public static final int common_setting=0x7f110190;
  
  public static final int common_sing_in=0x7f110191;
  
  public static final int common_sure=0x7f110192;
  
  public static final int common_user_auth_error_tips=0x7f110193;
  
  public static final int common_wheel_picker_btn_ok=0x7f110194;
  
  public static final int common_yes=0x7f110195;
  
  public static final int confirm=0x7f110196;
  
  public static final int contact_customer_service=0x7f110197;
  
  public static final int content_file_not_exist=0x7f110198;
  
  public static final int content_parameter_error=0x7f110199;
  
  public static final int content_up_file_fail=0x7f11019a;
  
  public static final int copy=0x7f11019b;
  
  public static final int create_call_failed_tips=0x7f11019c;
  
  public static final int customer_service_title=0x7f11019d;
  
  public static final int db_app_config_call_ring_status=0x7f11019e;
  
  public static final int db_app_config_message_sound_status=0x7f11019f;
  
  public static final int db_app_config_vibrate_status=0x7f1101a0;
  
  public static final int db_binding_agree_privacy=0x7f1101a1;
  
  public static final int db_blacked_uid_list=0x7f1101a2;
  
  public static final int db_bugly_advance_enable=0x7f1101a3;
  
  public static final int db_call_no_disturb_list=0x7f1101a4;
  
  public static final int db_check_update_latest_version_code=0x7f1101a5;
  
  public static final int db_close_message_float_window_notice_time=0x7f1101a6;
  
  public static final int db_close_message_notice_time=0x7f1101a7;
  
  public static final int db_crash_last_launch=0x7f1101a8;
  
  public static final int db_dev_ad_disable=0x7f1101a9;
  
  public static final int db_dev_country=0x7f1101aa;
  
  public static final int db_dev_custom_domain=0x7f1101ab;
  
  public static final int db_dev_domain_type=0x7f1101ac;
  
  public static final int db_device_id=0x7f1101ad;
  
  public static final int db_diamond_reward=0x7f1101ae;
  
  public static final int db_fast_call_pair_music=0x7f1101af;
  
  public static final int db_first_launch_time=0x7f1101b0;
  
  public static final int db_fm_account=0x7f1101b1;
  
  public static final int db_gift_last_select_id=0x7f1101b2;
  
  public static final int db_had_activation_app=0x7f1101b3;
  
  public static final int db_had_agree_diamond_agreement=0x7f1101b4;
  
  public static final int db_had_agree_privacy_dialog=0x7f1101b5;
  
  public static final int db_had_agree_user_invite_protocol=0x7f1101b6;
  
  public static final int db_had_load_message_intimacy_format=0x7f1101b7;
  
  public static final int db_had_show_greet_guide_dialog=0x7f1101b8;
  
  public static final int db_hide_busy_call_status=0x7f1101b9;
  
  public static final int db_home_check_in_dialog_info=0x7f1101ba;
  
  public static final int db_im_login_info=0x7f1101bb;
  
  public static final int db_imei_id=0x7f1101bc;
  
  public static final int db_instructions_dialog_record_info=0x7f1101bd;
  
  public static final int db_key_is_test_address=0x7f1101be;
  
  public static final int db_last_auto_feedback_time=0x7f1101bf;
  
  public static final int db_last_auto_open_new_user_reward_task_dialog_time=0x7f1101c0;
  
  public static final int db_last_check_chat_user_auth=0x7f1101c1;
  
  public static final int db_last_click_invite_call_button_time=0x7f1101c2;
  
  public static final int db_last_crash_info=0x7f1101c3;
  
  public static final int db_last_get_ip_info_time=0x7f1101c4;
  
  public static final int db_last_moment_page_open_time=0x7f1101c5;
  
  public static final int db_last_purchase_diamond_goods_id=0x7f1101c6;
  
  public static final int db_last_recommend_page_open_time=0x7f1101c7;
  
  public static final int db_last_request_sms_binding_verification_time=0x7f1101c8;
  
  public static final int db_last_request_sms_verification_time=0x7f1101c9;
  
  public static final int db_last_show_anti_fraud_warn_dialog_time=0x7f1101ca;
  
  public static final int db_last_show_reply_to_make_money_dialog_time=0x7f1101cb;
  
  public static final int db_last_visit_me_suer=0x7f1101cc;
  
  public static final int db_launch_count=0x7f1101cd;
  
  public static final int db_login_agree_privacy=0x7f1101ce;
  
  public static final int db_matchmaking_colling_notice_close_time=0x7f1101cf;
  
  public static final int db_memory_info=0x7f1101d0;
  
  public static final int db_message_home_tab_info=0x7f1101d1;
  
  public static final int db_message_sort_type=0x7f1101d2;
  
  public static final int db_moment_page_location_dialog_show_num=0x7f1101d3;
  
  public static final int db_need_network_stat=0x7f1101d4;
  
  public static final int db_need_show_active_red=0x7f1101d5;
  
  public static final int db_need_show_beauty_guide=0x7f1101d6;
  
  public static final int db_need_show_reply_to_make_money_dialog=0x7f1101d7;
  
  public static final int db_next_auto_check_batch_greet_time=0x7f1101d8;
  
  public static final int db_next_unread_btn_click_time=0x7f1101d9;
  
  public static final int db_no_disturb_warm_dialog_show_time=0x7f1101da;
  
  public static final int db_oaid_id=0x7f1101db;
  
  public static final int db_random_guest_uid=0x7f1101dc;
  
  public static final int db_recommend_page_location_dialog_show_num=0x7f1101dd;
  
  public static final int db_recommend_personalized_status=0x7f1101de;
  
  public static final int db_rtc_token=0x7f1101df;
  
  public static final int db_rtc_token_time=0x7f1101e0;
  
  public static final int db_setting_no_disturb_red_point=0x7f1101e1;
  
  public static final int db_setting_permission_guide_red_point=0x7f1101e2;
  
  public static final int db_str_msg_switch_off_last_warn_time=0x7f1101e3;
  
  public static final int db_support_http_proxy=0x7f1101e4;
  
  public static final int db_teen_mode_pwd=0x7f1101e5;
  
  public static final int db_tv_wall_broadcast_show_cache=0x7f1101e6;
  
  public static final int db_upgrade_last_show_info=0x7f1101e7;
  
  public static final int db_url_dev_domain=0x7f1101e8;
  
  public static final int db_user_account_cache=0x7f1101e9;
  
  public static final int db_user_page_stay_info=0x7f1101ea;
  
  public static final int db_user_sincere_cache_duration=0x7f1101eb;
  
  public static final int db_user_sincere_cache_path=0x7f1101ec;
  
  public static final int db_visit_me_unread_num=0x7f1101ed;
  
  public static final int dialog_confirm_delete=0x7f1101ee;
  
  public static final int dialog_reset_avatar_model=0x7f1101ef;
  
  public static final int download_fail=0x7f1101f0;
  
  public static final int error_icon_content_description=0x7f1101f1;
  
  public static final int exchange_id_not_auth_dialog_btn_to_auth=0x7f1101f2;
  
  public static final int exchange_id_not_auth_dialog_message=0x7f1101f3;
  
  public static final int exchange_id_not_auth_dialog_title=0x7f1101f4;
  
  public static final int exposed_dropdown_menu_content_description=0x7f1101f5;
  
  public static final int fab_transformation_scrim_behavior=0x7f1101f6;
  
  public static final int fab_transformation_sheet_behavior=0x7f1101f7;
  
  public static final int fast_call_pair_cancel_dialog_neg=0x7f1101f8;
  
  public static final int fast_call_pair_cancel_dialog_pos=0x7f1101f9;
  
  public static final int fast_call_pair_cancel_pairing=0x7f1101fa;
  
  public static final int fast_call_pair_cancel_pairing_dialog_title=0x7f1101fb;
  
  public static final int fast_call_pair_cancel_waiting=0x7f1101fc;
  
  public static final int fast_call_pair_cancel_waiting_dialog_title=0x7f1101fd;
  
  public static final int fast_call_pair_instructions_dialog_title=0x7f1101fe;
  
  public static final int fast_call_pair_menu_status=0x7f1101ff;
  
  public static final int fast_call_pair_menu_view_instructions=0x7f110200;
  
  public static final int fast_call_pair_pairing_timeout_tips=0x7f110201;
  
  public static final int fast_call_pair_start_pair=0x7f110202;
  
  public static final int fast_call_pair_wait_pair=0x7f110203;
  
  public static final int feedback_content_input_hint=0x7f110204;
  
  public static final int feedback_manual_customer_service=0x7f110205;
  
  public static final int feedback_phone_contact=0x7f110206;
  
  public static final int feedback_phone_input_hint=0x7f110207;
  
  public static final int feedback_submit=0x7f110208;
  
  public static final int feedback_submit_failed_tips=0x7f110209;
  
  public static final int feedback_submit_success_tips=0x7f11020a;
  
  public static final int fennen_1=0x7f11020b;
  
  public static final int fill_in_back_dialog_content=0x7f11020c;
  
  public static final int fill_in_back_dialog_negative=0x7f11020d;
  
  public static final int fill_in_back_dialog_positive=0x7f11020e;
  
  public static final int fill_in_back_dialog_title=0x7f11020f;
  
  public static final int fill_in_info_age=0x7f110210;
  
  public static final int fill_in_info_age_input_hint=0x7f110211;
  
  public static final int fill_in_info_complete=0x7f110212;
  
  public static final int fill_in_info_female=0x7f110213;
  
  public static final int fill_in_info_gender_modify_tips=0x7f110214;
  
  public static final int fill_in_info_gender_select_tips=0x7f110215;
  
  public static final int fill_in_info_input_age_tips=0x7f110216;
  
  public static final int fill_in_info_input_nickname_tips=0x7f110217;
  
  public static final int fill_in_info_male=0x7f110218;
  
  public static final int fill_in_info_nickname_input_hint=0x7f110219;
  
  public static final int fill_in_info_random=0x7f11021a;
  
  public static final int fill_in_info_reward_tips=0x7f11021b;
  
  public static final int fill_in_info_year=0x7f11021c;
  
  public static final int fill_info_no_random_name=0x7f11021d;
  
  public static final int follow=0x7f11021e;
  
  public static final int follow_success_tips=0x7f11021f;
  
  public static final int fu_base_is_tracking_text=0x7f110220;
  
  public static final int get_greet_content_failed_tips=0x7f110221;
  
  public static final int gift_curr_lucky_value=0x7f110222;
  
  public static final int gift_dialog_btn_give=0x7f110223;
  
  public static final int gift_dialog_intimacy_format=0x7f110224;
  
  public static final int gift_dialog_purchase=0x7f110225;
  
  public static final int gift_dialog_title=0x7f110226;
  
  public static final int gift_lucky_gift_result_dialog_button=0x7f110227;
  
  public static final int gift_offline_tips=0x7f110228;
  
  public static final int gift_quick_send=0x7f110229;
  
  public static final int go_and_enable_permission=0x7f11022a;
  
  public static final int go_and_purchase=0x7f11022b;
  
  public static final int goods_fee=0x7f11022c;
  
  public static final int goto_auth=0x7f11022d;
  
  public static final int greeting_edit_audio_message_label=0x7f11022e;
  
  public static final int greeting_edit_audio_message_record_tips=0x7f11022f;
  
  public static final int greeting_edit_complete=0x7f110230;
  
  public static final int greeting_edit_failed_tips=0x7f110231;
  
  public static final int greeting_edit_play=0x7f110232;
  
  public static final int greeting_edit_press_to_record=0x7f110233;
  
  public static final int greeting_edit_re_record=0x7f110234;
  
  public static final int greeting_edit_success=0x7f110235;
  
  public static final int greeting_edit_text_input_hint=0x7f110236;
  
  public static final int greeting_edit_text_message_label=0x7f110237;
  
  public static final int greeting_edit_top_tips=0x7f110238;
  
  public static final int greeting_edit_txt_length_warn_format=0x7f110239;
  
  public static final int greeting_setting_add=0x7f11023a;
  
  public static final int greeting_setting_add_failed_tips=0x7f11023b;
  
  public static final int greeting_setting_added_text_label_format=0x7f11023c;
  
  public static final int greeting_setting_added_voice_label_format=0x7f11023d;
  
  public static final int greeting_setting_complete=0x7f11023e;
  
  public static final int greeting_setting_delete=0x7f11023f;
  
  public static final int greeting_setting_delete_dialog_message=0x7f110240;
  
  public static final int greeting_setting_delete_dialog_negative=0x7f110241;
  
  public static final int greeting_setting_delete_dialog_positive=0x7f110242;
  
  public static final int greeting_setting_delete_failed_tips=0x7f110243;
  
  public static final int greeting_setting_delete_picture_dialog_title=0x7f110244;
  
  public static final int greeting_setting_delete_text_dialog_title=0x7f110245;
  
  public static final int greeting_setting_delete_voice_dialog_title=0x7f110246;
  
  public static final int greeting_setting_file_load_failed_tips=0x7f110247;
  
  public static final int greeting_setting_file_upload_failed_tips=0x7f110248;
  
  public static final int greeting_setting_picture=0x7f110249;
  
  public static final int greeting_setting_picture_title=0x7f11024a;
  
  public static final int greeting_setting_reset_voice_dialog_message=0x7f11024b;
  
  public static final int greeting_setting_reset_voice_dialog_title=0x7f11024c;
  
  public static final int greeting_setting_select=0x7f11024d;
  
  public static final int greeting_setting_text=0x7f11024e;
  
  public static final int greeting_setting_text_input_hint=0x7f11024f;
  
  public static final int greeting_setting_text_title=0x7f110250;
  
  public static final int greeting_setting_unset=0x7f110251;
  
  public static final int greeting_setting_voice=0x7f110252;
  
  public static final int greeting_setting_voice_input_hint=0x7f110253;
  
  public static final int greeting_setting_voice_title=0x7f110254;
  
  public static final int hide_bottom_view_on_scroll_behavior=0x7f110255;
  
  public static final int hint_report_reason=0x7f110256;
  
  public static final int hms_apk_not_installed_hints=0x7f110257;
  
  public static final int hms_bindfaildlg_message=0x7f110258;
  
  public static final int hms_bindfaildlg_title=0x7f110259;
  
  public static final int hms_confirm=0x7f11025a;
  
  public static final int hms_is_spoof=0x7f11025b;
  
  public static final int hms_push_channel=0x7f11025c;
  
  public static final int hms_spoof_hints=0x7f11025d;
  
  public static final int home_function_name_beauty=0x7f11025e;
  
  public static final int home_function_name_beauty_body=0x7f11025f;
  
  public static final int home_function_name_makeup=0x7f110260;
  
  public static final int home_function_name_sticker=0x7f110261;
  
  public static final int icon_content_description=0x7f110262;
  
  public static final int id_auth_check_zfb_install_tips=0x7f110263;
  
  public static final int id_auth_install_zfb_tips=0x7f110264;
  
  public static final int id_auth_wrong_id_no_warn=0x7f110265;
  
  public static final int im_account_kick_other=0x7f110266;
  
  public static final int im_account_kick_other_content=0x7f110267;
  
  public static final int im_account_kick_other_know=0x7f110268;
  
  public static final int in_call_tips=0x7f110269;
  
  public static final int in_review=0x7f11026a;
  
  public static final int indicator_color_error=0x7f11026b;
  
  public static final int intimacy=0x7f11026c;
  
  public static final int intimacy_privilege_info_tips=0x7f11026d;
  
  public static final int intimacy_privilege_level_info_title_label=0x7f11026e;
  
  public static final int intimacy_symbol_format=0x7f11026f;
  
  public static final int intimacy_user_list_delete_tips=0x7f110270;
  
  public static final int invalid_phone_number_input_tips=0x7f110271;
  
  public static final int invite_call_remote_is_call_pair=0x7f110272;
  
  public static final int invite_call_remote_waiting_for_audio_call=0x7f110273;
  
  public static final int invite_call_remote_waiting_for_video_call=0x7f110274;
  
  public static final int invite_call_waiting_for_remote_audio_call=0x7f110275;
  
  public static final int invite_call_waiting_for_remove_video_call=0x7f110276;
  
  public static final int invite_info_activity_info_title=0x7f110277;
  
  public static final int invite_info_detail=0x7f110278;
  
  public static final int invite_info_friends_title=0x7f110279;
  
  public static final int invite_info_friends_today_invite=0x7f11027a;
  
  public static final int invite_info_friends_total_invite=0x7f11027b;
  
  public static final int invite_info_incoming_points_earning=0x7f11027c;
  
  public static final int invite_info_incoming_sharing=0x7f11027d;
  
  public static final int invite_info_invite_by_image=0x7f11027e;
  
  public static final int invite_info_invite_by_web=0x7f11027f;
  
  public static final int invite_info_invite_code_copy_tips=0x7f110280;
  
  public static final int invite_info_my_invite_code_format=0x7f110281;
  
  public static final int invite_info_my_reward_title=0x7f110282;
  
  public static final int invite_info_points=0x7f110283;
  
  public static final int invite_info_recharge_points_earning=0x7f110284;
  
  public static final int invite_info_recharge_sharing=0x7f110285;
  
  public static final int invite_info_register_earnings=0x7f110286;
  
  public static final int invite_info_register_points_earning=0x7f110287;
  
  public static final int invite_info_total_reward_points=0x7f110288;
  
  public static final int invite_info_type_last_week=0x7f110289;
  
  public static final int invite_info_type_this_week=0x7f11028a;
  
  public static final int invite_info_type_today=0x7f11028b;
  
  public static final int invite_info_type_total=0x7f11028c;
  
  public static final int invite_info_type_yesterday=0x7f11028d;
  
  public static final int invite_share_dialog_default_title=0x7f11028e;
  
  public static final int invite_share_failed_tips=0x7f11028f;
  
  public static final int invite_share_invite_code_format=0x7f110290;
  
  public static final int invite_share_poster_generate_failed_tips=0x7f110291;
  
  public static final int invite_share_poster_generate_success_tips=0x7f110292;
  
  public static final int invite_user_title=0x7f110293;
  
  public static final int invited_list_tab_active=0x7f110294;
  
  public static final int invited_list_tab_earning=0x7f110295;
  
  public static final int invited_list_tab_recent=0x7f110296;
  
  public static final int invited_list_tab_unregister=0x7f110297;
  
  public static final int invited_share_invite_right_now_tips=0x7f110298;
  
  public static final int item_view_role_description=0x7f110299;
  
  public static final int jg_channel_name_p_default=0x7f11029a;
  
  public static final int jg_channel_name_p_high=0x7f11029b;
  
  public static final int jg_channel_name_p_low=0x7f11029c;
  
  public static final int jg_channel_name_p_min=0x7f11029d;
  
  public static final int lengsediao_1=0x7f11029e;
  
  public static final int live_photo_save_succeed=0x7f11029f;
  
  /**
   * "login" sorts before every "login_..." name because a prefix orders ahead of its longer forms.
   * Here that gives offset 0x2a0 = 672.
   */
  public static final int login=0x7f1102a0;
  
  public static final int login_agreement_and_privacy=0x7f1102a1;
  
  public static final int login_failed_dialog_negative_btn=0x7f1102a2;
  
  public static final int login_failed_dialog_positive_btn=0x7f1102a3;
  
  public static final int login_failed_dialog_title=0x7f1102a4;
  
  public static final int login_phone_login=0x7f1102a5;
  
  public static final int login_phone_quick_login=0x7f1102a6;
  
  public static final int login_privacy_policy=0x7f1102a7;
  
  public static final int login_quick_login=0x7f1102a8;
  
  public static final int login_server_login_failed=0x7f1102a9;
  
  public static final int login_user_agreement=0x7f1102aa;
  
  public static final int login_wc_login_failed=0x7f1102ab;
  
  public static final int login_with_other_phone_num=0x7f1102ac;
  
  public static final int login_wx_login=0x7f1102ad;
  
  public static final int long_legs=0x7f1102ae;
  
  public static final int main_press_back_again_to_exit_tips=0x7f1102af;
  
  public static final int main_tab_date=0x7f1102b0;
  
  public static final int main_tab_me=0x7f1102b1;
  
  public static final int main_tab_message=0x7f1102b2;
  
  public static final int main_tab_moment=0x7f1102b3;
  
  public static final int main_tab_recommend=0x7f1102b4;
  
  public static final int makeup_combination_chaoa=0x7f1102b5;
  
  public static final int makeup_combination_dousha=0x7f1102b6;
  
  public static final int makeup_combination_naicha=0x7f1102b7;
  
  public static final int makeup_radio_remove=0x7f1102b8;
  
  public static final int material_clock_display_divider=0x7f1102b9;
  
  public static final int material_clock_toggle_content_description=0x7f1102ba;
  
  public static final int material_hour_selection=0x7f1102bb;
  
  public static final int material_hour_suffix=0x7f1102bc;
  
  public static final int material_minute_selection=0x7f1102bd;
  
  public static final int material_minute_suffix=0x7f1102be;
  
  public static final int material_motion_easing_accelerated=0x7f1102bf;
  
  public static final int material_motion_easing_decelerated=0x7f1102c0;
  
  public static final int material_motion_easing_emphasized=0x7f1102c1;
  
  public static final int material_motion_easing_linear=0x7f1102c2;
  
  public static final int material_motion_easing_standard=0x7f1102c3;
  
  public static final int material_slider_range_end=0x7f1102c4;
  
  public static final int material_slider_range_start=0x7f1102c5;
  
  public static final int material_timepicker_am=0x7f1102c6;
  
  public static final int material_timepicker_clock_mode_description=0x7f1102c7;
  
  public static final int material_timepicker_hour=0x7f1102c8;
  
  public static final int material_timepicker_minute=0x7f1102c9;
  
  public static final int material_timepicker_pm=0x7f1102ca;
  
  public static final int material_timepicker_select_time=0x7f1102cb;
  
  public static final int material_timepicker_text_input_mode_description=0x7f1102cc;
  
  public static final int me_avatar_auth_already_tips=0x7f1102cd;
  
  public static final int me_avatar_authentication=0x7f1102ce;
  
  public static final int me_bank_card_bind=0x7f1102cf;
  
  public static final int me_check_in=0x7f1102d0;
  
  public static final int me_check_in_label=0x7f1102d1;
  
  public static final int me_common_functions=0x7f1102d2;
  
  public static final int me_customer_service=0x7f1102d3;
  
  public static final int me_customer_service_value=0x7f1102d4;
  
  public static final int me_declaration_null_tips=0x7f1102d5;
  
  public static final int me_delete_account_dialog_cancel=0x7f1102d6;
  
  public static final int me_delete_account_dialog_message=0x7f1102d7;
  
  public static final int me_delete_account_dialog_ok=0x7f1102d8;
  
  public static final int me_delete_account_dialog_ok_format=0x7f1102d9;
  
  public static final int me_delete_account_dialog_title=0x7f1102da;
  
  public static final int me_delete_account_failed_tips=0x7f1102db;
  
  public static final int me_diamond_exchange=0x7f1102dc;
  
  public static final int me_diamond_recharge=0x7f1102dd;
  
  public static final int me_edit=0x7f1102de;
  
  public static final int me_feedback=0x7f1102df;
  
  public static final int me_had_auth=0x7f1102e0;
  
  public static final int me_help_center=0x7f1102e1;
  
  public static final int me_id_auth_already_tips=0x7f1102e2;
  
  public static final int me_id_auth_failed_tips=0x7f1102e3;
  
  public static final int me_id_auth_limit_failed=0x7f1102e4;
  
  public static final int me_id_auth_success_tips=0x7f1102e5;
  
  public static final int me_invite_code=0x7f1102e6;
  
  public static final int me_invite_friends=0x7f1102e7;
  
  public static final int me_invite_info_detail=0x7f1102e8;
  
  public static final int me_invite_info_invite_friend_label=0x7f1102e9;
  
  public static final int me_invite_info_invite_right_now=0x7f1102ea;
  
  public static final int me_invite_info_today_reward_label=0x7f1102eb;
  
  public static final int me_name_verified=0x7f1102ec;
  
  public static final int me_phone_authentication=0x7f1102ed;
  
  public static final int me_phone_unsupport_unbind_tips=0x7f1102ee;
  
  public static final int me_real_people=0x7f1102ef;
  
  public static final int me_setting=0x7f1102f0;
  
  public static final int me_sign_out_dialog_message=0x7f1102f1;
  
  public static final int me_sign_out_dialog_title=0x7f1102f2;
  
  public static final int me_sign_out_failed_tips=0x7f1102f3;
  
  public static final int me_top_fans_num=0x7f1102f4;
  
  public static final int me_top_fans_num_format=0x7f1102f5;
  
  public static final int me_top_followers_num=0x7f1102f6;
  
  public static final int me_top_followers_num_format=0x7f1102f7;
  
  public static final int me_unauth=0x7f1102f8;
  
  public static final int me_user_level=0x7f1102f9;
  
  public static final int media_permission_tips=0x7f1102fa;
  
  public static final int message_call_connect_failed=0x7f1102fb;
  
  public static final int message_call_duration_format=0x7f1102fc;
  
  public static final int message_call_invite_timeout=0x7f1102fd;
  
  public static final int message_call_remote_busy=0x7f1102fe;
  
  public static final int message_call_remote_cancel=0x7f1102ff;
  
  public static final int message_call_remote_reject=0x7f110300;
  
  public static final int message_call_self_busy=0x7f110301;
  
  public static final int message_call_self_cancel=0x7f110302;
  
  public static final int message_call_self_reject=0x7f110303;
  
  public static final int message_cancel_top=0x7f110304;
  
  public static final int message_change_camera=0x7f110305;
  
  public static final int message_chat_other_pay=0x7f110306;
  
  public static final int message_chat_tips_goto_setting=0x7f110307;
  
  public static final int message_clear=0x7f110308;
  
  public static final int message_clear_dialog_btn_cancel=0x7f110309;
  
  public static final int message_clear_dialog_btn_confirm=0x7f11030a;
  
  public static final int message_clear_visit_me_failed=0x7f11030b;
  
  public static final int message_content_audio=0x7f11030c;
  
  public static final int message_content_gift=0x7f11030d;
  
  public static final int message_content_tips=0x7f11030e;
  
  public static final int message_content_video=0x7f11030f;
  
  public static final int message_face_setting=0x7f110310;
  
  public static final int message_float_notification_btn_replay=0x7f110311;
  
  public static final int message_float_window_notice_title=0x7f110312;
  
  public static final int message_history_clear_dialog_msg=0x7f110313;
  
  public static final int message_history_message=0x7f110314;
  
  public static final int message_history_title=0x7f110315;
  
  public static final int message_home_mute=0x7f110316;
  
  public static final int message_home_no_disturb=0x7f110317;
  
  public static final int message_intimacy_format=0x7f110318;
  
  public static final int message_list_no_disturb=0x7f110319;
  
  public static final int message_menu_sort_intimate=0x7f11031a;
  
  public static final int message_menu_sort_only_chat=0x7f11031b;
  
  public static final int message_menu_sort_time=0x7f11031c;
  
  public static final int message_menu_stick=0x7f11031d;
  
  public static final int message_mic_open=0x7f11031e;
  
  public static final int message_move_up_cancel=0x7f11031f;
  
  public static final int message_no_unread_msg_warn=0x7f110320;
  
  public static final int message_notification_notice_title=0x7f110321;
  
  public static final int message_notify_setting_title=0x7f110322;
  
  public static final int message_official_title=0x7f110323;
  
  public static final int message_open_notice_setting=0x7f110324;
  
  public static final int message_open_notice_setting_title=0x7f110325;
  
  public static final int message_others_revoke_system_tips=0x7f110326;
  
  public static final int message_photo_load_more=0x7f110327;
  
  public static final int message_real_people=0x7f110328;
  
  public static final int message_self_revoke_system_tips=0x7f110329;
  
  public static final int message_set_no_disturb_success_tips=0x7f11032a;
  
  public static final int message_set_top=0x7f11032b;
  
  public static final int message_sort=0x7f11032c;
  
  public static final int message_tab_address_book=0x7f11032d;
  
  public static final int message_tab_call_history=0x7f11032e;
  
  public static final int message_tab_contact=0x7f11032f;
  
  public static final int message_tab_fans=0x7f110330;
  
  public static final int message_tab_followers=0x7f110331;
  
  public static final int message_tab_intimacy=0x7f110332;
  
  public static final int message_tab_relationship=0x7f110333;
  
  public static final int message_time_format=0x7f110334;
  
  public static final int message_time_format_h_m=0x7f110335;
  
  public static final int message_time_format_m_d=0x7f110336;
  
  public static final int message_time_format_m_d_h_m=0x7f110337;
  
  public static final int message_time_format_y_m_d=0x7f110338;
  
  public static final int message_visit_me_entrance_format=0x7f110339;
  
  public static final int message_visit_me_title=0x7f11033a;
  
  public static final int messasge_get_user_info_failed=0x7f11033b;
  
  public static final int moment_collapse_content=0x7f11033c;
  
  public static final int moment_comment=0x7f11033d;
  
  public static final int moment_comment_delete_confirm_dialog_message=0x7f11033e;
  
  public static final int moment_delete_confirm_dialog_message=0x7f11033f;
  
  public static final int moment_delete_confirm_dialog_positive_btn=0x7f110340;
  
  public static final int moment_delete_success_tips=0x7f110341;
  
  public static final int moment_detail_comment_input_hint=0x7f110342;
  
  public static final int moment_detail_title=0x7f110343;
  
  public static final int moment_expand_content=0x7f110344;
  
  public static final int moment_info_comment_list_load_failed_tips=0x7f110345;
  
  public static final int moment_info_comment_post=0x7f110346;
  
  public static final int moment_info_comment_reply_format=0x7f110347;
  
  public static final int moment_info_comment_title=0x7f110348;
  
  public static final int moment_info_empty_comment_tips=0x7f110349;
  
  public static final int moment_like=0x7f11034a;
  
  public static final int moment_list_chat=0x7f11034b;
  
  public static final int moment_list_say_hi=0x7f11034c;
  
  public static final int moment_list_title=0x7f11034d;
  
  public static final int moment_notification_content_picture=0x7f11034e;
  
  public static final int moment_notification_title=0x7f11034f;
  
  public static final int moment_notify_comment_delete_message=0x7f110350;
  
  public static final int moment_notify_moment_delete_message=0x7f110351;
  
  public static final int moment_post=0x7f110352;
  
  public static final int moment_post_bind_phone_dialog_message=0x7f110353;
  
  public static final int moment_post_bind_phone_dialog_title=0x7f110354;
  
  public static final int moment_post_bind_phone_positive_btn=0x7f110355;
  
  public static final int moment_post_failed_tips=0x7f110356;
  
  public static final int moment_post_input_hint=0x7f110357;
  
  public static final int moment_post_moment_failed_tips=0x7f110358;
  
  public static final int moment_post_success_tips=0x7f110359;
  
  public static final int moment_post_title=0x7f11035a;
  
  public static final int moment_posting_tips=0x7f11035b;
  
  public static final int moment_repost_btn=0x7f11035c;
  
  public static final int moment_tab_follow=0x7f11035d;
  
  public static final int moment_tab_nearby=0x7f11035e;
  
  public static final int moment_tab_recommend=0x7f11035f;
  
  public static final int msg_voice_play_close=0x7f110360;
  
  public static final int msg_voice_play_open=0x7f110361;
  
  public static final int mtrl_badge_numberless_content_description=0x7f110362;
  
  public static final int mtrl_chip_close_icon_content_description=0x7f110363;
  
  public static final int mtrl_exceed_max_badge_number_content_description=0x7f110364;
  
  public static final int mtrl_exceed_max_badge_number_suffix=0x7f110365;
  
  public static final int mtrl_picker_a11y_next_month=0x7f110366;
  
  public static final int mtrl_picker_a11y_prev_month=0x7f110367;
  
  public static final int mtrl_picker_announce_current_selection=0x7f110368;
  
  public static final int mtrl_picker_cancel=0x7f110369;
  
  public static final int mtrl_picker_confirm=0x7f11036a;
  
  public static final int mtrl_picker_date_header_selected=0x7f11036b;
  
  public static final int mtrl_picker_date_header_title=0x7f11036c;
  
  public static final int mtrl_picker_date_header_unselected=0x7f11036d;
  
  public static final int mtrl_picker_day_of_week_column_header=0x7f11036e;
  
  public static final int mtrl_picker_invalid_format=0x7f11036f;
  
  public static final int mtrl_picker_invalid_format_example=0x7f110370;
  
  public static final int mtrl_picker_invalid_format_use=0x7f110371;
  
  public static final int mtrl_picker_invalid_range=0x7f110372;
  
  public static final int mtrl_picker_navigate_to_year_description=0x7f110373;
  
  public static final int mtrl_picker_out_of_range=0x7f110374;
  
  public static final int mtrl_picker_range_header_only_end_selected=0x7f110375;
  
  public static final int mtrl_picker_range_header_only_start_selected=0x7f110376;
  
  public static final int mtrl_picker_range_header_selected=0x7f110377;
  
  public static final int mtrl_picker_range_header_title=0x7f110378;
  
  public static final int mtrl_picker_range_header_unselected=0x7f110379;
  
  public static final int mtrl_picker_save=0x7f11037a;
  
  public static final int mtrl_picker_text_input_date_hint=0x7f11037b;
  
  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f11037c;
  
  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f11037d;
  
  public static final int mtrl_picker_text_input_day_abbr=0x7f11037e;
  
  public static final int mtrl_picker_text_input_month_abbr=0x7f11037f;
  
  public static final int mtrl_picker_text_input_year_abbr=0x7f110380;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f110381;
  
  public static final int mtrl_picker_toggle_to_day_selection=0x7f110382;
  
  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f110383;
  
  public static final int mtrl_picker_toggle_to_year_selection=0x7f110384;
  
  public static final int name_auth_face_auth_tips=0x7f110385;
  
  public static final int name_auth_id_input_hint=0x7f110386;
  
  public static final int name_auth_id_input_label=0x7f110387;
  
  public static final int name_auth_name_input_hint=0x7f110388;
  
  public static final int name_auth_name_input_label=0x7f110389;
  
  public static final int name_auth_tips=0x7f11038a;
  
  public static final int name_auth_tips_highlight_color=0x7f11038b;
  
  public static final int name_auth_title=0x7f11038c;
  
  public static final int not_suppoert_while_calling=0x7f11038d;
  
  public static final int official_see_detail=0x7f11038e;
  
  public static final int online=0x7f11038f;
  
  public static final int operate_failed_tips=0x7f110390;
  
  public static final int origin=0x7f110391;
  
  public static final int password_toggle_content_description=0x7f110392;
  
  public static final int path_password_eye=0x7f110393;
  
  public static final int path_password_eye_mask_strike_through=0x7f110394;
  
  public static final int path_password_eye_mask_visible=0x7f110395;
  
  public static final int path_password_strike_through=0x7f110396;
  
  public static final int pay_agree_pay_agreement_tips=0x7f110397;
  
  public static final int pay_cancel_tips=0x7f110398;
  
  public static final int pay_cash_log_cancel=0x7f110399;
  
  public static final int pay_cash_log_filter=0x7f11039a;
  
  public static final int pay_channel_ali=0x7f11039b;
  
  public static final int pay_channel_wc=0x7f11039c;
  
  public static final int pay_currency=0x7f11039d;
  
  public static final int pay_diamond_balance=0x7f11039e;
  
  public static final int pay_diamond_balance_format=0x7f11039f;
  
  public static final int pay_diamond_balance_insufficient=0x7f1103a0;
  
  public static final int pay_diamond_buy_agreement=0x7f1103a1;
  
  public static final int pay_diamond_buy_confirm=0x7f1103a2;
  
  public static final int pay_diamond_give_format=0x7f1103a3;
  
  public static final int pay_diamond_history=0x7f1103a4;
  
  public static final int pay_diamond_history_title=0x7f1103a5;
  
  public static final int pay_diamond_purchase_title=0x7f1103a6;
  
  public static final int pay_fail_dialog_content=0x7f1103a7;
  
  public static final int pay_fail_dialog_negative=0x7f1103a8;
  
  public static final int pay_fail_dialog_positive=0x7f1103a9;
  
  public static final int pay_fail_dialog_title=0x7f1103aa;
  
  public static final int pay_get_order_failed=0x7f1103ab;
  
  public static final int pay_get_trade_status_failed_tips=0x7f1103ac;
  
  public static final int pay_point_not_enogh_tips=0x7f1103ad;
  
  public static final int pay_points_balance=0x7f1103ae;
  
  public static final int pay_points_balance_format=0x7f1103af;
  
  public static final int pay_points_exchange_confirm=0x7f1103b0;
  
  public static final int pay_points_exchange_help_center=0x7f1103b1;
  
  public static final int pay_points_exchange_help_format=0x7f1103b2;
  
  public static final int pay_points_exchange_rule=0x7f1103b3;
  
  public static final int pay_points_exchange_title=0x7f1103b4;
  
  public static final int pay_points_history=0x7f1103b5;
  
  public static final int pay_points_history_title=0x7f1103b6;
  
  public static final int pay_points_info_call_points=0x7f1103b7;
  
  public static final int pay_points_info_gift_points=0x7f1103b8;
  
  public static final int pay_points_info_last_week=0x7f1103b9;
  
  public static final int pay_points_info_message_points=0x7f1103ba;
  
  public static final int pay_points_info_others_points=0x7f1103bb;
  
  public static final int pay_points_info_refresh_period=0x7f1103bc;
  
  public static final int pay_points_info_this_week=0x7f1103bd;
  
  public static final int pay_points_info_today=0x7f1103be;
  
  public static final int pay_points_info_total_points=0x7f1103bf;
  
  public static final int pay_points_info_yesterday=0x7f1103c0;
  
  public static final int pay_purchase_agreenment=0x7f1103c1;
  
  public static final int pay_recharge_cancel=0x7f1103c2;
  
  public static final int pay_recharge_failed=0x7f1103c3;
  
  public static final int pay_recharge_failed_please_retry=0x7f1103c4;
  
  public static final int pay_recharge_had_cancel=0x7f1103c5;
  
  public static final int pay_recharge_success=0x7f1103c6;
  
  public static final int pay_result_dialog_not_need=0x7f1103c7;
  
  public static final int pay_success_diamond_got_format=0x7f1103c8;
  
  public static final int pay_tab_title_exchange_cash=0x7f1103c9;
  
  public static final int pay_tab_title_exchange_diamond=0x7f1103ca;
  
  public static final int pay_unsupport_pay_channel=0x7f1103cb;
  
  public static final int pay_withdraw_failed=0x7f1103cc;
  
  public static final int pay_withdraw_success=0x7f1103cd;
  
  public static final int permission_audio_call_dialog_message=0x7f1103ce;
  
  public static final int permission_audio_call_dialog_title=0x7f1103cf;
  
  public static final int permission_audio_call_tips=0x7f1103d0;
  
  public static final int permission_audio_record_dialog_message=0x7f1103d1;
  
  public static final int permission_audio_record_dialog_title=0x7f1103d2;
  
  public static final int permission_audio_record_tips=0x7f1103d3;
  
  public static final int permission_beauty_setting_tips=0x7f1103d4;
  
  public static final int permission_bluetooth_headset_dialog_message=0x7f1103d5;
  
  public static final int permission_bluetooth_headset_dialog_title=0x7f1103d6;
  
  public static final int permission_common_tips=0x7f1103d7;
  
  public static final int permission_default_dialog_message=0x7f1103d8;
  
  public static final int permission_default_dialog_title=0x7f1103d9;
  
  public static final int permission_enable_floatwindow_message=0x7f1103da;
  
  public static final int permission_enable_floatwindow_title=0x7f1103db;
  
  public static final int permission_enable_notification_message=0x7f1103dc;
  
  public static final int permission_enable_notification_title=0x7f1103dd;
  
  public static final int permission_guide_auto_run_desc=0x7f1103de;
  
  public static final int permission_guide_auto_run_guide_hornor=0x7f1103df;
  
  public static final int permission_guide_auto_run_guide_hw=0x7f1103e0;
  
  public static final int permission_guide_auto_run_guide_oppo=0x7f1103e1;
  
  public static final int permission_guide_auto_run_title=0x7f1103e2;
  
  public static final int permission_guide_battery_opt_desc=0x7f1103e3;
  
  public static final int permission_guide_battery_opt_title=0x7f1103e4;
  
  public static final int permission_guide_call_desc=0x7f1103e5;
  
  public static final int permission_guide_call_title=0x7f1103e6;
  
  public static final int permission_guide_float_window_desc=0x7f1103e7;
  
  public static final int permission_guide_float_window_title=0x7f1103e8;
  
  public static final int permission_guide_go_setting=0x7f1103e9;
  
  public static final int permission_guide_notice_desc=0x7f1103ea;
  
  public static final int permission_guide_notice_title=0x7f1103eb;
  
  public static final int permission_guide_power_saving_desc=0x7f1103ec;
  
  public static final int permission_guide_power_saving_title=0x7f1103ed;
  
  public static final int permission_guide_show_while_lock_desc=0x7f1103ee;
  
  public static final int permission_guide_show_while_lock_guide_miui=0x7f1103ef;
  
  public static final int permission_guide_show_while_lock_guide_vivo=0x7f1103f0;
  
  public static final int permission_guide_show_while_lock_title=0x7f1103f1;
  
  public static final int permission_guide_start_background_desc=0x7f1103f2;
  
  public static final int permission_guide_start_background_guide_miui=0x7f1103f3;
  
  public static final int permission_guide_start_background_title=0x7f1103f4;
  
  public static final int permission_read_phone_state_tips=0x7f1103f5;
  
  public static final int permission_video_call_dialog_message=0x7f1103f6;
  
  public static final int permission_video_call_dialog_title=0x7f1103f7;
  
  public static final int permission_video_call_tips=0x7f1103f8;
  
  public static final int phone_auth_btn_get_code=0x7f1103f9;
  
  public static final int phone_auth_btn_verify=0x7f1103fa;
  
  public static final int phone_auth_code_input_hint=0x7f1103fb;
  
  public static final int phone_auth_code_label=0x7f1103fc;
  
  public static final int phone_auth_confirm_replacement=0x7f1103fd;
  
  public static final int phone_auth_get_verification_code=0x7f1103fe;
  
  public static final int phone_auth_get_verification_cooling_time=0x7f1103ff;
  
  public static final int phone_auth_phone_input_hint=0x7f110400;
  
  public static final int phone_auth_phone_label=0x7f110401;
  
  public static final int phone_auth_privacy_tips=0x7f110402;
  
  public static final int phone_auth_same_phone_warn=0x7f110403;
  
  public static final int phone_auth_tips=0x7f110404;
  
  public static final int phone_auth_title=0x7f110405;
  
  public static final int phone_login_failed_tips=0x7f110406;
  
  public static final int phone_login_get_sms_verification_failed_tips=0x7f110407;
  
  public static final int phone_login_get_sms_verification_success_tips=0x7f110408;
  
  public static final int phone_login_get_verification_code=0x7f110409;
  
  public static final int phone_login_get_verification_cooling_time=0x7f11040a;
  
  public static final int phone_login_phone_num_input_hint=0x7f11040b;
  
  public static final int phone_login_verification_code_input_hint=0x7f11040c;
  
  public static final int photo_permission_rationale=0x7f11040d;
  
  public static final int pickerview_cancel=0x7f11040e;
  
  public static final int pickerview_day=0x7f11040f;
  
  public static final int pickerview_hours=0x7f110410;
  
  public static final int pickerview_minutes=0x7f110411;
  
  public static final int pickerview_month=0x7f110412;
  
  public static final int pickerview_seconds=0x7f110413;
  
  public static final int pickerview_submit=0x7f110414;
  
  public static final int pickerview_year=0x7f110415;
  
  public static final int picture_photo_camera=0x7f110416;
  
  public static final int picture_photo_pictures=0x7f110417;
  
  public static final int picture_photo_recording=0x7f110418;
  
  public static final int picture_recording_time_is_short=0x7f110419;
  
  public static final int picture_select_from_gallery=0x7f11041a;
  
  public static final int picture_select_take_photo=0x7f11041b;
  
  public static final int points_exchange_confirm_dialog_msg=0x7f11041c;
  
  public static final int points_exchange_confirm_dialog_positive_btn=0x7f11041d;
  
  public static final int points_exchange_confirm_dialog_title=0x7f11041e;
  
  public static final int points_exchange_diamond_confirm_btn_format=0x7f11041f;
  
  public static final int points_exchange_diamond_confirm_tips=0x7f110420;
  
  public static final int points_exchange_diamond_failed_tips=0x7f110421;
  
  public static final int points_exchange_diamond_success_tips=0x7f110422;
  
  public static final int privacy_dialog_button_agree=0x7f110423;
  
  public static final int privacy_dialog_button_disagree=0x7f110424;
  
  public static final int privacy_dialog_button_disagree_and_exit=0x7f110425;
  
  public static final int privacy_dialog_message=0x7f110426;
  
  public static final int privacy_dialog_privacy_policy=0x7f110427;
  
  public static final int privacy_dialog_title=0x7f110428;
  
  public static final int privacy_dialog_user_agreement=0x7f110429;
  
  /**
   * Position check deep in the list: offset 0x42a = 1066, so 1066 constants precede this one and
   * its value is 0x7f11042a.
   */
  public static final int ps_all_audio=0x7f11042a;
  
  public static final int ps_audio=0x7f11042b;
  
  public static final int ps_audio_empty=0x7f11042c;
  
  public static final int ps_audio_error=0x7f11042d;
  
  public static final int ps_camera=0x7f11042e;
  
  public static final int ps_camera_roll=0x7f11042f;
  
  public static final int ps_camera_roll_num=0x7f110430;
  
  public static final int ps_cancel=0x7f110431;
  
  public static final int ps_choose_limit_seconds=0x7f110432;
  
  public static final int ps_choose_max_seconds=0x7f110433;
  
  public static final int ps_choose_min_seconds=0x7f110434;
  
  public static final int ps_completed=0x7f110435;
  
  public static final int ps_confirm=0x7f110436;
  
  public static final int ps_current_month=0x7f110437;
  
  public static final int ps_current_week=0x7f110438;
  
  public static final int ps_data_exception=0x7f110439;
  
  public static final int ps_data_null=0x7f11043a;
  
  public static final int ps_default_original_image=0x7f11043b;
  
  public static final int ps_done=0x7f11043c;
  
  public static final int ps_done_front_num=0x7f11043d;
  
  public static final int ps_editor=0x7f11043e;
  
  public static final int ps_empty=0x7f11043f;
  
  public static final int ps_empty_audio_title=0x7f110440;
  
  public static final int ps_empty_title=0x7f110441;
  
  public static final int ps_error=0x7f110442;
  
  public static final int ps_gif_tag=0x7f110443;
  
  public static final int ps_go_setting=0x7f110444;
  
  public static final int ps_jurisdiction=0x7f110445;
  
  public static final int ps_know=0x7f110446;
  
  public static final int ps_long_chart=0x7f110447;
  
  public static final int ps_message_audio_max_num=0x7f110448;
  
  public static final int ps_message_max_num=0x7f110449;
  
  public static final int ps_message_video_max_num=0x7f11044a;
  
  public static final int ps_min_audio_num=0x7f11044b;
  
  public static final int ps_min_img_num=0x7f11044c;
  
  public static final int ps_min_video_num=0x7f11044d;
  
  public static final int ps_not_crop_data=0x7f11044e;
  
  public static final int ps_original_image=0x7f11044f;
  
  public static final int ps_pause_audio=0x7f110450;
  
  public static final int ps_photograph=0x7f110451;
  
  public static final int ps_play_audio=0x7f110452;
  
  public static final int ps_please=0x7f110453;
  
  public static final int ps_please_select=0x7f110454;
  
  public static final int ps_preview=0x7f110455;
  
  public static final int ps_preview_image_num=0x7f110456;
  
  public static final int ps_preview_num=0x7f110457;
  
  public static final int ps_prompt=0x7f110458;
  
  public static final int ps_prompt_audio_content=0x7f110459;
  
  public static final int ps_prompt_image_content=0x7f11045a;
  
  public static final int ps_prompt_video_content=0x7f11045b;
  
  public static final int ps_quit_audio=0x7f11045c;
  
  public static final int ps_record_video=0x7f11045d;
  
  public static final int ps_rule=0x7f11045e;
  
  public static final int ps_save_audio_error=0x7f11045f;
  
  public static final int ps_save_image_error=0x7f110460;
  
  public static final int ps_save_success=0x7f110461;
  
  public static final int ps_save_video_error=0x7f110462;
  
  public static final int ps_select=0x7f110463;
  
  public static final int ps_select_audio_max_second=0x7f110464;
  
  public static final int ps_select_audio_min_second=0x7f110465;
  
  public static final int ps_select_max_size=0x7f110466;
  
  public static final int ps_select_min_size=0x7f110467;
  
  public static final int ps_select_no_support=0x7f110468;
  
  public static final int ps_select_video_max_second=0x7f110469;
  
  public static final int ps_select_video_min_second=0x7f11046a;
  
  public static final int ps_send=0x7f11046b;
  
  public static final int ps_send_num=0x7f11046c;
  
  public static final int ps_stop_audio=0x7f11046d;
  
  public static final int ps_take_picture=0x7f11046e;
  
  public static final int ps_tape=0x7f11046f;
  
  public static final int ps_use_camera=0x7f110470;
  
  public static final int ps_use_sound=0x7f110471;
  
  public static final int ps_video_error=0x7f110472;
  
  public static final int ps_video_toast=0x7f110473;
  
  public static final int ps_warning=0x7f110474;
  
  public static final int ps_webp_tag=0x7f110475;
  
  public static final int push_cat_body=0x7f110476;
  
  public static final int push_cat_head=0x7f110477;
  
  public static final int rationale_ask=0x7f110478;
  
  public static final int rationale_ask_again=0x7f110479;
  
  public static final int recommend_age=0x7f11047a;
  
  public static final int recommend_batch_greet_success_tips=0x7f11047b;
  
  public static final int recommend_enable_personalized_btn=0x7f11047c;
  
  public static final int recommend_filter_all=0x7f11047d;
  
  public static final int recommend_filter_can_say_hi=0x7f11047e;
  
  public static final int recommend_filter_label=0x7f11047f;
  
  public static final int recommend_list_no_action_toast=0x7f110480;
  
  public static final int recommend_online=0x7f110481;
  
  public static final int recommend_personalized_recommend_disable_tips=0x7f110482;
  
  public static final int recommend_real_people=0x7f110483;
  
  public static final int recommend_title=0x7f110484;
  
  public static final int recover=0x7f110485;
  
  public static final int relationship_followed=0x7f110486;
  
  public static final int relationship_free_chat_tips=0x7f110487;
  
  public static final int relationship_go_follow=0x7f110488;
  
  public static final int relationship_mutual_follow=0x7f110489;
  
  public static final int relationship_tab_title_fans=0x7f11048a;
  
  public static final int relationship_tab_title_followers=0x7f11048b;
  
  public static final int reply=0x7f11048c;
  
  public static final int report=0x7f11048d;
  
  public static final int report_btn_submit=0x7f11048e;
  
  public static final int report_choose_report_reason=0x7f11048f;
  
  public static final int report_contact=0x7f110490;
  
  public static final int report_content_empty_tips=0x7f110491;
  
  public static final int report_data_submit_failed=0x7f110492;
  
  public static final int report_data_submit_success=0x7f110493;
  
  public static final int report_desc=0x7f110494;
  
  public static final int report_phone_empty_tips=0x7f110495;
  
  public static final int report_photo_upload_tip=0x7f110496;
  
  public static final int report_report_category_empty_tips=0x7f110497;
  
  public static final int report_sub_content_input_hint=0x7f110498;
  
  public static final int report_sub_phone_input_hint=0x7f110499;
  
  public static final int report_title=0x7f11049a;
  
  public static final int reward_dialog_button_free_to_get=0x7f11049b;
  
  public static final int reward_dialog_title_get_diamond=0x7f11049c;
  
  public static final int same_sex_unsupport_tips=0x7f11049d;
  
  public static final int say_hi=0x7f11049e;
  
  public static final int search=0x7f11049f;
  
  public static final int search_menu_title=0x7f1104a0;
  
  public static final int setting_audio_call_price=0x7f1104a1;
  
  public static final int setting_beauty_setting=0x7f1104a2;
  
  public static final int setting_beauty_setting_limit_while_in_call=0x7f1104a3;
  
  public static final int setting_black_user_list=0x7f1104a4;
  
  public static final int setting_call_invite=0x7f1104a5;
  
  public static final int setting_call_notify=0x7f1104a6;
  
  public static final int setting_call_ring=0x7f1104a7;
  
  public static final int setting_current_is_latest_version=0x7f1104a8;
  
  public static final int setting_delete_account=0x7f1104a9;
  
  public static final int setting_disable_no_disturb_dialog_message=0x7f1104aa;
  
  public static final int setting_disable_no_disturb_dialog_positive=0x7f1104ab;
  
  public static final int setting_disable_no_disturb_dialog_title=0x7f1104ac;
  
  public static final int setting_enable_no_disturb_dialog_message=0x7f1104ad;
  
  public static final int setting_enable_no_disturb_dialog_positive=0x7f1104ae;
  
  public static final int setting_enable_no_disturb_dialog_title=0x7f1104af;
  
  public static final int setting_hide_busy_call=0x7f1104b0;
  
  public static final int setting_logout=0x7f1104b1;
  
  public static final int setting_message_notify=0x7f1104b2;
  
  public static final int setting_message_price=0x7f1104b3;
  
  public static final int setting_message_sound=0x7f1104b4;
  
  public static final int setting_no_disturb=0x7f1104b5;
  
  public static final int setting_no_disturb_call_pair=0x7f1104b6;
  
  public static final int setting_no_disturb_setting=0x7f1104b7;
  
  public static final int setting_permission_guide_tips=0x7f1104b8;
  
  public static final int setting_personalized_disable_dialog_message=0x7f1104b9;
  
  public static final int setting_personalized_disable_dialog_negative_btn=0x7f1104ba;
  
  public static final int setting_personalized_disable_dialog_positive_btn=0x7f1104bb;
  
  public static final int setting_personalized_disable_dialog_title=0x7f1104bc;
  
  public static final int setting_personalized_recommend=0x7f1104bd;
  
  public static final int setting_phone_permission_setting=0x7f1104be;
  
  public static final int setting_price_last_week_points_limit_warm=0x7f1104bf;
  
  public static final int setting_price_setting=0x7f1104c0;
  
  public static final int setting_price_setting_calling_limit_tips=0x7f1104c1;
  
  public static final int setting_price_setting_dialog_audio_call_title=0x7f1104c2;
  
  public static final int setting_price_setting_dialog_message_title=0x7f1104c3;
  
  public static final int setting_price_setting_dialog_video_call_title=0x7f1104c4;
  
  public static final int setting_price_setting_get_price_class_failed=0x7f1104c5;
  
  public static final int setting_price_setting_update_price_failed=0x7f1104c6;
  
  public static final int setting_price_setting_update_price_success=0x7f1104c7;
  
  public static final int setting_privacy_setting=0x7f1104c8;
  
  public static final int setting_say_hi_setting=0x7f1104c9;
  
  public static final int setting_stranger_message=0x7f1104ca;
  
  public static final int setting_sys_greet=0x7f1104cb;
  
  public static final int setting_teen_mode=0x7f1104cc;
  
  public static final int setting_title=0x7f1104cd;
  
  public static final int setting_user_remark_success=0x7f1104ce;
  
  public static final int setting_vibrate=0x7f1104cf;
  
  public static final int setting_video_call_price=0x7f1104d0;
  
  public static final int setting_video_match=0x7f1104d1;
  
  public static final int settings_link_share_download=0x7f1104d2;
  
  public static final int settings_share_title=0x7f1104d3;
  
  public static final int share_app_facebook=0x7f1104d4;
  
  public static final int share_app_instagram=0x7f1104d5;
  
  public static final int share_app_messenger=0x7f1104d6;
  
  public static final int share_app_not_installed=0x7f1104d7;
  
  public static final int share_app_whatsapp=0x7f1104d8;
  
  public static final int share_copy_link=0x7f1104d9;
  
  public static final int share_dialog_title=0x7f1104da;
  
  public static final int share_invite_protocol_dialog_neg=0x7f1104db;
  
  public static final int share_invite_protocol_dialog_pos=0x7f1104dc;
  
  public static final int share_invite_protocol_dialog_title=0x7f1104dd;
  
  public static final int share_success_tips=0x7f1104de;
  
  public static final int share_target_copy_link=0x7f1104df;
  
  public static final int share_target_generate_poster=0x7f1104e0;
  
  public static final int share_target_save_photo=0x7f1104e1;
  
  public static final int share_target_wechat_session=0x7f1104e2;
  
  public static final int share_target_wechat_timeline=0x7f1104e3;
  
  public static final int slimming=0x7f1104e4;
  
  public static final int sorry_no_permission=0x7f1104e5;
  
  public static final int splash_skip=0x7f1104e6;
  
  public static final int splash_skip_format=0x7f1104e7;
  
  public static final int srl_component_falsify=0x7f1104e8;
  
  public static final int srl_content_empty=0x7f1104e9;
  
  public static final int status_bar_notification_info_overflow=0x7f1104ea;
  
  public static final int str_error_network_invalid=0x7f1104eb;
  
  public static final int str_error_parser_biz_data=0x7f1104ec;
  
  public static final int str_error_parser_data=0x7f1104ed;
  
  public static final int str_error_service=0x7f1104ee;
  
  public static final int str_error_unknown=0x7f1104ef;
  
  /**
   * Despite its name, this value is an id like every other here, 0x7f1104f0. It is not the number
   * of constants, which is 1857.
   */
  public static final int string_count=0x7f1104f0;
  
  public static final int system_default_channel=0x7f1104f1;
  
  public static final int thin_waist=0x7f1104f2;
  
  public static final int title_settings_dialog=0x7f1104f3;
  
  public static final int toast_delete_failed=0x7f1104f4;
  
  public static final int toast_delete_succeed=0x7f1104f5;
  
  public static final int toast_no_app_shop=0x7f1104f6;
  
  public static final int toast_not_detect_body=0x7f1104f7;
  
  public static final int toast_not_detect_face=0x7f1104f8;
  
  public static final int toast_not_detect_face_or_body=0x7f1104f9;
  
  public static final int toast_not_detect_gesture=0x7f1104fa;
  
  public static final int tv_wall_how_to_on_tv_tips=0x7f1104fb;
  
  public static final int tv_wall_how_to_on_tv_title=0x7f1104fc;
  
  public static final int tv_wall_lock_tips_format=0x7f1104fd;
  
  public static final int tv_wall_on_tv_switch_dialog_message=0x7f1104fe;
  
  public static final int tv_wall_on_tv_switch_dialog_title=0x7f1104ff;
  
  public static final int tv_wall_on_tv_switch_off=0x7f110500;
  
  public static final int tv_wall_on_tv_switch_on=0x7f110501;
  
  public static final int tv_wall_set_status_failed=0x7f110502;
  
  public static final int tv_wall_set_status_success=0x7f110503;
  
  public static final int ucrop_crop=0x7f110504;
  
  public static final int ucrop_error_input_data_is_absent=0x7f110505;
  
  public static final int ucrop_gif_tag=0x7f110506;
  
  public static final int ucrop_label_edit_photo=0x7f110507;
  
  public static final int ucrop_label_original=0x7f110508;
  
  public static final int ucrop_menu_crop=0x7f110509;
  
  public static final int ucrop_mutate_exception_hint=0x7f11050a;
  
  public static final int ucrop_not_crop=0x7f11050b;
  
  public static final int ucrop_rotate=0x7f11050c;
  
  public static final int ucrop_scale=0x7f11050d;
  
  public static final int unfollow=0x7f11050e;
  
  public static final int unfollow_success_tips=0x7f11050f;
  
  public static final int unsupport_view_user_info=0x7f110510;
  
  public static final int upgrade_cancel=0x7f110511;
  
  public static final int upgrade_dialog_title=0x7f110512;
  
  public static final int upgrade_exit_app=0x7f110513;
  
  public static final int upgrade_right_now=0x7f110514;
  
  public static final int upgrade_start_to_download=0x7f110515;
  
  public static final int user_active_info_title=0x7f110516;
  
  public static final int user_active_recently=0x7f110517;
  
  public static final int user_banned_tips=0x7f110518;
  
  public static final int user_blacked_tag=0x7f110519;
  
  public static final int user_callable=0x7f11051a;
  
  public static final int user_car_info=0x7f11051b;
  
  public static final int user_city=0x7f11051c;
  
  public static final int user_constellation=0x7f11051d;
  
  public static final int user_declaration=0x7f11051e;
  
  public static final int user_delete_tips=0x7f11051f;
  
  public static final int user_emotional_state=0x7f110520;
  
  public static final int user_follow_success_tips=0x7f110521;
  
  public static final int user_get_info_failed=0x7f110522;
  
  public static final int user_height=0x7f110523;
  
  public static final int user_hometown=0x7f110524;
  
  public static final int user_house_info=0x7f110525;
  
  public static final int user_income=0x7f110526;
  
  public static final int user_info_add_audio_sincere=0x7f110527;
  
  public static final int user_info_avatar_auth=0x7f110528;
  
  public static final int user_info_base_info_title=0x7f110529;
  
  public static final int user_info_cannot_change_gender=0x7f11052a;
  
  public static final int user_info_content_edit_default_input_hint=0x7f11052b;
  
  public static final int user_info_content_edit_save=0x7f11052c;
  
  public static final int user_info_custom_occupation_hint=0x7f11052d;
  
  public static final int user_info_custom_occupation_title=0x7f11052e;
  
  public static final int user_info_custom_remarks_hint=0x7f11052f;
  
  public static final int user_info_edit_age=0x7f110530;
  
  public static final int user_info_edit_avatar_change_tips=0x7f110531;
  
  public static final int user_info_edit_avatar_reauth_dialog_msg=0x7f110532;
  
  public static final int user_info_edit_avatar_reauth_dialog_title=0x7f110533;
  
  public static final int user_info_edit_avatar_reauth_to_auth=0x7f110534;
  
  public static final int user_info_edit_avatar_update_failed=0x7f110535;
  
  public static final int user_info_edit_avatar_update_success=0x7f110536;
  
  public static final int user_info_edit_base_info_tips=0x7f110537;
  
  public static final int user_info_edit_declaration_input_hint=0x7f110538;
  
  public static final int user_info_edit_fill_more_info_tips=0x7f110539;
  
  public static final int user_info_edit_fill_picture_tips=0x7f11053a;
  
  public static final int user_info_edit_gender=0x7f11053b;
  
  public static final int user_info_edit_height_format=0x7f11053c;
  
  public static final int user_info_edit_height_highest=0x7f11053d;
  
  public static final int user_info_edit_height_lowest=0x7f11053e;
  
  public static final int user_info_edit_nickname=0x7f11053f;
  
  public static final int user_info_edit_nickname_input_hint=0x7f110540;
  
  public static final int user_info_edit_select_hometown=0x7f110541;
  
  public static final int user_info_edit_title=0x7f110542;
  
  public static final int user_info_edit_truth=0x7f110543;
  
  public static final int user_info_edit_weight_format=0x7f110544;
  
  public static final int user_info_edit_weight_highest=0x7f110545;
  
  public static final int user_info_edit_weight_lowest=0x7f110546;
  
  public static final int user_info_empty_declaration_tips=0x7f110547;
  
  public static final int user_info_female=0x7f110548;
  
  public static final int user_info_fill_in=0x7f110549;
  
  public static final int user_info_goto_chat=0x7f11054a;
  
  public static final int user_info_male=0x7f11054b;
  
  public static final int user_info_menu_remarks=0x7f11054c;
  
  public static final int user_info_modify_info=0x7f11054d;
  
  public static final int user_info_moment_list_load_failed_tips=0x7f11054e;
  
  public static final int user_info_moment_title=0x7f11054f;
  
  public static final int user_info_moment_title_format=0x7f110550;
  
  public static final int user_info_no=0x7f110551;
  
  public static final int user_info_occupation_dialog_title=0x7f110552;
  
  public static final int user_info_post_moment=0x7f110553;
  
  public static final int user_info_say_hi=0x7f110554;
  
  public static final int user_info_show_more_info=0x7f110555;
  
  public static final int user_info_tag_subtitle_interest=0x7f110556;
  
  public static final int user_info_tag_subtitle_personality=0x7f110557;
  
  public static final int user_info_tag_title_interest=0x7f110558;
  
  public static final int user_info_tag_title_personality=0x7f110559;
  
  public static final int user_info_uid_copy_tips=0x7f11055a;
  
  public static final int user_info_unknow=0x7f11055b;
  
  public static final int user_info_unset=0x7f11055c;
  
  public static final int user_info_update_failed_tips=0x7f11055d;
  
  public static final int user_info_update_relationship_failed_tips=0x7f11055e;
  
  public static final int user_info_update_success_tips=0x7f11055f;
  
  public static final int user_info_video_call=0x7f110560;
  
  public static final int user_info_yes=0x7f110561;
  
  public static final int user_list_discount_tips=0x7f110562;
  
  public static final int user_modify_user_info_failed_tips=0x7f110563;
  
  public static final int user_modify_user_info_success_tips=0x7f110564;
  
  public static final int user_occupation=0x7f110565;
  
  public static final int user_photo_preview_call_to_others=0x7f110566;
  
  public static final int user_photo_preview_chat=0x7f110567;
  
  public static final int user_photo_preview_delete_photo=0x7f110568;
  
  public static final int user_photo_preview_say_hi=0x7f110569;
  
  public static final int user_picture_upload_failed_tips=0x7f11056a;
  
  public static final int user_search_empty_input_tips=0x7f11056b;
  
  public static final int user_search_input_hint=0x7f11056c;
  
  public static final int user_sincere_play_failed=0x7f11056d;
  
  public static final int user_sincere_update_failed=0x7f11056e;
  
  public static final int user_sincere_update_success=0x7f11056f;
  
  public static final int user_tag_interest_subtitle=0x7f110570;
  
  public static final int user_tag_interest_title=0x7f110571;
  
  public static final int user_tag_personality_subtitle=0x7f110572;
  
  public static final int user_tag_personality_title=0x7f110573;
  
  public static final int user_tag_refresh=0x7f110574;
  
  public static final int user_tag_save_success_tips=0x7f110575;
  
  public static final int user_tag_select_limit_tips_format=0x7f110576;
  
  public static final int user_unfollow_dialog_message=0x7f110577;
  
  public static final int user_unfollow_success_tips=0x7f110578;
  
  public static final int user_weight=0x7f110579;
  
  public static final int user_zodiacs=0x7f11057a;
  
  public static final int video_call_permission_miss_tips=0x7f11057b;
  
  public static final int visit_me_clear_dialog_msg=0x7f11057c;
  
  public static final int visit_me_count_format=0x7f11057d;
  
  public static final int we_chat_not_install_error_tips=0x7f11057e;
  
  public static final int we_chat_uninstall_tips=0x7f11057f;
  
  public static final int wechat_open_failed=0x7f110580;
  
  public static final int wx_app_id=0x7f110581;
  
  public static final int wx_app_id_00=0x7f110582;
  
  public static final int wx_app_id_02=0x7f110583;
  
  /**
   * Offset 0x584 = 1280 + 128 + 4 = 1412. Ids stay contiguous from the base with no gaps, so any
   * constant's value can be checked by counting its position.
   */
  public static final int ysf_abandon_edit=0x7f110584;
  
  public static final int ysf_activity_file_download=0x7f110585;
  
  public static final int ysf_activity_leave_message_detail=0x7f110586;
  
  public static final int ysf_afternoon_str=0x7f110587;
  
  public static final int ysf_again_evaluation=0x7f110588;
  
  public static final int ysf_again_select=0x7f110589;
  
  public static final int ysf_album_activity_label=0x7f11058a;
  
  public static final int ysf_album_name_all=0x7f11058b;
  
  public static final int ysf_already_cancel=0x7f11058c;
  
  public static final int ysf_already_evaluation=0x7f11058d;
  
  public static final int ysf_already_evaluation_str=0x7f11058e;
  
  public static final int ysf_already_input_info=0x7f11058f;
  
  public static final int ysf_already_quit_advisory=0x7f110590;
  
  public static final int ysf_already_quit_session=0x7f110591;
  
  public static final int ysf_already_reminders=0x7f110592;
  
  public static final int ysf_annex_str=0x7f110593;
  
  public static final int ysf_app_name=0x7f110594;
  
  public static final int ysf_append_file=0x7f110595;
  
  public static final int ysf_append_file_info=0x7f110596;
  
  public static final int ysf_audio_current_mode_is_earphone=0x7f110597;
  
  public static final int ysf_audio_current_mode_is_speaker=0x7f110598;
  
  public static final int ysf_audio_is_playing_by_earphone=0x7f110599;
  
  public static final int ysf_audio_play_by_earphone=0x7f11059a;
  
  public static final int ysf_audio_play_by_speaker=0x7f11059b;
  
  public static final int ysf_audio_record_alert=0x7f11059c;
  
  public static final int ysf_audio_record_cancel_tip=0x7f11059d;
  
  public static final int ysf_audio_record_move_up_to_cancel=0x7f11059e;
  
  public static final int ysf_audio_record_sdcard_not_exist_error=0x7f11059f;
  
  public static final int ysf_audio_record_time_is_up_tips=0x7f1105a0;
  
  public static final int ysf_audio_record_touch_to_record=0x7f1105a1;
  
  public static final int ysf_audio_record_up_to_complete=0x7f1105a2;
  
  public static final int ysf_audio_switch_to_speaker=0x7f1105a3;
  
  public static final int ysf_audio_translate=0x7f1105a4;
  
  public static final int ysf_audio_translate_failed=0x7f1105a5;
  
  public static final int ysf_audio_translate_to_text_failed=0x7f1105a6;
  
  public static final int ysf_audio_under_translating=0x7f1105a7;
  
  public static final int ysf_back_close_session=0x7f1105a8;
  
  public static final int ysf_back_evaluation_and_close=0x7f1105a9;
  
  public static final int ysf_back_leave=0x7f1105aa;
  
  public static final int ysf_before_yesterday_str=0x7f1105ab;
  
  public static final int ysf_bot_form_can_not_empty=0x7f1105ac;
  
  public static final int ysf_bot_form_disabled=0x7f1105ad;
  
  public static final int ysf_bot_form_input=0x7f1105ae;
  
  public static final int ysf_bot_form_upload_image=0x7f1105af;
  
  public static final int ysf_bot_form_upload_image_failed=0x7f1105b0;
  
  public static final int ysf_bot_form_uploading_image=0x7f1105b1;
  
  public static final int ysf_bot_load_more_disabled=0x7f1105b2;
  
  public static final int ysf_bot_order_list_title=0x7f1105b3;
  
  public static final int ysf_bot_send_product_fail=0x7f1105b4;
  
  public static final int ysf_button_apply=0x7f1105b5;
  
  public static final int ysf_button_apply_default=0x7f1105b6;
  
  public static final int ysf_button_back=0x7f1105b7;
  
  public static final int ysf_button_ok=0x7f1105b8;
  
  public static final int ysf_button_original=0x7f1105b9;
  
  public static final int ysf_button_preview=0x7f1105ba;
  
  public static final int ysf_button_sure=0x7f1105bb;
  
  public static final int ysf_button_sure_default=0x7f1105bc;
  
  public static final int ysf_call_str=0x7f1105bd;
  
  public static final int ysf_cancel=0x7f1105be;
  
  public static final int ysf_cancel_give_up=0x7f1105bf;
  
  public static final int ysf_cancel_in_queue=0x7f1105c0;
  
  public static final int ysf_capture_video_size_in_kb=0x7f1105c1;
  
  public static final int ysf_capture_video_size_in_mb=0x7f1105c2;
  
  public static final int ysf_change=0x7f1105c3;
  
  public static final int ysf_change_batch=0x7f1105c4;
  
  public static final int ysf_choose_video=0x7f1105c5;
  
  public static final int ysf_close=0x7f1105c6;
  
  public static final int ysf_close_session_fail=0x7f1105c7;
  
  public static final int ysf_confirm_send=0x7f1105c8;
  
  public static final int ysf_confirm_send_file=0x7f1105c9;
  
  public static final int ysf_connect_unable_message=0x7f1105ca;
  
  public static final int ysf_connect_vedio_device_fail=0x7f1105cb;
  
  public static final int ysf_contact_merchant_service=0x7f1105cc;
  
  public static final int ysf_copy_file_exception=0x7f1105cd;
  
  public static final int ysf_copy_has_blank=0x7f1105ce;
  
  public static final int ysf_copy_phone_error_str=0x7f1105cf;
  
  public static final int ysf_copy_phone_str=0x7f1105d0;
  
  public static final int ysf_copy_phone_success_str=0x7f1105d1;
  
  public static final int ysf_corp_emoji_list_empty=0x7f1105d2;
  
  public static final int ysf_create_text_message_fail=0x7f1105d3;
  
  public static final int ysf_creation_time=0x7f1105d4;
  
  public static final int ysf_current_state_cannot_get_worksheet_list=0x7f1105d5;
  
  public static final int ysf_custom_evaluation_page=0x7f1105d6;
  
  public static final int ysf_custom_field=0x7f1105d7;
  
  public static final int ysf_data_empty=0x7f1105d8;
  
  public static final int ysf_data_error=0x7f1105d9;
  
  public static final int ysf_data_timeout=0x7f1105da;
  
  public static final int ysf_delete_has_blank=0x7f1105db;
  
  public static final int ysf_dialog_close_form=0x7f1105dc;
  
  public static final int ysf_dialog_close_session=0x7f1105dd;
  
  public static final int ysf_dialog_message_queue=0x7f1105de;
  
  public static final int ysf_dialog_quit_queue=0x7f1105df;
  
  public static final int ysf_done=0x7f1105e0;
  
  public static final int ysf_download_for_other_app=0x7f1105e1;
  
  public static final int ysf_download_progress_description=0x7f1105e2;
  
  public static final int ysf_download_tips_message=0x7f1105e3;
  
  public static final int ysf_download_tips_sure=0x7f1105e4;
  
  public static final int ysf_download_tips_title=0x7f1105e5;
  
  public static final int ysf_download_video=0x7f1105e6;
  
  public static final int ysf_download_video_fail=0x7f1105e7;
  
  public static final int ysf_downloaded=0x7f1105e8;
  
  public static final int ysf_early_morning_str=0x7f1105e9;
  
  public static final int ysf_empty_text=0x7f1105ea;
  
  public static final int ysf_enter_store=0x7f1105eb;
  
  public static final int ysf_entry_request_staff=0x7f1105ec;
  
  public static final int ysf_error_file_type=0x7f1105ed;
  
  public static final int ysf_error_gif=0x7f1105ee;
  
  public static final int ysf_error_no_video_activity=0x7f1105ef;
  
  public static final int ysf_error_over_count=0x7f1105f0;
  
  public static final int ysf_error_over_count_default=0x7f1105f1;
  
  public static final int ysf_error_over_original_count=0x7f1105f2;
  
  public static final int ysf_error_over_original_size=0x7f1105f3;
  
  public static final int ysf_error_over_quality=0x7f1105f4;
  
  public static final int ysf_error_type_conflict=0x7f1105f5;
  
  public static final int ysf_error_under_quality=0x7f1105f6;
  
  public static final int ysf_evaluation=0x7f1105f7;
  
  public static final int ysf_evaluation_btn_submit=0x7f1105f8;
  
  public static final int ysf_evaluation_btn_submitting=0x7f1105f9;
  
  public static final int ysf_evaluation_bubble_btn_submit=0x7f1105fa;
  
  public static final int ysf_evaluation_bubble_remark_tips=0x7f1105fb;
  
  public static final int ysf_evaluation_common=0x7f1105fc;
  
  public static final int ysf_evaluation_complete=0x7f1105fd;
  
  public static final int ysf_evaluation_dialog_et_hint_remark=0x7f1105fe;
  
  public static final int ysf_evaluation_dialog_message=0x7f1105ff;
  
  public static final int ysf_evaluation_dialog_message_multi=0x7f110600;
  
  public static final int ysf_evaluation_dissatisfied=0x7f110601;
  
  public static final int ysf_evaluation_empty_label=0x7f110602;
  
  public static final int ysf_evaluation_empty_remark=0x7f110603;
  
  public static final int ysf_evaluation_error=0x7f110604;
  
  public static final int ysf_evaluation_limit=0x7f110605;
  
  public static final int ysf_evaluation_message_item_btn=0x7f110606;
  
  public static final int ysf_evaluation_message_item_text=0x7f110607;
  
  public static final int ysf_evaluation_modify=0x7f110608;
  
  public static final int ysf_evaluation_msg_result_tip=0x7f110609;
  
  public static final int ysf_evaluation_much_dissatisfied=0x7f11060a;
  
  public static final int ysf_evaluation_much_satisfied=0x7f11060b;
  
  public static final int ysf_evaluation_remark_done=0x7f11060c;
  
  public static final int ysf_evaluation_resolve_status_label=0x7f11060d;
  
  public static final int ysf_evaluation_resolved=0x7f11060e;
  
  public static final int ysf_evaluation_result_default_prefix=0x7f11060f;
  
  public static final int ysf_evaluation_result_suffix=0x7f110610;
  
  public static final int ysf_evaluation_satisfied=0x7f110611;
  
  public static final int ysf_evaluation_success=0x7f110612;
  
  public static final int ysf_evaluation_time_out=0x7f110613;
  
  public static final int ysf_evaluation_timeout=0x7f110614;
  
  public static final int ysf_evaluation_tips=0x7f110615;
  
  public static final int ysf_evaluation_unresolve=0x7f110616;
  
  public static final int ysf_exceed_limit_str=0x7f110617;
  
  /**
   * The capital C ranks below every lowercase letter. That places this name, and the other
   * capitalized ysf_file_ names after it, ahead of ysf_file_download at offset 0x624.
   */
  public static final int ysf_file_Cancel=0x7f110618;
  
  public static final int ysf_file_ChooseTip=0x7f110619;
  
  public static final int ysf_file_Detail=0x7f11061a;
  
  public static final int ysf_file_FileSize=0x7f11061b;
  
  public static final int ysf_file_LItem=0x7f11061c;
  
  public static final int ysf_file_NotFoundBooks=0x7f11061d;
  
  public static final int ysf_file_NotFoundPath=0x7f11061e;
  
  public static final int ysf_file_OK=0x7f11061f;
  
  public static final int ysf_file_OutSize=0x7f110620;
  
  public static final int ysf_file_SelectAll=0x7f110621;
  
  public static final int ysf_file_Selected=0x7f110622;
  
  public static final int ysf_file_UpOneLevel=0x7f110623;
  
  public static final int ysf_file_download=0x7f110624;
  
  public static final int ysf_file_download_fail=0x7f110625;
  
  public static final int ysf_file_download_file_size=0x7f110626;
  
  public static final int ysf_file_download_progress=0x7f110627;
  
  public static final int ysf_file_invalid=0x7f110628;
  
  public static final int ysf_file_limit_str=0x7f110629;
  
  public static final int ysf_file_open=0x7f11062a;
  
  public static final int ysf_file_open_fail=0x7f11062b;
  
  public static final int ysf_file_open_tips=0x7f11062c;
  
  public static final int ysf_file_out_limit=0x7f11062d;
  
  public static final int ysf_file_out_of_date=0x7f11062e;
  
  public static final int ysf_file_pick_param_error=0x7f11062f;
  
  public static final int ysf_file_str=0x7f110630;
  
  public static final int ysf_file_unsupport_tips=0x7f110631;
  
  public static final int ysf_first_download_video=0x7f110632;
  
  public static final int ysf_follow_append_file_info=0x7f110633;
  
  public static final int ysf_form_is_expired=0x7f110634;
  
  public static final int ysf_friday_str=0x7f110635;
  
  public static final int ysf_from_to_platform=0x7f110636;
  
  public static final int ysf_get_work_sheet_fail_data=0x7f110637;
  
  public static final int ysf_get_worksheet_info_fail=0x7f110638;
  
  public static final int ysf_get_worksheet_list_fail=0x7f110639;
  
  public static final int ysf_go_call_error=0x7f11063a;
  
  public static final int ysf_group_status_toast=0x7f11063b;
  
  public static final int ysf_guess_want_ask=0x7f11063c;
  
  public static final int ysf_i_want_to_remind=0x7f11063d;
  
  public static final int ysf_im_choose_video=0x7f11063e;
  
  public static final int ysf_im_choose_video_file_size_too_large=0x7f11063f;
  
  public static final int ysf_image_download_failed=0x7f110640;
  
  public static final int ysf_image_out_of_memory=0x7f110641;
  
  public static final int ysf_image_retake=0x7f110642;
  
  public static final int ysf_image_show_error=0x7f110643;
  
  public static final int ysf_immediately_evaluation=0x7f110644;
  
  public static final int ysf_in_download_str=0x7f110645;
  
  public static final int ysf_info_already_submit=0x7f110646;
  
  public static final int ysf_input_info_str=0x7f110647;
  
  public static final int ysf_input_panel_photo=0x7f110648;
  
  public static final int ysf_input_panel_take=0x7f110649;
  
  public static final int ysf_input_question_label=0x7f11064a;
  
  public static final int ysf_input_work_sheet=0x7f11064b;
  
  public static final int ysf_inputing_title=0x7f11064c;
  
  public static final int ysf_is_send_video=0x7f11064d;
  
  public static final int ysf_know_str=0x7f11064e;
  
  public static final int ysf_last_message_history=0x7f11064f;
  
  public static final int ysf_leave_activity_label=0x7f110650;
  
  public static final int ysf_leave_custom_field_commit_success=0x7f110651;
  
  public static final int ysf_leave_menu_activity_label=0x7f110652;
  
  public static final int ysf_leave_message=0x7f110653;
  
  public static final int ysf_leave_message_out_time=0x7f110654;
  
  public static final int ysf_leave_message_require_label=0x7f110655;
  
  public static final int ysf_leave_msg_annex_toast=0x7f110656;
  
  public static final int ysf_leave_msg_custom_field_abort_commit_confirm=0x7f110657;
  
  public static final int ysf_leave_msg_delete_prompt=0x7f110658;
  
  public static final int ysf_leave_msg_empty=0x7f110659;
  
  public static final int ysf_leave_msg_input_hint=0x7f11065a;
  
  public static final int ysf_leave_msg_menu_item_all=0x7f11065b;
  
  public static final int ysf_leave_msg_menu_required_tips=0x7f11065c;
  
  public static final int ysf_leave_msg_my_leave_msg=0x7f11065d;
  
  public static final int ysf_leave_msg_null_tip=0x7f11065e;
  
  public static final int ysf_leave_msg_process_hint=0x7f11065f;
  
  public static final int ysf_leave_msg_success_str=0x7f110660;
  
  public static final int ysf_leave_msg_sure=0x7f110661;
  
  public static final int ysf_leave_msg_title=0x7f110662;
  
  public static final int ysf_line_up_for_me=0x7f110663;
  
  public static final int ysf_loading=0x7f110664;
  
  public static final int ysf_loading_str=0x7f110665;
  
  public static final int ysf_logging_im=0x7f110666;
  
  public static final int ysf_login_nim_sdk=0x7f110667;
  
  public static final int ysf_look_video=0x7f110668;
  
  public static final int ysf_look_video_fail=0x7f110669;
  
  public static final int ysf_look_video_fail_try_again=0x7f11066a;
  
  public static final int ysf_matiss_activity_label=0x7f11066b;
  
  public static final int ysf_media_exception=0x7f11066c;
  
  public static final int ysf_menu_close_session=0x7f11066d;
  
  public static final int ysf_menu_request_staff=0x7f11066e;
  
  public static final int ysf_menu_request_vip_staff=0x7f11066f;
  
  public static final int ysf_menu_shop_name=0x7f110670;
  
  public static final int ysf_message_expired_and_input_message_use_service=0x7f110671;
  
  public static final int ysf_message_new_message_tips=0x7f110672;
  
  public static final int ysf_message_read=0x7f110673;
  
  public static final int ysf_message_reference=0x7f110674;
  
  public static final int ysf_message_robot_evaluation_guide=0x7f110675;
  
  public static final int ysf_message_robot_evaluation_hint=0x7f110676;
  
  public static final int ysf_message_text_yidun_tips=0x7f110677;
  
  public static final int ysf_message_unread=0x7f110678;
  
  public static final int ysf_monday_str=0x7f110679;
  
  public static final int ysf_morning_str=0x7f11067a;
  
  public static final int ysf_msg_file_downloaded=0x7f11067b;
  
  public static final int ysf_msg_file_expired=0x7f11067c;
  
  public static final int ysf_msg_file_not_downloaded=0x7f11067d;
  
  public static final int ysf_msg_notify_audio=0x7f11067e;
  
  public static final int ysf_msg_notify_card=0x7f11067f;
  
  public static final int ysf_msg_notify_custom_default=0x7f110680;
  
  public static final int ysf_msg_notify_custom_send=0x7f110681;
  
  public static final int ysf_msg_notify_default_title=0x7f110682;
  
  public static final int ysf_msg_notify_file=0x7f110683;
  
  public static final int ysf_msg_notify_hide=0x7f110684;
  
  public static final int ysf_msg_notify_image=0x7f110685;
  
  public static final int ysf_msg_notify_label=0x7f110686;
  
  public static final int ysf_msg_notify_leave=0x7f110687;
  
  public static final int ysf_msg_notify_location=0x7f110688;
  
  public static final int ysf_msg_notify_multi_person=0x7f110689;
  
  public static final int ysf_msg_notify_notification=0x7f11068a;
  
  public static final int ysf_msg_notify_order=0x7f11068b;
  
  public static final int ysf_msg_notify_ticker_text=0x7f11068c;
  
  public static final int ysf_msg_notify_tip=0x7f11068d;
  
  public static final int ysf_msg_notify_video=0x7f11068e;
  
  public static final int ysf_msg_quit_queue_failed=0x7f11068f;
  
  public static final int ysf_msg_quit_session_failed=0x7f110690;
  
  public static final int ysf_msg_quit_session_tips=0x7f110691;
  
  public static final int ysf_mute_label=0x7f110692;
  
  public static final int ysf_my_worksheet_submit_success=0x7f110693;
  
  public static final int ysf_need_append_file_info=0x7f110694;
  
  public static final int ysf_network_broken=0x7f110695;
  
  public static final int ysf_network_cannot_use=0x7f110696;
  
  public static final int ysf_network_error=0x7f110697;
  
  public static final int ysf_network_unable=0x7f110698;
  
  public static final int ysf_new_message=0x7f110699;
  
  public static final int ysf_next_consultation=0x7f11069a;
  
  public static final int ysf_night_str=0x7f11069b;
  
  public static final int ysf_no=0x7f11069c;
  
  public static final int ysf_no_permission_audio_error=0x7f11069d;
  
  public static final int ysf_no_permission_camera=0x7f11069e;
  
  public static final int ysf_no_permission_file=0x7f11069f;
  
  public static final int ysf_no_permission_photo=0x7f1106a0;
  
  public static final int ysf_no_permission_save_image=0x7f1106a1;
  
  public static final int ysf_no_permission_save_video=0x7f1106a2;
  
  public static final int ysf_no_permission_send_audio=0x7f1106a3;
  
  public static final int ysf_no_permission_video=0x7f1106a4;
  
  public static final int ysf_no_post_notifications=0x7f1106a5;
  
  public static final int ysf_no_staff=0x7f1106a6;
  
  public static final int ysf_no_staff_disabled=0x7f1106a7;
  
  public static final int ysf_no_submit_record=0x7f1106a8;
  
  public static final int ysf_ok=0x7f1106a9;
  
  public static final int ysf_ok_check=0x7f1106aa;
  
  public static final int ysf_order_id=0x7f1106ab;
  
  public static final int ysf_order_time=0x7f1106ac;
  
  public static final int ysf_phone_number_less=0x7f1106ad;
  
  public static final int ysf_photo_grid_capture=0x7f1106ae;
  
  public static final int ysf_pick_file_activity_label=0x7f1106af;
  
  public static final int ysf_pick_video_record=0x7f1106b0;
  
  public static final int ysf_picker_image_album_empty=0x7f1106b1;
  
  public static final int ysf_picker_image_album_loading=0x7f1106b2;
  
  public static final int ysf_picker_image_choose_from_photo_album=0x7f1106b3;
  
  public static final int ysf_picker_image_error=0x7f1106b4;
  
  public static final int ysf_picker_image_exceed_max_image_select=0x7f1106b5;
  
  public static final int ysf_picker_image_folder=0x7f1106b6;
  
  public static final int ysf_picker_image_folder_info=0x7f1106b7;
  
  public static final int ysf_picker_image_preview=0x7f1106b8;
  
  public static final int ysf_picker_image_preview_original=0x7f1106b9;
  
  public static final int ysf_picker_image_preview_original_select=0x7f1106ba;
  
  public static final int ysf_picker_image_sdcard_not_enough_error=0x7f1106bb;
  
  public static final int ysf_picker_image_send_select=0x7f1106bc;
  
  public static final int ysf_picker_video_from_photo_album=0x7f1106bd;
  
  public static final int ysf_picture_label=0x7f1106be;
  
  public static final int ysf_picture_save_fail=0x7f1106bf;
  
  public static final int ysf_picture_save_to=0x7f1106c0;
  
  public static final int ysf_platform_to_corp=0x7f1106c1;
  
  public static final int ysf_platform_to_corp_expired=0x7f1106c2;
  
  public static final int ysf_please_choose_str=0x7f1106c3;
  
  public static final int ysf_please_clink_btn_input_info=0x7f1106c4;
  
  public static final int ysf_please_input_str=0x7f1106c5;
  
  public static final int ysf_please_tell_us_reason=0x7f1106c6;
  
  public static final int ysf_product_id=0x7f1106c7;
  
  public static final int ysf_ptr_load_completed=0x7f1106c8;
  
  public static final int ysf_ptr_load_failed=0x7f1106c9;
  
  public static final int ysf_ptr_load_succeed=0x7f1106ca;
  
  public static final int ysf_ptr_loading=0x7f1106cb;
  
  public static final int ysf_ptr_pull_to_load=0x7f1106cc;
  
  public static final int ysf_ptr_pull_to_refresh=0x7f1106cd;
  
  public static final int ysf_ptr_refresh_failed=0x7f1106ce;
  
  public static final int ysf_ptr_refresh_succeed=0x7f1106cf;
  
  public static final int ysf_ptr_refreshing=0x7f1106d0;
  
  public static final int ysf_ptr_release_to_load=0x7f1106d1;
  
  public static final int ysf_ptr_release_to_refresh=0x7f1106d2;
  
  public static final int ysf_query_product=0x7f1106d3;
  
  public static final int ysf_queue_ing_and_end_again_request=0x7f1106d4;
  
  public static final int ysf_re_download_message=0x7f1106d5;
  
  public static final int ysf_re_send_has_blank=0x7f1106d6;
  
  public static final int ysf_re_send_message=0x7f1106d7;
  
  public static final int ysf_refresh_str=0x7f1106d8;
  
  public static final int ysf_reload_data=0x7f1106d9;
  
  public static final int ysf_remind_fail=0x7f1106da;
  
  public static final int ysf_remind_success=0x7f1106db;
  
  public static final int ysf_reminders_ing_str=0x7f1106dc;
  
  public static final int ysf_request_fail_str=0x7f1106dd;
  
  public static final int ysf_requesting_staff=0x7f1106de;
  
  public static final int ysf_require_field=0x7f1106df;
  
  public static final int ysf_retry_connect=0x7f1106e0;
  
  public static final int ysf_robot_answer_useful=0x7f1106e1;
  
  public static final int ysf_robot_answer_useless=0x7f1106e2;
  
  public static final int ysf_robot_cannot_submit_form=0x7f1106e3;
  
  public static final int ysf_robot_evaluate_disable=0x7f1106e4;
  
  public static final int ysf_robot_message_str=0x7f1106e5;
  
  public static final int ysf_robot_msg_invalid=0x7f1106e6;
  
  public static final int ysf_robot_recent_content=0x7f1106e7;
  
  public static final int ysf_robot_reply=0x7f1106e8;
  
  public static final int ysf_saturday_str=0x7f1106e9;
  
  public static final int ysf_save_str=0x7f1106ea;
  
  public static final int ysf_save_to_device=0x7f1106eb;
  
  public static final int ysf_see_complete_info=0x7f1106ec;
  
  public static final int ysf_see_more=0x7f1106ed;
  
  public static final int ysf_select_again_timeout=0x7f1106ee;
  
  public static final int ysf_select_date=0x7f1106ef;
  
  public static final int ysf_select_date_time=0x7f1106f0;
  
  public static final int ysf_select_file_str=0x7f1106f1;
  
  public static final int ysf_select_question_is_resolve=0x7f1106f2;
  
  public static final int ysf_selected_preview_activity_label=0x7f1106f3;
  
  public static final int ysf_send=0x7f1106f4;
  
  public static final int ysf_send_card_error=0x7f1106f5;
  
  public static final int ysf_send_card_robot=0x7f1106f6;
  
  public static final int ysf_send_fail_str=0x7f1106f7;
  
  public static final int ysf_send_link=0x7f1106f8;
  
  public static final int ysf_send_message_disallow_as_requesting=0x7f1106f9;
  
  public static final int ysf_send_string=0x7f1106fa;
  
  public static final int ysf_send_video_info=0x7f1106fb;
  
  public static final int ysf_service_in_queue=0x7f1106fc;
  
  public static final int ysf_service_in_queue_hide_length=0x7f1106fd;
  
  public static final int ysf_service_product_invalid=0x7f1106fe;
  
  public static final int ysf_service_quit_queue=0x7f1106ff;
  
  public static final int ysf_service_source_title_notification=0x7f110700;
  
  public static final int ysf_service_title_default=0x7f110701;
  
  public static final int ysf_session_already_end=0x7f110702;
  
  public static final int ysf_session_already_quit=0x7f110703;
  
  public static final int ysf_session_close_cannot_evaluation=0x7f110704;
  
  public static final int ysf_session_ing_and_end_again_request=0x7f110705;
  
  public static final int ysf_some_error_happened=0x7f110706;
  
  public static final int ysf_some_error_kickout=0x7f110707;
  
  public static final int ysf_staff_assigned=0x7f110708;
  
  public static final int ysf_staff_assigned_with_group=0x7f110709;
  
  public static final int ysf_staff_name_group=0x7f11070a;
  
  public static final int ysf_staff_withdrawal_str=0x7f11070b;
  
  public static final int ysf_start_camera_to_record_failed=0x7f11070c;
  
  public static final int ysf_start_file_select_fail=0x7f11070d;
  
  public static final int ysf_state_cannot_evaluation=0x7f11070e;
  
  public static final int ysf_stop_fail_maybe_stopped=0x7f11070f;
  
  public static final int ysf_submit_ing_str=0x7f110710;
  
  public static final int ysf_sunday_str=0x7f110711;
  
  public static final int ysf_system_message_name=0x7f110712;
  
  public static final int ysf_thanks_feedback=0x7f110713;
  
  public static final int ysf_thursday_str=0x7f110714;
  
  public static final int ysf_today_str=0x7f110715;
  
  public static final int ysf_transfer_staff_error=0x7f110716;
  
  public static final int ysf_tuesday_str=0x7f110717;
  
  public static final int ysf_unknown_desc=0x7f110718;
  
  public static final int ysf_unknown_title=0x7f110719;
  
  public static final int ysf_unselect_str=0x7f11071a;
  
  public static final int ysf_update_time=0x7f11071b;
  
  public static final int ysf_user_work_sheet_activity_label=0x7f11071c;
  
  public static final int ysf_video_exception=0x7f11071d;
  
  public static final int ysf_video_play=0x7f11071e;
  
  public static final int ysf_video_record=0x7f11071f;
  
  public static final int ysf_video_record_begin=0x7f110720;
  
  public static final int ysf_video_record_short=0x7f110721;
  
  public static final int ysf_video_record_symbol=0x7f110722;
  
  public static final int ysf_video_save_fail=0x7f110723;
  
  public static final int ysf_video_save_success=0x7f110724;
  
  public static final int ysf_video_save_to=0x7f110725;
  
  public static final int ysf_video_save_to_local=0x7f110726;
  
  public static final int ysf_video_send_by=0x7f110727;
  
  public static final int ysf_video_size_str=0x7f110728;
  
  public static final int ysf_watch_picture_activity_label=0x7f110729;
  
  public static final int ysf_wednesday_str=0x7f11072a;
  
  public static final int ysf_work_sheet_attach_list_title=0x7f11072b;
  
  public static final int ysf_work_sheet_auth=0x7f11072c;
  
  public static final int ysf_work_sheet_detail_activity_label=0x7f11072d;
  
  public static final int ysf_work_sheet_info_str=0x7f11072e;
  
  public static final int ysf_work_sheet_input_type=0x7f11072f;
  
  public static final int ysf_work_sheet_label=0x7f110730;
  
  public static final int ysf_work_sheet_list_count=0x7f110731;
  
  public static final int ysf_work_sheet_record=0x7f110732;
  
  public static final int ysf_work_sheet_reminders_str=0x7f110733;
  
  public static final int ysf_work_sheet_session_change=0x7f110734;
  
  public static final int ysf_work_sheet_status=0x7f110735;
  
  public static final int ysf_work_sheet_status_done=0x7f110736;
  
  public static final int ysf_work_sheet_status_ing=0x7f110737;
  
  public static final int ysf_work_sheet_status_turn_down=0x7f110738;
  
  public static final int ysf_work_sheet_status_un_process=0x7f110739;
  
  public static final int ysf_work_sheet_tmp_id_empty=0x7f11073a;
  
  public static final int ysf_work_sheet_type_str=0x7f11073b;
  
  public static final int ysf_work_sheet_view_all_attachments=0x7f11073c;
  
  public static final int ysf_yes=0x7f11073d;
  
  public static final int ysf_yesterday_str=0x7f11073e;
  
  /**
   * Because values only ever increase by one, no two constants share an id. Two names with the
   * same number would reach the same resource, so that rule matters when values are edited by
   * hand.
   */
  public static final int zhiganhui_1=0x7f11073f;
  
  /**
   * Last entry at offset 0x740 = 1856. With the first at offset 0, the class holds 1857 string
   * ids, ending at 0x7f110740.
   */
  public static final int ziran_1=0x7f110740;
  
  /**
   * Private and empty, so nothing outside can construct this holder. Every member is reached
   * statically through the class name.
   */
  private R$string() {}
}
