/*
 * Drives an overlay close control on a dg2 host view. runCloseButtonCountdown reads a delay flag
 * (default 3000 ms), shows a pill-shaped number in hostView.j and k that drops by one each second,
 * removes it, then attaches a close image as hostView.i whose click goes through ClickHandler to
 * pv2(owner, 5). A non-null hostView.i skips both stages. configureWebSettings fixes a web view's
 * size and reads two flags that default to false. emitBlinkSequence sends false, then true, to a
 * collector.
 */
package unnamed

import ads_mobile_sdk.ag2
import ads_mobile_sdk.dg2
import ads_mobile_sdk.es3
import ads_mobile_sdk.fs3
import ads_mobile_sdk.go
import ads_mobile_sdk.pv2
import ads_mobile_sdk.tx0
import ads_mobile_sdk.zl1
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import co.solvaza.library.views.BaseApplication
import com.google.android.libraries.ads.mobile.sdk.R
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits false, waits ten one-second steps, then emits true.
private suspend fun emitBlinkSequence(application: BaseApplication, collector: FlowCollector<Boolean>) {
    collector.emit(false)
    repeat(10) {
        delay(1000)
    }
    collector.emit(true)
}

private fun configureWebSettings(
    webView: tx0,
    width: Int,
    height: Int,
    config: zl1,
) {
    webView.a(fs3(es3.FIXED_RECTANGLE, width, height, 8))
    // Each flag is read through config.a.a with a default of false and cast to Boolean, so each
    // key must hold a Boolean value.
    webView.getSettings().setUseWideViewPort(
        config.a.a("gads:use_wide_viewport:enabled", false, go.b) as Boolean,
    )
    webView.getSettings().setLoadWithOverviewMode(
        config.a.a("gads:load_with_overview_mode:enabled", false, go.b) as Boolean,
    )
}

// Shows a seconds countdown before the close button appears, unless the button already exists.
private suspend fun runCloseButtonCountdown(
    owner: ag2,
    hostView: dg2,
) {
    if (hostView.i == null) {
        val closeDelay: SystemClock2 =
            owner.h.a
                .a(
                    "gads:picture_in_picture:close_button_delay_ms",
                    FlagDefaults.duration(3000, TimeUnit2.MILLISECONDS, "gads:picture_in_picture:close_button_delay_ms"),
                    go.j,
                ) as SystemClock2
        // remaining is the delay in seconds and drives the loop: with a value of 3 the counter
        // shows 3, 2, then 1, each for one second, before it is removed.
        var remaining = SystemClock2.toLong(closeDelay.rawValue, TimeUnit2.SECONDS).toInt()
        if (remaining > 0) {
            while (remaining > 0) {
                // The counter is built only on the first tick and reused on later ticks; what
                // hostView.a returns goes into j and the TextView into k, and both are cleared
                // when the countdown ends.
                if (hostView.j == null) {
                    val container =
                        FrameLayout(hostView.getContext()).apply {
                            background =
                                GradientDrawable().apply {
                                    shape = GradientDrawable.RECTANGLE
                                    // A very large radius rounds the short sides fully into a
                                    // pill; the fill is white at alpha 204 of 255, about 80%
                                    // opaque.
                                    cornerRadius = 1000f
                                    setColor(Color.argb(204, 255, 255, 255))
                                }
                        }
                    val textView =
                        TextView(hostView.getContext()).apply {
                            setTextColor(Color.BLACK)
                            setIncludeFontPadding(false)
                            typeface = Typeface.DEFAULT_BOLD
                            gravity = Gravity.CENTER
                        }
                    // -2 and 17 are WRAP_CONTENT and Gravity.CENTER, so the text stays centred in
                    // the pill.
                    container.addView(textView, FrameLayout.LayoutParams(-2, -2, 17))
                    hostView.j = hostView.a(container)
                    hostView.k = textView
                    hostView.requestLayout()
                }
                hostView.k?.text = String.format(Locale.getDefault(), "%d", remaining)
                delay(1000)
                remaining--
            }
            hostView.j?.let {
                hostView.removeView(it)
                hostView.j = null
                hostView.k = null
            }
        }
    }
    val onClose = pv2(owner, 5)

    // Remove any existing countdown UI first.
    hostView.j?.let {
        hostView.removeView(it)
        hostView.j = null
        hostView.k = null
    }

    if (hostView.i == null) {
        val closeButtonImage =
            ImageView(hostView.getContext()).apply {
                setImageResource(R.drawable.admob_close_button_white_circle_black_cross)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        hostView.i =
            hostView
                .a(closeButtonImage)
                .apply {
                    setOnClickListener(ClickHandler(onClose, 16))
                }
    }
}
