/*
 * Copies four R.id navigation action ids into same-named static int fields, letting this package's
 * code name those transitions without importing R.
 */
package unnamed;

import co.solvaza.lgremote.R;

/** Navigation action ids of the onboarding graph. */
public abstract class NavActionIds {
    public static final int action_connect_welcome_to_connect_tv = R.id.action_connect_welcome_to_connect_tv;
    public static final int action_intro1_to_intro2 = R.id.action_intro1_to_intro2;
    public static final int action_intro2_to_intro3 = R.id.action_intro2_to_intro3;
    public static final int action_intro3_to_help_us = R.id.action_intro3_to_help_us;
}
