/*
 * Runs one of many deferred actions chosen by the integer taskType, casting the two untyped
 * arguments to whatever that branch expects. Most branches pass both arguments straight to one
 * static method, but several do their own work: queuing an app event and choosing an immediate or
 * delayed flush, applying refreshed access-token results, moving accumulated events into a
 * persisted store, recording which optional libraries are on the classpath, and adding a watermark
 * overlay. The instance only holds its three constructor values. All shared state lives in the
 * static objects that each branch locks. A taskType outside 0–28 falls through to the watermark
 * branch.
 */
package unnamed

import android.os.Bundle
import com.facebook.AccessToken
import java.util.concurrent.TimeUnit

// Runs one of several deferred SDK callbacks, selected by taskType.
class TaskRunnable5(
    val taskType: Int,
    val primaryArg: Any?,
    val secondaryArg: Any?
) : Runnable {

    /**
     * Adds secondaryArg to the state kept for primaryArg, then either forces a flush right away or
     * makes sure a delayed flush is pending. Under EXPLICIT_ONLY the event count is skipped, but
     * the delayed task is still scheduled. Otherwise every state's pending list is summed. For
     * example, lists of 40, 50 and 11 give 101, which is over 100, so h.a(EVENT_THRESHOLD) runs
     * and the method returns without scheduling. A total of exactly 100 goes on to scheduling
     * instead.
     */
    private fun flushAppEvents() {
        val accessTokenAppId = primaryArg as com.facebook.appevents.b
        val appEvent = secondaryArg as com.facebook.appevents.e
        val eventCollection = com.facebook.appevents.h.a
        synchronized(eventCollection) {
            // If d returns null for this id, the event is silently not added, but the flush checks
            // below still run.
            eventCollection.d(accessTokenAppId)?.a(appEvent)
        }
        // The flush behaviour is read under the lock on k.e, so the value is seen as written by
        // whoever holds that lock.
        val flushBehavior = synchronized(com.facebook.appevents.k.e) {
            com.facebook.appevents.k.d
        }
        if (flushBehavior != com.facebook.appevents.j.EXPLICIT_ONLY) {
            val pendingCollection = com.facebook.appevents.h.a
            var eventCount = 0
            synchronized(pendingCollection) {
                // The outer lock on the collection keeps the map stable while it is iterated. Each
                // state's own lock guards the size read of its list.
                for (state in (pendingCollection.a as java.util.HashMap<*, *>).values) {
                    val sessionState = state as com.facebook.appevents.q
                    synchronized(sessionState) {
                        eventCount += sessionState.c.size
                    }
                }
            }
            if (eventCount > 100) {
                com.facebook.appevents.h.a(com.facebook.appevents.m.EVENT_THRESHOLD)
                return
            }
        }
        // Schedules a delayed flush unless one is already pending.
        if (com.facebook.appevents.h.c == null) {
            // The stored future is what the null check above tests, so while it stays non-null no
            // second 15-second task is queued.
            com.facebook.appevents.h.c = com.facebook.appevents.h.b.schedule(
                com.facebook.appevents.h.d,
                15L,
                TimeUnit.SECONDS
            )
        }
    }

    override fun run() {
        // Each branch casts its arguments before using them, so pairing a taskType with the wrong
        // argument types throws ClassCastException and nothing is called.
        when (taskType) {
            0 -> {
                com.mbridge.msdk.config.component.info.provider.subprovider.a.a(
                    primaryArg as com.mbridge.msdk.config.component.info.provider.subprovider.a,
                    secondaryArg as com.mbridge.msdk.config.component.info.provider.listener.a
                )
            }
            1 -> {
                com.applovin.impl.adview.a.a(
                    primaryArg as com.applovin.impl.adview.a,
                    secondaryArg as android.view.MotionEvent
                )
            }
            2 -> {
                com.mbridge.msdk.config.manager.a.h(
                    primaryArg as com.mbridge.msdk.config.manager.callback.a,
                    secondaryArg as java.util.HashMap<*, *>
                )
            }
            3 -> {
                com.applovin.impl.adview.a.s(
                    primaryArg as com.applovin.impl.adview.a,
                    secondaryArg as android.webkit.WebView
                )
            }
            4 -> {
                com.applovin.impl.adview.a.o(
                    primaryArg as com.applovin.impl.adview.a,
                    secondaryArg as com.applovin.sdk.AppLovinAd
                )
            }
            5 -> {
                com.ironsource.a3.b(
                    primaryArg as com.ironsource.a3,
                    secondaryArg as com.ironsource.mediationsdk.logger.IronSourceError
                )
            }
            6 -> {
                // The event is recycled in finally, whether b returns or throws, so nothing may
                // use a MotionEvent after passing it here. Other InputEvent kinds are left as they
                // are.
                val owner = primaryArg as ads_mobile_sdk.a63
                val event = secondaryArg as android.view.InputEvent
                try {
                    owner.b(event)
                } finally {
                    if (event is android.view.MotionEvent) {
                        event.recycle()
                    }
                }
            }
            7 -> {
                com.vungle.ads.internal.session.b.a(
                    primaryArg as java.io.File,
                    secondaryArg as String
                )
            }
            8 -> {
                com.applovin.impl.sdk.nativeAd.b.e(
                    primaryArg as com.applovin.impl.sdk.nativeAd.b,
                    secondaryArg as com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
                )
            }
            9 -> {
                com.applovin.impl.mediation.b.a(
                    primaryArg as com.applovin.impl.mediation.b,
                    secondaryArg as com.applovin.impl.g3
                )
            }
            10 -> {
                com.applovin.impl.mediation.c.a(
                    primaryArg as com.applovin.impl.mediation.c,
                    secondaryArg as com.applovin.impl.g3
                )
            }
            11 -> {
                com.vungle.ads.internal.platform.c.a(
                    primaryArg as com.vungle.ads.internal.platform.c,
                    secondaryArg as PlatformCallback
                )
            }
            12 -> {
                // Unlike the neighbouring branches, this branch and the next one pass the c3
                // instance second.
                com.ironsource.c3.b(
                    primaryArg as com.ironsource.mediationsdk.logger.IronSourceError,
                    secondaryArg as com.ironsource.c3
                )
            }
            13 -> {
                com.ironsource.c3.c(
                    primaryArg as com.unity3d.ironsourceads.banner.BannerAdView,
                    secondaryArg as com.ironsource.c3
                )
            }
            14 -> {
                com.ironsource.ce.b(
                    primaryArg as com.ironsource.ce,
                    secondaryArg as com.ironsource.mediationsdk.logger.IronSourceError
                )
            }
            15 -> {
                // All callback/response pairs are delivered in list order before any refresh item
                // below is looked at.
                val callbacks = primaryArg as java.util.ArrayList<*>
                val requests = secondaryArg as com.facebook.h0
                for (pair in callbacks) {
                    val typedPair = pair as android.util.Pair<com.facebook.a0, com.facebook.i0>
                    val callback = typedPair.first as com.facebook.a0
                    val response = typedPair.second as com.facebook.i0
                    callback.a(response)
                }
                // Each item bundles the refresh response fields (a), the token that was current
                // when the refresh began (b), a progress flag (c), three permission collections
                // (d, e, f) and a result holder (g).
                for (item in requests.d) {
                    val typedItem = item as com.facebook.f
                    val refreshRequest = typedItem.a
                    val originalRequest = typedItem.b
                    val progressFinished = typedItem.c
                    var refreshed = typedItem.d
                    var declined = typedItem.e
                    var expired = typedItem.f
                    val refreshResult = typedItem.g
                    val deliveredResult = refreshResult.d as java.util.concurrent.atomic.AtomicBoolean
                    var refreshedToken = refreshRequest.accessToken as String?
                    val typedExpiresIn = refreshRequest.expiresAt as Int
                    val appId = refreshRequest.dataAccessExpirationTime as Long?
                    val originalNonce = refreshRequest.graphDomain as String?
                    try {
                        // The check below compares the user id (i) of the current token with that
                        // of the original, so a token refreshed for someone who has since changed
                        // is dropped.
                        val accessManager = com.facebook.g.f
                        val current = accessManager.n().c
                        // The refreshed token is applied only while the same user is still current.
                        if (current != null && accessManager.n().c?.i == originalRequest.i && (progressFinished.get() || refreshedToken != null || typedExpiresIn != 0)) {
                            // Expiry precedence: a non-zero expiresAt is taken as seconds since
                            // the epoch. Otherwise a non-zero expiresIn is counted from now, for
                            // example 3600 gives now + 3,600,000 ms. If neither is set, the
                            // original expiry is kept.
                            var expires = originalRequest.a
                            if (refreshRequest.expiresAt != 0) {
                                expires = java.util.Date(refreshRequest.expiresAt * 1000L)
                            } else if (refreshRequest.expiresIn != 0) {
                                // Multiplying by 1000L makes the product a Long, so large second
                                // counts do not overflow Int.
                                expires = java.util.Date(java.util.Date().time + refreshRequest.expiresIn * 1000L)
                            }
                            // A missing refreshed token string keeps the original token string.
                            val resolvedToken = refreshedToken ?: originalRequest.e
                            // When the progress flag is false, all three permission collections
                            // fall back to the original token's. Each check reads the
                            // AtomicBoolean again.
                            if (!progressFinished.get()) {
                                refreshed = originalRequest.b
                            }
                            if (!progressFinished.get()) {
                                declined = originalRequest.c
                            }
                            if (!progressFinished.get()) {
                                expired = originalRequest.d
                            }
                            // The graph domain and the data-access expiry below also fall back to
                            // the original token's values when the response gives none. A present
                            // value is seconds, scaled to milliseconds.
                            val resolvedGraphDomain = originalNonce ?: originalRequest.k
                            val refreshedDate = java.util.Date()
                            val expiredDate = if (appId != null) {
                                java.util.Date(appId * 1000L)
                            } else {
                                originalRequest.j
                            }
                            val newToken = AccessToken(
                                resolvedToken,
                                originalRequest.h,
                                originalRequest.i,
                                refreshed as MutableCollection<String>,
                                declined as MutableCollection<String>,
                                expired as MutableCollection<String>,
                                originalRequest.f,
                                expires,
                                refreshedDate,
                                expiredDate,
                                resolvedGraphDomain
                            )
                            // The new token keeps the original's fields h, i and f unchanged and
                            // uses now as its refresh time.
                            accessManager.n().c(newToken, true)
                            // continue skips the reset at the end of the loop body, so each item's
                            // flag is set false exactly once on every path.
                            deliveredResult.set(false)
                            continue
                        }
                    } catch (throwable: Throwable) {
                        // The flag is cleared before rethrowing. The throw ends the loop, so later
                        // items are not processed.
                        deliveredResult.set(false)
                        throw throwable
                    }
                    // Items that fail the user or content check are skipped without changing the
                    // current token.
                    deliveredResult.set(false)
                }
            }
            16 -> {
                flushAppEvents()
            }
            17 -> {
                val accessTokenAppId = primaryArg as com.facebook.appevents.b
                val appEvents = secondaryArg as com.facebook.appevents.q
                // Everything inside runs under the class lock on i, so the load, append and
                // hand-back of the store do not interleave with other holders of that lock.
                synchronized(com.facebook.appevents.i::class.java) {
                    val persistedEvents = com.facebook.appevents.g.g()
                    val accumulatedEvents = synchronized(appEvents) {
                        val events = appEvents.c
                        // The list is swapped for an empty one under the state's own lock, so
                        // events added afterwards go to the new list and are not lost or taken
                        // twice.
                        appEvents.c = ArrayList()
                        events
                    }
                    // The drained events are appended under primaryArg and the updated store is
                    // passed to g.h.
                    persistedEvents.a(accessTokenAppId, accumulatedEvents)
                    com.facebook.appevents.g.h(persistedEvents)
                }
            }
            18 -> {
                val context = primaryArg as android.content.Context
                val logger = secondaryArg as com.facebook.appevents.k
                val params = Bundle()
                // libraryNames and libraryParams are parallel arrays: index i pairs a class with
                // its parameter and bit i of the mask. Inserting in the middle shifts the bits of
                // later entries.
                val libraryNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val libraryParams = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var bitmask = 0
                // For example, if only the first two classes load, the mask is 3 and the bundle
                // holds core_lib_included=1 and login_lib_included=1. A missing class is ignored
                // and leaves its bit clear.
                for (index in libraryNames.indices) {
                    val libraryName = libraryNames[index]
                    val libraryParam = libraryParams[index]
                    try {
                        Class.forName(libraryName)
                        params.putInt(libraryParam, 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (ignored: ClassNotFoundException) {
                    }
                }
                // Mode 0 is Context.MODE_PRIVATE.
                val preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The stored mask defaults to 0, so an app with none of these classes, and nothing
                // stored, never logs. Logging happens only when the set of present classes differs
                // from the last recorded one.
                if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                    // apply() writes asynchronously. The event below is logged without waiting for
                    // the write to finish.
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.c(params, "fb_sdk_initialize")
                }
            }
            19 -> {
                val request = primaryArg as CacheIndex
                val queue = secondaryArg as com.facebook.internal.m1
                // request.cipher must hold a Runnable, otherwise the cast throws. Even then the
                // finally block still runs.
                try {
                    (request.cipher as Runnable).run()
                } finally {
                    // queue.b receives the request whether its work returned or threw.
                    queue.b(request)
                }
            }
            20 -> {
                val loginHandler = primaryArg as com.facebook.login.w
                val parameters = secondaryArg as Bundle
                // Passes the Bundle unchanged as the parameters of a fb_mobile_login_heartbeat
                // event.
                loginHandler.b.f(parameters, "fb_mobile_login_heartbeat")
            }
            21 -> {
                com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl.e(
                    primaryArg as com.pubmatic.sdk.common.OpenWrapSDKInitializer.Listener,
                    secondaryArg as com.pubmatic.sdk.common.POBError
                )
            }
            22 -> {
                com.pubmatic.sdk.common.cache.POBCacheManager.c(
                    primaryArg as com.pubmatic.sdk.common.cache.POBCacheManager,
                    secondaryArg as com.pubmatic.sdk.common.cache.POBCacheManager.UserAgentListener
                )
            }
            23 -> {
                com.pubmatic.sdk.common.view.cta.POBCTAOverlayDragAnimator.b(
                    primaryArg as com.pubmatic.sdk.common.view.cta.POBCTAOverlayDragAnimator,
                    secondaryArg as android.view.View
                )
            }
            24 -> {
                com.pubmatic.sdk.crashanalytics.POBCrashAnalytics.a(
                    primaryArg as android.content.Context,
                    secondaryArg as com.pubmatic.sdk.crashanalytics.POBCrashAnalytics
                )
            }
            25 -> {
                com.mbridge.msdk.config.component.info.provider.subprovider.e.b(
                    primaryArg as com.mbridge.msdk.config.component.info.provider.subprovider.e,
                    secondaryArg as com.mbridge.msdk.config.component.info.provider.listener.a
                )
            }
            26 -> {
                com.mbridge.msdk.config.component.info.provider.subprovider.e.a(
                    primaryArg as com.mbridge.msdk.config.component.info.provider.subprovider.e,
                    secondaryArg as android.content.Context
                )
            }
            27 -> {
                com.ironsource.ee.b(
                    primaryArg as com.ironsource.ee,
                    secondaryArg as com.ironsource.mediationsdk.logger.IronSourceError
                )
            }
            28 -> {
                com.ironsource.ee.c(
                    primaryArg as com.ironsource.ee,
                    secondaryArg as com.ironsource.N9
                )
            }
            else -> {
                // This branch also catches every unlisted taskType, so a new value must be added
                // above it to avoid being treated as a watermark request.
                val listener = primaryArg as ads_mobile_sdk.ew1
                val watermark = secondaryArg as String
                // Holding the listener's lock keeps the d check and the addView together with
                // respect to other code that locks the same listener.
                synchronized(listener) {
                    // The overlay is added only while d is false. A missing container or context
                    // means nothing is added.
                    if (!listener.d.get()) {
                        listener.c?.let { adContainerView ->
                            adContainerView.context?.let { context ->
                                val watermarkView = android.widget.FrameLayout(context)
                                // -1 is MATCH_PARENT for both width and height, so the overlay
                                // covers the whole container.
                                watermarkView.layoutParams = android.widget.FrameLayout.LayoutParams(-1, -1)
                                WatermarkViews.applyWatermark(context, watermarkView, watermark)
                                // Added as the last child, the overlay is drawn above the
                                // container's existing children.
                                adContainerView.addView(watermarkView)
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
