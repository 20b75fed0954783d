/*
 * Mutable holder for a scale factor and an integer width and height.
 */
package unnamed;

public final class DimensionHolder2 {
    public float scale;
    public int width;
    public int height;
}
