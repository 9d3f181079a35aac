package com.priririo.maths;

/**
 * Holds the drawable resource IDs as int constants. Each value is a compile-time constant, so Java
 * copies the number into every class that reads it. If these values change, every class that
 * refers to them has to be recompiled along with this one, or it keeps the old number.
 */
public final class R$drawable {
  /**
   * The class only carries static constants and is never instantiated.
   */
  private R$drawable() {
  }

  /**
   * Each ID packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte 0x07 for this drawable
   * table, and the entry index in the low 16 bits. This first entry has index 0x0000. Because the
   * package byte is nonzero, no ID here is 0, so 0 stays free to mean "no resource".
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f070000;
  public static final int abc_action_bar_item_background_material=0x7f070001;
  public static final int abc_btn_borderless_material=0x7f070002;
  public static final int abc_btn_check_material=0x7f070003;
  public static final int abc_btn_check_material_anim=0x7f070004;
  public static final int abc_btn_check_to_on_mtrl_000=0x7f070005;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f070006;
  public static final int abc_btn_colored_material=0x7f070007;
  public static final int abc_btn_default_mtrl_shape=0x7f070008;
  public static final int abc_btn_radio_material=0x7f070009;
  public static final int abc_btn_radio_material_anim=0x7f07000a;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f07000b;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f07000c;
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f07000d;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f07000e;
  public static final int abc_cab_background_internal_bg=0x7f07000f;
  public static final int abc_cab_background_top_material=0x7f070010;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f070011;
  public static final int abc_control_background_material=0x7f070012;
  public static final int abc_dialog_material_background=0x7f070013;
  public static final int abc_edit_text_material=0x7f070014;
  public static final int abc_ic_ab_back_material=0x7f070015;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070016;
  public static final int abc_ic_clear_material=0x7f070017;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070018;
  public static final int abc_ic_go_search_api_material=0x7f070019;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07001a;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f07001b;
  public static final int abc_ic_menu_overflow_material=0x7f07001c;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f07001d;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f07001e;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f07001f;
  public static final int abc_ic_search_api_material=0x7f070020;
  public static final int abc_ic_voice_search_api_material=0x7f070021;
  public static final int abc_item_background_holo_dark=0x7f070022;
  public static final int abc_item_background_holo_light=0x7f070023;
  public static final int abc_list_divider_material=0x7f070024;
  public static final int abc_list_divider_mtrl_alpha=0x7f070025;
  public static final int abc_list_focused_holo=0x7f070026;
  public static final int abc_list_longpressed_holo=0x7f070027;
  public static final int abc_list_pressed_holo_dark=0x7f070028;
  public static final int abc_list_pressed_holo_light=0x7f070029;
  public static final int abc_list_selector_background_transition_holo_dark=0x7f07002a;
  public static final int abc_list_selector_background_transition_holo_light=0x7f07002b;
  public static final int abc_list_selector_disabled_holo_dark=0x7f07002c;
  public static final int abc_list_selector_disabled_holo_light=0x7f07002d;
  public static final int abc_list_selector_holo_dark=0x7f07002e;
  public static final int abc_list_selector_holo_light=0x7f07002f;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070030;
  public static final int abc_popup_background_mtrl_mult=0x7f070031;
  public static final int abc_ratingbar_indicator_material=0x7f070032;
  public static final int abc_ratingbar_material=0x7f070033;
  public static final int abc_ratingbar_small_material=0x7f070034;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f070035;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f070036;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f070037;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f070038;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f070039;
  public static final int abc_seekbar_thumb_material=0x7f07003a;
  public static final int abc_seekbar_tick_mark_material=0x7f07003b;
  public static final int abc_seekbar_track_material=0x7f07003c;
  public static final int abc_spinner_mtrl_am_alpha=0x7f07003d;
  public static final int abc_spinner_textfield_background_material=0x7f07003e;
  public static final int abc_star_black_48dp=0x7f07003f;
  public static final int abc_star_half_black_48dp=0x7f070040;
  public static final int abc_switch_thumb_material=0x7f070041;
  public static final int abc_switch_track_mtrl_alpha=0x7f070042;
  public static final int abc_tab_indicator_material=0x7f070043;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f070044;
  public static final int abc_text_cursor_material=0x7f070045;
  public static final int abc_text_select_handle_left_mtrl=0x7f070046;
  public static final int abc_text_select_handle_middle_mtrl=0x7f070047;
  public static final int abc_text_select_handle_right_mtrl=0x7f070048;
  public static final int abc_textfield_activated_mtrl_alpha=0x7f070049;
  public static final int abc_textfield_default_mtrl_alpha=0x7f07004a;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f07004b;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f07004c;
  public static final int abc_textfield_search_material=0x7f07004d;
  public static final int abc_vector_test=0x7f07004e;
  public static final int admob_close_button_black_circle_white_cross=0x7f07004f;
  public static final int admob_close_button_white_circle_black_cross=0x7f070050;
  public static final int arrowright=0x7f070051;
  public static final int audio=0x7f070052;
  public static final int back=0x7f070053;
  public static final int backblue=0x7f070054;
  public static final int banner=0x7f070055;
  public static final int bannerquiz=0x7f070056;
  public static final int bg_white_rounded=0x7f070057;
  public static final int bgblue=0x7f070058;
  public static final int bggreen=0x7f070059;
  public static final int bglightblue=0x7f07005a;
  public static final int bglightgreen=0x7f07005b;
  public static final int bgred=0x7f07005c;
  public static final int bgyellow=0x7f07005d;
  public static final int btn_checkbox_checked_mtrl=0x7f07005e;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f07005f;
  public static final int btn_checkbox_unchecked_mtrl=0x7f070060;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070061;
  public static final int btn_radio_off_mtrl=0x7f070062;
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f070063;
  public static final int btn_radio_on_mtrl=0x7f070064;
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f070065;
  public static final int circleblue=0x7f070066;
  public static final int circlegreen=0x7f070067;
  public static final int circlered=0x7f070068;
  public static final int circleyellow=0x7f070069;
  public static final int clear=0x7f07006a;
  public static final int common_full_open_on_phone=0x7f07006b;
  public static final int common_google_signin_btn_icon_dark=0x7f07006c;
  public static final int common_google_signin_btn_icon_dark_focused=0x7f07006d;
  public static final int common_google_signin_btn_icon_dark_normal=0x7f07006e;
  public static final int common_google_signin_btn_icon_dark_normal_background=0x7f07006f;
  public static final int common_google_signin_btn_icon_disabled=0x7f070070;
  public static final int common_google_signin_btn_icon_light=0x7f070071;
  public static final int common_google_signin_btn_icon_light_focused=0x7f070072;
  public static final int common_google_signin_btn_icon_light_normal=0x7f070073;
  public static final int common_google_signin_btn_icon_light_normal_background=0x7f070074;
  public static final int common_google_signin_btn_text_dark=0x7f070075;
  public static final int common_google_signin_btn_text_dark_focused=0x7f070076;
  public static final int common_google_signin_btn_text_dark_normal=0x7f070077;
  public static final int common_google_signin_btn_text_dark_normal_background=0x7f070078;
  public static final int common_google_signin_btn_text_disabled=0x7f070079;
  public static final int common_google_signin_btn_text_light=0x7f07007a;
  public static final int common_google_signin_btn_text_light_focused=0x7f07007b;
  public static final int common_google_signin_btn_text_light_normal=0x7f07007c;
  public static final int common_google_signin_btn_text_light_normal_background=0x7f07007d;
  public static final int darkyellowfill=0x7f07007e;
  public static final int dash1=0x7f07007f;
  /**
   * Entries are numbered in string order of their names, not numeric order. dash1 is 0x7f07007f,
   * dash10 is 0x7f070080, and dash2 only comes at 0x7f07008a, so dash1 plus 1 gives dash10, not
   * dash2. Adding or removing a drawable shifts the index of every name that sorts after it.
   * Stored or hard-coded raw numbers then point at the wrong image, so refer to the field instead.
   */
  public static final int dash10=0x7f070080;
  public static final int dash11=0x7f070081;
  public static final int dash12=0x7f070082;
  public static final int dash13=0x7f070083;
  public static final int dash14=0x7f070084;
  public static final int dash15=0x7f070085;
  public static final int dash16=0x7f070086;
  public static final int dash17=0x7f070087;
  public static final int dash18=0x7f070088;
  public static final int dash19=0x7f070089;
  public static final int dash2=0x7f07008a;
  public static final int dash20=0x7f07008b;
  public static final int dash21=0x7f07008c;
  public static final int dash22=0x7f07008d;
  public static final int dash3=0x7f07008e;
  public static final int dash4=0x7f07008f;
  public static final int dash5=0x7f070090;
  public static final int dash6=0x7f070091;
  public static final int dash7=0x7f070092;
  public static final int dash8=0x7f070093;
  public static final int dash9=0x7f070094;
  public static final int default_scroll_handle_bottom=0x7f070095;
  public static final int default_scroll_handle_left=0x7f070096;
  public static final int default_scroll_handle_right=0x7f070097;
  public static final int default_scroll_handle_top=0x7f070098;
  public static final int divide=0x7f070099;
  public static final int division=0x7f07009a;
  public static final int download=0x7f07009b;
  public static final int eight=0x7f07009c;
  public static final int email=0x7f07009d;
  public static final int feedback=0x7f07009e;
  public static final int feedbackbg=0x7f07009f;
  public static final int fillblue=0x7f0700a0;
  public static final int fillgreen=0x7f0700a1;
  public static final int filllightgreen=0x7f0700a2;
  public static final int fillorange=0x7f0700a3;
  public static final int fillpink=0x7f0700a4;
  public static final int fillsky=0x7f0700a5;
  public static final int fillviolet=0x7f0700a6;
  public static final int five=0x7f0700a7;
  public static final int forward=0x7f0700a8;
  public static final int four=0x7f0700a9;
  public static final int gnt_outline_shape=0x7f0700aa;
  public static final int gnt_rounded_corners_shape=0x7f0700ab;
  public static final int googleg_disabled_color_18=0x7f0700ac;
  public static final int googleg_standard_color_18=0x7f0700ad;
  public static final int gradientbg=0x7f0700ae;
  public static final int gradientgreen=0x7f0700af;
  public static final int gradientred=0x7f0700b0;
  public static final int help=0x7f0700b1;
  public static final int itembg=0x7f0700b2;
  /**
   * The same string ordering applies here. itembg10 (0x7f0700b4) sits between itembg1 (0x7f0700b3)
   * and itembg2 (0x7f0700b5). An ID computed as itembg1 plus n does not land on the itembg whose
   * suffix is n+1.
   */
  public static final int itembg1=0x7f0700b3;
  public static final int itembg10=0x7f0700b4;
  public static final int itembg2=0x7f0700b5;
  public static final int itembg3=0x7f0700b6;
  public static final int itembg4=0x7f0700b7;
  public static final int itembg5=0x7f0700b8;
  public static final int itembg6=0x7f0700b9;
  public static final int itembg7=0x7f0700ba;
  public static final int itembg8=0x7f0700bb;
  public static final int itembg9=0x7f0700bc;
  public static final int itemcircle=0x7f0700bd;
  public static final int leftarrow=0x7f0700be;
  public static final int loadingprogress=0x7f0700bf;
  public static final int magicwand=0x7f0700c0;
  public static final int mathtime=0x7f0700c1;
  public static final int menu=0x7f0700c2;
  public static final int minus=0x7f0700c3;
  public static final int mu=0x7f0700c4;
  public static final int multiply=0x7f0700c5;
  public static final int mute=0x7f0700c6;
  /**
   * ncert1 to ncert8 run consecutively from 0x7f0700c7 to 0x7f0700ce only because no other name
   * sorts between them. A name such as ncert10 would be placed right after ncert1 and push the
   * rest up by one.
   */
  public static final int ncert1=0x7f0700c7;
  public static final int ncert2=0x7f0700c8;
  public static final int ncert3=0x7f0700c9;
  public static final int ncert4=0x7f0700ca;
  public static final int ncert5=0x7f0700cb;
  public static final int ncert6=0x7f0700cc;
  public static final int ncert7=0x7f0700cd;
  public static final int ncert8=0x7f0700ce;
  public static final int next=0x7f0700cf;
  public static final int nine=0x7f0700d0;
  public static final int notepad=0x7f0700d1;
  public static final int notification_action_background=0x7f0700d2;
  public static final int notification_bg=0x7f0700d3;
  public static final int notification_bg_low=0x7f0700d4;
  public static final int notification_bg_low_normal=0x7f0700d5;
  public static final int notification_bg_low_pressed=0x7f0700d6;
  public static final int notification_bg_normal=0x7f0700d7;
  public static final int notification_bg_normal_pressed=0x7f0700d8;
  public static final int notification_icon_background=0x7f0700d9;
  public static final int notification_template_icon_bg=0x7f0700da;
  public static final int notification_template_icon_low_bg=0x7f0700db;
  public static final int notification_tile_bg=0x7f0700dc;
  public static final int notify_panel_notification_icon_bg=0x7f0700dd;
  /**
   * The digit drawables are spread across the table by their spelled names. one is 0x7f0700de, two
   * is 0x7f070106 and zero is 0x7f07010c, so a digit has to be mapped to its drawable by field
   * name, not by an offset from one of them.
   */
  public static final int one=0x7f0700de;
  public static final int outline1=0x7f0700df;
  public static final int outline2=0x7f0700e0;
  public static final int outline4=0x7f0700e1;
  public static final int outlineblue=0x7f0700e2;
  public static final int outlinegreen=0x7f0700e3;
  public static final int outlineorange=0x7f0700e4;
  public static final int outlineskyblue=0x7f0700e5;
  public static final int outlinewhite=0x7f0700e6;
  public static final int p=0x7f0700e7;
  public static final int pagerfill=0x7f0700e8;
  public static final int plus=0x7f0700e9;
  public static final int popupbg=0x7f0700ea;
  public static final int popupmenubg=0x7f0700eb;
  public static final int prev=0x7f0700ec;
  public static final int privacy=0x7f0700ed;
  public static final int progressbargreen=0x7f0700ee;
  public static final int progressbarpink=0x7f0700ef;
  public static final int quiz2=0x7f0700f0;
  public static final int rateus=0x7f0700f1;
  public static final int reading=0x7f0700f2;
  public static final int red=0x7f0700f3;
  public static final int roundedbutton=0x7f0700f4;
  public static final int s=0x7f0700f5;
  public static final int seven=0x7f0700f6;
  public static final int shadowgreen=0x7f0700f7;
  public static final int shadowred=0x7f0700f8;
  public static final int shadowwhite=0x7f0700f9;
  public static final int shadowwhite2=0x7f0700fa;
  public static final int shadowyellow=0x7f0700fb;
  public static final int share=0x7f0700fc;
  public static final int share1=0x7f0700fd;
  public static final int six=0x7f0700fe;
  public static final int splash=0x7f0700ff;
  public static final int test_level_drawable=0x7f070100;
  public static final int three=0x7f070101;
  public static final int tooltip_frame_dark=0x7f070102;
  public static final int tooltip_frame_light=0x7f070103;
  public static final int toppopup=0x7f070104;
  public static final int ttspeaker=0x7f070105;
  public static final int two=0x7f070106;
  public static final int view=0x7f070107;
  public static final int white=0x7f070108;
  public static final int writing=0x7f070109;
  public static final int yellowoutline=0x7f07010a;
  public static final int yellowoutlinebox=0x7f07010b;
  public static final int zero=0x7f07010c;
  public static final int zoomin=0x7f07010d;
  /**
   * This is the last entry, with index 0x010e. The table therefore holds 271 drawables, indices 0
   * through 270, with no gaps in this listing. That range holds only for this set of resources and
   * moves whenever one is added or removed.
   */
  public static final int zoomout=0x7f07010e;
}
