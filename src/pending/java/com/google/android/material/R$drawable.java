/*
 * Holds the int identifiers of drawable resources, one public static final field per name, so
 * other code can refer to a drawable through a field instead of a literal number. Most fields get
 * their value in the declaration. Seven are blank finals assigned in the static block at the end,
 * which makes them ordinary static fields rather than compile-time constants. The values rise in
 * step with the alphabetical order of the names, with skips between some runs. The private
 * constructor keeps the class from being instantiated.
 */
package com.google.android.material;

/**
 * Final and holding only static members, so it acts purely as a namespace of ids and carries no
 * instance state.
 */
public final class R$drawable {
  /**
   * Every value in this class is distinct, so a given id maps back to exactly one field name here.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  public static final int abc_btn_check_material = 0x7f07000b;

  public static final int abc_btn_check_material_anim = 0x7f07000c;

  /**
   * The two check_to_on entries take consecutive ids, 0x7f07000d and 0x7f07000e, even though their
   * suffixes are 000 and 015. The value follows list position, not the number in the name.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;

  public static final int abc_btn_colored_material = 0x7f07000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070010;

  public static final int abc_btn_radio_material = 0x7f070011;

  public static final int abc_btn_radio_material_anim = 0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;

  /**
   * The same rule holds here: suffixes 00001 and 00012 map to 0x7f070015 and 0x7f070016, adjacent
   * ids one apart.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

  public static final int abc_cab_background_internal_bg = 0x7f070017;

  public static final int abc_cab_background_top_material = 0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

  public static final int abc_control_background_material = 0x7f07001a;

  public static final int abc_dialog_material_background = 0x7f07001b;

  public static final int abc_edit_text_material = 0x7f07001c;

  public static final int abc_ic_ab_back_material = 0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;

  public static final int abc_ic_clear_material = 0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;

  public static final int abc_ic_go_search_api_material = 0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_menu_overflow_material = 0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_search_api_material = 0x7f070028;

  public static final int abc_ic_voice_search_api_material = 0x7f070029;

  public static final int abc_item_background_holo_dark = 0x7f07002a;

  public static final int abc_item_background_holo_light = 0x7f07002b;

  public static final int abc_list_divider_material = 0x7f07002c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;

  public static final int abc_list_focused_holo = 0x7f07002e;

  public static final int abc_list_longpressed_holo = 0x7f07002f;

  public static final int abc_list_pressed_holo_dark = 0x7f070030;

  public static final int abc_list_pressed_holo_light = 0x7f070031;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070035;

  public static final int abc_list_selector_holo_dark = 0x7f070036;

  public static final int abc_list_selector_holo_light = 0x7f070037;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;

  public static final int abc_popup_background_mtrl_mult = 0x7f070039;

  public static final int abc_ratingbar_indicator_material = 0x7f07003a;

  public static final int abc_ratingbar_material = 0x7f07003b;

  public static final int abc_ratingbar_small_material = 0x7f07003c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;

  public static final int abc_seekbar_thumb_material = 0x7f070042;

  public static final int abc_seekbar_tick_mark_material = 0x7f070043;

  public static final int abc_seekbar_track_material = 0x7f070044;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;

  public static final int abc_spinner_textfield_background_material = 0x7f070046;

  /**
   * The sequence jumps from 0x7f070046 on the previous field to 0x7f070049 here. Ids are not
   * consecutive, so code must never derive one drawable id by adding an offset to another.
   */
  public static final int abc_switch_thumb_material = 0x7f070049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

  public static final int abc_tab_indicator_material = 0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

  public static final int abc_text_cursor_material = 0x7f07004d;

  /**
   * Another skip occurs here, from 0x7f07004d to 0x7f070051. Neighbouring names do not imply
   * neighbouring values.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;

  public static final int abc_textfield_search_material = 0x7f070055;

  public static final int abc_vector_test = 0x7f070056;

  public static final int avd_hide_password = 0x7f07005a;

  public static final int avd_show_password = 0x7f07005b;

  /**
   * The ids jump from 0x7f07005b to 0x7f0700ad, the widest skip in the list.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0700ad;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700ae;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700af;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700b0;

  public static final int btn_radio_off_mtrl = 0x7f0700b2;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700b3;

  public static final int btn_radio_on_mtrl = 0x7f0700b4;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700b5;

  public static final int design_fab_background = 0x7f0700e2;

  public static final int design_ic_visibility = 0x7f0700e3;

  public static final int design_ic_visibility_off = 0x7f0700e4;

  /**
   * Blank final, so it has no initializer here and must be assigned exactly once in the static
   * block below, where it gets 0x7f0700e5. That fills the run e4, e5, e6 between its neighbours.
   * Because it is not a constant expression, it cannot serve as a switch case label or an
   * annotation value, unlike the initialized fields.
   */
  public static final int design_password_eye;

  public static final int design_snackbar_background = 0x7f0700e6;

  /**
   * The ids jump from 0x7f0700e6 to 0x7f070121 here, and again to 0x7f070155 on the next field.
   */
  public static final int ic_clock_black_24dp = 0x7f070121;

  public static final int ic_keyboard_black_24dp = 0x7f070155;

  public static final int ic_m3_chip_check = 0x7f07015b;

  public static final int ic_m3_chip_checked_circle = 0x7f07015c;

  public static final int ic_m3_chip_close = 0x7f07015d;

  public static final int ic_mtrl_checked_circle = 0x7f070167;

  public static final int ic_mtrl_chip_checked_black = 0x7f070168;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070169;

  public static final int ic_mtrl_chip_close_circle = 0x7f07016a;

  /**
   * The list moves from 0x7f07016a to 0x7f070202. The m3_ entries that follow then run without
   * gaps through 0x7f070209.
   */
  public static final int m3_appbar_background = 0x7f070202;

  public static final int m3_popupmenu_background_overlay = 0x7f070203;

  public static final int m3_radiobutton_ripple = 0x7f070204;

  public static final int m3_selection_control_ripple = 0x7f070205;

  public static final int m3_tabs_background = 0x7f070206;

  public static final int m3_tabs_line_indicator = 0x7f070207;

  public static final int m3_tabs_rounded_line_indicator = 0x7f070208;

  public static final int m3_tabs_transparent_background = 0x7f070209;

  public static final int material_cursor_drawable = 0x7f07020a;

  /**
   * Blank final, assigned 0x7f07020b in the static block. It sits between 0x7f07020a above and
   * 0x7f07020c below, so the run stays unbroken. The same pattern holds for the edit icon
   * (0x7f07020d).
   */
  public static final int material_ic_calendar_black_24dp;

  public static final int material_ic_clear_black_24dp = 0x7f07020c;

  public static final int material_ic_edit_black_24dp;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07020e;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07020f;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070210;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070211;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070212;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070213;

  public static final int mtrl_dialog_background = 0x7f07021d;

  /**
   * Blank final, assigned 0x7f07021e below, between 0x7f07021d and 0x7f07021f. mtrl_ic_cancel
   * (0x7f070221) and mtrl_navigation_bar_item_background (0x7f070223) likewise fill the slots left
   * between their initialized neighbours.
   */
  public static final int mtrl_dropdown_arrow;

  public static final int mtrl_ic_arrow_drop_down = 0x7f07021f;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070220;

  public static final int mtrl_ic_cancel;

  public static final int mtrl_ic_error = 0x7f070222;

  public static final int mtrl_navigation_bar_item_background;

  public static final int mtrl_popupmenu_background = 0x7f070224;

  public static final int mtrl_popupmenu_background_overlay = 0x7f070225;

  public static final int mtrl_tabs_default_indicator = 0x7f070226;

  /**
   * Blank final, set to 0x7f070227 in the static block. The next field starts at 0x7f070229, so
   * 0x7f070228 is skipped.
   */
  public static final int navigation_empty_icon;

  public static final int notification_action_background = 0x7f070229;

  public static final int notification_bg = 0x7f07022a;

  public static final int notification_bg_low = 0x7f07022b;

  public static final int notification_bg_low_normal = 0x7f07022c;

  public static final int notification_bg_low_pressed = 0x7f07022d;

  public static final int notification_bg_normal = 0x7f07022e;

  public static final int notification_bg_normal_pressed = 0x7f07022f;

  public static final int notification_icon_background = 0x7f070230;

  public static final int notification_template_icon_bg = 0x7f070231;

  public static final int notification_template_icon_low_bg = 0x7f070232;

  public static final int notification_tile_bg = 0x7f070233;

  public static final int notify_panel_notification_icon_bg = 0x7f070234;

  /**
   * The ids jump from 0x7f070234 to 0x7f07024e, then from 0x7f07024e to 0x7f070256 on the next
   * field.
   */
  public static final int test_custom_background = 0x7f07024e;

  public static final int tooltip_frame_dark = 0x7f070256;

  public static final int tooltip_frame_light = 0x7f070257;

  static {
    // Runs once, when the class is initialized, and any outside read of these fields triggers that
    // first. So callers only ever see the assigned values, never the default 0. Each blank final
    // must be assigned here exactly once: dropping or repeating an assignment fails compilation.
    design_password_eye = 0x7f0700e5;
    material_ic_calendar_black_24dp = 0x7f07020b;
    material_ic_edit_black_24dp = 0x7f07020d;
    mtrl_dropdown_arrow = 0x7f07021e;
    mtrl_ic_cancel = 0x7f070221;
    mtrl_navigation_bar_item_background = 0x7f070223;
    // The assignments are independent of one another, so their order within the block does not
    // change any result.
    navigation_empty_icon = 0x7f070227;
  }

  /**
   * Private and empty, so no instance can be created from outside. All access goes through the
   * static fields.
   */
  private R$drawable() {
  }
}
