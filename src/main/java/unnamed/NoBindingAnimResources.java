package unnamed;

import co.solvaza.lgremote.R;

/** Animation resource ids for the transitions of screens without view binding. */
public abstract class NoBindingAnimResources {
    public static final int slide_from_left = R.anim.slide_from_left;
    public static final int slide_from_right = R.anim.slide_from_right;
    public static final int slide_to_left = R.anim.slide_to_left;
    public static final int slide_to_right = R.anim.slide_to_right;
}
