/*
 * Stores twelve arguments and two flag words, and on each call with a composer passes them all, in
 * order, to owner.render. The changed argument given to invoke is ignored. Both flag words come
 * only from the stored fields after going through CoroutineLauncher.updateChangedFlags.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ConfigurableComposeLambda(
    val owner: ComposeHost,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?,
    val arg8: Any?,
    val arg9: Any?,
    val arg10: Any?,
    val arg11: Any?,
    val arg12: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<ComposerHandle?, Int, Unit> {
    override fun invoke(composer: ComposerHandle?, changed: Int) {
        // Bit 0 is forced on after the update, so an updated value of 4 becomes 5; the default
        // flags get no such bit.
        val changedFlags = CoroutineLauncher.updateChangedFlags(changedFlags) or 1
        val defaultFlags = CoroutineLauncher.updateChangedFlags(defaultFlags)
        owner.render(
            arg1,
            arg2,
            arg3,
            arg4,
            arg5,
            arg6,
            arg7,
            arg8,
            arg9,
            arg10,
            arg11,
            arg12,
            composer,
            changedFlags,
            defaultFlags,
        )
    }
}
