/*
 * AnalyticsEvent "Direct_store_first", with a two-entry map: the name repeated, plus the caller's
 * isRemoteConfigLoaded text under "is_remote_config_loaded".
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreFirstEvent(isRemoteConfigLoaded: String) : AnalyticsEvent(
    "Direct_store_first",
    mapOf(
        "Direct_store_first" to "Direct_store_first",
        "is_remote_config_loaded" to isRemoteConfigLoaded
    )
)
