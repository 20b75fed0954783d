package unnamed

/** Which purchase check failed: the Play signature (token) or the verify server (API). */
enum class VerifyMode { VERIFY_BY_TOKEN, VERIFY_BY_API }
