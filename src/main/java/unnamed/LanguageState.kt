package unnamed

/**
 * Adds a mutable count, starting at zero, to CloseableHolder.
 */
class LanguageState : CloseableHolder() {
    var count = 0
}
