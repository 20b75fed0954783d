/*
 * Holds the arguments of one Composables.Content call so the call can be repeated with the
 * Composer it is given.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class RecompositionLambda(
    private val label: String,
    private val state: p94,
    private val modifierState: yy6,
    private val flags: Int,
    private val enabled: Boolean,
    private val startIndex: Int,
    private val count: Int,
    private val changedBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedArg: Int) {
        // The incoming changed value is ignored. The stored bits, with bit 0 set, are passed
        // through updateChangedFlags instead.
        val changed = CoroutineBuilders.updateChangedFlags(changedBits or 1)
        Composables.Content(
            label,
            state,
            modifierState,
            flags,
            enabled,
            startIndex,
            count,
            composer,
            changed
        )
    }
}
