/*
 * Holder whose text form is "{Transient} : " followed by its type.
 */
package unnamed;

public final class TransientBinding extends MultiTypeHolder {
    public TransientBinding(AbstractCallableDescriptor type) {
        super(type);
    }

    @Override
    public String toString() {
        return "{Transient} : " + getType();
    }
}
