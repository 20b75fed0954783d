/*
 * Holds a single non-final static int id that any code can read or reassign.
 */
package unnamed;

public abstract class IdRes {

    public static int hide_graphics_layer_in_inspector_tag = 2131296895;

}
