/*
 * Holds integer values for dimension resources as public static int fields on an abstract class,
 * so they are read through the class name and no instance is needed. The fields are not final, so
 * they are not compile-time constants: each read goes to the field, and any code can reassign one
 * at runtime, after which every later reader sees the new value. The values fall into separate
 * numeric blocks by name prefix rather than one continuous run.
 */
package unnamed;

public abstract class AppDimenRes {
   /**
    * The 81 abc_ fields together take every value from 2131100348 through 2131100428 exactly once,
    * so no two of them share a value. In this first group the declaration order does not follow
    * the numbers: default_height is 2131100350, while the two content_inset fields below it are
    * 2131100348 and 2131100349, and elevation at 2131100353 comes after the overflow paddings at
    * 2131100355 and 2131100356.
    */
   public static int abc_action_bar_default_height_material = 2131100350;
   public static int abc_action_bar_content_inset_material = 2131100348;
   public static int abc_action_bar_content_inset_with_nav = 2131100349;
   public static int abc_action_bar_default_padding_start_material = 2131100352;
   public static int abc_action_bar_default_padding_end_material = 2131100351;
   public static int abc_action_bar_icon_vertical_padding_material = 2131100354;
   public static int abc_action_bar_overflow_padding_end_material = 2131100355;
   public static int abc_action_bar_overflow_padding_start_material = 2131100356;
   public static int abc_action_bar_elevation_material = 2131100353;
   /**
    * From here to the last abc_ text size, each line is exactly one more than the line before it,
    * running from 2131100357 to 2131100428. A field added inside this run would need a value that
    * no other field already holds.
    */
   public static int abc_action_bar_stacked_max_height = 2131100357;
   public static int abc_action_bar_stacked_tab_max_width = 2131100358;
   public static int abc_action_bar_subtitle_bottom_margin_material = 2131100359;
   public static int abc_action_bar_subtitle_top_margin_material = 2131100360;
   public static int abc_action_button_min_height_material = 2131100361;
   public static int abc_action_button_min_width_material = 2131100362;
   public static int abc_action_button_min_width_overflow_material = 2131100363;
   public static int abc_alert_dialog_button_bar_height = 2131100364;
   public static int abc_alert_dialog_button_dimen = 2131100365;
   public static int abc_button_inset_horizontal_material = 2131100366;
   public static int abc_button_inset_vertical_material = 2131100367;
   public static int abc_button_padding_horizontal_material = 2131100368;
   public static int abc_button_padding_vertical_material = 2131100369;
   public static int abc_cascading_menus_min_smallest_width = 2131100370;
   public static int abc_config_prefDialogWidth = 2131100371;
   public static int abc_control_corner_material = 2131100372;
   public static int abc_control_inset_material = 2131100373;
   public static int abc_control_padding_material = 2131100374;
   public static int abc_dialog_corner_radius_material = 2131100375;
   public static int abc_dialog_fixed_height_major = 2131100376;
   public static int abc_dialog_fixed_height_minor = 2131100377;
   public static int abc_dialog_fixed_width_major = 2131100378;
   public static int abc_dialog_fixed_width_minor = 2131100379;
   public static int abc_dialog_list_padding_bottom_no_buttons = 2131100380;
   public static int abc_dialog_list_padding_top_no_title = 2131100381;
   public static int abc_dialog_min_width_major = 2131100382;
   public static int abc_dialog_min_width_minor = 2131100383;
   public static int abc_dialog_padding_material = 2131100384;
   public static int abc_dialog_padding_top_material = 2131100385;
   public static int abc_dialog_title_divider_material = 2131100386;
   public static int abc_disabled_alpha_material_dark = 2131100387;
   public static int abc_disabled_alpha_material_light = 2131100388;
   public static int abc_dropdownitem_icon_width = 2131100389;
   public static int abc_dropdownitem_text_padding_left = 2131100390;
   public static int abc_dropdownitem_text_padding_right = 2131100391;
   public static int abc_edit_text_inset_bottom_material = 2131100392;
   public static int abc_edit_text_inset_horizontal_material = 2131100393;
   public static int abc_edit_text_inset_top_material = 2131100394;
   public static int abc_floating_window_z = 2131100395;
   public static int abc_list_item_height_large_material = 2131100396;
   public static int abc_list_item_height_material = 2131100397;
   public static int abc_list_item_height_small_material = 2131100398;
   public static int abc_list_item_padding_horizontal_material = 2131100399;
   public static int abc_panel_menu_list_width = 2131100400;
   public static int abc_progress_bar_height_material = 2131100401;
   public static int abc_search_view_preferred_height = 2131100402;
   public static int abc_search_view_preferred_width = 2131100403;
   public static int abc_seekbar_track_background_height_material = 2131100404;
   public static int abc_seekbar_track_progress_height_material = 2131100405;
   public static int abc_select_dialog_padding_start_material = 2131100406;
   public static int abc_star_big = 2131100407;
   public static int abc_star_medium = 2131100408;
   public static int abc_star_small = 2131100409;
   public static int abc_switch_padding = 2131100410;
   /**
    * The eighteen text size fields cover 2131100411 through 2131100428 in declaration order and
    * end the abc_ block.
    */
   public static int abc_text_size_body_1_material = 2131100411;
   public static int abc_text_size_body_2_material = 2131100412;
   public static int abc_text_size_button_material = 2131100413;
   public static int abc_text_size_caption_material = 2131100414;
   public static int abc_text_size_display_1_material = 2131100415;
   public static int abc_text_size_display_2_material = 2131100416;
   public static int abc_text_size_display_3_material = 2131100417;
   public static int abc_text_size_display_4_material = 2131100418;
   public static int abc_text_size_headline_material = 2131100419;
   public static int abc_text_size_large_material = 2131100420;
   public static int abc_text_size_medium_material = 2131100421;
   public static int abc_text_size_menu_header_material = 2131100422;
   public static int abc_text_size_menu_material = 2131100423;
   public static int abc_text_size_small_material = 2131100424;
   public static int abc_text_size_subhead_material = 2131100425;
   public static int abc_text_size_subtitle_material_toolbar = 2131100426;
   public static int abc_text_size_title_material = 2131100427;
   public static int abc_text_size_title_material_toolbar = 2131100428;
   /**
    * The alpha fields without the abc_ prefix start a separate block well above the abc_ values.
    * The two disabled_alpha fields are 2131100559 and 2131100560, and the highlight and hint
    * fields continue at 2131100677 through 2131100683, so the values between these runs belong to
    * none of the fields here.
    */
   public static int disabled_alpha_material_dark = 2131100559;
   public static int disabled_alpha_material_light = 2131100560;
   public static int highlight_alpha_material_colored = 2131100677;
   public static int highlight_alpha_material_dark = 2131100678;
   public static int highlight_alpha_material_light = 2131100679;
   public static int hint_alpha_material_dark = 2131100680;
   public static int hint_alpha_material_light = 2131100681;
   public static int hint_pressed_alpha_material_dark = 2131100682;
   public static int hint_pressed_alpha_material_light = 2131100683;
   /**
    * The eight tooltip fields form the highest block, 2131101583 through 2131101590, one apart in
    * declaration order.
    */
   public static int tooltip_corner_radius = 2131101583;
   public static int tooltip_horizontal_padding = 2131101584;
   public static int tooltip_margin = 2131101585;
   public static int tooltip_precise_anchor_extra_offset = 2131101586;
   public static int tooltip_precise_anchor_threshold = 2131101587;
   public static int tooltip_vertical_padding = 2131101588;
   public static int tooltip_y_offset_non_touch = 2131101589;
   public static int tooltip_y_offset_touch = 2131101590;


}
