/*
 * Holds a single target object whose type depends on the constructor used, plus an enabled flag
 * that each role uses differently: as a gate, a once-only marker, a re-entry guard or a default
 * answer. Event callbacks go to an EventRelay only while enabled, and sendEvent hands data to a
 * Transport only while it is not. A SparseBooleanArray collects indexes until it is frozen into a
 * FlagSet. Text direction is judged from strong characters, and text is written into a
 * TemperatureInterpolator character buffer. runTx and runSequence drive a qu3 context in a fixed
 * order: fill the table once, check the header, switch the codec, seek, execute instructions until
 * the call stack empties, then pop the result.
 */
package unnamed

import ads_mobile_sdk.au3
import ads_mobile_sdk.fu3
import ads_mobile_sdk.hm2
import ads_mobile_sdk.qu3
import ads_mobile_sdk.st3
import ads_mobile_sdk.tt3
import ads_mobile_sdk.ut3
import ads_mobile_sdk.vo3
import ads_mobile_sdk.vu3
import ads_mobile_sdk.wt3
import ads_mobile_sdk.xt3
import ads_mobile_sdk.zt3
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjg
import com.google.common.collect.ImmutableMap
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

/**
 * Each method casts target to the one type it needs, so calling a method meant for a different
 * role throws ClassCastException. The flag lives on the instance, so all roles that read it share
 * it.
 */
open class TaggedHolder : ItemEventListener, ItemEventObserver, MenuCallback {
    /**
     * Set by every constructor: to 0, 2, 3, 4 or 6, or to the value passed in. Only toString reads
     * it, and only kind 4 changes what it returns.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var target: Any? = null

    /**
     * Starts false unless a constructor sets it. The event callbacks forward only when it is true.
     * sendEvent skips sending when it is true. markIndex and asSparseView require it to be false.
     * The run methods treat true as "table already loaded".
     */
    @JvmField
    var enabled: Boolean = false

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The writer role starts with the flag true. None of the write methods shown read the flag.
     */
    constructor(writer: TemperatureInterpolator) {
        kind = 0
        target = writer
        enabled = true
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // The main-looper Handler built here is the one dispatchRunnable posts to. Messages
            // are handled by RecycleCallback on the main thread.
            5 -> {
                val mainLooper = Looper.getMainLooper()
                val callback = RecycleCallback()
                target = Handler(mainLooper, callback)
            }
            // Builds a qu3 from a store and a ProgramReader set to PassCodec(false). The flag
            // starts false, so the first run call fills the table.
            8 -> {
                val values = intArrayOf()
                val remainder = values[7] % values[8]
                val store = TemperatureInterpolator(12)
                val factory = ValueFactory(17)
                val codec = PassCodec(false)
                val mode = zt3.b
                val reader = ProgramReader(mode, 0, codec)
                reader.valueFactory = factory
                target = qu3(store, reader)
                enabled = false
            }
            // Kind 9 leaves target null.
            9 -> {
            }
            else -> target = SparseBooleanArray()
        }
    }

    /**
     * Kind 6. The flag becomes the answer isRtl gives when no algorithm is set or no strong
     * character is found.
     */
    constructor(algorithm: DirectionAlgorithm?, defaultIsRtl: Boolean) : this(algorithm, 6) {
        enabled = defaultIsRtl
    }

    constructor(items: List<*>, enabled: Boolean) {
        kind = 3
        target = items
        this.enabled = enabled
    }

    /**
     * Kind 2 with the flag left false. Relay callbacks are dropped until enable() is called.
     */
    constructor(owner: EventOwner, dispatcher: EventDispatcher, sink: EventSink, scheduler: EventScheduler) {
        kind = 2
        target = EventRelay(owner, dispatcher, sink, scheduler)
    }

    /**
     * Kind 4. Here the flag only chooses what toString returns.
     */
    constructor(target: Any?, enabled: Boolean) {
        kind = 4
        this.target = target
        this.enabled = enabled
    }

    /**
     * When enabled, sending is skipped and zzc.zzo is called instead. Otherwise the event is
     * wrapped with Event.ofData and sent. Any Throwable from the cast or the send is caught and
     * routed to zzc.zzo, so nothing propagates to the caller.
     */
    @Suppress("UNCHECKED_CAST")
    fun sendEvent(event: zzjg?) {
        if (enabled) {
            zzc.zzo("", "")
            return
        }
        try {
            (target as Transport<zzjg?>).send(Event.ofData(event))
        } catch (e: Throwable) {
            zzc.zzo("", "")
        }
    }

    /**
     * Holds the monitor on this across the check and the forward. onPaused and onSubscribe check
     * the flag without taking the lock.
     */
    override fun onResumed() {
        synchronized(this) {
            if (enabled) {
                (target as EventRelay).onResumed()
            }
        }
    }

    /**
     * Runs its body once per successful fill, because the flag is set only after every slot is
     * pushed. If an exception escapes, the flag stays false.
     */
    fun loadTable() {
        val context = target as qu3
        // Starting slot for the padding loop. It comes from IntMixer.mix, and the loop pushes
        // empty values until the counter reaches 1159.
        var slot = IntMixer.mix(2138952001, 664592093, -868790359, 1108537283) xor 0x1cf6506a
        val loaded = enabled
        // Prefix for the missing-entry message, read once before the loop.
        val missingMessage = xt3.a("")
        if (!loaded) {
            try {
                val keys = TableKeys.byCode
                // Maps each au3 key to the vu3 value pushed for it. Guava's buildOrThrow throws
                // IllegalArgumentException if any key appears twice.
                val map = ImmutableMap.builder<Any, Any>()
                    .put(au3.a, vu3.a(tt3.s))
                    .put(au3.b, vu3.a(ut3(0L)))
                    .put(au3.c, vu3.a(ut3(1L)))
                    .put(au3.d, vu3.a(ut3(2L)))
                    .put(au3.e, vu3.a(ut3(3L)))
                    .put(au3.f, vu3.a(ut3(4L)))
                    .put(au3.g, vu3.a(ut3(7L)))
                    .put(au3.h, vu3.a(ut3(-1L)))
                    .put(au3.i, vu3.a(ut3(-2L)))
                    .put(au3.j, vu3.a(st3.b))
                    .put(au3.k, vu3.a(st3.d))
                    .put(au3.l, vu3.a(st3.j))
                    .put(au3.m, vu3.a(st3.k))
                    .put(au3.n, vu3.a(st3.n))
                    .put(au3.o, vu3.a(tt3.n))
                    .put(au3.p, vu3.a(st3.f))
                    .put(au3.q, vu3.a(st3.g))
                    .put(au3.r, vu3.a(st3.h))
                    .put(au3.s, vu3.a(st3.i))
                    .put(au3.t, vu3.a(tt3.h))
                    .put(au3.u, vu3.a(tt3.j))
                    .put(au3.w, vu3.a(st3.o))
                    .put(au3.x, vu3.a(st3.p))
                    .put(au3.y, vu3.a(st3.s))
                    .put(au3.z, vu3.a(st3.t))
                    .put(au3.A, vu3.a(st3.u))
                    .put(au3.B, vu3.a(st3.v))
                    .put(au3.C, vu3.a(tt3.b))
                    .put(au3.D, vu3.a(tt3.d))
                    .put(au3.E, vu3.a(tt3.e))
                    .put(au3.F, vu3.a(tt3.f))
                    .put(au3.G, vu3.a(tt3.k))
                    .put(au3.H, vu3.a(tt3.l))
                    .put(au3.I, vu3.a(tt3.p))
                    .put(au3.J, vu3.a(tt3.q))
                    .put(au3.K, vu3.a(tt3.u))
                    .put(au3.L, vu3.a(tt3.v))
                    .put(au3.M, vu3.a(wt3.b))
                    .put(au3.N, vu3.a(wt3.d))
                    .put(au3.U, vu3.a(wt3.e))
                    .put(au3.O, vu3.a(wt3.j))
                    .put(au3.P, vu3.a(wt3.k))
                    .put(au3.Q, vu3.a(wt3.n))
                    .put(au3.R, vu3.a(wt3.q))
                    .put(au3.S, vu3.a(st3.q))
                    .put(au3.T, vu3.a(wt3.l))
                    .put(au3.V, vu3.a(st3.l))
                    .put(au3.W, vu3.a(wt3.g))
                    .put(au3.X, vu3.a(wt3.h))
                    .put(au3.v, vu3.a(tt3.i))
                    .put(au3.Y, vu3.a(wt3.p))
                    .put(au3.Z, vu3.a(tt3.m))
                    .put(au3.a0, vu3.a(wt3.o))
                    .put(au3.b0, vu3.a(tt3.c))
                    .put(au3.c0, vu3.a(wt3.c))
                    .put(au3.d0, vu3.a(st3.r))
                    .put(au3.e0, vu3.a(wt3.m))
                    .put(au3.f0, vu3.a(st3.e))
                    .put(au3.g0, vu3.a(wt3.f))
                    .put(au3.h0, vu3.a(tt3.t))
                    .put(au3.i0, vu3.a(st3.c))
                    .put(au3.j0, vu3.a(wt3.i))
                    .put(au3.k0, vu3.a(tt3.o))
                    .put(au3.l0, vu3.a(st3.m))
                    .put(au3.m0, vu3.a(tt3.r))
                    .put(au3.n0, vu3.a(tt3.g)).buildOrThrow()
                // Walks codes -1, -2, … -82, which is 82 lookups. Values are pushed in that order,
                // so push order follows code order. A key that is found but absent from the map
                // pushes null.
                for (code in -1L downTo -82L) {
                    val key = keys[code] as au3?
                    if (key == null) {
                        // Sizes the builder as the digit count of the code plus 36. For example,
                        // code -7 gives "-7", length 2, so capacity 38.
                        val capacity = code.toString().length + 36
                        val message = StringBuilder(capacity).append(missingMessage).append(code).toString()
                        throw MissingEntryException(message, 0)
                    }
                    context.a.push(map[key] as vu3?)
                }
                // Fill the remaining slots with empty values
                while (slot < 1159) {
                    context.a.push(vu3.a(null as Any?))
                    slot++
                }
            } catch (p: SetupException) {
                // Setup failures while pushing are rethrown as OfflineSqliteException tagged
                // vo3.b.
                throw OfflineSqliteException(vo3.b, p)
            }
            enabled = true
        }
    }

    /**
     * Allowed only before asSparseView has run. SparseBooleanArray.append is cheapest when
     * positions arrive in increasing order, but it accepts any order.
     */
    fun markIndex(filePosition: Int) {
        Checks.checkState(!enabled)
        (target as SparseBooleanArray).append(filePosition, true)
    }

    /**
     * Reads the next int from context.c through the current codec. The low 16 bits are checked as
     * the code and the high 16 bits as the version, each masked and then sign-extended.
     */
    fun verifyHeader() {
        val mask = IntMixer.mix(
            250198952.inv() and 0x194e9b08 or 0x43146532, 0xee9bba8 and 0x584aba2a or 0x43b12533, 1944425977,
            41268864
        ) xor 1865036214 % 1099527851
        val header = try {
            (target as qu3).c.readInt()
        } catch (t: ReadException) {
            // A failed read becomes a HeaderException that carries the cause.
            throw HeaderException(xt3.a(""), t)
        }
        // shl 16 shr 16 sign-extends bit 15. A masked low half of 0xFFFF therefore becomes -1
        // rather than 65535.
        val code = (header and mask) shl 16 shr 16
        val version = (mask and (header shr 16)) shl 16 shr 16
        // Both checks throw HeaderException with the offending value formatted as a short. The
        // code is checked first, so a bad code hides a bad version.
        if (code != -14426) {
            val formatted = String.format(xt3.a(""), code.toShort())
            val message = xt3.a("") + formatted
            throw HeaderException(message, 0)
        }
        if (version != 5) {
            val formatted = String.format(xt3.a(""), version.toShort())
            val message = xt3.a("") + formatted
            throw HeaderException(message, 0)
        }
    }

    /**
     * Reads the int that follows the header and compares it with a value computed through
     * IntMixer.mix. A mismatch throws HeaderException with the value that was read.
     */
    fun verifyChecksum() {
        val values = intArrayOf()
        val term0 = values[0]
        val term1 = values[1]
        val term2 = values[2]
        val term3 = values[3]
        val term4 = values[4]
        val term5 = values[5]
        val term6 = values[6]
        val term7 = values[7]
        val term8 = values[8]
        val expected = IntMixer.mix(term1 and term0.inv() or term2, term0 and term3 or term4, term5, term6) xor term7 % term8
        val checksum = try {
            (target as qu3).c.readInt()
        } catch (t: ReadException) {
            throw HeaderException(xt3.a(""), t)
        }
        if (checksum != expected) {
            val formatted = String.format(xt3.a(""), checksum)
            val message = xt3.a("") + formatted
            throw HeaderException(message, 0)
        }
    }

    /**
     * Reads a table size at the current position, then replaces the reader's codec with a
     * StreamCodec over a KeyStream built from that size and KeyTables.table. Later reads go
     * through the new codec, so this must come after the header and checksum reads. A read failure
     * maps to vo3.e.
     */
    fun reinitCodec() {
        try {
            val context = target as qu3
            val tableSize = context.c.readInt()
            val reader = context.c
            val table = KeyTables.table
            val stream = KeyStream(tableSize, table)
            reader.codec = StreamCodec(stream)
        } catch (t: ReadException) {
            throw OfflineSqliteException(vo3.e, t)
        }
    }

    /**
     * Same locked gate as onResumed, for unsubscribe.
     */
    override fun onUnsubscribe() {
        synchronized(this) {
            if (enabled) {
                (target as EventRelay).onUnsubscribe()
            }
        }
    }

    /**
     * One-way switch. After this the flag is true, so later markIndex or asSparseView calls fail
     * checkState. The FlagSet is given the array held in target.
     */
    fun asSparseView(): FlagSet {
        Checks.checkState(!enabled)
        enabled = true
        return FlagSet(target as SparseBooleanArray)
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun enable() {
        enabled = true
    }

    /**
     * Rejects a null sequence, a negative count, or a count longer than the sequence. Only the
     * first count characters are examined.
     */
    fun isRtl(sequence: CharSequence?, count: Int): Boolean {
        if (sequence == null || count < 0 || sequence.length - count < 0) {
            throw IllegalArgumentException()
        }
        // A null algorithm skips the scan and returns the flag. A non-null one is used only for
        // this null check.
        val algorithm = target as DirectionAlgorithm?
        if (algorithm == null) {
            return isEnabled()
        }
        // 0: right-to-left, 1: left-to-right, 2: no strong direction yet
        var state = 2
        var index = 0
        // Stops at the first strong character. Example: for "12ab", the digits are European
        // numbers and leave state at 2, then 'a' is left-to-right and sets state to 1, so isRtl
        // returns false.
        while (index < count && state == 2) {
            val directionality = Character.getDirectionality(sequence[index])
            val defaultHeuristic = TextDirections.defaultHeuristic
            state = when (directionality.toInt()) {
                // Java's Character directionality codes: 0, 14 and 15 are left-to-right, embedding
                // and override; 1, 2, 16 and 17 are right-to-left, Arabic, embedding and override.
                // All other codes stay undecided.
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        // State 0 returns true, state 1 returns false, and a scan that never left state 2 returns
        // the flag.
        if (state != 0) {
            if (state != 1) {
                return isEnabled()
            }
            return false
        }
        return true
    }

    fun disable() {
        enabled = false
    }

    /**
     * Passes the byte's decimal text to getUnitId on the writer. writeInt, writeLong and
     * writeShort do the same for their types, and writeString passes the string unchanged.
     */
    fun writeByte(byte: Byte) {
        (target as TemperatureInterpolator).getUnitId(byte.toString())
    }

    /**
     * unitId acts as the write cursor into the character array in temperatureUseCelsius. The
     * cursor is reserved against first, then written and advanced by one.
     */
    fun writeChar(char: Char) = with(target as TemperatureInterpolator) {
        ensureCapacity(unitId, 1)
        (temperatureUseCelsius as CharArray)[unitId++] = char
    }

    fun writeInt(i: Int) {
        (target as TemperatureInterpolator).getUnitId(i.toString())
    }

    /**
     * The flag guards against re-entry. If dismissing popups or notifying the window callback
     * closes the menu again, the nested call returns at once. The flag is cleared afterwards only
     * if neither call throws.
     */
    override fun onCloseMenu(menu: PanelMenu, allMenusAreClosing: Boolean) {
        val host = target as ToolbarHost
        if (enabled) {
            return
        }
        enabled = true
        host.decor.toolbar.dismissPopupMenus()
        host.windowCallback.onPanelClosed(108, menu)
        enabled = false
    }

    fun writeLong(long: Long) {
        (target as TemperatureInterpolator).getUnitId(long.toString())
    }

    fun writeString(string: String) {
        (target as TemperatureInterpolator).getUnitId(string)
    }

    fun writeShort(short: Short) {
        (target as TemperatureInterpolator).getUnitId(short.toString())
    }

    /**
     * Forwards only while enabled, and unlike onResumed it does not take the lock.
     */
    override fun onPaused() {
        if (enabled) {
            (target as EventRelay).onPaused()
        }
    }

    /**
     * Writes value as a double-quoted string. The fast path reserves length plus 2, writes the
     * opening quote, copies the raw characters and scans them. Example: cursor 10 and "ab" gives
     * the quote at 10, a at 11, b at 12, the closing quote at 13, and unitId 14.
     */
    fun writeEscapedString(value: String) {
        val writer = target as TemperatureInterpolator
        val required = value.length + 2
        writer.ensureCapacity(writer.unitId, required)
        val chars = writer.temperatureUseCelsius as CharArray
        val start = writer.unitId
        val contentStart = start + 1
        chars[start] = '"'
        val length = value.length
        value.toCharArray(chars, contentStart, 0, length)
        val contentEnd = length + contentStart
        for (position in contentStart until contentEnd) {
            val ch = chars[position]
            val kinds = EscapeTables.escapeKinds
            // Characters whose code lies past the end of the table never count as escapable.
            if (ch.code < kinds.size && kinds[ch.code].toInt() != 0) {
                // An escapable character was found: rewrite the rest of the value with escapes
                var out = position
                val valueLength = value.length
                for (index in position - contentStart until valueLength) {
                    // Two slots are reserved before every character, which covers the
                    // two-character backslash form. The longer replacement strings reserve their
                    // own length.
                    writer.ensureCapacity(out, 2)
                    val charAt = value[index]
                    val escapeKinds = EscapeTables.escapeKinds
                    if (charAt.code < escapeKinds.size) {
                        val kind = escapeKinds[charAt.code]
                        if (kind.toInt() != 0) {
                            // Kind 1 writes the replacement from escapeStrings for that character.
                            // Any other non-zero kind k writes a backslash followed by k as a
                            // character.
                            if (kind.toInt() == 1) {
                                val escape = EscapeTables.escapeStrings[charAt.code]!!
                                writer.ensureCapacity(out, escape.length)
                                escape.toCharArray(writer.temperatureUseCelsius as CharArray, out, 0, escape.length)
                                out = escape.length + out
                                writer.unitId = out
                                continue
                            }
                            // The array is read again after each ensureCapacity rather than
                            // reusing chars, so writes go to whatever array the writer holds at
                            // that moment.
                            val buffer = writer.temperatureUseCelsius as CharArray
                            buffer[out] = '\\'
                            buffer[out + 1] = kind.toInt().toChar()
                            out += 2
                            writer.unitId = out
                            continue
                        }
                        // Unescaped characters advance out without moving unitId. The cursor is
                        // set properly once the closing quote is written.
                        val buffer = writer.temperatureUseCelsius as CharArray
                        buffer[out] = charAt
                        out += 1
                    } else {
                        val buffer = writer.temperatureUseCelsius as CharArray
                        buffer[out] = charAt
                        out += 1
                    }
                }
                writer.ensureCapacity(out, 1)
                (writer.temperatureUseCelsius as CharArray)[out] = '"'
                writer.unitId = out + 1
                return
            }
        }
        // No escapable character was found, so the copied text stands and only the closing quote
        // is added.
        chars[contentEnd] = '"'
        writer.unitId = contentEnd + 1
    }

    override fun toString(): String {
        return when (kind) {
            // For kind 4, an enabled holder prints as an empty string and otherwise prints its
            // target; a null target prints "null". Every other kind uses the default Object text.
            4 -> if (enabled) "" else target.toString()
            else -> super.toString()
        }
    }

    /**
     * Forwards the opened menu with id 108 and always reports it handled.
     */
    override fun onMenuOpened(menu: PanelMenu): Boolean {
        (target as ToolbarHost).windowCallback.onMenuOpened(108, menu)
        return true
    }

    override fun onSubscribe(item: EventItem) {
        if (enabled) {
            (target as EventRelay).onSubscribe(item)
        }
    }

    /**
     * With post false and no recycle already running, the item is recycled inline, using the flag
     * to mark that recycling is in progress. A nested call from recycle on the same thread
     * re-enters the monitor, sees the flag, and posts message 1 to the Handler instead. That
     * Handler is the main-looper one that the kind 5 constructor builds.
     */
    fun dispatchRunnable(item: Recyclable, post: Boolean) {
        synchronized(this) {
            if (!enabled && !post) {
                enabled = true
                item.recycle()
                enabled = false
            } else {
                (target as Handler).obtainMessage(1, item).sendToTarget()
            }
        }
    }

    /**
     * No-op, as is onReady.
     */
    fun onIdle() {}

    fun onReady() {}

    /**
     * Locked gate like onResumed. The timestamp is passed through unchanged.
     */
    override fun onEvent(item: EventItem, timestamp: Long) {
        synchronized(this) {
            if (enabled) {
                (target as EventRelay).onEvent(item, timestamp)
            }
        }
    }

    /**
     * Fills the table if needed, then rewinds context.c and sets PassCodec(false). It then calls
     * verifyHeader, verifyChecksum and reinitCodec in that order, because each reads the next int.
     * It seeks to timeNow, seeds two values and one frame, and executes one long instruction per
     * step until stack.a is empty. The value pushed first is then popped and returned through a().
     */
    fun runTx(timeNow: Long, optional: Optional<Any?>): Any? {
        val context = target as qu3
        try {
            if (!enabled) {
                loadTable()
            }
            val reader = context.c
            val writer = try {
                val store = context.a
                // The rewind to offset 0 is what lets the header be read from the start. Seek and
                // read failures here become AssertionError.
                reader.seek(0L)
                store
            } catch (e: SeekException) {
                throw AssertionError(xt3.a(""), e)
            } catch (e: ReadException) {
                throw AssertionError(xt3.a(""), e)
            }
            reader.codec = PassCodec(false)
            verifyHeader()
            verifyChecksum()
            reinitCodec()
            try {
                // timeNow is used purely as the byte offset where execution starts.
                context.c.seek(timeNow)
            } catch (e: SeekException) {
                throw AssertionError(xt3.a(""), e)
            } catch (e: ReadException) {
                throw AssertionError(xt3.a(""), e)
            }
            val unchecked = TransactionStatuses.UNCHECKED_TRANSACTION_STATUSES
            Optional.empty<Any>()
            // An absent optional falls back to the value supplied by fu3.c. A value that is
            // already a vu3 is pushed unchanged, and anything else is wrapped by vu3.b.
            val initial = optional.orElseGet(fu3.c)
            writer.push(if (initial is vu3) initial else vu3.b(initial))
            writer.push(vu3.a(null as Any?))
            val stack = context.b
            // Opens the first frame with writer.unitId as it stands after the two pushes.
            stack.a(0L, 0L, writer.unitId)
            // Execute instructions until the call stack is empty
            while (!stack.a.isEmpty()) {
                // Taken before the read, so a status that is not in the unchecked set reports the
                // offset of the instruction that failed.
                val position = context.c.position()
                val outcome: Any? = run step@{
                    // Each failure point maps to its own status. A failed read gives hm2.v, a
                    // failed slot lookup gives hm2.c, a value that gives no function gives hm2.d,
                    // and a throwing apply gives hm2.w. On success, apply's own return value
                    // becomes the outcome.
                    val instruction = try {
                        context.c.readLong()
                    } catch (t: ReadException) {
                        return@step Optional.of(hm2.v)
                    }
                    val value = try {
                        val store = context.a
                        (store.temperatureUseCelsius as ArrayList<*>)[store.slotOf(instruction)] as vu3
                    } catch (y: LookupException) {
                        return@step Optional.of(hm2.c)
                    }
                    val function = try {
                        value.f()
                    } catch (ie: ValueTypeException) {
                        return@step Optional.of(hm2.d)
                    }
                    try {
                        function.apply(context)
                    } catch (e: Throwable) {
                        Optional.of(hm2.w)
                    }
                }
                // An empty Optional means the step succeeded. A present one carries an hm2 status.
                val result = outcome as Optional<*>
                if (result.isPresent) {
                    if (!TransactionStatuses.UNCHECKED_TRANSACTION_STATUSES.contains(result.get())) {
                        throw OfflineSqliteException(vo3.h, result.get() as hm2, position)
                    }
                    // Unwind the call stack until a frame handles the error
                    val error = result.get()
                    // Unwind errors report the reader position after the failed step, not the
                    // instruction start saved above.
                    val errorPosition = context.c.position()
                    var state: Long
                    do {
                        state = try {
                            // Repeats until the c field read from context.b.a() equals 2. A
                            // StackException before that point rethrows the original status.
                            context.b.a().c
                        } catch (k: StackException) {
                            throw OfflineSqliteException(vo3.h, error as hm2, errorPosition)
                        }
                        // context.a() is checked after each unwind step. hm2.x rethrows the
                        // original status, and any other present value is thrown in its place.
                        val next = context.a() as Optional<*>
                        if (next.isPresent && next.get() === hm2.x) {
                            throw OfflineSqliteException(vo3.h, error as hm2, errorPosition)
                        }
                        if (next.isPresent) {
                            throw OfflineSqliteException(vo3.h, next.get() as hm2, errorPosition)
                        }
                    } while (state != 2L)
                }
            }
            try {
                val store = context.a
                // Two values come off. The first is returned through a() and the second, the seed
                // value pushed first, is discarded. Lookup failures map to vo3.f and type failures
                // to vo3.g.
                val value = store.pop()
                store.pop()
                return value.a()
            } catch (y: LookupException) {
                throw OfflineSqliteException(vo3.f, y)
            } catch (ie: ValueTypeException) {
                throw OfflineSqliteException(vo3.g, ie)
            }
        } catch (p: SetupException) {
            throw OfflineSqliteException(vo3.c, p)
        } catch (q: PreparationException) {
            throw OfflineSqliteException(vo3.d, q)
        }
    }

    /**
     * Same pipeline as runTx with the preparation inlined. The padding stops at a computed limit,
     * the codec is PassCodec(16), the header mask is 0xffff, a magic int is checked in place of
     * the checksum, and execution starts at the fixed offset 96.
     */
    fun runSequence(optional: Optional<Any?>): Any? {
        val context = target as qu3
        val mixed = IntMixer.mix(616386615, 1609881029, -1418081056, 652996966)
        try {
            // Upper bound for the padding loop. Slots 82 up to limit are filled, so a limit of 82
            // or less adds none.
            val limit = mixed xor 0x244e05
            if (!enabled) {
                val missingMessage = xt3.a("")
                try {
                    val keys = TableKeys.byCode
                    val map = ImmutableMap.builder<Any, Any>()
                        .put(au3.a, vu3.a(tt3.s))
                        .put(au3.b, ValueFactory.ofLong(0L)).put(au3.c, ValueFactory.ofLong(1L))
                        .put(au3.d, ValueFactory.ofLong(2L)).put(au3.e, ValueFactory.ofLong(3L))
                        .put(au3.f, ValueFactory.ofLong(4L)).put(au3.g, ValueFactory.ofLong(7L))
                        .put(au3.h, ValueFactory.ofLong(-1L)).put(au3.i, ValueFactory.ofLong(-2L))
                        .put(au3.j, vu3.a(st3.b))
                        .put(au3.k, vu3.a(st3.d))
                        .put(au3.l, vu3.a(st3.j))
                        .put(au3.m, vu3.a(st3.k))
                        .put(au3.n, vu3.a(st3.n))
                        .put(au3.o, vu3.a(tt3.n))
                        .put(au3.p, vu3.a(st3.f))
                        .put(au3.q, vu3.a(st3.g))
                        .put(au3.r, vu3.a(st3.h))
                        .put(au3.s, vu3.a(st3.i))
                        .put(au3.t, vu3.a(tt3.h))
                        .put(au3.u, vu3.a(tt3.j))
                        .put(au3.w, vu3.a(st3.o))
                        .put(au3.x, vu3.a(st3.p))
                        .put(au3.y, vu3.a(st3.s))
                        .put(au3.z, vu3.a(st3.t))
                        .put(au3.A, vu3.a(st3.u))
                        .put(au3.B, vu3.a(st3.v))
                        .put(au3.C, vu3.a(tt3.b))
                        .put(au3.D, vu3.a(tt3.d))
                        .put(au3.E, vu3.a(tt3.e))
                        .put(au3.F, vu3.a(tt3.f))
                        .put(au3.G, vu3.a(tt3.k))
                        .put(au3.H, vu3.a(tt3.l))
                        .put(au3.I, vu3.a(tt3.p))
                        .put(au3.J, vu3.a(tt3.q))
                        .put(au3.K, vu3.a(tt3.u))
                        .put(au3.L, vu3.a(tt3.v))
                        .put(au3.M, vu3.a(wt3.b))
                        .put(au3.N, vu3.a(wt3.d))
                        .put(au3.U, vu3.a(wt3.e))
                        .put(au3.O, vu3.a(wt3.j))
                        .put(au3.P, vu3.a(wt3.k))
                        .put(au3.Q, vu3.a(wt3.n))
                        .put(au3.R, vu3.a(wt3.q))
                        .put(au3.S, vu3.a(st3.q))
                        .put(au3.T, vu3.a(wt3.l))
                        .put(au3.V, vu3.a(st3.l))
                        .put(au3.W, vu3.a(wt3.g))
                        .put(au3.X, vu3.a(wt3.h))
                        .put(au3.v, vu3.a(tt3.i))
                        .put(au3.Y, vu3.a(wt3.p))
                        .put(au3.Z, vu3.a(tt3.m))
                        .put(au3.a0, vu3.a(wt3.o))
                        .put(au3.b0, vu3.a(tt3.c))
                        .put(au3.c0, vu3.a(wt3.c))
                        .put(au3.d0, vu3.a(st3.r))
                        .put(au3.e0, vu3.a(wt3.m))
                        .put(au3.f0, vu3.a(st3.e))
                        .put(au3.g0, vu3.a(wt3.f))
                        .put(au3.h0, vu3.a(tt3.t))
                        .put(au3.i0, vu3.a(st3.c))
                        .put(au3.j0, vu3.a(wt3.i))
                        .put(au3.k0, vu3.a(tt3.o))
                        .put(au3.l0, vu3.a(st3.m))
                        .put(au3.m0, vu3.a(tt3.r))
                        .put(au3.n0, vu3.a(tt3.g)).buildOrThrow()
                    // Same 82 lookups as loadTable. Here the missing-entry exception gets only the
                    // message.
                    for (code in -1L downTo -82L) {
                        val key = keys[code] as au3?
                        if (key == null) {
                            val capacity = code.toString().length + 36
                            val message = StringBuilder(capacity).append(missingMessage).append(code).toString()
                            throw MissingEntryException(message)
                        }
                        context.a.push(map[key] as vu3?)
                    }
                    // Fill the remaining slots with empty values
                    for (slot in 82 until limit) {
                        context.a.push(vu3.a(null as Any?))
                    }
                } catch (p: SetupException) {
                    throw OfflineSqliteException(vo3.b, p)
                }
                enabled = true
            }
            val reader = context.c
            val writer = try {
                val store = context.a
                reader.seek(0L)
                store
            } catch (e: SeekException) {
                throw AssertionError(xt3.a(""), e)
            } catch (e: ReadException) {
                throw AssertionError(xt3.a(""), e)
            }
            reader.codec = PassCodec(16)
            val codeMessage = xt3.a("")
            val versionMessage = xt3.a("")
            val header = try {
                reader.readInt()
            } catch (t: ReadException) {
                throw HeaderException(xt3.a(""), t)
            }
            // Example: header 0x0005FFFF gives code -1 and version 5. The code must be -14426 and
            // the version 5.
            val code = (header and 0xffff) shl 16 shr 16
            val version = (header shr 16 and 0xffff) shl 16 shr 16
            if (code != -14426) {
                throw HeaderException(codeMessage + String.format(xt3.a(""), code.toShort()))
            }
            if (version != 5) {
                throw HeaderException(versionMessage + String.format(xt3.a(""), version.toShort()))
            }
            val magicMessage = xt3.a("")
            val magic = try {
                reader.readInt()
            } catch (t: ReadException) {
                throw HeaderException(xt3.a(""), t)
            }
            // Must equal the int that buildHeader writes right after its short.
            if (magic != 1182321202) {
                throw HeaderException(magicMessage + String.format(xt3.a(""), magic))
            }
            try {
                val tableSize = reader.readInt()
                val table = KeyTables.table
                val stream = KeyStream(tableSize, table)
                reader.codec = StreamCodec(stream)
            } catch (t: ReadException) {
                throw OfflineSqliteException(vo3.e, t)
            }
            try {
                // Execution begins at byte 96, whatever was read before.
                reader.seek(96L)
            } catch (e: SeekException) {
                throw AssertionError(xt3.a(""), e)
            } catch (e: ReadException) {
                throw AssertionError(xt3.a(""), e)
            }
            val unchecked = TransactionStatuses.UNCHECKED_TRANSACTION_STATUSES
            Optional.empty<Any>()
            val initial = optional.orElseGet(fu3.c)
            writer.push(if (initial is vu3) initial else vu3.b(initial))
            writer.push(vu3.a(null as Any?))
            val stack = context.b
            // As in runTx, the first frame records writer.unitId after the two seed pushes.
            stack.a(0L, 0L, writer.unitId)
            // Execute instructions until the call stack is empty
            while (!stack.a.isEmpty()) {
                val position = context.c.position()
                val outcome: Any? = run step@{
                    val instruction = try {
                        context.c.readLong()
                    } catch (t: ReadException) {
                        return@step Optional.of(hm2.v)
                    }
                    val value = try {
                        val store = context.a
                        (store.temperatureUseCelsius as ArrayList<*>)[store.slotOf(instruction)] as vu3
                    } catch (y: LookupException) {
                        return@step Optional.of(hm2.c)
                    }
                    val function = try {
                        value.f()
                    } catch (ie: ValueTypeException) {
                        return@step Optional.of(hm2.d)
                    }
                    try {
                        function.apply(context)
                    } catch (e: Throwable) {
                        Optional.of(hm2.w)
                    }
                }
                val result = outcome as Optional<*>
                if (result.isPresent) {
                    // Statuses outside the unchecked set end the run at once, reporting the
                    // instruction's start offset.
                    if (!TransactionStatuses.UNCHECKED_TRANSACTION_STATUSES.contains(result.get())) {
                        throw OfflineSqliteException(vo3.h, result.get() as hm2, position)
                    }
                    // Unwind the call stack until a frame handles the error
                    val error = result.get()
                    val errorPosition = context.c.position()
                    var state: Long
                    do {
                        state = try {
                            context.b.a().c
                        } catch (k: StackException) {
                            throw OfflineSqliteException(vo3.h, error as hm2, errorPosition)
                        }
                        val next = context.a() as Optional<*>
                        if (next.isPresent && next.get() === hm2.x) {
                            throw OfflineSqliteException(vo3.h, error as hm2, errorPosition)
                        }
                        if (next.isPresent) {
                            throw OfflineSqliteException(vo3.h, next.get() as hm2, errorPosition)
                        }
                    } while (state != 2L)
                }
            }
            try {
                val store = context.a
                // The result is the first value seeded before execution. The null pushed after it
                // is popped and dropped.
                val value = store.pop()
                store.pop()
                return value.a()
            } catch (y: LookupException) {
                throw OfflineSqliteException(vo3.f, y)
            } catch (ie: ValueTypeException) {
                throw OfflineSqliteException(vo3.g, ie)
            }
        } catch (p: SetupException) {
            throw OfflineSqliteException(vo3.c, p)
        } catch (q: PreparationException) {
            throw OfflineSqliteException(vo3.d, q)
        }
    }

    companion object {
        /**
         * Builds a zero-filled little-endian buffer whose size comes from IntMixer.mix. It writes
         * a 16-bit code and then the magic int that runSequence checks, and returns the whole
         * backing array. Bytes past the six written stay zero.
         */
        @JvmStatic
        fun buildHeader(): ByteArray {
            // toShort keeps only the low 16 bits of the mixed value.
            val code = (IntMixer.mix(
                1529195746.inv() and 0x70a0790 or 0x330b0e, 0x5b25ace2 and 0x27280493 or 0x30f56b4f, 1125361885,
                184839124
            ) xor 1037127828 % 1034949299).toShort()
            val values = intArrayOf()
            val term0 = values[0]
            val term1 = values[1]
            val term2 = values[2]
            val term3 = values[3]
            val term4 = values[4]
            val term5 = values[5]
            val term6 = values[6]
            val term7 = values[7]
            val term8 = values[8]
            val buffer = ByteBuffer.allocate(
                IntMixer.mix(term1 and term0.inv() or term2, term0 and term3 or term4, term5, term6) xor term7 % term8
            )
            // Little-endian order puts the low byte of each value first in the array.
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.putShort(code)
            buffer.putInt(1182321202)
            return buffer.array()
        }
    }
}
