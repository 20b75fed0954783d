package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Runs [action] on each tap of this view. */
fun View.click(action: () -> Unit) = setOnClickListener { action() }

/** The app's dialog width: 85% of the screen's, its height as the content needs. */
fun Dialog.setAppWidth(context: Context) {
    window?.setLayout((context.resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}
