package unnamed

/**
 * The signer of the stored streak state, as DailyStreakManager takes it: HMAC-SHA256 under the
 * Android Keystore key of [StreakStateSigner].
 */
class StreakSigner {
    /** The Base64 signature of [data], or null when the key store failed (a transient failure). */
    fun sign(data: String): String? = StreakStateSigner.signData(data)

    fun verify(data: String, signature: String): VerifyResult = StreakStateSigner.verifySignature(data, signature)
}

/** The outcome of checking a stored signature. */
enum class VerifyResult {
    VALID,
    MISMATCH,

    /** The key store could not sign now; says nothing about the data. */
    TRANSIENT_FAILURE,
}

/** The name StreakStateSigner gives [VerifyResult]. */
typealias SignatureResult = VerifyResult
