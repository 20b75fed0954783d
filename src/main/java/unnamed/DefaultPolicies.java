/*
 * Holds one shared KeyedLambda, built once during class initialization.
 */
package unnamed;

public abstract class DefaultPolicies {
  public static final KeyedLambda DEFAULT_POLICY;

  static {
    DEFAULT_POLICY = new KeyedLambda(-1759434350, StaticLambda.SHARED_INSTANCE, false);
  }
}
