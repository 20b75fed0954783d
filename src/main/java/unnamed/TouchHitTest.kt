package unnamed

import android.graphics.Rect
import android.view.View

/** Whether the window point ([x], [y]) falls on a view's visible area ([rect] is reused). */
class TouchHitTest(private val rect: Rect, private val x: Float, private val y: Float) : (View) -> Boolean {
    override fun invoke(view: View): Boolean =
        view.isShown && view.getGlobalVisibleRect(rect) && rect.contains(x.toInt(), y.toInt())
}
