/*
 * Base for dialog fragments that take their layout at construction. On start, the dialog window
 * gets a transparent background, a width that is a share of the screen width with wrapped height,
 * and a dimmed backdrop. The view cache is emptied when the view is destroyed.
 */
package co.solvaza.lgremote.views.dialog

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import co.solvaza.library.views.base.CommonBaseDialogFragmentNoBinding

/**
 * Subclasses pass the layout; it is returned unchanged from layoutID.
 */
abstract class LgBaseDialogFragment(
    @LayoutRes val layoutResId: Int
) : CommonBaseDialogFragmentNoBinding() {

    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override val layoutID: Int get() = layoutResId

    fun clearViews() {
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Half the screen width in landscape, 85% in portrait
            val width = (resources.configuration.screenWidthDp * when(resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> 0.5f
                else -> 0.85f
            }).toInt() * Resources.getSystem().displayMetrics.density
            setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.6f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so the destroyed hierarchy is not kept alive through the map.
        clearViews()
    }

}
