/*
 * Data class holding a URL string, whose toString gives Url(urlString=...).
 */
package unnamed

data class UrlWrapper(
    @JvmField val urlString: String,
) : JobFactory() {
    override fun toString(): String = "Url(urlString=$urlString)"
}
