/*
 * A BaseException subclass with a fixed serialVersionUID for Java serialization.
 */
package unnamed;

public final class SerializableError extends BaseException {
  private static final long serialVersionUID = -8191476803620402088L;
}
