/*
 * Mutable pair of public int and float arrays, both null until a caller assigns them.
 */
package unnamed;

public final class ArrayHolder {

  public int[] indices;
  public float[] vertices;
}
