package unnamed

/** The settings screen's name for the ads manager, which shows the consent privacy options. */
typealias ConsentHelper = AdsManager
