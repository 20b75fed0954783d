/*
 * Packs several unrelated roles into one class whose three untyped slots, target, auxiliary and
 * support, and one boolean flag are filled by whichever constructor runs. Each instance method
 * casts the slots back to the types its matching constructor stored, so it works only on an
 * instance built that way. The roles include a re-entry-guarded registry builder, a track output
 * that wraps type 3 tracks, reflective call wrappers that report elapsed time, a disk cache
 * editor, a change tracker over counters, and static helpers for a rotation matrix and Base64
 * encoding.
 */
package unnamed

import android.graphics.Bitmap
import android.opengl.Matrix
import android.os.Trace
import android.util.Base64
import android.util.SparseArray
import android.view.MotionEvent
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.IOException

class Semaphore2 : ValueProvider, ExtractorSink {
    constructor(
        registry: com.bumptech.glide.a?,
        encoders: List<*>?,
        decoders: AppModuleConfig?
    ) {
        this.target = registry
        this.auxiliary = encoders
        this.support = decoders
    }

    @JvmField
    val target: Any?

    @JvmField
    var auxiliary: Any? = null

    @JvmField
    var support: Any? = null

    /**
     * Its meaning depends on the role: a re-entry guard in get, a note that a non-3 track was
     * requested, the flag passed to a constructor, or the gate that getIndexes checks and clears.
     */
    @JvmField
    var isRegisterComponentsCalled = false


    override fun get(): Any? {
        // A call made while createRegistry is still running on this instance finds the flag set
        // and throws.
        if (this.isRegisterComponentsCalled) {
            throw IllegalStateException(
                "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!"
            )
        }
        Trace.beginSection("Glide registry")
        this.isRegisterComponentsCalled = true

        try {
            return Semaphore3.createRegistry(
                target as com.bumptech.glide.a,
                auxiliary as List<*>,
                support as AppModuleConfig
            )
        } finally {
            // Cleared in finally so that a failed build releases the guard and the trace section
            // is closed on every path.
            this.isRegisterComponentsCalled = false
            Trace.endSection()
        }
    }


    constructor(trackOutput: ExtractorSink?, bundle: TrackTransform?) {
        target = trackOutput
        auxiliary = bundle
        support = SparseArray<WrappedTrackSink>()
    }

    override fun track(trackId: Int, type: Int): TrackSink {
        val fragmentedMp4Track = support as SparseArray<WrappedTrackSink>
        val trackOutput = target as ExtractorSink

        // Track types other than 3 go straight to the wrapped output.
        if (type != 3) {
            // Remembered so endTracks knows that some track other than type 3 was requested.
            isRegisterComponentsCalled = true
            return trackOutput.track(trackId, type)
        }

        // Type 3 tracks are wrapped once and reused.
        val sampleMetadataTrack = fragmentedMp4Track[trackId]
        // The first type 3 request for an id wraps the downstream track with the TrackTransform
        // and stores it. Later requests for that id reuse the wrapper without asking the output
        // again.
        return sampleMetadataTrack ?: WrappedTrackSink(
            trackOutput.track(trackId, type),
            auxiliary as TrackTransform
        ).also {
            fragmentedMp4Track.put(trackId, it)
        }
    }

    override fun endTracks() {
        val fragmentedMp4Track = support as SparseArray<WrappedTrackSink>
        val trackOutput = target as ExtractorSink

        trackOutput.endTracks()
        // Wrappers are marked ended after the downstream call, and only when a non-3 track was
        // requested.
        if (isRegisterComponentsCalled) {
            for (trackIndex in 0 until fragmentedMp4Track.size()) {
                fragmentedMp4Track.valueAt(trackIndex).ended = true
            }
        }
    }

    override fun seekMap(seekMap: SeekMapping) {
        val trackOutput = target as ExtractorSink
        trackOutput.seekMap(seekMap)
    }



    @Synchronized
    fun invokeTransform(reqTemplate: HashMap<String, Any?>?): ByteArray? {
        val originalTime = System.currentTimeMillis()
        return try {
            // Finds a method with two Map parameters by name on target's runtime class and calls
            // it with null and the request map; a wrong result type also throws inside the try.
            target!!.javaClass
                .getDeclaredMethod(
                    "xss",
                    Map::class.java,
                    Map::class.java
                ).invoke(
                    target,
                    null,
                    reqTemplate
                ) as ByteArray?
        } catch (e: Exception) {
            (support as ads_mobile_sdk.v6).a(2007, System.currentTimeMillis() - originalTime, e)
            // Any failure is passed with code 2007 and the elapsed milliseconds to support's a
            // method, and the caller gets null instead of an exception.
            null
        }
    }


    constructor(obj: Any?, config: ads_mobile_sdk.wi0?, reporter: ads_mobile_sdk.v6?, flag: Boolean) {
        this.target = obj
        auxiliary = config
        support = reporter
        isRegisterComponentsCalled = flag
    }

    @Throws(ads_mobile_sdk.wo3::class)
    fun reportEvent(motionEvent: MotionEvent?) {
        synchronized(this) {
            try {
                val startTime = System.currentTimeMillis()
                // This cast only checks the config type; a mismatch throws inside the try and
                // surfaces as the 2005 error, like any reflective failure.
                auxiliary as ads_mobile_sdk.wi0
                val reportTemplate = HashMap<String, Any?>().apply {
                    put("t", Throwable())
                    put("aid", null)
                    put("evt", motionEvent)
                }
                target!!.javaClass
                    .getDeclaredMethod("he", Map::class.java)
                    .invoke(target, reportTemplate)

                val elapsed = System.currentTimeMillis() - startTime
                ((support as ads_mobile_sdk.v6).a as ads_mobile_sdk.qm1).a(3003, elapsed, null, null)
                val source = TaskCompletionSource<Boolean>()
                source.setResult(true)
                source.task
            } catch (e: Exception) {
                throw ads_mobile_sdk.wo3(2005, e)
            }
        }
    }

    /**
     * Success reports code 3001 with the elapsed time, and failure becomes wo3 with code 2003. The
     * instance lock serializes this call with the other synchronized calls.
     */
    @Synchronized
    @Throws(ads_mobile_sdk.wo3::class)
    fun closeAndReport() {
        try {
            val startTime = System.currentTimeMillis()
            target!!.javaClass.getDeclaredMethod("close").invoke(target)
            val elapsed = System.currentTimeMillis() - startTime
            ((support as ads_mobile_sdk.v6).a as ads_mobile_sdk.qm1).a(3001, elapsed, null, null)
            val source = TaskCompletionSource<Boolean>()
            source.setResult(true)
            source.task
        } catch (e: Exception) {
            throw ads_mobile_sdk.wo3(2003, e)
        }
    }


    constructor(cache: DiskCache, entry: DiskCacheEntry) {
        this.support = cache
        this.target = entry
        // The written-flags array exists only for an entry that is not yet readable, with one flag
        // per value.
        this.auxiliary = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    fun getFile(): File {
        val cache = support as DiskCache

        synchronized(cache) {
            val entry = target as DiskCacheEntry

            // Only the editor the entry currently records may hand out its file; any other editor
            // gets IllegalStateException.
            if (entry.currentEditor != this@Semaphore2) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (auxiliary as BooleanArray)[0] = true
            }
            val file = entry.files[0]
            (support as DiskCache).directory.mkdirs()
            return file
        }
    }

    @Throws(IOException::class)
    fun commitEdit() {
        DiskCache.completeEdit(support as DiskCache, this, false)
    }

    constructor(size: Int) {
        this.target = LongArray(size)
        auxiliary = BooleanArray(size)
        support = IntArray(size)
    }

    @Synchronized
    fun getIndexes(): IntArray? {
        if (isRegisterComponentsCalled) {
            val counts = target as LongArray
            var index = 0
            for (key in counts) {
                val convertedBoolean = key > 0L
                val lastKnownBoolean = (auxiliary as BooleanArray)[index]
                val isUpdated = convertedBoolean != lastKnownBoolean
                // Codes: 1 means became active, 2 means became inactive, 0 means unchanged.
                // Example: counters [2, 0] with last states [false, true] give [1, 2]; an
                // unchanged second pass gives [0, 0].
                if (isUpdated) {
                    (support as IntArray)[index] = if (convertedBoolean) 1 else 2
                } else {
                    (support as IntArray)[index] = 0
                }
                (auxiliary as BooleanArray)[index] = convertedBoolean
                index++
            }
            // With the flag unset the call returns null. The returned array is a copy, so callers
            // cannot alter the stored codes.
            isRegisterComponentsCalled = false
            return (support as IntArray).clone()
        } else {
            return null
        }
    }

    constructor(request: com.facebook.internal.n, error: Exception?, cached: Boolean, bitmap: Bitmap?) {
        this.target = request
        this.auxiliary = error
        isRegisterComponentsCalled = cached
        this.support = bitmap
    }

    constructor(mode: Int, flag: Boolean) {
        when (mode) {
            3 -> {
                target = Any()
                auxiliary = ArrayList<Any?>()
                support = ArrayList<Any?>()
                isRegisterComponentsCalled = true
            }
            else -> {
                target = FloatArray(16)
                auxiliary = FloatArray(16)
                support = ModeHolder(6, false)
            }
        }
    }

    constructor(context: OwnerContext?, boundTarget: BoundTarget?) {
        support = BoundCallback(this, 3)
        this.auxiliary = context
        this.target = boundTarget
    }

    companion object {
        @JvmStatic
        fun computeRotationMatrix(values: FloatArray, rotationVectorValues: FloatArray) {
            // Builds a Y-axis rotation from entries 8 and 10 of the column-major input, normalized
            // by their length. Entries 8 = 3 and 10 = 4 give length 5, so 0.8 lands at 0 and 10,
            // 0.6 at 2 and -0.6 at 8.
            Matrix.setIdentityM(values, 0)
            val sqrt = Math.sqrt(
                (rotationVectorValues[8] * rotationVectorValues[8]
                        + rotationVectorValues[10] * rotationVectorValues[10]).toDouble()
            ).toFloat()
            values[0] = rotationVectorValues[10] / sqrt
            values[2] = rotationVectorValues[8] / sqrt
            values[8] = -rotationVectorValues[8] / sqrt
            values[10] = rotationVectorValues[10] / sqrt
        }

        @JvmStatic
        fun encodeBytes(bytes: ByteArray?): String? {
            if (bytes == null) {
                return null
            }
            val builder = ads_mobile_sdk.le.o()
            val kind = ads_mobile_sdk.zd.DG
            builder.b()
            val message = builder.b as ads_mobile_sdk.le
            ads_mobile_sdk.le.d(message, kind.a)
            ads_mobile_sdk.le.c(message, ads_mobile_sdk.le.b(message) or 4)
            val payload = ads_mobile_sdk.sq.a(0, bytes.size, bytes)
            builder.b()
            (builder.b as ads_mobile_sdk.le).a(payload)
            val encoded = (builder.a() as ads_mobile_sdk.le).a()
            // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, giving one line without padding
            // that uses '-' and '_' instead of '+' and '/'.
            return Base64.encodeToString(encoded, 11)
        }
    }
}
