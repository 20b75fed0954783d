/*
 * Holds one resource ID in a static field, assigned when the class initializes.
 */
package unnamed;

public abstract class NavigationResourceIds {
    public static int nav_controller_view_tag;

    static {
        nav_controller_view_tag = 2131297367;
    }
}
