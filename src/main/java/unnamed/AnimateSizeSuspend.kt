/*
 * Moves an AnimatableFloat's Dp target to a new value, either at once or with an animation spec.
 * run() returns early when the stored target already equals the new value. Otherwise it either
 * writes the target under the owner's mutex or calls animateTo with a Resolution. An incoming
 * shape event picks an incoming spec; without one, the event inferred from the current value picks
 * an outgoing spec.
 */
package unnamed

class AnimateSizeSuspend(
    private val owner: AnimatableFloat,
    private val targetValue: Float,
    private val animate: Boolean,
    private val shape: Event2?
) {
    suspend fun run() {
        // The comparison uses DpValue.isEqual on the raw float of the stored target rather than
        // ==.
        if (DpValue.isEqual((owner.targetState.value as DpValue).value, targetValue)) return
        if (!animate) {
            val target = DpValue(targetValue)
            // The write goes through the owner's mutex at default priority instead of assigning
            // targetState directly.
            owner.mutex.mutate(MutexPriority.Default) { owner.targetState.value = target }
            return
        }
        val current = (owner.targetState.value as DpValue).value
        // The previous event is inferred from the current target value
        val previous: Event2? = when {
            DpValue.isEqual(current, 0f) -> ErrorEvent(0L)
            DpValue.isEqual(current, 0f) -> AudioEvent()
            DpValue.isEqual(current, 0f) -> VideoEvent()
            else -> null
        }
        var resolution: Resolution? = null
        // A non-null shape decides alone, so a shape of any other type leaves resolution null even
        // if a previous event was inferred.
        if (shape != null) {
            if (shape is ErrorEvent || shape is DragEvent || shape is AudioEvent || shape is VideoEvent) {
                resolution = ResolutionDefaults.forIncoming
            }
        } else if (previous != null) {
            if (previous is ErrorEvent || previous is DragEvent) {
                resolution = ResolutionDefaults.forOutgoing
            } else if (previous is AudioEvent) {
                resolution = ResolutionDefaults.forHoverOutgoing
            } else if (previous is VideoEvent) {
                resolution = ResolutionDefaults.forOutgoing
            }
        }
        if (resolution != null) {
            AnimatableFloat.animateTo(owner, DpValue(targetValue), resolution)
        } else {
            val target = DpValue(targetValue)
            owner.mutex.mutate(MutexPriority.Default) { owner.targetState.value = target }
        }
    }
}
