/*
 * Value object for text style settings. equals and hashCode cover all nine constructor fields.
 * Each instance also takes an instanceId from a shared counter, but that id is left out of
 * equality, so two instances with the same fields are equal even though their ids differ.
 */
package unnamed

class TextStyleParams(
    val fontName: String,
    val letterSpacing: Float,
    val lineHeight: Float,
    val ascent: Float,
    val descent: Float,
    val fill: FillSpec,
    val duration: Long,
    val styleFlags: Int,
    val enabled: Boolean
) {
    /**
     * The counter is incremented under idLock, so ids start at 0 and concurrent constructions
     * receive distinct values. After Int.MAX_VALUE the Int counter wraps to Int.MIN_VALUE.
     */
    val instanceId: Int = synchronized(idLock) { instanceCounter++ }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyleParams) return false
        // letterSpacing and lineHeight are compared through FloatValues.areEqual and duration
        // through ColorTheme.valuesEqual, while ascent and descent use plain ==. Any change to how
        // a field is compared must be mirrored in hashCode.
        return fontName == other.fontName &&
            FloatValues.areEqual(letterSpacing, other.letterSpacing) &&
            FloatValues.areEqual(lineHeight, other.lineHeight) &&
            ascent == other.ascent &&
            descent == other.descent &&
            fill == other.fill &&
            ColorTheme.valuesEqual(duration, other.duration) &&
            styleFlags == other.styleFlags &&
            enabled == other.enabled
    }

    override fun hashCode(): Int {
        // Fields are folded in constructor order, and each intermediate value is passed into the
        // next helper with multiplier 31. Only enabled's hash is added at the end without further
        // mixing.
        val fontHash = fontName.hashCode() * 31
        val letterSpacingHash = HashUtils.mixFloat(letterSpacing, fontHash, 31)
        val lineHeightHash = HashUtils.mixFloat(lineHeight, letterSpacingHash, 31)
        val ascentHash = HashUtils.mixFloat(ascent, lineHeightHash, 31)
        val descentHash = HashUtils.mixFloat(descent, ascentHash, 31)
        val fillHash = (descentHash + fill.hashCode()) * 31
        val durationHash = LongHashing.mix(fillHash, 31, duration)
        val styleFlagsHash = ValueHelpers.hashMix(styleFlags, durationHash, 31)
        return styleFlagsHash + enabled.hashCode()
    }

    companion object {
        @JvmField
        val idLock = MonitorLock(24)

        @JvmField
        var instanceCounter = 0
    }
}
