/*
 * Forwards ConnectivityManager network events to one target, picked by the kind fixed at
 * construction. Each override switches on kind and casts target to the type that kind expects. It
 * then calls the target directly, posts a task to the main thread, updates state under a lock, or
 * launches a coroutine. The target must match its kind's cast, or the first event that kind
 * handles throws ClassCastException.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.SystemClock
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Network callback shared by several components.
 *
 * [kind] selects what [target] is and how each network event is forwarded to it;
 * events a kind does not handle go to the default implementation.
 */
class NetworkCallback(@JvmField val target: Any, @JvmField val kind: Int) : ConnectivityManager.NetworkCallback() {

    /**
     * Called when a network becomes available.
     */
    override fun onAvailable(network: Network) {
        // Kinds 0, 1, 3 and 5 react here. Kinds 2 and 4 fall to the default, so they act only on
        // capability changes and losses.
        when (kind) {
            // Kind 0 ignores the network and calls i() on the target's a field.
            // onBlockedStatusChanged makes the same call when the network becomes unblocked.
            0 -> (target as io.grpc.android.b).a.i()
            1 -> {
                super.onAvailable(network)
                val monitor = target as ConnectivityMonitor
                // The block gets 2 here and 3 in onLost. That argument is the only difference
                // between the two kind-1 paths.
                CoroutineLauncher.launch(monitor, null, null, ConnectivityChangeBlock(monitor, null, 2), 3)
            }
            3 -> {
                // The work runs on the main thread through the posted runnable, which gets this
                // callback and true here and false in onLost.
                val task = NetworkEventRunnable(4, this, true)
                MainThreadHandlers.get().post(task)
            }
            5 -> {
                val sdkMonitor = target as ads_mobile_sdk.q22
                // The timestamp is taken once, so the recorded event and the launched block carry
                // the same elapsed-realtime value in milliseconds.
                val elapsed = DurationMath.toDuration(SystemClock.elapsedRealtime(), DurationUnitKind.MILLISECONDS)
                // The event is recorded with 0 for availability; onLost records the same shape
                // with 1.
                ads_mobile_sdk.mu0.a(ads_mobile_sdk.e22(elapsed, network, 0))
                val scope = sdkMonitor.b
                val block = NetworkAvailableBlock(sdkMonitor, elapsed, network, null)
                CoroutineLauncher.launch(scope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
            }
            else -> super.onAvailable(network)
        }
    }

    /**
     * Called when network capabilities change.
     */
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (kind) {
            2 -> {
                // Kind 2 only logs the new capabilities. Like onLost, it recomputes whether all
                // constraints hold from the tracker's ConnectivityManager and reports that result.
                TaskLogger.get().debug(ConstraintChecks.TAG, "Network capabilities changed: $capabilities")
                val constraintsCallback = target as ConstraintTracker
                constraintsCallback.onStateChanged(
                    ConstraintChecks.isAllConstraintsMet(constraintsCallback.connectivityManager)
                )
            }
            4 -> {
                val state = target as ads_mobile_sdk.f32
                // Network and capabilities are written together under the target's monitor, so a
                // reader locking the same object sees a matching pair.
                synchronized(state) {
                    state.d = network
                    state.c = capabilities
                }
            }
            5 -> {
                val sdkMonitor = target as ads_mobile_sdk.q22
                val elapsed = DurationMath.toDuration(SystemClock.elapsedRealtime(), DurationUnitKind.MILLISECONDS)
                ads_mobile_sdk.mu0.a(CapabilitiesChangedEvent(elapsed, network, capabilities))
                val scope = sdkMonitor.b
                val block = CapabilitiesChangedBlock(sdkMonitor, elapsed, network, capabilities, null)
                CoroutineLauncher.launch(scope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
            }
            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }


    /**
     * Called when a network is lost (disconnected).
     */
    override fun onLost(network: Network) {
        when (kind) {
            1 -> {
                super.onLost(network)
                val monitor = target as ConnectivityMonitor
                CoroutineLauncher.launch(monitor, null, null, ConnectivityChangeBlock(monitor, null, 3), 3)
            }
            2 -> {
                TaskLogger.get().debug(ConstraintChecks.TAG, "Network connection lost")
                val constraintsCallback = target as ConstraintTracker
                constraintsCallback.onStateChanged(
                    ConstraintChecks.isAllConstraintsMet(constraintsCallback.connectivityManager)
                )
            }
            3 -> {
                val task = NetworkEventRunnable(4, this, false)
                MainThreadHandlers.get().post(task)
            }
            4 -> {
                val state = target as ads_mobile_sdk.f32
                synchronized(state) {
                    // Only the stored network clears the pair. For example, losing a secondary
                    // network after a switch leaves the current network and capabilities in place.
                    if (network == state.d) {
                        state.d = null
                        state.c = null
                    }
                }
            }
            5 -> {
                val sdkMonitor = target as ads_mobile_sdk.q22
                val elapsed = DurationMath.toDuration(SystemClock.elapsedRealtime(), DurationUnitKind.MILLISECONDS)
                ads_mobile_sdk.mu0.a(ads_mobile_sdk.e22(elapsed, network, 1))
                val scope = sdkMonitor.b
                // Unlike the other kind-5 paths, this block gets neither network nor capabilities,
                // only the monitor and the timestamp.
                val block = NetworkLostBlock(sdkMonitor, elapsed, null, 5)
                CoroutineLauncher.launch(scope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(block, null), 2)
            }
            else -> super.onLost(network)
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (kind) {
            0 -> {
                // Becoming blocked is ignored; only the unblocked transition triggers the call.
                if (!blocked) {
                    (target as io.grpc.android.b).a.i()
                }
            }
            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

}
