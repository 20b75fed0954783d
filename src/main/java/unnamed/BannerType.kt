package unnamed

/** The banner kinds a placement's "key" names in remote config; the collapsible ones ask the network for it. */
enum class BannerType(val nameStr: String) {
    COLLAPSIBLE_TOP("collapsibleTop"),
    COLLAPSIBLE_BOTTOM("collapsibleBottom"),
}
