/*
 * Handles a geometry event: when both rectangles carry a set flag and match the bounds' exact
 * size, it launches one coroutine per params entry in the adapter's scope; otherwise it does
 * nothing.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class RectVisibilityCoroutine(scope: CoroutineScope, map: Map<*, *>) : AdapterBase(scope, map), GeometryHandler {
    override suspend fun handle(qo: ads_mobile_sdk.qo3) {
        val bounds = qo.d
        val secondaryRect = qo.i
        val primaryRect = qo.g
        val width = bounds.width()
        val height = qo.d.height()
        // The match is exact: a 100x50 rectangle against 100x51 bounds fails, and nothing is
        // launched.
        val isVisible = qo.h && primaryRect.height() == height && primaryRect.width() == width
        val visibilityMapIsVisible = qo.j && secondaryRect.height() == height && secondaryRect.width() == width
        if (isVisible && visibilityMapIsVisible) {
            for ((key, value) in this.params as Map<String, Any?>) {
                val coroutineScope = (this.scope as CoroutineScope)
                val task = ads_mobile_sdk.ha(key, value, null, 16)
                CoroutineBuilders.launch(coroutineScope, EmptyCoroutineContext, null, ads_mobile_sdk.k5(task, null), 2)
            }
        }
    }
}
