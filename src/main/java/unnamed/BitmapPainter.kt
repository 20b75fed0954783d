/*
 * Draws the whole of an ImageBitmap stretched over the current draw area. The alpha and color
 * filter set through the apply methods are kept and used on the next draw. Equality and hashing
 * use only the image, source size and filter quality, so alpha and color filter do not affect
 * them.
 */
package unnamed

internal class BitmapPainter(
    private val image: ImageBitmap
) : Painter() {

    /**
     * Packs the bitmap's full width and height into one Long, so the painter always draws the
     * whole bitmap.
     */
    private val srcSize: Long = SizePacking.pack(image.bitmap.width, image.bitmap.height)
    /**
     * Fixed quality level; toString reports this value 1 as "Low".
     */
    private val filterQuality: Int = 1

    private val validatedSize: Long

    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilterHolder? = null

    init {
        // src offset is 0, so we only check src size.
        val width = (srcSize shr 32).toInt()
        // Unpacks width from the high 32 bits and height from the low 32 bits, for example a 640 x
        // 480 bitmap gives 640 and 480.
        val height = (srcSize and 0xffffffffL).toInt()
        if (
            !(width in 0..image.bitmap.width) ||
            !(height in 0..image.bitmap.height)
        ) {
            // Construction fails if either unpacked dimension is outside 0 up to the bitmap's own
            // size.
            throw IllegalArgumentException("Failed requirement.")
        }

        validatedSize = srcSize
    }

    override fun applyAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun applyColorFilter(colorFilter: ColorFilterHolder?) {
        this.colorFilter = colorFilter
    }

    /**
     * Reports the validated bitmap size as the painter's natural size.
     */
    override val intrinsicSize: Long get() = SizePacking.toSize(validatedSize)

    override fun DrawContext.onDraw() {
        // Rounds the draw area to whole pixels, for example 99.6 x 50.4 becomes 100 x 50.
        val dstSize = SizePacking.pack(
            Math.round(Sizes.width(size())),
            Math.round(Sizes.height(size()))
        )

        DrawContext.drawImage(
            this,
            image,
            srcSize,
            dstSize,
            alpha,
            colorFilter,
            filterQuality,
            328
        )
    }

    /**
     * Alpha and colorFilter are left out of the comparison, so painters that differ only in them
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (!IntOffsets.areEqual(0L, 0L)) return false
        if (!IntSizes.areEqual(srcSize, other.srcSize)) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode() * 31
        result = StringFormatter.combineHash(result, 31, 0L)
        result = StringFormatter.combineHash(result, 31, srcSize)
        return filterQuality.hashCode() + result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, " +
                "srcOffset=${IntOffsets.asString(0L)}, " +
                "srcSize=${IntSizes.asString(srcSize)}, " +
                "filterQuality=${
                    when (filterQuality) {
                        0 -> "None"
                        1 -> "Low"
                        2 -> "Medium"
                        3 -> "High"
                        else -> "Unknown"
                    }
                })"
    }
}
