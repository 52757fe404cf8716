/*
 * Holds integer identifiers as compile-time constants inside the nested class Strings, for code
 * that refers to an entry by a named int rather than by a literal number. There is no state and no
 * method: each field is a public static final int set from a literal, so javac inlines the value
 * into every class that reads it. Because of that inlining, changing a value here has no effect on
 * classes compiled against the old value until they are recompiled too.
 */
package com.app.common.res;

public final class AppResources {

  /**
   * Declares constants only, with no methods. Fields appear in alphabetical order of name, and
   * their values also rise strictly in that order, so no two fields share a value. Since each
   * field is a constant expression, any of them can be a case label in a switch, and two labels
   * can never clash.
   */
  public static final class Strings {

    /**
     * The abc_ run starts here at 2131820568 and goes up by exactly one for each field down to
     * abc_toolbar_collapse_description at 2131820606, which makes 39 consecutive values.
     */
    public static final int abc_action_bar_home_description = 2131820568;

    public static final int abc_action_bar_up_description = 2131820569;

    public static final int abc_action_menu_overflow_description = 2131820570;

    public static final int abc_action_mode_done = 2131820571;

    public static final int abc_activity_chooser_view_see_all = 2131820572;

    public static final int abc_activitychooserview_choose_application = 2131820573;

    public static final int abc_capital_off = 2131820574;

    public static final int abc_capital_on = 2131820575;

    /**
     * The fourteen abc_font_family_ fields sit inside that run as the consecutive values
     * 2131820576 through 2131820589? No: they stop at abc_font_family_title_material, 2131820587,
     * after twelve fields, and the menu shortcut labels continue from 2131820588.
     */
    public static final int abc_font_family_body_1_material = 2131820576;

    public static final int abc_font_family_body_2_material = 2131820577;

    public static final int abc_font_family_button_material = 2131820578;

    public static final int abc_font_family_caption_material = 2131820579;

    public static final int abc_font_family_display_1_material = 2131820580;

    public static final int abc_font_family_display_2_material = 2131820581;

    public static final int abc_font_family_display_3_material = 2131820582;

    public static final int abc_font_family_display_4_material = 2131820583;

    public static final int abc_font_family_headline_material = 2131820584;

    public static final int abc_font_family_menu_material = 2131820585;

    public static final int abc_font_family_subhead_material = 2131820586;

    public static final int abc_font_family_title_material = 2131820587;

    /**
     * The nine abc_menu_*_shortcut_label fields take 2131820588 through 2131820596, and
     * abc_prepend_shortcut_label follows at 2131820597 with no gap.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820588;

    public static final int abc_menu_ctrl_shortcut_label = 2131820589;

    public static final int abc_menu_delete_shortcut_label = 2131820590;

    public static final int abc_menu_enter_shortcut_label = 2131820591;

    public static final int abc_menu_function_shortcut_label = 2131820592;

    public static final int abc_menu_meta_shortcut_label = 2131820593;

    public static final int abc_menu_shift_shortcut_label = 2131820594;

    public static final int abc_menu_space_shortcut_label = 2131820595;

    public static final int abc_menu_sym_shortcut_label = 2131820596;

    public static final int abc_prepend_shortcut_label = 2131820597;

    /**
     * abc_search_hint and the five abc_searchview_description_ fields hold the consecutive values
     * 2131820598 to 2131820603.
     */
    public static final int abc_search_hint = 2131820598;

    public static final int abc_searchview_description_clear = 2131820599;

    public static final int abc_searchview_description_query = 2131820600;

    public static final int abc_searchview_description_search = 2131820601;

    public static final int abc_searchview_description_submit = 2131820602;

    public static final int abc_searchview_description_voice = 2131820603;

    public static final int abc_shareactionprovider_share_with = 2131820604;

    public static final int abc_shareactionprovider_share_with_application = 2131820605;

    public static final int abc_toolbar_collapse_description = 2131820606;

    /**
     * The step of one breaks here: the field before holds 2131820606 and this one 2131820608.
     * Values across the whole table are not contiguous, so no code may derive one identifier from
     * another by adding an offset.
     */
    public static final int abnormal_colon = 2131820608;

    public static final int action_share = 2131820632;

    public static final int after_no_longer_prompt = 2131820668;

    public static final int album = 2131820707;

    public static final int all_folder = 2131820724;

    public static final int all_loaded = 2131820725;

    /**
     * Looked up by this exact name wherever the application's own label is read through these
     * constants.
     */
    public static final int app_name = 2131820744;

    public static final int appbar_scrolling_view_behavior = 2131820746;

    public static final int are_you_sure_you_want_to_make_a_phone_call = 2131820767;

    public static final int at_best = 2131820770;

    public static final int blank = 2131820815;

    public static final int boot_failure = 2131820817;

    public static final int bottom_sheet_behavior = 2131820818;

    public static final int camera = 2131820842;

    public static final int cancel = 2131820849;

    public static final int cannot_support_shot = 2131820856;

    public static final int cell_phone_number = 2131820875;

    public static final int character_counter_content_description = 2131820881;

    public static final int character_counter_pattern = 2131820882;

    public static final int chat_up_finger = 2131820884;

    public static final int china_mobile = 2131820898;

    public static final int china_telecom = 2131820899;

    public static final int china_unicom = 2131820900;

    public static final int clear_cache = 2131820929;

    public static final int clear_success = 2131820930;

    public static final int click_scratch_card = 2131820938;

    public static final int collect = 2131820961;

    public static final int colon = 2131820966;

    public static final int confirm = 2131820998;

    public static final int congratulation_get_card = 2131821006;

    /**
     * The name is spelled exactly as shown, and every reference must use that spelling or it will
     * not compile.
     */
    public static final int cotent_empty_not_permitted = 2131821041;

    public static final int daily_recommendation = 2131821077;

    public static final int download_complete = 2131821138;

    public static final int download_failure = 2131821139;

    public static final int download_picture_failed = 2131821141;

    public static final int empty_sdcard = 2131821168;

    public static final int empty_the_search_history = 2131821169;

    public static final int ensure = 2131821172;

    public static final int fab_transformation_scrim_behavior = 2131821277;

    public static final int fab_transformation_sheet_behavior = 2131821278;

    public static final int fashion = 2131821311;

    public static final int finish = 2131821339;

    public static final int folder_name = 2131821345;

    public static final int for_a_better_experience = 2131821355;

    public static final int frozen_account = 2131821368;

    public static final int future_generations = 2131821373;

    public static final int gif_tag = 2131821384;

    public static final int hello_blank_fragment = 2131821444;

    public static final int hide_bottom_view_on_scroll_behavior = 2131821449;

    /**
     * Like the other names here, this one must be used exactly as declared, without correcting its
     * spelling.
     */
    public static final int hite_num_zero = 2131821455;

    public static final int i_know = 2131821468;

    public static final int image_num = 2131821481;

    public static final int imsi = 2131821487;

    public static final int in_left_parenthesis = 2131821490;

    public static final int in_right_parenthesis = 2131821491;

    public static final int is_not_installed = 2131821539;

    public static final int is_to_set_up = 2131821541;

    public static final int item = 2131821544;

    public static final int kindly_reminder = 2131821550;

    public static final int linear_layout_manager = 2131821573;

    public static final int load = 2131821577;

    public static final int load_error = 2131821579;

    public static final int load_failed_and_please_reload = 2131821580;

    public static final int loading = 2131821582;

    public static final int login_again = 2131821588;

    public static final int login_first = 2131821590;

    public static final int loosen_the_refresh = 2131821600;

    /**
     * msg, msg_amount_limit and msg_no_camera are consecutive at 2131821650 to 2131821652, and
     * mtrl_chip_close_icon_content_description continues the run at 2131821653.
     */
    public static final int msg = 2131821650;

    public static final int msg_amount_limit = 2131821651;

    public static final int msg_no_camera = 2131821652;

    public static final int mtrl_chip_close_icon_content_description = 2131821653;

    public static final int my_title = 2131821693;

    public static final int net_connection_error = 2131821716;

    public static final int net_error = 2131821717;

    public static final int network_error = 2131821719;

    public static final int no_content_information = 2131821730;

    public static final int no_data = 2131821731;

    public static final int no_longer_prompted = 2131821738;

    public static final int not_logged_in = 2131821757;

    public static final int number_zero = 2131821778;

    public static final int open_camera_fail = 2131821793;

    public static final int open_corresponding_permissions = 2131821794;

    /**
     * Referenced by this exact spelling. Its value 2131821800 lies between 2131821794 and
     * 2131821804, so the table's ordering still holds.
     */
    public static final int open_quthority = 2131821800;

    public static final int open_wechat = 2131821804;

    /**
     * The five password toggle and path_password_ fields form a contiguous block from 2131821839
     * to 2131821843.
     */
    public static final int password_toggle_content_description = 2131821839;

    public static final int path_password_eye = 2131821840;

    public static final int path_password_eye_mask_strike_through = 2131821841;

    public static final int path_password_eye_mask_visible = 2131821842;

    public static final int path_password_strike_through = 2131821843;

    public static final int percent = 2131821849;

    /**
     * The nine permission_name_ fields run from 2131821850 for calendar to 2131821858 for storage,
     * one value apart.
     */
    public static final int permission_name_calendar = 2131821850;

    public static final int permission_name_camera = 2131821851;

    public static final int permission_name_contacts = 2131821852;

    public static final int permission_name_location = 2131821853;

    public static final int permission_name_microphone = 2131821854;

    public static final int permission_name_phone = 2131821855;

    public static final int permission_name_sensors = 2131821856;

    public static final int permission_name_sms = 2131821857;

    public static final int permission_name_storage = 2131821858;

    public static final int phone_below_five = 2131821863;

    public static final int phone_below_four = 2131821864;

    /**
     * The eight pickerview_ fields take 2131821872 through 2131821879. picture, the next field,
     * continues directly at 2131821880.
     */
    public static final int pickerview_cancel = 2131821872;

    public static final int pickerview_day = 2131821873;

    public static final int pickerview_hours = 2131821874;

    public static final int pickerview_minutes = 2131821875;

    public static final int pickerview_month = 2131821876;

    public static final int pickerview_seconds = 2131821877;

    public static final int pickerview_submit = 2131821878;

    public static final int pickerview_year = 2131821879;

    /**
     * picture and the forty picture_ fields after it make 41 consecutive values, from 2131821880
     * here to picture_warning at 2131821920.
     */
    public static final int picture = 2131821880;

    public static final int picture_all_audio = 2131821881;

    public static final int picture_audio = 2131821882;

    public static final int picture_audio_empty = 2131821883;

    public static final int picture_camera = 2131821884;

    public static final int picture_camera_roll = 2131821885;

    public static final int picture_cancel = 2131821886;

    public static final int picture_cannot_empty = 2131821887;

    public static final int picture_completed = 2131821888;

    public static final int picture_confirm = 2131821889;

    public static final int picture_done = 2131821890;

    public static final int picture_done_front_num = 2131821891;

    public static final int picture_empty = 2131821892;

    public static final int picture_empty_audio_title = 2131821893;

    public static final int picture_empty_title = 2131821894;

    public static final int picture_error = 2131821895;

    public static final int picture_has_saved = 2131821896;

    public static final int picture_jurisdiction = 2131821897;

    public static final int picture_long_chart = 2131821898;

    public static final int picture_message_max_num = 2131821899;

    public static final int picture_message_video_max_num = 2131821900;

    public static final int picture_min_img_num = 2131821901;

    public static final int picture_min_video_num = 2131821902;

    public static final int picture_pause_audio = 2131821903;

    public static final int picture_photograph = 2131821904;

    public static final int picture_play_audio = 2131821905;

    public static final int picture_please = 2131821906;

    public static final int picture_please_select = 2131821907;

    public static final int picture_preview = 2131821908;

    public static final int picture_prompt = 2131821909;

    public static final int picture_prompt_content = 2131821910;

    public static final int picture_quit_audio = 2131821911;

    public static final int picture_record_video = 2131821912;

    public static final int picture_rule = 2131821913;

    public static final int picture_save_error = 2131821914;

    public static final int picture_save_success = 2131821915;

    public static final int picture_stop_audio = 2131821916;

    public static final int picture_take_picture = 2131821917;

    public static final int picture_tape = 2131821918;

    public static final int picture_video_toast = 2131821919;

    public static final int picture_warning = 2131821920;

    /**
     * placeholder at 2131821923 ends the picture block with a gap of three after 2131821920.
     */
    public static final int placeholder = 2131821923;

    public static final int please_wait_for_a_while = 2131821972;

    public static final int pleasefillin = 2131821973;

    public static final int prompt_information = 2131822004;

    public static final int province_luo = 2131822009;

    /**
     * refresh, refresh_to_complete and refreshing hold 2131822086 to 2131822088 in a row. reload
     * then jumps to 2131822110.
     */
    public static final int refresh = 2131822086;

    public static final int refresh_to_complete = 2131822087;

    public static final int refreshing = 2131822088;

    public static final int reload = 2131822110;

    public static final int return_error = 2131822136;

    public static final int save = 2131822155;

    public static final int saving = 2131822159;

    public static final int search_menu_title = 2131822174;

    public static final int select_image_upload = 2131822192;

    public static final int server_request_error = 2131822212;

    public static final int set_cover = 2131822216;

    public static final int sheet = 2131822231;

    public static final int shoot = 2131822239;

    public static final int slide_to_refresh = 2131822261;

    public static final int slimming = 2131822262;

    public static final int status_bar_notification_info_overflow = 2131822281;

    public static final int temp_date = 2131822363;

    public static final int the_network_is_not_good = 2131822399;

    public static final int the_picture_failed = 2131822400;

    public static final int time_out = 2131822419;

    public static final int to_set_up = 2131822439;

    /**
     * The five ucrop_ fields are consecutive from 2131822489 to 2131822493.
     */
    public static final int ucrop_error_input_data_is_absent = 2131822489;

    public static final int ucrop_label_edit_photo = 2131822490;

    public static final int ucrop_label_original = 2131822491;

    public static final int ucrop_menu_crop = 2131822492;

    public static final int ucrop_mutate_exception_hint = 2131822493;

    public static final int version_low = 2131822549;

    public static final int viewpager_indicator = 2131822558;

    /**
     * Holds the largest value in the table, 2131822565, and the strictly ascending order holds all
     * the way down to here.
     */
    public static final int we_chat = 2131822565;
  }
}
