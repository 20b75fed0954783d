/*
 * Mutable holder of public status, mode and tier fields; status starts at VERIFY_START unless a
 * constructor sets it, and mode and tier start at DEFAULT.
 */
package unnamed

class VerifyState {

    @JvmField
    var verifyStatus: VerifyStage = VerifyStage.VERIFY_START

    @JvmField
    var mode: ConfigMode = ConfigMode.DEFAULT

    @JvmField
    var tier: ConfigLevel = ConfigLevel.DEFAULT

    @JvmOverloads
    constructor(verifyStatus: VerifyStage, result: String = "Error") {
        this.verifyStatus = verifyStatus
    }

    constructor()

}
