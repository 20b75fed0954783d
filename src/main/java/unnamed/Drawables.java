/*
 * Each field holds the id of the same-named drawable in the app's R class. A renamed or deleted
 * resource therefore breaks compilation here until the field follows it.
 */
package unnamed;

import co.solvaza.lgremote.R;

/** Drawable resource ids used by the direct-store screens. */
public abstract class Drawables {
    public static final int bg_aug_selected_benefit = R.drawable.bg_aug_selected_benefit;
    public static final int bg_aug_unselected_benefit = R.drawable.bg_aug_unselected_benefit;
    /**
     * These are the same four R ids that DrawableRes exposes, so either class gives equal values
     * for ic_intro_01 to ic_intro_04.
     */
    public static final int ic_intro_01 = R.drawable.ic_intro_01;
    public static final int ic_intro_02 = R.drawable.ic_intro_02;
    public static final int ic_intro_03 = R.drawable.ic_intro_03;
    public static final int ic_intro_04 = R.drawable.ic_intro_04;
    public static final int ic_premium = R.drawable.ic_premium;
    public static final int ic_premium_crown_3d = R.drawable.ic_premium_crown_3d;
    public static final int img_intro_aug_1 = R.drawable.img_intro_aug_1;
    public static final int img_intro_aug_2 = R.drawable.img_intro_aug_2;
    public static final int img_intro_aug_3 = R.drawable.img_intro_aug_3;
    public static final int img_intro_aug_4 = R.drawable.img_intro_aug_4;
    public static final int price_background = R.drawable.price_background;
}
