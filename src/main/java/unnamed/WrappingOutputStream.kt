/*
 * Adapts either a ChunkBuffer or a FileOutputStream to the OutputStream API, with mode 0 for the
 * buffer and 1 for the file, set by the constructor used. Every override switches on mode. File
 * calls pass straight through, while buffer writes funnel into the three-argument write, which
 * appends to the ChunkBuffer. close never closes either target.
 */
package unnamed

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class WrappingOutputStream private constructor(val mode: Int, val target: Any) : OutputStream() {
    constructor(buffer: ChunkBuffer) : this(0, buffer)

    constructor(fileOutputStream: FileOutputStream) : this(1, fileOutputStream)

    @Throws(IOException::class)
    override fun write(value: Int) {
        when (mode) {
            0 -> {
                // A single byte is wrapped in a one-element array so that it reaches the same
                // append path.
                write(byteArrayOf(value.toByte()), 0, 1)
                return
            }
            else -> {
                (target as FileOutputStream).write(value)
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray) {
        when (mode) {
            1 -> {
                (target as FileOutputStream).write(bytes)
                return
            }
            else -> {
                // OutputStream.write(byte[]) forwards to write(bytes, 0, bytes.size), which
                // appends to the buffer.
                super.write(bytes)
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        when (mode) {
            0 -> {
                (target as ChunkBuffer).append(offset, length, bytes)
                return
            }
            else -> {
                (target as FileOutputStream).write(bytes, offset, length)
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        when (mode) {
            1 -> {
                (target as FileOutputStream).flush()
                return
            }
            else -> {
                // The base flush does nothing, so a buffer flush has no effect.
                super.flush()
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        when (mode) {
            1 -> {
                // The wrapped file stream is left open
            }
            else -> {
                super.close()
            }
        }
    }
}
