/*
 * Two-argument function object over a composer and an int of flags: each call either takes the
 * short branch through composer.P() or wraps headerBlock, reads a color via wl0.b, and hands every
 * stored field to na.a.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentWrapperLambda(
    val contentBlock: Function2<eq0, Int, Unit>,
    val footerBlock: Function2<eq0, Int, Unit>,
    val backgroundShape: y96,
    val borderWidth: Long,
    val blurRadius: Float,
    val backgroundColor: Long,
    val borderBrush: Long,
    val paddingValues: Long,
    val headerBlock: Function2<eq0, Int, Unit>,
) : Lambda<Unit>(2),
    Function2<eq0, Int, Unit> {
    override fun invoke(composer: eq0, changed: Int) {
        // changed and 3 binds before ==, so only the two lowest bits count: changed = 6 gives 2
        // and can take this branch, while changed = 7 gives 3 and never does.
        if (changed and 3 == 2 && composer.C()) {
            composer.P()
        } else {
            val header = k86.S(1163543932, ea(headerBlock, 3), composer)
            val contentColor = wl0.b(rk1.a, composer)
            na.a(
                header,
                null,
                contentBlock,
                footerBlock,
                backgroundShape,
                borderWidth,
                blurRadius,
                contentColor,
                backgroundColor,
                borderBrush,
                paddingValues,
                composer,
                6
            )
        }
    }
}
