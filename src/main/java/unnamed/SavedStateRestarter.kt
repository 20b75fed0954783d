/*
 * Supplies saved state in one of two modes chosen by the constructor. For an activity it returns
 * an empty Bundle after looking up the delegate. Built from a registry, it registers itself under
 * a fixed key and saves its set of class names as a list.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SavedStateRestarter : SavedStateProvider {
	
	@JvmField
	val kind: Int
	
	@JvmField
	val source: Any
	
	constructor(activity: AppCompatActivity) {
		kind = 0
		source = activity
	}
	
	constructor(registry: SavedStateRegistry) {
		kind = 1
		// The set keeps insertion order in the saved list and holds no duplicates.
		source = LinkedHashSet<String>()
		// Registers this before the constructor finishes.
		registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
	}
	
	override fun saveState() = when (kind) {
	
		0 -> {
			val activity = source as AppCompatActivity
			val bundle = Bundle()
			// nothing is stored; the delegate is only looked up
			activity.getDelegate().javaClass
			bundle
		}
	
		else -> {
			val classesToRestore = source as LinkedHashSet<String>
			val bundle = Bundle()
			bundle.putStringArrayList("classes_to_restore", ArrayList(classesToRestore))
			bundle
		}
	}
}
