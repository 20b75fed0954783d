/*
 * Loads one native ad and, depending on variant, either places it into a screen's item list or
 * waits a configured time and then removes adId from the receiver's d. Each branch casts receiver
 * to the type that variant expects, so a receiver of the wrong type throws ClassCastException.
 * Where an ad is placed, the branch reads the current list, copies it and publishes a new list
 * through update rather than changing the old one.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

/**
 * receiver is typed Any and read according to variant; adId is both the nativeAds key and the
 * input to the slot position.
 */
class NativeAdCacheSuspendLambda(private val receiver: Any, private val adId: Int, private val variant: Int) {

    suspend fun run() {
        when (variant) {
            0 -> {
                val scope = receiver as CastScope
                val items = scope.items
                // When no ad is loaded, the branch stops without storing or inserting anything.
                val ad = NativeAdBinder.loadNativeAd(scope.adProvider, scope.adOptions, "native_others") as NativeAd?
                if (ad != null) {
                    val autoId = adId
                    // The ad is kept in nativeAds even when the list below is null or empty and
                    // nothing gets inserted.
                    scope.nativeAds[autoId] = ad
                    val current = items.current() as List<Any?>?
                    val list = current?.toMutableList()
                    if (list != null) {
                        // An empty list is left unchanged, so an ad is never inserted before any
                        // content exists.
                        if (list.isNotEmpty()) {
                            // Slot n sits after n + 1 blocks of six items, shifted by the n ads placed before it
                            val position = (autoId + 1) * 6 + autoId
                            // Clamping appends the ad to the end of a short list: for example,
                            // adId 1 gives slot 13, but a 10-item list puts the ad at index 10.
                            list.add(position.coerceAtMost(list.size), ad)
                            items.update(list)
                        }
                    }
                }
            }
            1 -> {
                val shopModel = receiver as ShopViewModel
                val items = shopModel.items
                val ad = NativeAdBinder.loadNativeAd(shopModel.adProvider, shopModel.adOptions, "native_others") as NativeAd?
                if (ad != null) {
                    val autoId = adId
                    shopModel.nativeAds[autoId] = ad
                    val current = items.current() as List<Any?>?
                    val list = current?.toMutableList()
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            // Slot n sits after n + 1 blocks of nine items, shifted by the n ads placed before it
                            val position = (autoId + 1) * 9 + autoId
                            // For example, adId 2 gives 3 * 9 + 2 = 29; with only 20 items, the ad
                            // lands at index 20, the end.
                            list.add(position.coerceAtMost(list.size), ad)
                            items.update(list)
                        }
                    }
                }
            }
            2 -> {
                val castModel = receiver as CastViewModel
                val ad = NativeAdBinder.loadNativeAd(castModel.adProvider, castModel.adOptions, "native_others") as NativeAd?
                if (ad != null) {
                    val autoId = adId
                    castModel.nativeAds[autoId] = ad
                    val items = castModel.items
                    // A null list is passed on as empty, so insertNativeAd always receives a list.
                    val list = items.current() as List<Any?>?
                    val result = Analytics.insertNativeAd(
                        list ?: emptyList(),
                        ad,
                        autoId
                    )
                    // insertNativeAd decides the placement, and a null result leaves the current
                    // items untouched.
                    if (result != null) {
                        items.update(result)
                    }
                }
            }
            3 -> {
                val castModel = receiver as CastViewModel2
                val ad = NativeAdBinder.loadNativeAd(castModel.adProvider, castModel.adOptions, "native_others") as NativeAd?
                if (ad != null) {
                    val autoId = adId
                    castModel.nativeAds[autoId] = ad
                    val items = castModel.items
                    // Same flow as variant 2, applied to CastViewModel2.
                    val list = items.current() as List<Any?>?
                    val result = Analytics.insertNativeAd(
                        list ?: emptyList(),
                        ad,
                        autoId
                    )
                    if (result != null) {
                        items.update(result)
                    }
                }
            }
            else -> {
                val holder = receiver as ads_mobile_sdk.l0
                val config = holder.b
                // The retain duration comes from this setting and defaults to 60 seconds.
                val duration = config.a(
                    "gads:ad_activity_delegate_map_retain_duration",
                    TextUtils3.durationSetting(
                        60,
                        TimeUnit2.SECONDS,
                        "gads:ad_activity_delegate_map_retain_duration"
                    ),
                    ads_mobile_sdk.go.l
                ) as TimeSource
                val retain = duration.rawValue
                // The removal below runs only after this wait completes.
                delayFor(retain)
                val autoId = adId
                holder.d.remove(autoId as Any)
            }
        }
    }
}
