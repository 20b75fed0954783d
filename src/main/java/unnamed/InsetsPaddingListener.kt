/*
 * Turns system-bar and display-cutout insets into padding when kind is 0; any other kind leaves
 * padding alone. Every call returns CONSUMED, so the insets are not passed on to child views.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * A kind of 0 applies the insets here.
 */
class InsetsPaddingListener(targetView: View?, kind: Int) : OnApplyWindowInsetsListener {
    /**
     * When set, this view takes the bottom inset as its bottom padding in place of the listened-to
     * view.
     */
    val targetView: View?
    val kind: Int

    init {
        this.kind = kind
        this.targetView = targetView
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (kind) {
            0 -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val cutout = windowInsets.getDisplayCutout()
                var top = insets.top
                // The cutout's safe top inset replaces a zero bar inset rather than being added to
                // it.
                if (top == 0) {
                    // Cutout safe insets are read only on API 28 and later; below that, top stays
                    // 0.
                    top = if (cutout != null && Build.VERSION.SDK_INT >= 28) {
                        cutout.safeInsetTop
                    } else {
                        0
                    }
                }
                val bottom = insets.bottom
                // Side cutout insets are added to the bar insets; for example, a bar left of 0 and
                // a cutout left of 80 gives 80.
                val right =
                    insets.right + (if (cutout != null && Build.VERSION.SDK_INT >= 28) cutout.safeInsetRight else 0)
                val left =
                    insets.left + (if (cutout != null && Build.VERSION.SDK_INT >= 28) cutout.safeInsetLeft else 0)
                // The bottom inset goes to this view only when there is no targetView; otherwise
                // this view's bottom padding is set to 0.
                view.setPadding(
                    left,
                    top,
                    right,
                    if (targetView == null) bottom else 0
                )
                if (targetView != null) {
                    targetView.setPadding(0, 0, 0, bottom)
                }
            }

        }
        return WindowInsetsCompat.CONSUMED
    }
}
