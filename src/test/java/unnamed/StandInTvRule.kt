package unnamed

import android.os.Looper
import com.connectsdk.discovery.DiscoveryManager
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.tv.TvStandIn

/** The TV stand-in on 127.0.0.1 (tv.hosts points the app at it) with discovery set up, around each test of the TV layer. */
class StandInTvRule : ExternalResource() {
    val tv = TvStandIn(0, TvStandIn.Pairing.PIN)

    override fun before() {
        System.setProperty("tv.hosts", "127.0.0.1:" + tv.start())
        DiscoveryManager.init(RuntimeEnvironment.getApplication())
    }

    override fun after() {
        DiscoveryManager.getInstance().stop()
        tv.stop()
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
