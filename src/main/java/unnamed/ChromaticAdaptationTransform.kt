/*
 * Builds, once at construction, a 3×3 matrix that maps linear source RGB straight to linear
 * destination RGB by way of XYZ, adapting white points when they differ. transform unpacks a
 * color, linearizes each channel with source.toLinear, applies the matrix, encodes with
 * destination.fromLinear and passes alpha through unchanged.
 */
package unnamed

import java.util.Arrays

// Converts colors from one RGB space to another through XYZ, adapting the white point when the two differ.
class ChromaticAdaptationTransform(val source: RgbSpace, val destination: RgbSpace) : TransformBase(destination, source, destination, null) {
    val adaptationMatrix: FloatArray

    init {
        val whiteXyz = CoreUtils.whiteXyz
        val catMatrix = AdaptationTransforms.cat.matrix
        val sourceWhite = source.whitePoint
        var sourceToXyz = source.toXyz
        val destinationWhite = destination.whitePoint
        var xyzToDestination = destination.fromXyz
        val matrix: FloatArray
        // With matching white points no adaptation is needed: the matrix is fromXyz × toXyz.
        if (SplashHelpers.isSameWhitePoint(sourceWhite, destinationWhite)) {
            matrix = SplashHelpers.multiplyMatrices(xyzToDestination, sourceToXyz)
        } else {
            val sourceWhiteXyz = sourceWhite.toXyz()
            val destinationWhiteXyz = destinationWhite.toXyz()
            val referenceWhite = CoreUtils.referenceWhitePoint
            // Each side is adapted toward whiteXyz only when its own white point differs from
            // referenceWhitePoint; adaptMatrix gets a fresh copy of whiteXyz each time.
            if (!SplashHelpers.isSameWhitePoint(sourceWhite, referenceWhite)) {
                val targetWhite = Arrays.copyOf(whiteXyz, 3)
                sourceToXyz = SplashHelpers.multiplyMatrices(SplashHelpers.adaptMatrix(catMatrix, sourceWhiteXyz, targetWhite), sourceToXyz)
            }
            if (!SplashHelpers.isSameWhitePoint(destinationWhite, referenceWhite)) {
                val targetWhite = Arrays.copyOf(whiteXyz, 3)
                // The destination side adapts destination.toXyz and then inverts the result,
                // giving the XYZ-to-destination direction with adaptation built in.
                xyzToDestination = SplashHelpers.invertMatrix(SplashHelpers.multiplyMatrices(SplashHelpers.adaptMatrix(catMatrix, destinationWhiteXyz, targetWhite), destination.toXyz))
            }
            matrix = SplashHelpers.multiplyMatrices(xyzToDestination, sourceToXyz)
        }
        adaptationMatrix = matrix
    }

    override fun transform(color: Long): Long {
        val red = PackedColor.red(color)
        val green = PackedColor.green(color)
        val blue = PackedColor.blue(color)
        val alpha = PackedColor.alpha(color)
        val toLinear = source.toLinear
        val linearRed = toLinear.evaluate(red.toDouble()).toFloat()
        val linearGreen = toLinear.evaluate(green.toDouble()).toFloat()
        val linearBlue = toLinear.evaluate(blue.toDouble()).toFloat()
        val matrix = adaptationMatrix
        // The matrix is read column by column: elements 0–2 multiply red, 3–5 green and 6–8 blue.
        // The sums named x, y and z are linear destination channels, which are then encoded.
        val xRed = matrix[0] * linearRed
        val xRedGreen = matrix[3] * linearGreen + xRed
        val x = matrix[6] * linearBlue + xRedGreen
        val yRed = matrix[1] * linearRed
        val yRedGreen = matrix[4] * linearGreen + yRed
        val y = matrix[7] * linearBlue + yRedGreen
        val zRed = matrix[2] * linearRed
        val zRedGreen = matrix[5] * linearGreen + zRed
        val z = matrix[8] * linearBlue + zRedGreen
        val target = destination
        val outRed = target.fromLinear.evaluate(x.toDouble()).toFloat()
        val fromLinear = target.fromLinear
        return CoroutineBuilders.createColor(outRed, fromLinear.evaluate(y.toDouble()).toFloat(), fromLinear.evaluate(z.toDouble()).toFloat(), alpha, target)
    }
}
