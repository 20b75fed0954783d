/*
 * Composable body that draws a surface-styled box. It computes an elevation-tinted color and a
 * pixel corner radius, then chains surface, semantics and pointer-input modifiers. It emits one
 * layout node with a box measure policy and runs the wrapped content inside it. The node is
 * started, filled through the NodeUpdater setters and ended, in that order.
 */
package unnamed

import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.semantics.AppendedSemanticsElement
import kotlin.jvm.internal.Lambda

class ComposableContentLambda(
        val modifier: Modifier,
        val alignment: Alignment,
        val size: Long,
        val elevation: Float,
        val cornerRadius: Float,
        val content: ComposableLambda
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // The low two bits of the changed flags being 2 mean no parameter changed, so while the
        // composer is skipping, the whole group is skipped.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val surfaceColor = SurfaceModifiers.surfaceColorAtElevation(size, elevation, composer)
            val radius =
                    (composer.consume(CompositionLocals.localDensity) as Density).toPx(cornerRadius)
            val dimensionModifier =
                    SurfaceModifiers.surface(modifier, alignment, surfaceColor, radius)
            val processModifier =
                    dimensionModifier.then(
                            AppendedSemanticsElement(SemanticsBlocks.surfaceSemantics),
                    )

            val pointerInputModifier =
                    processModifier.then(
                            SuspendPointerInputElement(Unit, null, PointerInputBlock(2, null, 2), 6),
                    )
            val measurePolicy = BoxMeasurePolicies.maybeCached(Alignments.defaultBoxAlignment, true)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, pointerInputModifier)
            val factory = UiNodeSetters.nodeFactory
            composer.startReusableNode()
            // A new node is created only while inserting; otherwise the node already at this slot
            // is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNodeSetters.setCompositionLocalMap)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            // The key hash is rewritten only on insertion or when the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposerHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
            // Draw the content
            content.invoke(composer, 0)
            composer.end(true)
        }
    }
}
