/*
 * Maps a long list of names to fixed int values through public static final fields, with no
 * methods, logic or mutable state. Each initializer is an int literal, so every field is a
 * compile-time constant that javac copies into any class naming it; a class compiled against older
 * values keeps those numbers until it is recompiled. Declarations follow case-sensitive ASCII
 * order of the names (capitals, then underscore, then lowercase), with a few placed out of that
 * order near the end. Values mostly rise in the same order, from 2131296257 to 2131298707. No
 * setup or call order applies, and the only constructor is private.
 */
package com.drarirel.veltania.me;

/**
 * Marked final and given only a private constructor, so the class cannot be subclassed or
 * instantiated from outside. Every member is read straight off the class with no object involved:
 * BLOCK, for example, yields 2131296257. Reading a constant variable does not trigger class
 * initialization, so naming these fields runs no static setup.
 */
public final class R$id {
    /**
     * Smallest value in the class. Every field lies between 2131296257 here and 2131298707 at
     * zero_corner_chip, a spread of 2450, and both ends stay below Integer.MAX_VALUE (2147483647),
     * so each fits in an int as a positive number. Adding two of them does overflow: 2131296257 +
     * 2131296258 = 4262592515, which wraps to -32374781 in int arithmetic, so sums, averages or
     * differences scaled up from these ids need long arithmetic.
     */
    public static final int BLOCK = 2131296257;

    public static final int BOTH = 2131296258;

    /**
     * BOTTOM (2131296259) and bottom (2131296440) are separate constants because Java identifiers
     * are case-sensitive, and their values differ by 181. Naming the wrong one still compiles but
     * yields a different number. The same trap exists for LEFT/left, RIGHT/right, TOP/top,
     * NONE/none, NORMAL/normal, Scale/scale and TRIANGLE/triangle.
     */
    public static final int BOTTOM = 2131296259;

    /**
     * BOTTOM_END sorts before BOTTOM_START because 'E' precedes 'S', and the values follow that
     * order: 2131296260 then 2131296261. TOP_END and TOP_START further down repeat the pattern
     * with 2131296289 and 2131296290.
     */
    public static final int BOTTOM_END = 2131296260;

    public static final int BOTTOM_START = 2131296261;

    /**
     * Backward comes after the all-capital BOTTOM_START names although it starts with the same
     * letter, because in ASCII every lowercase letter such as 'a' (97) sorts after every capital
     * such as 'O' (79). Its value 2131296262 is one past BOTTOM_START, so the change of case
     * leaves no gap.
     */
    public static final int Backward = 2131296262;

    /**
     * The four BaseQuickAdapter_ fields take the unbroken run 2131296263 to 2131296266. Their
     * suffixes sort databinding, dragging, swiping, viewholder, and the values climb by one in
     * exactly that order.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296263;

    public static final int BaseQuickAdapter_dragging_support = 2131296264;

    public static final int BaseQuickAdapter_swiping_support = 2131296265;

    public static final int BaseQuickAdapter_viewholder_support = 2131296266;

    /**
     * The sequence jumps here from 2131296266 to 2131296268, so 2131296267 is held by neither
     * neighbour. Gaps like this recur throughout the class, so no code may step from one id to the
     * next by adding one or assume the values are dense.
     */
    public static final int Clear = 2131296268;

    /**
     * FixedBehind (2131296270) and FixedFront (2131296271) differ only in their last word. The
     * lower value goes with the name that sorts first, since 'B' precedes 'F'; the pair is another
     * jump of two from Clear at 2131296268.
     */
    public static final int FixedBehind = 2131296270;

    public static final int FixedFront = 2131296271;

    /**
     * Forward (2131296272) and Backward (2131296262) are ten apart, and neither can be derived
     * from the other by any rule the class shows. Code that needs both has to name each constant
     * explicitly.
     */
    public static final int Forward = 2131296272;

    /**
     * ImageButton and TextView are plain int field names here, not class references. TextView
     * (2131296292) and the lowercase textView (2131297588) are distinct values 1296 apart, so a
     * one-letter case slip in a reference compiles and silently picks the other number.
     */
    public static final int ImageButton = 2131296273;

    /**
     * LEFT is 2131296274 while left is 2131297112, 838 apart. Any lookup that folds names to one
     * case before matching would collapse the two entries into one and lose a value. Both must
     * keep their exact spelling.
     */
    public static final int LEFT = 2131296274;

    /**
     * Between LEFT at 2131296274 and MatchLayout at 2131296276 the value 2131296275 is skipped.
     * MatchLayout is also unrelated by value to the lowercase match_parent (2131297177) and
     * match_constraint (2131297176) despite the shared word.
     */
    public static final int MatchLayout = 2131296276;

    /**
     * NONE and NORMAL sit one apart (2131296277, 2131296278), and so do their lowercase twins none
     * and normal (2131297293, 2131297294). Both pairs are offset by exactly 1016, but that offset
     * is a coincidence of the ranges and not a rule: BOTTOM to bottom is 181 and LEFT to left is
     * 838.
     */
    public static final int NONE = 2131296277;

    public static final int NORMAL = 2131296278;

    /**
     * NO_DEBUG sorts after NORMAL because the '_' (95) that follows "NO" ranks above the 'R' (82)
     * in NORMAL. Its value 2131296279 is the next integer after NORMAL.
     */
    public static final int NO_DEBUG = 2131296279;

    /**
     * RIGHT (2131296280) and right (2131297440) are 1160 apart. The uppercase directional names
     * LEFT, RIGHT, TOP and BOTTOM all sit in the first few dozen values, while their lowercase
     * versions are spread across the list according to where each name sorts.
     */
    public static final int RIGHT = 2131296280;

    /**
     * SELECT at 2131296281 is followed by SHOW_ALL at 2131296283. The three SHOW_ names then run
     * consecutively to 2131296285 before another gap to Scale at 2131296287. SHOW_ALL, SHOW_PATH
     * and SHOW_PROGRESS sort by suffix: 'A' before 'P', and "PA" before "PR".
     */
    public static final int SELECT = 2131296281;

    public static final int SHOW_ALL = 2131296283;

    public static final int SHOW_PATH = 2131296284;

    public static final int SHOW_PROGRESS = 2131296285;

    /**
     * Scale (2131296287) is 1183 below scale (2131297470). Capitalised names sort ahead of every
     * lowercase one, so the two are separated by the whole lowercase run from accelerate up to
     * sawtooth.
     */
    public static final int Scale = 2131296287;

    /**
     * TOP (2131296288) and top (2131297616) differ by 1328. TOP precedes TOP_END and TOP_START
     * because a name sorts before any longer name it is a prefix of.
     */
    public static final int TOP = 2131296288;

    public static final int TOP_END = 2131296289;

    public static final int TOP_START = 2131296290;

    /**
     * TRIANGLE (2131296291) and triangle (2131297630) are 1339 apart. A switch listing both as
     * case labels compiles only because the values differ; two case labels with equal constant
     * values are a compile error.
     */
    public static final int TRIANGLE = 2131296291;

    public static final int TextView = 2131296292;

    /**
     * Translate at 2131296293 is the last name beginning with a capital, and accelerate follows at
     * 2131296294 with no gap. The boundary between uppercase-initial and lowercase-initial names
     * therefore leaves no mark in the values.
     */
    public static final int Translate = 2131296293;

    public static final int accelerate = 2131296294;

    public static final int accessibility_action_clickable_span = 2131296295;

    /**
     * accessibility_custom_action_0 through _31 fill 2131296296 to 2131296327, 32 values for 32
     * fields. They are ordered by the string form of their suffixes, not numerically: _0, _1, _10
     * … _19, _2, _20 and so on. An index n therefore cannot be turned into an id by adding it to
     * _0. For example, _0 + 9 gives 2131296305, which is _17, while _9 is 2131296327.
     */
    public static final int accessibility_custom_action_0 = 2131296296;

    public static final int accessibility_custom_action_1 = 2131296297;

    /**
     * _10 sits at 2131296298, two above _0 rather than ten. Its suffix "10" sorts right after "1"
     * because "1" is a prefix of it, and everything after that prefix ranks later.
     */
    public static final int accessibility_custom_action_10 = 2131296298;

    public static final int accessibility_custom_action_11 = 2131296299;

    public static final int accessibility_custom_action_12 = 2131296300;

    public static final int accessibility_custom_action_13 = 2131296301;

    public static final int accessibility_custom_action_14 = 2131296302;

    public static final int accessibility_custom_action_15 = 2131296303;

    public static final int accessibility_custom_action_16 = 2131296304;

    public static final int accessibility_custom_action_17 = 2131296305;

    public static final int accessibility_custom_action_18 = 2131296306;

    public static final int accessibility_custom_action_19 = 2131296307;

    /**
     * _2 is 2131296308, one past _19 at 2131296307. Every two-digit suffix starting with "1" sorts
     * before the single "2" because the comparison stops at the first differing character.
     */
    public static final int accessibility_custom_action_2 = 2131296308;

    public static final int accessibility_custom_action_20 = 2131296309;

    public static final int accessibility_custom_action_21 = 2131296310;

    public static final int accessibility_custom_action_22 = 2131296311;

    public static final int accessibility_custom_action_23 = 2131296312;

    public static final int accessibility_custom_action_24 = 2131296313;

    public static final int accessibility_custom_action_25 = 2131296314;

    public static final int accessibility_custom_action_26 = 2131296315;

    public static final int accessibility_custom_action_27 = 2131296316;

    public static final int accessibility_custom_action_28 = 2131296317;

    public static final int accessibility_custom_action_29 = 2131296318;

    /**
     * _3 follows _29 (2131296318) at 2131296319, and _30 and _31 come next before _4 jumps in at
     * 2131296322. So from _4 up to _9 the single-digit suffixes finally run consecutively to
     * 2131296327.
     */
    public static final int accessibility_custom_action_3 = 2131296319;

    public static final int accessibility_custom_action_30 = 2131296320;

    public static final int accessibility_custom_action_31 = 2131296321;

    public static final int accessibility_custom_action_4 = 2131296322;

    public static final int accessibility_custom_action_5 = 2131296323;

    public static final int accessibility_custom_action_6 = 2131296324;

    public static final int accessibility_custom_action_7 = 2131296325;

    public static final int accessibility_custom_action_8 = 2131296326;

    public static final int accessibility_custom_action_9 = 2131296327;

    /**
     * action0 sorts ahead of actionDown because the digit '0' (48) precedes 'D' (68). Both come
     * before action_bar because digits and capitals sort below '_' (95). Its value is 2131296328,
     * directly after the last accessibility_custom_action_ entry.
     */
    public static final int action0 = 2131296328;

    /**
     * actionDown (2131296329), actionDownUp (2131296330) and actionUp (2131296331) are
     * consecutive. actionDownUp comes right after actionDown since a longer name follows its own
     * prefix.
     */
    public static final int actionDown = 2131296329;

    public static final int actionDownUp = 2131296330;

    public static final int actionUp = 2131296331;

    /**
     * The action_bar family runs 2131296332 to 2131296339, with action_bar itself first as the
     * shared prefix. action_container then jumps to 2131296341, skipping 2131296340, and
     * action_image jumps again to 2131296345.
     */
    public static final int action_bar = 2131296332;

    public static final int action_bar_activity_content = 2131296333;

    public static final int action_bar_container = 2131296334;

    public static final int action_bar_right_clickable_text = 2131296335;

    public static final int action_bar_root = 2131296336;

    public static final int action_bar_spinner = 2131296337;

    public static final int action_bar_subtitle = 2131296338;

    public static final int action_bar_title = 2131296339;

    public static final int action_container = 2131296341;

    public static final int action_context_bar = 2131296342;

    public static final int action_divider = 2131296343;

    public static final int action_image = 2131296345;

    public static final int action_list_trigger_button = 2131296346;

    public static final int action_menu_divider = 2131296347;

    public static final int action_menu_presenter = 2131296348;

    public static final int action_mode_bar = 2131296349;

    public static final int action_mode_bar_stub = 2131296350;

    public static final int action_mode_close_button = 2131296351;

    public static final int action_text = 2131296352;

    /**
     * actionbarLayoutId (2131296353) comes after action_text (2131296352) rather than with the
     * other action names. After "action", the lowercase 'b' (98) sorts above '_' (95), while the
     * capitals in actionDown and actionUp sort below it. It is unrelated by value to
     * mActionbarLayout (2131297152).
     */
    public static final int actionbarLayoutId = 2131296353;

    /**
     * actions (2131296354), actionsLayout (2131296355), actionsLayoutRl (2131296356) and
     * actions_page_indicator (2131296357) are consecutive. Each extension of the shared prefix
     * lands one higher, and the underscore form comes last.
     */
    public static final int actions = 2131296354;

    public static final int actionsLayout = 2131296355;

    public static final int actionsLayoutRl = 2131296356;

    public static final int actions_page_indicator = 2131296357;

    public static final int activity_chooser_view_content = 2131296358;

    public static final int activity_work_sheet_image = 2131296359;

    public static final int add = 2131296360;

    public static final int alertTitle = 2131296362;

    public static final int aligned = 2131296363;

    public static final int allStates = 2131296365;

    public static final int androidx_window_activity_scope = 2131296367;

    public static final int animateToEnd = 2131296368;

    public static final int animateToStart = 2131296369;

    /**
     * antiClockwise (2131296371), clockwise (2131296517), counterclockwise (2131296548),
     * dragAnticlockwise (2131296583) and dragClockwise (2131296584) are five unrelated values
     * despite similar words. antiClockwise and counterclockwise differ by 177, so each reference
     * has to use the exact name it needs.
     */
    public static final int antiClockwise = 2131296371;

    public static final int anticipate = 2131296372;

    public static final int arc = 2131296374;

    public static final int asConfigured = 2131296375;

    public static final int async = 2131296376;

    /**
     * audioRecord (2131296377) is followed by audio_record_play_tips at 2131296383, a gap of six.
     * audio_record_retry (2131296385) and audio_record_retry_tips (2131296386) then resume
     * near-consecutive numbering.
     */
    public static final int audioRecord = 2131296377;

    public static final int audio_record_play_tips = 2131296383;

    public static final int audio_record_retry = 2131296385;

    public static final int audio_record_retry_tips = 2131296386;

    /**
     * The authsdk_ fields form an unbroken run of 18 values from 2131296388 to 2131296405 (405 −
     * 388 + 1 = 18). authsdk_progressBar falls between privacy_title_view and protocol_view
     * because "progr" sorts before "proto" ('g' before 't').
     */
    public static final int authsdk_back_btn = 2131296388;

    public static final int authsdk_checkbox_view = 2131296389;

    public static final int authsdk_iv_loading = 2131296390;

    public static final int authsdk_lly_loading = 2131296391;

    public static final int authsdk_login_view = 2131296392;

    public static final int authsdk_logorl_view = 2131296393;

    public static final int authsdk_nologobg_view = 2131296394;

    public static final int authsdk_number_view = 2131296395;

    public static final int authsdk_privacy_body_view = 2131296396;

    public static final int authsdk_privacy_protocol_view = 2131296397;

    public static final int authsdk_privacy_title_view = 2131296398;

    public static final int authsdk_progressBar = 2131296399;

    public static final int authsdk_protocol_view = 2131296400;

    public static final int authsdk_switch_view = 2131296401;

    public static final int authsdk_title_rl = 2131296402;

    public static final int authsdk_title_tv = 2131296403;

    public static final int authsdk_title_view = 2131296404;

    public static final int authsdk_webview = 2131296405;

    /**
     * auto (2131296406) starts a short run: autoComplete (2131296407), autoCompleteToEnd
     * (2131296408), autoCompleteToStart (2131296409) and auto_center (2131296410). auto_center is
     * last because '_' ranks above the capital 'C'. autoCompleteToEnd is 877 below
     * neverCompleteToEnd (2131297285).
     */
    public static final int auto = 2131296406;

    public static final int autoComplete = 2131296407;

    public static final int autoCompleteToEnd = 2131296408;

    public static final int autoCompleteToStart = 2131296409;

    public static final int auto_center = 2131296410;

    /**
     * The banner names fill 2131296413 to 2131296423 with no gaps: eleven fields from banner to
     * banner_title, one value each. The two names ending in _key (2131296417 and 2131296420) sit
     * inside that run with no separate range of their own.
     */
    public static final int banner = 2131296413;

    public static final int banner_body = 2131296414;

    public static final int banner_content = 2131296415;

    public static final int banner_content_root = 2131296416;

    public static final int banner_data_key = 2131296417;

    public static final int banner_image = 2131296418;

    public static final int banner_image_only = 2131296419;

    public static final int banner_pos_key = 2131296420;

    public static final int banner_root = 2131296421;

    public static final int banner_text_container = 2131296422;

    public static final int banner_title = 2131296423;

    /**
     * barrier is 2131296424 and baseLayoutMain jumps to 2131296427. baseLayoutMain shares no value
     * pattern with layoutMain (2131297012) or mContentLayout (2131297155); the shared word does
     * not link the numbers.
     */
    public static final int barrier = 2131296424;

    public static final int baseLayoutMain = 2131296427;

    public static final int baseline = 2131296429;

    /**
     * The four beauty_radio_ fields take 2131296430 to 2131296433 in suffix order: face_shape,
     * filter, group, skin_beauty. That is alphabetical, not any on-screen order, which the shown
     * code does not fix.
     */
    public static final int beauty_radio_face_shape = 2131296430;

    public static final int beauty_radio_filter = 2131296431;

    public static final int beauty_radio_group = 2131296432;

    public static final int beauty_radio_skin_beauty = 2131296433;

    public static final int bestChoice = 2131296436;

    public static final int bezierBannerView = 2131296437;

    public static final int bg_view = 2131296438;

    public static final int blocking = 2131296439;

    /**
     * bottom (2131296440) is followed by bottom_divider_line at 2131296443, skipping two values.
     * bottom_line (2131296444) and bottom_nar_bar (2131296445) follow consecutively, and the name
     * bottom_nar_bar is used as it stands.
     */
    public static final int bottom = 2131296440;

    public static final int bottom_divider_line = 2131296443;

    public static final int bottom_line = 2131296444;

    public static final int bottom_nar_bar = 2131296445;

    public static final int bounce = 2131296446;

    /**
     * btnCancel (2131296450) and btn_cancel (2131296460) are ten apart. Both are also distinct
     * from tvBtnCancel (2131297661), tv_cancel (2131297989) and vBtnCancel (2131298048), so
     * choosing among these similar names changes the number returned.
     */
    public static final int btnCancel = 2131296450;

    public static final int btnCheck = 2131296451;

    public static final int btnOk = 2131296454;

    public static final int btnSubmit = 2131296457;

    public static final int btnVideo = 2131296458;

    public static final int btn_cancel = 2131296460;

    public static final int btn_commit = 2131296461;

    public static final int btn_countdown = 2131296462;

    /**
     * btn_load_fail_reload (2131296463), btn_one (2131296464), btn_parent_view (2131296465) and
     * btn_two (2131296467) sort alphabetically. As a result, btn_one and btn_two are three apart
     * rather than one, with 2131296466 skipped between them.
     */
    public static final int btn_load_fail_reload = 2131296463;

    public static final int btn_one = 2131296464;

    public static final int btn_parent_view = 2131296465;

    public static final int btn_two = 2131296467;

    /**
     * buttonAudioMessage through buttonTextMessage occupy 2131296468 to 2131296471. buttonPanel
     * and buttonSend sit between them purely by spelling: 'A' < 'P' < 'S' < 'T'.
     */
    public static final int buttonAudioMessage = 2131296468;

    public static final int buttonPanel = 2131296469;

    public static final int buttonSend = 2131296470;

    public static final int buttonTextMessage = 2131296471;

    public static final int callMeasure = 2131296474;

    public static final int cameraPreviewView = 2131296475;

    public static final int cancel_action = 2131296477;

    public static final int cancel_button = 2131296478;

    public static final int capture_layout = 2131296479;

    public static final int carryVelocity = 2131296481;

    /**
     * cbAgreementAndPrivacy (2131296484) and cbAgreementAndPrivacyRange (2131296485) are
     * consecutive, with the longer name following its prefix. cb_original (2131296487) comes after
     * both because '_' outranks capitals.
     */
    public static final int cbAgreementAndPrivacy = 2131296484;

    public static final int cbAgreementAndPrivacyRange = 2131296485;

    public static final int cb_original = 2131296487;

    public static final int center = 2131296488;

    /**
     * chain is 2131296491 and chain2 is 2131296492. The digit suffix does not number a series
     * here: chain has no "1", and nothing lets 2 be derived from chain's value other than this
     * adjacency.
     */
    public static final int chain = 2131296491;

    public static final int chain2 = 2131296492;

    /**
     * checkbox jumps to 2131296504, twelve above chain2, and checked follows at 2131296505.
     * checked is 1531 below unchecked (2131298036), so the two states are not adjacent by value.
     */
    public static final int checkbox = 2131296504;

    public static final int checked = 2131296505;

    /**
     * chip (2131296506), chip1 (2131296507), chip2 (2131296508), chip3 (2131296509) and chip_group
     * (2131296510) are consecutive. The numbered names happen to equal chip plus their digit, but
     * that holds only here and only for single digits. Compare the accessibility_custom_action_
     * fields, where the pattern breaks at 10.
     */
    public static final int chip = 2131296506;

    public static final int chip1 = 2131296507;

    public static final int chip2 = 2131296508;

    public static final int chip3 = 2131296509;

    public static final int chip_group = 2131296510;

    public static final int chronometer = 2131296511;

    public static final int circle_center = 2131296512;

    public static final int clamp = 2131296513;

    public static final int clear_text = 2131296514;

    public static final int clockwise = 2131296517;

    public static final int closest = 2131296518;

    /**
     * column (2131296520) and column_reverse (2131296521) mirror row (2131297458) and row_reverse
     * (2131297460). Within each pair the suffix form follows the bare name, but the gap inside the
     * row pair is two, not one, because row_index_key sorts between them.
     */
    public static final int column = 2131296520;

    public static final int column_reverse = 2131296521;

    public static final int compatible = 2131296522;

    public static final int confirm_button = 2131296523;

    /**
     * constraint is 2131296524 and container jumps to 2131296529, five higher. container, content
     * (2131296530) and content_container (2131296533) are three separate constants, so nesting of
     * names implies nothing about values.
     */
    public static final int constraint = 2131296524;

    public static final int container = 2131296529;

    public static final int content = 2131296530;

    public static final int contentPanel = 2131296532;

    public static final int content_container = 2131296533;

    public static final int content_view = 2131296535;

    public static final int contiguous = 2131296536;

    public static final int continuousVelocity = 2131296537;

    public static final int control_beauty = 2131296538;

    public static final int control_body = 2131296539;

    public static final int control_download_btn = 2131296540;

    public static final int control_makeup = 2131296541;

    public static final int control_prop = 2131296542;

    /**
     * controls_shadow (2131296543) and controls_wrapper (2131296544) are consecutive.
     * controls_wrapper is 1641 below wrapper_controls (2131298185), which uses the same two words
     * reversed, so word order in a name fully changes which constant is meant.
     */
    public static final int controls_shadow = 2131296543;

    public static final int controls_wrapper = 2131296544;

    public static final int coordinator = 2131296545;

    /**
     * cos (2131296546) and sin (2131297504) are 958 apart. Neither is derived from the other; each
     * is a fixed literal like every field here.
     */
    public static final int cos = 2131296546;

    public static final int countdown_container = 2131296547;

    public static final int counterclockwise = 2131296548;

    public static final int cover_preview = 2131296549;

    public static final int cover_preview_bg = 2131296550;

    public static final int currentState = 2131296551;

    public static final int custom = 2131296552;

    public static final int customPanel = 2131296553;

    public static final int cut = 2131296554;

    public static final int cyt_main = 2131296555;

    /**
     * date_picker_actions (2131296556), day (2131296557) and day_pv (2131296558) are consecutive.
     * The other _pv names hour_pv, minute_pv, month_pv and year_pv each sit directly after or near
     * their base word (for example, hour 2131296692 and hour_pv 2131296693), not together in one
     * block.
     */
    public static final int date_picker_actions = 2131296556;

    public static final int day = 2131296557;

    public static final int day_pv = 2131296558;

    public static final int dcv_message_list_fragment_robot_evaluator = 2131296559;

    public static final int decelerate = 2131296560;

    public static final int decelerateAndComplete = 2131296561;

    public static final int decor_content_parent = 2131296562;

    public static final int default_activity_button = 2131296563;

    public static final int deltaRelative = 2131296564;

    /**
     * The design_ names run 2131296566 to 2131296570. design_menu_item_action_area (2131296567)
     * and its _stub form (2131296568) follow the prefix-first rule seen elsewhere.
     */
    public static final int design_bottom_sheet = 2131296566;

    public static final int design_menu_item_action_area = 2131296567;

    public static final int design_menu_item_action_area_stub = 2131296568;

    public static final int design_menu_item_text = 2131296569;

    public static final int design_navigation_view = 2131296570;

    /**
     * dialog_button (2131296571) is followed by disjoint at 2131296578, a jump of seven. A jump of
     * this size is among the larger ones between neighbours in the early part of the list.
     */
    public static final int dialog_button = 2131296571;

    public static final int disjoint = 2131296578;

    public static final int downloadProgressBackground = 2131296579;

    public static final int downloadProgressForeground = 2131296580;

    public static final int downloadProgressText = 2131296581;

    public static final int download_success_size = 2131296582;

    /**
     * The eight drag names run consecutively from 2131296583 to 2131296590 in the order
     * Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up, which is alphabetical. Value
     * order therefore carries no directional meaning; dragLeft (2131296587) and dragRight
     * (2131296588) are adjacent only because 'L' and 'R' are next to each other in this set.
     */
    public static final int dragAnticlockwise = 2131296583;

    public static final int dragClockwise = 2131296584;

    public static final int dragDown = 2131296585;

    public static final int dragEnd = 2131296586;

    public static final int dragLeft = 2131296587;

    public static final int dragRight = 2131296588;

    public static final int dragStart = 2131296589;

    public static final int dragUp = 2131296590;

    public static final int dropdown_menu = 2131296591;

    /**
     * easeIn (2131296593), easeInOut (2131296594) and easeOut (2131296595) are consecutive, with
     * easeInOut between the other two because it extends the prefix easeIn. east follows at
     * 2131296596; the compass names north (2131297295), south (2131297515) and west (2131298178)
     * are scattered.
     */
    public static final int easeIn = 2131296593;

    public static final int easeInOut = 2131296594;

    public static final int easeOut = 2131296595;

    public static final int east = 2131296596;

    public static final int editTextMessage = 2131296597;

    public static final int edit_query = 2131296598;

    public static final int elastic = 2131296599;

    /**
     * emoj_tab_view (2131296600) and emoji_tab_view (2131296605) differ by one letter and by 5 in
     * value. The names are used as they stand, and swapping them compiles without error but
     * returns the other number.
     */
    public static final int emoj_tab_view = 2131296600;

    public static final int emoj_tab_view_container = 2131296601;

    public static final int emojiLayout = 2131296602;

    public static final int emoji_button = 2131296603;

    public static final int emoji_send_tv = 2131296604;

    public static final int emoji_tab_view = 2131296605;

    public static final int emoticon_picker_view = 2131296606;

    public static final int emotion_icon_pager = 2131296607;

    public static final int empty_view = 2131296608;

    public static final int enable_service_text = 2131296609;

    /**
     * end (2131296610), endToStart (2131296611) and end_padder (2131296612) are consecutive. The
     * reverse direction startToEnd (2131297534) lies far away, so the pair is not symmetric in
     * value.
     */
    public static final int end = 2131296610;

    public static final int endToStart = 2131296611;

    public static final int end_padder = 2131296612;

    /**
     * The et names take 2131296615 (etCodeInput) to 2131296626 (etTextInput), but with holes:
     * 2131296616, 2131296617, 2131296621, 2131296623 and 2131296625 appear nowhere in this run. A
     * loop over this range by increments of one would hit values no field here holds.
     */
    public static final int etCodeInput = 2131296615;

    public static final int etContentInput = 2131296618;

    public static final int etIdInput = 2131296619;

    public static final int etInput = 2131296620;

    public static final int etNameInput = 2131296622;

    public static final int etPhoneInput = 2131296624;

    public static final int etTextInput = 2131296626;

    public static final int expand_activities_button = 2131296629;

    public static final int expand_collapse = 2131296630;

    public static final int expandable_text = 2131296631;

    public static final int expanded_menu = 2131296632;

    public static final int faceUnityView = 2131296633;

    public static final int fade = 2131296634;

    /**
     * fill (2131296635) through fillStart (2131296638) are consecutive, then filled jumps to
     * 2131296641. The fit names fitCenter, fitEnd and fitStart (2131296643 to 2131296645) parallel
     * fillCenter, fillEnd and fillStart but are eight higher.
     */
    public static final int fill = 2131296635;

    public static final int fillCenter = 2131296636;

    public static final int fillEnd = 2131296637;

    public static final int fillStart = 2131296638;

    public static final int filled = 2131296641;

    public static final int first_image = 2131296642;

    public static final int fitCenter = 2131296643;

    public static final int fitEnd = 2131296644;

    public static final int fitStart = 2131296645;

    public static final int fixed = 2131296647;

    public static final int fl_photo_capture_parent = 2131296649;

    /**
     * flex_end (2131296650) and flex_start (2131296651) are adjacent. flip (2131296652) slots in
     * right after them because "fle" sorts before "fli".
     */
    public static final int flex_end = 2131296650;

    public static final int flex_start = 2131296651;

    public static final int flip = 2131296652;

    public static final int floating = 2131296653;

    public static final int focus_view = 2131296654;

    public static final int folder_list = 2131296655;

    /**
     * forever is 2131296656 and fragment_container jumps to 2131296658.
     * fragment_container_view_tag (2131296659) follows as the longer name, and frame is next at
     * 2131296660.
     */
    public static final int forever = 2131296656;

    public static final int fragment_container = 2131296658;

    public static final int fragment_container_view_tag = 2131296659;

    public static final int frame = 2131296660;

    public static final int frost = 2131296662;

    public static final int fullWebView = 2131296663;

    public static final int fyt_bottom_view = 2131296664;

    public static final int ghost_view = 2131296665;

    public static final int ghost_view_holder = 2131296666;

    public static final int glide_custom_view_target_tag = 2131296667;

    public static final int gone = 2131296668;

    /**
     * gpVideo is 2131296669 and group_divider jumps to 2131296678, a gap of nine. This is the
     * largest hole between neighbours in this stretch.
     */
    public static final int gpVideo = 2131296669;

    public static final int group_divider = 2131296678;

    public static final int group_function = 2131296679;

    /**
     * guideLine (2131296682) and guideline (2131296683) differ only in the case of one letter and
     * by 1 in value. guideLine sorts first because 'L' (76) is below 'l' (108). A reference that
     * mixes them compiles and quietly yields the neighbouring number.
     */
    public static final int guideLine = 2131296682;

    public static final int guideline = 2131296683;

    public static final int header_title = 2131296685;

    /**
     * home is 2131296687, honorRequest 2131296689 and horizontal 2131296690. horizontal is 1442
     * below vertical (2131298132), and horizontal_only (2131296691) is exactly 1442 below
     * vertical_only (2131298133), because each _only form directly follows its base name.
     */
    public static final int home = 2131296687;

    public static final int honorRequest = 2131296689;

    public static final int horizontal = 2131296690;

    public static final int horizontal_only = 2131296691;

    public static final int hour = 2131296692;

    public static final int hour_pv = 2131296693;

    /**
     * icon (2131296694), icon_group (2131296695), icon_label_id_icon (2131296696) and
     * icon_label_id_label (2131296697) are consecutive. The two icon_label_id_ fields end in icon
     * and label and sort in that order.
     */
    public static final int icon = 2131296694;

    public static final int icon_group = 2131296695;

    public static final int icon_label_id_icon = 2131296696;

    public static final int icon_label_id_label = 2131296697;

    /**
     * ignore (2131296699) and ignoreRequest (2131296700) are consecutive. ignoreRequest sits 11
     * above honorRequest (2131296689); the two are independent constants with no paired numbering.
     */
    public static final int ignore = 2131296699;

    public static final int ignoreRequest = 2131296700;

    /**
     * The image names run from image (2131296701) to image_view_state_scale (2131296713) with no
     * gaps. image_view_crop (2131296709) is 885 below text_view_crop (2131297594), so the parallel
     * image_ and text_ names share nothing by value.
     */
    public static final int image = 2131296701;

    public static final int imageView = 2131296702;

    public static final int imageViewPreview = 2131296703;

    public static final int image_close = 2131296704;

    public static final int image_flash = 2131296705;

    public static final int image_only = 2131296706;

    public static final int image_small = 2131296707;

    public static final int image_switch = 2131296708;

    public static final int image_view_crop = 2131296709;

    public static final int image_view_logo = 2131296710;

    /**
     * image_view_state_aspect_ratio (2131296711) is 825 below the bare state_aspect_ratio
     * (2131297536). Dropping the prefix gives a different constant, not the same one.
     */
    public static final int image_view_state_aspect_ratio = 2131296711;

    public static final int image_view_state_rotate = 2131296712;

    public static final int image_view_state_scale = 2131296713;

    /**
     * imgEmoji (2131296714) and ivEmoji (2131296784) are 70 apart. imgEmoji, imgRichpushBtnBack
     * and imgView come before immediateStop (2131296719) since "img" sorts before "imm".
     */
    public static final int imgEmoji = 2131296714;

    public static final int imgRichpushBtnBack = 2131296715;

    public static final int imgView = 2131296716;

    public static final int img_bottom_close = 2131296717;

    public static final int img_top_close = 2131296718;

    public static final int immediateStop = 2131296719;

    /**
     * The three immersion_ fields take 2131296720 to 2131296722. immersion_fits_layout_overlap
     * comes first, then navigation, then status, by the letters f, n and s.
     */
    public static final int immersion_fits_layout_overlap = 2131296720;

    public static final int immersion_navigation_bar_view = 2131296721;

    public static final int immersion_status_bar_view = 2131296722;

    public static final int included = 2131296723;

    public static final int info = 2131296724;

    public static final int invisible = 2131296725;

    public static final int inward = 2131296726;

    public static final int italic = 2131296727;

    public static final int item_image_key = 2131296728;

    public static final int item_touch_helper_previous_elevation = 2131296729;

    /**
     * ivAboutUsRedPoint is 2131296730 and ivAuthResult jumps to 2131296736. The red-point names
     * ivAboutUsRedPoint, ivLeftRedPoint (2131296811), ivRedPoint (2131296834) and
     * ivSettingRedPoint (2131296843) are scattered by their leading word.
     */
    public static final int ivAboutUsRedPoint = 2131296730;

    public static final int ivAuthResult = 2131296736;

    public static final int ivAutoStartArrow = 2131296737;

    public static final int ivAvatar = 2131296738;

    public static final int ivBack = 2131296739;

    public static final int ivBatteryOptArrow = 2131296740;

    /**
     * ivBack (2131296739), ivBtnBack (2131296744) and iv_btn_back (2131296873) are three distinct
     * values. ivBtnBack and iv_btn_back differ only in naming style, yet they are 129 apart.
     */
    public static final int ivBtnBack = 2131296744;

    public static final int ivBtnClose = 2131296746;

    public static final int ivBtnDel = 2131296747;

    public static final int ivBtnPause = 2131296754;

    /**
     * ivBtnPlay is 2131296755, and ivBtnReRecord (2131296756) sorts before ivBtnRecord
     * (2131296757). The capital 'R' in "ReRecord" (82) ranks below the lowercase 'c' (99) in
     * "Record", which shows the case-sensitive order at work.
     */
    public static final int ivBtnPlay = 2131296755;
    public static final int ivBtnReRecord = 2131296756;
    public static final int ivBtnRecord = 2131296757;

    public static final int ivCallArrow = 2131296761;

    public static final int ivClose = 2131296770;

    public static final int ivCopy = 2131296772;

    public static final int ivCurrAvatar = 2131296773;

    public static final int ivCustomerService = 2131296774;

    public static final int ivDel = 2131296775;

    /**
     * ivDetailArrow (2131296777) and ivDialogIcon (2131296778) are consecutive, then ivEditor
     * jumps to 2131296783. ivEmoji (2131296784) and ivEmpty (2131296785) close this group.
     */
    public static final int ivDetailArrow = 2131296777;
    public static final int ivDialogIcon = 2131296778;
    public static final int ivEditor = 2131296783;
    public static final int ivEmoji = 2131296784;
    public static final int ivEmpty = 2131296785;

    public static final int ivFloatWindowArrow = 2131296792;
    public static final int ivGender = 2131296793;

    /**
     * ivIcon (2131296801) and iv_icon (2131296878) are 77 apart. The iv_ names sort after every
     * ivX name with a capital because '_' outranks all capitals.
     */
    public static final int ivIcon = 2131296801;
    public static final int ivImage = 2131296803;

    public static final int ivInviteQRCode = 2131296807;
    public static final int ivLeftRedPoint = 2131296811;
    public static final int ivLevelIcon = 2131296812;

    public static final int ivLogo = 2131296815;

    public static final int ivNewAvatar = 2131296820;

    public static final int ivNoticeArrow = 2131296821;

    public static final int ivPhoto = 2131296826;
    public static final int ivPicture = 2131296828;
    public static final int ivPlay = 2131296829;

    public static final int ivPoster = 2131296831;

    /**
     * ivRedPoint is 2131296834 and ivRule 2131296839. ivRedPoint has no fixed offset from
     * ivLeftRedPoint or ivSettingRedPoint, so none of them can be computed from another.
     */
    public static final int ivRedPoint = 2131296834;

    public static final int ivRule = 2131296839;

    public static final int ivSetting = 2131296842;

    public static final int ivSettingRedPoint = 2131296843;

    public static final int ivStartBackgroundArrow = 2131296846;
    public static final int ivSwitch = 2131296849;
    /**
     * ivTabIcon (2131296853) and ivTabRoundedIcon (2131296854) are consecutive. ivTabIcon is 34
     * below iv_tab_icon (2131296887), another pair separated only by naming style.
     */
    public static final int ivTabIcon = 2131296853;
    public static final int ivTabRoundedIcon = 2131296854;

    /**
     * ivTop (2131296862), ivTopBg (2131296863) and ivTopIcon (2131296864) are consecutive. Each
     * extension of the prefix ivTop gets the next integer.
     */
    public static final int ivTop = 2131296862;

    public static final int ivTopBg = 2131296863;
    public static final int ivTopIcon = 2131296864;

    public static final int ivUserOnlineTag = 2131296865;

    public static final int ivWebClose = 2131296869;
    public static final int iv_arrow = 2131296871;
    public static final int iv_beauty_recover = 2131296872;
    public static final int iv_btn_back = 2131296873;
    public static final int iv_control = 2131296874;
    /**
     * iv_empty (2131296875) and ivEmpty (2131296785) are 90 apart. tvEmpty (2131297759) and
     * tv_empty (2131297998) repeat the same split, 239 apart.
     */
    public static final int iv_empty = 2131296875;
    public static final int iv_empty_icon = 2131296876;
    public static final int iv_error_icon = 2131296877;

    public static final int iv_icon = 2131296878;
    public static final int iv_line = 2131296879;
    public static final int iv_message_item_rich_pic = 2131296880;
    public static final int iv_photo = 2131296881;
    public static final int iv_play_back = 2131296882;
    public static final int iv_play_fast = 2131296883;
    public static final int iv_play_video = 2131296884;
    /**
     * iv_play_video is 2131296884 and iv_stop_download jumps to 2131296886. iv_tab_icon and the
     * two iv_ysf_ names then finish the iv_ block at 2131296889.
     */
    public static final int iv_stop_download = 2131296886;
    public static final int iv_tab_icon = 2131296887;
    public static final int iv_ysf_message_item_text_reference = 2131296888;
    public static final int iv_ysf_message_product_template = 2131296889;
    /**
     * The jad_ names run without gaps from 2131296890 to 2131296898. jad_download_success
     * (2131296894) precedes jad_download_success_status (2131296895) as its prefix.
     */
    public static final int jad_action = 2131296890;
    public static final int jad_desc = 2131296891;
    public static final int jad_download_size = 2131296892;
    public static final int jad_download_status = 2131296893;
    public static final int jad_download_success = 2131296894;
    public static final int jad_download_success_status = 2131296895;
    public static final int jad_download_text = 2131296896;
    public static final int jad_icon = 2131296897;
    public static final int jad_root_view = 2131296898;
    /**
     * jumpToEnd (2131296899) and jumpToStart (2131296900) are consecutive. labeled follows at
     * 2131296901 and is 1137 below unlabeled (2131298038).
     */
    public static final int jumpToEnd = 2131296899;
    public static final int jumpToStart = 2131296900;
    public static final int labeled = 2131296901;
    public static final int layout = 2131296903;

    /**
     * The layout names start with layoutActivityInfo at 2131296907 and are full of holes:
     * layoutAgeGender is 2131296909, layoutAutoStart 2131296911, layoutAvatarAuth 2131296912. Any
     * range check on these ids can only test membership in listed values, not a contiguous span.
     */
    public static final int layoutActivityInfo = 2131296907;

    public static final int layoutAgeGender = 2131296909;

    public static final int layoutAutoStart = 2131296911;

    public static final int layoutAvatarAuth = 2131296912;

    public static final int layoutBatteryOpt = 2131296914;

    public static final int layoutBottom = 2131296917;

    public static final int layoutBtnDeleteAccount = 2131296921;
    public static final int layoutButton = 2131296927;

    public static final int layoutCall = 2131296928;

    public static final int layoutCallInvite = 2131296929;

    public static final int layoutCallNotify = 2131296931;

    public static final int layoutCallPair = 2131296932;

    public static final int layoutCallRing = 2131296933;

    public static final int layoutCheckUpgrade = 2131296941;

    public static final int layoutContent = 2131296945;

    public static final int layoutCustomerService = 2131296949;
    public static final int layoutDialog = 2131296951;

    public static final int layoutDiamondEntrance = 2131296952;
    public static final int layoutDownload = 2131296954;

    public static final int layoutEmpty = 2131296958;

    public static final int layoutFbl = 2131296965;

    public static final int layoutFloatWindow = 2131296967;

    public static final int layoutFreeIxlaRio = 2131296972;

    public static final int layoutFreeIxlaRioSwitch = 2131296973;

    public static final int layoutFriendsInfo = 2131296975;
    public static final int layoutGreetingAudioRecord = 2131296981;

    public static final int layoutGreetingSettingBottom = 2131296982;

    public static final int layoutHideBusyCall = 2131296983;

    public static final int layoutIncomingPointsEarning = 2131296987;

    public static final int layoutIncomingSharing = 2131296988;

    public static final int layoutInputPhone = 2131296991;

    public static final int layoutInvite = 2131296994;

    public static final int layoutInviteQRCode = 2131296995;

    public static final int layoutInviteTips = 2131296996;
    /**
     * layoutMain jumps to 2131297012 from layoutInviteTips at 2131296996, a gap of 16, the widest
     * between neighbours in the layout block. layoutMeInviteInfo (2131297013) and layoutMenu
     * (2131297014) follow directly.
     */
    public static final int layoutMain = 2131297012;

    public static final int layoutMeInviteInfo = 2131297013;
    public static final int layoutMenu = 2131297014;

    public static final int layoutMessageNotify = 2131297017;

    public static final int layoutMessageSound = 2131297018;

    public static final int layoutMyInviteCode = 2131297027;

    public static final int layoutMyRewardInfo = 2131297028;
    public static final int layoutNoDisturb = 2131297031;

    public static final int layoutNotice = 2131297032;
    public static final int layoutOnline = 2131297033;
    public static final int layoutOutside = 2131297037;

    public static final int layoutPersonalizedRecommend = 2131297040;

    public static final int layoutPlay = 2131297042;

    public static final int layoutPointsEntrance = 2131297044;

    public static final int layoutPrivacy = 2131297048;

    public static final int layoutProfile = 2131297050;

    /**
     * layoutReRecord (2131297053) and layoutRealPeople (2131297054) are consecutive.
     * layoutReRecord comes first because the capital 'R' after "Re" ranks below the lowercase 'a',
     * the same rule that orders ivBtnReRecord before ivBtnRecord.
     */
    public static final int layoutReRecord = 2131297053;

    public static final int layoutRealPeople = 2131297054;

    public static final int layoutRechargePointsEarning = 2131297056;

    public static final int layoutRechargeSharing = 2131297057;

    public static final int layoutRegisterEarnings = 2131297059;

    public static final int layoutRegisterPointsEarning = 2131297060;

    public static final int layoutResult = 2131297061;

    public static final int layoutSetting = 2131297066;

    public static final int layoutShareTitle = 2131297067;

    public static final int layoutShowWhileLock = 2131297068;

    public static final int layoutSrl = 2131297072;

    public static final int layoutStartBackground = 2131297073;

    public static final int layoutStartRecord = 2131297074;

    public static final int layoutStrangerMessage = 2131297075;

    public static final int layoutSysGreet = 2131297076;

    public static final int layoutTextInput = 2131297079;

    public static final int layoutTodayInvite = 2131297085;
    public static final int layoutTop = 2131297086;

    public static final int layoutTotalInvite = 2131297087;

    public static final int layoutType = 2131297088;

    public static final int layoutTypeImage = 2131297089;

    public static final int layoutVibrate = 2131297098;

    public static final int layoutVoiceRecord = 2131297102;

    /**
     * layoutWeb (2131297103) is followed by layout_aspect_ratio at 2131297105. The underscore
     * layout_ names come after all layoutX names because '_' outranks capitals.
     */
    public static final int layoutWeb = 2131297103;
    public static final int layout_aspect_ratio = 2131297105;
    public static final int layout_rotate_wheel = 2131297106;
    public static final int layout_scale_wheel = 2131297107;
    public static final int layout_scr_bottom = 2131297108;
    /**
     * layout_version_2 (2131297109) has no layout_version_1 in this class. The digit is part of
     * the name only and implies no series.
     */
    public static final int layout_version_2 = 2131297109;
    public static final int lblVideoFileInfo = 2131297110;
    public static final int lblVideoTimes = 2131297111;
    public static final int left = 2131297112;
    public static final int leftToRight = 2131297113;
    public static final int line = 2131297115;
    /**
     * line1 (2131297116) and line3 (2131297117) are consecutive values although their suffixes
     * skip 2. The digits in names here never encode the value; only the literal does.
     */
    public static final int line1 = 2131297116;
    public static final int line3 = 2131297117;
    public static final int linear = 2131297118;
    /**
     * listMode (2131297119) and list_item (2131297120) are adjacent. ll_content (2131297125)
     * starts the ll_ block after a gap, since "ll" sorts after "li" and "lo" sorts after "ll".
     */
    public static final int listMode = 2131297119;
    public static final int list_item = 2131297120;
    public static final int ll_content = 2131297125;
    public static final int ll_emoji_layout_bottom_parent = 2131297126;
    public static final int ll_load_empty_parent = 2131297127;
    public static final int ll_load_fail_parent = 2131297128;
    public static final int ll_message_fragment_ad = 2131297129;
    public static final int ll_message_item_detail_parent = 2131297130;
    public static final int ll_nim_message_item_text_parent = 2131297131;
    public static final int ll_play_menu = 2131297132;
    public static final int ll_tap = 2131297133;
    public static final int ll_ysf_message_item_text_reference = 2131297134;
    public static final int ll_ysf_message_product_top_parent = 2131297135;
    /**
     * The three load_more_ names (2131297138 to 2131297140) precede loading (2131297141) because
     * '_' (95) sorts below 'i' (105). The loading_ group then runs to loading_tv at 2131297146.
     */
    public static final int load_more_load_end_view = 2131297138;
    public static final int load_more_load_fail_view = 2131297139;
    public static final int load_more_loading_view = 2131297140;
    public static final int loading = 2131297141;
    public static final int loading_indicator_view = 2131297142;
    public static final int loading_layout = 2131297143;
    public static final int loading_progress = 2131297144;
    public static final int loading_text = 2131297145;
    public static final int loading_tv = 2131297146;
    public static final int locale = 2131297147;
    /**
     * ltAddDot (2131297149) and ltr (2131297150) are consecutive. ltr is 311 below rtl
     * (2131297461), so the two direction names have no shared base value.
     */
    public static final int ltAddDot = 2131297149;
    public static final int ltr = 2131297150;
    public static final int lyt_beauty_recover = 2131297151;
    public static final int mActionbarLayout = 2131297152;

    /**
     * mBtnComplete (2131297153) and mBtnDelete (2131297154) are consecutive. mContentLayout
     * (2131297155) follows. The m prefixed names sit between lyt_beauty_recover and magical
     * because capitals after 'm' rank below lowercase.
     */
    public static final int mBtnComplete = 2131297153;

    public static final int mBtnDelete = 2131297154;
    public static final int mContentLayout = 2131297155;
    public static final int mIvClose = 2131297157;
    public static final int mIvShareIcon = 2131297158;
    public static final int mLoadingLayout = 2131297160;

    /**
     * mRv is 2131297162, followed by a consecutive block of mShare names up to 2131297167.
     * mTopLayer (2131297168) and mTvShareName (2131297169) close the m-capital names.
     */
    public static final int mRv = 2131297162;
    public static final int mShareFacebook = 2131297163;
    public static final int mShareInstagram = 2131297164;
    public static final int mShareLink = 2131297165;
    public static final int mShareMessenger = 2131297166;
    public static final int mShareWhatsapp = 2131297167;
    public static final int mTopLayer = 2131297168;
    public static final int mTvShareName = 2131297169;
    public static final int magical = 2131297170;
    public static final int mail_view_content_layout = 2131297171;
    public static final int margeview = 2131297172;
    public static final int masked = 2131297175;
    /**
     * match_constraint (2131297176) and match_parent (2131297177) are consecutive and unrelated by
     * value to MatchLayout (2131296276), which is 900 below match_constraint.
     */
    public static final int match_constraint = 2131297176;
    public static final int match_parent = 2131297177;
    /**
     * The material_ names occupy 2131297178 to 2131297196 without gaps. Their order comes from the
     * suffix letters alone, so clock, hour, label, minute, textinput, timepicker and value appear
     * in that sequence.
     */
    public static final int material_clock_display = 2131297178;
    public static final int material_clock_face = 2131297179;
    public static final int material_clock_hand = 2131297180;
    public static final int material_clock_period_am_button = 2131297181;
    public static final int material_clock_period_pm_button = 2131297182;
    public static final int material_clock_period_toggle = 2131297183;
    public static final int material_hour_text_input = 2131297184;
    public static final int material_hour_tv = 2131297185;
    public static final int material_label = 2131297186;
    public static final int material_minute_text_input = 2131297187;
    public static final int material_minute_tv = 2131297188;
    public static final int material_textinput_timepicker = 2131297189;
    public static final int material_timepicker_cancel_button = 2131297190;
    public static final int material_timepicker_container = 2131297191;
    public static final int material_timepicker_edit_text = 2131297192;
    public static final int material_timepicker_mode_button = 2131297193;
    public static final int material_timepicker_ok_button = 2131297194;
    public static final int material_timepicker_view = 2131297195;
    public static final int material_value_index = 2131297196;
    public static final int media_actions = 2131297197;
    /**
     * menu_crop (2131297202) and menu_loader (2131297204) skip one value. message follows at
     * 2131297206 after another single skip.
     */
    public static final int menu_crop = 2131297202;
    public static final int menu_loader = 2131297204;
    public static final int message = 2131297206;
    public static final int messageActivityBottomLayout = 2131297207;
    public static final int messageActivityLayout = 2131297208;
    /**
     * messageListView is 2131297211 and message_activity_background jumps to 2131297216. The
     * messageX names with capitals all precede the message_ names.
     */
    public static final int messageListView = 2131297211;
    public static final int message_activity_background = 2131297216;
    public static final int message_activity_list_view_container = 2131297217;
    public static final int message_fragment_container = 2131297218;
    /**
     * The message_item_ names run 2131297219 to 2131297236 with no gaps.
     * message_item_thumb_progress_bar (2131297228) comes before message_item_thumb_progress_cover
     * (2131297229) because 'b' precedes 'c'.
     */
    public static final int message_item_audio_container = 2131297219;
    public static final int message_item_audio_duration = 2131297220;
    public static final int message_item_audio_playing_animation = 2131297221;
    public static final int message_item_audio_unread_indicator = 2131297222;
    public static final int message_item_file_icon_image = 2131297223;
    public static final int message_item_file_name_label = 2131297224;
    public static final int message_item_file_status_label = 2131297225;
    public static final int message_item_rich_gif = 2131297226;
    public static final int message_item_thumb_cover = 2131297227;
    public static final int message_item_thumb_progress_bar = 2131297228;
    public static final int message_item_thumb_progress_cover = 2131297229;
    public static final int message_item_thumb_progress_text = 2131297230;
    public static final int message_item_thumb_thumbnail = 2131297231;
    public static final int message_item_unsupport_container = 2131297232;
    public static final int message_item_unsupport_desc = 2131297233;
    public static final int message_item_unsupport_image = 2131297234;
    public static final int message_item_unsupport_title = 2131297235;
    public static final int message_item_video_play = 2131297236;
    public static final int message_tips_label = 2131297237;
    /**
     * middle (2131297238), min (2131297239) and mini (2131297240) are consecutive. mini follows
     * min as the longer name sharing its prefix.
     */
    public static final int middle = 2131297238;
    public static final int min = 2131297239;
    public static final int mini = 2131297240;
    public static final int minute_pv = 2131297241;
    public static final int mirror = 2131297242;
    /**
     * month (2131297243) through month_title (2131297250) are consecutive, and month_pv
     * (2131297249) lands between month_navigation_previous and month_title by spelling. It is not
     * grouped with day_pv, hour_pv or year_pv.
     */
    public static final int month = 2131297243;
    public static final int month_grid = 2131297244;
    public static final int month_navigation_bar = 2131297245;
    public static final int month_navigation_fragment_toggle = 2131297246;
    public static final int month_navigation_next = 2131297247;
    public static final int month_navigation_previous = 2131297248;
    public static final int month_pv = 2131297249;
    public static final int month_title = 2131297250;
    public static final int motion_base = 2131297251;
    public static final int msl_empty_view = 2131297252;
    public static final int msl_empty_view_tv = 2131297253;
    /**
     * The mtrl_ names run without gaps from 2131297254 to 2131297276. mtrl_view_tag_bottom_padding
     * is the last, and multiply follows at 2131297277.
     */
    public static final int mtrl_anchor_parent = 2131297254;
    public static final int mtrl_calendar_day_selector_frame = 2131297255;
    public static final int mtrl_calendar_days_of_week = 2131297256;
    public static final int mtrl_calendar_frame = 2131297257;
    public static final int mtrl_calendar_main_pane = 2131297258;
    public static final int mtrl_calendar_months = 2131297259;
    public static final int mtrl_calendar_selection_frame = 2131297260;
    public static final int mtrl_calendar_text_input_frame = 2131297261;
    public static final int mtrl_calendar_year_selector_frame = 2131297262;
    public static final int mtrl_card_checked_layer_id = 2131297263;
    public static final int mtrl_child_content_container = 2131297264;
    public static final int mtrl_internal_children_alpha_tag = 2131297265;
    public static final int mtrl_motion_snapshot_view = 2131297266;
    public static final int mtrl_picker_fullscreen = 2131297267;
    public static final int mtrl_picker_header = 2131297268;
    public static final int mtrl_picker_header_selection_text = 2131297269;
    public static final int mtrl_picker_header_title_and_selection = 2131297270;
    public static final int mtrl_picker_header_toggle = 2131297271;
    public static final int mtrl_picker_text_input_date = 2131297272;
    public static final int mtrl_picker_text_input_range_end = 2131297273;
    public static final int mtrl_picker_text_input_range_start = 2131297274;
    public static final int mtrl_picker_title_text = 2131297275;
    public static final int mtrl_view_tag_bottom_padding = 2131297276;
    public static final int multiply = 2131297277;
    public static final int music_seek_bar = 2131297278;
    /**
     * The four navigation_bar_item_ names occupy 2131297279 to 2131297282.
     * navigation_header_container follows at 2131297283, and 2131297284 is then skipped before
     * neverCompleteToEnd.
     */
    public static final int navigation_bar_item_icon_view = 2131297279;
    public static final int navigation_bar_item_labels_group = 2131297280;
    public static final int navigation_bar_item_large_label_view = 2131297281;
    public static final int navigation_bar_item_small_label_view = 2131297282;
    public static final int navigation_header_container = 2131297283;
    public static final int neverCompleteToEnd = 2131297285;
    public static final int neverCompleteToStart = 2131297286;
    public static final int new_message_tip_layout = 2131297287;
    public static final int new_message_tip_text_view = 2131297288;
    public static final int nim_message_emoticon_container = 2131297289;
    public static final int nim_message_item_text_body = 2131297290;
    /**
     * noState (2131297292) sorts before none (2131297293) because the capital 'S' ranks below the
     * lowercase 'n'. normal (2131297294) and north (2131297295) follow, so none, normal and north
     * are consecutive without being related.
     */
    public static final int noState = 2131297292;
    public static final int none = 2131297293;
    public static final int normal = 2131297294;
    public static final int north = 2131297295;
    /**
     * The three notification_ names take 2131297296 to 2131297298. nowrap follows at 2131297299,
     * and 2131297300 is skipped before off at 2131297301.
     */
    public static final int notification_background = 2131297296;
    public static final int notification_main_column = 2131297297;
    public static final int notification_main_column_container = 2131297298;
    public static final int nowrap = 2131297299;
    public static final int off = 2131297301;
    public static final int on = 2131297302;
    /**
     * options1 (2131297304), options2 (2131297305) and options3 (2131297306) are consecutive, and
     * optionspicker (2131297307) follows because the digit '3' sorts below 'p'. An options field
     * for index n equals options1 + (n − 1) only for these three.
     */
    public static final int options1 = 2131297304;
    public static final int options2 = 2131297305;
    public static final int options3 = 2131297306;
    public static final int optionspicker = 2131297307;
    /**
     * outline (2131297308) and outmost_container (2131297309) precede outward (2131297310).
     * outward is 584 above inward (2131296726).
     */
    public static final int outline = 2131297308;
    public static final int outmost_container = 2131297309;
    public static final int outward = 2131297310;
    public static final int overshoot = 2131297311;
    public static final int packed = 2131297312;
    public static final int parallax = 2131297313;
    /**
     * parent (2131297314), parentPanel (2131297315), parentRelative (2131297316) and parent_matrix
     * (2131297317) are consecutive. parentRelative and pathRelative (2131297320) are four apart,
     * and deltaRelative (2131296564) is unrelated.
     */
    public static final int parent = 2131297314;
    public static final int parentPanel = 2131297315;
    public static final int parentRelative = 2131297316;
    public static final int parent_matrix = 2131297317;
    public static final int password_toggle = 2131297318;
    public static final int path = 2131297319;
    public static final int pathRelative = 2131297320;
    public static final int pb = 2131297321;
    /**
     * percent is 2131297325, three above the previous neighbour at 2131297321. performance
     * (2131297326) and photoView (2131297327) follow without gaps.
     */
    public static final int percent = 2131297325;
    public static final int performance = 2131297326;
    public static final int photoView = 2131297327;
    /**
     * The picker_ names run from 2131297328 to 2131297350. picker_image_preview_orignal_image and
     * its _tip form are used as spelled, and they fall between picker_image_preview_operator_bar
     * and picker_image_preview_photos_select by that spelling.
     */
    public static final int picker_album_fragment = 2131297328;
    public static final int picker_bottombar = 2131297329;
    public static final int picker_bottombar_preview = 2131297330;
    public static final int picker_bottombar_select = 2131297331;
    public static final int picker_image_folder_listView = 2131297332;
    public static final int picker_image_folder_loading = 2131297333;
    public static final int picker_image_folder_loading_empty = 2131297334;
    public static final int picker_image_folder_loading_tips = 2131297335;
    public static final int picker_image_preview_operator_bar = 2131297336;
    public static final int picker_image_preview_orignal_image = 2131297337;
    public static final int picker_image_preview_orignal_image_tip = 2131297338;
    public static final int picker_image_preview_photos_select = 2131297339;
    public static final int picker_image_preview_root = 2131297340;
    public static final int picker_image_preview_send = 2131297341;
    public static final int picker_image_preview_viewpager = 2131297342;
    public static final int picker_images_gridview = 2131297343;
    public static final int picker_photo_grid_item_img = 2131297344;
    public static final int picker_photo_grid_item_select = 2131297345;
    public static final int picker_photo_grid_item_select_hotpot = 2131297346;
    public static final int picker_photofolder_cover = 2131297347;
    public static final int picker_photofolder_info = 2131297348;
    public static final int picker_photofolder_num = 2131297349;
    public static final int picker_photos_fragment = 2131297350;
    public static final int pin = 2131297351;
    public static final int play_audio_mode_tips_bar = 2131297352;
    public static final int play_audio_mode_tips_indicator = 2131297353;
    public static final int play_audio_mode_tips_label = 2131297354;
    /**
     * The pns_ names take 2131297356 to 2131297360 after 2131297355 is skipped following
     * play_audio_mode_tips_label. pns_protocol_checkbox precedes pns_protocol_textview because 'c'
     * sorts before 't'.
     */
    public static final int pns_nav_return = 2131297356;
    public static final int pns_nav_title = 2131297357;
    public static final int pns_optional_layer_container = 2131297358;
    public static final int pns_protocol_checkbox = 2131297359;
    public static final int pns_protocol_textview = 2131297360;
    /**
     * popLayoutId (2131297361), position (2131297362) and postLayout (2131297363) are consecutive.
     * postLayout is 177 below staticPostLayout (2131297540).
     */
    public static final int popLayoutId = 2131297361;
    public static final int position = 2131297362;
    public static final int postLayout = 2131297363;
    public static final int preview_image = 2131297364;
    /**
     * progress is 2131297365 and progress_circular 2131297368, skipping two values.
     * progress_horizontal (2131297369) follows directly.
     */
    public static final int progress = 2131297365;
    public static final int progress_circular = 2131297368;
    public static final int progress_horizontal = 2131297369;
    /**
     * The ps_ names fill 2131297370 to 2131297385, sixteen consecutive values. ps_tv_selected
     * (2131297382) precedes ps_tv_selected_word (2131297383) as its prefix.
     */
    public static final int ps_complete_select = 2131297370;
    public static final int ps_iv_arrow = 2131297371;
    public static final int ps_iv_delete = 2131297372;
    public static final int ps_iv_left_back = 2131297373;
    public static final int ps_rl_album_bg = 2131297374;
    public static final int ps_rl_album_click = 2131297375;
    public static final int ps_tv_cancel = 2131297376;
    public static final int ps_tv_complete = 2131297377;
    public static final int ps_tv_editor = 2131297378;
    public static final int ps_tv_photo = 2131297379;
    public static final int ps_tv_preview = 2131297380;
    public static final int ps_tv_select_num = 2131297381;
    public static final int ps_tv_selected = 2131297382;
    public static final int ps_tv_selected_word = 2131297383;
    public static final int ps_tv_title = 2131297384;
    public static final int ps_tv_video = 2131297385;
    /**
     * pushPrograssBar (2131297386) is used as spelled and sorts before every push_notification_
     * name because the capital 'P' (80) ranks below '_' (95).
     */
    public static final int pushPrograssBar = 2131297386;
    public static final int push_notification_banner_icon = 2131297387;
    public static final int push_notification_banner_img = 2131297388;
    public static final int push_notification_banner_layout = 2131297389;
    public static final int push_notification_big_icon = 2131297390;
    public static final int push_notification_content = 2131297391;
    public static final int push_notification_content_one_line = 2131297392;
    public static final int push_notification_date = 2131297393;
    public static final int push_notification_dot = 2131297394;
    public static final int push_notification_fb_content = 2131297395;
    /**
     * push_notification_fb_content_no_like1 to no_like4 are the consecutive values 2131297396 to
     * 2131297399. They follow push_notification_fb_content (2131297395) as longer names with the
     * same prefix.
     */
    public static final int push_notification_fb_content_no_like1 = 2131297396;
    public static final int push_notification_fb_content_no_like2 = 2131297397;
    public static final int push_notification_fb_content_no_like3 = 2131297398;
    public static final int push_notification_fb_content_no_like4 = 2131297399;
    public static final int push_notification_for_bottom_margin = 2131297400;
    public static final int push_notification_header_expand = 2131297401;
    public static final int push_notification_header_neg_fb = 2131297402;
    public static final int push_notification_layout_lefttop = 2131297403;
    public static final int push_notification_layout_time = 2131297404;
    public static final int push_notification_main_layout = 2131297405;
    public static final int push_notification_null = 2131297406;
    public static final int push_notification_small_icon = 2131297407;
    /**
     * push_notification_style_1 (2131297408) immediately precedes
     * push_notification_style_1_banner_icon (2131297409), again prefix first.
     * push_notification_style_default (2131297415) comes after every style_1 name because the
     * digit '1' sorts below 'd'.
     */
    public static final int push_notification_style_1 = 2131297408;
    public static final int push_notification_style_1_banner_icon = 2131297409;
    public static final int push_notification_style_1_big_icon = 2131297410;
    public static final int push_notification_style_1_content = 2131297411;
    public static final int push_notification_style_1_date = 2131297412;
    public static final int push_notification_style_1_main_layout = 2131297413;
    public static final int push_notification_style_1_title = 2131297414;
    public static final int push_notification_style_default = 2131297415;
    public static final int push_notification_sub_title = 2131297416;
    public static final int push_notification_title = 2131297417;
    public static final int push_root_view = 2131297418;
    public static final int pvProgress = 2131297419;
    public static final int radio = 2131297420;
    /**
     * The four radio_ names take 2131297421 to 2131297424 after radio at 2131297420. They are
     * unrelated to the beauty_radio_ names near 2131296430.
     */
    public static final int radio_beauty = 2131297421;
    public static final int radio_body = 2131297422;
    public static final int radio_makeup = 2131297423;
    public static final int radio_sticker = 2131297424;
    /**
     * record_btn is 2131297426 and record_times 2131297428, skipping one value. recording_id
     * (2131297429) follows because "record_" sorts below "recordi".
     */
    public static final int record_btn = 2131297426;
    public static final int record_times = 2131297428;
    public static final int recording_id = 2131297429;
    public static final int rectangles = 2131297430;
    /**
     * recycler (2131297431), recycler_gallery (2131297433) and recycler_view (2131297434) leave
     * 2131297432 unused between the first two.
     */
    public static final int recycler = 2131297431;
    public static final int recycler_gallery = 2131297433;
    public static final int recycler_view = 2131297434;
    public static final int refresh_loading_indicator = 2131297435;
    /**
     * repeat is 2131297436 and reverseSawtooth 2131297439. reverseSawtooth is 30 below sawtooth
     * (2131297469), with no fixed relation to it.
     */
    public static final int repeat = 2131297436;
    public static final int reverseSawtooth = 2131297439;
    public static final int right = 2131297440;
    public static final int rightToLeft = 2131297441;
    public static final int right_icon = 2131297442;
    public static final int right_side = 2131297443;

    /**
     * rivAvatar (2131297444) is unrelated to ivAvatar (2131296738), 706 lower. rlRichpushTitleBar
     * (2131297448) belongs to none of the other Richpush names' ranges: imgRichpushBtnBack is
     * 2131296715 and tvRichpushTitle 2131297897.
     */
    public static final int rivAvatar = 2131297444;
    public static final int rlRichpushTitleBar = 2131297448;
    public static final int rlSur = 2131297449;
    public static final int rl_title_bar = 2131297450;
    /**
     * root (2131297451), rootView (2131297452) and rootViewBg (2131297453) are consecutive, each
     * name extending the previous one.
     */
    public static final int root = 2131297451;
    public static final int rootView = 2131297452;
    public static final int rootViewBg = 2131297453;
    /**
     * rotate_scroll_wheel (2131297455) and scale_scroll_wheel (2131297471) are 16 apart.
     * layout_rotate_wheel (2131297106) and layout_scale_wheel (2131297107) use a different scheme
     * and are adjacent.
     */
    public static final int rotate_scroll_wheel = 2131297455;
    public static final int round_group = 2131297456;
    public static final int rounded = 2131297457;
    /**
     * row (2131297458), row_index_key (2131297459) and row_reverse (2131297460) are consecutive.
     * row_index_key falls between the other two because 'i' sorts before 'r'.
     */
    public static final int row = 2131297458;
    public static final int row_index_key = 2131297459;
    public static final int row_reverse = 2131297460;
    public static final int rtl = 2131297461;
    public static final int rtv_msg_tip = 2131297462;

    public static final int rv = 2131297463;
    /**
     * rv_topbar is 2131297466, three above the preceding neighbour at 2131297463.
     * save_non_transition_alpha (2131297467) follows directly.
     */
    public static final int rv_topbar = 2131297466;
    public static final int save_non_transition_alpha = 2131297467;
    public static final int save_overlay_view = 2131297468;
    public static final int sawtooth = 2131297469;
    public static final int scale = 2131297470;
    public static final int scale_scroll_wheel = 2131297471;
    /**
     * scrPlugin (2131297472) precedes screen (2131297473) because the capital 'P' ranks below the
     * lowercase 'e'. The two are unrelated to layout_scr_bottom (2131297108).
     */
    public static final int scrPlugin = 2131297472;
    public static final int screen = 2131297473;
    public static final int screen_lock_layout = 2131297474;
    public static final int scrollIndicatorDown = 2131297476;
    public static final int scrollIndicatorUp = 2131297477;
    /**
     * scrollView (2131297478) and scroll_view (2131297479) differ only in style and by 1 in value.
     * scrollable (2131297480) follows because '_' (95) sorts below 'a' (97).
     */
    public static final int scrollView = 2131297478;
    public static final int scroll_view = 2131297479;
    public static final int scrollable = 2131297480;
    /**
     * The search_ names occupy 2131297481 to 2131297490, ten consecutive values, from search_badge
     * to search_voice_btn.
     */
    public static final int search_badge = 2131297481;
    public static final int search_bar = 2131297482;
    public static final int search_button = 2131297483;
    public static final int search_close_btn = 2131297484;
    public static final int search_edit_frame = 2131297485;
    public static final int search_go_btn = 2131297486;
    public static final int search_mag_icon = 2131297487;
    public static final int search_plate = 2131297488;
    public static final int search_src_text = 2131297489;
    public static final int search_voice_btn = 2131297490;
    /**
     * second (2131297491) and seek_bar (2131297492) are adjacent. seek_bar is 214 above
     * music_seek_bar (2131297278); the shared word does not tie them.
     */
    public static final int second = 2131297491;
    public static final int seek_bar = 2131297492;
    public static final int select_click_area = 2131297493;
    public static final int select_dialog_listview = 2131297494;
    public static final int selected = 2131297495;
    public static final int selection_type = 2131297496;
    public static final int send_message_button = 2131297497;
    /**
     * sharedValueSet (2131297498) and sharedValueUnset (2131297499) are consecutive. 'S' (83)
     * ranks below 'U' (85), which puts the Set form first.
     */
    public static final int sharedValueSet = 2131297498;
    public static final int sharedValueUnset = 2131297499;
    public static final int shortcut = 2131297500;
    /**
     * sin jumps to 2131297504 from shortcut at 2131297500, skipping three values. skipped
     * (2131297507) and slide (2131297508) follow after a further gap.
     */
    public static final int sin = 2131297504;
    public static final int skipped = 2131297507;
    public static final int slide = 2131297508;
    public static final int smart = 2131297509;
    public static final int snackbar_action = 2131297510;
    public static final int snackbar_text = 2131297511;
    /**
     * south (2131297515) is followed by the consecutive space_around, space_between and
     * space_evenly (2131297516 to 2131297518). The a, b, e suffix order fixes which value each
     * gets.
     */
    public static final int south = 2131297515;
    public static final int space_around = 2131297516;
    public static final int space_between = 2131297517;
    public static final int space_evenly = 2131297518;
    public static final int spacer = 2131297519;
    public static final int special_effects_controller_view_tag = 2131297520;
    public static final int spline = 2131297521;
    public static final int split_action_bar = 2131297522;
    /**
     * spread (2131297523) and spread_inside (2131297524) are consecutive, and spring (2131297525)
     * follows because '_' sorts below 'i'.
     */
    public static final int spread = 2131297523;
    public static final int spread_inside = 2131297524;
    public static final int spring = 2131297525;
    public static final int square = 2131297526;
    /**
     * src_atop (2131297527), src_in (2131297528) and src_over (2131297529) are consecutive in
     * suffix order a, i, o.
     */
    public static final int src_atop = 2131297527;
    public static final int src_in = 2131297528;
    public static final int src_over = 2131297529;
    public static final int srl_tag = 2131297530;
    /**
     * standard (2131297531), start (2131297532), startHorizontal (2131297533), startToEnd
     * (2131297534) and startVertical (2131297535) are consecutive. start is 922 above end
     * (2131296610).
     */
    public static final int standard = 2131297531;
    public static final int start = 2131297532;
    public static final int startHorizontal = 2131297533;
    public static final int startToEnd = 2131297534;
    public static final int startVertical = 2131297535;
    public static final int state_aspect_ratio = 2131297536;
    public static final int state_rotate = 2131297537;
    public static final int state_scale = 2131297538;
    /**
     * staticLayout (2131297539) and staticPostLayout (2131297540) are consecutive. staticLayout is
     * 2131297539, 176 above postLayout's neighbour position, confirming there is no offset rule
     * between a name and its static form.
     */
    public static final int staticLayout = 2131297539;
    public static final int staticPostLayout = 2131297540;
    public static final int status_bar_latest_event_content = 2131297541;
    public static final int sticker_desc_label = 2131297542;
    public static final int sticker_thumb_image = 2131297543;
    /**
     * stop is 2131297544 and immediateStop 2131296719, 825 apart. stretch (2131297545) and
     * submenuarrow (2131297546) follow.
     */
    public static final int stop = 2131297544;
    public static final int stretch = 2131297545;
    public static final int submenuarrow = 2131297546;
    public static final int submit_area = 2131297547;
    public static final int support_container = 2131297549;

    public static final int sv = 2131297550;
    /**
     * svga (2131297551) and svgaAnim (2131297552) are consecutive. switchLayout then jumps to
     * 2131297556, leaving three values unused in between.
     */
    public static final int svga = 2131297551;
    public static final int svgaAnim = 2131297552;
    public static final int switchLayout = 2131297556;
    public static final int switch_cameras = 2131297557;
    public static final int switch_compat = 2131297558;

    /**
     * tabLayout (2131297560) and tab_layout (2131297562) are two apart, with tabMode (2131297561)
     * between them. These are three separate constants.
     */
    public static final int tabLayout = 2131297560;
    public static final int tabMode = 2131297561;
    public static final int tab_layout = 2131297562;
    /**
     * The tag_ names fill 2131297563 to 2131297575 with no gaps, thirteen values in suffix order
     * from accessibility_actions to window_insets_animation_callback.
     */
    public static final int tag_accessibility_actions = 2131297563;
    public static final int tag_accessibility_clickable_spans = 2131297564;
    public static final int tag_accessibility_heading = 2131297565;
    public static final int tag_accessibility_pane_title = 2131297566;
    public static final int tag_on_apply_window_listener = 2131297567;
    public static final int tag_on_receive_content_listener = 2131297568;
    public static final int tag_on_receive_content_mime_types = 2131297569;
    public static final int tag_screen_reader_focusable = 2131297570;
    public static final int tag_state_description = 2131297571;
    public static final int tag_transition_group = 2131297572;
    public static final int tag_unhandled_key_event_manager = 2131297573;
    public static final int tag_unhandled_key_listeners = 2131297574;
    public static final int tag_window_insets_animation_callback = 2131297575;
    /**
     * The four test_ names take 2131297576 to 2131297579. The checkbox pair precedes the
     * radiobutton pair, and within each pair android sorts before app.
     */
    public static final int test_checkbox_android_button_tint = 2131297576;
    public static final int test_checkbox_app_button_tint = 2131297577;
    public static final int test_radiobutton_android_button_tint = 2131297578;
    public static final int test_radiobutton_app_button_tint = 2131297579;
    /**
     * text (2131297580) and text2 (2131297581) are consecutive; there is no text1.
     * textMessageLayout (2131297583) follows after 2131297582 is skipped.
     */
    public static final int text = 2131297580;
    public static final int text2 = 2131297581;
    public static final int textMessageLayout = 2131297583;
    public static final int textSpacerNoButtons = 2131297584;
    public static final int textSpacerNoTitle = 2131297585;
    /**
     * textView (2131297588) is 1296 above TextView (2131296292). text_content (2131297589) follows
     * because '_' sorts below the lowercase letters in later names.
     */
    public static final int textView = 2131297588;
    public static final int text_content = 2131297589;
    /**
     * The text_input_ names (2131297590 to 2131297592) and the textinput_ names (2131297597 to
     * 2131297602) differ only by an underscore. Their ranges are separate because '_' (95) sorts
     * below 'i' (105).
     */
    public static final int text_input_end_icon = 2131297590;
    public static final int text_input_error_icon = 2131297591;
    public static final int text_input_start_icon = 2131297592;
    public static final int text_title = 2131297593;
    public static final int text_view_crop = 2131297594;
    public static final int text_view_rotate = 2131297595;
    public static final int text_view_scale = 2131297596;
    public static final int textinput_counter = 2131297597;
    public static final int textinput_error = 2131297598;
    public static final int textinput_helper_text = 2131297599;
    public static final int textinput_placeholder = 2131297600;
    public static final int textinput_prefix_text = 2131297601;
    public static final int textinput_suffix_text = 2131297602;
    /**
     * time (2131297604) and timepicker (2131297605) are consecutive and unrelated by value to
     * material_timepicker_view (2131297195) or material_textinput_timepicker (2131297189).
     */
    public static final int time = 2131297604;
    public static final int timepicker = 2131297605;
    /**
     * title (2131297606) through title_template (2131297611) leave 2131297610 unused after
     * title_bar_line. title is unrelated to text_title (2131297593), tvTitle (2131297945) and
     * tv_title (2131298022).
     */
    public static final int title = 2131297606;
    public static final int titleDividerNoCustom = 2131297607;
    public static final int title_bar = 2131297608;
    public static final int title_bar_line = 2131297609;
    public static final int title_template = 2131297611;
    public static final int toast_text_tv = 2131297612;
    public static final int toolbar = 2131297614;
    public static final int toolbar_title = 2131297615;
    public static final int top = 2131297616;
    public static final int topPanel = 2131297618;
    public static final int top_divider_line = 2131297619;
    public static final int top_line = 2131297620;
    public static final int top_status_bar = 2131297621;
    public static final int touch_outside = 2131297622;
    /**
     * The five transition_ names run 2131297625 to 2131297629. triangle (2131297630) follows
     * directly, and tvAge starts the tv names at 2131297631.
     */
    public static final int transition_current_scene = 2131297625;
    public static final int transition_layout_save = 2131297626;
    public static final int transition_position = 2131297627;
    public static final int transition_scene_layoutid_cache = 2131297628;
    public static final int transition_transform = 2131297629;
    public static final int triangle = 2131297630;

    public static final int tvAge = 2131297631;

    public static final int tvAuthReason = 2131297638;

    public static final int tvAuthResult = 2131297639;

    public static final int tvAutoStartDesc = 2131297640;

    public static final int tvAutoStartGuide = 2131297641;

    public static final int tvAutoStartTitle = 2131297642;

    public static final int tvAvatarAuth = 2131297643;

    public static final int tvBatteryOptDesc = 2131297647;

    public static final int tvBatteryOptTitle = 2131297648;

    public static final int tvBottomLabel = 2131297649;

    public static final int tvBottomMessage = 2131297650;

    public static final int tvBtn = 2131297651;

    /**
     * The tvBtn names span 2131297654 (tvBtnAdd) to 2131297708 (tvBtnVerify) with many holes.
     * tvBtnAdd and tvBtnAgree (2131297655) are consecutive because "Ad" sorts before "Ag".
     */
    public static final int tvBtnAdd = 2131297654;
    public static final int tvBtnAgree = 2131297655;

    public static final int tvBtnAuth = 2131297659;
    public static final int tvBtnCancel = 2131297661;
    public static final int tvBtnClose = 2131297665;
    public static final int tvBtnCommit = 2131297667;
    public static final int tvBtnConfirm = 2131297669;

    public static final int tvBtnDeleteAccount = 2131297672;
    public static final int tvBtnDisagree = 2131297673;

    public static final int tvBtnEdit = 2131297674;

    public static final int tvBtnExchange = 2131297675;
    public static final int tvBtnExit = 2131297676;

    public static final int tvBtnGetVerificationCode = 2131297678;

    public static final int tvBtnInvite = 2131297681;

    public static final int tvBtnLogout = 2131297685;

    public static final int tvBtnNext = 2131297687;
    /**
     * tvBtnOK (2131297689), btnOk (2131296454) and vBtnOk (2131298050) are three distinct values.
     * The capitalisation of "OK" versus "Ok" in these names is used as it stands.
     */
    public static final int tvBtnOK = 2131297689;

    public static final int tvBtnRecharge = 2131297691;

    public static final int tvBtnSettingAutoStart = 2131297697;

    public static final int tvBtnSettingBatteryOpt = 2131297698;

    public static final int tvBtnSettingCall = 2131297699;

    public static final int tvBtnSettingFloatWindow = 2131297700;

    public static final int tvBtnSettingNotice = 2131297701;

    public static final int tvBtnSettingStartBackground = 2131297702;

    public static final int tvBtnShareImage = 2131297703;

    public static final int tvBtnShareWeb = 2131297704;

    public static final int tvBtnShowWhileLock = 2131297705;

    public static final int tvBtnSubmit = 2131297706;

    public static final int tvBtnVerify = 2131297708;
    public static final int tvButton = 2131297713;

    public static final int tvCallDesc = 2131297721;

    public static final int tvCallTitle = 2131297725;
    public static final int tvCamera = 2131297728;
    /**
     * tvCheck (2131297730) and btnCheck (2131296451) are 1279 apart. tvContent (2131297736),
     * text_content (2131297589) and tv_content (2131297992) likewise share a word but not a value.
     */
    public static final int tvCheck = 2131297730;

    public static final int tvContent = 2131297736;

    public static final int tvCurrAvatarLabel = 2131297740;

    public static final int tvCustomerServiceUnread = 2131297744;

    public static final int tvDataUpdateTips = 2131297746;

    public static final int tvDesc = 2131297749;

    public static final int tvDetail = 2131297750;

    /**
     * tvDiamond is 2131297752 and tvDiamondNum 2131297754, two apart rather than adjacent.
     */
    public static final int tvDiamond = 2131297752;
    public static final int tvDiamondNum = 2131297754;

    public static final int tvDuration = 2131297758;
    public static final int tvEmpty = 2131297759;

    public static final int tvExamine = 2131297763;

    public static final int tvExamineStatus = 2131297764;

    public static final int tvFansNum = 2131297768;

    public static final int tvFloatWindowDesc = 2131297772;

    public static final int tvFloatWindowGuide = 2131297773;

    public static final int tvFloatWindowTitle = 2131297774;

    public static final int tvFollowersNum = 2131297775;

    public static final int tvFreeIxlaRioSwitchDesc = 2131297779;

    public static final int tvFriendDetail = 2131297780;

    /**
     * tvIncomeSharingEarning (2131297790) and tvIncomeSharingEarningLabel (2131297791) precede
     * tvIncomingSharingRate (2131297792). After "tvIncom", 'e' (101) sorts below 'i' (105).
     */
    public static final int tvIncomeSharingEarning = 2131297790;

    public static final int tvIncomeSharingEarningLabel = 2131297791;

    public static final int tvIncomingSharingRate = 2131297792;

    public static final int tvInfo = 2131297793;

    public static final int tvInputNum = 2131297795;

    public static final int tvInviteCode = 2131297800;

    public static final int tvInviteFriendsTitle = 2131297801;

    public static final int tvInviteRewardDetail = 2131297802;

    public static final int tvInviteTips = 2131297803;
    /**
     * tvItemCancel (2131297805) and tvItemSelectFromGallery (2131297811) are six apart.
     * tvItemTakePhoto (2131297812) follows directly.
     */
    public static final int tvItemCancel = 2131297805;
    public static final int tvItemSelectFromGallery = 2131297811;
    public static final int tvItemTakePhoto = 2131297812;

    /**
     * tvLabel (2131297815) and tv_label (2131298005) are 190 apart.
     */
    public static final int tvLabel = 2131297815;
    public static final int tvLevel = 2131297817;

    public static final int tvMeInviteFriendsNum = 2131297824;

    public static final int tvMeInviteFriendsNumLabel = 2131297825;

    public static final int tvMeTodayReward = 2131297826;

    public static final int tvMeTodayRewardLabel = 2131297827;

    public static final int tvMessage = 2131297831;

    public static final int tvMyInviteCode = 2131297836;

    public static final int tvName = 2131297837;

    /**
     * tvNegativeButton (2131297838) and tvPositiveButton (2131297867) are 29 apart. Their values
     * follow spelling only, with no fixed pairing offset.
     */
    public static final int tvNegativeButton = 2131297838;

    public static final int tvNewAvatarLabel = 2131297839;

    public static final int tvNewLevel = 2131297840;

    public static final int tvNickname = 2131297843;

    public static final int tvNoticeDesc = 2131297844;

    public static final int tvNoticeGuide = 2131297845;

    public static final int tvNoticeTitle = 2131297846;
    public static final int tvOpen = 2131297851;

    public static final int tvPlay = 2131297862;

    public static final int tvPoints = 2131297864;

    public static final int tvPointsAward = 2131297865;

    public static final int tvPositiveButton = 2131297867;
    public static final int tvPressToRecord = 2131297869;
    public static final int tvReRecord = 2131297874;

    public static final int tvRechargeEarning = 2131297878;

    public static final int tvRechargeEarningLabel = 2131297879;

    public static final int tvRechargeSharingRate = 2131297880;

    public static final int tvRegisterEarning = 2131297882;

    public static final int tvRegisterEarningLabel = 2131297883;
    public static final int tvReward = 2131297895;
    public static final int tvRichpushTitle = 2131297897;

    public static final int tvSamePeopleTips = 2131297899;

    public static final int tvShareLink = 2131297905;

    public static final int tvShareSave = 2131297906;

    public static final int tvShareWeChatSession = 2131297907;

    public static final int tvShareWeChatTimeLine = 2131297908;

    public static final int tvShareWebCopy = 2131297909;

    public static final int tvShareWebPoster = 2131297910;

    public static final int tvShareWebWeChatSession = 2131297911;

    public static final int tvShareWebWeChatTimeLine = 2131297912;

    public static final int tvShowWhileLockDesc = 2131297914;

    public static final int tvShowWhileLockGuide = 2131297915;

    public static final int tvShowWhileLockTitle = 2131297916;

    public static final int tvStartBackgroundDesc = 2131297921;

    public static final int tvStartBackgroundGuide = 2131297922;

    public static final int tvStartBackgroundTitle = 2131297923;
    /**
     * tvSubTitle (2131297925) and tvSubtitle (2131297927) differ only in the case of one letter.
     * tvSubTitle sorts first because 'T' (84) is below 't' (116), and the two values are two
     * apart.
     */
    public static final int tvSubTitle = 2131297925;
    public static final int tvSubtitle = 2131297927;
    public static final int tvTabName = 2131297933;
    public static final int tvTips = 2131297944;
    /**
     * tvTitle (2131297945) and tvTitleLabel (2131297950) are five apart, and tvTitle is 77 below
     * tv_title (2131298022).
     */
    public static final int tvTitle = 2131297945;
    public static final int tvTitleLabel = 2131297950;
    public static final int tvTodayInviteNum = 2131297955;
    public static final int tvTodayInviteNumLabel = 2131297956;
    public static final int tvTotalInviteNum = 2131297957;
    public static final int tvTotalInviteNumLabel = 2131297958;
    public static final int tvTotalPoints = 2131297959;
    public static final int tvTotalPointsLabel = 2131297960;
    /**
     * tvTypeLastWeek to tvTypeYesterday take the five consecutive values 2131297962 to 2131297966.
     * They are in alphabetical order (LastWeek, ThisWeek, Today, Total, Yesterday), not by any
     * time sequence.
     */
    public static final int tvTypeLastWeek = 2131297962;
    public static final int tvTypeThisWeek = 2131297963;
    public static final int tvTypeToday = 2131297964;
    public static final int tvTypeTotal = 2131297965;
    public static final int tvTypeYesterday = 2131297966;
    public static final int tvUnread = 2131297969;
    public static final int tvUrl = 2131297970;
    public static final int tvUserAgreementPrivacy = 2131297971;
    public static final int tvUserId = 2131297972;
    public static final int tvVersion = 2131297976;
    public static final int tvVoiceInputHint = 2131297981;
    /**
     * tvZfbInstallTips (2131297984) ends the tvX names, and tv_audio_name starts the tv_ names at
     * 2131297986. '_' outranks every capital including 'Z'.
     */
    public static final int tvZfbInstallTips = 2131297984;
    public static final int tv_audio_name = 2131297986;
    public static final int tv_beauty_recover = 2131297987;
    public static final int tv_btn_retry = 2131297988;
    /**
     * tv_cancel (2131297989) and tv_cancle (2131297990) are consecutive, separate constants; the
     * names are used exactly as spelled. tv_confirm follows at 2131297991.
     */
    public static final int tv_cancel = 2131297989;
    public static final int tv_cancle = 2131297990;
    public static final int tv_confirm = 2131297991;
    public static final int tv_content = 2131297992;
    public static final int tv_control = 2131297993;
    /**
     * tv_current_data_time (2131297994) and tv_current_time (2131297995) are consecutive because
     * 'd' sorts before 't'.
     */
    public static final int tv_current_data_time = 2131297994;
    public static final int tv_current_time = 2131297995;
    public static final int tv_data_empty = 2131297996;
    public static final int tv_duration = 2131297997;
    public static final int tv_empty = 2131297998;
    public static final int tv_empty_tips = 2131297999;
    public static final int tv_error_tips = 2131298000;
    public static final int tv_file_name = 2131298001;
    public static final int tv_file_size = 2131298002;
    public static final int tv_folder_name = 2131298003;

    public static final int tv_label = 2131298005;
    public static final int tv_leave_msg_field_item_name = 2131298006;
    public static final int tv_load_and_fail_message = 2131298007;
    public static final int tv_media_tag = 2131298008;
    public static final int tv_message_item_read_status = 2131298009;
    public static final int tv_my_friends_title = 2131298010;
    public static final int tv_my_reward_title = 2131298011;
    /**
     * tv_nim_message_item_thumb_button is 2131298013, skipping 2131298012 after
     * tv_my_reward_title. tv_nim_message_item_url_button and tv_nim_message_item_url_line follow
     * consecutively.
     */
    public static final int tv_nim_message_item_thumb_button = 2131298013;
    public static final int tv_nim_message_item_url_button = 2131298014;
    public static final int tv_nim_message_item_url_line = 2131298015;
    public static final int tv_prompt = 2131298016;
    public static final int tv_select = 2131298018;
    public static final int tv_select_tag = 2131298019;
    public static final int tv_tab_title = 2131298020;
    public static final int tv_tips = 2131298021;
    public static final int tv_title = 2131298022;
    public static final int tv_total_duration = 2131298023;
    public static final int tv_value = 2131298024;
    public static final int tv_work_sheet_group = 2131298025;
    /**
     * The tv_ysf_ names (2131298026 to 2131298031) close the tv_ block because 'y' is the highest
     * first letter after "tv_". ucrop follows at 2131298032.
     */
    public static final int tv_ysf_item_message_duration = 2131298026;
    public static final int tv_ysf_item_message_goods_reselect = 2131298027;
    public static final int tv_ysf_item_message_size = 2131298028;
    public static final int tv_ysf_message_item_text_reference = 2131298029;
    public static final int tv_ysf_message_product_reselect = 2131298030;
    public static final int tv_ysf_message_product_send = 2131298031;
    /**
     * ucrop (2131298032), ucrop_frame, ucrop_multiple and ucrop_photobox (up to 2131298035) are
     * consecutive, and unchecked (2131298036) follows directly.
     */
    public static final int ucrop = 2131298032;
    public static final int ucrop_frame = 2131298033;
    public static final int ucrop_multiple = 2131298034;
    public static final int ucrop_photobox = 2131298035;
    public static final int unchecked = 2131298036;
    public static final int uniform = 2131298037;
    public static final int unlabeled = 2131298038;
    public static final int up = 2131298039;
    /**
     * v21 (2131298041) sorts before vAuthCenter (2131298044) because the digit '2' (50) ranks
     * below 'A' (65).
     */
    public static final int v21 = 2131298041;

    public static final int vAuthCenter = 2131298044;

    public static final int vAvatarAuth = 2131298045;

    public static final int vBankCardBind = 2131298046;

    public static final int vBanner = 2131298047;
    /**
     * vBtnCancel (2131298048) and vBtnOk (2131298050) are two apart, with vBtnDivider (2131298049)
     * between them by spelling.
     */
    public static final int vBtnCancel = 2131298048;

    public static final int vBtnDivider = 2131298049;
    public static final int vBtnOk = 2131298050;

    public static final int vCaseNumber = 2131298055;

    public static final int vCheckIn = 2131298056;

    public static final int vCheckUpgrade = 2131298057;

    public static final int vCustomerService = 2131298062;

    public static final int vDev = 2131298065;

    public static final int vFeedback = 2131298072;

    public static final int vHelpCenter = 2131298077;

    public static final int vIdAuth = 2131298079;

    public static final int vInviteCode = 2131298082;

    /**
     * The vItem names fill 2131298084 (vItemAboutUs) to 2131298102 (vItemVoice) with no gaps,
     * nineteen consecutive values (102 − 84 + 1). vItemPrivacy and vItemPrivacySetting are
     * adjacent, prefix first.
     */
    public static final int vItemAboutUs = 2131298084;

    public static final int vItemAudioCallPrice = 2131298085;

    public static final int vItemBeauty = 2131298086;

    public static final int vItemBlackUserList = 2131298087;

    public static final int vItemMessageNotify = 2131298088;

    public static final int vItemMessagePrice = 2131298089;

    public static final int vItemNoDisturbSetting = 2131298090;

    public static final int vItemPhoneSetting = 2131298091;

    public static final int vItemPicture = 2131298092;

    public static final int vItemPriceSetting = 2131298093;

    public static final int vItemPrivacy = 2131298094;

    public static final int vItemPrivacySetting = 2131298095;

    public static final int vItemSayHi = 2131298096;

    public static final int vItemTeenMode = 2131298097;

    public static final int vItemText = 2131298098;

    public static final int vItemThirdProtocol = 2131298099;

    public static final int vItemUserAgreement = 2131298100;

    public static final int vItemVideoCallPrice = 2131298101;

    public static final int vItemVoice = 2131298102;
    /**
     * vMeInviteInfoDivider (2131298106) is unrelated to layoutMeInviteInfo (2131297013), 1093
     * lower.
     */
    public static final int vMeInviteInfoDivider = 2131298106;

    public static final int vPhoneAuthentication = 2131298113;

    public static final int vSetting = 2131298115;

    public static final int vStatus = 2131298118;
    /**
     * vStatusBarSpace (2131298119) and v_status_bar_space (2131298129) are ten apart and differ
     * only in naming style.
     */
    public static final int vStatusBarSpace = 2131298119;
    public static final int vUnreadPoint = 2131298121;

    public static final int vUserActiveInfo = 2131298123;

    public static final int vUserLevel = 2131298124;

    /**
     * viewLocalUser is declared here with 2131298151 although its name sorts after viewBorder
     * (2131298150) and before viewPager (2131298152). Its value fits that later slot exactly.
     * Declaration position never affects a constant's value, so moving the line changes nothing.
     */
    public static final int viewLocalUser = 2131298151;

    /**
     * vp holds 2131298166. The name sorts after v_ and view names, and its value likewise sits
     * after visible_removing_fragment_view_tag (2131298165), though it is declared before
     * v_divider.
     */
    public static final int vp = 2131298166;
    /**
     * v_divider drops back to 2131298128, below the two lines declared just before it. From here,
     * values rise again in name order through view_ysf_message_item_send_line.
     */
    public static final int v_divider = 2131298128;
    public static final int v_status_bar_space = 2131298129;
    public static final int v_transfer_divider = 2131298130;
    public static final int v_under_line = 2131298131;
    /**
     * vertical (2131298132) and vertical_only (2131298133) are each 1442 above horizontal
     * (2131296690) and horizontal_only (2131296691).
     */
    public static final int vertical = 2131298132;
    public static final int vertical_only = 2131298133;
    public static final int videoIcon = 2131298134;
    public static final int videoView = 2131298135;
    public static final int video_line = 2131298136;
    public static final int video_play_preview = 2131298138;
    /**
     * The three video_protocol_ names take 2131298143 to 2131298145: agree_btn, deny_btn, tv, in
     * letter order.
     */
    public static final int video_protocol_agree_btn = 2131298143;
    public static final int video_protocol_deny_btn = 2131298144;
    public static final int video_protocol_tv = 2131298145;
    public static final int viewBorder = 2131298150;
    /**
     * viewPager (2131298152) and view_pager (2131298156) are four apart. ysf_pager (2131298464) is
     * a third, unrelated value.
     */
    public static final int viewPager = 2131298152;
    public static final int view_current_select = 2131298153;
    public static final int view_offset_helper = 2131298154;
    public static final int view_overlay = 2131298155;
    public static final int view_pager = 2131298156;
    public static final int view_transition = 2131298157;
    /**
     * The three view_tree_ names (2131298158 to 2131298160) run lifecycle, saved_state, view_model
     * by suffix letter.
     */
    public static final int view_tree_lifecycle_owner = 2131298158;
    public static final int view_tree_saved_state_registry_owner = 2131298159;
    public static final int view_tree_view_model_store_owner = 2131298160;
    public static final int view_ysf_message_item_activity_line = 2131298161;
    public static final int view_ysf_message_item_reselect_line = 2131298162;
    public static final int view_ysf_message_item_send_line = 2131298163;
    /**
     * visible is 2131298164, invisible 2131296725 and gone 2131296668. The three are far apart, so
     * they cannot be handled as a small index range.
     */
    public static final int visible = 2131298164;
    public static final int visible_removing_fragment_view_tag = 2131298165;

    /**
     * vs_content jumps to 2131298170, four above the previously highest value at 2131298166.
     * vs_status_layout and vs_title follow consecutively.
     */
    public static final int vs_content = 2131298170;

    public static final int vs_status_layout = 2131298171;

    public static final int vs_title = 2131298172;
    public static final int watch_picture_activity_layout = 2131298175;
    /**
     * webView (2131298176), fullWebView (2131296663) and authsdk_webview (2131296405) are three
     * unrelated values. west follows webView at 2131298178 after one skip.
     */
    public static final int webView = 2131298176;
    public static final int west = 2131298178;
    public static final int withinBounds = 2131298180;
    /**
     * wrap (2131298181) through wrap_reverse (2131298184) are consecutive.
     * wrap_content_constrained (2131298183) follows wrap_content (2131298182) as its extension.
     */
    public static final int wrap = 2131298181;
    public static final int wrap_content = 2131298182;
    public static final int wrap_content_constrained = 2131298183;
    public static final int wrap_reverse = 2131298184;
    /**
     * The four wrapper_ names take 2131298185 to 2131298188. wvPopwin (2131298189) and x_left and
     * x_right (up to 2131298191) continue without gaps.
     */
    public static final int wrapper_controls = 2131298185;
    public static final int wrapper_reset_rotate = 2131298186;
    public static final int wrapper_rotate_by_angle = 2131298187;
    public static final int wrapper_states = 2131298188;
    public static final int wvPopwin = 2131298189;
    public static final int x_left = 2131298190;
    public static final int x_right = 2131298191;
    /**
     * year (2131298192) and year_pv (2131298193) are consecutive. From here to the end of the
     * list, every value follows its neighbour by exactly one.
     */
    public static final int year = 2131298192;
    public static final int year_pv = 2131298193;
    /**
     * The ysf_ block runs from 2131298194 here to ysf_work_sheet_info at 2131298706, 513
     * consecutive values for 513 fields (706 − 194 + 1). Inside it, position in the list and value
     * move together one for one.
     */
    public static final int ysf_action_menu_container = 2131298194;
    public static final int ysf_action_menu_icon = 2131298195;
    public static final int ysf_action_menu_title = 2131298196;
    public static final int ysf_album_cover = 2131298197;
    public static final int ysf_album_media_count = 2131298198;
    public static final int ysf_album_name = 2131298199;
    public static final int ysf_amplitude_indicator = 2131298200;
    public static final int ysf_audio_amplitude_panel = 2131298201;
    public static final int ysf_audio_record_end_tip = 2131298202;
    public static final int ysf_audio_recording_animation_view = 2131298203;
    public static final int ysf_audio_recording_panel = 2131298204;
    public static final int ysf_bot_footer_layout = 2131298205;
    public static final int ysf_bot_footer_text = 2131298206;
    public static final int ysf_bot_list_close = 2131298207;
    public static final int ysf_bot_list_placeholder = 2131298208;
    public static final int ysf_bot_list_title = 2131298209;
    public static final int ysf_bottom_toolbar = 2131298210;
    public static final int ysf_btn_activity_action = 2131298211;
    public static final int ysf_btn_addbook = 2131298212;
    public static final int ysf_btn_evaluator_bubble_cancel = 2131298213;
    public static final int ysf_btn_evaluator_bubble_submit = 2131298214;
    public static final int ysf_btn_leave_msg_field_ok = 2131298215;
    public static final int ysf_btn_msg_event_base = 2131298216;
    public static final int ysf_btn_msl_fail_reload = 2131298217;
    public static final int ysf_btn_msl_no_network_reload = 2131298218;
    public static final int ysf_btn_robot_answer_ok = 2131298219;
    public static final int ysf_btn_submit = 2131298220;
    public static final int ysf_btn_work_sheet_append_fields = 2131298221;
    public static final int ysf_btn_work_sheet_field_ok = 2131298222;
    public static final int ysf_btn_work_sheet_urge = 2131298223;
    public static final int ysf_button_apply = 2131298224;
    public static final int ysf_button_back = 2131298225;
    public static final int ysf_button_preview = 2131298226;
    public static final int ysf_cancel_recording_text_view = 2131298227;
    public static final int ysf_card_detail_container = 2131298228;
    public static final int ysf_card_detail_divider = 2131298229;
    public static final int ysf_card_detail_group = 2131298230;
    public static final int ysf_card_detail_item = 2131298231;
    public static final int ysf_card_detail_placeholder = 2131298232;
    public static final int ysf_card_detail_space = 2131298233;
    public static final int ysf_card_image = 2131298234;
    public static final int ysf_card_popup_progress = 2131298235;
    public static final int ysf_cb_choose = 2131298236;
    public static final int ysf_check_view = 2131298237;
    public static final int ysf_clickable_item_text = 2131298238;
    public static final int ysf_clickable_list_category = 2131298239;
    public static final int ysf_clickable_list_change_text = 2131298240;
    public static final int ysf_clickable_list_container = 2131298241;
    public static final int ysf_clickable_list_content = 2131298242;
    public static final int ysf_clickable_list_footer = 2131298243;
    public static final int ysf_clickable_list_footer_divider = 2131298244;
    public static final int ysf_clickable_list_footer_text = 2131298245;
    public static final int ysf_clickable_list_header = 2131298246;
    public static final int ysf_clickable_list_header_category = 2131298247;
    public static final int ysf_clickable_list_header_divider = 2131298248;
    public static final int ysf_clickable_list_header_more_linear = 2131298249;
    public static final int ysf_clickable_list_header_text = 2131298250;
    public static final int ysf_clickable_list_normal = 2131298251;
    public static final int ysf_container = 2131298252;
    public static final int ysf_dialog_btn_left = 2131298253;
    public static final int ysf_dialog_btn_right = 2131298254;
    public static final int ysf_dialog_category_close = 2131298255;
    public static final int ysf_dialog_category_item_container = 2131298256;
    public static final int ysf_dialog_category_item_divider = 2131298257;
    public static final int ysf_dialog_category_item_name = 2131298258;
    public static final int ysf_dialog_category_title = 2131298259;
    public static final int ysf_dialog_category_title_layout = 2131298260;
    public static final int ysf_dialog_content = 2131298261;
    public static final int ysf_dialog_input_close = 2131298262;
    public static final int ysf_dialog_input_edit = 2131298263;
    public static final int ysf_dialog_input_submit = 2131298264;
    public static final int ysf_divider_evaluation_event_line = 2131298265;
    public static final int ysf_empty_view = 2131298266;
    public static final int ysf_empty_view_content = 2131298267;
    public static final int ysf_et_inquiry_form_item_content = 2131298268;
    public static final int ysf_et_inquiry_form_item_multiline = 2131298269;
    public static final int ysf_et_leave_msg_item_content = 2131298270;
    public static final int ysf_et_leave_msg_message = 2131298271;
    public static final int ysf_et_work_sheet_item_content = 2131298272;
    public static final int ysf_et_work_sheet_item_multiline = 2131298273;
    public static final int ysf_et_work_sheet_search = 2131298274;
    public static final int ysf_evaluation_again_dialog_cancel = 2131298275;
    public static final int ysf_evaluation_again_dialog_ok = 2131298276;
    public static final int ysf_evaluation_again_dialog_text = 2131298277;
    public static final int ysf_evaluation_bubble_et_remark = 2131298278;
    public static final int ysf_evaluation_bubble_radio_group = 2131298279;
    public static final int ysf_evaluation_bubble_remark_close = 2131298280;
    public static final int ysf_evaluation_bubble_remark_submit = 2131298281;
    public static final int ysf_evaluation_bubble_tag_layout = 2131298282;
    public static final int ysf_evaluation_dialog_close = 2131298283;
    public static final int ysf_evaluation_dialog_et_remark = 2131298284;
    public static final int ysf_evaluation_dialog_radio_group = 2131298285;
    public static final int ysf_evaluation_tag_layout = 2131298286;
    public static final int ysf_file_pick_layout_path = 2131298287;
    public static final int ysf_file_pick_tv_path = 2131298288;
    /**
     * ysf_fl_Photo (2131298289) precedes ysf_fl_announcement_parent (2131298290) because the
     * capital 'P' (80) sorts below the lowercase 'a' (97).
     */
    public static final int ysf_fl_Photo = 2131298289;
    public static final int ysf_fl_announcement_parent = 2131298290;
    public static final int ysf_fl_check_robot_answer_tag = 2131298291;
    public static final int ysf_fl_edit_and_emoji_parent = 2131298292;
    public static final int ysf_gif = 2131298293;
    public static final int ysf_goods_content = 2131298294;
    public static final int ysf_gv_annex_list = 2131298295;
    public static final int ysf_gv_inquiry_form_annex_list = 2131298296;
    public static final int ysf_gv_work_sheet_annex_list = 2131298297;
    public static final int ysf_gv_work_sheet_annex_list_other = 2131298298;
    public static final int ysf_hint = 2131298299;
    public static final int ysf_holder_bubble_list_line = 2131298300;
    public static final int ysf_holder_bubble_node_line = 2131298301;
    public static final int ysf_holder_bubble_node_title_line = 2131298302;
    public static final int ysf_holder_card_container = 2131298303;
    public static final int ysf_holder_card_divider = 2131298304;
    public static final int ysf_holder_card_layout = 2131298305;
    public static final int ysf_holder_product_item_content = 2131298306;
    public static final int ysf_holder_product_list_line = 2131298307;
    public static final int ysf_hs_quick_scroller = 2131298308;
    public static final int ysf_hsl_recommend = 2131298309;
    public static final int ysf_im_dialog_product_list_line = 2131298310;
    public static final int ysf_im_dialog_query_product_line = 2131298311;
    public static final int ysf_image_preview_image = 2131298312;
    public static final int ysf_image_preview_progress = 2131298313;
    public static final int ysf_image_preview_view_pager = 2131298314;
    public static final int ysf_image_view = 2131298315;
    public static final int ysf_inquiry_form_close = 2131298316;
    public static final int ysf_inquiry_form_done = 2131298317;
    public static final int ysf_inquiry_form_title = 2131298318;
    public static final int ysf_item_bot_product_info_parent = 2131298319;
    /**
     * ysf_iv_Photo (2131298320) comes first among the ysf_iv_ names for the same reason: the
     * capital 'P' ranks below every lowercase letter. It is 31 above ysf_fl_Photo.
     */
    public static final int ysf_iv_Photo = 2131298320;
    public static final int ysf_iv_activity_img = 2131298321;
    public static final int ysf_iv_bot_product_detail_img = 2131298322;
    public static final int ysf_iv_capture_cancel = 2131298323;
    public static final int ysf_iv_capture_send = 2131298324;
    public static final int ysf_iv_capture_video_finish = 2131298325;
    public static final int ysf_iv_close_announcement = 2131298326;
    public static final int ysf_iv_delete = 2131298327;
    public static final int ysf_iv_dialog_product_list_close = 2131298328;
    public static final int ysf_iv_dialog_query_product_close = 2131298329;
    public static final int ysf_iv_file_icon = 2131298330;
    public static final int ysf_iv_goods_img = 2131298331;
    public static final int ysf_iv_high_light_view = 2131298332;
    public static final int ysf_iv_inquiry_form_info_arrow = 2131298333;
    public static final int ysf_iv_item_bot_product_shop_img = 2131298334;
    public static final int ysf_iv_item_recommend_empty = 2131298335;
    public static final int ysf_iv_item_recommend_img = 2131298336;
    public static final int ysf_iv_item_work_sheet_list_supplement = 2131298337;
    public static final int ysf_iv_item_work_sheet_list_urge = 2131298338;
    public static final int ysf_iv_leave_msg_info_arrow = 2131298339;
    public static final int ysf_iv_leave_msg_video_tag = 2131298340;
    public static final int ysf_iv_logistic_icon = 2131298341;
    public static final int ysf_iv_media_selection = 2131298342;
    public static final int ysf_iv_popup_menu_type_selected = 2131298343;
    public static final int ysf_iv_query_product_item_image = 2131298344;
    public static final int ysf_iv_refresh_loading_anim = 2131298345;
    public static final int ysf_iv_refund_state_icon = 2131298346;
    public static final int ysf_iv_title_bar_avatar = 2131298347;
    public static final int ysf_iv_title_bar_right_btn = 2131298348;
    public static final int ysf_iv_type = 2131298349;
    public static final int ysf_iv_video_progress_btn = 2131298350;
    public static final int ysf_iv_video_select = 2131298351;
    public static final int ysf_iv_watch_pic_and_video_start = 2131298352;
    public static final int ysf_iv_watch_video_finish = 2131298353;
    public static final int ysf_iv_work_sheet_info_arrow = 2131298354;
    public static final int ysf_iv_work_sheet_search_cancel = 2131298355;
    public static final int ysf_iv_work_sheet_search_delete = 2131298356;
    public static final int ysf_layout_info = 2131298357;
    public static final int ysf_layout_item_root = 2131298358;
    public static final int ysf_leave_message_close = 2131298359;
    public static final int ysf_leave_message_done = 2131298360;
    public static final int ysf_leave_message_success_close = 2131298361;
    public static final int ysf_leave_message_text = 2131298362;
    public static final int ysf_ll_action_list_action_container = 2131298363;
    public static final int ysf_ll_bot_product_shop_parent = 2131298364;
    public static final int ysf_ll_btn_parent = 2131298365;
    public static final int ysf_ll_check_robot_answer_parent = 2131298366;
    public static final int ysf_ll_clickable_list_category = 2131298367;
    public static final int ysf_ll_dialog_product_list_content = 2131298368;
    public static final int ysf_ll_dialog_product_list_tab_parent = 2131298369;
    public static final int ysf_ll_dialog_query_product_content = 2131298370;
    public static final int ysf_ll_dialog_query_product_tab_parent = 2131298371;
    public static final int ysf_ll_evaluation_bubble_remark_parent = 2131298372;
    public static final int ysf_ll_evaluation_dialog_remark_parent = 2131298373;
    public static final int ysf_ll_evaluator_bubble_solve_parent = 2131298374;
    public static final int ysf_ll_evaluator_dialog_solve_parent = 2131298375;
    public static final int ysf_ll_holder_bubble_list_parent = 2131298376;
    public static final int ysf_ll_holder_bubble_node_parent = 2131298377;
    public static final int ysf_ll_inquiry_form_item_multiline_parent = 2131298378;
    public static final int ysf_ll_inquiry_form_item_parent = 2131298379;
    public static final int ysf_ll_leave_msg_field_parent = 2131298380;
    public static final int ysf_ll_leave_msg_item_parent = 2131298381;
    public static final int ysf_ll_message_item_body_parent = 2131298382;
    public static final int ysf_ll_message_item_quick_container = 2131298383;
    public static final int ysf_ll_mix_reply_question_container = 2131298384;
    public static final int ysf_ll_msg_event_base_btn_parent = 2131298385;
    public static final int ysf_ll_order_detail_order_container = 2131298386;
    public static final int ysf_ll_order_detail_order_item_container = 2131298387;
    public static final int ysf_ll_product_price_and_count_parent = 2131298388;
    public static final int ysf_ll_query_product_item_count = 2131298389;
    public static final int ysf_ll_query_product_item_parent = 2131298390;
    public static final int ysf_ll_recommend_parent = 2131298391;
    public static final int ysf_ll_refund_item_container = 2131298392;
    public static final int ysf_ll_robot_category_change_text = 2131298393;
    public static final int ysf_ll_robot_category_content = 2131298394;
    public static final int ysf_ll_title_bar_avatar = 2131298395;
    public static final int ysf_ll_vh_leave_msg_parent = 2131298396;
    public static final int ysf_ll_work_sheet_annex_item_parent = 2131298397;
    public static final int ysf_ll_work_sheet_annex_item_title = 2131298398;
    public static final int ysf_ll_work_sheet_annex_parent = 2131298399;
    public static final int ysf_ll_work_sheet_custom_field_parent = 2131298400;
    public static final int ysf_ll_work_sheet_field_btn_parent = 2131298401;
    public static final int ysf_ll_work_sheet_field_parent = 2131298402;
    public static final int ysf_ll_work_sheet_item_parent = 2131298403;
    public static final int ysf_ll_work_sheet_record_parent = 2131298404;
    public static final int ysf_ll_work_sheet_sort = 2131298405;
    public static final int ysf_ll_work_sheet_state = 2131298406;
    public static final int ysf_ll_work_sheet_status = 2131298407;
    public static final int ysf_ll_work_sheet_submit_success_parent = 2131298408;
    public static final int ysf_ll_work_sheet_title_parent = 2131298409;
    public static final int ysf_ll_work_sheet_work_item_multiline_parent = 2131298410;
    public static final int ysf_logistic_line = 2131298411;
    public static final int ysf_logistic_more_layout = 2131298412;
    public static final int ysf_logistic_more_text = 2131298413;
    public static final int ysf_logistic_transport_info = 2131298414;
    public static final int ysf_lv_bot_list = 2131298415;
    public static final int ysf_lv_leave_msg_field_select = 2131298416;
    public static final int ysf_lv_pick_file_list = 2131298417;
    public static final int ysf_lv_work_sheet_field_select = 2131298418;
    public static final int ysf_media_thumbnail = 2131298419;
    public static final int ysf_message_form_expand = 2131298420;
    public static final int ysf_message_form_item_error = 2131298421;
    public static final int ysf_message_form_item_image_delete = 2131298422;
    public static final int ysf_message_form_item_image_layout = 2131298423;
    public static final int ysf_message_form_item_image_name = 2131298424;
    public static final int ysf_message_form_item_image_select = 2131298425;
    public static final int ysf_message_form_item_image_size = 2131298426;
    public static final int ysf_message_form_item_input_edit = 2131298427;
    public static final int ysf_message_form_item_label = 2131298428;
    public static final int ysf_message_form_item_required = 2131298429;
    public static final int ysf_message_form_item_text_value = 2131298430;
    public static final int ysf_message_form_request_container = 2131298431;
    public static final int ysf_message_form_title = 2131298432;
    public static final int ysf_message_form_window_close = 2131298433;
    public static final int ysf_message_form_window_item_container = 2131298434;
    public static final int ysf_message_form_window_placeholder = 2131298435;
    public static final int ysf_message_form_window_submit = 2131298436;
    public static final int ysf_message_form_window_title = 2131298437;
    public static final int ysf_message_item_alert = 2131298438;
    public static final int ysf_message_item_body = 2131298439;
    public static final int ysf_message_item_content = 2131298440;
    public static final int ysf_message_item_left_name = 2131298441;
    public static final int ysf_message_item_nickname = 2131298442;
    public static final int ysf_message_item_notification_label = 2131298443;
    public static final int ysf_message_item_portrait_left = 2131298444;
    public static final int ysf_message_item_portrait_right = 2131298445;
    public static final int ysf_message_item_progress = 2131298446;
    public static final int ysf_message_item_separator_text = 2131298447;
    public static final int ysf_message_item_time = 2131298448;
    public static final int ysf_message_item_trash_icon = 2131298449;
    public static final int ysf_message_item_trash_tips = 2131298450;
    public static final int ysf_message_mix_container = 2131298451;
    public static final int ysf_message_more_close = 2131298452;
    public static final int ysf_message_more_scroll = 2131298453;
    public static final int ysf_message_more_text = 2131298454;
    public static final int ysf_message_quick_entry_container = 2131298455;
    public static final int ysf_msl_inquiry_form_parent = 2131298456;
    public static final int ysf_msl_leave_msg_parent = 2131298457;
    public static final int ysf_msl_work_sheet_parent = 2131298458;
    public static final int ysf_order_list_header_divider = 2131298459;
    public static final int ysf_order_list_order_header_content = 2131298460;
    public static final int ysf_order_status_action_container = 2131298461;
    /**
     * ysf_original (2131298462) and ysf_originalLayout (2131298463) are consecutive, prefix first.
     * Both are unrelated to cb_original (2131296487).
     */
    public static final int ysf_original = 2131298462;
    public static final int ysf_originalLayout = 2131298463;
    public static final int ysf_pager = 2131298464;
    public static final int ysf_pb_msl_default_loading = 2131298465;
    public static final int ysf_pb_video_progress_bar = 2131298466;
    public static final int ysf_pl_work_sheet_list = 2131298467;
    public static final int ysf_play_audio_mode_tip_close = 2131298468;
    public static final int ysf_plv_bot_product_list_body = 2131298469;
    public static final int ysf_popup_menu_layout = 2131298470;
    public static final int ysf_product_content = 2131298471;
    public static final int ysf_product_description = 2131298472;
    public static final int ysf_product_image = 2131298473;
    public static final int ysf_product_note = 2131298474;
    public static final int ysf_product_order_status = 2131298475;
    public static final int ysf_product_price = 2131298476;
    public static final int ysf_product_sku = 2131298477;
    public static final int ysf_product_tags = 2131298478;
    public static final int ysf_product_title = 2131298479;
    public static final int ysf_progress_btn = 2131298480;
    public static final int ysf_progress_dialog_message = 2131298481;
    public static final int ysf_progress_dialog_progress = 2131298482;
    public static final int ysf_ptl_bot_product_list_parent = 2131298483;
    public static final int ysf_ptl_work_sheet_list_parent = 2131298484;
    /**
     * The ysf_ptr_ names run from ysf_ptr_footer (2131298485) to ysf_ptr_header_state_hint
     * (2131298492). Footer precedes header by the letters f and h, and ysf_ptr_layout_bot_list
     * follows at 2131298493.
     */
    public static final int ysf_ptr_footer = 2131298485;
    public static final int ysf_ptr_footer_loading_icon = 2131298486;
    public static final int ysf_ptr_footer_pull_icon = 2131298487;
    public static final int ysf_ptr_footer_state_hint = 2131298488;
    public static final int ysf_ptr_header = 2131298489;
    public static final int ysf_ptr_header_pull_icon = 2131298490;
    public static final int ysf_ptr_header_refreshing_icon = 2131298491;
    public static final int ysf_ptr_header_state_hint = 2131298492;
    public static final int ysf_ptr_layout_bot_list = 2131298493;
    public static final int ysf_query_product_list_body = 2131298494;
    public static final int ysf_query_product_list_empty = 2131298495;
    public static final int ysf_query_product_list_parent = 2131298496;
    public static final int ysf_quick_entry_icon = 2131298497;
    public static final int ysf_quick_entry_iv = 2131298498;
    public static final int ysf_quick_entry_text = 2131298499;
    public static final int ysf_quick_entry_tv = 2131298500;
    public static final int ysf_quick_reply_list_view = 2131298501;
    public static final int ysf_recording_cancel_indicator = 2131298502;
    public static final int ysf_recording_count_down_label = 2131298503;
    public static final int ysf_recording_view_mic = 2131298504;
    public static final int ysf_rl_evaluator_bubble_btn_parent = 2131298505;
    public static final int ysf_rl_item_inquiry_form_input = 2131298506;
    public static final int ysf_rl_item_work_sheet_input = 2131298507;
    public static final int ysf_robot_evaluate_layout = 2131298508;
    public static final int ysf_robot_evaluate_useful = 2131298509;
    public static final int ysf_robot_evaluate_useful_text = 2131298510;
    public static final int ysf_robot_evaluate_useless = 2131298511;
    public static final int ysf_robot_evaluate_useless_text = 2131298512;
    public static final int ysf_robot_evaluation_content = 2131298513;
    public static final int ysf_robot_evaluation_submit = 2131298514;
    public static final int ysf_robot_evaluation_tag_layout = 2131298515;
    public static final int ysf_robot_evaluation_tag_ll = 2131298516;
    public static final int ysf_robot_tab_layout = 2131298517;
    public static final int ysf_robot_tag_text = 2131298518;
    public static final int ysf_selected_album = 2131298519;
    public static final int ysf_session_list_entrance = 2131298520;
    public static final int ysf_size = 2131298521;
    public static final int ysf_sl_evaluator_dialog_parent = 2131298522;
    public static final int ysf_sl_inquiry_form_list_parent = 2131298523;
    public static final int ysf_sl_work_sheet_list_parent = 2131298524;
    public static final int ysf_tab_session = 2131298525;
    public static final int ysf_tag_text = 2131298526;
    public static final int ysf_title_bar = 2131298527;
    public static final int ysf_title_bar_actions_layout = 2131298528;
    public static final int ysf_title_bar_back_area = 2131298529;
    public static final int ysf_title_bar_back_view = 2131298530;
    public static final int ysf_title_bar_title = 2131298531;
    public static final int ysf_toolbar = 2131298532;
    public static final int ysf_top_toolbar = 2131298533;
    public static final int ysf_translate_cancel_button = 2131298534;
    public static final int ysf_translated_text = 2131298535;
    public static final int ysf_tv_action_list_label = 2131298536;
    public static final int ysf_tv_activity_label = 2131298537;
    public static final int ysf_tv_announcement_text = 2131298538;
    public static final int ysf_tv_bot_list_title = 2131298539;
    public static final int ysf_tv_bot_product_detail_info = 2131298540;
    public static final int ysf_tv_bot_product_detail_money = 2131298541;
    public static final int ysf_tv_bot_product_detail_sku = 2131298542;
    public static final int ysf_tv_bot_product_detail_status = 2131298543;
    public static final int ysf_tv_bot_product_detail_title = 2131298544;
    public static final int ysf_tv_bot_product_list_empty = 2131298545;
    public static final int ysf_tv_detail = 2131298546;
    public static final int ysf_tv_dialog_bot_product_detail_cancel = 2131298547;
    public static final int ysf_tv_dialog_bot_product_detail_done = 2131298548;
    public static final int ysf_tv_dialog_message = 2131298549;
    public static final int ysf_tv_dialog_product_list_empty = 2131298550;
    /**
     * ysf_tv_dialog_product_list_tab1 to tab4 are the consecutive values 2131298551 to 2131298554,
     * so a tab value equals tab1 + (n − 1) for n from 1 to 4 only.
     */
    public static final int ysf_tv_dialog_product_list_tab1 = 2131298551;
    public static final int ysf_tv_dialog_product_list_tab2 = 2131298552;
    public static final int ysf_tv_dialog_product_list_tab3 = 2131298553;
    public static final int ysf_tv_dialog_product_list_tab4 = 2131298554;
    public static final int ysf_tv_dialog_product_list_title = 2131298555;
    public static final int ysf_tv_dialog_query_product_tab = 2131298556;
    public static final int ysf_tv_dialog_query_product_title = 2131298557;
    public static final int ysf_tv_dialog_title = 2131298558;
    public static final int ysf_tv_evaluator_bubble_remark_word_count = 2131298559;
    public static final int ysf_tv_evaluator_bubble_select_score = 2131298560;
    public static final int ysf_tv_evaluator_bubble_solve = 2131298561;
    public static final int ysf_tv_evaluator_bubble_unsolve = 2131298562;
    public static final int ysf_tv_evaluator_remark_word_count = 2131298563;
    public static final int ysf_tv_evaluator_remark_word_count_bubble = 2131298564;
    public static final int ysf_tv_evaluator_select_score = 2131298565;
    public static final int ysf_tv_evaluator_solve = 2131298566;
    public static final int ysf_tv_evaluator_unsolve = 2131298567;
    public static final int ysf_tv_faq_list_item = 2131298568;
    public static final int ysf_tv_file_pick_back = 2131298569;
    public static final int ysf_tv_goods_count = 2131298570;
    public static final int ysf_tv_goods_name = 2131298571;
    public static final int ysf_tv_goods_price = 2131298572;
    public static final int ysf_tv_goods_sku = 2131298573;
    public static final int ysf_tv_goods_state = 2131298574;
    public static final int ysf_tv_holder_bubble_list_empty = 2131298575;
    public static final int ysf_tv_holder_bubble_list_more = 2131298576;
    public static final int ysf_tv_holder_bubble_list_title = 2131298577;
    public static final int ysf_tv_holder_bubble_node_desc = 2131298578;
    public static final int ysf_tv_holder_bubble_node_more = 2131298579;
    public static final int ysf_tv_holder_bubble_node_title = 2131298580;
    public static final int ysf_tv_holder_drawer_list = 2131298581;
    public static final int ysf_tv_holder_product_item_reselect = 2131298582;
    public static final int ysf_tv_holder_video_shadow = 2131298583;
    public static final int ysf_tv_inquiry_form_annex_label = 2131298584;
    public static final int ysf_tv_inquiry_form_item_multiline_count = 2131298585;
    public static final int ysf_tv_inquiry_form_tip = 2131298586;
    public static final int ysf_tv_item_bot_product_shop_name = 2131298587;
    public static final int ysf_tv_item_bot_product_sub_title = 2131298588;
    public static final int ysf_tv_item_inquiry_form_label = 2131298589;
    public static final int ysf_tv_item_node_desc = 2131298590;
    public static final int ysf_tv_item_node_icon = 2131298591;
    public static final int ysf_tv_item_node_line = 2131298592;
    public static final int ysf_tv_item_node_title = 2131298593;
    /**
     * ysf_tv_item_recommend_attr1 (2131298594) and attr2 (2131298595) are consecutive, and
     * ysf_tv_item_recommend_title follows at 2131298596.
     */
    public static final int ysf_tv_item_recommend_attr1 = 2131298594;
    public static final int ysf_tv_item_recommend_attr2 = 2131298595;
    public static final int ysf_tv_item_recommend_title = 2131298596;
    public static final int ysf_tv_item_vh_leave_msg_msg_value = 2131298597;
    public static final int ysf_tv_item_work_sheet_label = 2131298598;
    public static final int ysf_tv_leave_msg_field_close = 2131298599;
    public static final int ysf_tv_leave_msg_field_title = 2131298600;
    public static final int ysf_tv_leave_msg_hint = 2131298601;
    public static final int ysf_tv_leave_msg_info_label = 2131298602;
    public static final int ysf_tv_leave_msg_info_value = 2131298603;
    public static final int ysf_tv_leave_msg_local_label = 2131298604;
    public static final int ysf_tv_logistic_label = 2131298605;
    public static final int ysf_tv_logistic_title = 2131298606;
    public static final int ysf_tv_logistic_transport_message = 2131298607;
    public static final int ysf_tv_logistic_transport_time = 2131298608;
    public static final int ysf_tv_message_item_bot = 2131298609;
    public static final int ysf_tv_message_item_bot_more_linear = 2131298610;
    public static final int ysf_tv_mix_reply_label = 2131298611;
    public static final int ysf_tv_msg_event_base_title = 2131298612;
    public static final int ysf_tv_msg_item_withdrawal_text = 2131298613;
    public static final int ysf_tv_msl_default_loading = 2131298614;
    public static final int ysf_tv_msl_error_info = 2131298615;
    public static final int ysf_tv_msl_network_error = 2131298616;
    public static final int ysf_tv_name = 2131298617;
    public static final int ysf_tv_network_error_pic = 2131298618;
    public static final int ysf_tv_order_detail_address = 2131298619;
    public static final int ysf_tv_order_detail_label = 2131298620;
    public static final int ysf_tv_order_detail_order = 2131298621;
    public static final int ysf_tv_order_detail_person = 2131298622;
    public static final int ysf_tv_order_detail_status = 2131298623;
    public static final int ysf_tv_order_shop_name = 2131298624;
    public static final int ysf_tv_order_state = 2131298625;
    public static final int ysf_tv_order_status_label = 2131298626;
    public static final int ysf_tv_popup_menu_type_text = 2131298627;
    public static final int ysf_tv_popup_video_save = 2131298628;
    public static final int ysf_tv_popup_video_voice = 2131298629;
    public static final int ysf_tv_product_activity = 2131298630;
    public static final int ysf_tv_product_count = 2131298631;
    public static final int ysf_tv_product_number = 2131298632;
    public static final int ysf_tv_product_pay_money = 2131298633;
    public static final int ysf_tv_product_tags_text = 2131298634;
    public static final int ysf_tv_product_time = 2131298635;
    public static final int ysf_tv_query_product_item_content_des = 2131298636;
    public static final int ysf_tv_query_product_item_content_sku = 2131298637;
    public static final int ysf_tv_query_product_item_content_status = 2131298638;
    public static final int ysf_tv_query_product_item_content_tile = 2131298639;
    public static final int ysf_tv_query_product_item_count = 2131298640;
    public static final int ysf_tv_query_product_item_divider = 2131298641;
    public static final int ysf_tv_query_product_item_price = 2131298642;
    public static final int ysf_tv_query_product_item_time = 2131298643;
    public static final int ysf_tv_query_product_item_title = 2131298644;
    public static final int ysf_tv_radio_btn_title = 2131298645;
    public static final int ysf_tv_refund_label = 2131298646;
    public static final int ysf_tv_refund_state = 2131298647;
    /**
     * ysf_tv_tab_title (2131298648) and tv_tab_title (2131298020) share a suffix but are 628
     * apart.
     */
    public static final int ysf_tv_tab_title = 2131298648;
    public static final int ysf_tv_title_bar_avatar = 2131298649;
    public static final int ysf_tv_title_bar_right_btn = 2131298650;
    public static final int ysf_tv_video_progress_second = 2131298651;
    public static final int ysf_tv_watch_video_save = 2131298652;
    public static final int ysf_tv_watch_video_save_cancel = 2131298653;
    public static final int ysf_tv_work_sheet_annex = 2131298654;
    public static final int ysf_tv_work_sheet_annex_empty = 2131298655;
    public static final int ysf_tv_work_sheet_annex_label = 2131298656;
    public static final int ysf_tv_work_sheet_annex_label_other = 2131298657;
    public static final int ysf_tv_work_sheet_creator = 2131298658;
    public static final int ysf_tv_work_sheet_detail_custom_annex_field = 2131298659;
    public static final int ysf_tv_work_sheet_detail_custom_field = 2131298660;
    public static final int ysf_tv_work_sheet_detail_custom_field_tag = 2131298661;
    public static final int ysf_tv_work_sheet_detail_id = 2131298662;
    public static final int ysf_tv_work_sheet_detail_id_tag = 2131298663;
    public static final int ysf_tv_work_sheet_detail_record_append = 2131298664;
    public static final int ysf_tv_work_sheet_detail_record_operator = 2131298665;
    public static final int ysf_tv_work_sheet_detail_record_people = 2131298666;
    public static final int ysf_tv_work_sheet_detail_record_time = 2131298667;
    public static final int ysf_tv_work_sheet_detail_type = 2131298668;
    public static final int ysf_tv_work_sheet_detail_type_tag = 2131298669;
    public static final int ysf_tv_work_sheet_field_close = 2131298670;
    public static final int ysf_tv_work_sheet_field_title = 2131298671;
    public static final int ysf_tv_work_sheet_item_multiline_count = 2131298672;
    public static final int ysf_tv_work_sheet_list_empty = 2131298673;
    public static final int ysf_tv_work_sheet_list_total = 2131298674;
    public static final int ysf_tv_work_sheet_sort = 2131298675;
    public static final int ysf_tv_work_sheet_state = 2131298676;
    public static final int ysf_tv_work_sheet_status = 2131298677;
    public static final int ysf_tv_work_sheet_submit_success_label = 2131298678;
    public static final int ysf_tv_work_sheet_time = 2131298679;
    public static final int ysf_tv_work_sheet_tip = 2131298680;
    public static final int ysf_tv_work_sheet_title = 2131298681;
    public static final int ysf_unsupport_preview_image = 2131298682;
    public static final int ysf_v_order_list_goods_divider = 2131298683;
    public static final int ysf_vh_leave_msg_local_parent = 2131298684;
    public static final int ysf_vh_work_sheet_submit_success_item_parent = 2131298685;
    public static final int ysf_video_duration = 2131298686;
    public static final int ysf_video_play_button = 2131298687;
    public static final int ysf_view_evaluator_shadow = 2131298688;
    public static final int ysf_view_product_order_line = 2131298689;
    public static final int ysf_view_tab_title_line = 2131298690;
    public static final int ysf_vp_dialog_product_list = 2131298691;
    public static final int ysf_vp_dialog_query_product = 2131298692;
    public static final int ysf_vp_watch_img = 2131298693;
    public static final int ysf_vp_work_sheet_attach_preview = 2131298694;
    public static final int ysf_watch_pic_and_video_imageView = 2131298695;
    public static final int ysf_watch_picture_view_pager = 2131298696;
    public static final int ysf_watch_video_download_parent = 2131298697;
    /**
     * ysf_work_sheet_attach_list (2131298698) precedes ysf_work_sheet_attach_list_name and _thumb
     * (2131298699, 2131298700) as their shared prefix.
     */
    public static final int ysf_work_sheet_attach_list = 2131298698;
    public static final int ysf_work_sheet_attach_list_name = 2131298699;
    public static final int ysf_work_sheet_attach_list_thumb = 2131298700;
    public static final int ysf_work_sheet_close = 2131298701;
    public static final int ysf_work_sheet_content_attach = 2131298702;
    public static final int ysf_work_sheet_content_body = 2131298703;
    public static final int ysf_work_sheet_customize_field_layout = 2131298704;
    public static final int ysf_work_sheet_done = 2131298705;
    public static final int ysf_work_sheet_info = 2131298706;
    /**
     * Largest value in the class, 2131298707, one past the last ysf_ entry. It leaves 16184940
     * below Integer.MAX_VALUE (2147483647 − 2131298707).
     */
    public static final int zero_corner_chip = 2131298707;

    /**
     * Private and empty, so only code inside this class could create an instance, and none does.
     * Since the class is also final, this constructor blocks both instantiation and subclassing
     * from outside; all values are reached through the static fields.
     */
    private R$id() {
    }
}
