/*
 * Reads motion attributes from an XML attribute set into public fields and lets one instance copy
 * part of another. A static map turns each styleable index into a small case code, and load walks
 * only the attributes present in the set, switching on that code. copyFrom copies isSet,
 * relativeToId, easing, pathMotionArc, drawPath, pathRotate and motionStagger; circleAngleTo, the
 * quantize fields and interpolatorString keep their values.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class MotionAttributes {
   public int relativeToId;
   public float pathRotate;
   public float motionStagger;
   public int quantizeSteps;
   public float quantizePhase;
   public int pathMotionArc;
   public String easing;
   public int drawPath;
   public int quantizeInterpolatorType;
   public int quantizeInterpolatorId;
   public String interpolatorString;
   public int circleAngleTo;
   public boolean isSet;
   /**
    * Maps a styleable index to a case code from 1 to 10; an unmapped index reads as 0 and falls to
    * the default branch.
    */
   public static final SparseIntArray attrMap = new SparseIntArray();

   public final void copyFrom(MotionAttributes other) {
      this.isSet = other.isSet;
      this.relativeToId = other.relativeToId;
      this.easing = other.easing;
      this.pathMotionArc = other.pathMotionArc;
      this.drawPath = other.drawPath;
      this.pathRotate = other.pathRotate;
      this.motionStagger = other.motionStagger;
   }

   public final void load(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, Styleable.Motion);
      // Marks the instance as loaded even when the set holds none of the motion attributes.
      this.isSet = true;
      // Only attributes actually given are counted, so a field whose attribute is absent keeps its
      // current value, which most reads also use as their fallback.
      int count = array.getIndexCount();

      for(int i = 0; i < count; ++i) {
         int index = array.getIndex(i);
         switch(attrMap.get(index)) {
         case 1:
            this.pathRotate = array.getFloat(index, this.pathRotate);
            break;
         case 2:
            this.pathMotionArc = array.getInt(index, this.pathMotionArc);
            break;
         case 3:
            // Type 3 is TypedValue.TYPE_STRING, so a literal curve string is kept; otherwise the
            // value is an index into EasingCurves.NAMED_CURVES.
            if (array.peekValue(index).type == 3) {
               this.easing = array.getString(index);
            } else {
               this.easing = EasingCurves.NAMED_CURVES[array.getInteger(index, 0)];
            }
            break;
         case 4:
            // Unlike its neighbours, this falls back to 0 rather than the current value.
            this.drawPath = array.getInt(index, 0);
            break;
         // Placing the default here does not affect matching; cases 5 to 10 are still reached by
         // value.
         default:
            break;
         case 5:
            this.relativeToId = androidx.constraintlayout.widget.d.l(array, index, this.relativeToId);
            break;
         case 6:
            this.circleAngleTo = array.getInteger(index, this.circleAngleTo);
            break;
         case 7:
            this.motionStagger = array.getFloat(index, this.motionStagger);
            break;
         case 8:
            this.quantizeSteps = array.getInteger(index, this.quantizeSteps);
            break;
         case 9:
            this.quantizePhase = array.getFloat(index, this.quantizePhase);
            break;
         case 10:
            // A resource id, a string that may reference a resource, or an interpolator type.
            TypedValue value = array.peekValue(index);
            // Type 1 is TypedValue.TYPE_REFERENCE; the type becomes -2 only when a real resource
            // id was resolved.
            if (value.type == 1) {
               this.quantizeInterpolatorId = array.getResourceId(index, -1);
               if (this.quantizeInterpolatorId != -1) {
                  this.quantizeInterpolatorType = -2;
               }
            } else if (value.type == 3) {
               this.interpolatorString = array.getString(index);
               // A slash after the first character, as in "@anim/linear", means a resource
               // reference; a plain name gets type -1 and is kept only as a string.
               if (this.interpolatorString.indexOf("/") > 0) {
                  this.quantizeInterpolatorId = array.getResourceId(index, -1);
                  this.quantizeInterpolatorType = -2;
               } else {
                  this.quantizeInterpolatorType = -1;
               }
            } else {
               this.quantizeInterpolatorType = array.getInteger(index, this.quantizeInterpolatorId);
            }
         }
      }

      // Returns the TypedArray for reuse, so it must not be read after this.
      array.recycle();
   }

   static {
      attrMap.append(Styleable.Motion_motionPathRotate, 1);
      attrMap.append(Styleable.Motion_pathMotionArc, 2);
      attrMap.append(Styleable.Motion_transitionEasing, 3);
      attrMap.append(Styleable.Motion_drawPath, 4);
      attrMap.append(Styleable.Motion_animateRelativeTo, 5);
      attrMap.append(Styleable.Motion_animateCircleAngleTo, 6);
      attrMap.append(Styleable.Motion_motionStagger, 7);
      attrMap.append(Styleable.Motion_quantizeMotionSteps, 8);
      attrMap.append(Styleable.Motion_quantizeMotionPhase, 9);
      attrMap.append(Styleable.Motion_quantizeMotionInterpolator, 10);
   }
}
