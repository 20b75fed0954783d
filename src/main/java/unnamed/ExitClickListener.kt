/*
 * Finishes the activity it was given whenever the listened view is tapped.
 */
package unnamed

import android.app.Activity
import android.view.View

/** A store's close button. */
class ExitClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) = activity.finish()
}
