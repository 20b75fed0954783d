/*
 * Packs a target object and a type code into one Callable, so one class can run many unrelated
 * jobs. Types 0 through 16 each choose their own branch, and any other value takes the last
 * branch. Each branch first casts the target to the class it expects, then either returns a
 * result, builds a wrapper around a boundary interface, or runs setup under a lock. Type 15
 * returns null and type 16 returns an empty string.
 */
package unnamed

import android.content.Intent
import android.content.IntentFilter
import androidx.work.impl.WorkDatabase
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.Futures
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.firestore.remote.GrpcCallProvider
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface

class BackgroundTaskCallable(
    val target: Any?,
    val type: Int
) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        // The casts use `as`, so a target of the wrong class for its type fails with
        // ClassCastException.
        when(type) {
            0 -> return AsyncQueue.d(target as Runnable)
            1 -> return Callables.d(target)
            2 -> return (target as ConfigStorageClient).read()
            3 -> return FirebaseInstallations.a(target as FirebaseInstallations)
            4 -> return GrpcCallProvider.g(target as GrpcCallProvider)
            5 -> {
                val generator = target as AlarmIdGenerator
                return WorkDatabaseIds.nextId(generator.workDatabase as WorkDatabase, "next_alarm_manager_id")
            }
            6 -> return JsReplyProxyWrapper(target as JsReplyProxyBoundaryInterface)
            // The wrapper is built empty and its boundary is set afterward, unlike types 6 and 8,
            // which pass the boundary to the constructor.
            7 -> return NavigationWrapper().apply {
                navigationBoundary = target as WebViewNavigationBoundaryInterface
            }
            8 -> return PageWrapper(target as WebViewPageBoundaryInterface)
            9 -> return (target as RemoteConfigComponent).default
            10 -> return UserMetadata.a(target as UserMetadata)
            11 -> return RendererWrapper().apply {
                rendererBoundary = target as WebViewRendererBoundaryInterface
            }
            12 -> return com.vungle.ads.internal.session.b.a(target as File)
            13 -> {
                val store = target as ads_mobile_sdk.fm0
                // Locking on the store serializes concurrent reads of the same file.
                synchronized(store) {
                    try {
                        // use closes the stream even when parsing throws.
                        return FileInputStream(store.a).use { inputStream ->
                            store.c.a(inputStream)
                        }
                    } catch (e: FileNotFoundException) {
                        // A missing file is not an error: the result of store.c.a() with no
                        // argument is returned in its place.
                        return store.c.a()
                    } catch (e: StoreReadException) {
                        return store.d.apply(e)
                    } catch (e: IOException) {
                        // FileNotFoundException must be caught above this, because it is an
                        // IOException. Any other IOException is wrapped so that store.d always
                        // receives a StoreReadException.
                        return store.d.apply(StoreReadException(e))
                    }
                }
            }
            14 -> return (target as InstanceProvider<*>).get() as ads_mobile_sdk.fk
            15 -> {
                val receiver = target as ads_mobile_sdk.nn3
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_USER_PRESENT)
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                // No value is returned here; control leaves the when and returns null at the end.
                receiver.a.registerReceiver(receiver, filter)
            }
            16 -> {
                val tracker = target as ads_mobile_sdk.pg
                val function = IndexedFunction(tracker, 5)
                synchronized(tracker)  {
                    // Guava's transform runs the function on executor tracker.d once the async
                    // call completes.
                    val future = Futures.transform(
                        ReflectionUtils.callAsync(com.facebook.login.r(6, tracker.a, tracker.c)),
                        function, tracker.d
                    )
                    // The same future is registered with tracker.b and stored in tracker.f while
                    // the tracker's lock is held.
                    tracker.b.a(
                        ads_mobile_sdk.yk0.EVENT_ID_INIT_APP_INFO_TRACKER,
                        future
                    )
                    tracker.f = future
                }

                return ""
            }
            else -> {
                val it = target as ads_mobile_sdk.ul0
                (it.c.get() as ads_mobile_sdk.a).a()
                (it.b.get() as ads_mobile_sdk.rp1).let {
                    synchronized(it) {
                        // On every path the no-argument sh.a() runs exactly once. On success the
                        // order is b, the four init calls, then a(). An InitException goes to
                        // a(e2) and then a(), is swallowed, and leaves j false. Any other
                        // throwable goes to a(th2) and then a(), and is rethrown.
                        var sh = ads_mobile_sdk.sh3(
                            ads_mobile_sdk.yk0.EVENT_ID_FALLBACK_INIT_METHOD_PROVIDER,
                            it.e.b,
                            it.e.a
                        )
                        try {
                            sh.b()
                            it.a()
                            it.c()
                            it.d()
                            // j becomes true only after all four calls have returned.
                            it.j = true
                        } catch (e2: InitException) {
                            try {
                                sh.a(e2)
                            } catch (th: Throwable) {
                                sh.a()
                                throw th
                            }
                        } catch (th2: Throwable) {
                            try {
                                sh.a(th2)
                                throw th2
                            } catch (th3: Throwable) {
                                sh.a()
                                throw th3
                            }
                        }
                        sh.a()
                    }
                }
                return null
            }
        }
        return null
    }
}
