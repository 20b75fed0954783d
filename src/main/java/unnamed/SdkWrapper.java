/*
 * Adds nothing to its base; the constructor passes the parent straight to it.
 */
package unnamed;

public final class SdkWrapper extends ads_mobile_sdk.au0 {
    public SdkWrapper(ads_mobile_sdk.cu0 parent) {
        super(parent);
    }
}
