/*
 * Reacts to real-time config updates. When at least one key changed, it activates the fetched
 * values and, once activation finishes, hands remoteConfig to each callback in list order. It also
 * launches RemoteConfigEventTask on the main dispatcher, with last argument 1 for errors and 2 for
 * updates.
 */
package unnamed

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteConfigUpdateListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val callbacks: List<RemoteConfigCallback>
) : ConfigUpdateListener {

    override fun onError(error: FirebaseRemoteConfigException) {
        CoroutineScope(Dispatchers.Main).launch(block = RemoteConfigEventTask(2, null, 1))
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        // An update with no changed keys does nothing, so callbacks are not re-run.
        if (configUpdate.updatedKeys.isNotEmpty()) {
            remoteConfig.activate()
                .addOnCompleteListener {
                    // addOnCompleteListener fires on failure as well as success, so callbacks run
                    // even if activation fails.
                    callbacks.forEach { it.handle(remoteConfig) }
                }
            // Launched right away, not after activation completes, so it may run before the
            // callbacks.
            CoroutineScope(Dispatchers.Main).launch(block = RemoteConfigEventTask(2, null, 2))
        }
    }
}
