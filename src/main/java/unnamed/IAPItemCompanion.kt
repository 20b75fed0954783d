/*
 * Parses a JSON array into IAPItem entries using DebugLogger's Gson; any failure, including a null
 * result, is logged and yields an empty list.
 */
package unnamed

import co.solvaza.library.objects.IAPItem
import com.google.gson.reflect.TypeToken

object IAPItemCompanion {
    @JvmStatic
    fun getConfigList(json: String): List<IAPItem?> =
        try {
            DebugLogger.createGson().fromJson<List<IAPItem?>>(json, object : TypeToken<List<IAPItem?>>() {}.type)!!
        } catch (ex: Exception) {
            DebugLogger.logException(ex)
            emptyList()
        }
}
