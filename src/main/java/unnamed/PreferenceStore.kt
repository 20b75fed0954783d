package unnamed

import android.content.Context
import co.solvaza.library.managers.BaseSharePreference
import com.google.gson.Gson

/**
 * The app's BaseSharePreference: billing's premium flag and purchase record, and the other flags
 * the screens keep. Values that are not plain preference types are stored as JSON.
 */
class PreferenceStore(context: Context) : BaseSharePreference(context) {
    val premiumKey: String get() = keyAppPurchased
    val purchaseKey: String get() = keyPurchaseData
    val isPremiumEnabled: Boolean get() = isAppPurchased

    fun save(value: Any?, key: String) {
        val stored = when (value) {
            null, is String, is Int, is Long, is Boolean, is Float, is Set<*> -> value
            else -> Gson().toJson(value)
        }
        storeData(key, stored)
    }
}
