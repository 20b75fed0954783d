/*
 * Reacts to a view's attach or detach in one of two modes fixed by the constructor, casting target
 * and holder to match. Mode 0 acts on attach by passing the window token and activity to c on the
 * stored object; mode 1 acts on detach by disposing the stored ViewDisposable. Each mode ignores
 * the other event.
 */
package unnamed

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

class AttachStateListener : View.OnAttachStateChangeListener {
    val mode: Int
    val target: Any?
    val holder: Any?

    constructor(sidecarCompat: androidx.window.layout.a, activity: Activity) {
        mode = 0
        target = sidecarCompat
        // The activity is held weakly, so this listener does not keep it alive; if it has been
        // collected, attach does nothing more.
        holder = WeakReference(activity)
    }

    constructor(view: View, disposable: ViewDisposable) {
        mode = 1
        target = view
        holder = disposable
    }

    override fun onViewAttachedToWindow(view: View) {
        when (mode) {
            0 -> {
                // Removed before the token check, so this runs at most once per registration even
                // when the token is still null.
                view.removeOnAttachStateChangeListener(this)
                val activity = (holder as WeakReference<Activity>).get()
                val token = activity?.window?.attributes?.token
                if (activity != null && token != null) {
                    (target as androidx.window.layout.a).c(token, activity)
                }
            }
            else -> {}
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (mode) {
            0 -> {}
            else -> {
                (target as View).removeOnAttachStateChangeListener(this)
                (holder as ViewDisposable).dispose()
            }
        }
    }
}
