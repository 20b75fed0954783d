package unnamed;

import co.solvaza.lgremote.R;

/** Navigation graph resource ids. */
public abstract class NavigationIds {
    public static final int onboard_native_nav_graph = R.navigation.onboard_native_nav_graph;
}
