/*
 * Routes one callback value to a fixed handler picked by kind. Each branch casts the stored target
 * and the incoming value, then does one thing: it tracks analytics events, finishes an activity,
 * formats a countdown into a text view, advances fragment state, starts a device connection or
 * publishes an app list. The target and kind are fixed when the object is built, so they must
 * already match when it is invoked.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import co.solvaza.lgremote.databinding.FragmentHomeV2Binding
import co.solvaza.lgremote.databinding.FragmentRemoteVer2Binding
import co.solvaza.lgremote.management.DirectStoreEvent
import co.solvaza.lgremote.management.QuotaLimitReached
import co.solvaza.lgremote.objects.TVAppInfo
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.directstore.promotion.DirectStorePromotionActivity
import co.solvaza.lgremote.views.directstore.streak.DirectStoreStreakActivity
import co.solvaza.lgremote.views.onboard.connect.OBConnectTvFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeHelpUsGrowFragment
import co.solvaza.lgremote.views.promotion.PromotionActivity

// Dispatches a single callback value to one of several handlers, selected by [kind].
class ActionRouter(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit, so callers get no result back from invoke.
     */
    override fun invoke(value: Any?): Any? {
        val v = target
        // Each kind casts target and value to fixed types. A kind paired with the wrong target or
        // value type throws ClassCastException at the cast. Any kind not listed does nothing.
        return when (kind) {
            // The two events are tracked in this order: the quota event, carrying the value as its
            // type, comes first.
            5 -> {
                val tracker = v as AnalyticsTracker
                val type = value as String
                tracker.track(QuotaLimitReached(type))
                tracker.track(DirectStoreEvent())
                Unit
            }
            // The callback value is cast only to check its type. It is never used, and the
            // activity finishes whatever the value is.
            9 -> {
                val activity = v as DirectStoreAprilActivity
                @Suppress("unused")
                val callback = value as OnBackPressedCallback
                activity.finish()
                Unit
            }
            10 -> {
                val activity = v as DirectStoreAug25Activity
                @Suppress("unused")
                val callback = value as OnBackPressedCallback
                activity.finish()
                Unit
            }
            12 -> {
                val activity = v as DirectStorePromotionActivity
                @Suppress("unused")
                val callback = value as OnBackPressedCallback
                activity.finish()
                Unit
            }
            13 -> {
                val activity = v as DirectStoreStreakActivity
                @Suppress("unused")
                val callback = value as OnBackPressedCallback
                activity.finish()
                Unit
            }
            // For example, 3,725,000 ms formats as 01:02:05, and substring(3) drops the hours
            // field, so the text shows 02:05.
            16 -> {
                val binding = v as FragmentHomeV2Binding
                val millis = value as Long
                binding.floatingText.text = String.format("%02d:%02d:%02d", millis / 3600000, (millis % 3600000) / 60000, (millis / 1000) % 60).substring(3)
                Unit
            }
            17 -> {
                val fragment = v as IntroNativeHelpUsGrowFragment
                @Suppress("unused")
                val result = value as ResultWrapper
                fragment.stateHolder.value.moveToNext()
                Unit
            }
            // Taps are ignored while a connection is in progress or already made. Otherwise the id
            // is stored before updateSelection and connectToDevice run, so both see the new
            // selection.
            24 -> {
                val fragment = v as OBConnectTvFragment
                val id = value as String
                if (!fragment.isConnecting && !fragment.isConnected) {
                    fragment.selectedDeviceId = id
                    fragment.updateSelection()
                    fragment.connectToDevice()
                }
                Unit
            }
            // filterIsInstance drops any element that is not a TVAppInfo. An empty list publishes
            // an empty list.
            26 -> {
                val holder = v as AppListHolder
                val listApp = value as List<*>
                holder.apps.value = listApp.filterIsInstance<TVAppInfo>()
                Unit
            }
            // The countdown is stored even after finish is requested, so a value of zero or below
            // still reaches promotionCountdown.
            27 -> {
                val activity = v as PromotionActivity
                val remaining = value as Long
                if (remaining <= 0L) {
                    activity.finish()
                }
                activity.promotionCountdown.longValue = remaining
                Unit
            }
            28 -> {
                val binding = v as FragmentRemoteVer2Binding
                val millis = value as Long
                binding.floatingText.text = String.format("%02d:%02d:%02d", millis / 3600000, (millis % 3600000) / 60000, (millis / 1000) % 60).substring(3)
                Unit
            }
            else -> Unit
        }
    }
}
