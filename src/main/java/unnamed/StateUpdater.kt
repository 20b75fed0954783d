/*
 * Feeds transition segments into one animated value and exposes the result as readable state. Each
 * read first pushes the transition's current segment through update, so the target and spec are
 * recomputed from the two function fields before the stored value is returned. While the
 * transition is seeking, the initial and target values are replaced together; otherwise the
 * animation restarts only when the target changes or the seek fraction is not -1.
 */
package unnamed

class StateUpdater(
    val owner: DeferredAnimationHost,
    val stateHolder: TransitionValueAnimation,
    var specFactory: Function1<Any?, Any?>,
    var valueProducer: Function1<Any?, Any?>
) : ReadableState {
    fun update(newValue: TransitionSegment) {
        val segmentAdvanced = stateHolder.segmentAdvancedState
        val currentValue = stateHolder.targetValueState
        val outputValue = stateHolder.valueState
        val newTarget = valueProducer.invoke(newValue.targetState)
        if (owner.transition.isSeeking()) {
            stateHolder.updateInitialAndTarget(valueProducer.invoke(newValue.initialState), newTarget, specFactory.invoke(newValue) as AnimationSpecModel)
        } else {
            val newSpec = specFactory.invoke(newValue) as AnimationSpecModel
            // When skipNullTarget is set, a null target returns before any state changes, and the
            // flag stays set until a non-null target gets through.
            if (stateHolder.skipNullTarget && newTarget == null) {
                return
            }
            if (currentValue.value != newTarget || stateHolder.seekFraction() != -1.0f) {
                currentValue.value = newTarget
                stateHolder.specState.value = newSpec
                // The restart begins at newTarget when the fraction is -3, otherwise at the
                // current output; its second argument is the negation of the previous
                // segmentAdvanced value.
                stateHolder.restart(if (stateHolder.seekFraction() == -3.0f) newTarget else outputValue.value, !(segmentAdvanced.value as Boolean))
                segmentAdvanced.value = stateHolder.seekFraction() == -3.0f
                if (stateHolder.seekFraction() >= 0.0f) {
                    val duration = stateHolder.animation().duration()
                    // A non-negative fraction samples the animation directly: 0.5 with a duration
                    // of 300 reads valueAt(150).
                    outputValue.value = stateHolder.animation().valueAt((stateHolder.seekFraction() * duration).toLong())
                } else if (stateHolder.seekFraction() == -3.0f) {
                    outputValue.value = newTarget
                }
                // Both values are reset, so a later update with the same target and a fraction of
                // -1 changes nothing.
                stateHolder.skipNullTarget = false
                stateHolder.seekFractionState.setFloat(-1.0f)
            }
        }
    }

    override fun getValue(): Any? {
        update(owner.transition.currentSegment())
        return stateHolder.valueState.value
    }
}
