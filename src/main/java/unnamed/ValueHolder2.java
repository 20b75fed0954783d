/*
 * Wraps one HeldValue as a Holder, fixed at construction.
 */
package unnamed;

public final class ValueHolder2 implements Holder {

    public final HeldValue delegate;

    public ValueHolder2(HeldValue delegate) {
        this.delegate = delegate;
    }
}
