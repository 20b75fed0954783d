/*
 * Holds the swipe settings of a MotionLayout, read from OnSwipe XML attributes. The constructor
 * fills the anchor, drag-direction, velocity, spring and region fields, using the static tables E
 * and F to turn side and direction indices into anchor fractions and vectors. c later re-resolves
 * anchor and direction for the layout direction by rewriting shared rows of those tables. a and b
 * look up the bounding view and the touch-region view by id and copy their bounds into a
 * caller-supplied RectF.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import unnamed.StyleableIds;

public final class d {
   /**
    * Anchor points as {x, y} fractions of a view's width and height, indexed by the
    * touchAnchorSide value; rows 5 and 6 are repointed by c to row 1 or row 2.
    */
   public static final float[][] E = new float[][]{{0.5F, 0.0F}, {0.0F, 0.5F}, {1.0F, 0.5F}, {0.5F, 1.0F}, {0.5F, 0.5F}, {0.0F, 0.5F}, {1.0F, 0.5F}};
   /**
    * Drag vectors {dx, dy} indexed by dragDirection, with y growing downward as in view
    * coordinates; an index of 6 or more has no row. Rows 4 and 5 are repointed by c to row 2 or
    * row 3.
    */
   public static final float[][] F = new float[][]{{0.0F, -1.0F}, {0.0F, 1.0F}, {-1.0F, 0.0F}, {1.0F, 0.0F}, {-1.0F, 0.0F}, {1.0F, 0.0F}};
   public float h = 0.5F;
   public float g = 0.5F;
   public boolean j = false;
   public float k = 0.0F;
   public float l = 1.0F;
   public boolean u = true;
   public float p;
   public float q;
   public int a = 0;
   public int b = 0;
   public int c = 0;
   public int d = -1;
   public int e = -1;
   public int f = -1;
   public int i = -1;
   public boolean m = false;
   public final float[] n = new float[2];
   public final int[] o = new int[2];
   public float s = 4.0F;
   public float t = 1.2F;
   public float v = 1.0F;
   public float y = 10.0F;
   public float z = 1.0F;
   public float A = Float.NaN;
   public float B = Float.NaN;
   public int w = 0;
   public int C = 0;
   public int D = 0;
   public final MotionLayout r;
   public float x = 10.0F;

   @Override
   public final String toString() {
      // k is NaN only after the constructor saw a dragDirection beyond F's rows, so that case
      // prints "rotation"; otherwise it prints the vector, e.g. "0.0 , -1.0" for direction 0.
      return Float.isNaN(this.k) ? "rotation" : this.k + " , " + this.l;
   }

   // Swaps the start/end entries of both tables for the given layout direction, then reapplies them.
   public final void c(boolean rtl) {
      // E and F are static, so the swap changes them for every instance. With rtl true, F[4]
      // becomes {1, 0}, F[5] becomes {-1, 0}, E[5] becomes {1, 0.5} and E[6] becomes {0, 0.5};
      // with rtl false each pair is reversed. Rows 1 to 3 are never reassigned, so repeated calls
      // alias unchanged rows.
      float[][] anchors = E;
      float[][] directions = F;
      if (rtl) {
         directions[4] = directions[3];
         directions[5] = directions[2];
         anchors[5] = anchors[2];
         anchors[6] = anchors[1];
      } else {
         directions[4] = directions[2];
         directions[5] = directions[3];
         anchors[5] = anchors[1];
         anchors[6] = anchors[2];
      }

      // The parameter is reused as a flag for whether b has a row in F; a is used without a check,
      // so it must lie between 0 and 6.
      rtl = true;
      float[] values = anchors[this.a];
      this.h = values[0];
      this.g = values[1];
      int direction = this.b;
      if (direction >= directions.length) {
         rtl = false;
      }

      // When b is out of range, k and l keep their old values, so a rotation drag keeps its NaN
      // components.
      if (rtl) {
         values = directions[direction];
         this.k = values[0];
         this.l = values[1];
      }

   }

   public d(Context context, MotionLayout motionLayout, XmlResourceParser parser) {
      this.r = motionLayout;
      // Only attributes present in the XML come up in the indexed loop, so absent ones keep the
      // field initialisers; most reads pass the current field as the fallback.
      TypedArray attrs = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableIds.OnSwipe);
      int count = attrs.getIndexCount();

      for(int index = 0; index < count; ++index) {
         int attr = attrs.getIndex(index);
         if (attr == StyleableIds.OnSwipe_touchAnchorId) {
            this.d = attrs.getResourceId(attr, this.d);
         } else if (attr == StyleableIds.OnSwipe_touchAnchorSide) {
            // The side indexes E directly, so only 0 to 6 work; a larger value throws
            // ArrayIndexOutOfBoundsException.
            int side = attrs.getInt(attr, this.a);
            this.a = side;
            float[] anchor = E[side];
            this.h = anchor[0];
            this.g = anchor[1];
         } else if (attr == StyleableIds.OnSwipe_dragDirection) {
            int direction = attrs.getInt(attr, this.b);
            this.b = direction;
            float[][] vectors = F;
            // Directions 0 to 5 map to a vector; any higher value sets both components to NaN and
            // sets j.
            if (direction < vectors.length) {
               float[] vector = vectors[direction];
               this.k = vector[0];
               this.l = vector[1];
            } else {
               this.l = Float.NaN;
               this.k = Float.NaN;
               this.j = true;
            }
         } else if (attr == StyleableIds.OnSwipe_maxVelocity) {
            this.s = attrs.getFloat(attr, this.s);
         } else if (attr == StyleableIds.OnSwipe_maxAcceleration) {
            this.t = attrs.getFloat(attr, this.t);
         } else if (attr == StyleableIds.OnSwipe_moveWhenScrollAtTop) {
            this.u = attrs.getBoolean(attr, this.u);
         } else if (attr == StyleableIds.OnSwipe_dragScale) {
            this.v = attrs.getFloat(attr, this.v);
         } else if (attr == StyleableIds.OnSwipe_dragThreshold) {
            this.x = attrs.getFloat(attr, this.x);
         } else if (attr == StyleableIds.OnSwipe_touchRegionId) {
            this.e = attrs.getResourceId(attr, this.e);
         } else if (attr == StyleableIds.OnSwipe_onTouchUp) {
            this.c = attrs.getInt(attr, this.c);
         } else if (attr == StyleableIds.OnSwipe_nestedScrollFlags) {
            // These two reads fall back to 0 rather than to the field's own value.
            this.w = attrs.getInteger(attr, 0);
         } else if (attr == StyleableIds.OnSwipe_limitBoundsTo) {
            this.f = attrs.getResourceId(attr, 0);
         } else if (attr == StyleableIds.OnSwipe_rotationCenterId) {
            this.i = attrs.getResourceId(attr, this.i);
         } else if (attr == StyleableIds.OnSwipe_springDamping) {
            this.y = attrs.getFloat(attr, this.y);
         } else if (attr == StyleableIds.OnSwipe_springMass) {
            this.z = attrs.getFloat(attr, this.z);
         } else if (attr == StyleableIds.OnSwipe_springStiffness) {
            this.A = attrs.getFloat(attr, this.A);
         } else if (attr == StyleableIds.OnSwipe_springStopThreshold) {
            this.B = attrs.getFloat(attr, this.B);
         } else if (attr == StyleableIds.OnSwipe_springBoundary) {
            this.C = attrs.getInt(attr, this.C);
         } else if (attr == StyleableIds.OnSwipe_autoCompleteMode) {
            this.D = attrs.getInt(attr, this.D);
         }
      }

      // The TypedArray goes back to the framework here and must not be read afterwards.
      attrs.recycle();
   }

   /**
    * Sets rect to the left, top, right and bottom of the view whose id is f, in that view's parent
    * coordinates, and returns the same rect. When f is -1 or no such view exists, it returns null
    * and leaves rect untouched.
    */
   public final RectF a(ViewGroup group, RectF rect) {
      if (this.f != -1) {
         View view = group.findViewById(this.f);
         if (view != null) {
            rect.set((float)view.getLeft(), (float)view.getTop(), (float)view.getRight(), (float)view.getBottom());
            return rect;
         }
      }

      return null;
   }

   /**
    * Same lookup as a, but for the touch-region view id e.
    */
   public final RectF b(ViewGroup group, RectF rect) {
      if (this.e != -1) {
         View view = group.findViewById(this.e);
         if (view != null) {
            rect.set((float)view.getLeft(), (float)view.getTop(), (float)view.getRight(), (float)view.getBottom());
            return rect;
         }
      }

      return null;
   }
}
