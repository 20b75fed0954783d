package unnamed

/** A rewarded placement's preloader in [AdsManager.loaders]: its ad unit, and whether preloading started. */
class RewardedLoader(val adUnitId: String) {
    @Volatile
    var isStarted = false
}
