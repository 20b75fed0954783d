package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/**
 * With the server check on, a purchase Play reports counts only once the verify server (the
 * setting verify.url, here a server of the test's own on 127.0.0.1) accepts it.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseVerificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
        System.clearProperty("verify.url")
    }

    private fun verifyServer(status: Int): String {
        // Port 0 lets the OS pick a free port. A backlog of 0 means the system default.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/verify") { exchange ->
            exchange.requestBody.readBytes()
            // The request body is drained before answering. A length of -1 sends the status with
            // no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/verify"
    }

    private fun buy(orderId: String): BillingClientManager {
        val manager = BillingClientManager(app, listOf("weekly"))
        BillingClientManager.onCreate(manager, null, emptyList())
        // Verification is switched on after onCreate and before the update arrives, so this
        // purchase goes through the server check.
        manager.verifyEnabled = true
        // the purchase is this test's own, as Play would report it
        val purchase = Purchase(
            """{"orderId":"$orderId","productId":"weekly","purchaseToken":"t-$orderId","purchaseState":0,"acknowledged":true}""", "")
        // Delivers the purchase through the listener with response code OK, as Play reports a
        // completed purchase.
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        return manager
    }

    @Test
    fun withoutAVerifyServerThePurchaseDoesNotCount() {
        // nothing listens there: the request fails, is retried, and the purchase is refused
        System.setProperty("verify.url", verifyServer(200).also { server!!.stop(0) })
        // verifyServer(200) only serves to get a free port. Stopping it at once leaves nothing
        // listening at the URL that is set.
        val manager = buy("o-none")
        // receive suspends until the manager sends its verdict. withTimeout turns a missing
        // verdict into a failure after 20 s instead of a hang.
        val result = runBlocking { withTimeout(20_000) { manager.stateChannel.receive() } }
        assertEquals(VerifyStage.VERIFY_FAIL, result.verifyStatus)
        assertFalse(manager.isPremium)
        assertFalse(EntitlementManager(manager).isEntitled())
    }

    @Test
    fun theServersAnswerDecides() {
        System.setProperty("verify.url", verifyServer(403))
        val refused = buy("o-refused")
        assertEquals(VerifyStage.VERIFY_FAIL, runBlocking { withTimeout(20_000) { refused.stateChannel.receive() } }.verifyStatus)
        assertFalse(refused.isPremium)

        // The 403 server is stopped here because the next verifyServer call replaces it in server,
        // and @After stops only the last one.
        server!!.stop(0)
        System.setProperty("verify.url", verifyServer(200))
        val accepted = buy("o-accepted")
        assertEquals(VerifyStage.VERIFY_SUCCESS, runBlocking { withTimeout(20_000) { accepted.stateChannel.receive() } }.verifyStatus)
        // the success is sent before the purchase is added
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to 5 s, since isPremium turns true only after the success has
        // been sent.
        while (!accepted.isPremium && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(accepted.isPremium)
        assertTrue(EntitlementManager(accepted).isEntitled())
    }
}
