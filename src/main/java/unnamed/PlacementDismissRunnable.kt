package unnamed

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd

class PlacementDismissRunnable(
    val owner: BannerAdLoader,
    val action: Int,
) : () -> Unit {
    // 0 releases the current banner, 1 processes the expired cache, anything else bumps the counter
    override fun invoke() {
        when (action) {
            // getAndSet(null) ensures only one caller ever destroys a given banner.
            0 -> (owner.currentAd.getAndSet(null) as BannerAd?)?.destroy()
            1 -> {
                // When loadState is 0 this does nothing. Otherwise the cache is processed under
                // the owner's lock.
                if (owner.loadState != 0) {
                    synchronized(owner.lock) {
                        BannerAdLoader.processExpiredCache(owner)
                    }
                }
            }
            else -> owner.generation.incrementAndGet()
        }
    }
}
