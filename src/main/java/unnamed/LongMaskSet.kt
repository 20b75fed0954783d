/*
 * Keeps one bit per element of a descriptor: the first 64 in mask and the rest in words. The
 * second constructor instead holds a given mask, a forwarding callback and a single-thread
 * scheduled executor.
 */
package unnamed

import java.util.concurrent.Executors

class LongMaskSet {
    companion object {
        @JvmField
        val EMPTY = LongArray(0)
    }

    var mask: Long = 0L
    val descriptor: Any
    val readIfAbsent: Any
    var words: Any? = null

    constructor(descriptor: FieldDescriptor, readIfAbsent: ElementReader) {
        this.descriptor = descriptor
        this.readIfAbsent = readIfAbsent
        val size = descriptor.size()
        val none = 0L
        // one bit per element; bits beyond the element count start out set
        if (size <= 64) {
            // Size 10 gives bits 0–9 clear. Size 64 is special-cased because a shift uses only the
            // low six bits of its count, so -1L shl 64 would stay -1.
            mask = if (size != 64) -1L shl size else none
            words = EMPTY
            return
        }
        mask = 0L
        // Size 130 gives 129 ushr 6 = 2 words; the last word is -1L shl 2, leaving elements 128
        // and 129 clear.
        val ls = LongArray((size - 1) ushr 6)
        if ((size and 0x3f) != 0) {
            ls[ls.lastIndex] = -1L shl size
        }
        words = ls
    }

    constructor(mask: Long, forwarding: ForwardingCallback) {
        this.mask = mask
        this.descriptor = forwarding
        val level = RuntimeInfo.level
        this.readIfAbsent = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(2, "WatchdogTimer"))
    }
}
