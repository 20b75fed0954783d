/*
 * Runs one animation step as a two-state suspend lambda. At label 0 it builds an
 * AnimateStepCoroutine over the owner's target with itself as continuation, gives it the value and
 * the config's timeNanos, and passes on the suspend marker if that step suspends. Resuming at
 * label 1 only rethrows a failed result, and any other label means resume came before invoke.
 */
package unnamed

import kotlin.Unit

class AnimateOffsetCoroutine(
    val owner: AnimateStepCoroutine,
    val value: StepValue,
    val config: FrameInfo,
    nx: ContinuationRef?,
    val kind: Int
) : SuspendLambdaBase(2, nx), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * Each invoke runs on a fresh copy, with kind reduced to 0 or 1.
     */
    override fun create(obj: Any?, nx: ContinuationRef?): ContinuationRef =
        AnimateOffsetCoroutine(owner, value, config, nx, if (kind == 0) 0 else 1)

    override fun invoke(obj: Any?, obj2: Any?): Any? =
        (create(obj as ScopeHandle, obj2 as ContinuationRef?) as AnimateOffsetCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(obj: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtil.throwOnFailure(obj)
                val timeline = config.timeNanos
                // label advances before the inner step runs, so a later resume lands in state 1.
                label = 1
                val request = AnimateStepCoroutine(
                    owner.target as AnimationTarget,
                    this,
                    1
                )
                request.value = value
                request.timeNanos = timeline
                if (request.invokeSuspend(Unit) == SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultUtil.throwOnFailure(obj)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
