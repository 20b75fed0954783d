/*
 * Packs four unrelated callbacks into one function object, with caseIndex choosing the body and
 * initialValue and label reused as its two integer arguments. Cases 0 to 2 position target in a
 * layout placement scope. The default case builds a text selection outline for a paragraph and
 * appends it to a holder path.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Path
import kotlin.jvm.internal.Lambda

class CanvasDrawLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Case 0 places at (initialValue, label), case 1 centers, and case 2 places relatively; any
     * other value draws a selection between indices initialValue and label.
     */
    val caseIndex: Int
    val target: Any?
    val initialValue: Int
    val label: Int

    constructor(initialValue: Int, label: Int, caseIndex: Int, target: Any?) : super(1) {
        this.caseIndex = caseIndex
        this.target = target
        this.initialValue = initialValue
        this.label = label
    }

    /**
     * Always selects the centering case, where initialValue and label are the width and height to
     * center in.
     */
    constructor(initialValue: Int, placeable: MeasuredPlaceable, label: Int) : super(1) {
        this.caseIndex = 1
        this.initialValue = initialValue
        this.target = placeable
        this.label = label
    }

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                LayoutPlacementScope.place(p1 as LayoutPlacementScope, this.target as MeasuredPlaceable, initialValue, label)
                return Unit
            }
            1 -> {
                val scope = p1 as LayoutPlacementScope
                val placeable = this.target as MeasuredPlaceable
                // For a 100 by 50 area and a 60 by 30 placeable, x = round(40 / 2.0) = 20 and y =
                // round(20 / 2.0) = 10; a placeable larger than the area yields negative offsets.
                val width = placeable.width
                // Centers the placeable inside the given size
                LayoutPlacementScope.place(scope, placeable, MathUtils.roundToInt((initialValue - width) / 2.0f), MathUtils.roundToInt((label - placeable.height) / 2.0f))
                return Unit
            }
            2 -> {
                LayoutPlacementScope.placeRelative(p1 as LayoutPlacementScope, this.target as MeasuredPlaceable, initialValue, label)
                return Unit
            }
            else -> {
                val entry = p1 as ParagraphEntry
                val holder = this.target as PathHolder
                val paragraph = entry.paragraph
                // Both indices are converted into this paragraph's own text before the check, so
                // the range test runs against the paragraph's length; an empty range where start
                // equals end passes.
                val startIndex = entry.toLocalIndex(initialValue)
                val endIndex = entry.toLocalIndex(label)
                val text = paragraph.text
                if (startIndex < 0 || startIndex > endIndex || endIndex > text.length) {
                    val message = StringBuilderUtils.buildMessage("start(", startIndex, ") or end(", endIndex, ") is out of range [0..").append(text.length)
                        .append("], or start > end!").toString()
                    throw IllegalArgumentException(message.toString())
                }
                val path = Path()
                val textLayout = paragraph.textLayout
                textLayout.layout.getSelectionPath(startIndex, endIndex, path)
                val topPadding = textLayout.topPadding
                // Shifts the path down by the layout's top padding, skipping the work when the
                // padding is 0 or the path is empty.
                if (topPadding != 0 && !path.isEmpty) {
                    path.offset(0.0f, topPadding.toFloat())
                }
                // Then moves the path down by the entry's top so the outline sits at that
                // paragraph's vertical position; x stays 0.
                val offset = OffsetUtils.pack(0.0f, entry.top)
                val pathTranslation = Matrix()
                pathTranslation.setTranslate(Offsets.getX(offset), Offsets.getY(offset))
                path.transform(pathTranslation)
                // Appends at zero offset, so repeated calls for several paragraphs accumulate in
                // the one holder path.
                holder.path.addPath(path, Offsets.getX(0L), Offsets.getY(0L))
                return Unit
            }
        }
    }
}
