package unnamed

import android.os.Bundle

import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import co.solvaza.lgremote.databinding.FragmentHomeV2Binding
import co.solvaza.lgremote.databinding.FragmentRemoteVer2Binding
import co.solvaza.lgremote.management.DirectStoreEvent
import co.solvaza.lgremote.management.QuotaLimitReached
import co.solvaza.lgremote.objects.TVAppInfo
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.directstore.blackfriday.DirectStoreBlackFridayActivity
import co.solvaza.lgremote.views.directstore.promotion.DirectStorePromotionActivity
import co.solvaza.lgremote.views.directstore.streak.DirectStoreStreakActivity
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import co.solvaza.lgremote.views.onboard.connect.OBConnectTvFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeHelpUsGrowFragment
import co.solvaza.lgremote.views.promotion.PromotionActivity

import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.Ej
import com.inmobi.media.Kb
import com.inmobi.media.S5
import com.ironsource.Ge
import com.ironsource.Od
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires
import com.unity3d.ads.core.domain.events.AdRevenueObserver
import com.unity3d.ads.core.domain.events.LifecycleEventObserver

import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap

import org.json.JSONObject

// Dispatches a single callback value to one of several handlers, selected by [kind].
class ActionRouter(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Secondary form always routes to kind 23, which cancels the task when it is called with a
     * Throwable.
     */
    constructor(task: CancellableTask, source: TaskSource) : this(task, 23)

    override fun invoke(value: Any?): Any? {
        val v = target
        // Each kind casts target and value to fixed types. A kind paired with the wrong target or
        // value type throws ClassCastException at the cast. Any kind not listed falls to the else
        // branch.
        return when (kind) {
            0 -> AbstractCollection.a(v as AbstractCollection<*>, value)
            1 -> AbstractMap.a(v as AbstractMap<*, *>, value as Map.Entry<*, *>)
            2 -> AdRevenueObserver.a(v as AdRevenueObserver, value as Throwable)
            3 -> AndroidAppSetIdDataSource.b(v as AndroidAppSetIdDataSource, value as AppSetIdInfo)
            4 -> AndroidFullscreenWebViewAdPlayer.b(v as AndroidFullscreenWebViewAdPlayer, value as Throwable)
            5 -> {
                val tracker = v as AnalyticsTracker
                val type = value as String
                // The quota event is tracked before the direct-store event, so the two are
                // recorded in that order.
                tracker.track(QuotaLimitReached(type))
                tracker.track(DirectStoreEvent())
                Unit
            }
            6 -> CachedFIdDataSource.a(v as CachedFIdDataSource, value as Throwable)
            7 -> CleanUpWhenOpportunityExpires.a(v as CoroutineJob, value as Throwable)
            8 -> {
                val alpha = v as AlphaState
                val draw = value as LayerPropertiesScope
                // The stored alpha may be any Number and is narrowed to Float before it is
                // applied.
                draw.applyAlpha((alpha.value as Number).toFloat())
                Unit
            }
            9 -> {
                val activity = v as DirectStoreAprilActivity
                @Suppress("unused")
                val callback = value as BackPressedCallback
                val i = DirectStoreAprilActivity.INITIAL_INDEX
                activity.finish()
                Unit
            }
            10 -> {
                val activity = v as DirectStoreAug25Activity
                @Suppress("unused")
                val callback = value as BackPressedCallback
                val i = DirectStoreAug25Activity.INITIAL_INDEX
                activity.finish()
                Unit
            }
            11 -> {
                val activity = v as DirectStoreBlackFridayActivity
                @Suppress("unused")
                val callback = value as BackPressedCallback
                val initial = DirectStoreBlackFridayActivity.INITIAL_INDEX
                // Unlike the other direct-store back handlers, this one does not finish directly.
                // It launches work in the activity's lifecycle scope, so that work is cancelled if
                // the activity is destroyed.
                CoroutineLaunchers.launchWithDefaults(LifecycleScopes.scopeOf(activity), null, null, MultiTaskSuspendLambda(activity, null, 5), 3)
                Unit
            }
            12 -> {
                val activity = v as DirectStorePromotionActivity
                @Suppress("unused")
                val callback = value as BackPressedCallback
                val i = DirectStorePromotionActivity.INITIAL_INDEX
                activity.finish()
                Unit
            }
            13 -> {
                val activity = v as DirectStoreStreakActivity
                @Suppress("unused")
                val callback = value as BackPressedCallback
                val initial = DirectStoreStreakActivity.INITIAL_INDEX
                activity.finish()
                Unit
            }
            14 -> Ej.a(v as Ej, value as Boolean)
            15 -> Ge.i(v as Ge, value as com.ironsource.ue)
            16 -> {
                val binding = v as FragmentHomeV2Binding
                val millis = value as Long
                // Formats as hours:minutes:seconds, then substring(3) drops the first "HH:" field,
                // so only minutes and seconds show. For 3,725,000 ms this gives "01:02:05", shown
                // as "02:05". Minutes are taken modulo an hour, so the hour part is lost from the
                // display.
                binding.floatingText.text = String.format("%02d:%02d:%02d", millis / 3600000, (millis % 3600000) / 60000, (millis / 1000) % 60).substring(3)
                Unit
            }
            17 -> {
                val fragment = v as IntroNativeHelpUsGrowFragment
                @Suppress("unused")
                val result = value as ResultWrapper
                (fragment.stateHolder.value as OnboardStateHolder).moveToNext()
                Unit
            }
            18 -> Kb.a(v as Kb, value as com.inmobi.media.f3)
            19 -> LifecycleEventObserver.a(v as LifecycleEventObserver, value as Throwable)
            20 -> {
                val dialog = v as ListDevicesDialog
                // False starts the countdown action on the dialog's view lifecycle, so it is
                // cancelled with the view. True hands a null result straight to the dialog.
                if (!(value as Boolean)) {
                    CoroutineLaunchers.launchWithDefaults(LifecycleScopes.scopeOf(dialog.viewLifecycleOwner), null, null, CountdownTickAction(dialog, null, 0), 3)
                } else {
                    dialog.handleResult(null)
                }
                Unit
            }
            21 -> {
                val presenter = v as CountdownPresenter
                val tick = value as Int
                presenter.onTick(tick)
            }
            22 -> MaxAdRevenueListener.a(v as Bundle, value as String)
            23 -> {
                val task = v as CancellableTask
                @Suppress("unused")
                val error = value as Throwable
                // The error value is not inspected. Any failure delivered here cancels the task.
                task.cancel(null)
                Unit
            }
            24 -> {
                val fragment = v as OBConnectTvFragment
                val id = value as String
                // A tapped device is ignored while a connection is in progress or already made, so
                // a second tap cannot start a parallel connect.
                if (!fragment.isConnecting && !fragment.isConnected) {
                    fragment.selectedDeviceId = id
                    fragment.updateSelection()
                    fragment.connectToDevice()
                }
                Unit
            }
            25 -> Od.a(value as String, v as JSONObject)
            26 -> {
                val holder = v as AppListHolder
                val listApp = value as List<*>
                // Elements that are not TVAppInfo are silently dropped rather than failing the
                // update.
                holder.apps.updateState(null, listApp.filterIsInstance<TVAppInfo>())
                Unit
            }
            27 -> {
                val activity = v as PromotionActivity
                val remaining = value as Long
                val i = PromotionActivity.INITIAL_INDEX
                // Finishing does not return early, so the countdown still gets the final
                // non-positive value before the activity goes away.
                if (remaining <= 0L) {
                    activity.finish()
                }
                activity.promotionCountdown.update(remaining)
                Unit
            }
            28 -> {
                val binding = v as FragmentRemoteVer2Binding
                val millis = value as Long
                // Same minutes:seconds display as the home screen countdown. The leading "HH:" is
                // cut off, so 3,725,000 ms shows "02:05".
                binding.floatingText.text = String.format("%02d:%02d:%02d", millis / 3600000, (millis % 3600000) / 60000, (millis / 1000) % 60).substring(3)
                Unit
            }
            else -> S5.a(v as S5, value as Throwable)
        }
    }
}
