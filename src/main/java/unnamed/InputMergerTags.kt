package unnamed

/**
 * Log tag for InputMerger.
 */
val TAG: String = LogManager.tagWithPrefix("InputMerger")
