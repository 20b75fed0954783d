package co.solvaza.library.views

import co.solvaza.library.objects.MyPair
import unnamed.AdsComponent
import unnamed.BillingClientManager

/**
 * A BaseApplication that only fetches remote config for [pairs] and counts the fetches it is told
 * of; it is not started (no ads, billing or update manager).
 */
class ConfigOnlyApplication(private val pairs: List<MyPair<*, *>>) : BaseApplication() {
    var fetches = 0

    override fun createPlugin(): AdsComponent = throw UnsupportedOperationException()
    override val iapConfigJson = ""
    override val storeConfigJson = ""
    override val billingManager: BillingClientManager get() = throw UnsupportedOperationException()
    override val remoteConfigPairs get() = pairs

    override fun remoteConfigFetched(remoteLoaded: Boolean, fromNetwork: Boolean) {
        fetches++
    }
}
