/*
 * Base type whose final toString gives the runtime subclass's simple name.
 */
package unnamed;

public abstract class NamedComponent {
  @Override
  public final String toString() {
    return this.getClass().getSimpleName();
  }

  public abstract int getCount();
}
