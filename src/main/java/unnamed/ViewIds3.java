/*
 * Re-exposes the savedstate library's view tree identifier as a mutable static field.
 */
package unnamed;

import androidx.savedstate.R;

/**
 * Static Id Class.
 */
public abstract class ViewIds3 {

	public static int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;

}
