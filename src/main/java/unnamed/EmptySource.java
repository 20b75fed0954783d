/*
 * SourceBase subclass that adds nothing and exposes one shared EMPTY instance.
 */
package unnamed;

public final class EmptySource extends SourceBase {
    public static final EmptySource EMPTY = new EmptySource();

}
