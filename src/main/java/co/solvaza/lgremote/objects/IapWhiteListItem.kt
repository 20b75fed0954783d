/*
 * Holds one whitelist entry whose fields map to JSON keys through SerializedName. fromJson parses
 * a whole JSON array string into a list with Gson, and any parse failure yields an empty list.
 */
package co.solvaza.lgremote.objects

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

@Keep
data class IapWhiteListItem(
    @SerializedName("item")
    val item: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("priority")
    val priority: Int
) {
    companion object {
        fun fromJson(json: String): List<IapWhiteListItem> {
            return try {
                val gson = Gson()
                val type = object : TypeToken<List<IapWhiteListItem>>() {}.type
                // The !! turns a null parse result into an exception, which the catch below also
                // maps to an empty list.
                gson.fromJson<List<IapWhiteListItem>>(json, type)!!
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
