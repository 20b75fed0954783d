/*
 * Base activity that reads launch options from its starting intent, logs an impression event on
 * creation and a close event on destruction. Both events carry the same condition string and extra
 * map. Subclasses build their content in initStore, which runs once those fields are set.
 */
package co.solvaza.lgremote.views.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import co.solvaza.lgremote.management.DirectStoreFirstEvent
import co.solvaza.library.views.base.CommonBaseActivity
import unnamed.AdContext
import unnamed.Analytics
import unnamed.DebugLogger
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.RemoteConfigLoadStatus
import unnamed.RemoteConfigTracker
import java.util.Collections
import java.util.LinkedHashMap

abstract class MultiTypeDirectStoreActivity<T : ViewBinding>(clazz: Class<*>) : CommonBaseActivity<T>(clazz) {

    val storeViewModel by lazy { AdContext(this) }

    var atLaunch: Boolean? = null
    var dsCondition: String? = null

    var extraInfo: Map<String, String> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        atLaunch = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        if (atLaunch == true) {
            // Logs "true" or "false" for whether remote config had left the LOADING state when the
            // launch screen opened.
            Analytics.logEvent(DirectStoreFirstEvent((RemoteConfigTracker.status.value != RemoteConfigLoadStatus.LOADING).toString()))
        }
        intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // A missing, empty or non-HashMap extra becomes emptyMap; otherwise a read-only,
        // order-keeping copy is kept.
        extraInfo = intent?.extras?.get("KEY_EXTRA_INFO")?.let {
            @Suppress("UNCHECKED_CAST")
            val map = it as? HashMap<String, String>
            when {
                map == null -> emptyMap()
                map.isEmpty() -> emptyMap()
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        } ?: emptyMap()

        // Without a condition extra, neither this impression nor the close event in onDestroy is
        // logged.
        dsCondition?.let {
            val startEvent = DsImpEvent(dsCondition = it, extraInfo = extraInfo)
            DebugLogger.log(startEvent.toString())
            Analytics.logEvent(startEvent)
        }


        // Runs last, so subclasses can read dsCondition and extraInfo.
        initStore()

    }


    override fun onDestroy() {
        dsCondition?.let {
            val dismissEvent = DsCloseEvent(dsCondition = it, extraInfo = extraInfo)
            DebugLogger.log(dismissEvent.toString())
            Analytics.logEvent(dismissEvent)
        }
        super.onDestroy()
    }

    abstract fun initStore()
}
