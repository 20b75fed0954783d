/*
 * Holds process-wide mutable settings as static fields, plus small helpers: a null check that
 * throws NullPointerException with the given message, line-by-line and whole-stream reading of
 * readers, and a lookup that matches a minute of the day against a list of "HH:mm" windows. The
 * helpers don't read the settings fields. findWindowIndex takes its delay as a parameter, which
 * shadows the companion's minDelay field.
 */
package unnamed

import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter

abstract class SdkUtils2 {

    companion object {
        @JvmField
        var timeoutSeconds: Int = 10
        @JvmField
        var maxRetries: Int = 50
        @JvmField
        var pollIntervalSeconds: Int = 10
        @JvmField
        var minDelay: Int = 10
        @JvmField
        var sharedEventSink: EventSink? = null

        @JvmField
        var debugEnabled: Boolean = false
        @JvmField
        var logLevel: Int = 1
        @JvmField
        var bufferSize: Int = 8192
        @JvmField
        var loggingEnabled: Boolean = false
        @JvmField
        var defaultEnabled: Boolean = true

        @JvmStatic
        fun requireNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        inline fun forEachLine(reader: BufferedReader, action: (String) -> Unit) {
            reader.use {
                it.lineSequence().forEach(action)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Reader.readAll(): String {
            val buffer = StringWriter()
            val charArray = CharArray(DEFAULT_BUFFER_SIZE)
            var chars = 0
            // read returns -1 at the end of the stream, which ends the loop. Each pass appends
            // only the chars count actually filled, so a short read never copies stale buffer
            // contents.
            while ((read(charArray).also { chars = it }) >= 0) buffer.write(charArray, 0, chars)
            return buffer.toString()
        }

        /**
         * Finds the index of the first "HH:mm" entry in [windows], skipping indices in [fired],
         * whose time in minutes lies at most [minDelay] minutes before [startMin].
         * Returns null if there is none.
         */
        @JvmStatic
        fun findWindowIndex(
            windows: List<String>,
            minDelay: Int,
            startMin: Int,
            fired: Set<Int>,
        ): Int? {
            // Only the first qualifying index is returned. Entries that are already fired,
            // malformed or out of range yield null, and the scan moves on to the next entry.
            return windows.withIndex().firstNotNullOfOrNull { (idx, str) ->
                if (idx in fired) {
                    return@firstNotNullOfOrNull null
                }
                val timeOfDay = str.trim().split(":")
                if (timeOfDay.size != 2) {
                    return@firstNotNullOfOrNull null
                }
                val hour = timeOfDay[0].toIntOrNull()
                val minute = timeOfDay[1].toIntOrNull()
                if (hour == null || minute == null || hour !in 0..23 || minute !in 0..59) {
                    return@firstNotNullOfOrNull null
                }
                // For example, "08:30" gives 510. With startMin 515 and minDelay 10, 510 <= 515 <=
                // 520 matches. A startMin of 505 or 521 does not match.
                val startTime = hour * 60 + minute
                if (startTime <= startMin && startMin <= startTime + minDelay) {
                    return@firstNotNullOfOrNull idx
                } else {
                    return@firstNotNullOfOrNull null
                }
            }
        }

    }
}
