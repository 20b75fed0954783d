/*
 * Wraps android.util.Log and passes a message only when logLevel is at or below that message's
 * priority. The shared instance is built with Log.DEBUG, so debug, info, warn and error messages
 * all pass. As a ReadOnlyDelegate, getValue returns the owner's values entry at index logLevel. As
 * a ValueParser, it reads a flat list of numbers into a GradientColor, taking logLevel as the
 * number of color stops, or deriving that number when logLevel is -1. Any numbers after the color
 * stops are applied as opacity stops to the colors' alpha.
 */
package unnamed

import android.graphics.Color
import android.util.Log
import java.io.IOException
import java.util.ArrayList

// The same field serves as log level, gradient color count and value index.
class LogManager(private var logLevel: Int = 0) : ReadOnlyDelegate, ValueParser {

    companion object {
        @Volatile
        private var instance: LogManager? = null

        private val lock = Any()

        /**
         * Creates the instance inside the lock on the first call, so concurrent first calls share
         * one instance. The lock is taken on every call, not only the first.
         */
        fun getInstance(): LogManager {
            synchronized(lock) {
                if (instance == null) {
                    instance = LogManager(Log.DEBUG)
                }

                return instance!!
            }
        }

        /**
         * Builds a tag of at most 23 characters: "WM-" followed by the label cut to 20 characters.
         * A 30-character label keeps its first 20 characters, and a shorter label is kept whole.
         */
        fun makeLogTag(label: String): String {
            val WORKER_PREFIX = "WM-"

            val maxLabelLength = 23 - WORKER_PREFIX.length

            val tagBuilder = StringBuilder(23)
            tagBuilder.append(WORKER_PREFIX)

            if (label.length >= maxLabelLength) tagBuilder.append(
                label.substring(
                    0,
                    maxLabelLength
                )
            )
            else
                tagBuilder.append(label)

            return tagBuilder.toString()
        }
    }

    fun debug(tag: String, message: String) {
        // Log priorities rise from VERBOSE through DEBUG, INFO and WARN to ERROR, so a higher
        // logLevel drops more messages. With Log.INFO, debug is skipped while info, warn and error
        // still pass.
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message)
        }
    }

    fun info(tag: String, message: String) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, message)
        }
    }

    fun warn(tag: String, message: String) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message)
        }
    }

    fun error(tag: String, message: String) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, message)
        }
    }

    fun error(tag: String, message: String, throwable: Throwable) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, message, throwable)
        }
    }

    override fun getValue(thisRef: Any?, property: PropertyReference): Any? {
        return (thisRef as ValueHolder).values.get(logLevel)
    }

    @Throws(IOException::class)
    override fun parseColorKeyframes(
        jsonReader: JsonReader,
        scale: Float
    ): Any {
        // After an optional wrapping array, the input is logLevel groups of four numbers
        // (position, red, green, blue, each in 0..1), optionally followed by (position, opacity)
        // pairs.
        val rgbKeyFrames: MutableList<Float> = ArrayList()
        // The values may be wrapped in an extra array.
        val isNested = jsonReader.peek() == JsonToken.BEGIN_ARRAY
        if (isNested) {
            jsonReader.beginArray()
        }

        while (jsonReader.hasNext()) {
            rgbKeyFrames.add(jsonReader.nextDouble().toFloat())
        }
        if (isNested) {
            jsonReader.endArray()
        }
        // Derive the color count from the values when it is unknown.
        if (logLevel == -1) {
            // The stop count becomes the list size divided by four, so 8 numbers give 2 stops. The
            // result stays in logLevel for later calls.
            logLevel = rgbKeyFrames.size / 4
        }
        val positions = FloatArray(logLevel)
        val colors = IntArray(logLevel)
        var r = 0
        var g = 0
        var b = 0
        var i = 0
        val n = logLevel * 4
        // Walks the first logLevel * 4 numbers, scaling each channel to 0..255 and writing a color
        // when its blue value arrives. Example: 0.5, 1, 0, 0 gives position 0.5 and opaque red
        // (255, 0, 0).
        while (i < n) {
            val colorIndex = i / 4
            val value = rgbKeyFrames[i].toDouble()
            when (i % 4) {
                0 -> positions[colorIndex] = value.toFloat()
                1 -> r = (value * 255).toInt()
                2 -> g = (value * 255).toInt()
                3 -> {
                    b = (value * 255).toInt()
                    colors[colorIndex] = Color.argb(255, r, g, b)
                }
            }
            i++
        }
        val colorStops = GradientColor(positions, colors)
        if (rgbKeyFrames.size > n) {
            // This is a combined color and opacity gradient.
            val opacityStops = (rgbKeyFrames.size - n) / 2
            val opacityXs = DoubleArray(opacityStops)
            val opacityYs = DoubleArray(opacityStops)
            var stopIndex = 0
            for (i in n until rgbKeyFrames.size) {
                if (i % 2 == 0) {
                    opacityXs[stopIndex] = rgbKeyFrames[i].toDouble()
                } else {
                    opacityYs[stopIndex] = rgbKeyFrames[i].toDouble()
                    stopIndex++
                }
            }
            // Gives each color the opacity interpolated between the opacity stops around its
            // position. A position before the first stop clamps to the first opacity, and a
            // position past every stop keeps the last one. Example: stops (0, 1) and (1, 0) give a
            // color at 0.25 an opacity of 0.75, which is alpha 191.
            for (i in colors.indices) {
                val color = colors[i]
                val position = colorStops.positions[i].toDouble()
                var alpha = (opacityYs[opacityYs.size - 1] * 255).toInt()
                for (j in 1 until opacityXs.size) {
                    val nextPosition = opacityXs[j]
                    val prevPosition = opacityXs[j - 1]
                    if (nextPosition >= position) {
                        val progress = Math.max(
                            0.0,
                            Math.min(1.0, (position - prevPosition) / (nextPosition - prevPosition))
                        )
                        val prevAlpha = opacityYs[j - 1]
                        val interpolatedAlpha: Double = (opacityYs[j] - prevAlpha) * progress + prevAlpha
                        alpha = (interpolatedAlpha * 255).toInt()
                        break
                    }
                }
                // Keeps the color's red, green and blue and replaces only its alpha.
                colors[i] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
            }
        }
        return colorStops
    }
}
