/*
 * The daily-streak screen's string resource ids, gathered in one class that code refers to instead
 * of R. Each field copies the R.string entry of the same name. Renaming or removing one of those
 * strings therefore breaks the matching line here at compile time. The fields are unrelated to one
 * another, and no method reads or writes them.
 */
package unnamed;

import co.solvaza.lgremote.R;

/** String resource ids of the daily-streak screen. */
public abstract class StringIds {
    /**
     * The at-risk dialog's text comes as a body and title pair; the ended, protected,
     * reward-earned and reward-ready entries below follow the same body and title naming.
     */
    public static final int daily_streak_at_risk_body = R.string.daily_streak_at_risk_body;
    public static final int daily_streak_at_risk_title = R.string.daily_streak_at_risk_title;
    public static final int daily_streak_continue = R.string.daily_streak_continue;
    public static final int daily_streak_ended_body = R.string.daily_streak_ended_body;
    public static final int daily_streak_ended_title = R.string.daily_streak_ended_title;
    /**
     * Three feature names, one each for music, photo and video, declared side by side.
     */
    public static final int daily_streak_feature_music = R.string.daily_streak_feature_music;
    public static final int daily_streak_feature_photo = R.string.daily_streak_feature_photo;
    public static final int daily_streak_feature_video = R.string.daily_streak_feature_video;
    public static final int daily_streak_get_prizes = R.string.daily_streak_get_prizes;
    public static final int daily_streak_got_it = R.string.daily_streak_got_it;
    /**
     * The intro body is split over six numbered strings, 1 to 6; a new part needs its own numbered
     * resource and its own field here.
     */
    public static final int daily_streak_intro_body_1 = R.string.daily_streak_intro_body_1;
    public static final int daily_streak_intro_body_2 = R.string.daily_streak_intro_body_2;
    public static final int daily_streak_intro_body_3 = R.string.daily_streak_intro_body_3;
    public static final int daily_streak_intro_body_4 = R.string.daily_streak_intro_body_4;
    public static final int daily_streak_intro_body_5 = R.string.daily_streak_intro_body_5;
    public static final int daily_streak_intro_body_6 = R.string.daily_streak_intro_body_6;
    /**
     * A button label pair with the continue, get-prizes, got-it, save-my-streak and start-new
     * entries around it.
     */
    public static final int daily_streak_maybe_later = R.string.daily_streak_maybe_later;
    public static final int daily_streak_protected_body = R.string.daily_streak_protected_body;
    public static final int daily_streak_protected_title = R.string.daily_streak_protected_title;
    public static final int daily_streak_ready_to_use = R.string.daily_streak_ready_to_use;
    public static final int daily_streak_reward_earned_body = R.string.daily_streak_reward_earned_body;
    public static final int daily_streak_reward_earned_title = R.string.daily_streak_reward_earned_title;
    public static final int daily_streak_reward_ready_body = R.string.daily_streak_reward_ready_body;
    public static final int daily_streak_reward_ready_title = R.string.daily_streak_reward_ready_title;
    public static final int daily_streak_save_my_streak = R.string.daily_streak_save_my_streak;
    public static final int daily_streak_start_new = R.string.daily_streak_start_new;
    public static final int daily_streak_watch_ads_to_earn = R.string.daily_streak_watch_ads_to_earn;
}
