package unnamed

import co.solvaza.lgremote.management.MusicSuccessfulCast
import co.solvaza.lgremote.management.PhotoSuccessfulCastEvent
import co.solvaza.lgremote.management.VideoSuccessfulCastEvent
import co.solvaza.lgremote.views.cast.CastWarningFragment
import co.solvaza.lgremote.views.musiclist.MusicListActivity
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import co.solvaza.lgremote.views.videolist.VideoListActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector class serves several unrelated flows. kind picks the branch in emit, and that
 * branch casts owner and delegate to the types it needs, so a wrong combination fails with
 * ClassCastException on the first value.
 */
class SwitchingFlowCollector(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val delegate: Any?,
) : FlowCollector<Any?> {

    /**
     * This builds the same collector with the delegate first.
     */
    constructor(delegate: FlowCollector<Any?>, owner: Any?, kind: Int) : this(kind, owner, delegate)

    /**
     * Emits START at most once per FlagHolder. The flag is set before the emit, so a later call
     * returns early even if the downstream emit threw.
     */
    suspend fun emitStartOnce(count: Int) {
        // Zero or negative counts leave the flag untouched, so a later positive count can still
        // start.
        if (count <= 0) return
        val lifecycle = owner as FlagHolder
        if (lifecycle.flag) return
        lifecycle.flag = true
        (delegate as FlowCollector<Any?>).emit(StartSignal.START)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (owner as CounterState).let {
                    // With count starting at 0, the first value is swallowed and the count moves
                    // to 1. Every later value passes through, so a, b, c forwards b and c.
                    if (it.count >= 1) {
                        (delegate as FlowCollector<Any?>).emit(value)
                    } else {
                        it.count++
                    }
                }
            }

            1 -> {
                // The first value matching the predicate is stored in the holder, and collection
                // stops by throwing AbortFlowException with this collector. Values that fail the
                // predicate are dropped.
                if ((owner as suspend (Any?) -> Boolean).invoke(value)) {
                    (delegate as AdsRequestHolder).value = value
                    throw AbortFlowException(this)
                }
            }

            // The side effect finishes before the value goes downstream, so it runs even if
            // downstream then throws.
            2 -> {
                (owner as suspend (Any?) -> Any?).invoke(value)
                (delegate as FlowCollector<Any?>).emit(value)
            }

            3 -> {
                // Only the first display feature that is an ItemModel is forwarded. A layout
                // without one emits nothing rather than null.
                val item = (value as WindowLayoutInfoData).displayFeatures
                    .firstNotNullOfOrNull { feat ->
                        feat as? ItemModel
                    }
                if (item != null) {
                    (delegate as FlowCollector<Any?>).emit(item)
                }
            }

            4 -> {
                val event = value as Event2
                val flagsOwner = delegate as InteractionFlagsOwner
                val activeEvents = owner as ActiveEventList
                // Start events join the active list, and each end event removes the start it
                // refers to. Any other event leaves the list alone but still recomputes the flags.
                if (event is HoverEvent || event is FocusEvent || event is ErrorEvent) {
                    activeEvents.add(event)
                } else if (event is HoverEndEvent) {
                    activeEvents.remove(event.start)
                } else if (event is FocusEndEvent) {
                    activeEvents.remove(event.start)
                } else if (event is StopEvent) {
                    activeEvents.remove(event.start)
                } else if (event is CloseEvent) {
                    activeEvents.remove(event.start)
                }
                val items = activeEvents.content
                val size = activeEvents.size
                // Flags are rebuilt from the remaining active events each time: focus 1, hover 2,
                // error 4. Hover plus error gives 6, and an empty list gives 0.
                var flags = 0
                for (index in 0 until size) {
                    val active = items[index] as Event2
                    if (active is HoverEvent) {
                        flags = flags or 2
                    } else if (active is FocusEvent) {
                        flags = flags or 1
                    } else if (active is ErrorEvent) {
                        flags = flags or 4
                    }
                }
                flagsOwner.target.updateFlags(flags)
            }

            5 -> {
                val state = value as CastState
                val scope = delegate as CastScope
                val activity = owner as MusicListActivity
                when (state) {
                    is CastConnectedState -> {
                        activity.showMiniController(toggle = false)
                        val tag = "CastWarningFragment"
                        val fm = activity.supportFragmentManager
                        // The warning is shown only if no fragment with this tag is attached, so
                        // repeated connected states don't stack dialogs.
                        if (fm.findFragmentByTag(tag) == null) {
                            CastWarningFragment(
                                activity.getString(StringResourceIds.lg_warning_cast), 6
                            ).show(fm, tag)
                        }
                    }

                    CastStatus.LOADING -> {
                        activity.miniControllerFragment?.showMedia()
                    }

                    // Success posts the music cast event and offers the rating prompt under the
                    // castThreshold key, then shows playback controls.
                    CastStatus.SUCCESS -> {
                        scope.eventBus.post(MusicSuccessfulCast())
                        activity.ratingManager.showRatingIfNeeded("castThreshold", activity)
                        if (1 == 0) {
                            AdsHelper.showAd(scope.adsManager, activity, "cast", null, 12)
                        }
                        activity.miniControllerFragment?.showControls()
                    }

                    CastStatus.FAILED -> {
                        activity.showMiniController(toggle = false)
                    }
                }
            }

            // This is the same flow as kind 5 for the photo list, posting the photo success event.
            6 -> {
                val state = value as CastState
                val vm = delegate as CastViewModel
                val activity = owner as PhotoListActivity
                when (state) {
                    is CastConnectedState -> {
                        activity.showMiniController(toggle = false)
                        val tag = "CastWarningFragment"
                        val fm = activity.supportFragmentManager
                        if (fm.findFragmentByTag(tag) == null) {
                            CastWarningFragment(
                                activity.getString(StringResourceIds.lg_warning_cast), 6
                            ).show(fm, tag)
                        }
                    }

                    CastStatus.LOADING -> {
                        activity.miniControllerFragment?.showMedia()
                    }

                    CastStatus.SUCCESS -> {
                        vm.eventTracker.post(PhotoSuccessfulCastEvent())
                        activity.ratingManager.showRatingIfNeeded("castThreshold", activity)
                        if (1 == 0) {
                            AdsHelper.showAd(vm.adsManager, activity, "cast", null, 12)
                        }
                        activity.miniControllerFragment?.showControls()
                    }

                    CastStatus.FAILED -> {
                        activity.showMiniController(toggle = false)
                    }
                }
            }

            7 -> {
                val event = value as Event2
                val vm = owner as ViewModelHolder
                if (event is ErrorEvent) {
                    // The session factory is built from the anchor view on the first error event
                    // and reused after that.
                    var handler = vm.sessionFactory
                    if (handler == null) {
                        handler = StateFactoryProvider.create(vm.anchorView)
                        vm.sessionFactory = handler
                    }
                    val session = handler.create(vm)
                    session.start(
                        event,
                        vm.bounded,
                        vm.size,
                        vm.radius,
                        (vm.themeState.value as ColorTheme).primary,
                        (vm.dimensionState.value as DimensionHolder).dimension,
                        vm.invalidateCallback,
                    )
                    // The session is published only after start, so observers never see an
                    // unstarted one.
                    vm.currentSession.value = session
                } else if (event is StopEvent) {
                    // Stop and close both stop the current session but leave it in place.
                    vm.currentSession.value?.stop()
                } else if (event is CloseEvent) {
                    vm.currentSession.value?.stop()
                } else {
                    vm.stateHandler.updateStack(event, delegate as yy0)
                }
            }

            8 -> {
                val event = value as Event2
                val pc = owner as PlayerController
                if (event is TrackEvent) {
                    // Until the controller is ready, track events are queued on pendingEvents
                    // instead of being handled.
                    if (pc.isReady) {
                        pc.handleTrackEvent(event)
                    } else {
                        pc.pendingEvents.send(event)
                    }
                } else {
                    // The bridge is built on first use and stored, so later non-track events reuse
                    // it.
                    val sm = pc.stateHandler ?: run {
                        WebViewJsBridge(pc.bounded, pc.alphaSource).also {
                            ju.y(pc)
                            pc.stateHandler = it
                        }
                    }
                    sm.updateStack(event, delegate as yy0)
                }
            }

            9 -> {
                // Number.toInt truncates, so 0.9 counts as zero and does not start.
                emitStartOnce((value as Number).toInt())
            }

            // This is the same flow as kind 5 for the video list, posting the video success event.
            10 -> {
                val state = value as CastState
                val vm = delegate as CastViewModel2
                val activity = owner as VideoListActivity
                when (state) {
                    is CastConnectedState -> {
                        activity.updateMiniController(toggle = false)
                        val tag = "CastWarningFragment"
                        val fm = activity.supportFragmentManager
                        if (fm.findFragmentByTag(tag) == null) {
                            CastWarningFragment(
                                activity.getString(StringResourceIds.lg_warning_cast), 6
                            ).show(fm, tag)
                        }
                    }

                    CastStatus.LOADING -> {
                        activity.miniControllerFragment?.showMedia()
                    }

                    CastStatus.SUCCESS -> {
                        vm.eventTrackingManager.post(VideoSuccessfulCastEvent())
                        activity.ratingManager.showRatingIfNeeded("castThreshold", activity)
                        if (1 == 0) {
                            AdsHelper.showAd(vm.optimizedAdsManager, activity, "cast", null, 12)
                        }
                        activity.miniControllerFragment?.showControls()
                    }

                    CastStatus.FAILED -> {
                        activity.updateMiniController(toggle = false)
                    }
                }
            }

            else -> {
                // Every kind not matched above, including negative ones, sends the message to the
                // target.
                val msg = value as MessageContext
                val target = delegate as MessageTarget
                (owner as MessageSender).send(target, msg)
            }
        }
    }
}
