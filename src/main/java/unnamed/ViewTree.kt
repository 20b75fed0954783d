package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Pads [view] by the system bars, so a screen drawn edge to edge keeps its content clear of them. */
fun applyInsets(activity: Activity, view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

/** Drops a destroyed screen's views and their drawable callbacks, so nothing holds the activity. */
fun clearViewTree(view: View) {
    view.background?.callback = null
    if (view is ViewGroup && view !is AdapterView<*>) {
        for (i in 0 until view.childCount) clearViewTree(view.getChildAt(i))
        view.removeAllViews()
    }
}
