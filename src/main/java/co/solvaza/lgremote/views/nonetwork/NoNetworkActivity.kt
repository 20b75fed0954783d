package co.solvaza.lgremote.views.nonetwork

import android.os.Bundle
import co.solvaza.lgremote.databinding.ActivityNoNetworkBinding
import co.solvaza.library.views.BaseApplication
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.ActionDispatcher
import unnamed.ActionDispatcher2
import unnamed.BillingClientManager
import unnamed.HelperUtils
import unnamed.NetworkChecker

/**
 * Shown over a store when the network is lost (ActionDispatcher kind 0); Back does nothing, and the
 * screen closes by itself once a network is up again.
 */
class NoNetworkActivity : Hilt_NoNetworkActivity<ActivityNoNetworkBinding>() {

    override fun getPresenter(): BillingClientManager = BaseApplication.instance.billingManager

    override fun setupView(savedInstanceState: Bundle?) {
        HelperUtils.addCallback(onBackPressedDispatcher, this, ActionDispatcher2(20))
        lifecycleScope.launch {
            NetworkChecker.networkStates(this@NoNetworkActivity).collect(ActionDispatcher(this@NoNetworkActivity, 8))
        }
    }

    companion object {
        @JvmField
        val stability = 0
    }
}
