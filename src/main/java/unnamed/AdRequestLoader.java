/*
 * Passes its five constructor arguments unchanged to the zk1 superclass, adding no state or
 * behavior of its own.
 */
package unnamed;

public final class AdRequestLoader extends ads_mobile_sdk.zk1 {
    public AdRequestLoader(ads_mobile_sdk.kz2 startupConfig, ads_mobile_sdk.mi3 callback, ads_mobile_sdk.rw0 eventEmitter,
                           LoaderScope scope, ads_mobile_sdk.jr0 webViewHTMLProvider) {
        super(startupConfig, callback, eventEmitter, scope, webViewHTMLProvider);
    }
}
