package unnamed

/** Stages of the purchase verification the billing config tracks. */
enum class VerifyStage { VERIFY_START, VERIFY_SUCCESS, VERIFY_FAIL }

/** Store display mode of the billing config. */
enum class ConfigMode { DEFAULT }

/** Store tier of the billing config. */
enum class ConfigLevel { DEFAULT }

/** The billing config: verification stage, store mode and tier. */
class ConfigBuilder2 {
    var verifyStatus: VerifyStage = VerifyStage.VERIFY_START
    var mode: ConfigMode = ConfigMode.DEFAULT
    var tier: ConfigLevel = ConfigLevel.DEFAULT
}
