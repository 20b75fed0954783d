package unnamed

/** The Home V2 shortcut apps: the TV app id to launch and the control event to track. */
enum class KnownAppsFilter(val appId: String, val event: ControlSource) : KeyAction {
    NETFLIX("netflix", ControlSource.netflix),
    YOUTUBE("youtube.leanback.v4", ControlSource.youtube),
    PRIME_VIDEO("amazon", ControlSource.prime_video),
}
