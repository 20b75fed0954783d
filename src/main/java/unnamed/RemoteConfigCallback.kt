/*
 * Takes the outcome of a remote config task, copies its values into the app's key list, publishes
 * a load status and then calls the fetch callback with three flags. On success the list is applied
 * using the task's Boolean result, and the status becomes LOAD_SUCCESS. On failure, useDefault
 * chooses between applying defaults and logging the error. handle serves real-time updates the
 * same way, and onFailure covers a failed task. Fields are kept as Any or Serializable and cast
 * back in each method, so the constructors must receive the declared types.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.Serializable

/**
 * Remote config completion: the four fields are the FirebaseRemoteConfig, the app's key list, the
 * ConfigFetchCallback and whether defaults apply when the fetch fails.
 */
class RemoteConfigCallback private constructor(
    val remoteConfig: Any,
    val configList: Any,
    val useDefault: Boolean,
    val callback: Serializable,
) : OnCompleteListener<Boolean>, OnFailureListener {

    constructor(
        remoteConfig: FirebaseRemoteConfig,
        configList: List<*>,
        callback: ConfigFetchCallback,
        useDefault: Boolean,
    ) : this(remoteConfig as Any, configList as Any, useDefault, callback as Serializable)

    /**
     * Same as the constructor above with the first and last arguments swapped; both route to the
     * private constructor.
     */
    constructor(
        useDefault: Boolean,
        configList: List<*>,
        remoteConfig: FirebaseRemoteConfig,
        callback: ConfigFetchCallback,
    ) : this(remoteConfig as Any, configList as Any, useDefault, callback as Serializable)

    override fun onComplete(task: Task<Boolean>) {
        val remoteConfig = remoteConfig as FirebaseRemoteConfig
        val configList = configList as List<*>
        val callback = callback as ConfigFetchCallback

        var isUpdated = false
        if (task.isSuccessful) {
            DebugLogger.logCustom("Config params updated: " + task.getResult())
            if (task.isSuccessful) {
                // The task's Boolean result becomes the third argument of applyConfigList just
                // below.
                isUpdated = task.getResult() as Boolean
            }

            RemoteConfigHelper.applyConfigList(configList, remoteConfig, isUpdated)
            // Told once the values are applied: the splash reads them when the status changes.
            RemoteConfigTracker.status.update(RemoteConfigLoadStatus.LOAD_SUCCESS)
            val isFetchSuccessful = false
            val response = task.getResult()
            val success = task.isSuccessful
            callback.invoke(isFetchSuccessful, response, success)
        } else {
            // Here the status is published before any values are applied, the reverse of the order
            // in the success branch.
            RemoteConfigTracker.status.update(if (useDefault) RemoteConfigLoadStatus.LOAD_DEFAULT else RemoteConfigLoadStatus.LOAD_FAIL)

            if (useDefault) {
                RemoteConfigHelper.applyConfigList(configList, remoteConfig, true)
            } else {
                DebugLogger.logWithTag("Fetch failed, Stop!", "CUSTOM_LOG")
                val e = task.getException()
                if (e != null) {
                    DebugLogger.logException(e)
                }
            }

            DebugLogger.logWithTag("reloadRemoteConfig lastFetchStatus", "CUSTOM_LOG")
            // The first callback flag here comes only from whether the last fetch status equals
            // -1, not from the task.
            isUpdated = remoteConfig.getInfo().getLastFetchStatus() == -1
            callback.invoke(isUpdated, false, false)
        }
    }

    /** A real-time update was activated: its values go to the app's key list and the fetch callback. */
    fun handle(remoteConfig: FirebaseRemoteConfig) {
        RemoteConfigHelper.applyConfigList(configList as List<*>, remoteConfig, true)
        (callback as ConfigFetchCallback).invoke(false, true, true)
    }

    override fun onFailure(e: Exception) {
        val configList = configList as List<*>
        val remoteConfig = remoteConfig as FirebaseRemoteConfig
        if (useDefault) {
            RemoteConfigHelper.applyConfigList(configList, remoteConfig, true)
        }
        (callback as ConfigFetchCallback).invoke(false, false, false)
        DebugLogger.logException(e)
    }
}
