package unnamed

/** Stages of the purchase verification the billing config tracks. */
enum class VerifyStage { VERIFY_START, VERIFY_SUCCESS, VERIFY_FAIL }

/** Store display mode of the billing config. */
enum class ConfigMode { DEFAULT }

/** Store tier of the billing config. */
enum class ConfigLevel { DEFAULT }
