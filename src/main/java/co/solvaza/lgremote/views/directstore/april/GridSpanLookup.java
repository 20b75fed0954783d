package co.solvaza.lgremote.views.directstore.april;

import androidx.recyclerview.widget.GridLayoutManager;

// The first two items share a row; every other item spans both columns.
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
   /**
    * These sizes assume the span count of 2 set by the activity. For example, position 2 fills a
    * whole row by itself.
    */
   @Override
   public int getSpanSize(int position) {
      int spanSize;
      switch (position) {
         case 0:
         case 1:
            spanSize = 1;
            break;
         default:
            spanSize = 2;
      }

      return spanSize;
   }
}
