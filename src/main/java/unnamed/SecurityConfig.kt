package unnamed

/**
 * The remote config's app-integrity entry (JSON, read by [UpdateChecker.handleUpdateConfig]): on or
 * off, the allowed signing-certificate hashes (each AES-encrypted, then Base64), and the prompt
 * (title, text, [UpdateType] name) sent when none of them matches the app's signature.
 */
class SecurityConfig(
    private val enabled: Boolean = false,
    private val hashes: List<String>? = null,
    private val title: String? = null,
    private val content: String? = null,
    private val type: String? = null,
) {
    fun isEnabled(): Boolean = enabled

    fun hashes(): List<String> = hashes.orEmpty()

    fun title(): String? = title

    fun content(): String? = content

    fun typeName(): String = type.orEmpty()
}
