/*
 * For each map entry, launches one coroutine in the adapter's scope with an empty extra context.
 * Each block is built from the entry's key, its value and the flag. Keys must be strings or the
 * cast throws, and the launched coroutines are not awaited here.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class EntryLauncher(scope: CoroutineScope, map: Map<*, *>) : AdapterBase(scope, map) {
    fun launchEntries(flag: Boolean) {
        (map as Map<*, *>).entries.forEach { entry ->
            val key = entry.key as String
            val value = entry.value
            val launchScope = scope as CoroutineScope
            val block = ads_mobile_sdk.hv1(key, value, null, flag)
            launchScope.coLaunch(
                EmptyCoroutineContext,
                block = ads_mobile_sdk.k5(block, null)
            )
        }
    }
}
