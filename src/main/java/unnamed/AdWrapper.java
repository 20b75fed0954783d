/*
 * Passes the wrapped cu0 ad straight to the au0 superclass constructor, adding nothing.
 */
package unnamed;

public final class AdWrapper extends ads_mobile_sdk.au0 {
    public AdWrapper(ads_mobile_sdk.cu0 wrappedAd) {
        super(wrappedAd);
    }
}
