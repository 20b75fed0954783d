/*
 * Measures and sizes a layout by the integer kind: the five shared instances cover kinds 0 to 4,
 * and any other kind wraps children into rows. Kinds 0 and 1 measure every child with the incoming
 * constraints; kind 0 sizes to the widest and tallest child, and kind 1 takes the maximum
 * constraints. Kinds 2 to 4 measure nothing and size from the constraints alone. The flow case
 * adds children to a current row and calls placeLine whenever the next child would overflow the
 * max width, then once more at the end; FlowLinesPlacer gets the rows and their offsets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FlexMeasurePolicy implements LayoutMeasurePolicy {
	public static final FlexMeasurePolicy LARGEST_CHILD;
	public static final FlexMeasurePolicy FILL_MAX_SIZE;
	public static final FlexMeasurePolicy MIN_SIZE_EMPTY;
	public static final FlexMeasurePolicy MIN_SIZE_NO_PLACEMENT;
	public static final FlexMeasurePolicy BOUNDED_MAX_SIZE;

	/**
	 * Picks the branch in measure; only 0 to 4 have shared instances, and every other value takes
	 * the flow layout.
	 */
	public final int kind;

	public FlexMeasurePolicy(int kind) {
		this.kind = kind;
	}

	// Closes the current line: stores it with its offset, updates the totals and resets the line state
	public static final void placeLine(
			ArrayList lines,
			IntBox crossTotal,
			LayoutMeasureScope scope,
			ArrayList currentLine,
			ArrayList lineCrossSizes,
			IntBox lineCross,
			ArrayList positions,
			IntBox mainMax,
			IntBox mainSize
	) {
		float lineGap = FlowSpacing.lineGap;
		if (!lines.isEmpty()) {
			int total = crossTotal.value;
			crossTotal.value = scope.roundToPx(lineGap) + total;
		}
		// Each new line is appended, so lines stays in the same order as lineCrossSizes and
		// positions.
		lines.add(CollectionsKt.toList(currentLine));
		lineCrossSizes.add(lineCross.value);
		// The line's offset is taken before its own height is added, so it marks where the line
		// starts.
		positions.add(crossTotal.value);
		crossTotal.value += lineCross.value;
		mainMax.value = Math.max(mainMax.value, mainSize.value);
		// Resetting matters because measure treats an empty currentLine as meaning that no gap
		// goes before the next item.
		currentLine.clear();
		lineCross.value = 0;
		mainSize.value = 0;
	}

	@Override
	public final LayoutMeasureResult measure(LayoutMeasureScope scope, List measurables, long constraints) {
		switch (this.kind) {
			case 0: {
				int size = measurables.size();
				ArrayList placeables = new ArrayList(size);
				size = measurables.size();
				for (int i = 0; i < size; i++) {
					placeables.add(((LayoutMeasurable) measurables.get(i)).measure(constraints));
				}

				// Widest placeable
				LayoutPlaceable widest = null;
				// With no children, widest stays null and the width falls back to the minimum
				// width.
				if (!placeables.isEmpty()) {
					widest = (LayoutPlaceable) placeables.get(0);
					int maxWidth = widest.width;
					int lastIndex = CollectionsKt.getLastIndex(placeables);
					for (int i = 1; i <= lastIndex; i++) {
						LayoutPlaceable current = (LayoutPlaceable) placeables.get(i);
						// The strict comparison keeps the first of several equally wide children;
						// the height loop below does the same.
						if (maxWidth < current.width) {
							widest = current;
							maxWidth = current.width;
						}
					}
				}
				int width = widest != null ? widest.width : LayoutConstraints.minWidth(constraints);

				// Tallest placeable
				LayoutPlaceable tallest = null;
				if (!placeables.isEmpty()) {
					tallest = (LayoutPlaceable) placeables.get(0);
					int maxHeight = tallest.height;
					int lastIndex = CollectionsKt.getLastIndex(placeables);
					for (int i = 1; i <= lastIndex; i++) {
						LayoutPlaceable current = (LayoutPlaceable) placeables.get(i);
						if (maxHeight < current.height) {
							tallest = current;
							maxHeight = current.height;
						}
					}
				}
				int height = tallest != null ? tallest.height : LayoutConstraints.minHeight(constraints);
				return MeasureResults.layout(scope, width, height, new PlaceAllBlock(0, placeables));
			}
			case 1: {
				int size = measurables.size();
				ArrayList placeables = new ArrayList(size);
				size = measurables.size();
				for (int i = 0; i < size; i++) {
					placeables.add(((LayoutMeasurable) measurables.get(i)).measure(constraints));
				}
				// Children are still measured and placed, although the size ignores them.
				return MeasureResults.layout(scope, LayoutConstraints.maxWidth(constraints),
						LayoutConstraints.maxHeight(constraints), new PlaceAllBlock(2, placeables));
			}
			case 2:
				return MeasureResults.layout(scope, LayoutConstraints.minWidth(constraints),
						LayoutConstraints.minHeight(constraints), SharedPlacements.emptyPlacement);
			case 3:
				return MeasureResults.layout(scope, LayoutConstraints.minWidth(constraints),
						LayoutConstraints.minHeight(constraints), LayoutPlacements.noPlacement);
			case 4:
				// An unbounded dimension reports 0 instead of its maximum.
				return MeasureResults.layout(scope,
						LayoutConstraints.hasBoundedWidth(constraints) ? LayoutConstraints.maxWidth(constraints) : 0,
						LayoutConstraints.hasBoundedHeight(constraints) ? LayoutConstraints.maxHeight(constraints) : 0,
						BoundedPlacements.skipPlacement);
			default: {
				ArrayList lines = new ArrayList();
				ArrayList lineCrossSizes = new ArrayList();
				ArrayList positions = new ArrayList();

				IntBox mainMax = new IntBox(0);
				IntBox crossTotal = new IntBox(0);

				ArrayList currentLine = new ArrayList();
				IntBox mainSize = new IntBox(0);
				IntBox lineCross = new IntBox(0);

				float itemGap = FlowSpacing.itemGap;
				float edgeGap = FlowSpacing.edgeGap;

				int size = measurables.size();
				for (int i = 0; i < size; i++) {
					LayoutPlaceable placeable = ((LayoutMeasurable) measurables.get(i)).measure(constraints);

					// Start a new line when this item no longer fits into the current one
					if (!currentLine.isEmpty()) {
						int sizeSoFar = mainSize.value;
						if (scope.roundToPx(itemGap) + sizeSoFar + placeable.width > LayoutConstraints.maxWidth(constraints)) {
							placeLine(
									lines,
									crossTotal,
									scope,
									currentLine,
									lineCrossSizes,
									lineCross,
									positions,
									mainMax,
									mainSize
							);
						}
					}

					// The item gap goes only between items, since after placeLine the line is
					// empty and mainSize is 0.
					if (!currentLine.isEmpty()) {
						int sizeSoFar = mainSize.value;
						mainSize.value = scope.roundToPx(itemGap) + sizeSoFar;
					}
					currentLine.add(placeable);
					mainSize.value += placeable.width;
					lineCross.value = Math.max(lineCross.value, placeable.height);
				}

				// This closes the last partial line; with no children, lines stays empty and the
				// size comes from the minimum constraints.
				if (!currentLine.isEmpty()) {
					float lineEdgeGap = FlowSpacing.edgeGap;
					placeLine(
							lines,
							crossTotal,
							scope,
							currentLine,
							lineCrossSizes,
							lineCross,
							positions,
							mainMax,
							mainSize
					);
				}

				// Both sizes are raised to the minimum constraints but are not clamped to the
				// maximum.
				int finalMain = Math.max(mainMax.value, LayoutConstraints.minWidth(constraints));
				int finalCross = Math.max(crossTotal.value, LayoutConstraints.minHeight(constraints));
				float lastEdgeGap = FlowSpacing.edgeGap;
				return MeasureResults.layout(scope, finalMain, finalCross,
						new FlowLinesPlacer(lines, scope, finalMain, positions));
			}
		}
	}

	static {
		// One shared instance per kind from 0 to 4.
		LARGEST_CHILD = new FlexMeasurePolicy(0);
		FILL_MAX_SIZE = new FlexMeasurePolicy(1);
		MIN_SIZE_EMPTY = new FlexMeasurePolicy(2);
		MIN_SIZE_NO_PLACEMENT = new FlexMeasurePolicy(3);
		BOUNDED_MAX_SIZE = new FlexMeasurePolicy(4);
	}

}
