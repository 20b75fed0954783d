/*
 * Small stateless helpers for list access from the end, string building, map inserts, preference
 * reads and single-string bundles. It also has an object wrapper that ties back presses to a
 * lifecycle. No function shares state with another.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner



// Small shared helper functions.

inline fun getItemFromEndOfArrayList(offset: Int, list: ArrayList<*>) = list[list.size - offset]
/**
 * The offset counts from the end: 1 gives the last element. An offset of 0 or one larger than the
 * size throws IndexOutOfBoundsException.
 */
inline fun getItemFromEndOfList(offset: Int, list: List<*>) = list[list.size - offset]

/**
 * The result is prefix, then value, then char; ('!', "a", "b") gives "ab!".
 */
inline fun concatWithChar(char: Char, prefix: String, value: String) = StringBuilder(prefix).append(value).append(char).toString()
inline fun concatIntAndString(int: Int, value: String) = int.toString().plus(value)

inline fun newStringBuilder(value: String) = StringBuilder().append(value)
/**
 * These append to the receiver itself, so repeated calls keep growing the same builder, and each
 * returns the whole content so far.
 */
inline fun StringBuilder.appendFloatAndChar(float: Float, char: Char): String {
    this.append(float).append(char)
    return this.toString()
}

inline fun StringBuilder.appendIntAndChar(int: Int, char: Char): String {
    this.append(int).append(char)
    return this.toString()
}

inline fun StringBuilder.appendObjectAndString(obj: Any?, str: String): String {
    this.append(obj).append(str)
    return this.toString()
}

inline fun StringBuilder.appendBooleanAndChar(boolean: Boolean, char: Char): String {
    this.append(boolean).append(char)
    return this.toString()
}

/**
 * opId, f and fastOpId are ignored; the result is the receiver's plain iterator.
 */
inline fun <T, R> iteratorChecked(
    receiver: Iterable<T>,
    opId: String,
    f: Function1<T, R>,
    fastOpId: String
): Iterator<T> {
    return receiver.iterator()
}

/**
 * Replaces any value already under key, and returns the same list instance that was stored so the
 * caller can fill it.
 */
inline fun putNewArrayListIntoLinkedMap(
    map: LinkedHashMap<Any?, Any?>, key: Any?
): ArrayList<Any?> {
    val n = ArrayList<Any?>()
    map[key] = n
    return n
}

inline fun putNewArrayListIntoMap(key: Any?, map: MutableMap<Any?, Any?>): ArrayList<Any?> {
    val n = ArrayList<Any?>()
    map[key] = n
    return n
}

/**
 * If k1 equals k2, int2 overwrites int.
 */
inline fun putTwoInts(int: Int, map: HashMap<String, Int>, k1: String, int2: Int, k2: String) {
    map[k1] = int
    map[k2] = int2
}

/**
 * Returns defaultValue when the key is absent; the parameter order differs from
 * SharedPreferences.getFloat.
 */
inline fun getFloatPref(defaultValue: Float, prefs: SharedPreferences, key: String) = prefs.getFloat(key, defaultValue)

inline fun getIntPref(defaultValue: Int, prefs: SharedPreferences, key: String) = prefs.getInt(key, defaultValue)

fun createStringBundle(k: String, v: String): Bundle = Bundle().apply { putString(k, v) }

/** The object form `HelperUtils.x(...)` the screens call. */
object HelperUtils {
    /** Back presses go to [onBack] while [owner] is started; it may disable the callback to let them through. */
    @JvmStatic
    fun addCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBack: (OnBackPressedCallback) -> Any?) {
        // The callback follows the owner's lifecycle, and onBack's return value is discarded.
        dispatcher.addCallback(owner) { onBack(this) }
    }
}
