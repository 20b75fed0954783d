/*
 * Maps Double values through encoder.u and decoder.n, described as kotlin.Double.
 */
package unnamed

object DoubleSerializer : nh3<Double> {
   override val descriptor: g76 = g85("kotlin.Double", e85.v)

   override fun deserialize(decoder: q81): Double = decoder.n()

   override fun serialize(encoder: mx1, value: Double) = encoder.u(value)
}
