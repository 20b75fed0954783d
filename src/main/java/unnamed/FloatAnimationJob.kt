/*
 * Runs sg6.k over a value built from restSpeed when its magnitude exceeds 1, then returns whatever
 * velocityRef holds; smaller speeds come back unchanged, e.g. 0.5f returns 0.5f.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

private suspend fun runFloatAnimationJob(
    restSpeed: Float,
    decayDeferred: gb1,
    easing: u36
): Float {
    if (abs(restSpeed) > 1f) {
        val velocityRef = um5()
        velocityRef.a = restSpeed
        val easeRef = um5()
        val converter = re7.a
        val decaying = fi(converter, 0f, gi(restSpeed), Long.MIN_VALUE, Long.MIN_VALUE, false)

        try {
            sg6.k(
                decaying,
                gv(decayDeferred.b as xj4, converter, decaying.b.getValue(), decaying.c),
                Long.MIN_VALUE,
                f3(easeRef, easing, velocityRef, decayDeferred, 1)
            )
        } catch (e: CancellationException) {
            // Only cancellation is caught; the result then becomes decaying.a.b applied to
            // decaying.c, and any other exception propagates to the caller.
            @Suppress("UNCHECKED_CAST")
            velocityRef.a =
                ((decaying.a.b as Function1<Any?, Any?>).invoke(decaying.c) as Number).toFloat()
        }
        return velocityRef.a
    } else return restSpeed
}
