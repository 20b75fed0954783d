/*
 * Parses a JSON array of StoreConfigItem with a Gson instance from DebugLogger.createGson. Any
 * exception is logged, and an empty list is returned instead. Each finder parses the string again
 * on every call and returns the first item whose type matches, or null.
 */
package unnamed

import co.solvaza.library.objects.StoreConfigItem
import com.google.gson.reflect.TypeToken

object StoreConfigFactory {
    
    @JvmStatic
    fun parseStoreConfigList(json: String): List<StoreConfigItem> {
        return try {
            val gson = DebugLogger.createGson()
            val type = object : TypeToken<List<StoreConfigItem>>() {}.type
            // A null parse result makes this line throw, so it also ends up as an empty list.
            gson.fromJson<List<StoreConfigItem>>(json, type)!!
        } catch (e: Exception) {
            DebugLogger.logException(e)
            emptyList()
        }
    }
    
    
    @JvmStatic
    fun findStoreItem(json: String): StoreConfigItem? {
        val items = parseStoreConfigList(json)
        return items.find { it.type == StoreConfigItem.TYPE_STORE }
    }
    
    
    @JvmStatic
    fun findDirectStoreItem(json: String): StoreConfigItem? {
        val items = parseStoreConfigList(json)
        return items.find { it.type == StoreConfigItem.TYPE_DIRECT_STORE }
    }
    
    
    @JvmStatic
    fun findStoreItemByType(json: String, type: String): StoreConfigItem? {
        val items = parseStoreConfigList(json)
        // When several items share the type, the first one in array order wins.
        return items.find { it.type == type }
    }
}
