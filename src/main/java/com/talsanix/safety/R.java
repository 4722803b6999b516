package com.talsanix.safety;

public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }

        public static final int anim_pop_in = 2130771980;

        public static final int anim_pop_out = 2130771981;

        public static final int dark_fade_in = 2130771994;

        public static final int dark_fade_out = 2130771995;

        public static final int dialog_bottom_in = 2130772000;

        public static final int dialog_bottom_out = 2130772001;

        public static final int loading_animation = 2130772003;

        public static final int push_bottom_in = 2130772007;

        public static final int push_bottom_out = 2130772008;

        public static final int video_close = 2130772011;

        public static final int video_open = 2130772012;
    }

    public static final class array {

        private array() {
        }

        public static final int languages = 2130903040;
    }

    public static final class attr {

        private attr() {
        }

        public static final int cpIndexBarNormalTextColor = 2130968906;

        public static final int cpIndexBarSelectedTextColor = 2130968907;

        public static final int cpIndexBarTextSize = 2130968908;

        public static final int progressBgColor = 2130969465;

        public static final int progressEndColor = 2130969466;

        public static final int progressHeight = 2130969467;

        public static final int progressStartColor = 2130969468;

        public static final int progressTextColor = 2130969469;

        public static final int progressTextSize = 2130969470;

        public static final int rsv_cornerRadius = 2130969517;

        public static final int rsv_drawStrokeForEmptyStar = 2130969518;

        public static final int rsv_drawStrokeForFullStar = 2130969519;

        public static final int rsv_drawStrokeForHalfStar = 2130969520;

        public static final int rsv_enableSelectRating = 2130969521;

        public static final int rsv_onlyHalfStar = 2130969522;

        public static final int rsv_rating = 2130969523;

        public static final int rsv_starBackgroundColor = 2130969524;

        public static final int rsv_starForegroundColor = 2130969525;

        public static final int rsv_starMargin = 2130969526;

        public static final int rsv_starNum = 2130969527;

        public static final int rsv_starThickness = 2130969528;

        public static final int rsv_strokeColor = 2130969529;

        public static final int rsv_strokeWidth = 2130969530;

        public static final int srcCompat = 2130969591;

        public static final int textAllCaps = 2130969722;
    }

    public static final class color {

        private color() {
        }

        public static final int bar_bg_color = 2131099681;

        public static final int black = 2131099683;

        public static final int c007aff = 2131099692;

        public static final int c3 = 2131099693;

        public static final int c333740 = 2131099694;

        public static final int category_txcol_selector = 2131099699;

        public static final int channel_item_txcol_selector = 2131099701;

        public static final int channel_line_secolor = 2131099702;

        public static final int channel_line_secolor_grey = 2131099703;

        public static final int channel_line_secolor_red = 2131099704;

        public static final int channel_line_uncolor = 2131099705;

        public static final int channel_line_uncolor_grey = 2131099706;

        public static final int channel_line_uncolor_red = 2131099707;

        public static final int channel_tab_secolor = 2131099708;

        public static final int channel_tab_secolor_grey = 2131099709;

        public static final int channel_tab_secolor_red = 2131099710;

        public static final int channel_tab_txcol_selector = 2131099711;

        public static final int channel_tab_txcol_selector_grey = 2131099712;

        public static final int channel_tab_txcol_selector_red = 2131099713;

        public static final int channel_tab_uncolor = 2131099714;

        public static final int channel_tab_uncolor_grey = 2131099715;

        public static final int channel_tab_uncolor_red = 2131099716;

        public static final int channel_two_lev_txcol_selector = 2131099717;

        public static final int color_3b79 = 2131099719;

        public static final int color_bg_loading_dialog = 2131099720;

        public static final int color_loading_progressbar = 2131099721;

        public static final int color_text_loading_dialog = 2131099722;

        public static final int color_white_loading_dialog = 2131099723;

        public static final int cp_color_gray = 2131099725;

        public static final int cp_color_section_bg = 2131099726;

        public static final int date_txcol_selector = 2131099727;

        public static final int education_txcol_selector = 2131099773;

        public static final int end_color = 2131099775;

        public static final int enterprise_item_txcol_selector = 2131099776;

        public static final int exam_tab_txcol_selector = 2131099779;

        public static final int feedback_type_txcol_selector = 2131099780;

        public static final int head_border = 2131099784;

        public static final int head_border_grey = 2131099785;

        public static final int head_border_red = 2131099786;

        public static final int home_divider_line_col = 2131099792;

        public static final int home_divider_line_col_grey = 2131099793;

        public static final int home_divider_line_col_red = 2131099794;

        public static final int home_info_tab_txcol_selector = 2131099795;

        public static final int home_info_tab_txcol_selector_grey = 2131099796;

        public static final int home_info_tab_txcol_selector_red = 2131099797;

        public static final int home_more_btn_col = 2131099798;

        public static final int home_more_btn_col_grey = 2131099799;

        public static final int home_more_btn_col_red = 2131099800;

        public static final int home_search_hit = 2131099801;

        public static final int home_search_hit_grey = 2131099802;

        public static final int home_search_hit_red = 2131099803;

        public static final int industry_tab_txcol_selector = 2131099804;

        public static final int industry_two_lev_txcol_selector = 2131099805;

        public static final int make_exam_txcol_selector = 2131100123;

        public static final int no_study_color = 2131100275;

        public static final int no_study_color_grey = 2131100276;

        public static final int purple_200 = 2131100289;

        public static final int purple_500 = 2131100290;

        public static final int purple_700 = 2131100291;

        public static final int rank_plat_item_txcol_selector = 2131100293;

        public static final int recommend_indicate_cl = 2131100294;

        public static final int recommend_indicate_cl_grey = 2131100295;

        public static final int recommend_indicate_cl_red = 2131100296;

        public static final int score_txcol_selector = 2131100310;

        public static final int search_tab_txcol_selector = 2131100311;

        public static final int short_btn_enable_txcol_selector = 2131100318;

        public static final int sl_text_selcolor = 2131100319;

        public static final int sl_text_selcolor_grey = 2131100320;

        public static final int sl_text_selcolor_red = 2131100321;

        public static final int sl_text_uncolor = 2131100322;

        public static final int sl_text_uncolor_grey = 2131100323;

        public static final int sl_text_uncolor_red = 2131100324;

        public static final int sort_first_cate_txcol_selector = 2131100325;

        public static final int sort_level_one_txcol_selector = 2131100326;

        public static final int sort_level_two_txcol_selector = 2131100327;

        public static final int start_color = 2131100328;

        public static final int study_finished_color = 2131100331;

        public static final int study_finished_color_grey = 2131100332;

        public static final int study_overdue_color = 2131100333;

        public static final int studying_color = 2131100334;

        public static final int studying_color_grey = 2131100335;

        public static final int tab_indicate_color = 2131100342;

        public static final int tab_indicate_color_grey = 2131100343;

        public static final int tab_text_color = 2131100344;

        public static final int tab_text_color_grey = 2131100345;

        public static final int tab_text_color_red = 2131100346;

        public static final int teal_200 = 2131100347;

        public static final int teal_700 = 2131100348;

        public static final int time_tex_color = 2131100353;

        public static final int title_complete_txcol2_selector = 2131100354;

        public static final int title_complete_txcol_selector = 2131100355;

        public static final int train_text_selcolor = 2131100358;

        public static final int train_text_selcolor_grey = 2131100359;

        public static final int train_text_uncolor = 2131100360;

        public static final int train_text_uncolor_grey = 2131100361;

        public static final int transparent = 2131100362;

        public static final int white = 2131100366;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165266;

        public static final int activity_vertical_margin = 2131165267;

        public static final int both_side_divide = 2131165269;

        public static final int cp_cancel_text_size = 2131165281;

        public static final int cp_default_padding = 2131165282;

        public static final int cp_empty_icon_height = 2131165283;

        public static final int cp_empty_icon_width = 2131165284;

        public static final int cp_empty_text_size = 2131165285;

        public static final int cp_grid_item_padding = 2131165286;

        public static final int cp_grid_item_space = 2131165287;

        public static final int cp_index_bar_text_size = 2131165288;

        public static final int cp_index_bar_width = 2131165289;

        public static final int cp_list_item_height = 2131165290;

        public static final int cp_list_item_text_size = 2131165291;

        public static final int cp_overlay_height = 2131165292;

        public static final int cp_overlay_text_size = 2131165293;

        public static final int cp_overlay_width = 2131165294;

        public static final int cp_search_text_size = 2131165295;

        public static final int cp_section_height = 2131165296;

        public static final int cp_section_text_size = 2131165297;

        public static final int login_edit_height = 2131165379;

        public static final int login_side_divide = 2131165380;

        public static final int long_btn_height = 2131165381;

        public static final int long_btn_text_size = 2131165382;

        public static final int refresh_header_height = 2131165786;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int agreement_read_btn_selector = 2131230806;

        public static final int answer_btn_bg_shape = 2131230807;

        public static final int badge_background_shape = 2131230810;

        public static final int black_round_bg_shape = 2131230814;

        public static final int blue_11r_bg_shape = 2131230815;

        public static final int blue_11r_bg_shape_grey = 2131230816;

        public static final int blue_3r_bg_shape = 2131230817;

        public static final int blue_6r_bg_shape = 2131230818;

        public static final int blue_btn_bg_shape = 2131230819;

        public static final int blue_btn_gradient_bg_shape = 2131230820;

        public static final int blue_no_round_bg_selector = 2131230821;

        public static final int bottom_dialog_round_bg_shape = 2131230822;

        public static final int calendar_date_item_bg_selector = 2131230836;

        public static final int change_pwd_btn_bg_selector = 2131230837;

        public static final int channel_tab_bottom_line_bg_selector = 2131230838;

        public static final int channel_tab_bottom_line_bg_selector_grey = 2131230839;

        public static final int channel_tab_line_bg_selector = 2131230840;

        public static final int channel_tab_line_bg_selector_grey = 2131230841;

        public static final int channel_two_lev_bg_selector = 2131230842;

        public static final int channel_two_lev_bg_selector_grey = 2131230843;

        public static final int channel_two_lev_bg_selector_red = 2131230844;

        public static final int choosed_person_item_bg_shape = 2131230845;

        public static final int collection_choose_btn_selector = 2131230846;

        public static final int comfirm_btn_round_bg_selector = 2131230847;

        public static final int commonly_dialog_bg_shape = 2131230848;

        public static final int company_lab_bg_shape = 2131230849;

        public static final int company_lab_bg_shape_grey = 2131230850;

        public static final int company_lab_bg_shape_red = 2131230851;

        public static final int course_type_image_bg_shape = 2131230852;

        public static final int course_type_video_bg_shape = 2131230853;

        public static final int cp_overlay_bg_shape = 2131230854;

        public static final int dash_line = 2131230856;

        public static final int dash_red_line = 2131230857;

        public static final int dialog_bg = 2131230863;

        public static final int dialog_left_btn_bg_shape = 2131230864;

        public static final int dialog_right_btn_bg_shape = 2131230865;

        public static final int dialog_right_btn_red_bg_shape = 2131230866;

        public static final int drawble_anim = 2131230906;

        public static final int enterprise_item_bg_selector = 2131230907;

        public static final int enterprise_tick_bg_selector = 2131230908;

        public static final int exam_second_lv_bg_selector = 2131230909;

        public static final int feedback_item_content_shape = 2131230910;

        public static final int feedback_item_type_grey_shape = 2131230911;

        public static final int feedback_item_type_red_shape = 2131230912;

        public static final int feedback_type_btn_bg_selector = 2131230913;

        public static final int green_11r_bg_shape = 2131230915;

        public static final int green_11r_bg_shape_grey = 2131230916;

        public static final int green_6_cad_bg_shape = 2131230917;

        public static final int grey_11r_bg_shape = 2131230918;

        public static final int grey_5_cad_bg_shape = 2131230919;

        public static final int grey_btn_16_r_bg_shape = 2131230920;

        public static final int hollow_circle_shape = 2131230922;

        public static final int home_search_bg_shape = 2131230923;

        public static final int home_search_bg_shape_grey = 2131230924;

        public static final int home_search_bg_shape_red = 2131230925;

        public static final int ic_launcher_background = 2131230933;

        public static final int ic_launcher_foreground = 2131230934;

        public static final int identify_back_focus_shape = 2131230946;

        public static final int identify_back_red_shape = 2131230947;

        public static final int identify_back_shape = 2131230948;

        public static final int info_type_bg_shape = 2131230949;

        public static final int integral_task_progress_layer = 2131230950;

        public static final int jump_integ_rank_bg_shape = 2131230962;

        public static final int left_category_bg_selector = 2131230963;

        public static final int login_btn_bg_selector = 2131230964;

        public static final int orange_11_cad_bg_shape = 2131231006;

        public static final int orange_3r_bg_shape = 2131231007;

        public static final int orange_6_cad_bg_shape = 2131231008;

        public static final int paper_topic_bg_shape = 2131231009;

        public static final int play_btn_state_selector = 2131231010;

        public static final int progress_bar = 2131231011;

        public static final int psd_eye_bg_selector = 2131231012;

        public static final int rank_platform_bg_shape = 2131231013;

        public static final int rank_platform_item_bg_selector = 2131231014;

        public static final int ranking_item_bg_shape = 2131231015;

        public static final int red_circular_bg_shape = 2131231016;

        public static final int red_circular_bg_shape_grey1 = 2131231017;

        public static final int red_round_bg_shape = 2131231018;

        public static final int register_btn_bg_shape = 2131231019;

        public static final int rule_brn_6r_bg_shape = 2131231020;

        public static final int search_answer_bg_shape = 2131231022;

        public static final int search_bg_shape = 2131231023;

        public static final int search_edit_one_bg_shape = 2131231024;

        public static final int search_person_bg_shape = 2131231025;

        public static final int sex_btn_selector = 2131231026;

        public static final int shape_bg_loading_dialog = 2131231027;

        public static final int shape_ff_15dp = 2131231028;

        public static final int short_blue_btn_bg_selector = 2131231033;

        public static final int solid_circle_shape = 2131231040;

        public static final int sort_course_study_btn_bg_selector = 2131231041;

        public static final int sort_first_level_item_bg_selector = 2131231042;

        public static final int sort_first_level_item_bg_selector_grey = 2131231043;

        public static final int sort_first_level_item_bg_selector_red = 2131231044;

        public static final int sort_level_one_indicate_selector = 2131231045;

        public static final int sort_second_level_item_bg_selector = 2131231046;

        public static final int sort_second_level_item_bg_selector_grey = 2131231047;

        public static final int sort_second_level_item_bg_selector_red = 2131231048;

        public static final int subclass_item_bg_shape = 2131231049;

        public static final int test_btn_bg_selector = 2131231050;

        public static final int title_complete_btn2_bg_selector = 2131231054;

        public static final int title_complete_btn_bg_selector = 2131231055;

        public static final int train_intro_time_bg_shape = 2131231059;

        public static final int user_head2_bg_shape = 2131231060;

        public static final int user_head3_bg_shape = 2131231061;

        public static final int user_head_bg_shape = 2131231062;

        public static final int user_old_btn_bg_shape = 2131231063;

        public static final int wheel_bg = 2131231064;

        public static final int wheel_val = 2131231065;

        public static final int white_11_cad_bg_shape = 2131231066;

        public static final int white_4r_bg_shape = 2131231067;

        public static final int white_6r_bg_shape = 2131231068;

        public static final int white_8r_bg_shape = 2131231069;

        public static final int white_round_bg_shape = 2131231070;

        public static final int yellow_11r_bg_shape = 2131231071;

        public static final int yellow_11r_bg_shape_grey = 2131231072;

        public static final int yellow_2ae_11r_bg_shape = 2131231073;

        public static final int yellow_content_11r_bg_shape = 2131231074;
    }

    public static final class id {

        private id() {
        }

        public static final int about_content_layout = 2131296289;

        public static final int about_layout = 2131296290;

        public static final int account_safe_layout = 2131296325;

        public static final int account_security_layout = 2131296326;

        public static final int ad_image = 2131296351;

        public static final int address = 2131296353;

        public static final int address_layout = 2131296354;

        public static final int adv = 2131296355;

        public static final int all_check = 2131296361;

        public static final int all_gridview = 2131296362;

        public static final int annex_layout = 2131296366;

        public static final int annex_name = 2131296367;

        public static final int annex_title = 2131296368;

        public static final int annex_title_layout = 2131296369;

        public static final int article_img = 2131296373;

        public static final int article_title = 2131296374;

        public static final int audio_time = 2131296377;

        public static final int authentication = 2131296378;

        public static final int authentication_layout = 2131296379;

        public static final int auto_identify = 2131296385;

        public static final int back_mask = 2131296387;

        public static final int banner = 2131296388;

        public static final int birthday = 2131296398;

        public static final int birthday_layout = 2131296399;

        public static final int blank_view = 2131296400;

        public static final int blank_view2 = 2131296401;

        public static final int bots = 2131296403;

        public static final int bottom_del_layout = 2131296406;

        public static final int bottom_indicate = 2131296407;

        public static final int bottom_line = 2131296408;

        public static final int browser_view = 2131296414;

        public static final int btn_account_delete = 2131296417;

        public static final int btn_back = 2131296418;

        public static final int btn_back_home = 2131296419;

        public static final int btn_cancel = 2131296420;

        public static final int btn_close = 2131296421;

        public static final int btn_code_login = 2131296422;

        public static final int btn_complete = 2131296423;

        public static final int btn_confirm = 2131296424;

        public static final int btn_connect_us = 2131296425;

        public static final int btn_delete = 2131296427;

        public static final int btn_delete_one = 2131296428;

        public static final int btn_delete_phone = 2131296429;

        public static final int btn_delete_two = 2131296430;

        public static final int btn_download = 2131296431;

        public static final int btn_edit = 2131296432;

        public static final int btn_expand = 2131296433;

        public static final int btn_forget = 2131296435;

        public static final int btn_go = 2131296436;

        public static final int btn_go_question = 2131296437;

        public static final int btn_go_study = 2131296438;

        public static final int btn_help = 2131296439;

        public static final int btn_horn = 2131296440;

        public static final int btn_jump = 2131296441;

        public static final int btn_jump_practice = 2131296442;

        public static final int btn_login = 2131296443;

        public static final int btn_more_info = 2131296444;

        public static final int btn_next = 2131296445;

        public static final int btn_password_login = 2131296448;

        public static final int btn_play = 2131296449;

        public static final int btn_previous = 2131296451;

        public static final int btn_publish = 2131296452;

        public static final int btn_pull_up = 2131296453;

        public static final int btn_ranking = 2131296454;

        public static final int btn_records = 2131296455;

        public static final int btn_register = 2131296456;

        public static final int btn_repeat_send = 2131296457;

        public static final int btn_retry = 2131296458;

        public static final int btn_search = 2131296459;

        public static final int btn_share = 2131296460;

        public static final int btn_sort = 2131296461;

        public static final int btn_start = 2131296462;

        public static final int btn_study = 2131296463;

        public static final int btn_view = 2131296465;

        public static final int cache_size = 2131296468;

        public static final int camera_authority = 2131296470;

        public static final int camera_layout = 2131296471;

        public static final int cancel = 2131296472;

        public static final int cancel_button = 2131296474;

        public static final int cancel_tv = 2131296475;

        public static final int card_no = 2131296476;

        public static final int card_view = 2131296477;

        public static final int category_name = 2131296479;

        public static final int cdv_unit_layout = 2131296480;

        public static final int center_imageview = 2131296484;

        public static final int center_pro_view = 2131296485;

        public static final int center_textview = 2131296486;

        public static final int certificate_img = 2131296488;

        public static final int certificate_layout = 2131296489;

        public static final int certificate_level = 2131296490;

        public static final int certificate_name = 2131296491;

        public static final int certificate_num = 2131296492;

        public static final int change_course_layout = 2131296496;

        public static final int change_password_layout = 2131296497;

        public static final int change_phone_layout = 2131296498;

        public static final int channel_content_layout = 2131296499;

        public static final int channel_name = 2131296500;

        public static final int chapter_name = 2131296501;

        public static final int chapter_rv = 2131296502;

        public static final int checkUpdate = 2131296503;

        public static final int check_time = 2131296504;

        public static final int children_rv = 2131296507;

        public static final int chk_choose = 2131296513;

        public static final int choose_layout = 2131296514;

        public static final int choose_person_layout = 2131296515;

        public static final int choosed_person_rv = 2131296516;

        public static final int circle_layout = 2131296519;

        public static final int city_wheel = 2131296521;

        public static final int class_sort_layout = 2131296523;

        public static final int class_two_rv = 2131296524;

        public static final int clear_cache_layout = 2131296525;

        public static final int clear_text = 2131296526;

        public static final int code_image = 2131296531;

        public static final int code_line = 2131296532;

        public static final int code_tips = 2131296533;

        public static final int collection_layout = 2131296535;

        public static final int collection_num = 2131296536;

        public static final int collection_sort_layout = 2131296537;

        public static final int common_layout = 2131296538;

        public static final int common_tablayout = 2131296539;

        public static final int company_layout = 2131296540;

        public static final int company_name = 2131296541;

        public static final int company_sort_layout = 2131296542;

        public static final int complete_info_layout = 2131296544;

        public static final int confirm_button = 2131296546;

        public static final int confirm_tv = 2131296547;

        public static final int contact = 2131296549;

        public static final int content = 2131296551;

        public static final int content_indicate = 2131296553;

        public static final int content_layout = 2131296554;

        public static final int content_recycler = 2131296555;

        public static final int content_title = 2131296556;

        public static final int course_image = 2131296564;

        public static final int course_img = 2131296565;

        public static final int course_info_layout = 2131296566;

        public static final int course_layout = 2131296567;

        public static final int course_name = 2131296568;

        public static final int course_num = 2131296569;

        public static final int course_practice_layout = 2131296570;

        public static final int course_score = 2131296571;

        public static final int course_state = 2131296572;

        public static final int course_time = 2131296573;

        public static final int course_title = 2131296574;

        public static final int course_title_layout = 2131296575;

        public static final int course_type = 2131296576;

        public static final int cp_overlay = 2131296577;

        public static final int credentials_num = 2131296583;

        public static final int credentials_num_layout = 2131296584;

        public static final int credentials_title = 2131296585;

        public static final int credentials_type = 2131296586;

        public static final int credentials_type_layout = 2131296587;

        public static final int current_point = 2131296590;

        public static final int current_time = 2131296591;

        public static final int daily_layout = 2131296595;

        public static final int daily_sort_layout = 2131296596;

        public static final int default_calendar_viewpager = 2131296605;

        public static final int default_sort_layout = 2131296606;

        public static final int delete_img = 2131296607;

        public static final int detail_intro = 2131296615;

        public static final int distribute_time = 2131296624;

        public static final int district_wheel = 2131296625;

        public static final int divider = 2131296626;

        public static final int divider2 = 2131296627;

        public static final int dragScrollView = 2131296634;

        public static final int due_date = 2131296638;

        public static final int editCode = 2131296643;

        public static final int education_type = 2131296645;

        public static final int enterprise_name = 2131296654;

        public static final int et_duration = 2131296655;

        public static final int et_keyword = 2131296656;

        public static final int evaluate_layout = 2131296657;

        public static final int exam_duration = 2131296658;

        public static final int exam_name = 2131296659;

        public static final int exam_start_time = 2131296660;

        public static final int exam_state = 2131296661;

        public static final int exam_state_layout = 2131296662;

        public static final int exam_vp = 2131296663;

        public static final int feedbk_content = 2131296668;

        public static final int feedbk_type_layout = 2131296669;

        public static final int female_chk = 2131296670;

        public static final int female_layout = 2131296671;

        public static final int fifth_step_title = 2131296672;

        public static final int first_level_rv = 2131296677;

        public static final int fl_change = 2131296680;

        public static final int float_authority = 2131296684;

        public static final int float_window_layout = 2131296685;

        public static final int fourth_step_title = 2131296688;

        public static final int friends_layout = 2131296691;

        public static final int generic_layout = 2131296694;

        public static final int get_time = 2131296695;

        public static final int get_verfy_code = 2131296696;

        public static final int go_study_layout = 2131296700;

        public static final int grid_item_layout = 2131296704;

        public static final int guide_btn = 2131296708;

        public static final int guide_pager = 2131296709;

        public static final int head_layout = 2131296711;

        public static final int history_integral = 2131296714;

        public static final int hit_layout = 2131296715;

        public static final int hold_certificate_layout = 2131296716;

        public static final int hollow_circle = 2131296717;

        public static final int hour_unit = 2131296723;

        public static final int i1 = 2131296724;

        public static final int identify1 = 2131296727;

        public static final int identify2 = 2131296728;

        public static final int identify3 = 2131296729;

        public static final int identify4 = 2131296730;

        public static final int identify5 = 2131296731;

        public static final int identity_state_img = 2131296732;

        public static final int image = 2131296736;

        public static final int image_arrow = 2131296737;

        public static final int image_feed_layout = 2131296739;

        public static final int img_progress = 2131296745;

        public static final int img_rv = 2131296746;

        public static final int indicate = 2131296753;

        public static final int indicator_view = 2131296756;

        public static final int industry_name = 2131296757;

        public static final int info_content = 2131296759;

        public static final int info_content_rv = 2131296760;

        public static final int info_image = 2131296761;

        public static final int info_lab_rv = 2131296762;

        public static final int info_layout = 2131296763;

        public static final int info_module_layout = 2131296764;

        public static final int info_state = 2131296765;

        public static final int info_tip = 2131296766;

        public static final int info_title = 2131296767;

        public static final int info_title_rv = 2131296768;

        public static final int inform_num = 2131296769;

        public static final int information_rv = 2131296770;

        public static final int integral_detail_layout = 2131296771;

        public static final int integral_num = 2131296772;

        public static final int integral_rank_rv = 2131296773;

        public static final int integral_ranking_layout = 2131296774;

        public static final int integral_sign_rv = 2131296775;

        public static final int integral_task_rv = 2131296776;

        public static final int introduce_indicate = 2131296777;

        public static final int introduce_layout = 2131296778;

        public static final int issuing_authority = 2131296782;

        public static final int item_choose_layout = 2131296788;

        public static final int item_container = 2131296789;

        public static final int item_layout = 2131296790;

        public static final int iv_add = 2131296792;

        public static final int iv_close = 2131296795;

        public static final int iv_collection = 2131296796;

        public static final int iv_cover = 2131296797;

        public static final int iv_evaluate = 2131296798;

        public static final int iv_guide = 2131296800;

        public static final int iv_likes = 2131296803;

        public static final int iv_play = 2131296805;

        public static final int iv_rank = 2131296806;

        public static final int iv_title_bg = 2131296811;

        public static final int jump = 2131296812;

        public static final int jump_layout = 2131296815;

        public static final int jump_message = 2131296816;

        public static final int jump_safe_code = 2131296817;

        public static final int jump_setting = 2131296818;

        public static final int l1 = 2131296819;

        public static final int left_imageview = 2131296825;

        public static final int left_menu = 2131296826;

        public static final int left_row = 2131296827;

        public static final int left_textview = 2131296828;

        public static final int level_name = 2131296830;

        public static final int likes_count = 2131296831;

        public static final int likes_layout = 2131296832;

        public static final int line1 = 2131296834;

        public static final int line_bottom = 2131296836;

        public static final int line_top = 2131296837;

        public static final int link_layout = 2131296839;

        public static final int list_count = 2131296841;

        public static final int list_recycler = 2131296843;

        public static final int list_rv = 2131296844;

        public static final int ll_custom_item = 2131296845;

        public static final int loading_img = 2131296851;

        public static final int log_off_layout = 2131296855;

        public static final int login_out_layout = 2131296856;

        public static final int login_point_layout = 2131296857;

        public static final int major_name = 2131296866;

        public static final int make_exam_layout = 2131296867;

        public static final int male_chk = 2131296868;

        public static final int male_layout = 2131296869;

        public static final int media_name = 2131296895;

        public static final int media_rv = 2131296896;

        public static final int message_content = 2131296898;

        public static final int message_count = 2131296899;

        public static final int message_title = 2131296900;

        public static final int message_type_icon = 2131296901;

        public static final int message_type_name = 2131296902;

        public static final int more_channel = 2131296913;

        public static final int multi_choice_commit = 2131296938;

        public static final int multi_choice_number = 2131296939;

        public static final int multi_choice_point = 2131296940;

        public static final int my_channel_rv = 2131296942;

        public static final int my_collection_layout = 2131296943;

        public static final int my_gridview = 2131296944;

        public static final int my_ranking = 2131296945;

        public static final int my_score = 2131296946;

        public static final int name = 2131296947;

        public static final int name_title = 2131296948;

        public static final int new_message_layout = 2131296960;

        public static final int nickname = 2131296961;

        public static final int nickname_layout = 2131296962;

        public static final int notice_content = 2131296968;

        public static final int notice_title = 2131296969;

        public static final int nsdScroll = 2131296973;

        public static final int num = 2131296974;

        public static final int number_title = 2131296975;

        public static final int ok = 2131296977;

        public static final int one = 2131296980;

        public static final int open_state = 2131296981;

        public static final int other_deal_layout = 2131296982;

        public static final int page_name = 2131296988;

        public static final int pass_line_bottom_layout = 2131296994;

        public static final int pass_line_layout = 2131296995;

        public static final int password = 2131296996;

        public static final int password_layout = 2131296997;

        public static final int password_line = 2131296998;

        public static final int password_title = 2131296999;

        public static final int pb_loading_progress = 2131297003;

        public static final int person_name = 2131297006;

        public static final int person_number = 2131297007;

        public static final int person_number_layout = 2131297008;

        public static final int person_sort_layout = 2131297009;

        public static final int phone_layout = 2131297010;

        public static final int phone_num = 2131297011;

        public static final int phone_title = 2131297012;

        public static final int photo_authority = 2131297013;

        public static final int photo_position = 2131297014;

        public static final int photoview = 2131297015;

        public static final int pic = 2131297016;

        public static final int pic_del = 2131297017;

        public static final int plat_enterprise = 2131297019;

        public static final int plat_self = 2131297020;

        public static final int play_layout = 2131297021;

        public static final int play_state = 2131297022;

        public static final int player = 2131297023;

        public static final int post = 2131297027;

        public static final int post_lab = 2131297029;

        public static final int post_layout = 2131297030;

        public static final int post_name = 2131297031;

        public static final int practice_num = 2131297032;

        public static final int preview_viewPager = 2131297034;

        public static final int privacy_policy_layout = 2131297035;

        public static final int privates = 2131297036;

        public static final int profile_image = 2131297039;

        public static final int profile_layout = 2131297040;

        public static final int progressBar = 2131297041;

        public static final int progress_bar = 2131297042;

        public static final int progress_message = 2131297045;

        public static final int project_icon = 2131297046;

        public static final int project_name = 2131297047;

        public static final int province_wheel = 2131297048;

        public static final int psd_tip = 2131297049;

        public static final int publish_time = 2131297050;

        public static final int publisher = 2131297051;

        public static final int publisher_icon = 2131297052;

        public static final int pull_out = 2131297053;

        public static final int push_passage_layout = 2131297055;

        public static final int rank_plat_layout = 2131297058;

        public static final int rate_star = 2131297059;

        public static final int recommend_course_layout = 2131297061;

        public static final int recommend_rv = 2131297062;

        public static final int refresh = 2131297066;

        public static final int refresh_time = 2131297067;

        public static final int remaining_time = 2131297068;

        public static final int remaining_time_tip = 2131297069;

        public static final int rg_indicate = 2131297074;

        public static final int right = 2131297075;

        public static final int right_imageview = 2131297078;

        public static final int right_row = 2131297079;

        public static final int right_textview = 2131297081;

        public static final int rights_management_layout = 2131297082;

        public static final int rlv_left = 2131297086;

        public static final int rlv_right = 2131297087;

        public static final int rlv_upload = 2131297088;

        public static final int root_view = 2131297089;

        public static final int score = 2131297104;

        public static final int score_rank_rv = 2131297105;

        public static final int score_sort_layout = 2131297106;

        public static final int score_title_layout = 2131297107;

        public static final int screen_rv = 2131297109;

        public static final int scrollview = 2131297115;

        public static final int search_edit = 2131297122;

        public static final int search_icon = 2131297125;

        public static final int search_layout = 2131297126;

        public static final int search_recycler = 2131297129;

        public static final int search_result_layout = 2131297130;

        public static final int second_cate_name = 2131297133;

        public static final int second_level_rv = 2131297134;

        public static final int second_step_title = 2131297135;

        public static final int seekprogress = 2131297137;

        public static final int select = 2131297138;

        public static final int selected_person_layout = 2131297141;

        public static final int serial_number = 2131297143;

        public static final int service_agreement_layout = 2131297145;

        public static final int services = 2131297146;

        public static final int sex = 2131297147;

        public static final int sex_layout = 2131297148;

        public static final int share_layout = 2131297149;

        public static final int show_psd = 2131297156;

        public static final int show_txt_detail = 2131297157;

        public static final int side_bar = 2131297158;

        public static final int sign_status = 2131297159;

        public static final int sign_time = 2131297160;

        public static final int sign_time2 = 2131297161;

        public static final int single_choice_commit = 2131297163;

        public static final int single_choice_number = 2131297164;

        public static final int single_choice_point = 2131297165;

        public static final int sl_tabLayout = 2131297168;

        public static final int solid_circle = 2131297174;

        public static final int source = 2131297175;

        public static final int space_dv = 2131297177;

        public static final int storage_layout = 2131297207;

        public static final int study_count = 2131297209;

        public static final int study_integral_layout = 2131297210;

        public static final int study_person = 2131297211;

        public static final int study_status = 2131297212;

        public static final int study_time = 2131297213;

        public static final int subjective_question_commit = 2131297214;

        public static final int subjective_question_number = 2131297215;

        public static final int subjective_question_point = 2131297216;

        public static final int t1 = 2131297221;

        public static final int tab_content_layout = 2131297223;

        public static final int tab_introduce_layout = 2131297224;

        public static final int tab_layout = 2131297225;

        public static final int task_describe = 2131297239;

        public static final int task_limit = 2131297240;

        public static final int task_name = 2131297241;

        public static final int task_per = 2131297242;

        public static final int task_per2 = 2131297243;

        public static final int test_lab = 2131297246;

        public static final int test_photo = 2131297247;

        public static final int test_score = 2131297250;

        public static final int textbook_layout = 2131297263;

        public static final int textureView = 2131297270;

        public static final int third_step_title = 2131297271;

        public static final int three = 2131297272;

        public static final int time_hour_layout = 2131297275;

        public static final int time_year_layout = 2131297276;

        public static final int tip1 = 2131297277;

        public static final int tip2 = 2131297278;

        public static final int tip3 = 2131297279;

        public static final int tip4 = 2131297280;

        public static final int tips_layout = 2131297281;

        public static final int title = 2131297282;

        public static final int title_bar = 2131297284;

        public static final int title_first_rv = 2131297286;

        public static final int title_image = 2131297287;

        public static final int title_layout = 2131297288;

        public static final int title_name = 2131297289;

        public static final int title_second_rv = 2131297290;

        public static final int title_tab_rv = 2131297291;

        public static final int title_tv = 2131297293;

        public static final int today_integral = 2131297297;

        public static final int total_number = 2131297301;

        public static final int total_point = 2131297302;

        public static final int train_certificate_layout = 2131297305;

        public static final int train_detail_intro = 2131297306;

        public static final int train_name = 2131297307;

        public static final int train_rcv = 2131297308;

        public static final int train_time = 2131297309;

        public static final int train_time_layout = 2131297310;

        public static final int train_time_title = 2131297311;

        public static final int train_vp = 2131297312;

        public static final int true_false_commit = 2131297321;

        public static final int true_false_number = 2131297322;

        public static final int true_false_point = 2131297323;

        public static final int tv_content = 2131297329;

        public static final int tv_day = 2131297330;

        public static final int tv_dialog_content = 2131297331;

        public static final int tv_hour = 2131297334;

        public static final int tv_integral = 2131297336;

        public static final int tv_introduce = 2131297337;

        public static final int tv_loading_dialog_text = 2131297338;

        public static final int tv_min = 2131297339;

        public static final int tv_minute = 2131297340;

        public static final int tv_no_more = 2131297341;

        public static final int tv_pass_line = 2131297342;

        public static final int tv_rank = 2131297346;

        public static final int tv_score = 2131297347;

        public static final int tv_state = 2131297349;

        public static final int tv_time = 2131297351;

        public static final int tv_time_hour = 2131297352;

        public static final int tv_time_year = 2131297353;

        public static final int tv_title = 2131297354;

        public static final int tv_total_time = 2131297355;

        public static final int tv_user_head = 2131297356;

        public static final int two = 2131297357;

        public static final int type_advise = 2131297363;

        public static final int type_bug = 2131297364;

        public static final int type_feedback = 2131297367;

        public static final int type_menu_layout = 2131297369;

        public static final int type_name_image = 2131297370;

        public static final int type_opinion = 2131297371;

        public static final int unit = 2131297375;

        public static final int unit_layout = 2131297376;

        public static final int unknown_chk = 2131297377;

        public static final int unknown_layout = 2131297378;

        public static final int use_old_layout = 2131297382;

        public static final int user_company = 2131297383;

        public static final int user_head = 2131297384;

        public static final int user_head_layout = 2131297385;

        public static final int user_info_layout = 2131297386;

        public static final int user_integral = 2131297387;

        public static final int user_name = 2131297388;

        public static final int user_phone = 2131297389;

        public static final int user_post = 2131297390;

        public static final int verification_code = 2131297391;

        public static final int verification_code_layout = 2131297392;

        public static final int verification_code_tip = 2131297393;

        public static final int verification_code_title = 2131297394;

        public static final int verified_time = 2131297395;

        public static final int version_name = 2131297396;

        public static final int video_layout = 2131297399;

        public static final int view_annex = 2131297400;

        public static final int view_test = 2131297402;

        public static final int viewpage = 2131297408;

        public static final int vp_flash = 2131297411;

        public static final int web_progress = 2131297413;

        public static final int wechat_layout = 2131297414;

        public static final int workshop_sort_layout = 2131297418;

        public static final int year_integral = 2131297425;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_about = 2131492892;

        public static final int activity_account_safe = 2131492893;

        public static final int activity_audio_play = 2131492894;

        public static final int activity_change_password = 2131492895;

        public static final int activity_change_password_completed = 2131492896;

        public static final int activity_change_phone = 2131492897;

        public static final int activity_change_phone_one = 2131492898;

        public static final int activity_change_phone_three = 2131492899;

        public static final int activity_change_phone_two = 2131492900;

        public static final int activity_channel_edit = 2131492901;

        public static final int activity_choose_enterprise = 2131492902;

        public static final int activity_choose_person = 2131492903;

        public static final int activity_complete_paper_info = 2131492905;

        public static final int activity_course_detail = 2131492906;

        public static final int activity_course_list = 2131492907;

        public static final int activity_exam = 2131492909;

        public static final int activity_exam_random_view = 2131492910;

        public static final int activity_exam_result = 2131492911;

        public static final int activity_feedback = 2131492912;

        public static final int activity_feedback_list = 2131492913;

        public static final int activity_flash = 2131492914;

        public static final int activity_generic = 2131492915;

        public static final int activity_graphic_course_detail = 2131492916;

        public static final int activity_guide = 2131492917;

        public static final int activity_home_search = 2131492918;

        public static final int activity_html = 2131492919;

        public static final int activity_html2 = 2131492920;

        public static final int activity_identity_auth_one = 2131492921;

        public static final int activity_identity_auth_three = 2131492922;

        public static final int activity_identity_auth_two = 2131492923;

        public static final int activity_infomation_detail = 2131492925;

        public static final int activity_infomation_list = 2131492926;

        public static final int activity_infomation_search = 2131492927;

        public static final int activity_input_verification_code = 2131492928;

        public static final int activity_integral_detail = 2131492929;

        public static final int activity_integral_manage = 2131492930;

        public static final int activity_integral_ranking = 2131492931;

        public static final int activity_launcher = 2131492932;

        public static final int activity_login = 2131492933;

        public static final int activity_main = 2131492934;

        public static final int activity_making_test_paper = 2131492935;

        public static final int activity_message_list = 2131492936;

        public static final int activity_message_manage = 2131492937;

        public static final int activity_my_authentication = 2131492938;

        public static final int activity_my_certificate_list = 2131492939;

        public static final int activity_my_certificate_two = 2131492940;

        public static final int activity_my_collection_list = 2131492941;

        public static final int activity_my_personal_profile = 2131492942;

        public static final int activity_new_message_notice = 2131492943;

        public static final int activity_personal_info = 2131492944;

        public static final int activity_photo_preview = 2131492945;

        public static final int activity_questions_search_list = 2131492947;

        public static final int activity_random_exam_make = 2131492948;

        public static final int activity_register = 2131492949;

        public static final int activity_score_rank = 2131492950;

        public static final int activity_search = 2131492951;

        public static final int activity_security_code = 2131492952;

        public static final int activity_set_new_password = 2131492953;

        public static final int activity_set_nickname_and_phone = 2131492954;

        public static final int activity_set_password = 2131492955;

        public static final int activity_set_sex = 2131492956;

        public static final int activity_setting = 2131492957;

        public static final int activity_show_image = 2131492958;

        public static final int activity_special_exam = 2131492959;

        public static final int activity_special_search = 2131492960;

        public static final int activity_system_authority = 2131492961;

        public static final int activity_train_introduction = 2131492962;

        public static final int channel_view_item = 2131492969;

        public static final int choose_city_layout = 2131492970;

        public static final int choose_pic_add_item = 2131492971;

        public static final int choose_pic_item = 2131492972;

        public static final int dialog_activity_rules_layout = 2131492989;

        public static final int dialog_category_lv = 2131492990;

        public static final int dialog_category_sort = 2131492991;

        public static final int dialog_commonly_layout = 2131492992;

        public static final int dialog_education_sort = 2131492993;

        public static final int dialog_evaluate_layout = 2131492994;

        public static final int dialog_loading = 2131492996;

        public static final int dialog_logout_layout = 2131492997;

        public static final int dialog_share_layout = 2131492998;

        public static final int dialog_show_evaluation_layout = 2131492999;

        public static final int empty_layout = 2131493008;

        public static final int fragment_home = 2131493010;

        public static final int fragment_mine = 2131493011;

        public static final int fragment_sort = 2131493012;

        public static final int fragment_train = 2131493013;

        public static final int fragment_train_content = 2131493014;

        public static final int fragment_train_intro = 2131493015;

        public static final int fragment_train_item = 2131493016;

        public static final int guide_layout1 = 2131493017;

        public static final int guide_layout2 = 2131493018;

        public static final int guide_layout3 = 2131493019;

        public static final int layout_audio_play_float_window = 2131493026;

        public static final int layout_badge = 2131493027;

        public static final int layout_calendar_item = 2131493028;

        public static final int layout_certificate_two_item = 2131493029;

        public static final int layout_channel_second_lev_item = 2131493030;

        public static final int layout_chapter_item = 2131493031;

        public static final int layout_course_item = 2131493032;

        public static final int layout_course_level_one = 2131493033;

        public static final int layout_course_one_item = 2131493034;

        public static final int layout_course_practice = 2131493035;

        public static final int layout_course_two_item = 2131493036;

        public static final int layout_enterprise_child_item = 2131493037;

        public static final int layout_enterprise_item = 2131493038;

        public static final int layout_exam_list_item = 2131493039;

        public static final int layout_feedback_list_item = 2131493040;

        public static final int layout_first_level_item = 2131493041;

        public static final int layout_home_channel_item = 2131493042;

        public static final int layout_home_info_content_item = 2131493043;

        public static final int layout_home_info_title_item = 2131493044;

        public static final int layout_info_list_item = 2131493045;

        public static final int layout_info_title_item = 2131493046;

        public static final int layout_integral_ranking_item = 2131493047;

        public static final int layout_integral_task_item = 2131493048;

        public static final int layout_item_guide = 2131493049;

        public static final int layout_left_category_item = 2131493050;

        public static final int layout_loading_dialog_simple = 2131493051;

        public static final int layout_media_item = 2131493052;

        public static final int layout_message_item = 2131493053;

        public static final int layout_message_manage_item = 2131493054;

        public static final int layout_my_certificate_list_item = 2131493055;

        public static final int layout_my_collection_list_item = 2131493056;

        public static final int layout_notice_bar = 2131493057;

        public static final int layout_person_choosed_item = 2131493058;

        public static final int layout_personal_profile_item = 2131493059;

        public static final int layout_project_item = 2131493064;

        public static final int layout_random_exam_item = 2131493065;

        public static final int layout_recommend_course_item = 2131493066;

        public static final int layout_right_category_item = 2131493067;

        public static final int layout_safe_code_info = 2131493068;

        public static final int layout_score_rank_item = 2131493069;

        public static final int layout_search_child_item = 2131493070;

        public static final int layout_search_list_item = 2131493071;

        public static final int layout_search_tab_item = 2131493072;

        public static final int layout_second_level_item = 2131493073;

        public static final int layout_security_code_info = 2131493074;

        public static final int layout_sign_item = 2131493075;

        public static final int layout_special_exam_list_item = 2131493076;

        public static final int layout_special_first_lv_item = 2131493077;

        public static final int layout_special_second_lv_item = 2131493078;

        public static final int layout_subclass_item = 2131493079;

        public static final int layout_title_bar = 2131493086;

        public static final int layout_train_course_item = 2131493087;

        public static final int layout_train_item = 2131493088;

        public static final int no_more_data_layout = 2131493135;

        public static final int photo_item = 2131493151;

        public static final int pop_common_sure_view = 2131493152;

        public static final int popup_policy_layout = 2131493153;

        public static final int update_progress_dialog = 2131493183;

        public static final int view_auto_identify = 2131493184;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int about = 2131623936;

        public static final int about_icon = 2131623937;

        public static final int about_icon_grey = 2131623938;

        public static final int account_delete = 2131623939;

        public static final int account_safe = 2131623940;

        public static final int account_security = 2131623941;

        public static final int account_security_grey = 2131623942;

        public static final int activity_rules_bg = 2131623943;

        public static final int add_icon = 2131623944;

        public static final int add_image = 2131623945;

        public static final int agreement_blank = 2131623946;

        public static final int agreement_checked = 2131623947;

        public static final int agreement_nor = 2131623948;

        public static final int all_channel = 2131623949;

        public static final int app_log = 2131623950;

        public static final int audio_act_bg = 2131623951;

        public static final int back_icon_dark = 2131623952;

        public static final int back_icon_round = 2131623953;

        public static final int back_icon_white = 2131623954;

        public static final int black_arrow_down = 2131623955;

        public static final int black_arrow_up = 2131623956;

        public static final int black_right_arrow = 2131623957;

        public static final int blue_del = 2131623958;

        public static final int blue_diamond = 2131623959;

        public static final int blue_rectangle_btn_bg = 2131623960;

        public static final int broadcast_nor = 2131623961;

        public static final int broadcast_select = 2131623962;

        public static final int btn_go_study = 2131623963;

        public static final int btn_practice = 2131623964;

        public static final int card_item2_bg = 2131623965;

        public static final int card_item_bg = 2131623966;

        public static final int card_item_short_bg = 2131623967;

        public static final int care_icon = 2131623968;

        public static final int certificate_head_bg = 2131623969;

        public static final int certificate_icon = 2131623970;

        public static final int channel_complete = 2131623971;

        public static final int channel_del = 2131623972;

        public static final int channel_edit_icon = 2131623973;

        public static final int circle_check = 2131623974;

        public static final int circle_nor = 2131623975;

        public static final int circular_delete_grey = 2131623976;

        public static final int clean_up_icon = 2131623977;

        public static final int collection_nor = 2131623978;

        public static final int collection_selected = 2131623979;

        public static final int common_icon = 2131623980;

        public static final int common_icon_grey = 2131623981;

        public static final int completed_icon = 2131623982;

        public static final int confirm_icon = 2131623983;

        public static final int course_test_img = 2131623984;

        public static final int daily_answer = 2131623985;

        public static final int daily_answer_grey = 2131623986;

        public static final int dashed_line = 2131623987;

        public static final int del_float = 2131623988;

        public static final int delete_icon = 2131623989;

        public static final int diamond_icon = 2131623990;

        public static final int diamond_icon_grey = 2131623991;

        public static final int disc_icon = 2131623992;

        public static final int document_dark = 2131623993;

        public static final int document_grey = 2131623994;

        public static final int double_left_arrow = 2131623995;

        public static final int double_left_arrow_grey = 2131623996;

        public static final int double_left_arrow_red = 2131623997;

        public static final int double_right_arrow = 2131623998;

        public static final int double_right_arrow_grey = 2131623999;

        public static final int double_right_arrow_red = 2131624000;

        public static final int download_bg = 2131624001;

        public static final int education_icon = 2131624002;

        public static final int education_item_bg = 2131624003;

        public static final int emblem = 2131624004;

        public static final int emblem_grey = 2131624005;

        public static final int empty_icon = 2131624006;

        public static final int ended_icon = 2131624007;

        public static final int enterprise = 2131624008;

        public static final int enterprise_little_icon = 2131624009;

        public static final int evaluate_enable = 2131624010;

        public static final int evaluate_unable = 2131624011;

        public static final int evaluation_score = 2131624012;

        public static final int exam_investigate = 2131624013;

        public static final int exam_result_bg = 2131624014;

        public static final int exit = 2131624015;

        public static final int expand_icon = 2131624016;

        public static final int eye_close = 2131624017;

        public static final int eye_open = 2131624018;

        public static final int face_verify_bg = 2131624019;

        public static final int feedback_icon = 2131624020;

        public static final int feedback_icon_grey = 2131624021;

        public static final int float_win_bg = 2131624022;

        public static final int flower_bg = 2131624023;

        public static final int fold_icon = 2131624024;

        public static final int friendscircle = 2131624025;

        public static final int fujian_icon = 2131624026;

        public static final int generic = 2131624027;

        public static final int go_btn_blue_bg = 2131624028;

        public static final int go_btn_red_bg = 2131624029;

        public static final int green_code = 2131624030;

        public static final int grey_delete = 2131624031;

        public static final int grey_right_arrow = 2131624032;

        public static final int grey_time_icon = 2131624033;

        public static final int grey_window_bg = 2131624034;

        public static final int guide_img_one = 2131624035;

        public static final int guide_img_two = 2131624036;

        public static final int half_circular_bg = 2131624037;

        public static final int head_icon1 = 2131624038;

        public static final int head_img = 2131624039;

        public static final int head_img_red = 2131624040;

        public static final int help_icon = 2131624041;

        public static final int history_little = 2131624042;

        public static final int history_little_grey = 2131624043;

        public static final int hold_certificate = 2131624044;

        public static final int hold_certificate_grey = 2131624045;

        public static final int home_mine_blue = 2131624046;

        public static final int home_mine_grey = 2131624047;

        public static final int home_mine_nor = 2131624048;

        public static final int home_mine_red = 2131624049;

        public static final int home_notice_bg = 2131624050;

        public static final int home_notice_bg_grey = 2131624051;

        public static final int home_notice_bg_red = 2131624052;

        public static final int home_page_blue = 2131624053;

        public static final int home_page_grey = 2131624054;

        public static final int home_page_head_bg = 2131624055;

        public static final int home_page_head_bg_grey = 2131624056;

        public static final int home_page_head_bg_red = 2131624057;

        public static final int home_page_nor = 2131624058;

        public static final int home_page_red = 2131624059;

        public static final int home_page_title = 2131624060;

        public static final int home_page_title_grey = 2131624061;

        public static final int home_search_mirror = 2131624062;

        public static final int home_search_mirror_grey = 2131624063;

        public static final int home_search_mirror_red = 2131624064;

        public static final int home_sort_blue = 2131624065;

        public static final int home_sort_grey = 2131624066;

        public static final int home_sort_nor = 2131624067;

        public static final int home_sort_red = 2131624068;

        public static final int home_train_blue = 2131624069;

        public static final int home_train_grey = 2131624070;

        public static final int home_train_nor = 2131624071;

        public static final int home_train_red = 2131624072;

        public static final int horn_off = 2131624073;

        public static final int horn_on = 2131624074;

        public static final int ic_launcher = 2131624075;

        public static final int ic_launcher_round = 2131624076;

        public static final int icon_choose_nor = 2131624077;

        public static final int icon_choose_select = 2131624078;

        public static final int id_auth_success = 2131624079;

        public static final int identity_icon = 2131624080;

        public static final int info_address_icon = 2131624081;

        public static final int info_authentication_icon = 2131624082;

        public static final int info_birthday_icon = 2131624083;

        public static final int info_certificate_icon = 2131624084;

        public static final int info_edit_icon = 2131624085;

        public static final int info_edit_icon_grey = 2131624086;

        public static final int info_icon = 2131624087;

        public static final int info_nick_icon = 2131624088;

        public static final int info_pause = 2131624089;

        public static final int info_phone_icon = 2131624090;

        public static final int info_play = 2131624091;

        public static final int info_post_icon = 2131624092;

        public static final int info_profile_icon = 2131624093;

        public static final int info_sex_icon = 2131624094;

        public static final int info_unit_icon = 2131624095;

        public static final int information_img = 2131624096;

        public static final int information_item_bg = 2131624097;

        public static final int integral_bg = 2131624098;

        public static final int integral_completed_blue = 2131624099;

        public static final int integral_completed_orange = 2131624100;

        public static final int integral_detail = 2131624101;

        public static final int integral_detail_grey = 2131624102;

        public static final int integral_head_bg = 2131624103;

        public static final int integral_info_bg = 2131624104;

        public static final int integral_info_bg_grey = 2131624105;

        public static final int integral_info_bg_red = 2131624106;

        public static final int integral_jump_icon = 2131624107;

        public static final int integral_order = 2131624108;

        public static final int integral_rank = 2131624109;

        public static final int integral_rank_grey = 2131624110;

        public static final int integral_top_bg = 2131624111;

        public static final int integral_view = 2131624112;

        public static final int introduce_icon = 2131624113;

        public static final int left_menu_icon = 2131624114;

        public static final int left_menu_select_icon = 2131624115;

        public static final int likes_nor = 2131624116;

        public static final int likes_selected = 2131624117;

        public static final int loading = 2131624118;

        public static final int login_bg = 2131624119;

        public static final int message_icon = 2131624120;

        public static final int message_icon_grey = 2131624121;

        public static final int message_icon_grey1 = 2131624122;

        public static final int message_item_lab = 2131624123;

        public static final int message_share_icon = 2131624124;

        public static final int mine_head_bg = 2131624125;

        public static final int mine_head_bg_grey = 2131624126;

        public static final int mine_head_bg_red = 2131624127;

        public static final int more_menu = 2131624128;

        public static final int more_menu_grey = 2131624129;

        public static final int more_menu_red = 2131624130;

        public static final int my_certificate = 2131624131;

        public static final int my_certificate_grey = 2131624132;

        public static final int my_channel = 2131624133;

        public static final int my_collection = 2131624134;

        public static final int my_collection_grey = 2131624135;

        public static final int my_curriculum = 2131624136;

        public static final int my_footprint = 2131624137;

        public static final int my_project_bg = 2131624138;

        public static final int my_rank_top = 2131624139;

        public static final int new_message = 2131624140;

        public static final int next_icon = 2131624141;

        public static final int no_code = 2131624142;

        public static final int no_results = 2131624143;

        public static final int not_started_icon = 2131624144;

        public static final int notice_certificate_icon = 2131624145;

        public static final int notice_code_icon = 2131624146;

        public static final int notice_enterprise_icon = 2131624147;

        public static final int notice_exam_icon = 2131624148;

        public static final int notice_other_icon = 2131624149;

        public static final int notice_system_icon = 2131624150;

        public static final int notice_train_icon = 2131624151;

        public static final int offshelf_icon = 2131624152;

        public static final int one_point = 2131624153;

        public static final int pause_big_icon = 2131624154;

        public static final int pause_icon = 2131624155;

        public static final int personal_info_head = 2131624156;

        public static final int phone_icon = 2131624157;

        public static final int plat_study = 2131624158;

        public static final int plat_study_grey = 2131624159;

        public static final int play_big_icon = 2131624160;

        public static final int play_icon = 2131624161;

        public static final int point_bg = 2131624162;

        public static final int point_star = 2131624163;

        public static final int practice_bg = 2131624164;

        public static final int previous_icon = 2131624165;

        public static final int privacy = 2131624166;

        public static final int progress_1 = 2131624167;

        public static final int progress_10 = 2131624168;

        public static final int progress_11 = 2131624169;

        public static final int progress_12 = 2131624170;

        public static final int progress_13 = 2131624171;

        public static final int progress_14 = 2131624172;

        public static final int progress_15 = 2131624173;

        public static final int progress_16 = 2131624174;

        public static final int progress_17 = 2131624175;

        public static final int progress_18 = 2131624176;

        public static final int progress_19 = 2131624177;

        public static final int progress_2 = 2131624178;

        public static final int progress_20 = 2131624179;

        public static final int progress_21 = 2131624180;

        public static final int progress_22 = 2131624181;

        public static final int progress_23 = 2131624182;

        public static final int progress_24 = 2131624183;

        public static final int progress_25 = 2131624184;

        public static final int progress_26 = 2131624185;

        public static final int progress_27 = 2131624186;

        public static final int progress_28 = 2131624187;

        public static final int progress_29 = 2131624188;

        public static final int progress_3 = 2131624189;

        public static final int progress_4 = 2131624190;

        public static final int progress_5 = 2131624191;

        public static final int progress_6 = 2131624192;

        public static final int progress_7 = 2131624193;

        public static final int progress_8 = 2131624194;

        public static final int progress_9 = 2131624195;

        public static final int progress_icon = 2131624196;

        public static final int pull_icon = 2131624197;

        public static final int pull_up_icon = 2131624198;

        public static final int pull_up_icon_grey = 2131624199;

        public static final int pull_up_icon_red = 2131624200;

        public static final int push_passage = 2131624201;

        public static final int push_passage_grey = 2131624202;

        public static final int qrcode_icon = 2131624203;

        public static final int qrcode_icon_grey = 2131624204;

        public static final int qrcode_icon_grey1 = 2131624205;

        public static final int random_head_bg = 2131624206;

        public static final int random_item_bottom = 2131624207;

        public static final int random_item_top = 2131624208;

        public static final int randomly_test = 2131624209;

        public static final int randomly_test_gov = 2131624210;

        public static final int randomly_test_gov_grey = 2131624211;

        public static final int randomly_test_grey = 2131624212;

        public static final int rank_1 = 2131624213;

        public static final int rank_2 = 2131624214;

        public static final int rank_3 = 2131624215;

        public static final int rank_4 = 2131624216;

        public static final int rank_5 = 2131624217;

        public static final int ranked_first = 2131624218;

        public static final int ranked_second = 2131624219;

        public static final int ranked_third = 2131624220;

        public static final int ranking_bg = 2131624221;

        public static final int recommend_sample = 2131624222;

        public static final int red_code = 2131624223;

        public static final int round_arrow = 2131624224;

        public static final int round_arrow_down = 2131624225;

        public static final int round_arrow_grey = 2131624226;

        public static final int round_arrow_red = 2131624227;

        public static final int round_arrow_up = 2131624228;

        public static final int rule_btn_icon = 2131624229;

        public static final int sc_code_bg = 2131624230;

        public static final int scan_qrcode = 2131624231;

        public static final int score_head_bg = 2131624232;

        public static final int score_right_bg = 2131624233;

        public static final int search_btn_bg = 2131624234;

        public static final int search_grey = 2131624235;

        public static final int search_little = 2131624236;

        public static final int search_little_grey = 2131624237;

        public static final int search_little_red = 2131624238;

        public static final int security_code_head_bg = 2131624239;

        public static final int setting_head_bg = 2131624240;

        public static final int setting_icon = 2131624241;

        public static final int setting_icon_grey = 2131624242;

        public static final int setting_icon_grey1 = 2131624243;

        public static final int share_icon = 2131624244;

        public static final int share_link = 2131624245;

        public static final int sort_page_head_bg = 2131624246;

        public static final int sort_page_head_bg_grey = 2131624247;

        public static final int sort_page_head_bg_red = 2131624248;

        public static final int special_answer = 2131624249;

        public static final int special_answer_grey = 2131624250;

        public static final int study_integral = 2131624251;

        public static final int study_integral_grey = 2131624252;

        public static final int study_report = 2131624253;

        public static final int take_photo = 2131624254;

        public static final int test_pic = 2131624255;

        public static final int textbook = 2131624256;

        public static final int textbook_grey = 2131624257;

        public static final int tick_nor = 2131624258;

        public static final int tick_select = 2131624259;

        public static final int time_little = 2131624260;

        public static final int time_little_grey = 2131624261;

        public static final int title_notice_icon = 2131624262;

        public static final int title_search_icon = 2131624263;

        public static final int today_accumulate = 2131624264;

        public static final int train_blue_bg = 2131624265;

        public static final int train_certificate = 2131624266;

        public static final int train_certificate_grey = 2131624267;

        public static final int train_intro_bg = 2131624268;

        public static final int triangle_arrow = 2131624269;

        public static final int trophy_icon = 2131624270;

        public static final int use_old = 2131624271;

        public static final int verified_bg = 2131624272;

        public static final int verified_lab = 2131624273;

        public static final int verify_failed_ic = 2131624274;

        public static final int verify_state_bg = 2131624275;

        public static final int verify_success_ic = 2131624276;

        public static final int wechat_icon = 2131624277;

        public static final int white_arrow1 = 2131624278;

        public static final int white_arrow_down = 2131624279;

        public static final int white_right_arrow = 2131624280;

        public static final int word_anquanxuexi = 2131624281;

        public static final int word_guanliju = 2131624282;

        public static final int words_anquanxuexi = 2131624283;

        public static final int words_chengji = 2131624284;

        public static final int words_exam_notice = 2131624285;

        public static final int words_integral_rule = 2131624286;

        public static final int words_other_notice = 2131624287;

        public static final int words_peixun = 2131624288;

        public static final int words_peixun_grey = 2131624289;

        public static final int words_practice = 2131624290;

        public static final int words_safe_code_notice = 2131624291;

        public static final int words_share = 2131624292;

        public static final int words_sort = 2131624293;

        public static final int words_sort_grey = 2131624294;

        public static final int words_sys_notice = 2131624295;

        public static final int words_train_notice = 2131624296;

        public static final int words_xiangqing = 2131624297;

        public static final int words_xuexi = 2131624298;

        public static final int words_zgxxqa_blue = 2131624299;

        public static final int words_zgxxqa_white = 2131624300;

        public static final int words_zgxxqa_white_grey = 2131624301;

        public static final int words_zgxxqa_white_red = 2131624302;

        public static final int words_zigong_department = 2131624303;

        public static final int yellow_diamond = 2131624304;

        public static final int yellow_point = 2131624305;

        public static final int zigong_big_icon = 2131624306;

        public static final int zigong_icon = 2131624307;

        public static final int zigong_white_icon = 2131624308;
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 2131820572;

        public static final int cancel = 2131820581;

        public static final int course_type_lab = 2131820587;

        public static final int finish = 2131820611;

        public static final int please_select_a_province_or_city = 2131820716;
    }

    public static final class style {

        private style() {
        }

        public static final int AppCompatTheme = 2131886091;

        public static final int AppTheme = 2131886092;

        public static final int CustomDialog = 2131886361;

        public static final int CustomDialogStyle = 2131886362;

        public static final int DarkAnimation = 2131886363;

        public static final int Dialog = 2131886364;

        public static final int MyDialogTheme = 2131886387;

        public static final int PopWindowTheme = 2131886402;

        public static final int Theme_Sflearning = 2131886674;

        public static final int TransparentActivity = 2131886773;

        public static final int anim_push_bottom = 2131887121;

        public static final int bottomSheetActivityEntryAnimationDialog = 2131887122;

        public static final int customProgressDialog = 2131887123;

        public static final int dialog = 2131887124;

        public static final int dialog_fragment = 2131887125;

        public static final int dlg_style = 2131887126;

        public static final int horizontal_line = 2131887127;

        public static final int mypopwindow_anim_style = 2131887129;

        public static final int popWindow_animation = 2131887130;

        public static final int style_loading_dialog = 2131887131;

        public static final int style_loading_dialog_ProgressBar = 2131887132;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] RatingStarView = new int[]{2130969517, 2130969518, 2130969519, 2130969520, 2130969521,
                2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529,
                2130969530};

        public static final int RatingStarView_rsv_cornerRadius = 0;

        public static final int RatingStarView_rsv_drawStrokeForEmptyStar = 1;

        public static final int RatingStarView_rsv_drawStrokeForFullStar = 2;

        public static final int RatingStarView_rsv_drawStrokeForHalfStar = 3;

        public static final int RatingStarView_rsv_enableSelectRating = 4;

        public static final int RatingStarView_rsv_onlyHalfStar = 5;

        public static final int RatingStarView_rsv_rating = 6;

        public static final int RatingStarView_rsv_starBackgroundColor = 7;

        public static final int RatingStarView_rsv_starForegroundColor = 8;

        public static final int RatingStarView_rsv_starMargin = 9;

        public static final int RatingStarView_rsv_starNum = 10;

        public static final int RatingStarView_rsv_starThickness = 11;

        public static final int RatingStarView_rsv_strokeColor = 12;

        public static final int RatingStarView_rsv_strokeWidth = 13;

        public static final int[] SeekProgressView = new int[]{2130969465, 2130969466, 2130969467, 2130969468,
                2130969469, 2130969470};

        public static final int SeekProgressView_progressBgColor = 0;

        public static final int SeekProgressView_progressEndColor = 1;

        public static final int SeekProgressView_progressHeight = 2;

        public static final int SeekProgressView_progressStartColor = 3;

        public static final int SeekProgressView_progressTextColor = 4;

        public static final int SeekProgressView_progressTextSize = 5;

        public static final int[] SideIndexBar = new int[]{2130968906, 2130968907, 2130968908};

        public static final int SideIndexBar_cpIndexBarNormalTextColor = 0;

        public static final int SideIndexBar_cpIndexBarSelectedTextColor = 1;

        public static final int SideIndexBar_cpIndexBarTextSize = 2;

        public static final int[] SkinBackgroundHelper = new int[]{16842964};

        public static final int SkinBackgroundHelper_android_background = 0;

        public static final int[] SkinCompatImageView = new int[]{16843033, 16843041, 2130969591, 2130969809};

        public static final int SkinCompatImageView_android_src = 0;

        public static final int SkinCompatImageView_android_tint = 1;

        public static final int SkinCompatImageView_srcCompat = 2;

        public static final int SkinCompatImageView_tint = 3;

        public static final int[] SkinCompatProgressBar = new int[]{16843067, 16843068};

        public static final int SkinCompatProgressBar_android_indeterminateDrawable = 0;

        public static final int SkinCompatProgressBar_android_progressDrawable = 1;

        public static final int[] SkinCompatTextHelper = new int[]{16842804, 16843117, 16843118, 16843119, 16843120,
                16843666, 16843667};

        public static final int SkinCompatTextHelper_android_drawableBottom = 2;

        public static final int SkinCompatTextHelper_android_drawableEnd = 6;

        public static final int SkinCompatTextHelper_android_drawableLeft = 3;

        public static final int SkinCompatTextHelper_android_drawableRight = 4;

        public static final int SkinCompatTextHelper_android_drawableStart = 5;

        public static final int SkinCompatTextHelper_android_drawableTop = 1;

        public static final int SkinCompatTextHelper_android_textAppearance = 0;

        public static final int[] SkinTextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842906,
                16843105, 16843106, 16843107, 16843108, 2130969722};

        public static final int SkinTextAppearance_android_shadowColor = 5;

        public static final int SkinTextAppearance_android_shadowDx = 6;

        public static final int SkinTextAppearance_android_shadowDy = 7;

        public static final int SkinTextAppearance_android_shadowRadius = 8;

        public static final int SkinTextAppearance_android_textColor = 3;

        public static final int SkinTextAppearance_android_textColorHint = 4;

        public static final int SkinTextAppearance_android_textSize = 0;

        public static final int SkinTextAppearance_android_textStyle = 2;

        public static final int SkinTextAppearance_android_typeface = 1;

        public static final int SkinTextAppearance_textAllCaps = 9;
    }

    public static final class xml {

        private xml() {
        }

        public static final int network_security_config = 2132017154;

        public static final int provider_paths = 2132017155;

        public static final int update_apk_paths = 2132017161;
    }
}
