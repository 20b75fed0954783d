/*
 * Returns one of two results chosen by kind: kind 0 builds a PreferenceStore for the activity, and
 * any other kind raises that activity's launch count by one and returns it. The count is read from
 * raw SharedPreferences and written back through the store from the activity's lazy reference.
 */
package unnamed

import android.content.SharedPreferences
import co.solvaza.library.views.base.CommonBaseActivity
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class LaunchCounter(
    @JvmField val activity: CommonBaseActivity,
    @JvmField val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> return PreferenceStore(activity)
            else -> {
                val storeLazy = activity.preferenceStoreLazy
                val store = storeLazy.value as PreferenceStore
                // The key includes the activity's simple class name, so each activity class has
                // its own count; the save below must build the same string.
                val key = "LAUNCH_COUNT_" + activity.javaClass.simpleName
                var count: Any = 0L
                val preferences: SharedPreferences = PreferenceUtils.preferencesOf(store.context)
                val type: KClass<*> = Long::class
                val stored: Any? = if (type == Int::class) {
                    PreferenceReads.readInt(count as Int, preferences, key)
                } else if (type == Long::class) {
                    // Type is fixed to Long::class, so this getLong branch runs and a missing key
                    // reads as 0.
                    preferences.getLong(key, 0L)
                } else if (type == Boolean::class) {
                    preferences.getBoolean(key, count as Boolean)
                } else if (type == String::class) {
                    preferences.getString(key, count as String)
                } else if (type == Float::class) {
                    PreferenceReads.readFloat(count as Float, preferences, key)
                } else if (type == Set::class) {
                    preferences.getStringSet(key, null)
                } else {
                    count
                }
                if (stored != null) {
                    count = stored
                }
                // Example: a stored 4 yields 5, which is saved and returned; a first launch yields
                // 1.
                val newCount = (count as Number).toLong() + 1L
                val updatedStore = storeLazy.value as PreferenceStore
                updatedStore.saveLong(newCount, "LAUNCH_COUNT_" + activity.javaClass.simpleName)
                return newCount
            }
        }
    }
}
