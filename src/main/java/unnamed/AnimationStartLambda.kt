/*
 * Callback that takes a start time and builds an AnimationRun from the initial value, the state's
 * converter and target, and the wrapped interpolator. It passes the run, with the duration and
 * finish callback, to AnimationRunner.start, then publishes it through holder.
 */
package unnamed

class AnimationStartLambda(
    val holder: ResultHolder,
    val initialValue: Any?,
    val animationState: AnimationSource,
    val spec: AnimationSpec?,
    val interpolator: Interpolator?,
    val duration: Float,
    val onFinished: ((Any?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(time: Any?) {
        // time must be a Number or the cast throws; its Long value serves as both time arguments
        // of AnimationRun.
        val startTime = (time as Number).toLong()
        val animationRun = AnimationRun(
            initialValue,
            animationState.converter(),
            spec,
            startTime,
            animationState.targetValue(),
            startTime,
            InterpolatorWrapper(interpolator, 0)
        )
        AnimationRunner.start(
            animationRun,
            startTime,
            duration,
            animationState,
            interpolator,
            onFinished
        )
        holder.value = animationRun
    }
}
