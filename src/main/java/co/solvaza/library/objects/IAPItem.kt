/*
 * Describes one purchasable item and builds its display text by putting a price into a format
 * template.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class IAPItem constructor(
    val item: String,
    val title: String,
    val format: String,
    val isPromoted: Boolean,
    val type: String?,
    private var isLifetime: Boolean? = false,
    var promotedStoreConfig: Boolean? = null,
) {
    companion object

    // Flagged explicitly, or recognised by the product id
    fun isLifetime(): Boolean {
        return isLifetime == true || item.lowercase(Locale.ROOT).contains("lifetime")
    }

    fun parseFormat(price: String): String {
        // Replaces every "%@", so format "Only %@/month" with "$4.99" gives "Only $4.99/month";
        // without a placeholder, format comes back unchanged.
        return format.replace("%@", price)
    }
}
