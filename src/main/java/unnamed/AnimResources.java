/*
 * Exposes the generated R.anim transition ids as plain int constants, so code outside the app's R
 * package can reference slide and stay animations from one holder.
 */
package unnamed;

import co.solvaza.lgremote.R;

/** Animation resource ids for screen transitions. */
public abstract class AnimResources {
    public static final int slide_down = R.anim.slide_down;
    public static final int slide_from_left = R.anim.slide_from_left;
    public static final int slide_from_right = R.anim.slide_from_right;
    public static final int slide_to_left = R.anim.slide_to_left;
    public static final int slide_to_right = R.anim.slide_to_right;
    public static final int slide_up = R.anim.slide_up;
    public static final int stay = R.anim.stay;
}
