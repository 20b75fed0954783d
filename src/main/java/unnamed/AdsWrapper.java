/*
 * Adds no behaviour of its own; the constructor only hands the source to WrapperBase.
 */
package unnamed;

public final class AdsWrapper extends WrapperBase {
    public AdsWrapper(WrapperSource source) {
        super(source);
    }
}
