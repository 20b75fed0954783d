/*
 * Lock whose waiter slot is null when free and holds PackageUtils.emptyMarker when taken;
 * lockSuspending parks a continuation in place of that marker.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SingleWaiterLock : LockBase() {

    private val waiter: AtomicReference<Any?> = AtomicReference<Any?>(null)

    override fun tryLock(owner: AbstractSharedFlow): Boolean {
        owner as MutableStateCell
        val ref = waiter
        if (ref.get() != null) return false
        ref.set(PackageUtils.emptyMarker)
        return true
    }

    override fun unlock(owner: AbstractSharedFlow): Array<Continuation2?> {
        owner as MutableStateCell
        waiter.set(null)
        return ContextCompatHelper.emptyContinuations
    }

    suspend fun lockSuspending() {
        val lockedState = PackageUtils.emptyMarker
        suspendCancellableCoroutine<Unit> { cont ->
            while (true) {
                // Swap the marker for the continuation. If the slot holds anything else, resume at
                // once. If the swap lost a race but the marker is back, retry.
                if (waiter.compareAndSet(lockedState, cont))
                    break
                val oldState = waiter.get()
                if (oldState !== lockedState) {
                    cont.resume(Unit)
                    break
                }
            }
        }
    }
}
