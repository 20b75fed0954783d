/*
 * Launches one coroutine per entry of the stored map, in the target scope, passing it the entry's
 * value, the bundle and the key, which must be a String.
 */
package unnamed

import android.os.Bundle
import kotlin.coroutines.EmptyCoroutineContext

class BundleMapLauncher(scope: CoroutineScope, map: Map<*, *>) : AdapterBase(scope, map), BundleHandler {
  override suspend fun applyBundle(bundle: Bundle) {
    for (entry in (data as Map<*, *>).entries) {
      val key = entry.key as String
      val value = entry.value
      CoroutineBuilders.launch(
          target as CoroutineScope,
          EmptyCoroutineContext,
          null,
          ads_mobile_sdk.k5(ads_mobile_sdk.gl(22, null, value, bundle, key), null),
          2,
      )
    }
  }
}
