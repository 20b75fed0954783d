/*
 * Gives every dialog a dimmed backdrop at 0.6, a transparent window background and wrap-content
 * height. The width is 70% of the screen width in landscape and 85% in portrait, computed in dp
 * and then scaled to pixels by the system density. Example: a 400 dp portrait screen gives 340 dp,
 * which is 935 px at density 2.75.
 */
package co.solvaza.lgremote.base

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import co.solvaza.library.views.base.CommonBaseDialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding>(clazz: Class<*>) :
    CommonBaseDialogFragment<T>(clazz) {
    /**
     * Final, so no subclass can turn the translucent theme back on.
     */
    final override fun shouldUseTranslucentTheme(): Boolean = false

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.6f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val width = (resources.configuration.screenWidthDp * 0.7).toInt()
                setLayout((width * Resources.getSystem().displayMetrics.density).toInt(), -2)
            } else {
                val width = (resources.configuration.screenWidthDp * 0.85).toInt()
                setLayout((width * Resources.getSystem().displayMetrics.density).toInt(), -2)
            }

            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT),
            )
        }
    }
}
