/*
 * Builds the home remote-control screen: it wires every button, the hidden text field and the
 * promotion button to actions on the connected device, and it keeps the premium and promotion
 * views in step with billing state. Taps reach the device either directly through tvManager or
 * through the numbered HomeV2Action and HomeClickListener handlers, with a usage event tracked
 * where handleEvent is used. The host supplies the dialog, cast, apps and settings callbacks. The
 * promotion check starts in setupViews, and its state, remaining time and the purchase status are
 * observed through LiveData tied to this fragment.
 */
package co.solvaza.lgremote.views.homev2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.databinding.FragmentHomeV2Binding
import co.solvaza.lgremote.management.ControlEvent
import unnamed.ActionRouter
import unnamed.AdsManager
import unnamed.BillingClientManager
import unnamed.CombinedLiveData
import unnamed.ControlSource
import unnamed.DayZeroPromotionManager
import unnamed.DeviceControls
import unnamed.EntitlementManager
import unnamed.EventLabels
import unnamed.EventSink
import unnamed.HomeCallbacks
import unnamed.HomeDpPromoVisibilityObserver
import unnamed.HomeEditorActionListener
import unnamed.HomeKeyListener
import unnamed.HomePremiumCombine
import unnamed.HomeClickListener
import unnamed.HomeV2Action
import unnamed.KeyboardInputListener
import unnamed.KeyboardTextWatcher
import unnamed.KnownAppsFilter
import unnamed.PromotionSourceObserver
import unnamed.PurchaseSourceObserver
import unnamed.QuotaManager
import unnamed.RatingManager

class HomeV2Fragment : Hilt_HomeV2Fragment<FragmentHomeV2Binding>(), HomeCallbacks {

    /**
     * The lateinit managers must be set before setupViews runs, because reading one that is still
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var tvManager: DeviceControls
    
    lateinit var eventTrackingManager: EventSink
    
    lateinit var adsManager: AdsManager
    
    lateinit var ratingManager: RatingManager
    
    lateinit var billingClientManager: BillingClientManager
    
    lateinit var quotaManager: QuotaManager
    
    lateinit var entitlementManager: EntitlementManager
    
    lateinit var dayZeroPromotionManager: DayZeroPromotionManager

    /**
     * The host assigns these callbacks. Each defaults to an empty lambda, so calling one before it
     * is assigned does nothing.
     */
    var showDivicesDialog: () -> Unit = {}
    var onCastClick: () -> Unit = {}
    var onOtherAppsClick: () -> Unit = {}
    var onSettingClick: () -> Unit = {}

    val mainHandler = Handler(Looper.getMainLooper())

    val textInputStatusListener = KeyboardInputListener(this)

    /**
     * Connection callbacks arrive here and are forwarded to whatever handler was assigned to
     * showDivicesDialog.
     */
    override fun notifyConnected() {
        showDivicesDialog()
    }

    /**
     * The callback is passed to requireConnectedDevice with this fragment, so that call decides
     * whether and when it runs.
     */
    fun observeTvState(callback: () -> Unit) {
        tvManager.requireConnectedDevice(this) { callback() }
    }

    fun sendControlEvent(controlKey: ControlSource) {
        // The label comes from EventLabels.labelOf for the given key, wrapped in a ControlEvent.
        eventTrackingManager.track(ControlEvent(EventLabels.labelOf(controlKey)))
    }

    fun handleEvent(eventName: KnownAppsFilter) {
        // The event is tracked before, and outside, requireConnectedDevice, so it is recorded
        // whatever that call does with the key-sending lambda.
        sendControlEvent(eventName.event)
        tvManager.requireConnectedDevice(this) { tvManager.sendKey(eventName) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Each binding?.apply block is skipped when binding is null. The promotion check and the
        // LiveData wiring below still run in that case.
        binding?.apply {
            deviceBtn.setOnClickListener { showDivicesDialog() }
            premiumBtn.setOnClickListener { openPremiumPay() }
        }

        binding?.apply {
            powerBtn.setOnClick { clkPower() }
            castBtn.setOnClick { clkCast() }
            appsBtn.setOnClick { clkApps() }
            settingsBtn.setOnClick { clkSettings() }

            volumeUpBtn.setOnClickListener { clkVolumeUp() }
            volumeDownBtn.setOnClickListener { clkVolumeDown() }
            channelUpBtn.setOnClickListener { clkChannelUp() }
            channelDownBtn.setOnClickListener { clkChannelDown() }

            // Only the four direction buttons go through observeTvState. The other controls call
            // their clk functions directly.
            val upAction = { clkUp() }
            upBtn.setOnClickListener { observeTvState(upAction) }
            val downAction = { clkDown() }
            downBtn.setOnClickListener { observeTvState(downAction) }
            val leftAction = { clkLeft() }
            leftBtn.setOnClickListener { observeTvState(leftAction) }
            val rightAction = { clkRight() }
            rightBtn.setOnClickListener { observeTvState(rightAction) }
            okBtn.setOnClick { clkOk() }
            backBtn.setOnClick { clkBack() }
            homeBtn.setOnClick { clkHome() }
            muteBtn.setOnClick { clkMute() }
            numberPadBtn.setOnClick { clkNumberPad() }
            keyboardBtn.setOnClick { clkKeyboard() }
        }

        binding?.apply {
            primeVideoBtn.setOnClick { clkPrimeVideo() }
            netflixBtn.setOnClick { clkNetflix() }
            youtubeBtn.setOnClick { clkYoutube() }
        }

        binding?.apply {
            editText.let { editText ->
                // Seed the field with a zero-width space
                editText.setText("\u200b")
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                // The watcher, editor-action and key listeners are each built with this fragment
                // and the value 0.
                editText.addTextChangedListener(KeyboardTextWatcher(this@HomeV2Fragment, 0))
                editText.setOnEditorActionListener(HomeEditorActionListener(this@HomeV2Fragment, 0))
                editText.setOnKeyListener(HomeKeyListener(this@HomeV2Fragment, 0))
            }
        }

        // The promotion check is started before promotionState is added as a source below.
        dayZeroPromotionManager.checkPromotion()

        val premiumState = CombinedLiveData(0)
        val purchaseStatus = billingClientManager.purchaseStatus
        val promotion = dayZeroPromotionManager.promotionState
        // Each source observer gets the other LiveData as well, so a change in either purchase
        // status or promotion state lets premiumState be set from both values.
        premiumState.addSource(purchaseStatus, PurchaseSourceObserver(premiumState, promotion, 0))
        premiumState.addSource(promotion, PromotionSourceObserver(premiumState, purchaseStatus, 0))
        premiumState.observe(this, HomePremiumCombine(this, 1))

        binding?.apply {
            floatingButton.setOnClickListener {
                // The promotion handler, clkPremiumDpPromotion, runs inside the callback passed to
                // claim with the host activity, not directly on the tap.
                dayZeroPromotionManager.claim(requireActivity()) {
                    clkPremiumDpPromotion()
                }
            }

            dayZeroPromotionManager.promotionState
                .observe(this@HomeV2Fragment, HomeDpPromoVisibilityObserver(this, 16))
            // The button shows the time left, once a second while the promotion runs.
            val countdown = ActionRouter(this, 16)
            dayZeroPromotionManager.remainingTime.observe(this@HomeV2Fragment) { countdown(it) }
        }
    }

    // The controls' actions (HomeV2Action ids; HomeClickListener for volume, channel and the
    // promotion).
    fun clkPower() = HomeV2Action(this, 0).invoke()
    /**
     * Unlike the HomeClickListener actions, these do not read binding, so they build and invoke
     * their action even when the view is gone.
     */
    fun clkLeft() = HomeV2Action(this, 1).invoke()
    fun clkRight() = HomeV2Action(this, 2).invoke()
    fun clkOk() = HomeV2Action(this, 3).invoke()
    fun clkBack() = HomeV2Action(this, 4).invoke()
    fun clkHome() = HomeV2Action(this, 5).invoke()
    fun clkMute() = HomeV2Action(this, 6).invoke()
    fun clkNumberPad() = HomeV2Action(this, 7).invoke()
    fun clkKeyboard() = HomeV2Action(this, 8).invoke()
    fun clkCast() = HomeV2Action(this, 9).invoke()
    fun clkApps() = HomeV2Action(this, 10).invoke()
    fun clkSettings() = HomeV2Action(this, 11).invoke()
    fun clkUp() = HomeV2Action(this, 12).invoke()
    fun clkDown() = HomeV2Action(this, 13).invoke()
    fun clkPrimeVideo() = HomeV2Action(this, 14).invoke()
    fun clkNetflix() = HomeV2Action(this, 15).invoke()
    fun clkYoutube() = HomeV2Action(this, 16).invoke()
    /**
     * When binding is null these return null and no click is delivered.
     */
    fun clkVolumeUp() = binding?.let { HomeClickListener(this, 0).onClick(it.volumeUpBtn) }
    fun clkVolumeDown() = binding?.let { HomeClickListener(this, 1).onClick(it.volumeDownBtn) }
    fun clkChannelUp() = binding?.let { HomeClickListener(this, 2).onClick(it.channelUpBtn) }
    fun clkChannelDown() = binding?.let { HomeClickListener(this, 3).onClick(it.channelDownBtn) }
    fun clkPremiumDpPromotion() = binding?.let { HomeClickListener(this, 4).onClick(it.floatingButton) }

    fun openPremiumPay() {
        // The host activity must be a BaseActivity, because the cast throws otherwise. The string
        // passed as dsCondition is "HomeV2Fragment".
        BaseActivity.launchDirectStore(requireActivity() as BaseActivity<*>, eventTrackingManager, dsCondition = "HomeV2Fragment")
    }

    override fun onDestroyView() {
        // The null token removes every pending callback and message on mainHandler, so nothing
        // queued runs against a destroyed view.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Every time the fragment becomes visible again, a new HomePremiumCombine(this, 0)
        // observer is registered on purchaseStatus, bound to this fragment's lifecycle.
        if (!hidden) {
            billingClientManager.purchaseStatus.observe(this, HomePremiumCombine(this, 0))
        }
    }
}
