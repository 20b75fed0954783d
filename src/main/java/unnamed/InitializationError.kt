/*
 * An Error with three constructors; the Int marker is accepted but unused.
 */
package unnamed

class InitializationError : Error {
    constructor(message: String) : super(message)

    constructor(message: String?, marker: Int) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
