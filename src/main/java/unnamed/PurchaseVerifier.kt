package unnamed

import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's RSA signature against the app's Play public key; also carries the server
 * verification config (remote config sets it; the verify URL is empty in this build).
 */
class PurchaseVerifier(val base64PublicKey: String = "") {
    val tag = "PurchaseVerifier"
    var config: VerifierConfig? = null
    var client: Lazy<okhttp3.OkHttpClient>? = null

    fun generatePublicKey(encodedPublicKey: String): PublicKey {
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
    }

    fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.e(tag, "Base64 decoding failed.")
            return false
        }
        val verifier = Signature.getInstance("SHA1withRSA")
        verifier.initVerify(publicKey)
        verifier.update(signedData.toByteArray())
        if (!verifier.verify(signatureBytes)) {
            Log.e(tag, "Signature verification failed.")
            return false
        }
        return true
    }
}
