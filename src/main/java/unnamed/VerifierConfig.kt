package unnamed

/** Where purchases are verified on the server (empty: no server check). */
data class VerifierConfig(val baseUrl: String)
