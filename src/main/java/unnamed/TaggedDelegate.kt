/*
 * Bundles many unrelated callback, factory, reader and visitor roles into one class, and every
 * method works on the single delegate object, cast to the type that role needs. The constructors
 * pair a kind number with a matching delegate. A few methods (apply, onResponse, onFailure,
 * toString) branch on kind to choose between two behaviors. The roles include sending permission
 * requests to an activity, forwarding view-group calls to an ad frame layout, completing futures
 * or continuations from HTTP callbacks, reading bytes from a stream, building reflection objects
 * from descriptors, and parsing Matroska elements and caption descriptor data into a parser's
 * state or a list of formats. A method whose cast does not match the delegate fails with
 * ClassCastException, so each instance can only be used through the role it was constructed for.
 */
package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.media.MediaMuxer
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Format
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.views.base.CommonBaseActivityNoBinding
import com.facebook.ads.internal.api.AdComponentFrameLayout
import com.facebook.ads.internal.api.AdComponentViewParentApi
import com.google.common.collect.ImmutableList
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor

/**
 * kind and delegate together form the instance's role. Apart from the branching methods named in
 * the overview, no method checks kind before casting delegate, so the caller must pair each
 * instance with the interface methods that match its constructor.
 */
class TaggedDelegate : AdComponentViewParentApi, ValueConsumer, ValueTransform, LoaderFactory, AssetFetcherFactory,
    ComponentFactory, BufferRewinder, MenuHoverListener, ResultCallback, HttpCallback, ProgressListener, ByteReader,
    MuxerFactory, ListProvider, ElementProcessor, ResponseDelivery, DescriptorVisitor, DeclarationVisitor {
    /**
     * Set once by a constructor. It is read only by apply (23), onFailure and onResponse (11) and
     * toString (25) to pick a branch.
     */
    val kind: Int
    /**
     * Mutable and nullable. The constructor taking kind 19 leaves it null, so methods that cast it
     * to a non-null type fail on such an instance. parseCaptionServiceBlocks casts to a nullable
     * List and accepts null.
     */
    var delegate: Any? = null

    /**
     * General constructor: takes kind from sourceFlags and stores the delegate as given, with no
     * check that the two match.
     */
    constructor(delegate: Any?, sourceFlags: Int) {
        this.kind = sourceFlags
        this.delegate = delegate
    }

    /**
     * Fixes kind 26 and wraps the context in a ContextHolder built with the extra argument 4.
     */
    constructor(context: Context) {
        kind = 26
        delegate = ContextHolder(context, 4)
    }

    /**
     * Picks the delegate from kind. 15 gets an IndexedListSource built with 17, 17 gets an empty
     * ArrayDeque, 19 gets no delegate, and every other value gets an empty Bundle.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> delegate = IndexedListSource(17)
            17 -> delegate = ArrayDeque<Any>()
            19 -> {}
            else -> delegate = Bundle()
        }
    }

    /**
     * Kind 25 stores the header builder's names and values as one flat String array, which
     * toString later prints as name/value pairs.
     */
    constructor(headers: HeaderListBuilder) {
        kind = 25
        val namesAndValues = headers.namesAndValues
        // toArray is given an array of exactly the list's size, so the stored array has no
        // trailing null slots.
        delegate = namesAndValues.toArray(arrayOfNulls<String>(namesAndValues.size))
    }

    /**
     * Kind 12 uses the container as the owner of the reflection objects that the visitor methods
     * build.
     */
    constructor(sink: DeclarationContainer) {
        kind = 12
        this.delegate = sink
    }

    constructor(b: TextView) {
        kind = 20
        delegate = TextViewHelper(b)
    }

    /**
     * Getters, setters and constructors are all treated as plain functions. Each forwards to
     * visitFunction, which ignores data.
     */
    override fun visitGetter(descriptor: GetterDescriptor, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    /**
     * Takes a PermissionRequest and either reports success at once or starts a system request.
     * When the activity already holds every permission in the list, the callback gets true
     * synchronously. Otherwise a fresh request code is taken from the activity's counter, the
     * request is sent, and the callback is stored in permissionCallbacks under that code.
     */
    override fun accept(o: Any?) {
        val request = o as PermissionRequest
        val activity = delegate as CommonBaseActivityNoBinding
        val permissionList = request.permissionList
        val callback = request.callback
        if (!PermissionStatus.hasPermissions(activity, permissionList)) {
            // Each request gets its own code: with nextPermissionRequestCode at 5, this request
            // uses 5 and the counter moves to 6, so two requests in a row land in different
            // callback slots.
            val requestCode = activity.nextPermissionRequestCode
            activity.nextPermissionRequestCode = requestCode + 1
            PermissionRequester.requestPermissions(activity, permissionList.toTypedArray(), requestCode)
            // On this path the callback is only stored, not invoked, and it is put in the map
            // after the request call has been made.
            activity.permissionCallbacks.put(requestCode, callback)
            return
        }
        callback.invoke(true)
    }

    /**
     * Each view-group override from here on forwards its arguments unchanged to the frame layout
     * held in delegate, through a static accessor of AdComponentFrameLayout, and adds no logic of
     * its own.
     */
    override fun addView(view: View, index: Int, params: ViewGroup.LayoutParams) {
        AdComponentFrameLayout.`access$801`(delegate as AdComponentFrameLayout, view, index, params)
    }

    /**
     * For kind 23 the input is ignored and the stored delegate is returned, so it acts as a
     * constant. For any other kind, delegate must be a Class and the input is cast to it. That
     * throws ClassCastException if o is a non-null value of another type, and lets null through.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            23 -> delegate
            else -> (delegate as Class<*>).cast(o)
        }
    }

    override fun cleanup() {}

    override fun bringChildToFront(view: View) {
        AdComponentFrameLayout.`access$501`(delegate as AdComponentFrameLayout, view)
    }

    /**
     * Cancels only the delayed runnable that onItemHoverEnter posted with this menu as its token,
     * leaving messages for other menus queued.
     */
    override fun onItemHoverExit(menu: MenuContainer, item: MenuItem) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Builds a ComposedService from the seven slots of the ArgumentHolder in order: four
     * ProviderSources, two LazySources and a SharedScope. A slot of the wrong type fails its cast
     * before construction.
     */
    override fun create(): Any? {
        val holder = delegate as ArgumentHolder
        return ComposedService(
            holder.first as ProviderSource,
            holder.second as ProviderSource,
            holder.third as ProviderSource,
            holder.fourth as ProviderSource,
            holder.fifth as LazySource,
            holder.sixth as LazySource,
            holder.seventh as SharedScope
        )
    }

    override fun visitSetter(descriptor: SetterDescriptor, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    /**
     * Fills buffer from index 0 with up to length bytes, looping because one InputStream.read may
     * return fewer bytes than asked. It stops early only at end of stream and returns the count
     * actually read: length 10 with reads of 4 and 6 returns 10, while 4 then -1 returns 4.
     * EndOfStreamException is thrown only when the stream ends before any byte is read. With
     * length 0 the loop never runs, count stays 0, and 0 is returned.
     */
    @Throws(IOException::class)
    override fun read(length: Int, buffer: ByteArray): Int {
        var total = 0
        var count = 0
        while (total < length) {
            count = (delegate as InputStream).read(buffer, total, length - total)
            if (count == -1) {
                break
            }
            total += count
        }
        if (total == 0 && count == -1) {
            throw EndOfStreamException()
        }
        return total
    }

    /**
     * Kind 11 fails the CallFuture with the throwable. Any other kind resumes the continuation
     * with a failure Result carrying it.
     */
    override fun onFailure(call: HttpCall, t: Throwable) {
        when (kind) {
            11 -> (delegate as CallFuture<Any?>).completeExceptionally(t)
            else -> (delegate as ResumableContinuation<Any?>).resumeWith(Result.failure(t))
        }
    }

    override fun onStateChanged(state: Int) {}

    override fun visitConstructor(descriptor: ConstructorDescriptor, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    /**
     * Reads two bytes as a big-endian unsigned value, with the first byte shifted into the high
     * half: 0x12 then 0x34 gives 0x1234 (4660). Kotlin evaluates the left operand first, which
     * fixes that order. End of stream on either byte throws from readUInt8.
     */
    @Throws(IOException::class)
    override fun readUInt16(): Int {
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    /**
     * Resumes the continuation with the result as a success. onError is the matching failure path.
     */
    override fun onResult(result: CallbackResult) {
        (delegate as ResultContinuation<Any?>).resumeWith(Result.success(result))
    }

    override fun getList(index: Int): ImmutableList<*> {
        return (delegate as IndexedListSource).getList(index)
    }

    /**
     * Resets the position to 0 without touching the limit or the contents, and returns the same
     * buffer. The call goes through Buffer so that it binds to Buffer.position(int), which exists
     * on every Java version, and not to ByteBuffer's own override that returns ByteBuffer.
     */
    override fun rewind(): Any? {
        val buffer = delegate as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * Opens a framework MediaMuxer for the path and wraps it twice, first in FrameworkMuxer and
     * then in WrappedMuxer. An IOException from opening is rethrown as MuxerException with the
     * original as its cause, so callers only handle the declared type.
     */
    @Throws(MuxerException::class)
    override fun createMuxer(path: String): Muxer {
        val muxer = try {
            MediaMuxer(path, 0)
        } catch (e: IOException) {
            throw MuxerException("Error creating muxer", e)
        }
        val frameworkMuxer = FrameworkMuxer(muxer)
        return WrappedMuxer(frameworkMuxer)
    }

    override fun onIndexSelected(index: Int) {}

    /**
     * Schedules the hover action for a menu item. First every pending handler message is removed,
     * whatever its token. Then the hovered menu is looked up by identity in showingMenus, and if
     * it is not showing, nothing is posted. Otherwise a TaggedRunnable carrying the next menu's
     * info, the item and the menu is posted 200 ms from now with the menu as token, which is what
     * lets onItemHoverExit cancel it.
     */
    override fun onItemHoverEnter(menu: MenuContainer, item: MenuItemModel) {
        val popup = delegate as CascadingPopup
        val handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        // Linear search by reference. index ends at the hovered menu's position, or at -1 when the
        // loop runs past the end.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as MenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Steps to the following entry. When the hovered menu is last (index 2 of size 3 becomes
        // 3), there is no next entry and null is passed on.
        index++
        // The menu shown after the hovered one, if any.
        val nextInfo = if (index < showingMenus.size) showingMenus[index] as MenuInfo else null
        // postAtTime uses the uptime clock, so the 200 ms delay is measured from
        // SystemClock.uptimeMillis and not from wall-clock time.
        handler.postAtTime(TaggedRunnable(this, nextInfo, item, menu, 1), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun onAttachedToWindow() {
        AdComponentFrameLayout.`access$201`(delegate as AdComponentFrameLayout)
    }

    override fun onDetachedFromWindow() {
        AdComponentFrameLayout.`access$301`(delegate as AdComponentFrameLayout)
    }

    /**
     * Failure counterpart to onResult: the same continuation is resumed with the exception.
     */
    override fun onError(throwable: Exception) {
        (delegate as ResultContinuation<Any?>).resumeWith(Result.failure(throwable))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AdComponentFrameLayout.`access$101`(delegate as AdComponentFrameLayout, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onVisibilityChanged(view: View, visibility: Int) {
        AdComponentFrameLayout.`access$701`(delegate as AdComponentFrameLayout, view, visibility)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        AdComponentFrameLayout.`access$601`(delegate as AdComponentFrameLayout, hasWindowFocus)
    }

    /**
     * Wraps the descriptor in a FunctionImpl owned by the DeclarationContainer delegate. data is
     * ignored.
     */
    override fun visitFunction(descriptor: FunctionDescriptor, data: Any?): Any? {
        return FunctionImpl(delegate as DeclarationContainer, descriptor)
    }

    override fun onOffsetChanged(index: Int, offset: Float) {}

    /**
     * Returns the next byte as 0..255 in a Short, since InputStream.read already yields an
     * unsigned value. A result of -1 marks end of stream and is turned into EndOfStreamException
     * instead of being returned.
     */
    @Throws(IOException::class)
    override fun readUInt8(): Short {
        val read = (delegate as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    /**
     * Kind 11 completes the CallFuture with the whole response, whatever its status. Other kinds
     * resume the continuation with the body only when the raw response reports success. Otherwise
     * they fail it with an HttpErrorException wrapping the response, so error statuses surface as
     * exceptions.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        when (kind) {
            11 -> (delegate as CallFuture<Any?>).complete(response)
            else -> {
                val continuation = delegate as ResumableContinuation<Any?>
                if (response.raw.isSuccessful) {
                    continuation.resumeWith(Result.success(response.body))
                } else {
                    continuation.resumeWith(Result.failure(HttpErrorException(response)))
                }
            }
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        AdComponentFrameLayout.`access$001`(delegate as AdComponentFrameLayout, params)
    }

    override fun setMeasuredDimension(measuredWidth: Int, measuredHeight: Int) {
        AdComponentFrameLayout.`access$401`(delegate as AdComponentFrameLayout, measuredWidth, measuredHeight)
    }

    /**
     * Skips up to total bytes and returns how many were actually skipped, which is less than total
     * only if the stream ended. A negative count skips nothing and returns 0. Example: total 5,
     * where skip returns 3, then 0 followed by a successful single-byte read, then 1, returns 5.
     */
    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        val stream = delegate as InputStream
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                // skip() made no progress; fall back to reading a single byte.
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        // remaining counts what was not skipped, so total 10 with end of stream after 7 bytes
        // returns 7.
        return total - remaining
    }

    /**
     * Builds a property object from the descriptor, chosen by mutability and by how many receivers
     * it has. The count adds one for a dispatch receiver and one for an extension receiver, so a
     * member extension property has 2 and a top-level non-extension property has 0. A var with 2
     * receivers becomes MutableProperty2Impl, and a val with 1 becomes Property1Impl.
     */
    override fun visitProperty(descriptor: PropertyDescriptor, data: Any?): Any? {
        val container = delegate as DeclarationContainer
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
            (if (descriptor.extensionReceiver != null) 1 else 0)
        if (descriptor.isVar) {
            when (receiverCount) {
                0 -> return MutableProperty0Impl(container, descriptor)
                1 -> return MutableProperty1Impl(container, descriptor)
                2 -> return MutableProperty2Impl(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return Property0Impl(container, descriptor)
                1 -> return Property1Impl(container, descriptor)
                2 -> return Property2Impl(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: $descriptor")
    }

    /**
     * Kind 25 prints the flat array as one "name: value" line per pair, each ending in a newline:
     * names Host and Accept with values a and b give two lines, "Host: a" and "Accept: b". Because
     * count is size / 2, an odd trailing entry is not printed. Other kinds use the default Object
     * string.
     */
    override fun toString(): String {
        when (kind) {
            25 -> {
                val builder = StringBuilder()
                val namesAndValues = delegate as Array<String?>
                val count = namesAndValues.size / 2
                for (pairIndex in 0 until count) {
                    val nameIndex = pairIndex * 2
                    builder.append(if (nameIndex >= 0 && nameIndex < namesAndValues.size) namesAndValues[nameIndex] else null)
                    builder.append(": ")
                    val valueIndex = nameIndex + 1
                    builder.append(if (valueIndex >= 0 && valueIndex < namesAndValues.size) namesAndValues[valueIndex] else null)
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Every fetcher is an AssetPathFetcher for the given manager and path, built with the extra
     * argument 1.
     */
    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher {
        return AssetPathFetcher(manager, path, 1)
    }

    /**
     * Handles the binary-payload elements of a Matroska stream for the MatroskaParser held in
     * delegate. lacingState serves as the element's size in bytes and frameSizes as the input.
     * Block elements 161 and 163 are read in stages tracked by blockState on the parser: 0 reads
     * the track number, 1 reads the block header and lace sizes, and 2 writes samples. The other
     * ids copy their payload into parser or current-track fields. An id not listed throws.
     */
    @Throws(ContainerParseException::class)
    fun readBlockElement(elementId: Int, lacingState: Int, frameSizes: MediaInput) {
        val h265Reader = delegate as MatroskaParser
        val output = h265Reader.varintReader
        val tracks = h265Reader.tracks
        val scratchBytes = h265Reader.seekEntryIdBytes
        val scratch = h265Reader.scratch

        // The stage is kept on the parser, so a later call for the same block skips stages it has
        // already finished instead of rereading their bytes.
        if (elementId == 161 || elementId == 163) {
            if (h265Reader.blockState == 0) {
                // The track number is read as an unsigned varint of up to 8 bytes. Its length is
                // kept because it counts against the block size in the arithmetic further on.
                h265Reader.blockTrackNumber = output.readUnsignedVarint(frameSizes, false, true, 8).toInt()
                h265Reader.blockTrackNumberLength = output.lastLength
                h265Reader.blockDurationUs = -9223372036854775807L
                h265Reader.blockState = 1
                scratch.reset(0)
            }

            // A block whose track number is not in tracks is dropped: the rest of the block (its
            // size minus the varint already read) is skipped, and the stage goes back to 0.
            val track = tracks.get(h265Reader.blockTrackNumber) as MatroskaTrack?
            if (track == null) {
                frameSizes.skipFully(lacingState - h265Reader.blockTrackNumberLength)
                h265Reader.blockState = 0
                return
            }

            track.output!!
            if (h265Reader.blockState == 1) {
                h265Reader.readScratch(frameSizes, 3)
                // The lace type sits in bits 1 and 2 of the flag byte: 0x00 gives 0, 0x02 gives 1,
                // 0x04 gives 2 and 0x06 gives 3.
                val lacing = (scratch.data[2].toInt() and 0x06) shr 1
                if (lacing == 0) {
                    // No lacing, only one frame.
                    h265Reader.blockSampleCount = 1
                    // blockSampleSizes is reused across blocks and reallocated only when too
                    // small. A new array is the larger of double the old size and the needed
                    // count: old size 4 with 6 samples gives 8. Old entries are not copied, since
                    // every needed slot is written below.
                    val current = h265Reader.blockSampleSizes
                    val sizes = if (current == null) {
                        IntArray(1)
                    } else if (current.size < 1) {
                        IntArray(maxOf(current.size * 2, 1))
                    } else {
                        current
                    }
                    h265Reader.blockSampleSizes = sizes
                    // With no lacing, the single sample is the whole block minus the track number
                    // varint and the 3 header bytes: size 500 with a 1-byte track number gives
                    // 496.
                    sizes[0] = lacingState - h265Reader.blockTrackNumberLength - 3
                } else {
                    // Read and parse the frame size table.
                    h265Reader.readScratch(frameSizes, 4)
                    // The fourth header byte holds the sample count minus one, so 0x03 means 4
                    // samples and the count ranges from 1 to 256.
                    val sampleCount = (scratch.data[3].toInt() and 0xFF) + 1
                    h265Reader.blockSampleCount = sampleCount
                    val current = h265Reader.blockSampleSizes
                    val sizes = if (current == null) {
                        IntArray(sampleCount)
                    } else if (current.size < sampleCount) {
                        IntArray(maxOf(current.size * 2, sampleCount))
                    } else {
                        current
                    }
                    h265Reader.blockSampleSizes = sizes

                    if (lacing == 2) {
                        // Fixed-size lacing
                        val frameSize = lacingState - h265Reader.blockTrackNumberLength - 4
                        val count = h265Reader.blockSampleCount
                        Arrays.fill(sizes, 0, count, frameSize / count)
                    } else if (lacing == 1) {
                        // Xiph lacing.
                        var sampleIndex = 0
                        var totalSamplesInFixedSizeLacedFrames = 0
                        var headerSize = 4
                        // Each Xiph size except the last is a run of bytes added together until a
                        // byte other than 255 ends it, so 0xFF then 0x10 gives 271. headerSize
                        // counts every header byte consumed so far.
                        while (sampleIndex < h265Reader.blockSampleCount - 1) {
                            h265Reader.blockSampleSizes[sampleIndex] = 0
                            while (true) {
                                val nextHeaderSize = headerSize + 1
                                // readScratch is asked for one more byte on each pass, so the
                                // header is pulled in one byte at a time as the run is parsed.
                                h265Reader.readScratch(frameSizes, nextHeaderSize)
                                val currentByte = scratch.data[headerSize].toInt() and 0xFF
                                h265Reader.blockSampleSizes[sampleIndex] += currentByte
                                val frameSize = h265Reader.blockSampleSizes[sampleIndex]
                                headerSize = nextHeaderSize
                                if (currentByte != 0xFF) {
                                    totalSamplesInFixedSizeLacedFrames += frameSize
                                    sampleIndex++
                                    break
                                }
                            }
                        }
                        // The last sample has no stored size and takes whatever remains: block
                        // size 1000, track number length 1, header 6 and earlier sizes totalling
                        // 400 leave 593.
                        h265Reader.blockSampleSizes[h265Reader.blockSampleCount - 1] =
                            lacingState - h265Reader.blockTrackNumberLength - headerSize - totalSamplesInFixedSizeLacedFrames
                    } else if (lacing == 3) {
                        // EBML lacing
                        var sampleIndex = 0
                        var totalSamplesInFixedSizeLacedFrames = 0
                        var headerSize = 4
                        // Each size is a varint whose length comes from the position of the first
                        // set bit in its first byte. That bit is found by scanning masks from 0x80
                        // down to 0x01.
                        while (sampleIndex < h265Reader.blockSampleCount - 1) {
                            h265Reader.blockSampleSizes[sampleIndex] = 0
                            var readPosition = headerSize + 1
                            h265Reader.readScratch(frameSizes, readPosition)
                            // A first byte of 0 has no length marker and cannot be decoded, so it
                            // is rejected before the scan.
                            if (scratch.data[headerSize].toInt() == 0) {
                                throw ContainerParseException.malformed("No valid varint length mask found", null)
                            }
                            var value = 0L
                            var nextHeaderSize = readPosition
                            // If the first set bit is at position lengthBits, the varint is
                            // lengthBits + 1 bytes long. The marker bit is cleared and the
                            // following bytes are appended big-endian: 0x40 0x3F gives lengthBits
                            // 1 and value 63.
                            for (lengthBits in 0 until 8) {
                                val mask = 1 shl (7 - lengthBits)
                                if ((scratch.data[headerSize].toInt() and mask) != 0) {
                                    nextHeaderSize = readPosition + lengthBits
                                    h265Reader.readScratch(frameSizes, nextHeaderSize)
                                    value = ((scratch.data[headerSize].toInt() and 0xFF) and mask.inv()).toLong()
                                    while (readPosition < nextHeaderSize) {
                                        value = (value shl 8) or (scratch.data[readPosition].toInt() and 0xFF).toLong()
                                        readPosition++
                                    }
                                    // Sizes after the first are signed differences to the previous size.
                                    if (sampleIndex > 0) {
                                        // Subtracting the bias 2^(7n-1) - 1 for an n-byte varint
                                        // turns the unsigned field into a signed one. A 1-byte
                                        // 0x81 (value 1) becomes 1 - 63 = -62, and 0x40 0x3F
                                        // becomes 63 - 8191 = -8128.
                                        value -= (1L shl (lengthBits * 7 + 6)) - 1L
                                    }
                                    break
                                }
                            }
                            // The decoded value must fit in an Int before it is used as a size.
                            // Anything outside the 32-bit signed range is treated as malformed.
                            if (value < -2147483648L || value > 2147483647L) {
                                throw ContainerParseException.malformed("EBML lacing sample size out of range.", null)
                            }
                            var sampleSize = value.toInt()
                            val laceSizes = h265Reader.blockSampleSizes
                            // Later sizes are rebuilt from the previous one: a previous size of
                            // 300 and a difference of -62 give 238.
                            if (sampleIndex != 0) {
                                sampleSize += laceSizes[sampleIndex - 1]
                            }
                            laceSizes[sampleIndex] = sampleSize
                            totalSamplesInFixedSizeLacedFrames += sampleSize
                            sampleIndex++
                            headerSize = nextHeaderSize
                        }
                        // The last sample again takes the remaining bytes, as in Xiph lacing.
                        h265Reader.blockSampleSizes[h265Reader.blockSampleCount - 1] =
                            lacingState - h265Reader.blockTrackNumberLength - headerSize - totalSamplesInFixedSizeLacedFrames
                    } else {
                        throw ContainerParseException.malformed("Unexpected lacing value: $lacing", null)
                    }
                }

                // The first two scratch bytes are the block's timecode. The block time is that
                // value scaled to microseconds plus the cluster timecode set by
                // readIntegerElement.
                val timecode =
                    ((scratch.data[0].toInt() shl 8) or (scratch.data[1].toInt() and 0xFF))
                h265Reader.blockTimeUs = h265Reader.scaleTimecodeToUs(timecode.toLong()) + h265Reader.clusterTimecodeUs
                // A block is a keyframe if its track's type is 2, or, for element 163 only, if the
                // top bit of the flag byte is set. Element 161 gets the keyframe flag here only
                // through the track type.
                val isKeyframe = track.type == 2 || (elementId == 163 && (scratch.data[2].toInt() and 0x80) == 0x80)
                h265Reader.blockFlags = if (isKeyframe) 1 else 0

                // Stage 2 with sample index 0 marks the header as done, so a repeated call resumes
                // at the first unwritten sample.
                h265Reader.blockState = 2
                h265Reader.blockSampleIndex = 0
            }

            // For element 163 each sample is written and committed in turn, then the stage resets
            // to 0 so the next block starts fresh.
            if (elementId == 163) {
                while (h265Reader.blockSampleIndex < h265Reader.blockSampleCount) {
                    val size: Int = h265Reader.writeSampleData(
                        frameSizes, track, h265Reader.blockSampleSizes[h265Reader.blockSampleIndex], false
                    )
                    // Samples in one block are spaced by the track's default duration: with
                    // 20,000,000 ns and sample index 2, the time is 40,000 us after the block
                    // time.
                    val blockTimeUs =
                        h265Reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + h265Reader.blockTimeUs
                    h265Reader.commitSampleToOutput(track, blockTimeUs, h265Reader.blockFlags, size, 0)
                    h265Reader.blockSampleIndex++
                }
                h265Reader.blockState = 0
                return
            }
            // For element 161, samples are written with the last argument true and the returned
            // sizes replace the stored ones. Nothing is committed, and blockState stays 2 on this
            // path.
            while (h265Reader.blockSampleIndex < h265Reader.blockSampleCount) {
                val sizes = h265Reader.blockSampleSizes
                sizes[h265Reader.blockSampleIndex] =
                    h265Reader.writeSampleData(frameSizes, track, sizes[h265Reader.blockSampleIndex], true)
                h265Reader.blockSampleIndex++
            }
            return
        }

        when (elementId) {
            165 -> {
                // Additional block data is only kept for VP9 tracks.
                if (h265Reader.blockState == 2) {
                    // Looks up the current block's track by the number read in stage 0. The branch
                    // acts only while that block is at stage 2.
                    val track = tracks.get(h265Reader.blockTrackNumber) as MatroskaTrack?
                    val additionalId = h265Reader.blockAdditionalId
                    val additionalData = h265Reader.blockAdditionalData
                    if (additionalId == 4 && "V_VP9" == track!!.codecId) {
                        additionalData.reset(lacingState)
                        frameSizes.readFully(additionalData.data, 0, lacingState)
                        return
                    }
                    frameSizes.skipFully(lacingState)
                    return
                }
            }

            // Keeps the payload as dolbyVisionConfigBytes only when the current track's
            // blockAddIdType, which readIntegerElement sets from element 16877, is one of the two
            // accepted values. Otherwise the bytes are skipped.
            16877 -> {
                h265Reader.assertInTrackEntry(elementId)
                val currentTrack = h265Reader.currentTrack
                val addIdType = currentTrack.blockAddIdType
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    frameSizes.skipFully(lacingState)
                    return
                }
                frameSizes.readFully(
                    ByteArray(lacingState).also { currentTrack.dolbyVisionConfigBytes = it }, 0, lacingState
                )
            }

            // Copies the payload into a new array of exactly the element size. The codecPrivate
            // and projectionData branches below follow the same pattern.
            16981 -> {
                h265Reader.assertInTrackEntry(elementId)
                frameSizes.readFully(
                    ByteArray(lacingState).also { h265Reader.currentTrack.sampleStrippedBytes = it }, 0, lacingState
                )
            }

            // Unlike the other track fields, the key id is read before the track-entry check. It
            // is then stored as EncryptionData built with 1, the key id and two zeros.
            18402 -> {
                val keyId = ByteArray(lacingState)
                frameSizes.readFully(keyId, 0, lacingState)
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.cryptoData = EncryptionData(1, keyId, 0, 0)
            }

            // The id is right-aligned in a zeroed 4-byte scratch, so shorter values get leading
            // zeros: 2 bytes 0x12 0x34 fill indices 2 and 3. The element size must be at most 4,
            // since the start offset is 4 minus the size.
            21419 -> {
                Arrays.fill(scratchBytes.data, 0.toByte())
                frameSizes.readFully(scratchBytes.data, 4 - lacingState, lacingState)
                scratchBytes.setPosition(0)
                // Reading from position 0 takes all four bytes, and the unsigned result is
                // narrowed to Int for seekEntryId.
                h265Reader.seekEntryId = scratchBytes.readUnsignedInt().toInt()
            }

            25506 -> {
                h265Reader.assertInTrackEntry(elementId)
                frameSizes.readFully(
                    ByteArray(lacingState).also { h265Reader.currentTrack.codecPrivate = it }, 0, lacingState
                )
            }

            30322 -> {
                h265Reader.assertInTrackEntry(elementId)
                frameSizes.readFully(
                    ByteArray(lacingState).also { h265Reader.currentTrack.projectionData = it }, 0, lacingState
                )
            }

            else -> throw ContainerParseException.malformed("Unexpected id: $elementId", null)
        }
    }

    /**
     * Passes the AssetManager delegate, 0, and this instance, which also implements buildFetcher,
     * to the loader.
     */
    override fun build(registry: LoaderRegistry): UriLoader {
        return AssetUriLoader(0, delegate as AssetManager, this)
    }

    /**
     * Parses the descriptor bytes of the stream into caption Formats, one per service. Each entry
     * is a type byte, a size byte and a body, and after each entry the position is set to the next
     * one, so bodies of other types are skipped whole. If no entry has type 0x86, the delegate
     * list is returned unchanged, possibly null. If several entries have that type, the last one
     * wins.
     */
    fun parseCaptionServiceBlocks(c: StreamInfo): List<*>? {
        var result = delegate as List<*>?

        val inputData = ParsableBytes(c.descriptorBytes as ByteArray)
        while (inputData.bytesLeft() > 0) {
            val serviceType = inputData.readUnsignedByte()
            val serviceBlockSize = inputData.readUnsignedByte()
            val nextServiceOffset = inputData.position + serviceBlockSize
            if (serviceType == 0x86) {
                val services: MutableList<Format> = ArrayList()
                // Only the low 5 bits give the service count, so 0xE3 means 3 services.
                val serviceBlockCount = (inputData.readUnsignedByte() and 0x1F)

                for (serviceBlockIdx in 0..<serviceBlockCount) {
                    // Each service takes 6 bytes: a 3-byte language code, the flag byte, one more
                    // flag byte and a reserved byte.
                    val serviceLanguage = inputData.readString(3, StandardCharsets.UTF_8)

                    val serviceByte1 = inputData.readUnsignedByte()
                    val cea708DigitalStream = ((serviceByte1 and 0x80) != 0)
                    val serviceNumber: Int
                    val mimeType: String
                    // The top bit selects CEA-708 with the service number in the low 6 bits, so
                    // 0x85 gives service 5. Otherwise the service is CEA-608 with accessibility
                    // channel 1.
                    if (cea708DigitalStream) {
                        serviceNumber = serviceByte1 and 0x3F
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        serviceNumber = 1
                    }

                    val eightBits = inputData.readUnsignedByte().toByte()

                    // Skip the reserved byte.
                    inputData.skipBytes(1)

                    var ccData: List<ByteArray>? = null
                    // Digital (CEA-708) services carry the wide aspect ratio flag as initialization data.
                    if (cea708DigitalStream) {
                        val easyTransfer: Boolean = ((eightBits.toInt() and 0x40) != 0)
                        ccData = Collections.singletonList(if (easyTransfer) byteArrayOf(0x01) else byteArrayOf(0x00))
                    }

                    // Each Format gets the normalized MIME type, the language, the service number
                    // as accessibility channel, and either the one-byte flag (CEA-708) or no
                    // initialization data (CEA-608).
                    val builder = FormatBuilder()
                    builder.sampleMimeType = MimeTypeUtil.normalizeMimeType(mimeType)
                    builder.language = serviceLanguage
                    builder.accessibilityChannel = serviceNumber
                    builder.initializationData = ccData

                    services.add(Format(builder))
                }
                result = services
            }
            // Setting the position from the size byte, not from how much was read, keeps the loop
            // aligned even when a body is longer than the fields parsed.
            inputData.setPosition(nextServiceOffset)
        }

        return result
    }

    /**
     * Applies one unsigned-integer element to the MatroskaParser in delegate. Some ids only check
     * that the parser supports the value and throw ContainerParseException otherwise. Ids that
     * describe a track call assertInTrackEntry first and then write currentTrack. The rest set
     * parser-level timing, cue, seek and block fields. Unknown ids are ignored, unlike in
     * readBlockElement, which throws on them.
     */
    @Throws(ContainerParseException::class)
    fun readIntegerElement(elementId: Int, value: Long) {
        val h265Reader = delegate as MatroskaParser

        when (elementId) {
            20529 -> {
                if (value != 0L) {
                    throw ContainerParseException.malformed("ContentEncodingOrder $value not supported", null)
                }
            }

            20530 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformed("ContentEncodingScope $value not supported", null)
                }
            }

            // readBlockElement checks the track type written here for the value 2 when deciding
            // keyframes.
            131 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.type = value.toInt()
            }

            136 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.flagDefault = value == 1L
            }

            // The value is converted with scaleTimecodeToUs before it is stored, as are the cue
            // times and cluster timecodes below.
            155 -> {
                h265Reader.blockDurationUs = h265Reader.scaleTimecodeToUs(value)
            }

            159 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.width = value.toInt()
            }

            179 -> {
                h265Reader.assertInCues(elementId)
                h265Reader.cueTimesUs.add(h265Reader.scaleTimecodeToUs(value))
            }

            186 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.height = value.toInt()
            }

            215 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.number = value.toInt()
            }

            // The cluster time set here is added to each block's own timecode in readBlockElement.
            231 -> {
                h265Reader.clusterTimecodeUs = h265Reader.scaleTimecodeToUs(value)
            }

            // readBlockElement compares blockAdditionalId with 4 when it handles element 165.
            238 -> {
                h265Reader.blockAdditionalId = value.toInt()
            }

            241 -> {
                // Only the first cluster position of a cue point is kept.
                if (!h265Reader.seenClusterPositionForCurrentCuePoint) {
                    h265Reader.assertInCues(elementId)
                    h265Reader.cueClusterPositions.add(value)
                    h265Reader.seenClusterPositionForCurrentCuePoint = true
                }
            }

            251 -> {
                h265Reader.blockHasReferenceBlock = true
            }

            // readBlockElement checks this value for element 16877 to decide whether that payload
            // is kept.
            16871 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> {
                if (value != 3L) {
                    throw ContainerParseException.malformed("ContentCompAlgo $value not supported", null)
                }
            }

            17029 -> {
                if (value < 1L || value > 2L) {
                    throw ContainerParseException.malformed("DocTypeReadVersion $value not supported", null)
                }
            }

            17143 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformed("EBMLReadVersion $value not supported", null)
                }
            }

            18401 -> {
                if (value != 5L) {
                    throw ContainerParseException.malformed("ContentEncAlgo $value not supported", null)
                }
            }

            18408 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformed("AESSettingsCipherMode $value not supported", null)
                }
            }

            // The stored seek position is absolute: the element value counts from the segment
            // content start, so 4000 with the content at 60 gives 4060.
            21420 -> {
                h265Reader.seekEntryPosition = value + h265Reader.segmentContentPosition
            }

            // Maps stereo mode values 0, 1, 3 and 15 to 0, 2, 1 and 3. Any other value leaves the
            // track's previous stereoMode.
            21432 -> {
                val mode = value.toInt()
                h265Reader.assertInTrackEntry(elementId)
                when (mode) {
                    0 -> h265Reader.currentTrack.stereoMode = 0
                    1 -> h265Reader.currentTrack.stereoMode = 2
                    3 -> h265Reader.currentTrack.stereoMode = 1
                    15 -> h265Reader.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.flagForced = value == 1L
            }

            // Setting bits per channel also marks the track as having color info, as the color
            // space element below does.
            21938 -> {
                h265Reader.assertInTrackEntry(elementId)
                val currentTrack = h265Reader.currentTrack
                currentTrack.hasColorInfo = true
                currentTrack.bitsPerChannel = value.toInt()
            }

            21998 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.codecDelayNs = value
            }

            22203 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> {
                h265Reader.discardPadding = value
            }

            30321 -> {
                h265Reader.assertInTrackEntry(elementId)
                // Only projection types 0 to 3 are copied; other values leave the field as it was.
                when (value.toInt()) {
                    0 -> h265Reader.currentTrack.projectionType = 0
                    1 -> h265Reader.currentTrack.projectionType = 1
                    2 -> h265Reader.currentTrack.projectionType = 2
                    3 -> h265Reader.currentTrack.projectionType = 3
                }
            }

            // readBlockElement uses this default duration in ns to space the samples inside a
            // laced block.
            2352003 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> {
                h265Reader.timecodeScale = value
            }

            21945 -> {
                h265Reader.assertInTrackEntry(elementId)
                // Color range values are swapped: 1 becomes 2 and 2 becomes 1, and other values
                // change nothing.
                when (value.toInt()) {
                    1 -> h265Reader.currentTrack.colorRange = 2
                    2 -> h265Reader.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                h265Reader.assertInTrackEntry(elementId)
                val transfer = ColorMapping.transferFromIso(value.toInt())
                // A result of -1 is not stored, so the track keeps its current transfer.
                if (transfer != -1) {
                    h265Reader.currentTrack.colorTransfer = transfer
                }
            }

            21947 -> {
                h265Reader.assertInTrackEntry(elementId)
                // Color info is marked present even when the space has no mapping and colorSpace
                // is left unchanged.
                h265Reader.currentTrack.hasColorInfo = true
                val space = ColorMapping.spaceFromIso(value.toInt())
                if (space != -1) {
                    h265Reader.currentTrack.colorSpace = space
                }
            }

            21948 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                h265Reader.assertInTrackEntry(elementId)
                h265Reader.currentTrack.maxFrameAverageLuminance = value.toInt()
            }

            else -> {}
        }
    }

    /**
     * Marks the request delivered and adds the post-response marker on the caller's thread, then
     * hands a TaggedTask built with 23 to the executor. Both marks are made before the task is
     * queued.
     */
    fun onFailureCallback(status: QueuedRequest, failureDetails: RequestResponse) {
        status.markDelivered()
        status.addMarker("post-response")
        (delegate as Executor).execute(TaggedTask(status, 23, failureDetails, false))
    }

    override fun addView(view: View) {
        AdComponentFrameLayout.`access$901`(delegate as AdComponentFrameLayout, view)
    }

    override fun addView(view: View, index: Int) {
        AdComponentFrameLayout.`access$1001`(delegate as AdComponentFrameLayout, view, index)
    }

    override fun addView(view: View, params: ViewGroup.LayoutParams) {
        AdComponentFrameLayout.`access$1101`(delegate as AdComponentFrameLayout, view, params)
    }

    override fun addView(view: View, width: Int, height: Int) {
        AdComponentFrameLayout.`access$1201`(delegate as AdComponentFrameLayout, view, width, height)
    }
}
