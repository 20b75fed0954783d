/*
 * Copies ids from the app's R.drawable into fields named exactly like their resources, so code in
 * this package reads drawable ids through one class. The class is abstract and is used only
 * through its static fields. Renaming or deleting a drawable file changes its R field, so the
 * matching field here stops compiling until it is updated. A new drawable needs a new field with
 * the same name.
 */
package unnamed;

import co.solvaza.lgremote.R;

/** Drawable resource ids of the app, by file name. */
public abstract class DrawableRes {
    public static final int bg_active_item_music = R.drawable.bg_active_item_music;
    public static final int bg_inactive_item_music = R.drawable.bg_inactive_item_music;
    public static final int bg_select_lang_selected = R.drawable.bg_select_lang_selected;
    public static final int bg_select_lang_un_select = R.drawable.bg_select_lang_un_select;
    public static final int ic_audio_cast = R.drawable.ic_audio_cast;
    public static final int ic_back_ver2 = R.drawable.ic_back_ver2;
    public static final int ic_disconnect_device = R.drawable.ic_disconnect_device;
    public static final int ic_home_v2_nav_back = R.drawable.ic_home_v2_nav_back;
    /**
     * ic_intro_01 to ic_intro_04 read the same R ids as the like-named fields of Drawables, so
     * both classes give equal values for them.
     */
    public static final int ic_intro_01 = R.drawable.ic_intro_01;
    public static final int ic_intro_02 = R.drawable.ic_intro_02;
    public static final int ic_intro_03 = R.drawable.ic_intro_03;
    public static final int ic_intro_04 = R.drawable.ic_intro_04;
    public static final int ic_manage_consent = R.drawable.ic_manage_consent;
    public static final int ic_not_device_found_xmas = R.drawable.ic_not_device_found_xmas;
    public static final int ic_notification = R.drawable.ic_notification;
    /**
     * ic_pause and ic_play, like the other paired names here, are separate resources, each with
     * its own id.
     */
    public static final int ic_pause = R.drawable.ic_pause;
    public static final int ic_photo_cast = R.drawable.ic_photo_cast;
    public static final int ic_play = R.drawable.ic_play;
    public static final int ic_settings_email = R.drawable.ic_settings_email;
    public static final int ic_settings_faqs = R.drawable.ic_settings_faqs;
    public static final int ic_settings_haptic = R.drawable.ic_settings_haptic;
    public static final int ic_settings_language = R.drawable.ic_settings_language;
    public static final int ic_settings_manage_sub = R.drawable.ic_settings_manage_sub;
    public static final int ic_settings_other_apps = R.drawable.ic_settings_other_apps;
    public static final int ic_settings_privacy_policy = R.drawable.ic_settings_privacy_policy;
    public static final int ic_settings_review = R.drawable.ic_settings_review;
    public static final int ic_settings_share = R.drawable.ic_settings_share;
    public static final int ic_settings_store = R.drawable.ic_settings_store;
    public static final int ic_video_cast = R.drawable.ic_video_cast;
}
