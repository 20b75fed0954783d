/*
 * Runs one of several coroutine bodies, chosen by the integer task id, against a single captured
 * object that each branch casts to the type it needs. The branches do not share state. Each one
 * may delay, collect a flow, complete a worker's future, start a timer job or call into the cast
 * object. If the id and the object's type do not match, the cast throws ClassCastException before
 * any work starts. Branches 0, 20 and 25 return the value of their final call, and many other
 * branches end with an explicit Unit.
 */
package unnamed

import android.view.View
import androidx.lifecycle.withResumed
import androidx.work.CoroutineWorker
import co.solvaza.lgremote.customViews.timerview.TimerView
import co.solvaza.lgremote.databinding.FragmentHelpUsGrowBinding
import co.solvaza.lgremote.databinding.FragmentNativeHelpUsGrowBinding
import co.solvaza.lgremote.views.directstore.blackfriday.DirectStoreBlackFridayActivity
import co.solvaza.lgremote.views.homev2.HomeV2Fragment
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import co.solvaza.lgremote.views.remote.RemoteFragment
import co.solvaza.lgremote.views.videolist.VideoListActivity
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.CommonBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A suspend function that runs one of several tasks, picked by the task id,
 * on the captured object.
 */
class MultiTaskSuspendLambda(
    private val captured: Any?,
    private val taskId: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        return when (taskId) {
            0 -> (captured as ResultSource).awaitResult()
            1 -> {
                val holder = captured as DelayedJobHolder
                // After a 5000 ms wait, the job is cancelled only if the usage count is zero or
                // below, so any use recorded during the wait keeps it alive. For example, a count
                // of 1 keeps the job, and a count of 0 cancels it.
                delay(5000)
                if ((holder.usage as UsageCounter).count <= 0) {
                    holder.job?.cancel(null)
                    // Nulling the field after cancelling means later checks see that no job is
                    // held, rather than seeing a cancelled one.
                    holder.job = null
                }
                Unit
            }

            2 -> {
                val context = captured as BaseApplication
                BlockFlow(ApplicationFlowBlock(context, null)).collect(OwnerFlowCollector(context, 2))
            }

            3 -> {
                val worker = captured as CoroutineWorker
                // Both outcomes complete the worker's future, a result from doWork or any thrown
                // Throwable, so callers waiting on it are always released.
                try {
                    val result = worker.doWork()
                    worker.future.set(result)
                } catch (throwable: Throwable) {
                    worker.future.setException(throwable)
                }
                Unit
            }

            4 -> {
                // All three counters start at 0 and are handed to one collector, so their values
                // carry over between emissions for as long as this collection runs.
                val firstCounter = ValueHolder(0)
                val secondCounter = ValueHolder(0)
                val thirdCounter = ValueHolder(0)
                val host = captured as CounterStateHost
                host.source.state.collect(CounterStateCollector(2, thirdCounter, firstCounter, secondCounter, host))
            }

            5 -> {
                val activity: CommonBaseActivity = captured as DirectStoreBlackFridayActivity
                // finish runs only after the IO block returns, and an exception inside that block
                // skips finish.
                withContext(Dispatchers.IO, ActivityTaskBlock(activity, null, 1))
                activity.finish()
            }

            6 -> (captured as Flow<*>).collect()

            7 -> {
                // Hands this node's coordinates to the nearest parent, or to a default one.
                val node = captured as IntoViewNode
                // A detached node returns at once, before any layout coordinates are requested.
                if (!node.node.isAttached) {
                    Unit
                } else {
                    val coordinates = requireLayoutCoordinates(node)
                    var parent: IntoViewParent? = null
                    if (node.node.isAttached) {
                        // If no ancestor is registered under the intoViewParent key, a default
                        // parent wrapping this node is used, so parent stays null only when this
                        // second attach check fails.
                        parent = findAncestor(node, NodeKeys.intoViewParent) as IntoViewParent?
                        if (parent == null) {
                            parent = DefaultIntoViewParent(node)
                        }
                    }
                    if (parent == null) {
                        Unit
                    } else {
                        // The bounds provider is built from the same coordinates that are passed
                        // as the child position.
                        parent.bringChildIntoView(coordinates, CoordinatesBoundsProvider(coordinates, 1))
                        Unit
                    }
                }
            }

            8 -> {
                (captured as PendingWork).perform()
                Unit
            }

            9 -> {
                val fragment = captured as HomeV2Fragment
                val optimizedAdsManager = fragment.optimizedAdsManager
                // If no banner flow exists for "banner_main", the whole invoke returns Unit and
                // nothing is collected. Otherwise the task suspends for as long as the collection
                // runs.
                val bannerAds = optimizedAdsManager.getAdStateFlow("banner_main", AdsType.BANNER) ?: return Unit
                bannerAds.collect(OwnerFlowCollector(fragment, 6))
            }

            10 -> {
                // The close button stays in its current visibility for 3000 ms and is then made
                // visible.
                delay(3000L)
                (captured as FragmentHelpUsGrowBinding).imgClose.visibility = View.VISIBLE
            }

            11 -> {
                delay(3000L)
                (captured as FragmentNativeHelpUsGrowBinding).imgClose.visibility = View.VISIBLE
            }

            12 -> {
                (captured as OptimizedAdsManager).refresh()
                Unit
            }
            13 -> {
                val activity = captured as PhotoListActivity
                val lifecycle = activity.lifecycle
                // withResumed suspends until the lifecycle is RESUMED and runs the block there,
                // and the isLoaded check keeps already loaded content from being fetched again.
                lifecycle.withResumed {
                    if (!activity.getViewModel().isLoaded) {
                        activity.loadContent()
                    }
                }
            }

            14 -> {
                val fragment = captured as RemoteFragment
                val optimizedAdsManager = fragment.optimizedAdsManager
                val bannerAds = optimizedAdsManager.getAdStateFlow("banner_main", AdsType.BANNER) ?: return Unit
                bannerAds.collect(OwnerFlowCollector(fragment, 10))
            }

            15 -> {
                delay(150L)
                val animatedValue = captured as AnimatedValue
                // After a 150 ms pause, the value animates to 0 with the tween spec built from
                // 300.
                animatedValue.animateTo(0.0f, tweenSpec(300))
                Unit
            }

            16 -> {
                val intent = captured as BlockScope
                val block = intent.block
                // The stored block is called with its own holder as the receiver argument.
                block(intent)
                Unit
            }
            17 -> {
                // After 300 ms, a stopped timer starts with endTime set to now plus duration; for
                // example, now 1000 and duration 60000 give 61000. A timer that is already running
                // is left untouched.
                delay(300L)
                with (captured as TimerView) {
                    if (!isRunning) {
                        val time = System.currentTimeMillis() + duration
                        endTime = time
                        isRunning = true
                        isPaused = false
                        startTime = System.currentTimeMillis()
                        // Any earlier tick job is cancelled before the new one is launched, so at
                        // most one job started here keeps running.
                        timerJob?.cancel(null)
                        timerJob = scope.launch(block = ViewTickTask(this, null, 10))
                    }
                }
                Unit
            }

            18 -> {
                val activity = captured as VideoListActivity
                val lifecycle = activity.lifecycle
                lifecycle.withResumed {
                    if (!activity.getViewModel().isLoaded) {
                        activity.loadContent()
                    }
                }
            }

            19 -> {
                ads_mobile_sdk.fb2.a(captured as ads_mobile_sdk.fb2)
                Unit
            }
            20 -> {
                // firstOrNull gives null for an empty flow, and in that case, or when the first
                // value is null, y13.p() is returned instead.
                val stored = ((captured as ads_mobile_sdk.e23).b.get() as FlowPreferenceStore).data.firstOrNull() as ads_mobile_sdk.y13?
                stored ?: ads_mobile_sdk.y13.p()
            }
            21 -> {
                ((captured as AdsSdkProvider).a.get() as ads_mobile_sdk.c61).f()
                Unit
            }
            22 -> {
                val self = captured as ads_mobile_sdk.ci3
                self.e.a()
                self.d.a()
                Unit
            }

            23 -> {
                (captured as ads_mobile_sdk.dn3).k()
                Unit
            }
            24 -> {
                ads_mobile_sdk.lu2.a(captured as ads_mobile_sdk.lu2)
                Unit
            }
            // This branch returns whatever a(false) yields rather than Unit.
            25 -> ((captured) as ads_mobile_sdk.e2).a(false)
            26 -> {
                (captured as ads_mobile_sdk.nu0).a.b()
                Unit
            }
            27 -> {
                ads_mobile_sdk.fl2.a(captured as ads_mobile_sdk.fl2)
                Unit
            }
            28 -> {
                val w20 = captured as ads_mobile_sdk.w20
                w20.a(w20.l, w20.n, null)
                Unit
            }
            else -> {
                // Every id outside 0 to 28, negative ids included, reaches this branch and is cast
                // to of1.
                val owner = captured as ads_mobile_sdk.of1
                ads_mobile_sdk.e23.a(owner.r)
                Unit
            }
        }
    }
}
