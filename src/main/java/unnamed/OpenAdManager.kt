package unnamed

/** Whether the next resume may show the app-open ad (re-armed when the app goes to the background). */
class OpenAdManager {
    @Volatile
    var canShowOnResume = false
}
