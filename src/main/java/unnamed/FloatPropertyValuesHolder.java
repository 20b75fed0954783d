/*
 * Passes its float values, Property and object array unchanged to PropertyValuesHolderBase, and
 * adds nothing of its own.
 */
package unnamed;

import android.util.Property;

public final class FloatPropertyValuesHolder extends PropertyValuesHolderBase {
    public FloatPropertyValuesHolder(float[] fArr, Property property, Object[] objArr) {
        super(fArr, property, objArr);
    }
}
