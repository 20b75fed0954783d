/*
 * Click listener that invokes owner.a when it is non-null and does nothing otherwise. The clicked
 * view is ignored, and both type branches behave the same.
 */
package unnamed

import android.view.View

class ViewClickDelegate internal constructor(
    private val owner: ads_mobile_sdk.iu,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val handler = owner.a
                handler?.invoke()
            }

            else -> {
                val handler = owner.a
                handler?.invoke()
            }
        }
    }
}
