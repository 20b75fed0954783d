/*
 * Drives the connect step as a small state machine: updateState maps a ConnectState to the title,
 * the body text and which of the device list and the search-again button is visible. The device
 * list comes from tvRepository.devices, collected while the view is started, and each list goes
 * through DeviceAdapter.submit, which falls back to SEARCHING unless an attempt is running or a TV
 * is connected. connectToDevice starts an attempt for selectedDeviceId, and session turns the TV
 * layer's callbacks into ConnectTvListener events, which postEvent hands to the main thread. The
 * isConnecting and isConnected flags are shared by these paths and set in updateState and
 * connectToDevice.
 */
package co.solvaza.lgremote.views.onboard.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.FragmentObConnectTvBinding
import co.solvaza.lgremote.databinding.ItemObConnectDeviceBinding
import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionRouter
import unnamed.AdsManager
import unnamed.AppPrefsStore
import unnamed.BillingClientManager
import unnamed.ConnectionCallback
import unnamed.ConnectionManager
import unnamed.ConnectTvEvent
import unnamed.ContextUtils
import unnamed.DebugLogger
import unnamed.RemoteConfigKeys
import unnamed.ResultCallback
import unnamed.StringResourceIds

/**
 * The onboarding's connect-TV step: lists the TVs found, connects and pairs the one tapped (a PIN
 * is typed in PairingCodeDialogFragment, which answers through the host activity), then goes on to
 * the help-us-grow page. Skip is offered after a remote-configured delay.
 */
class OBConnectTvFragment : Hilt_OBConnectTvFragment<FragmentObConnectTvBinding>(), ResultCallback {

    /**
     * SEARCHING is the only state that shows the device list, and FAILED the only one that shows
     * search again.
     */
    enum class ConnectState { SEARCHING, CONNECTING, CONNECTED, FAILED }

    @Inject
    lateinit var tvRepository: ConnectionManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appPrefsStore: AppPrefsStore

    /**
     * While true, a new device list does not reset the screen to SEARCHING, so the connecting text
     * stays up.
     */
    var isConnecting = false
    /**
     * Set on CONNECTED and cleared by connectToDevice; FAILED leaves it as it was.
     */
    var isConnected = false
    var navigatedToHelpUs = false
    /**
     * The id of the row tapped; connectToDevice looks it up in the current device list, and the
     * adapter highlights the row with the same id.
     */
    var selectedDeviceId: String? = null

    /**
     * The job of the current attempt; connectToDevice cancels the previous one before it starts
     * another, so at most one runs.
     */
    private var timeoutJob: Job? = null
    private val listener = ConnectTvListener(this)
    private val deviceAdapter = DeviceAdapter()

    /** What the TV layer reports for the attempt, handed on as ConnectTvListener events. */
    private val session = object : ConnectionCallback {
        override fun onDialogShown() = listener.onIdle()

        // listener.onIdle runs first, then the PIN dialog is shown only while the fragment is
        // attached to an activity.
        override fun onPositiveAction() {
            listener.onIdle()
            activity?.supportFragmentManager?.let {
                PairingCodeDialogFragment().show(it, "PairingCodeDialogFragment")
            }
        }

        override fun onConnected() = listener.onConnected()

        override fun onNegativeAction() = listener.onFailed()

        override fun onDismissed() = listener.onCancelled()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.apply {
            rvDevices.layoutManager = LinearLayoutManager(requireContext())
            rvDevices.adapter = deviceAdapter
            btnSearchAgain.setOnClickListener {
                resetDevices()
                startDiscovery()
            }
            btnSkip.isVisible = false
            btnSkip.setOnClickListener { goToHelpUs() }
        }
        // With the flag unreadable, the skip button is still offered.
        val skipEnabled = try {
            RemoteConfigKeys.obConnectTvSkipEnabled.second
        } catch (e: Exception) {
            DebugLogger.logException(e)
            true
        }
        if (skipEnabled) {
            // An unreadable delay falls back to 3000 ms.
            val skipDelay = try {
                (RemoteConfigKeys.obConnectTvSkipDelay.second as Number).toLong()
            } catch (e: Exception) {
                DebugLogger.logException(e)
                3000L
            }
            // Launched in the view's scope, so the delay is dropped when the view is destroyed
            // before it ends.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(skipDelay)
                binding?.btnSkip?.isVisible = true
            }
        }
        tvRepository.startMonitoring()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and each emission replaces
            // the whole list.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tvRepository.devices.collect { deviceAdapter.submit(it) }
            }
        }
        // A TV connected before this page opened goes straight to CONNECTED, which also starts the
        // help-us navigation job.
        updateState(if (tvRepository.connected.value) ConnectState.CONNECTED else ConnectState.SEARCHING)
    }

    /** While the page is on screen. */
    val isActive: Boolean
        get() = isAdded && view != null

    /**
     * Clears the pick and empties the list until the next emission or submit.
     */
    fun resetDevices() {
        selectedDeviceId = null
        deviceAdapter.submit(emptyList())
    }

    /** Searches the network again from scratch. */
    fun startDiscovery() {
        tvRepository.startMonitoring()
        DiscoveryManager.getInstance().apply {
            stop()
            start()
        }
        // Discovery reports only TVs it has not seen before, so the ones it knows are listed again here.
        deviceAdapter.submit(tvRepository.devices.value)
        updateState(ConnectState.SEARCHING)
    }

    /** The row of the TV picked is marked. */
    fun updateSelection() {
        // The whole list is redrawn so the old and the new selected rows both update their
        // background.
        deviceAdapter.notifyDataSetChanged()
    }

    fun connectToDevice() {
        // With no pick, or a pick no longer in the list, the call does nothing and the state is
        // unchanged.
        val device = tvRepository.devices.value.firstOrNull { it.id == selectedDeviceId } ?: return
        isConnecting = true
        isConnected = false
        // CONNECTING hides the list, so no other TV can be tapped during the attempt.
        updateState(ConnectState.CONNECTING)
        tvRepository.connect(device, session)
        timeoutJob?.cancel()
        timeoutJob = lifecycleScope.launch { TvConnectTimeoutJob() }
    }

    fun updateState(state: ConnectState) {
        // After the view is destroyed the call is ignored, flags included.
        val binding = binding ?: return
        when (state) {
            ConnectState.CONNECTED -> {
                isConnecting = false
                isConnected = true
                binding.txtTitle.setText(StringResourceIds.ob_connect_success_title)
                binding.txtContent.setText(StringResourceIds.ob_connect_success_message)
                // Runs in the fragment's lifecycleScope rather than the view's.
                lifecycleScope.launch { HelpUsNavigationJob() }
            }
            ConnectState.FAILED -> {
                isConnecting = false
                binding.txtTitle.setText(StringResourceIds.ob_connect_failed_title)
                binding.txtContent.setText(StringResourceIds.ob_connect_failed_message)
            }
            ConnectState.CONNECTING -> {
                binding.txtTitle.setText(StringResourceIds.ob_connect_connecting)
                binding.txtContent.text = ""
            }
            ConnectState.SEARCHING -> {
                isConnecting = false
                // With an empty adapter the title asks the user to wait; with, for example, two
                // TVs listed it asks them to pick one.
                binding.txtTitle.setText(
                    if (deviceAdapter.itemCount == 0) StringResourceIds.ob_connect_searching else StringResourceIds.ob_connect_select_tv,
                )
                binding.txtContent.setText(StringResourceIds.ob_connect_same_wifi)
            }
        }
        binding.rvDevices.isVisible = state == ConnectState.SEARCHING
        binding.btnSearchAgain.isVisible = state == ConnectState.FAILED
    }

    private fun goToHelpUs() {
        // The flag is set even when no NavController is found and no navigation happens.
        navigatedToHelpUs = true
        ContextUtils.findNavControllerOrNull(this)?.let {
            ContextUtils.navigateWithDirections(it, ActionOnlyNavDirections(R.id.action_connect_tv_to_help_us))
        }
    }

    /** The pairing-code dialog was cancelled: the attempt is dropped. */
    override fun onSuccess() {
        tvRepository.cancelPairing()
        // SEARCHING clears isConnecting and shows the list again, so another TV can be picked.
        updateState(ConnectState.SEARCHING)
    }

    /** The PIN the user typed goes to the TV. */
    override fun onError(msg: String) {
        // With no current device in tvRepository, the PIN is dropped.
        tvRepository.device?.sendPairingKey(msg)
    }

    private inner class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.Holder>() {
        private var devices: List<ConnectableDevice> = emptyList()

        inner class Holder(val binding: ItemObConnectDeviceBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Replaces the list and, outside an attempt or a connection, resets the screen to
         * SEARCHING so the title follows the device count.
         */
        fun submit(list: List<ConnectableDevice>) {
            devices = list
            notifyDataSetChanged()
            if (!isConnecting && !isConnected) updateState(ConnectState.SEARCHING)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemObConnectDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val device = devices[position]
            // Falls back to the IP address when the TV reports no friendly name.
            holder.binding.txtDeviceName.text = device.friendlyName ?: device.ipAddress
            holder.binding.root.setBackgroundResource(
                if (device.id == selectedDeviceId) R.color.bottom_navigation_item_color_unselected else android.R.color.transparent,
            )
            // The tap is handed to ActionRouter with kind 24 and the device id.
            holder.binding.root.setOnClickListener { ActionRouter(this@OBConnectTvFragment, 24).invoke(device.id) }
        }

        override fun getItemCount(): Int = devices.size
    }

    companion object {
        /** Hands [event] to the main thread, where it changes the step's state. */
        @JvmStatic
        fun postEvent(fragment: OBConnectTvFragment, event: ConnectTvEvent) {
            // When the view is gone the event is not posted and is lost.
            fragment.view?.post(event)
        }
    }
}
