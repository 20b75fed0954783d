/*
 * Handles a bring-into-view request by asking the hosting Android View to scroll a rectangle onto
 * the screen.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BringIntoViewResponder implements m30 {
   public final DragSource viewHolder;

   public BringIntoViewResponder(DragSource holder) {
      super();
      this.viewHolder = holder;
   }

   @Override
   public final Object a0(ml4 scope, Function0 childRect, nt6 completion) {
      View view = NodeViews.requireView(this.viewHolder);
      // The child bounds are shifted by the offset that scope.E0(0L) returns.
      long visibleRect = scope.E0(0L);
      ConnectionState currentBounds = (ConnectionState)childRect.invoke();
      ConnectionState bounds = null;
      // No scroll is requested when the supplier returns null.
      if (currentBounds != null) {
         bounds = currentBounds.translate(visibleRect);
      }

      if (bounds != null) {
         // Coordinates are truncated to int, and false asks for a non-immediate scroll.
         view.requestRectangleOnScreen(new Rect((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom), false);
      }

      return Unit.INSTANCE;
   }
}
