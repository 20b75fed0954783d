package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.measurement.internal.zzge
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.inmobi.media.A2
import com.inmobi.media.Z9
import com.mbridge.msdk.foundation.tools.q0

// Small shared helper functions.

inline fun getItemFromEndOfArrayList(offset: Int, list: ArrayList<*>) = list[list.size - offset]
/**
 * offset counts from the end, so 1 gives the last element; 0 or more than size throws
 * IndexOutOfBoundsException.
 */
inline fun getItemFromEndOfList(offset: Int, list: List<*>) = list[list.size - offset]

/**
 * Result is prefix, then value, then char, e.g. ('!', "a", "b") gives "ab!".
 */
inline fun concatWithChar(char: Char, prefix: String, value: String) = StringBuilder(prefix).append(value).append(char).toString()
inline fun concatIntAndString(int: Int, value: String) = int.toString().plus(value)

inline fun newStringBuilder(value: String) = StringBuilder().append(value)
inline fun appendClassName(factory: ClassFactory, kClass: Class<*>, builder: StringBuilder) = builder.append(factory.nameOf(kClass)).toString()

/**
 * Returns the whole builder contents as a String, not just the label.
 */
inline fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder) = builder.append(recyclerView.exceptionLabel()).toString()

/**
 * Only message and inMobiError reach the result; adMessage and tag are ignored.
 */
inline fun buildMessageWithAd(adMessage: String, tag: String, message: String,inMobiError: A2): String {
    return StringBuilder(message).append(inMobiError).toString()
}


/**
 * Appends to this builder in place and returns its full contents, so repeated calls accumulate.
 */
inline fun StringBuilder.appendFloatAndChar(float: Float, char: Char): String {
    this.append(float).append(char)
    return this.toString()
}

inline fun logWarn(zzgeInstance: zzge, value: String) = zzgeInstance.zzaA().zzk().zza(value)
inline fun logInfo(zzgeInstance: zzge, value: String) = zzgeInstance.zzaA().zzd().zza(value)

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
 * Returns the plain iterator; opId, f and fastOpId are never used.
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
 * The error is appended through its toString, so only its text, not its stack trace, reaches the
 * log.
 */
inline fun logError(prefix: String, tag: String, error: Throwable): Unit =
    q0.b(tag, StringBuilder(prefix).append(error).toString())

inline fun withProtoTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
}

/**
 * Always replaces any existing entry for key with a fresh empty list; a LinkedHashMap keeps the
 * key's original position when it already existed.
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
 * Validates in argument order, so the first failing value stops the rest.
 */
fun validateFiveInts(i: Int, i2: Int, i3: Int, i4: Int, i5: Int) {
    IntValidator.validate(i)
    IntValidator.validate(i2)
    IntValidator.validate(i3)
    IntValidator.validate(i4)
    IntValidator.validate(i5)
}

/**
 * The tag must be written before the field, as the encoder expects.
 */
inline fun encodeTwoFields(i: Int, encoder: FieldEncoder, i2: Int, value: FieldValue) {
    encoder.writeTag(i)
    encoder.writeField(i2, value)
}

inline fun logToTracker(prefix: String, value: String, tracker: Z9, tag: String) =
    tracker.b(tag, StringBuilder(prefix).append(value).toString())

inline fun logIntMessage(int: Int, prefix: String, tag: String) =
    SplashHelpers.log(tag, StringBuilder(prefix).append(int).toString())

inline fun logConcat(prefix: String, value: String, tag: String) =
    SplashHelpers.log(tag, StringBuilder(prefix).append(value).toString())

inline fun putTwoInts(int: Int, map: HashMap<String, Int>, k1: String, int2: Int, k2: String) {
    map[k1] = int
    map[k2] = int2
}

/**
 * The default is returned only when the key is absent; a stored value of another type makes
 * SharedPreferences throw ClassCastException.
 */
inline fun getFloatPref(defaultValue: Float, prefs: SharedPreferences, key: String) = prefs.getFloat(key, defaultValue)

inline fun getIntPref(defaultValue: Int, prefs: SharedPreferences, key: String) = prefs.getInt(key, defaultValue)

fun createStringBundle(k: String, v: String): Bundle = Bundle().apply { putString(k, v) }

/**
 * expression is ignored; only the value at index is read.
 */
inline fun getBooleanChecked(data: IndexedData, index: Int, expression: String): Boolean = data.getBoolean(index)

/**
 * The warning is logged before the VersionInfo is built, on every call.
 */
inline fun createVersionInfo(major: Int, minor: Int, tag: String, message: String, micro: Int): VersionInfo {
    Log.w(tag, message)
    return VersionInfo(major, minor, micro)
}
