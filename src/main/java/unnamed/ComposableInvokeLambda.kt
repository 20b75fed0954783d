/*
 * Holds thirteen render arguments and two changed-flag ints, and on invoke passes them all back to
 * owner.render together with the composer it receives.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableInvokeLambda(
    @JvmField val owner: ComposeHost,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val arg6: Any?,
    @JvmField val arg7: Any?,
    @JvmField val arg8: Any?,
    @JvmField val arg9: Any?,
    @JvmField val arg10: Any?,
    @JvmField val arg11: Any?,
    @JvmField val arg12: Any?,
    @JvmField val arg13: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int
) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {
    /**
     * The Int argument is not used.
     */
    override fun invoke(composer: UiComposer, ignored: Int) {
        // The first flag word goes through updateChangedFlags and then gets its lowest bit set
        // with or 1. The second word gets no extra bit.
        val changed = CoroutineLauncher.updateChangedFlags(changedFlags) or 1
        val changed2 = CoroutineLauncher.updateChangedFlags(changedFlags2)
        owner.render(
            arg1, arg2, arg3, arg4, arg5,
            arg6, arg7, arg8, arg9, arg10, arg11,
            arg12, arg13, composer, changed, changed2
        )
    }
}
