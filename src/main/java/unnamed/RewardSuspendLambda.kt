/*
 * A suspending callable that ignores its scope and awaits source.perform().
 */
package unnamed

class RewardSuspendLambda(val source: SuspendingWork) {
    suspend operator fun invoke(scope: CoroutineScope) {
        source.perform()
    }
}
