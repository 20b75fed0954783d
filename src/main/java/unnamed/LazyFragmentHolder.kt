package unnamed

import androidx.fragment.app.Fragment

/**
 * Laziness wrapper for [Fragment].
 */
class LazyFragmentHolder(val creator: () -> Fragment) {
    /**
     * Starts null; this class never calls creator to fill it.
     */
    var fragment: Fragment? = null
}
