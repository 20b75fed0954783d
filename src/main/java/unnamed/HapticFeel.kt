package unnamed

/**
 * The feel of a haptic tap (ContextUtils.performHaptic): the composed primitive's scale on API 30+,
 * else a one-shot of fallbackMs.
 */
enum class HapticFeel(val fallbackMs: Long, val primitiveScale: Float) {
    TICK(10L, 0.5f),
    CLICK(20L, 1.0f),
    HEAVY(40L, 1.0f)
}
