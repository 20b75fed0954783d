/*
 * NamedMode subclass whose shared instance is named "invisible_fake" and has its flag set to
 * false.
 */
package unnamed;

public final class InvisibleFakeMode extends NamedMode {
    public static final InvisibleFakeMode INVISIBLE_FAKE = new InvisibleFakeMode("invisible_fake", false);

    public InvisibleFakeMode(String name, boolean hasOverflowOffset) {
        super(name, hasOverflowOffset);
    }
}
