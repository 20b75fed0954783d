/*
 * Runs one of a fixed set of actions on a stored target object, picked by an integer kind and run
 * on whatever thread executes this Runnable. Each branch casts the target to the type it expects,
 * so the pair given to the constructor must match or run() throws ClassCastException. Most
 * branches call straight into an SDK routine. Three do the work inline: trimming a file cache and
 * waking threads that wait on it, adding a spacer view to a container, and registering a
 * default-network callback.
 */
package unnamed

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import com.appsflyer.AFLogger
import com.google.common.base.Preconditions
import com.pubmatic.sdk.common.OpenWrapSDKInitializer
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl
import com.pubmatic.sdk.common.utility.POBLocationDetector
import com.pubmatic.sdk.nativead.renderer.POBNativeAdRenderer
import java.io.File
import java.util.PriorityQueue

class TaskRunnable3(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 to 28 have their own branches; any other value, negative ones included, falls
        // through to the last branch.
        when (kind) {
            0 -> com.applovin.impl.sdk.b.a(target as com.applovin.impl.sdk.b)
            1 -> com.mbridge.msdk.config.component.info.provider.subprovider.b.a(target as com.mbridge.msdk.config.component.info.provider.subprovider.b)
            2 -> com.mbridge.msdk.config.component.status.b.a(target as com.mbridge.msdk.config.component.status.b)
            3 -> com.applovin.impl.sdk.network.b.d(target as com.applovin.impl.sdk.network.b)
            // This branch's target is a plain File rather than an SDK object.
            4 -> com.vungle.ads.internal.session.b.b(target as File)
            5 -> (target as ads_mobile_sdk.bp3).d()
            6 -> com.mbridge.msdk.config.component.common.network.connect.socket.c.a(target as com.mbridge.msdk.config.component.common.network.connect.socket.c)
            7 -> (target as com.mbridge.msdk.config.component.common.network.retry.c).b()
            8 -> com.vungle.ads.internal.omsdk.c.a(target as com.vungle.ads.internal.omsdk.c)
            // The cast to a function type is unchecked, which is what the suppression above
            // covers.
            9 -> AFLogger.b(target as Function1<Any?, Unit>)
            10 -> (target as com.facebook.g).a()
            11 -> com.facebook.appevents.h.a(target as com.facebook.appevents.m)
            12 -> com.facebook.internal.p.g(target as com.facebook.internal.p)
            13 -> {
                val request = target as com.facebook.internal.v
                request.a.c(com.facebook.internal.w.b(request.b))
            }
            14 -> {
                val cache = target as com.facebook.internal.j0
                val condition = cache.e
                val lock = cache.d
                // The flag is reset while holding the cache lock, but the trim below runs without
                // the lock and takes it again only to signal.
                lock.lock()
                try {
                    cache.c_3 = false
                } finally {
                    lock.unlock()
                }
                // Delete the oldest files until the cache fits its size and count limits, then wake waiting threads.
                try {
                    com.facebook.c.s(com.facebook.k0.CACHE, "j0", "trim started")
                    // remove() hands entries back in h0's natural ordering, which decides which
                    // files go first.
                    val queue = PriorityQueue<com.facebook.internal.h0>()
                    // listFiles returns null when the directory is missing or cannot be read; size
                    // and count then stay 0 and nothing is deleted.
                    val files = cache.b.listFiles(com.facebook.internal.u0.b)
                    var size = 0L
                    var count = 0L
                    if (files != null) {
                        for (file in files) {
                            val entry = com.facebook.internal.h0(file)
                            queue.add(entry)
                            com.facebook.c.s(com.facebook.k0.CACHE, "j0", "  trim considering time=" + entry.b + " name=" + file.name)
                            size += file.length()
                            count += 1L
                        }
                    }
                    // The limits are 1048576 bytes and 1024 files. For example, 1030 small files
                    // totalling 500000 bytes lead to six removals, until the count reaches 1024.
                    while (size > 1048576 || count > 1024) {
                        val file = queue.remove().a
                        com.facebook.c.s(com.facebook.k0.CACHE, "j0", "  trim removing " + file.name)
                        // The length is read before the delete because a deleted file reports
                        // length 0, which would leave the running total too high.
                        size -= file.length()
                        count -= 1L
                        file.delete()
                    }
                } finally {
                    // Waiters are signalled in finally so they wake even if trimming throws;
                    // signalAll must be called while holding the lock its condition belongs to.
                    lock.lock()
                    try {
                        condition.signalAll()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            15 -> OpenWrapSDKInitializerImpl.d(target as OpenWrapSDKInitializer.Listener)
            16 -> POBLocationDetector.a(target as POBLocationDetector)
            17 -> POBNativeAdRenderer.i(target as POBNativeAdRenderer)
            18 -> (target as com.applovin.impl.a).b()
            19 -> (target as com.applovin.impl.e1).notifyDataSetChanged()
            20 -> com.inmobi.media.e5.a(target as com.inmobi.media.e5)
            21 -> {
                val container = target as ads_mobile_sdk.ew1
                // Work is done under the container's monitor, so concurrent runs cannot both
                // create or add the spacer.
                synchronized(container) {
                    // When flag d is already set, nothing is added.
                    if (!container.d.get()) {
                        val assetView = container.b
                        if (assetView != null) {
                            val context = assetView.context
                            if (context != null) {
                                // The spacer is created once and reused. It has match-parent width
                                // (-1) and zero height.
                                if (container.e == null) {
                                    val view = View(context)
                                    view.layoutParams = FrameLayout.LayoutParams(-1, 0)
                                    container.e = view
                                }
                                // A view that already has this parent is not added again; adding a
                                // view that already has a parent throws IllegalStateException.
                                if (container.b != container.e?.parent) {
                                    container.b?.addView(container.e)
                                }
                            }
                        }
                    }
                }
            }
            22 -> com.mbridge.msdk.config.dynamic.utils.f.a(target as com.mbridge.msdk.config.dynamic.utils.f)
            23 -> {
                val monitor = target as ads_mobile_sdk.f32
                // The callback is built with kind 4 and handed to the system as the
                // default-network listener.
                val callback = NetworkStateCallback(monitor, 4)
                // A null system service makes checkNotNull throw NullPointerException, which the
                // catch below swallows along with any registration error.
                try {
                    (Preconditions.checkNotNull(monitor.a.getSystemService("connectivity")) as ConnectivityManager)
                        .registerDefaultNetworkCallback(callback)
                } catch (e: Throwable) {
                    // Registration failures are ignored.
                }
            }
            // commit writes synchronously and blocks this thread; its success flag is discarded.
            24 -> (target as SharedPreferences.Editor).commit()
            25 -> com.vungle.ads.internal.ui.view.g.a(target as com.vungle.ads.internal.ui.view.g)
            26 -> com.applovin.impl.sdk.g.a(target as com.applovin.impl.sdk.g)
            27 -> com.ironsource.gc.Q(target as com.ironsource.gc)
            28 -> com.applovin.impl.mediation.h.k(target as com.applovin.impl.mediation.h)
            else -> com.applovin.impl.h6.f(target as com.applovin.impl.h6)
        }
    }
}
