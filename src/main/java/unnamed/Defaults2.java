/*
 * Exposes a zero flags value that is set in a static block, so it is not a compile-time constant.
 */
package unnamed;

public abstract class Defaults2 extends DefaultsBase {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
