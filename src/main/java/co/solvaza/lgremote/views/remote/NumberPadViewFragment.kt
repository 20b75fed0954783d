/*
 * Number pad remote screen: it binds eleven buttons, the digits zero to nine and info, and each
 * one sends its key to the TV. Every click goes through observeTvState, so the key is sent only
 * from within requireConnectedDevice's callback. All fields are assigned by the
 * Hilt_NumberPadViewFragment superclass during onAttach, before setupViews can use them.
 */
package co.solvaza.lgremote.views.remote

import android.graphics.Typeface
import android.os.Bundle
import co.solvaza.lgremote.databinding.FragmentNumberPadControlBinding
import unnamed.AdsManager
import unnamed.AnalyticsTracker
import unnamed.BillingClientManager
import unnamed.ContextUtils
import unnamed.DeviceControls
import unnamed.EntitlementManager
import unnamed.KeyAction
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.SizeResources

class NumberPadViewFragment : Hilt_NumberPadViewFragment<FragmentNumberPadControlBinding>() {

    /**
     * These lateinit fields are set by the superclass's inject method; reading one before attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var eventTrackingManager: AnalyticsTracker
    lateinit var tvManager: DeviceControls
    lateinit var adManager: RatingManager
    lateinit var deviceManager: QuotaManager

    lateinit var preferenceManager: AdsManager
    lateinit var keySender: EntitlementManager
    lateinit var billingClientManager: BillingClientManager

    /**
     * If binding is null, the safe calls skip all styling and click wiring without an error.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.infoBtn?.titleSection?.let { titleSection ->
            titleSection.typeface = Typeface.DEFAULT
            val context = titleSection.context
            // The size is resolved against the title view's own context via ContextUtils and
            // SizeResources.title_text_size.
            titleSection.textSize = ContextUtils.getTextSize(context, SizeResources.title_text_size)
        }

        // Each button maps to exactly one KeyAction.KeyIndex. A tap sends the key only once
        // requireConnectedDevice runs the callback.
        binding?.apply {
            oneBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.ONE) } }
            twoBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.TWO) } }
            threeBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.THREE) } }
            fourBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.FOUR) } }
            fiveBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.FIVE) } }
            sixBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.SIX) } }
            sevenBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.SEVEN) } }
            eightBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.EIGHT) } }
            nineBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.NINE) } }
            zeroBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.ZERO) } }
            infoBtn.mainView.setOnClick { observeTvState { tvManager.sendKey(KeyAction.KeyIndex.INFO) } }
        }
    }

    /**
     * The fragment is passed as the owner. requireConnectedDevice decides when, or whether,
     * onTvConnected runs.
     */
    fun observeTvState(onTvConnected: () -> Unit) {
        tvManager.requireConnectedDevice(this) { onTvConnected() }
    }
}
