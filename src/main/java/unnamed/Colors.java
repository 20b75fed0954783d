/*
 * Republishes generated R.color ids as constants; each holds a resource id to resolve through
 * Resources, not a colour value.
 */
package unnamed;

import co.solvaza.lgremote.R;

/** Colour resource ids. */
public abstract class Colors {
    public static final int c_413E51 = R.color.c_413E51;
    public static final int gray_dark = R.color.gray_dark;
    public static final int main_color_white = R.color.main_color_white;
    public static final int red = R.color.red;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
