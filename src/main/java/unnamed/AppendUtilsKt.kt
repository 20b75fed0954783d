/*
 * Appends one element: the transform's result when one is given, otherwise null, a CharSequence or
 * a Char directly, and anything else through toString().
 */
package unnamed

fun Appendable.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element == null -> append(null as CharSequence?)
        element is CharSequence -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}
