/*
 * Shows a bottom-sheet list of connected devices, with a timed search phase and an optional native
 * ad. The device list is read from connectionManager in onCreate and handed to the adapter;
 * tapping an item sends that device to onResult. startSearch runs when the view is created, when
 * the refresh button is tapped and each time billingClientManager.loadingLiveData emits. It shows
 * a searching animation and starts a 10-second countdown that ends in updateDeviceList. The shared
 * searching and nativeAd fields decide whether the ad container is shown, so the ad stays hidden
 * while a search runs.
 */
package co.solvaza.lgremote.customViews.listdevicesdialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.solvaza.lgremote.databinding.ItemAppNativeAdsBinding
import co.solvaza.lgremote.management.ConnectionRefreshEvent
import co.solvaza.lgremote.management.DeviceDetectedEvent
import com.airbnb.lottie.LottieAnimationView
import com.connectsdk.device.ConnectableDevice
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdsManager
import unnamed.AnalyticsTracker
import unnamed.BillingClientManager
import unnamed.DeviceListAdapter
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.ListDevicesSheetCallback
import unnamed.RemoteConfigKeys
import unnamed.StyleIds
import unnamed.ViewIds2
import unnamed.ConnectionManager
import unnamed.bindNativeAd

@AndroidEntryPoint
class ListDevicesDialog : Hilt_ListDevicesDialog() {
    // Dependencies and Initializers
    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var eventTrackingManager: AnalyticsTracker

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    private lateinit var adapter: DeviceListAdapter
    /**
     * Snapshot passed to the adapter when it is built; later refreshes hand the adapter a fresh
     * list from connectionManager instead of changing this one.
     */
    private lateinit var devices: ArrayList<ConnectableDevice>

    // UI Components
    private lateinit var listDevices: RecyclerView
    private lateinit var imgFound: LottieAnimationView
    private lateinit var listDeviceTxt: AppCompatTextView
    private lateinit var noConnectedDeviceView: View
    /**
     * These nullable views are set back to null in onDestroyView; the lateinit views are not.
     */
    private var nativeAdContainer: FrameLayout? = null
    private var refreshButton: AppCompatImageButton? = null
    private var imgNotFound: AppCompatImageView? = null
    private var nativeAdBinding: ItemAppNativeAdsBinding? = null

    // State
    private var searching = false
    /**
     * Holds the pending search countdown; it is cancelled when a new search starts or when devices
     * show up early.
     */
    private var countdownJob: Job? = null
    /**
     * Ad owned by this dialog; it is destroyed when a different ad replaces it or when the view is
     * destroyed.
     */
    private var nativeAd: NativeAd? = null

    // Callback
    var onResult: (Any?, Any?) -> Unit = { _, _ -> }

    /** Runs once the dialog is closed, however it was closed. */
    var onDismissCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, StyleIds.CustomBottomSheetDialogTheme)
        devices = connectionManager.connectedDevices()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val mView = inflater.inflate(LayoutIds.dialog_list_devices, container, false)

        // UI Initialization
        listDevices = mView.findViewById<View>(ViewIds2.listDevices) as RecyclerView
        noConnectedDeviceView = mView.findViewById(ViewIds2.noConnectedDeviceView)
        imgFound = mView.findViewById<View>(ViewIds2.imgFound) as LottieAnimationView
        listDeviceTxt = mView.findViewById<View>(ViewIds2.listDeviceTxt) as AppCompatTextView
        val swipeContainer = mView.findViewById<SwipeRefreshLayout>(ViewIds2.swipeContainer)
        imgNotFound = mView.findViewById(ViewIds2.imgNotFound)
        nativeAdContainer = mView.findViewById(ViewIds2.nativeAdContainer)

        // Adapter Setup
        context?.let { ctx ->
            adapter = DeviceListAdapter(ctx as FragmentContextWrapper, devices)
            // The adapter is only built when a context is available at this point.
            adapter.setupRecyclerView(listDevices)
            // The device goes out as the first argument and Unit as the second.
            adapter.itemClickListener = { _, device -> onResult(device, Unit) }
        }

        // Refresh Button
        refreshButton = mView.findViewById<View>(ViewIds2.refreshBtn) as AppCompatImageButton
        refreshButton?.setOnClickListener { startSearch() }

        // Xmas theme handling
        val xmasNow = RemoteConfigKeys.isXmasAndroid.second
        imgNotFound?.setImageResource(
            if (xmasNow) DrawableRes.ic_not_device_found_xmas else DrawableRes.ic_disconnect_device,
        )

        return mView
    }

    override fun onDestroyView() {
        // Destroys the ad before the references are dropped. Clearing the binding makes the next
        // showNativeAd inflate a new one into the new container.
        nativeAd?.destroy()
        nativeAd = null
        nativeAdContainer?.removeAllViews()
        nativeAdBinding = null
        nativeAdContainer = null
        refreshButton = null
        imgNotFound = null
        super.onDestroyView()
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Starting a search here shows the animation as soon as the sheet appears.
        super.onViewCreated(view, savedInstanceState)

        // Window Insets Handling
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> insets }

        // Billing Client Manager
        billingClientManager.loadingLiveData.observe(viewLifecycleOwner) { startSearch() }

        // Initial Search
        startSearch()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass has handled the dismissal.
        onDismissCallback()
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        activity?.let { act ->
            val maxHeight = (act.resources.displayMetrics.heightPixels * 0.75).toInt()
            dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = maxHeight
                bottomSheet.layoutParams = layoutParams
                // Peek height matches the sheet height, so the sheet opens at the full 75 percent
                // instead of half-expanded.
                behavior.peekHeight = maxHeight
                // The callback receives this dialog instance.
                behavior.addBottomSheetCallback(ListDevicesSheetCallback(this@ListDevicesDialog))
            }
        }
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // Transparent, so only the layout's own background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // UI Updates
    fun startSearch() {
        searching = true
        listDevices.isVisible = false
        noConnectedDeviceView.isVisible = false
        listDeviceTxt.isVisible = false
        imgFound.isVisible = true
        // Because searching is now true, this hides the ad during the search.
        updateNativeAdVisibility()
        eventTrackingManager.logEvent(ConnectionRefreshEvent())

        // Cancelling first means only the newest countdown fires. Tapping refresh again restarts
        // the full 10 seconds.
        countdownJob?.cancel()
        countdownJob =
            viewLifecycleOwner.lifecycleScope.launch {
                delay(10_000L)
                // Cleared before updateDeviceList, so an empty result now shows the empty-state
                // view instead of returning early.
                searching = false
                updateDeviceList()
                updateNativeAdVisibility()
            }
    }

    fun updateDeviceList() {
        // Guards calls that come in after the view is gone.
        if (view == null) return
        val currentDevices = connectionManager.connectedDevices()
        val empty = currentDevices.isEmpty()

        // During a search, an empty list keeps the animation showing. For example, with 0 devices
        // at 4 seconds nothing changes, and at 10 seconds the empty-state view appears.
        if (searching && empty) return

        listDevices.isVisible = !empty
        listDeviceTxt.isVisible = !empty
        noConnectedDeviceView.isVisible = empty
        imgFound.isVisible = false

        adapter.updateItems(currentDevices)

        // Finding devices ends the search early and stops the countdown, so the ad can show right
        // away.
        if (!empty) {
            eventTrackingManager.logEvent(DeviceDetectedEvent())
            countdownJob?.cancel()
            searching = false
            refreshButton?.isEnabled = true
            updateNativeAdVisibility()
        }
    }

    // Native Ad Handling
    fun showNativeAd(newAd: NativeAd?) {
        // An ad is only destroyed when a different instance replaces it. Passing the same ad again
        // keeps it alive.
        nativeAd?.takeIf { it != newAd }?.destroy()
        nativeAd = newAd
        nativeAdContainer?.let { container ->
            if (newAd == null) {
                container.isVisible = false
                return
            }

            // The binding is inflated and added once per view, then reused for later ads.
            val binding =
                nativeAdBinding
                    ?: ItemAppNativeAdsBinding.inflate(layoutInflater, container, false).also {
                        nativeAdBinding = it
                        container.addView(it.root)
                    }

            binding.viewNativeAds.bindNativeAd(newAd)
            // An ad bound during a search stays hidden until the search ends.
            updateNativeAdVisibility()
        }
    }

    private fun updateNativeAdVisibility() {
        // Visible only when an ad exists and no search is running.
        nativeAdContainer?.isVisible = nativeAd != null && !searching
    }
}
