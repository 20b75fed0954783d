/*
 * Launches the work on the given dispatcher through vp4.d, passing every constructor value plus a
 * new wm5(0), and on cancellation passes tq1.a to state.t.
 */
package unnamed

import java.util.concurrent.CancellationException

class CoroutineRetryBlock(
   private val state: q36,
   private val dispatcher: tt6,
   private val request: vh,
   private val listener: MultiLambda,
   private val firstAction: cr1,
   private val secondAction: cr1,
   private val callback: la,
) {
   suspend fun run(scope: yy0) {
      try {
         val pointerState = state.p
         zq1.a
         val tracker = wm5(0)
         vp4.d(dispatcher, yq1(secondAction, tracker, pointerState, request, callback, firstAction, listener, null))
      } catch (throwable: CancellationException) {
         state.t?.e(tq1.a)
         // The cancellation is swallowed only when zl2.K(scope) is true; otherwise it is rethrown.
         if (!zl2.K(scope)) {
            throw throwable
         }
      }
   }
}
