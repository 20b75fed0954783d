/*
 * Holds the bottom-sheet dialog theme's style id, copied from R.style.
 */
package unnamed;

import co.solvaza.lgremote.R;

/** Style resource ids. */
public abstract class StyleIds {
    public static final int CustomBottomSheetDialogTheme = R.style.CustomBottomSheetDialogTheme;
}
