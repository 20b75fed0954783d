/*
 * Extends BaseFunction with a single method that maps one object to another.
 */
package unnamed;

public interface Transformer2 extends BaseFunction {
    Object transform(Object input);
}
