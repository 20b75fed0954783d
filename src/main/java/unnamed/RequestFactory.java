/*
 * Builds a RequestResult from a given ClassIdentifier descriptor.
 */
package unnamed;

public interface RequestFactory {
    RequestResult build(ClassIdentifier descriptor);
}
