/*
 * Helper suspend functions for the ads cache, the TV-search screen and ad placements. One waits
 * out an initial delay and checks a flag, then runs a cache refresh inside a trace scope that
 * records elapsed time in stats and rethrows failures as wrapper types. Another drives a
 * ten-second search countdown on a fragment before ending the search. A third polls until an
 * open-format placement is ready or a timeout passes.
 */
package unnamed

import ads_mobile_sdk.du0
import ads_mobile_sdk.dv0
import ads_mobile_sdk.fh1
import ads_mobile_sdk.go
import ads_mobile_sdk.hd2
import ads_mobile_sdk.iu0
import ads_mobile_sdk.ji3
import ads_mobile_sdk.kz2
import ads_mobile_sdk.lw0
import ads_mobile_sdk.mc2
import ads_mobile_sdk.mi3
import ads_mobile_sdk.q22
import ads_mobile_sdk.rw0
import ads_mobile_sdk.s8
import ads_mobile_sdk.sk
import ads_mobile_sdk.te2
import ads_mobile_sdk.tu2
import ads_mobile_sdk.ur2
import ads_mobile_sdk.wv0
import android.net.Network
import android.os.SystemClock
import co.solvaza.lgremote.views.onboard.connect.OBConnectTvFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration

private suspend fun waitAndCheckNetwork(
    cache: q22,
    milis: Long,
    network: Network
) {
    cache.a(milis, network, null, false)
}

private suspend fun autoRefreshCache(
    initialDelay: Duration,
    mc: mc2,
    sk: sk
) {
    // A zero or negative delay skips the wait, so the refresh check runs at once.
    if (initialDelay > Duration.ZERO) {
        delay(initialDelay)
    }

    if (!(mc.c.a("gads:pc:enable_auto_refresh", false, go.b) as Boolean)) {
        // Auto refresh is disabled.
        return
    }

    mc2.a(mc)

    val garbageTimeMillis = System.currentTimeMillis() - sk.f

    val callBack = mc.d

    val cuiName = wv0.CUI_NAME_PERSISTENT_CACHE_AUTO_REFRESH

    val components = mi3(ur2(), fh1(), tu2(), s8())
    val spm = if (ji3.b().a == null) {
        kz2.a(callBack, cuiName, emptyList(), components)
    } else {
        ji3.a(cuiName, emptyList(), true)
    }

    spm.use {
        try {
            val pcStats = ji3.a().a.b

            val builder =
                pcStats.f?.let { it.n() as StatsBuilder } ?: te2.o()
            builder.setElapsedMillis(garbageTimeMillis)
            pcStats.f = (builder.a() as te2)
            ((mc.b.get()) as hd2).a(sk.b, sk.c, sk.d, sk.e)
        } catch (e: Throwable) {
            // Report the failure to the trace, then rethrow it wrapped according to its kind.
            spm.b(e)
            // Every throwable has already gone to spm.b. PropagatedException then leaves unwrapped
            // before spm.a can see it. Timeouts and cancellations skip spm.a and become lw0 and
            // du0. dv0 passes through as is, and anything else is wrapped in iu0.
            if (e is PropagatedException) {
                throw e
            }
            if (e !is CoroutineTimeoutException && e !is CancellationException) {
                spm.a(e)
            }
            if (e is CoroutineTimeoutException) {
                throw lw0(e)
            }
            if (e is CancellationException) {
                throw du0(e)
            }
            if (e is dv0) {
                throw e
            }
            throw iu0(e)
        }
    }
}

private suspend fun CoroutineScope.runWithTimeLimit(
    block: () -> Any?,
    limitMillis: Long
): Any? {
    return rw0.f.withTimeLimit(limitMillis) { block() }
}

private suspend fun CoroutineScope.runSearchCountdown(hostActivity: OBConnectTvFragment) {
    val startTime = SystemClock.elapsedRealtime()
    val targetTime = 10000L
    while (isActive) {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        hostActivity.binding?.txtSearching?.text = hostActivity.getString(
            Strings.ob_connect_searching,
            (elapsed.coerceIn(0, targetTime) * 100 / targetTime).toInt()
        )
        if (elapsed >= targetTime) {
            break
        }
        delay(100L)
    }
    // This runs after the ten seconds pass or when isActive is false at the loop check. A
    // cancellation thrown from delay skips it.
    hostActivity.isSearching = false
    hostActivity.finishSearch()
    hostActivity.updateConnectState()
}

suspend fun AdsManager.awaitPlacement(
    placement: String,
    timeOut: Long
): Boolean {
    // This polls until the placement is ready, returning true, or until timeOut has elapsed,
    // returning false.
    val deadline = SystemClock.elapsedRealtime() + timeOut
    while (true) {
        val init: Boolean = initialized.get()
        // The placement counts as ready only once initialization is done. A missing loader counts
        // as not ready.
        if (init && ((placements[AdUtils.formatAdKey(placement, AdFormat.OPEN)] as AdLoader2?)?.isReady() == true))
            return true
        // timeOut is the total limit for the wait; the placement is polled every 100 ms.
        val remaining = deadline - SystemClock.elapsedRealtime()
        if (remaining <= 0) return false
        // With timeOut 250, checks happen at 0, 100 and 200 ms, then a 50 ms sleep, then a final
        // check before false. A timeOut of zero or less still checks once.
        delay(minOf(remaining, 100L))
    }
}
