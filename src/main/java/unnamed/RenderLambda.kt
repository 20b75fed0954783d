/*
 * Captures rendering inputs and, when invoked, passes all of them to KeyCodeMapper.render along
 * with the composer. Unit is always returned.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class RenderLambda(
    val colorScheme: ColorScheme,
    val typeScheme: TextStyle,
    val shapeScheme: ComposeTextStyle,
    val content: Function1<*, *>,
    val changedFlags: Int,
    val enabledFlag: Boolean,
    val sizeFlags: Int,
    val extraFlags: Int,
    val options: Map<*, *>,
    val changedFlags2: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // The first argument must be a Composer; anything else fails with ClassCastException.
        var composer = composerArg as Composer
        // Bit 0 is set on the captured changedFlags2 before it goes through updateChangedFlags.
        val changed = CoroutineBuilders.updateChangedFlags(changedFlags2 or 1)
        KeyCodeMapper.render(
            colorScheme,
            typeScheme,
            shapeScheme,
            content,
            changedFlags,
            enabledFlag,
            sizeFlags,
            extraFlags,
            options,
            composer,
            changed
        )
        return Unit
    }
}
