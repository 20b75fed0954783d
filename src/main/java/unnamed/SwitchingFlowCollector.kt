/*
 * Collects flow values, with a kind code choosing the behaviour and deciding what owner and
 * delegate hold. Kind 2 passes each value to a suspend function held in owner before forwarding it
 * to the delegate collector, so that step finishes before downstream sees the value. Kinds 5, 6
 * and 10 react to cast states for the music, photo and video list screens. Each of these shows a
 * warning dialog on connection, updates the mini controller and posts a success event through the
 * delegate's tracking manager. Any other kind ignores the value.
 */
package unnamed

import co.solvaza.lgremote.management.MusicSuccessfulCast
import co.solvaza.lgremote.management.PhotoSuccessfulCastEvent
import co.solvaza.lgremote.management.VideoSuccessfulCastEvent
import co.solvaza.lgremote.views.cast.CastWarningFragment
import co.solvaza.lgremote.views.musiclist.MusicListActivity
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import co.solvaza.lgremote.views.videolist.VideoListActivity
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlowCollector(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val delegate: Any?,
) : FlowCollector<Any?> {

    /**
     * Takes the collector first and passes the arguments on reordered as kind, owner, delegate.
     */
    constructor(delegate: FlowCollector<Any?>, owner: Any?, kind: Int) : this(kind, owner, delegate)

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> {
                (owner as suspend (Any?) -> Any?).invoke(value)
                (delegate as FlowCollector<Any?>).emit(value)
            }

            5 -> {
                // Value, delegate and owner are cast without checks, so pairing a kind with the
                // wrong objects throws ClassCastException on the first emit.
                val state = value as CastState
                val scope = delegate as CastScope
                val activity = owner as MusicListActivity
                // States that match none of these branches are ignored.
                when (state) {
                    is CastConnectedState -> {
                        activity.showMiniController(false)
                        val tag = "CastWarningFragment"
                        val fm = activity.supportFragmentManager
                        // Looking the dialog up by its tag first keeps repeated connected states
                        // from stacking several copies of the warning.
                        if (fm.findFragmentByTag(tag) == null) {
                            CastWarningFragment(
                                activity.getString(StringResourceIds.lg_warning_cast)
                            ).show(fm, tag)
                        }
                    }

                    CastStatus.LOADING -> {
                        activity.miniControllerFragment?.showMedia()
                    }

                    // On success the event is posted first, then the rating prompt is checked
                    // under the castThreshold key, and only after that are the controls shown.
                    CastStatus.SUCCESS -> {
                        scope.eventTrackingManager.post(MusicSuccessfulCast())
                        activity.settingsManager.showRatingIfNeeded("castThreshold", activity)
                        if (1 == 0) {
                            activity.optimizedAdsManager.showInterstitial(activity, "cast")
                        }
                        activity.miniControllerFragment?.showControls()
                    }

                    CastStatus.FAILED -> {
                        // Calls showMiniController with false, as the connected case does, but
                        // shows no warning dialog.
                        activity.showMiniController(false)
                    }
                }
            }

            // Follows the same steps as kind 5 for the photo screen, with a different view model
            // type supplying the tracking manager and a photo success event.
            6 -> {
                val state = value as CastState
                val vm = delegate as CastViewModel
                val activity = owner as PhotoListActivity
                when (state) {
                    is CastConnectedState -> {
                        activity.showMiniController(false)
                        val tag = "CastWarningFragment"
                        val fm = activity.supportFragmentManager
                        if (fm.findFragmentByTag(tag) == null) {
                            CastWarningFragment(
                                activity.getString(StringResourceIds.lg_warning_cast)
                            ).show(fm, tag)
                        }
                    }

                    CastStatus.LOADING -> {
                        activity.miniControllerFragment?.showMedia()
                    }

                    CastStatus.SUCCESS -> {
                        vm.eventTrackingManager.post(PhotoSuccessfulCastEvent())
                        activity.settingsManager.showRatingIfNeeded("castThreshold", activity)
                        if (1 == 0) {
                            activity.optimizedAdsManager.showInterstitial(activity, "cast")
                        }
                        activity.miniControllerFragment?.showControls()
                    }

                    CastStatus.FAILED -> {
                        activity.showMiniController(false)
                    }
                }
            }

            // The video variant keeps the same order of steps, but it drives the mini controller
            // through updateMiniController.
            10 -> {
                val state = value as CastState
                val vm = delegate as CastViewModel2
                val activity = owner as VideoListActivity
                when (state) {
                    is CastConnectedState -> {
                        activity.updateMiniController(false)
                        val tag = "CastWarningFragment"
                        val fm = activity.supportFragmentManager
                        if (fm.findFragmentByTag(tag) == null) {
                            CastWarningFragment(
                                activity.getString(StringResourceIds.lg_warning_cast)
                            ).show(fm, tag)
                        }
                    }

                    CastStatus.LOADING -> {
                        activity.miniControllerFragment?.showMedia()
                    }

                    CastStatus.SUCCESS -> {
                        vm.eventTrackingManager.post(VideoSuccessfulCastEvent())
                        activity.settingsManager.showRatingIfNeeded("castThreshold", activity)
                        if (1 == 0) {
                            activity.optimizedAdsManager.showInterstitial(activity, "cast")
                        }
                        activity.miniControllerFragment?.showControls()
                    }

                    CastStatus.FAILED -> {
                        activity.updateMiniController(false)
                    }
                }
            }

        }
    }
}
