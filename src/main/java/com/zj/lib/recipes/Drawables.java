/*
 * Holds drawable resource ids as int constants in a final class that other code reads by field
 * name. Most fields take their value from a literal in the declaration, which makes them
 * compile-time constants that the Java compiler copies into every class that reads them. The rest
 * are blank finals that the static block assigns once when the class initializes, so reads of
 * those go through this class at run time. Read in declaration order, the values strictly
 * increase, with the static-block values in their declared positions, so no two fields share an
 * id.
 */
package com.zj.lib.recipes;

/**
 * Drawable resource ids.
 */
public final class Drawables {

    /**
     * Ids here are not contiguous, so no id can be found by adding an offset to a neighbour. For
     * example, the field after ad_native_card_btn_background (2131230816) is avd_hide_password at
     * 2131230819, not 2131230817. Any code that walks a range of these values would land on
     * numbers that no field here holds.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    public static final int ad_bg_full_loading_dialog = 2131230810;
    public static final int ad_browser_progressbar = 2131230811;
    public static final int ad_consent_dialog_btn_background = 2131230812;
    public static final int ad_mark = 2131230813;
    public static final int ad_native_banner_background = 2131230814;
    public static final int ad_native_bunner_btn_background = 2131230815;
    public static final int ad_native_card_btn_background = 2131230816;
    /**
     * The values jump from 2131230816 to 2131230819 here and again from 2131230820 to 2131230834
     * below. A field that needs an id must use its own constant rather than an id inferred from
     * its place in this list.
     */
    public static final int avd_hide_password = 2131230819;
    public static final int avd_show_password = 2131230820;
    public static final int bgdialog_dark_normal = 2131230834;
    public static final int bgdialog_light_normal = 2131230835;
    public static final int btn_download_nativead = 2131230837;
    public static final int button_dark = 2131230841;
    public static final int button_light = 2131230842;
    public static final int common_full_open_on_phone = 2131230844;
    public static final int common_google_signin_btn_icon_dark = 2131230845;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230846;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230847;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230848;
    public static final int common_google_signin_btn_icon_disabled = 2131230849;
    public static final int common_google_signin_btn_icon_light = 2131230850;
    public static final int common_google_signin_btn_icon_light_focused = 2131230851;
    public static final int common_google_signin_btn_icon_light_normal = 2131230852;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230853;
    public static final int common_google_signin_btn_text_dark = 2131230854;
    public static final int common_google_signin_btn_text_dark_focused = 2131230855;
    public static final int common_google_signin_btn_text_dark_normal = 2131230856;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230857;
    public static final int common_google_signin_btn_text_disabled = 2131230858;
    public static final int common_google_signin_btn_text_light = 2131230859;
    public static final int common_google_signin_btn_text_light_focused = 2131230860;
    public static final int common_google_signin_btn_text_light_normal = 2131230861;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230862;
    public static final int design_bottom_navigation_item_background = 2131230863;
    public static final int design_fab_background = 2131230864;
    public static final int design_ic_visibility = 2131230865;
    public static final int design_ic_visibility_off = 2131230866;
    public static final int design_password_eye = 2131230867;
    public static final int design_snackbar_background = 2131230868;
    public static final int funny_ad_close = 2131230872;
    public static final int googleg_disabled_color_18 = 2131230873;
    public static final int googleg_standard_color_18 = 2131230874;
    /**
     * A blank final like this must be assigned exactly once in the static block, or the class will
     * not compile. Because it is not a constant expression, Java rejects it as a switch case label
     * or an annotation value. Callers comparing against it must use if/else or a map instead, and
     * it holds 2131230904 only once Drawables has initialized.
     */
    public static final int ic_funnyad_0;
    public static final int ic_funnyad_1;
    /**
     * Ids follow the text order of the suffix, not its numeric value: 2131230905 for _1,
     * 2131230906 for _10, 2131230907 for _2. Code that maps an index n to an icon must pick the
     * field explicitly, since ic_funnyad_0 plus 2 gives the _10 id rather than the _2 id.
     */
    public static final int ic_funnyad_10;
    public static final int ic_funnyad_2;
    public static final int ic_funnyad_3;
    public static final int ic_funnyad_4;
    public static final int ic_funnyad_5;
    public static final int ic_funnyad_6;
    public static final int ic_funnyad_7;
    public static final int ic_funnyad_8;
    public static final int ic_funnyad_9;
    /**
     * ic_help at 2131230916 sits above ic_funnyad_9, which the static block sets to 2131230914.
     * The blank finals above therefore keep the rising order of the whole list.
     */
    public static final int ic_help = 2131230916;
    public static final int ic_mtrl_chip_checked_black = 2131230934;
    public static final int ic_mtrl_chip_checked_circle = 2131230935;
    public static final int ic_mtrl_chip_close_circle = 2131230936;
    public static final int icon_googleplay = 2131230979;
    public static final int icon_halfstar = 2131230980;
    public static final int icon_star = 2131230984;
    public static final int mtrl_snackbar_background = 2131231003;
    public static final int mtrl_tabs_default_indicator = 2131231004;
    public static final int navigation_empty_icon = 2131231005;
    public static final int notification_action_background = 2131231006;
    public static final int notification_bg = 2131231007;
    public static final int notification_bg_low = 2131231008;
    public static final int notification_bg_low_normal = 2131231009;
    public static final int notification_bg_low_pressed = 2131231010;
    public static final int notification_bg_normal = 2131231011;
    public static final int notification_bg_normal_pressed = 2131231012;
    public static final int notification_icon_background = 2131231014;
    public static final int notification_template_icon_bg = 2131231015;
    public static final int notification_template_icon_low_bg = 2131231016;
    public static final int notification_tile_bg = 2131231017;
    public static final int notify_panel_notification_icon_bg = 2131231018;
    /**
     * The drawableQ fields run from 2131231026 to 2131231047, one apart, in the order they are
     * declared. The run ends just below recipes_bg_ad_button at 2131231048, so inserting a field
     * here without renumbering the ones after it would break the rising order.
     */
    public static final int drawableQ4 = 2131231026;
    public static final int drawableQ5 = 2131231027;
    public static final int drawableQ6 = 2131231028;
    public static final int drawableQ7 = 2131231029;
    public static final int drawableQ8 = 2131231030;
    public static final int drawableQ9 = 2131231031;
    public static final int drawableQa = 2131231032;
    public static final int drawableQb = 2131231033;
    public static final int drawableQc = 2131231034;
    public static final int drawableQd = 2131231035;
    public static final int drawableQe = 2131231036;
    public static final int drawableQf = 2131231037;
    public static final int drawableQg = 2131231038;
    public static final int drawableQh = 2131231039;
    public static final int drawableQi = 2131231040;
    public static final int drawableQj = 2131231041;
    public static final int drawableQk = 2131231042;
    public static final int drawableQl = 2131231043;
    public static final int drawableQm = 2131231044;
    public static final int drawableQn = 2131231045;
    public static final int drawableQo = 2131231046;
    public static final int drawableQp = 2131231047;
    public static final int recipes_bg_ad_button = 2131231048;
    /**
     * Left without a value here and set in the static block to 2131231049. It sits between
     * recipes_bg_ad_button (2131231048) and recipes_bg_dialog_choose_diet_type (2131231051), with
     * recipes_bg_chip_white taking 2131231050.
     */
    public static final int recipes_bg_chip_green;
    public static final int recipes_bg_chip_white;
    public static final int recipes_bg_dialog_choose_diet_type = 2131231051;
    public static final int recipes_bg_dialog_day_finished = 2131231052;
    public static final int recipes_bg_white_round_rect = 2131231053;
    public static final int recipes_gray_circle = 2131231054;
    public static final int recipes_ic_30days = 2131231055;
    public static final int recipes_ic_arrow_down = 2131231056;
    /**
     * recipes_ic_breakfast gets 2131231057 in the static block, between recipes_ic_arrow_down
     * (2131231056) and recipes_ic_checked_red (2131231058). Literal and blank-final fields
     * therefore interleave, and neither group forms a contiguous range of its own.
     */
    public static final int recipes_ic_breakfast;
    public static final int recipes_ic_checked_red = 2131231058;
    public static final int recipes_ic_checked_white = 2131231059;
    public static final int recipes_ic_cheese_and_eggs;
    public static final int recipes_ic_chevron_right = 2131231061;
    public static final int recipes_ic_cookies;
    public static final int recipes_ic_dinner;
    public static final int recipes_ic_finished = 2131231064;
    public static final int recipes_ic_fruits;
    public static final int recipes_ic_heart_checked = 2131231066;
    public static final int recipes_ic_lunch;
    public static final int recipes_ic_meat;
    public static final int recipes_ic_rice;
    public static final int recipes_ic_signal_wifi = 2131231070;
    public static final int recipes_ic_snack;
    public static final int recipes_ic_vegetables;
    /**
     * Last of the blank finals. Its value of 2131231073 is the highest set in the static block and
     * still below td_sign_ad_green at 2131231107.
     */
    public static final int recipes_image_30days_header;
    /**
     * Literal constants resume here. Since the compiler inlines them into readers, changing one of
     * these values means recompiling every class that reads it. A change to a static-block value,
     * by contrast, is seen by readers without recompiling them.
     */
    public static final int td_sign_ad_green = 2131231107;
    public static final int tooltip_frame_dark = 2131231110;
    public static final int tooltip_frame_light = 2131231111;
    /**
     * At 2131231115 this is the highest id in the class, and the last field in the ascending order
     * kept by all the declarations above.
     */
    public static final int vector_ic_btn_refresh = 2131231115;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // These assignments run once, on the first active use of Drawables, such as another class
        // reading one of these fields. No statement reads another field, so their order does not
        // change any result. Each value must differ from every literal id above; at present each
        // lands on a number the literal list does not use, for example 2131230904 to 2131230914
        // between 2131230874 and 2131230916.
        ic_funnyad_0 = 2131230904;
        ic_funnyad_1 = 2131230905;
        ic_funnyad_10 = 2131230906;
        ic_funnyad_2 = 2131230907;
        ic_funnyad_3 = 2131230908;
        ic_funnyad_4 = 2131230909;
        ic_funnyad_5 = 2131230910;
        ic_funnyad_6 = 2131230911;
        ic_funnyad_7 = 2131230912;
        ic_funnyad_8 = 2131230913;
        ic_funnyad_9 = 2131230914;
        // 2131231049 and 2131231050 fill the two values between recipes_bg_ad_button (2131231048)
        // and recipes_bg_dialog_choose_diet_type (2131231051). Giving either one a number already
        // used above would make two names refer to the same id.
        recipes_bg_chip_green = 2131231049;
        recipes_bg_chip_white = 2131231050;
        // The recipes_ic values below each take a number left unused between the literal
        // recipes_ic fields. For example, 2131231060 falls between recipes_ic_checked_white
        // (2131231059) and recipes_ic_chevron_right (2131231061), and 2131231067 to 2131231069
        // fall between 2131231066 and 2131231070.
        recipes_ic_breakfast = 2131231057;
        recipes_ic_cheese_and_eggs = 2131231060;
        recipes_ic_cookies = 2131231062;
        recipes_ic_dinner = 2131231063;
        recipes_ic_fruits = 2131231065;
        recipes_ic_lunch = 2131231067;
        recipes_ic_meat = 2131231068;
        recipes_ic_rice = 2131231069;
        recipes_ic_snack = 2131231071;
        recipes_ic_vegetables = 2131231072;
        // The final assignment, 2131231073, follows recipes_ic_vegetables at 2131231072. It
        // completes the rising sequence of static-block values in the same order as their
        // declarations.
        recipes_image_30days_header = 2131231073;
    }
}
