package unnamed

/** The remote config load status the splash waits for. */
object RemoteConfigTracker {
    @JvmStatic
    val status = MutableState2(RemoteConfigLoadStatus.LOADING)
}
