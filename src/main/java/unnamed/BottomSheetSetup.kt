package unnamed

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * An onboarding store's plans sheet: once laid out, it peeks up to the bottom of the top video or
 * of the content above it, whichever ends lower, so what stands above the sheet stays in view.
 */
fun NestedScrollView.setupBottomSheet(context: Context, layoutTopVideo: View?, contentContainer: View?) {
    val behavior = BottomSheetBehavior.from(this)
    post {
        val top = maxOf(layoutTopVideo?.bottom ?: 0, contentContainer?.bottom ?: 0)
        behavior.peekHeight = rootView.height - top
    }
}
