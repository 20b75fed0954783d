/*
 * Final subclass that only passes an AdsRequestSource to its superclass constructor.
 */
package unnamed;

public final class AdsRequestWrapper
extends ads_mobile_sdk.go {
    public AdsRequestWrapper(AdsRequestSource adsRequestSource) {
        super(adsRequestSource);
    }
}
