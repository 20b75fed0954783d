package unnamed

class VerifyState {

    @JvmField
    var verifyStatus: VerifyStatus = VerifyStatus.VERIFY_START

    @JvmField
    var mode: ConfigMode = ConfigMode.DEFAULT

    @JvmField
    var tier: ConfigLevel = ConfigLevel.DEFAULT

    @JvmOverloads
    constructor(verifyStatus: VerifyStatus, result: String = "Error") {
        this.verifyStatus = verifyStatus
    }

    /**
     * Keeps VERIFY_START with DEFAULT mode and tier.
     */
    constructor()

}
