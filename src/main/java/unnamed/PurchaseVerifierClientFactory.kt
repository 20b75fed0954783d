package unnamed

import okhttp3.OkHttpClient

/** Creates the verifier's HTTP client on first use. */
class PurchaseVerifierClientFactory(private val verifier: PurchaseVerifier) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder().build()
}
