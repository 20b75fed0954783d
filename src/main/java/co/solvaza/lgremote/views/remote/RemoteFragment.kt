/*
 * Runs the main remote screen. Arrow, home, back and OK buttons send keys through tvManager at
 * once, while the OK-pad switches go through runIfAllowed, which checks purchase, entitlement and
 * a daily quota first. A pager holds the remote and number-pad pages. A switch, toggled by tap or
 * drag, swaps the compact OK pad for a widened gesture pad. okControlOn is the state these
 * handlers share: the switch handlers flip it, and the gesture pad's touch listener reads it to
 * decide whether to take touches. The premium and floating promotion buttons follow LiveData from
 * the billing and promotion managers.
 */
package co.solvaza.lgremote.views.remote

import android.content.res.Resources
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.databinding.FragmentRemoteVer2Binding
import co.solvaza.lgremote.management.ControlEvent
import co.solvaza.lgremote.management.DirectStoreControlEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import javax.inject.Inject
import kotlin.math.abs
import unnamed.ActionRouter
import unnamed.ActionRunner
import unnamed.AdsManager
import unnamed.BillingClientManager
import unnamed.BooleanResourceIds
import unnamed.CombinedLiveData
import unnamed.ContextUtils
import unnamed.ControlSource
import unnamed.DayZeroPromotionManager
import unnamed.EntitlementManager
import unnamed.EventLabels
import unnamed.EventSink
import unnamed.GestureListener
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.RemotePagerAdapter
import unnamed.DeviceControls

@AndroidEntryPoint
class RemoteFragment : Hilt_RemoteFragment<FragmentRemoteVer2Binding>(), ActionRunner {
    @Inject
    lateinit var tvManager: DeviceControls

    @Inject
    lateinit var eventTrackingManager: EventSink

    @Inject
    lateinit var optimizedAdsManager: AdsManager

    @Inject
    lateinit var ratingManager: RatingManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var entitlementManager: EntitlementManager

    @Inject
    lateinit var dayZeroPromotionManager: DayZeroPromotionManager

    /**
     * Opens the device list (the main screen sets it). The default does nothing, so calling it
     * before anything is stored has no effect.
     */
    var showDivicesDialog: () -> Unit = {}

    /**
     * True while the large control is stretched. Only the switch handlers change it, and the
     * gesture pad takes touches only while it is true.
     */
    var okControlOn = false
    /**
     * Flipped by trackingGestureSwitch. The gesture pad's visibility follows it, separately from
     * okControlOn.
     */
    var trackingGestureOn = false
    /**
     * Set by any ACTION_MOVE on switchView and reset on ACTION_DOWN, so each gesture is judged on
     * its own.
     */
    var isDragged = false
    var dragStartX = 0f
    var dragStartY = 0f
    /**
     * NaN means no finger is on the gesture pad. ACTION_DOWN sets both coordinates, and ACTION_UP
     * or ACTION_CANCEL clears them.
     */
    var touchStartX = Float.NaN
    var touchStartY = Float.NaN
    var swipeCount = 0
    val gestureTimer = Timer()

    override fun runAction() {
        showDivicesDialog()
    }

    /**
     * Every button here sends its key straight away without a quota check. Only the OK-pad
     * switches and observeTvState go through runIfAllowed.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.apply {
            deviceBtn.setOnClickListener {
                showDivicesDialog()
            }
            premiumBtn.setOnClickListener {
                BaseActivity.launchDirectStore(
                    requireActivity() as BaseActivity<*>,
                    eventTrackingManager,
                    dsCondition = "RemoteFragment",
                )
            }
            homeBtn.setOnClick {
                tvManager.sendHomeKey()
                // Every remote key press counts toward the same "remoteControlThreshold" key.
                ratingManager.trackThreshold(
                    "remoteControlThreshold",
                    requireActivity() as BaseActivity<*>,
                )
            }
            backBtn.setOnClick {
                tvManager.sendBackKey()
                ratingManager.trackThreshold(
                    "remoteControlThreshold",
                    requireActivity() as BaseActivity<*>,
                )
            }
            upBtn.setOnClickListener {
                tvManager.sendUpKey()
                ratingManager.trackThreshold(
                    "remoteControlThreshold",
                    requireActivity() as BaseActivity<*>,
                )
            }
            downBtn.setOnClickListener {
                tvManager.sendDownKey()
                ratingManager.trackThreshold(
                    "remoteControlThreshold",
                    requireActivity() as BaseActivity<*>,
                )
            }
            leftBtn.setOnClickListener {
                tvManager.sendLeftKey()
                ratingManager.trackThreshold(
                    "remoteControlThreshold",
                    requireActivity() as BaseActivity<*>,
                )
            }
            rightBtn.setOnClickListener {
                tvManager.sendRightKey()
                ratingManager.trackThreshold(
                    "remoteControlThreshold",
                    requireActivity() as BaseActivity<*>,
                )
            }
            okBtn.setOnClick {
                tvManager.sendOKKey()
                ratingManager.trackThreshold(
                    "remoteControlThreshold",
                    requireActivity() as BaseActivity<*>,
                )
            }
        }
        bindSwitches()
        // The gesture pad: taps and swipes go to GestureListener.
        val gestureListener = GestureListener(this)
        // Keeps a reference to the listener in a field. The field is null until setupViews runs.
        gestureHandler = gestureListener
        val gestureDetector = GestureDetector(requireContext(), gestureListener)
        binding?.trackingGestureView?.setOnTouchListener { _, event ->
            // The pad lies over the OK pad: with the OK pad shown, its touches go to the buttons beneath.
            if (!okControlOn) return@setOnTouchListener false
            // The detector is fed every event, including ACTION_MOVE, which the when below
            // ignores.
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                    touchStartY = event.y
                    // The time of the last touch-down, in milliseconds since the epoch.
                    lastTouchTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchStartX = Float.NaN
                    touchStartY = Float.NaN
                }
            }
            // In touch-pad mode every event is consumed, so the faded OK pad beneath receives none.
            true
        }

        // Page order sets the swipe order: index 0 is the main remote, index 1 the number pad.
        val fragments = ArrayList<Fragment>()
        fragments.add(RemoteViewFragment())
        fragments.add(NumberPadViewFragment())

        binding?.apply {
            remoteViewPager.adapter = RemotePagerAdapter(fragments, this@RemoteFragment)
            // Attached after the adapter is set, so the indicator can read the page count.
            circleIndicator.setViewPager2(remoteViewPager)
        }

        bindSwitches()

        // Day Zero promotion
        dayZeroPromotionManager.checkPromotion()

        // Observe subscription and promotion state together for the premium button
        val combinedState = CombinedLiveData(0)
        val purchaseState = billingClientManager.purchaseStatus
        val promotionState = dayZeroPromotionManager.promotionState
        // Each source writes the pair using the other source's current value, so the pair is
        // always (purchase, promotion). A source that has not emitted yet shows up as null.
        combinedState.addSource(purchaseState) {
            combinedState.value = it to promotionState.value
        }
        combinedState.addSource(promotionState) {
            combinedState.value = purchaseState.value to it
        }
        combinedState.observe(this) {
            // The button is hidden if either value is true, and null counts as not true. For
            // example, (false, null) shows the button and (false, true) hides it.
            binding?.premiumBtn?.isVisible = it.first != true && it.second != true
        }

        // Floating promotion button
        binding?.apply {
            floatingButton.setOnClickListener {
                val activity = requireActivity() as BaseActivity<*>
                activity.launchPaywallWithTrialPopup()
            }
            // While the promotion is active and nothing is purchased, this button shows and the
            // premium button is hidden.
            dayZeroPromotionManager.promotionState.observe(this@RemoteFragment) { state ->
                floatingButton.isVisible = state == true
            }
            // The button shows the time left, once a second while the promotion runs.
            val countdown = ActionRouter(this, 28)
            dayZeroPromotionManager.remainingTime.observe(this@RemoteFragment) { countdown(it) }
        }
    }

    /**
     * The action waits until tvManager reports a connected device. It then passes through
     * runIfAllowed, so each run may use up quota.
     */
    fun observeTvState(action: () -> Unit) {
        tvManager.requireConnectedDevice(this) {
            runIfAllowed(action)
        }
    }

    // To check item is allowed to run [action]
    fun runIfAllowed(action: () -> Unit) {
        // On a detached fragment nothing runs and no quota is consumed.
        val activity = activity ?: return

        val isPurchased = billingClientManager.isItemPurchased()
        // Because || short-circuits, tryConsume is called only when there is no entitlement,
        // whether or not the item is purchased.
        val isAllowed = entitlementManager.hasEntitlement() ||
            quotaManager.tryConsume("daily_limit_control")

        // Three outcomes. Purchased: the action runs with no ad. Not purchased but allowed: an
        // interstitial is shown, then the action runs. Neither: an event is logged, the store
        // opens with "ReachLimit", and the action is skipped.
        if (!isPurchased && !isAllowed) {
            eventTrackingManager.logEvent(DirectStoreControlEvent())
            BaseActivity.launchDirectStore(
                activity as BaseActivity<*>,
                eventTrackingManager,
                adsShowed = false,
                dsCondition = "ReachLimit",
            )
            return
        }
        if (!isPurchased) {
            optimizedAdsManager.showInterstitial(activity, placement = "control")
        }
        // Counts toward the threshold only when the action is about to run.
        ratingManager.trackThreshold("remoteControlThreshold", activity)
        action.invoke()
    }

    fun bindSwitches() {
        binding?.apply {
            // Both turning on and turning off are gated. A denied attempt leaves okControlOn and
            // the selection unchanged.
            okControlSwitch.setOnClickListener {
                runIfAllowed {
                    okControlOn = !okControlOn
                    okControlSwitch.isSelected = okControlOn
                    if (okControlOn) {
                        showLargeControl()
                    } else {
                        hideLargeControl()
                    }
                }
            }
            // Only the pad's visibility changes here. The pad still ignores touches unless
            // okControlOn is true.
            trackingGestureSwitch.setOnClickListener {
                runIfAllowed {
                    trackingGestureOn = !trackingGestureOn
                    trackingGestureSwitch.isSelected = trackingGestureOn
                    trackingGestureView.isVisible = trackingGestureOn
                }
            }
            // A release counts as a tap if no MOVE came and it moved under 50 raw pixels.
            // Otherwise it is a drag, settled by the absolute rawX at release.
            switchView.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        dragStartX = event.rawX
                        isDragged = false
                        // ACTION_DOWN must be consumed, or the MOVE and UP events would not reach
                        // this listener.
                        return@setOnTouchListener true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        v.x = event.rawX + v.width / 2
                        // Any MOVE, even a pixel of jitter, sends the release down the drag path.
                        isDragged = true
                    }

                    MotionEvent.ACTION_UP -> {
                        // On a tap, hiding runs directly and only showing goes through
                        // runIfAllowed, unlike okControlSwitch, which gates both.
                        if (!isDragged && abs(event.rawX - dragStartX) < 50) {
                            v.performClick()
                            if (okControlOn) {
                                hideLargeControl()
                                okControlOn = false
                            } else {
                                runIfAllowed {
                                    showLargeControl()
                                    okControlOn = true
                                }
                            }
                            // runIfAllowed runs its action synchronously, so okControlOn already
                            // reflects the outcome here.
                            okControlSwitch.isSelected = okControlOn
                        } else {
                            // Thresholds are raw screen pixels. A release past 800 shows the large
                            // control (as a tap does, within the quota) and one below 600 hides
                            // it; in between the state stays.
                            if (event.rawX > 800 && !okControlOn) {
                                // Example: releasing at rawX 900 with the control hidden shows it
                                // if allowed. Releasing at 700 changes nothing. Releasing at 500
                                // while shown hides it.
                                runIfAllowed {
                                    showLargeControl()
                                    okControlOn = true
                                }
                            }
                            if (event.rawX < 600 && okControlOn) {
                                hideLargeControl()
                                okControlOn = false
                            }
                            okControlSwitch.isSelected = okControlOn
                        }
                    }
                }
                true
            }
        }
    }

    // Shrinks the large control and shows the OK control view
    fun hideLargeControl() {
        // Logged before the context check, so it is recorded even when detached. showLargeControl
        // checks the context before logging.
        eventTrackingManager.logEvent(ControlEvent(EventLabels.labelOf(ControlSource.control_switch)))
        binding?.apply {
            val set = TransitionSet()
            set.addTransition(ChangeBounds())
            // The transition must begin before the width changes so that ChangeBounds animates the
            // change instead of jumping.
            TransitionManager.beginDelayedTransition(largeControl, set)
        }
        val context = context ?: return
        binding?.apply {
            val layoutParams = largeControl.layoutParams
            if (layoutParams != null) {
                // Width in dp
                val size = if (resources.getBoolean(BooleanResourceIds.is_tablet)) 400 else 240
                layoutParams.width = ContextUtils.dpToPx(context, size).toInt()
            }
            // Reassigning the layout params requests a new layout, which the pending transition
            // captures.
            largeControl.layoutParams = layoutParams
            // The switch slides back to its resting place. The gesture pad becomes non-clickable
            // only once that animation ends.
            switchView.animate().translationX(0f).withEndAction {
                trackingGestureView.isClickable = false
            }
            // The two pads cross-fade. The gesture pad stays in the layout at alpha 0.
            okControlView.animate().alpha(1f)
            trackingGestureView.animate().alpha(0f)
        }
    }

    // Stretches the large control to the screen width and shows the tracking gesture view
    fun showLargeControl() {
        val context = context ?: return
        eventTrackingManager.logEvent(ControlEvent(EventLabels.labelOf(ControlSource.control_switch)))
        binding?.apply {
            val set = TransitionSet()
            set.addTransition(ChangeBounds())
            TransitionManager.beginDelayedTransition(largeControl, set)
        }
        binding?.apply {
            val layoutParams = largeControl.layoutParams
            // Uses the system display width, not the window's. On a phone the width becomes that
            // width minus 48 dp converted to pixels.
            val widthPixels = Resources.getSystem().displayMetrics.widthPixels
            // Horizontal margin in dp on both sides
            val margin = (if (resources.getBoolean(BooleanResourceIds.is_tablet)) 52 else 24) * 2
            val screenContext = context
            layoutParams.width = widthPixels - ContextUtils.dpToPx(screenContext, margin).toInt()
            largeControl.layoutParams = layoutParams
            // Moves the switch right by 50 dp on phones and 60 dp on tablets.
            switchView.animate().translationX(
                ContextUtils.dpToPx(
                    screenContext,
                    if (resources.getBoolean(BooleanResourceIds.is_tablet)) 60 else 50,
                ),
            )
            // Made non-clickable only after the fade to 0 ends.
            okControlView.animate().alpha(0f).withEndAction {
                okControlView.isClickable = false
            }
            trackingGestureView.animate().alpha(1f)
        }
    }

    var dragOffset = 0f

    var lastTouchTime = 0L
    var dragDirection = 0
    var gestureHandler: GestureListener? = null

    /**
     * Each time the fragment is shown again, the premium button's visibility follows
     * purchaseStatus alone.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            billingClientManager.purchaseStatus.observe(this) {
                binding?.premiumBtn?.isVisible = it != true
            }
        }
    }
}
