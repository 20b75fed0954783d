/*
 * Handles an activity result by type: only type 13 acts, casting the target to the main activity
 * and refreshing its presenter, while other types ignore the result.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.views.main.MainActivity

class DelegatingCallback(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        when (type) {
            13 -> {
                val activity: BaseActivity<*> = target as MainActivity
                // The cast only checks the result type; its contents are not read.
                o as ActivityResult
                activity.getPresenter().refresh()
            }
        }
    }
}
