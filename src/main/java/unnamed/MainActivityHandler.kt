/*
 * Routes several MainActivity callbacks through one function object. Each MainActivityHandler is
 * built with a callbackId that picks one branch of invoke, and p1 is cast to the type that branch
 * expects. The branches handle the back press, a refreshed device list, a connection result and
 * the billing purchase list. Every other id is treated as a connected/disconnected flag that
 * restyles whichever fragments the activity currently holds. All branches read and write state
 * kept on the activity, such as appPref, deviceControls and its fragment references.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import co.solvaza.lgremote.views.main.MainActivity
import com.android.billingclient.api.Purchase

/**
 * Implements the (Any?) -> Unit function type, so an instance can be passed wherever such a
 * callback is taken. Ids 0 to 3 have their own branches; any other id, negative ones included,
 * falls to the connection-state branch.
 */
class MainActivityHandler(val activity: MainActivity, val callbackId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (callbackId) {
                0 -> {
                    // The cast throws ClassCastException if this id is paired with any other
                    // payload, and the same holds for the casts in the other branches.
                    val callback = p1 as OnBackPressedCallback
                    if (activity.homeV2Fragment != null &&
                        listOf(activity.castFragment, activity.otherAppsFragment, activity.settingFragment).any {
                            it?.isAdded == true && !it.isHidden
                        }
                    ) {
                        // A secondary tab is showing: go back to home instead of leaving
                        activity.switchToHomeScreen()
                        return
                    }
                    // If disconnect throws, the exception is only logged, and bindDevice(null)
                    // still runs, so the device is unbound even when disconnecting fails.
                    if (activity.deviceControls.device != null) {
                        try {
                            activity.deviceControls.device?.disconnect()
                        } catch (e: Exception) {
                            DebugLogger.logException(e)
                        }
                        activity.deviceControls.bindDevice(null)
                    }

                    // The callback is disabled before the press is re-dispatched, so the
                    // dispatcher skips it and hands the press to the next enabled callback or the
                    // default action. If it stayed enabled, onBackPressed would call this same
                    // branch again.
                    callback.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                1 -> {
                    p1 as List<*>
                    val dialog = activity.devicesDialog

                    // The refresh runs only when the dialog exists and is attached. The list
                    // passed in is not handed to updateDeviceList.
                    if (dialog != null && dialog.isAdded) {
                        dialog.updateDeviceList()
                    }
                }
                2 -> {
                    val isConnected = p1 as Boolean

                    // A false result leaves pendingNoConnectDs at whatever value it already had.
                    if (isConnected) {
                        activity.appPref.pendingNoConnectDs = false
                    }
                }
                3 -> {
                    val list = p1 as List<Purchase>
                    DebugLogger.logCustom("--Purchase List: ${list.size}")
                    // Regex.matches must cover the whole product id and is case-sensitive. For
                    // example, "remote_prepaid_1y" matches, while "remote_Prepaid" does not.
                    val regex = Regex(".*prepaid.*")
                    val isPrepaidPurchased = list.any { purchase ->
                        purchase.products.any { product -> regex.matches(product) }
                    }
                    with(activity.appPref) {
                        putBoolean(isPrepaidPurchased, alreadyPrepaidBeforeKey)
                    }
                    // The flag becomes true only when the purchase list is empty, and any single
                    // purchase clears it.
                    activity.appPref.pendingNoConnectDs = list.isEmpty()
                    activity.updatePremiumState()

                    // Both the key and each product id are upper-cased, so the match ignores case.
                    // For example, "app_Lifetime" becomes "APP_LIFETIME", which contains
                    // "LIFETIME".
                    val searchKey = "lifetime".uppercase()
                    val lifeTimePurchase = list.find { purchase ->
                        purchase.products.any { sku -> sku.uppercase().contains(searchKey, false) }
                    }
                    // The warning fires at most once while lifetimeWarningShown stays true. It
                    // needs at least two purchases, one of them holding a product id with
                    // "lifetime" in it.
                    if (!activity.lifetimeWarningShown) {
                        if (list.size > 1 && lifeTimePurchase != null) {
                            // A lifetime purchase exists next to an active subscription
                            list.find { purchase ->
                                purchase.isAutoRenewing && purchase.products.firstOrNull() != null
                            }?.let { subscribe ->
                                Toast.makeText(activity, "You already buy the Lifetime, please cancel this subscription", Toast.LENGTH_LONG).show()

                                activity.lifetimeWarningShown = true
                                // Because find only accepts a purchase whose first product is
                                // non-null, the empty-string fallback is not reached from this
                                // path.
                                activity.openSubscriptions(subscribe.products.firstOrNull() ?: "")
                            }
                        }
                    }
                }

                else -> {
                    // The nullable cast accepts null, but each isConnected!! below throws
                    // NullPointerException as soon as the matching fragment reference is non-null.
                    // A null payload passes only when every fragment reference is null.
                    val isConnected = p1 as Boolean?
                    activity.remoteFragment?.run {
                        val isConnectedFinal = isConnected!!
                        // The safe calls skip the update when the fragment has no binding at the
                        // moment.
                        binding?.deviceBtn?.setImageResource(
                            if (isConnectedFinal) co.solvaza.lgremote.R.drawable.ic_device_connected
                            else co.solvaza.lgremote.R.drawable.ic_device
                        )
                    }

                    activity.homeV2Fragment?.run {
                        val isConnectedFinal = isConnected!!
                        binding?.deviceBtn?.setImageResource(
                            if (isConnectedFinal) co.solvaza.lgremote.R.drawable.ic_device_connected
                            else co.solvaza.lgremote.R.drawable.ic_device
                        )
                    }

                    activity.castFragment?.run {
                        val isConnectedFinal = isConnected!!
                        binding?.apply {
                            deviceBtn.setImageResource(
                                if (isConnectedFinal) co.solvaza.lgremote.R.drawable.ic_device_connected
                                else co.solvaza.lgremote.R.drawable.ic_device
                            )

                            val arrowIcon = if (isConnectedFinal)
                                co.solvaza.lgremote.R.drawable.ic_arrow_to_right
                            else co.solvaza.lgremote.R.drawable.ic_arrow_to_right_connected

                            // Each title and sub-section is enabled at full opacity exactly when
                            // connected; otherwise the disable extension below dims it to 0.5
                            // alpha.
                            photoView.titleSection.disable(isConnectedFinal)
                            photoView.subSection.disable(isConnectedFinal)
                            photoView.nextSection.setImageResource(arrowIcon)
                            photoView.iconSection.setImageResource(
                                if (isConnectedFinal)
                                    co.solvaza.lgremote.R.drawable.ic_photo_cast_connected
                                else co.solvaza.lgremote.R.drawable.ic_photo_cast
                            )

                            videoView.titleSection.disable(isConnectedFinal)
                            videoView.subSection.disable(isConnectedFinal)
                            videoView.nextSection.setImageResource(arrowIcon)
                            videoView.iconSection.setImageResource(
                                if (isConnectedFinal)
                                    co.solvaza.lgremote.R.drawable.ic_video_cast_connected
                                else co.solvaza.lgremote.R.drawable.ic_video_cast
                            )

                            audioView.titleSection.disable(isConnectedFinal)
                            audioView.subSection.disable(isConnectedFinal)
                            audioView.nextSection.setImageResource(arrowIcon)
                            audioView.iconSection.setImageResource(
                                if (isConnectedFinal)
                                    co.solvaza.lgremote.R.drawable.ic_audio_cast_connected
                                else co.solvaza.lgremote.R.drawable.ic_audio_cast
                            )
                        }
                    }

                    activity.otherAppsFragment?.run {
                        val isConnectedFinal = isConnected!!
                        binding?.apply {
                            // When connected, the app list is shown and the connect prompt is
                            // hidden. When disconnected, the prompt, image and button are shown
                            // and the list is hidden.
                            if (isConnectedFinal) {
                                deviceBtn.setImageResource(co.solvaza.lgremote.R.drawable.ic_device_connected)
                                contentChannelConnectTxt.setVisibility(View.GONE)
                                channelConnectImg.setVisibility(View.GONE)
                                btnConnect.setVisibility(View.GONE)
                                listApps.setVisibility(View.VISIBLE)
                            } else {
                                deviceBtn.setImageResource(co.solvaza.lgremote.R.drawable.ic_device)
                                contentChannelConnectTxt.setVisibility(View.VISIBLE)
                                channelConnectImg.setVisibility(View.VISIBLE)
                                btnConnect.setVisibility(View.VISIBLE)
                                listApps.setVisibility(View.GONE)

                                // The listener is set again on every disconnected update, each
                                // time replacing the previous one.
                                btnConnect.setOnClickListener { showDivicesDialog() }
                            }
                        }
                    }

                    // Settings only swaps the device icon; unlike the cast and other-apps
                    // fragments, it changes no other view.
                    activity.settingFragment?.run {
                        val isConnectedFinal = isConnected!!
                        binding?.apply {
                            deviceBtn.setImageResource(
                                if (isConnectedFinal) co.solvaza.lgremote.R.drawable.ic_device_connected
                                else co.solvaza.lgremote.R.drawable.ic_device
                            )
                        }
                    }
                }
        }
    }
}

/** A cast row's text is dimmed while no TV is connected. */
private fun View.disable(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}
