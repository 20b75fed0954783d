/*
 * Signs strings with an HMAC-SHA256 key kept in the Android keystore under one fixed alias, and
 * checks signatures against that key. signData reuses the stored key or creates one through
 * generateSigningKey, trying StrongBox on API 28 and later, and returns Base64 text or null on any
 * exception. verifySignature recomputes the signature through signData and compares the Base64
 * bytes, treating null as TRANSIENT_FAILURE.
 */
package unnamed

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.ProviderException
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey

object StreakStateSigner {

    /**
     * Changing this alias makes signData create a new key, so signatures made under the old key
     * would then report MISMATCH.
     */
    private const val ANDROID_KEYSTORE_ALIAS = "daily_streak_hmac_key_v1"
    private const val TAG = "StreakStateSigner"

    /**
     * Creates an HMAC-SHA256 key that can only sign. On ProviderException with StrongBox tried, it
     * calls itself with StrongBox off; otherwise the exception is thrown.
     */
    @JvmStatic
    fun generateSigningKey(tryStrongBox: Boolean): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_HMAC_SHA256,
            "AndroidKeyStore"
        )
        val builder = KeyGenParameterSpec.Builder(
            ANDROID_KEYSTORE_ALIAS,
            KeyProperties.PURPOSE_SIGN
        )
        // setIsStrongBoxBacked exists only from API 28, so older devices skip it.
        if (tryStrongBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setIsStrongBoxBacked(true)
        }
        val spec = builder.build()

        try {
            keyGenerator.init(spec)
            return keyGenerator.generateKey()
        } catch (e: ProviderException) {
            // With StrongBox already off, the exception is rethrown, so the retry happens at most
            // once.
            if (!tryStrongBox) throw e
            DebugLogger.logWithTag("StrongBox unavailable, falling back to TEE", TAG)
            return generateSigningKey(false)
        }
    }

    @JvmStatic
    fun signData(data: String): String? {
        return try {
            val mac = Mac.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256)
            
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android keystore must be loaded before getKey can be called.
            keyStore.load(null)
            
            // Reuse the stored key, or create it when none exists yet
            val secretKey = (keyStore.getKey(ANDROID_KEYSTORE_ALIAS, null) as? SecretKey)
                ?: generateSigningKey(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)

            mac.init(secretKey)
            val signature = mac.doFinal(data.toByteArray(Charsets.UTF_8))
            // A 32-byte HMAC-SHA256 result becomes 44 Base64 characters, and NO_WRAP keeps them on
            // one line so they compare byte for byte with stored text.
            android.util.Base64.encodeToString(signature, android.util.Base64.NO_WRAP)
        } catch (e: Exception) {
             // The null makes verifySignature report TRANSIENT_FAILURE rather than MISMATCH.
             DebugLogger.logWithTag("sign failed (transient): ${e.message}", TAG)
             return null
        }
    }

    /**
     * Constant-time signature comparison.
     */
    @JvmStatic
    fun verifySignature(data: String, expectedSig: String): SignatureResult {
        val actualSig = signData(data) ?: return SignatureResult.TRANSIENT_FAILURE
        val actualBytes = actualSig.toByteArray(Charsets.UTF_8)
        val expectedBytes = expectedSig.toByteArray(Charsets.UTF_8)
        
        if (actualBytes.size != expectedBytes.size) return SignatureResult.MISMATCH
        
        var result = 0
        for (i in actualBytes.indices) {
            // Each pair is XORed and ORed in, so any differing byte leaves a non-zero result, e.g.
            // 0x41 xor 0x43 gives 0x02.
            result = result or (actualBytes[i].toInt() xor expectedBytes[i].toInt())
        }
        return if (result == 0) SignatureResult.VALID else SignatureResult.MISMATCH
    }
}
