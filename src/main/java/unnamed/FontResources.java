/*
 * Exposes one font resource id from the app's R class as a static constant for Java callers.
 */
package unnamed;

import co.solvaza.lgremote.R;

/** Font resource ids. */
public abstract class FontResources {
    public static final int sf_compact_rounded_medium = R.font.sf_compact_rounded_medium;
}
