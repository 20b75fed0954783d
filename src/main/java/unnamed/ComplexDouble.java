/*
 * A mutable pair of doubles with value equality; equals, hashCode and toString all read the two
 * public fields, so changing a field after the object is used as a hash key changes its hash.
 */
package unnamed;

public final class ComplexDouble
{
    public double real;
    public double imaginary;
    
    public ComplexDouble(final double real, final double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComplexDouble)) {
            return false;
        }
        final ComplexDouble complexDouble = (ComplexDouble)o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return Double.compare(this.real, complexDouble.real) == 0 && Double.compare(this.imaginary, complexDouble.imaginary) == 0;
    }
    
    @Override
    public final int hashCode() {
        return Double.hashCode(this.real) * 31 + Double.hashCode(this.imaginary);
    }
    
    @Override
    public final String toString() {
        return "ComplexDouble(_real=" + this.real + ", _imaginary=" + this.imaginary + ")";
    }
}
