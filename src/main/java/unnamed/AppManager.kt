package unnamed

import co.solvaza.library.objects.MyPair

/**
 * Store state the screens share: the remote config pair that holds the current store config, and
 * whether the discount store is due (the router then opens the promotion store).
 */
class AppManager(val appPref: AppPrefsStore) {
    /** The store config the Application hands to the library; a store screen may apply another. */
    var storeConfigPair: MyPair<String, String> = RemoteConfigKeys.storeConfigsV2

    @Volatile
    var showDsDiscount = false

    /** A store screen's store config: the one the billing SKU list follows from then on. */
    fun applyConfig(pair: MyPair<String, String>) {
        storeConfigPair = pair
    }
}
