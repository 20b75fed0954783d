/*
 * Implements three small suspend lambdas in one class, picked by kind: kind 0 reports whether a
 * captured Int is positive, kind 1 emits false and any other kind emits true into
 * SharedFlags.flagFlow. Each invoke builds a fresh instance through create and runs it with Unit,
 * so the state label always starts at 0.
 */
package unnamed

class EmitBooleanCoroutine(i: Int, nx: CoroutineContinuation?, @JvmField val kind: Int) :
    SuspendLambdaBase(i, nx), Function2<Any?, Any?, Any?> {
  // Holds the resume label, or the captured Int argument for kind 0.
  @JvmField var state = 0

  /**
   * Kind 0 stores the Int argument in state; the other kinds ignore the value.
   */
  override fun create(value: Any?, nx: CoroutineContinuation): CoroutineContinuation {
    when (kind) {
      0 -> {
        val coroutine = EmitBooleanCoroutine(2, nx, 0)
        coroutine.state = (value as Number).toInt()
        return coroutine
      }
      1 -> return EmitBooleanCoroutine(2, nx, 1)
      else -> return EmitBooleanCoroutine(2, nx, 2)
    }
  }

  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val intValue = (p1 as Number).toInt()
        (create(intValue, p2 as CoroutineContinuation) as EmitBooleanCoroutine).invokeSuspend(Unit)
      }
      1 -> (create(p1 as CoroutineScope, p2 as CoroutineContinuation) as EmitBooleanCoroutine).invokeSuspend(Unit)
      else -> (create(p1 as CoroutineScope, p2 as CoroutineContinuation) as EmitBooleanCoroutine).invokeSuspend(Unit)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    when (kind) {
      0 -> {
        CoreFunctions.throwOnFailure(result)
        // For example 3 gives true, while 0 and -4 give false.
        return state > 0
      }
      1 -> {
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        when (state) {
          0 -> {
            CoreFunctions.throwOnFailure(result)
            val flow = SharedFlags.flagFlow
            // The label is set before emitting so that resuming after a suspension takes the
            // branch 1 path instead of emitting again.
            state = 1
            if (flow.emit(false, this) === suspended) return suspended
          }
          1 -> CoreFunctions.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      else -> {
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        when (state) {
          0 -> {
            CoreFunctions.throwOnFailure(result)
            val flow = SharedFlags.flagFlow
            state = 1
            if (flow.emit(true, this) === suspended) return suspended
          }
          1 -> CoreFunctions.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
    }
  }
}
