package unnamed

interface SuspendStringExtractor {

    fun getText(): String? = null

    suspend fun loadValue(): String?

    /**
     * Loads the value and returns the first group of its first [StringPatterns.regex] match, if any.
     */
    suspend fun loadValueAsync(): String? {
        val text = loadValue() ?: return null
        // Returns null when nothing matches; a regex without a capture group throws
        // IndexOutOfBoundsException here.
        return StringPatterns.regex.find(text)?.groupValues?.get(1)
    }
}
