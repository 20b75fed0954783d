/*
 * Base for attribute holders that subclasses fill from a Context and AttributeSet, that report
 * their ids into a given set, and that copy themselves; both ids start at -1 and name starts null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ViewAttributes {

    public int primaryId = -1;
    public int secondaryId = -1;

    public HashMap attributes;

    public String name = null;


    /**
     * A Float is unboxed directly; any other Number goes through its string form, so a toString
     * that is not a float literal throws NumberFormatException.
     */
    public static float toFloat(Number n) {
        if (n instanceof Float) {
            return (Float) n;
        }
        return Float.parseFloat(n.toString());
    }

    /**
     * Does nothing here, so the map is not stored unless a subclass overrides this method.
     */
    public void setAttributes(HashMap attributesMap) {
    }

    public abstract void parseAttributes(Context context, AttributeSet attributeSet);


    public abstract void collectIds(HashSet collector);

    public abstract ViewAttributes copy();
}
