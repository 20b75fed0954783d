/*
 * NamedScope subclass with one shared non-local instance named internal.
 */
package unnamed;

public final class InternalScope extends NamedScope {
  public static final InternalScope INTERNAL = new InternalScope("internal", false);

  public InternalScope(String name, boolean isLocal) {
    super(name, isLocal);
  }
}
