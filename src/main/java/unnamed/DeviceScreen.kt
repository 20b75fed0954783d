package unnamed

import android.content.Context
import android.util.Size

object DeviceScreen {
    /** The screen's size in pixels. */
    fun screenSize(context: Context): Size = context.resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }
}
