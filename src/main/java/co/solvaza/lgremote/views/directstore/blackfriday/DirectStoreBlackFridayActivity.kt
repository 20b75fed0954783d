/*
 * Shows a discounted store screen and starts the purchase flow from it. setupView logs the opening
 * and stores a first-shown time in preferences only once. It then wires the exit, terms and
 * privacy links and paints the title with a gradient. Finally it binds a store adapter and view
 * model to the list, and the offer button buys whatever row is selected. onCreate drops the
 * opening animation and makes back close the screen.
 */
package co.solvaza.lgremote.views.directstore.blackfriday

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import co.solvaza.lgremote.databinding.ActivityDirectStoreBlackFridayBinding
import co.solvaza.lgremote.management.DSTypeOpened
import javax.inject.Inject
import unnamed.Analytics
import unnamed.EventSink
import androidx.activity.addCallback
import unnamed.DebugLogger
import unnamed.DirectStoreAdapter
import unnamed.DirectStoreViewModel
import unnamed.RemoteConfigKeys

class DirectStoreBlackFridayActivity :
    Hilt_DirectStoreBlackFridayActivity<ActivityDirectStoreBlackFridayBinding>() {

    @Inject
    lateinit var eventTrackingManager: EventSink

    override val rootView: View
        get() = binding.contentScroll

    override fun setupView(bundle: Bundle?) {
        Analytics.logEvent(DSTypeOpened("dsBlackFriday"))
        val appManager = this.appManager
        val appPref = appManager.appPref
        // Remember the moment the store was first shown
        if (DebugLogger.getPreferences(appPref.context).getLong(appPref.dsStartTimeKey, 0L) == 0L) {
            val currentPref = appManager.appPref
            val currentTimeMillis = System.currentTimeMillis()
            val editor = DebugLogger.getPreferences(currentPref.context).edit()
            // The key reads as 0 until this write, so later openings keep the first timestamp
            // instead of replacing it.
            editor.putLong(currentPref.dsStartTimeKey, currentTimeMillis)
            editor.apply()
        }
        binding.exitButton.setOnClickListener {
            this@DirectStoreBlackFridayActivity.finish()
        }
        binding.txtTermAndCondition.setOnClickListener {
            this@DirectStoreBlackFridayActivity.openTos()
        }
        binding.txtPrivacyPolicy.setOnClickListener {
            this@DirectStoreBlackFridayActivity.openPrivacy()
        }
        val paint: Paint = binding.txtTitle.paint
        val width: Float = paint.measureText(binding.txtTitle.text.toString())
        // The gradient runs from 0 to the measured text width, so for a 300px title the colour is
        // halfway at x=150; CLAMP keeps the end colour past either edge.
        val textShader: Shader = LinearGradient(
            0f, 0f, width, binding.txtTitle.textSize, intArrayOf(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFE7E7")
            ), null, Shader.TileMode.CLAMP
        )
        binding.txtTitle.paint.setShader(textShader)
        val adapter = DirectStoreAdapter(eventTrackingManager).also {
            // -1 starts the list with no row chosen, so the offer button acts only after the user
            // picks one.
            it.selectedPosition = -1
        }
        DirectStoreViewModel(
            this,
            adapter,
            billingClientManager,
            binding.listView.apply {
                // Turning nested scrolling off lets the outer content scroll move the list.
                isNestedScrollingEnabled = false
            },
            emptyMap(),
            RemoteConfigKeys.storeConfigsDiscount.second as String,
        ).init()
        binding.rltGetOffer.setOnClickListener {
            adapter.purchaseSelected()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Passing 0, 0 shows the screen with no transition animation.
        overridePendingTransition(0, 0)
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }
}
