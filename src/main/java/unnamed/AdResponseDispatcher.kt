/*
 * Fans each ad response, or each response event, out to every entry of the inherited map. For each
 * key/value pair, both methods build a keyed block that carries the pair and the response data,
 * wrap it in k5, and launch it on the inherited scope with an empty extra context. The shown
 * methods never join the launched jobs. An empty map launches nothing.
 */
package unnamed

import ads_mobile_sdk.d33
import ads_mobile_sdk.k5
import ads_mobile_sdk.pu0
import ads_mobile_sdk.z1
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import kotlin.coroutines.EmptyCoroutineContext

class AdResponseDispatcher(scope: CoroutineScope, map: Map<*, *>) : ScopedMapHolder(scope, map), ResponseListener {
    override suspend fun dispatchResponse(source: pu0, responseInfo: ResponseInfo) {
        // Launch one coroutine per map entry
        for ((key, value) in this.map as Map<*, *>) {
            val coroutineScope = this.scope as CoroutineScope
            // Each key must be a String. Any other key fails the cast and ends the loop, but jobs
            // for earlier entries have already been launched.
            val block = KeyedSuspendBlock(key as String, value, null, source, responseInfo, 19)
            JobLauncher.launchDefault(
                coroutineScope,
                EmptyCoroutineContext,
                null,
                k5(block, null),
                2
            )
        }
    }

    override suspend fun dispatchResponseEvent(event: d33, ad: z1, responseInfo: ResponseInfo) {
        for ((key, value) in this.map as Map<*, *>) {
            val coroutineScope = this.scope as CoroutineScope
            val block = KeyedEventBlock(key as String, value, null, event, ad, responseInfo)
            JobLauncher.launchDefault(
                coroutineScope,
                EmptyCoroutineContext,
                null,
                k5(block, null),
                2
            )
        }
    }
}
