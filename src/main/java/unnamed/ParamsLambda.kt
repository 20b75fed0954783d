/*
 * Function object that stores blocks and styling values and, on each invoke, forwards all of them
 * in the same order to y20.a.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ParamsLambda(
    val block: Function0<Unit>,
    val title: Function2<eq0, Int, Unit>,
    val scaffoldState: p94,
    val floatingActionButton: Function2<eq0, Int, Unit>,
    val sheet: Function2<eq0, Int, Unit>,
    val shape: y96,
    val containerColor: Long,
    val left: Long,
    val contentColorValue: Long,
    val scrimColor: Long,
    val borderWidth: Float,
    val colors: qk1,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : Lambda<Unit>(2),
    Function2<eq0, Int, Unit> {
    override fun invoke(
        composer: eq0,
        changed: Int
    ) {
        // The incoming changed value is ignored and there is no skip branch; the last argument
        // always comes from the same constant through x71.m0.
        y20.a(
            block,
            title,
            scaffoldState,
            floatingActionButton,
            sheet,
            shape,
            containerColor,
            left,
            contentColorValue,
            scrimColor,
            borderWidth,
            colors,
            composer,
            x71.m0(0x1B0031)
        )
    }
}
