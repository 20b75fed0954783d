/*
 * Final subclass that forwards its source argument straight to the superclass constructor.
 */
package unnamed;

public final class BaseAdapterWrapper
extends ads_mobile_sdk.au0 {
    public BaseAdapterWrapper(ads_mobile_sdk.cu0 source) {
        super(source);
    }
}
