/*
 * Holds a default transition implementation, an optional one created reflectively, and a helper
 * that sets one visibility value on each view in a list.
 */
package unnamed

import android.view.View

object FragmentTransitionSupport {
    val defaultImpl = DefaultTransitionImpl()
    /**
     * Any exception during reflective construction leaves this null, so callers must handle a
     * missing implementation.
     */
    val platformImpl: TransitionImpl? = try {
        SupportTransitionImpl::class.java.getDeclaredConstructor().newInstance() as TransitionImpl
    } catch (e: Exception) {
        null
    }

    fun setViewsVisibility(visibility: Int, views: ArrayList<View>) {
        for (view in views) {
            view.visibility = visibility
        }
    }


}
