/*
 * Serves four roles at once: a factory that builds a model loader chosen by the integer type, a
 * metadata loader that runs its work on a short-lived background executor, an opener and closer
 * for raw resource file descriptors, and a transform that yields the advertising id. openResource
 * returns AssetFileDescriptor objects, which matches getDataClass and the cast in closeResource.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

public class AssetLoader : LoaderFactory, MetadataLoader, ResourceOpener, ValueTransform {

    /** Selects the loader built by [buildLoader]. */
    public val type: Int
    public val context: Context

    constructor(context: Context, type: Int) {
        this.type = type
        this.context = context
    }

    /**
     * The one-argument form fixes type at 1, so buildLoader takes its else branch. It also keeps
     * the application context instead of the context passed in, while the two-argument form stores
     * its context unchanged.
     */
    public constructor(context: Context) {
        this.type = 1
        this.context = context.applicationContext
    }

    override fun getDataClass(): Class<*> {
        return AssetFileDescriptor::class.java
    }

    /**
     * Returns the upper-cased advertising id, or an empty string when it is not available.
     */
    override fun apply(o: Any?): Any? {
        return try {
            val info =
                AdvertisingIdClient.getAdvertisingIdInfo(this.context)
            // A null id becomes an empty string, and the catch maps any thrown exception to an
            // empty string too, so callers always receive a String.
            val id = info.id ?: ""
            val number = id.uppercase(Locale.ROOT)
            number
        } catch (e: Exception) {
            ""
        }
    }

    @Throws(IOException::class)
    override fun closeResource(o: Any?) {
        (o as AssetFileDescriptor).close()
    }

    /**
     * Loads the metadata on a single background thread that stops when idle.
     */
    override fun initialize(c: MetadataLoadCallback) {
        val threadFactory = NamedThreadFactory(0, "EmojiCompatInitializer")
        // The pool has zero core threads, at most one thread and a 15-second keep-alive, so queued
        // tasks run one at a time. The executor is handed to the task together with the callback.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(TaggedRunnable(this, 13, c, executor))
    }

    override fun openResource(resources: Resources, id: Int, theme: Resources.Theme?): Any {
        return resources.openRawResourceFd(id)
    }

    override fun buildLoader(y: LoaderRegistry): ModelLoader {
        // Type 0 wraps this object as the resource opener. Type 4 builds a ContextModelLoader.
        // Every other value, including the default 1, asks the registry for an
        // Integer-to-InputStream loader and wraps that.
        when (this.type) {
            0 -> {
                return ResourceModelLoader(
                    this.context,
                    this
                )
            }
            4 -> {
                return ContextModelLoader(this.context, 0)
            }
            else -> {
                val a = y.build(Int::class.javaObjectType, InputStream::class.java)
                return ResourceModelLoader(this.context, a)
            }
        }
    }
}
