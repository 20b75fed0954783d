package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import co.solvaza.library.objects.StoreConfigItem

/**
 * A layout drawn for a screen widthDp wide: on a narrower screen the whole layout is scaled down
 * to fit, from its top centre.
 */
fun setSpecScaleAccordingToWidthInDp(view: View, widthDp: Int) {
    val screenWidthDp = view.resources.configuration.screenWidthDp
    if (screenWidthDp in 1 until widthDp) {
        val scale = screenWidthDp.toFloat() / widthDp
        view.pivotY = 0f
        view.scaleX = scale
        view.scaleY = scale
    }
}

/** A store benefit shown as the current one. */
fun AppCompatTextView.setupSelected(context: Context) {
    setBackgroundResource(Drawables.bg_aug_selected_benefit)
    setTextColor(ContextCompat.getColor(context, Colors.white))
}

fun AppCompatTextView.setupUnselected(context: Context) {
    setBackgroundResource(Drawables.bg_aug_unselected_benefit)
    setTextColor(ContextCompat.getColor(context, Colors.c_413E51))
}

/** Whether this store list (remote config JSON) has an enabled prepaid direct store. */
fun String.isIAPPrepaid(): Boolean =
    StoreConfigFactory.findStoreItemByType(this, "ds_prepaid")?.enabled == true

/** The store's links. */
object AppConstants {
    const val TERMS_URL = "https://company.example/terms-of-use/"
    const val PRIVACY_URL = "https://company.example/privacy-policy/"
}
