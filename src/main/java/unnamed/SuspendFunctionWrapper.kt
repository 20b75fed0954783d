/*
 * Turns a two-argument block into a resumable coroutine body driven by a two-state label. invoke
 * builds a fresh instance through create and runs invokeSuspend on it. At label 0 the block is
 * called with that instance as continuation, and a later resume at label 1 only rethrows a
 * failure. Variant 0 takes its receiver from the value given to create and returns Unit. Variant 1
 * keeps the receiver given at construction and returns the block's result.
 */
package unnamed

import kotlin.jvm.functions.Function2

class SuspendFunctionWrapper : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the block is called and 1 after it. Any other value makes invokeSuspend throw.
     */
    var label = 0
    val variant: Int
    val block: Function2<Any?, Any?, Any?>
    var receiver: Any? = null

    constructor(block: Function2<Any?, Any?, Any?>, continuation: ResumeHandle?) : super(2, continuation) {
        variant = 0
        this.block = block
    }

    constructor(block: Function2<Any?, Any?, Any?>, receiver: Any?, continuation: ResumeHandle?) : super(2, continuation) {
        variant = 1
        this.block = block
        this.receiver = receiver
    }

    /**
     * Variant 1 ignores value and reuses the receiver stored in this instance.
     */
    override fun create(value: Any?, completion: ResumeHandle?): ResumeHandle {
        return when (variant) {
            0 -> {
                val wrapper = SuspendFunctionWrapper(block, completion)
                wrapper.receiver = value
                wrapper
            }
            else -> SuspendFunctionWrapper(block, receiver, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        val continuation = p2 as ResumeHandle?
        return when (variant) {
            0 -> (create(scope, continuation) as SuspendFunctionWrapper).invokeSuspend(Unit)
            else -> (create(scope, continuation) as SuspendFunctionWrapper).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoreSupport.throwOnFailure(result)
                        val scope = receiver as TaskScope?
                        label = 1
                        // When the block suspends, COROUTINE_SUSPENDED is passed up, and the body
                        // later resumes at label 1.
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    // On resume only a failure is acted on, so variant 0 returns Unit either way.
                    1 -> CoreSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var value = result
                when (label) {
                    0 -> {
                        CoreSupport.throwOnFailure(result)
                        label = 1
                        value = block.invoke(receiver, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoreSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // At label 1, value is the resumed result, so the block's outcome is returned
                // whether it finished at once or through resume.
                return value
            }
        }
    }
}
