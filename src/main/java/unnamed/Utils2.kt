package unnamed

import android.database.Cursor
import android.os.Bundle
import android.util.Pair
import com.google.gson.JsonObject
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.TreeMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object Utils2 {
    /**
     * Returns the record as a little-endian buffer that starts at it, paired with its offset in
     * the file, or null when no record with a matching comment length sits in the last 22 + i
     * bytes.
     */
    @Throws(IOException::class)
    fun findEndOfCentralDirectory(
        file: RandomAccessFile,
        i: Int,
    ): Pair<ByteBuffer, Long>? {
        // i must fit the 16-bit comment-length field.
        if (i < 0) throw IllegalArgumentException("maxCommentSize: $i")
        if (i > UShort.MAX_VALUE.toInt()) throw IllegalArgumentException("maxCommentSize: $i")
        val fileSize = file.length()

        if (fileSize < 22) return null

        // A 100-byte file with i = 65535 gives capacity 100 and readStart 0.
        val capacity = 22 + minOf(i.toLong(), fileSize - 22).toInt()

        val buffer = ByteBuffer.allocate(capacity)
        buffer.order(ByteOrder.LITTLE_ENDIAN)

        val readStart = fileSize - capacity

        file.seek(readStart)
        file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())

        if (buffer.order() != ByteOrder.LITTLE_ENDIAN)
            throw IllegalArgumentException("ByteBuffer byte order must be little endian")

        if (buffer.capacity() < 22) {
            return null
        }

        val maxZipCommentLength = minOf(buffer.capacity() - 22, UShort.MAX_VALUE.toInt())

        var result = -1
        // Comment sizes grow from 0, so the candidate nearest the file end wins; it needs the
        // signature and a length field at offset 20 equal to the bytes after the record, so size 5
        // puts the record at capacity - 27.
        for (commentSize in 0..maxZipCommentLength) {
            val eocdCandidate = buffer.capacity() - 22 - commentSize
            if (buffer.getInt(eocdCandidate) == 0x06054b50 &&
                buffer.getShort(eocdCandidate + 20).toUShort().toInt() == commentSize
            ) {
                result = eocdCandidate
                break
            }
        }

        if (result == -1) {
            return null
        }

        buffer.position(result)
        val endOfCentralDirectory = buffer.slice()
        // slice() starts big-endian, so the order is set again.
        endOfCentralDirectory.order(ByteOrder.LITTLE_ENDIAN)
        return Pair.create(endOfCentralDirectory, readStart + result)
    }

    fun throwUnsupported(): Nothing = throw UnsupportedOperationException()

    /**
     * Missing fields fall back to empty strings and false; any exception is logged with its
     * message, or the class name if there is none, and a default-constructed config is returned.
     */
    fun parseClickConfig(json: JsonObject): ads_mobile_sdk.v03 {
        return try {
            val clickString =
                ads_mobile_sdk.rm.a(json, "click_string", "")
            val reportUrl =
                ads_mobile_sdk.rm.a(json, "report_url", "")
            val hasNonMalicious =
                ads_mobile_sdk.rm.a(json, "non_malicious_reporting_enabled", false)
            val isProtectionEnabled =
                ads_mobile_sdk.rm.a(json, "protection_enabled", false)
            val arr =
                ads_mobile_sdk.rm.e(json, "allowed_headers")
            val allowedHeaders = mutableListOf<String>()
            arr?.forEachIndexed { _, jsonElement ->
                jsonElement.asString?.let { allowedHeaders.add(it) }
            }
            ads_mobile_sdk.v03(
                clickString,
                reportUrl,
                hasNonMalicious,
                isProtectionEnabled,
                allowedHeaders,
            )
        } catch (e: Exception) {
            ErrorLog.record(e, e).messages.add(
                e.message ?: e.javaClass.name,
            )
            null
        } ?: ads_mobile_sdk.v03()
    }

    // Converts the bits of l, read as an unsigned value, to a double
    fun unsignedLongToDouble(l: Long) =
        (l ushr 11).toDouble() * 2048 + (l and 0x7ffL)

    const val DEFAULT = 0

    // Converts d to the bits of an unsigned int: NaN and non-positive values give 0, too large values give all bits set
    fun doubleToUInt(d: Double): Int {
        if (!d.isNaN()) {
            if (d > 0.0) {
                if (d >= 4294967295.0) {
                    return -1
                }
                if (d <= Int.MAX_VALUE.toDouble()) {
                    return d.toInt()
                }
                // Above Int.MAX_VALUE, the code subtracts it first and adds it back with wrapping:
                // 3e9 gives 852516353 + 2147483647, which wraps to -1294967296, the bits of
                // 3000000000.
                return (d - Int.MAX_VALUE).toInt() + Int.MAX_VALUE
            }
        }
        return 0
    }

    /**
     * UTF-8 continuation bytes are -128..-65 when read as signed bytes, so any larger byte starts
     * a character.
     */
    fun isUtf8Start(b: Byte) = b > -65

    /**
     * Reads every row after the cursor's current position into entries and sorts them; the cursor
     * stays open for the caller.
     */
    fun readSequenceRows(cursor: Cursor): List<ForeignKeyEntry> {
        val idIndex = cursor.getColumnIndex("id")
        val seqIndex = cursor.getColumnIndex("seq")
        val fromIndex = cursor.getColumnIndex("from")
        val toIndex = cursor.getColumnIndex("to")
        val columns = mutableListOf<ForeignKeyEntry>()
        while (cursor.moveToNext()) {
            columns.add(
                ForeignKeyEntry(
                    cursor.getInt(idIndex),
                    cursor.getInt(seqIndex),
                    cursor.getString(fromIndex),
                    cursor.getString(toIndex),
                ),
            )
        }
        return columns.sorted()
    }

    fun requireBundleKey(bundle: Bundle, s: String) {
        require(bundle.containsKey(s)) { "Bundle must contain $s" }
    }

    fun readIndexInfo(
        db: SupportDatabase,
        s: String,
        z: Boolean,
    ) = db.query("PRAGMA index_xinfo(`$s`)").use { cursor ->
        val seqnoIndex = cursor.getColumnIndex("seqno")
        val cidIndex = cursor.getColumnIndex("cid")
        val nameIndex = cursor.getColumnIndex("name")
        val descIndex = cursor.getColumnIndex("desc")
        if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
            null
        } else {
            val columns = TreeMap<Int, String>()
            val orders = TreeMap<Int, String>()
            while (cursor.moveToNext()) {
                val cid = cursor.getInt(cidIndex)
                // A negative cid marks the rowid or an expression, which has no column name to
                // keep.
                if (cid < 0) continue
                val seqno = cursor.getInt(seqnoIndex)
                val order = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
                // Keying by seqno orders by index position: rows (1, b, desc) and (0, a, asc) give
                // [a, b] and [ASC, DESC].
                columns[seqno] = cursor.getString(nameIndex)
                orders[seqno] = order
            }
            IndexInfo(
                s,
                columns.values.toList(),
                orders.values.toList(),
                z,
            )
        }
    }

    suspend fun awaitCallback(
        lifecycle: ObservableLifecycle,
        stage: LifecycleStage,
        dispatchNeeded: Boolean,
        dispatcher: TaskDispatcher,
        function: Function0<Any?>,
    ): Any? {
        // The observer completes the cancellable result. It is added through the dispatcher when
        // dispatchNeeded is true and on the calling thread otherwise. The value from getResult is
        // returned, and the caller suspends when that value is the suspension marker.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val cancellable = CancellableResult(1, ContinuationUtils.intercepted(continuation))
            cancellable.setupCancellation()
            val observer =
                StateWaitObserver(
                    stage,
                    lifecycle,
                    cancellable,
                    function,
                )
            if (dispatchNeeded) {
                dispatcher.dispatch(
                    EmptyCoroutineContext,
                    AddObserverTask(
                        lifecycle,
                        observer,
                        1,
                    ),
                )
            } else {
                lifecycle.addObserver(observer)
            }
            cancellable.onCancellation(
                CancelHandler(
                    dispatcher,
                    15,
                    lifecycle,
                    observer,
                ),
            )
            cancellable.getResult()
        }
    }

    /**
     * Zero gives the shared immutable empty list; a negative count makes the ArrayList constructor
     * throw.
     */
    fun newListWithCapacity(i: Int): List<Any?> {
        if (i == 0) {
            return Collections.emptyList()
        }
        return ArrayList(i)
    }

    /**
     * Sizes the map for i entries under the 0.75 load factor: 6 gives 6 / 0.75 + 1 = 9, counts
     * below 3 give i + 1, and 2^30 and up give Int.MAX_VALUE.
     */
    fun newLinkedHashMapWithCapacity(i: Int) =
        LinkedHashMap<Any, Any>(
            with(i) {
                if (this < 3) this + 1
                else if (this < 1073741824) (this / 0.75f + 1.0f).toInt()
                else Int.MAX_VALUE
            },
        )
}
