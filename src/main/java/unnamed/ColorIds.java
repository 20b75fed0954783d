/*
 * Holds integer identifiers as public static fields on an abstract class that declares nothing
 * else, so callers read them as ColorIds.name without an instance. The fields are not final: every
 * read fetches the current value at run time, any code can reassign one, and none is a constant
 * expression usable as a switch case label. As initialised, no two fields share a value, and
 * sorting the fields by value puts their names in ASCII order, uppercase before lowercase.
 */
package unnamed;

/**
 * Static Color Class
 */
public abstract class ColorIds {
	// Colors
	public static int colorAccent = 2131034251;
	/**
	 * Together with colorAccent above, this and the next eight fields hold ten consecutive values
	 * in declaration order, a run where declaration order and value order agree.
	 */
	public static int colorPrimary = 2131034252;
	public static int colorPrimaryDark = 2131034253;
	public static int colorRatingBg = 2131034254;
	public static int colorRatingDivider = 2131034255;
	public static int colorRatingEmail = 2131034256;
	public static int colorRatingNo = 2131034257;
	public static int colorRatingNotNow = 2131034258;
	public static int colorRatingText = 2131034259;
	public static int colorRatingYes = 2131034260;
	/**
	 * From here declaration order no longer follows value order: black_blur is larger than black,
	 * which is declared two lines below.
	 */
	public static int black_blur = 2131034177;
	/**
	 * Values fall into two bands: names from alert_dialog_background_color to
	 * item_title_description lie between 2131034142 and 2131034569, names from main_color_white to
	 * yellowd6 between 2131035005 and 2131035372, and fields of the two bands are mixed throughout
	 * the list.
	 */
	public static int white60 = 2131035369;
	public static int black = 2131034173;
	public static int black_night_rider = 2131034178;
	public static int blue3c = 2131034179;
	public static int ok_button = 2131035289;
	public static int alert_dialog_background_color = 2131034142;
	public static int c_0C0B0F = 2131034197;
	public static int c_06050E = 2131034196;
	public static int c_1514 = 2131034201;
	public static int c_1F242E = 2131034203;
	public static int c_232935 = 2131034205;
	public static int c_2d2d2d = 2131034207;
	public static int c_0C4218 = 2131034198;
	public static int c_f5f5f5 = 2131034241;
	public static int c_C4C4C4 = 2131034228;
	public static int c_f8fafc = 2131034242;
	public static int c_9a9a9a = 2131034225;
	public static int c_979797 = 2131034224;
	public static int c_3737 = 2131034208;
	public static int c_515151 = 2131034211;
	public static int c_626363 = 2131034214;
	public static int item_title_description = 2131034569;
	public static int c_727491 = 2131034217;
	public static int c_5555 = 2131034212;
	public static int red6b = 2131035330;
	public static int c_a40033 = 2131034231;
	public static int c_92002E = 2131034223;
	public static int white80 = 2131035370;
	public static int yellow = 2131035371;
	public static int yellowd6 = 2131035372;
	public static int bright_grey = 2131034189;
	public static int gray41 = 2131034531;
	public static int gray64 = 2131034532;
	public static int gray81 = 2131034533;
	public static int grayaf = 2131034536;
	public static int grayb8 = 2131034537;


	/**
	 * green is one above grayb8, gray41, gray64 and gray81 run consecutively from 2131034531, and
	 * grayaf and grayb8 follow after a gap of two.
	 */
	public static int green = 2131034538;
	public static int redb44 = 2131035335;
	public static int red_chestnut = 2131035333;
	public static int red_chestnut_50 = 2131035334;
	public static int redff = 2131035336;

	public static int main_screen_background_color = 2131035006;
	public static int main_color_white = 2131035005;
	public static int white = 2131035368;
	public static int pairing_msg = 2131035291;
	public static int ok_control_button = 2131035290;
	public static int vibration_toggle_on = 2131035367;
	public static int circle_indicator = 2131034250;
	public static int color_bg_control_button = 2131034262;
	public static int red_btn_color = 2131035332;
	public static int redff7 = 2131035337;
	public static int c_E5E5E5 = 2131034229;
	public static int control_button = 2131034293;
	public static int control_button_pressed = 2131034294;
	public static int item_ds_promotion_bg = 2131034568;
	public static int black15 = 2131034174;
	public static int black2c = 2131034175;
	public static int black48 = 2131034176;
	public static int c_9e9e = 2131034226;
	/**
	 * With the two fields declared after it, this forms a run of three consecutive values.
	 */
	public static int bottom_navigation_background_color = 2131034180;

	public static int bottom_navigation_item_color_selected = 2131034181;
	public static int bottom_navigation_item_color_unselected = 2131034182;
	public static int color_bg_blackfriday = 2131034261;
	public static int background_ob = 2131034172;
	public static int ds_promotion_normal = 2131034347;
	public static int ds_promotion_highlight = 2131034346;
	public static int c_E84175 = 2131034230;
	public static int c_6f6b76 = 2131034216;
	public static int c_787774 = 2131034218;
	public static int c_1A605E6F = 2131034202;
	public static int c_605e6f26 = 2131034213;
	public static int c_A64D4E52 = 2131034227;
	public static int c_66FFFFFF = 2131034215;
	public static int c_888888 = 2131034221;
	public static int c_22212D = 2131034204;
	public static int c_413E51 = 2131034209;
	public static int c_424051 = 2131034210;
	public static int c_100e = 2131034199;
	public static int c_828188 = 2131034220;
	public static int c_900937 = 2131034222;

	public static int c_b72631 = 2131034234;
	public static int c_b91d4e = 2131034235;
	public static int c_b4b2b8 = 2131034233;
	public static int c_80FFFFFF = 2131034219;
	public static int c_dedede = 2131034238;
	public static int c_d9ffff = 2131034237;
	public static int c_f1f0f2 = 2131034240;
	public static int c_a8a8a0 = 2131034232;
	public static int c_d91514 = 2131034236;
	public static int c_eeeeee = 2131034239;
	public static int c_fbfbfb = 2131034243;
	public static int c_262935 = 2131034206;
	public static int c_151320 = 2131034200;
	public static int color_stroke_control_button = 2131034264;



	/**
	 * The five streak fields take the consecutive values 2131035347 to 2131035351, assigned in
	 * ASCII order of their names rather than in the order written here.
	 */
	public static int streak_card_bg = 2131035349;
	public static int streak_accent = 2131035347;
	public static int streak_accent_light = 2131035348;
	public static int streak_track = 2131035351;
	public static int streak_text_secondary = 2131035350;

	public static int default_term_privacy = 2131034295;
	public static int purple_primary = 2131035328;

	public static int text_color_benefit_feb = 2131035361;
	/**
	 * The six ds_countdown fields hold 2131034340 to 2131034345 in ASCII name order, and the two
	 * ds_promotion fields declared earlier follow directly at 2131034346 and 2131034347.
	 */
	public static int ds_countdown_bg_color = 2131034340;
	public static int ds_countdown_top_bg_color = 2131034345;
	public static int ds_countdown_bot_bg_color = 2131034342;
	public static int ds_countdown_border_color = 2131034341;
	public static int ds_countdown_colon = 2131034343;
	public static int ds_countdown_color = 2131034344;


}
