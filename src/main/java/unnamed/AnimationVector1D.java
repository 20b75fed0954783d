/*
 * Holds a single float as a one-dimensional animation vector, exposing it through the index-based
 * accessors of AnimationVectorBase, where index 0 is the only slot.
 */
package unnamed;

public final class AnimationVector1D extends AnimationVectorBase {
    public float value;


    public AnimationVector1D(float initialValue) {
        this.value = initialValue;
    }

    @Override
    public final float a(int i) {
        // Any index other than 0 reads as 0.0f rather than throwing.
        if (i == 0) return this.value;
        return 0.0f;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final AnimationVectorBase c() {
        // Returns a fresh vector set to zero, not a copy of the current value.
        return new AnimationVector1D(0.0f);
    }

    @Override
    public final void d() {
        this.value = 0.0f;
    }

    @Override
    public final void e(float f, int i) {
        // Writes to any index other than 0 are ignored.
        if (i == 0) this.value = f;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AnimationVector1D && ((AnimationVector1D) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
