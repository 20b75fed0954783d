/*
 * Adapts FrameStepper.step to a one-argument callback. The incoming number is widened to Long and
 * passed with the captured scale, alignment, layout and callback, with target's current value,
 * which must be non-null, as the scope.
 */
package unnamed

class SizeChangeLambda(
    val target: ValueRef,
    val scale: Float,
    val alignment: FrameSpec,
    val layout: FrameState,
    val callback: Function1<*, *>,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val longValue = (value as Number).toLong()

        FrameStepper.step(
            target.value!! as FrameScope,
            longValue,
            scale,
            alignment,
            layout,
            callback
        )
    }
}
