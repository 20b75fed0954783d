package unnamed

/** The use count of one quota in one month ("MM-yyyy"), saved as JSON by QuotaManager. */
class QuotaState(val info: QuotaInfo) {
    var count: Int = 0
    var month: String = ""
}
