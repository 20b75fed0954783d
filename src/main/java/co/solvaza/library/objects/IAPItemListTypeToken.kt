/*
 * Subclassing TypeToken keeps List<IAPItem> at runtime, so Gson can parse a JSON array into it.
 */
package co.solvaza.library.objects

import com.google.gson.reflect.TypeToken

class IAPItemListTypeToken : TypeToken<List<IAPItem>>() {

}
