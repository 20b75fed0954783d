/*
 * Holds five arguments and a changed-flags value, so that a two-argument Composer function can
 * later call owner.Content with them.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ComposeLambdaWrapper(
    val owner: ComposeContent,
    val argument1: Any?,
    val argument2: Any?,
    val argument3: Any?,
    val argument4: Any?,
    val argument5: Any?,
    val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The stored changedFlags are passed through updateChangedFlags with the lowest bit set,
        // and the flags argument of invoke does not reach this call.
        owner.Content(
            argument1,
            argument2,
            argument3,
            argument4,
            argument5,
            composer,
            updateChangedFlags(changedFlags) or 1,
        )
    }
}
