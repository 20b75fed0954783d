/*
 * Small top-level helpers that sum library call results with ints, build strings with
 * StringBuilder, create ClassCastException instances, fill maps and lists, and log messages.
 */
package unnamed

import com.google.android.gms.internal.consent_sdk.zzpv
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzki
import com.google.android.gms.internal.play_billing.zzen
import com.google.android.gms.measurement.internal.zzge
import com.inmobi.media.t2
import com.ironsource.adqualitysdk.sdk.StringFog
import com.ironsource.adqualitysdk.sdk.i.u3d9
import com.ironsource.sdk.utils.Logger
import java.util.Locale
import java.util.UUID
import org.json.JSONException

fun sumHashThree(a: Int, b: Int, c: Int) = zzpv.zzC(a) + b + c

fun hashMix(a: Int, b: Int, mult: Int) = (a + b) * mult

/**
 * Division runs first and truncates, e.g. value 7, divisor 2, mult 3, add 1 gives 3 * 3 + 1 = 10;
 * a divisor of 0 throws ArithmeticException.
 */
fun scaleDivide(value: Int, divisor: Int, mult: Int, add: Int) = value / divisor * mult + add

fun lengthPlus(base: Int, add: Int, str: String) = str.length + base + add

fun castFailure(@Suppress("UNUSED_PARAMETER") value: Any): ClassCastException = ClassCastException()

/**
 * Consumes one element: an empty iterator throws NoSuchElementException, and a null element throws
 * NullPointerException instead of returning.
 */
fun iteratorCastFailure(iter: Iterator<*>): ClassCastException {
    val value = iter.next()
    value!!
    return ClassCastException()
}

/**
 * If key equals slot, the second put overwrites the first, e.g. key 5 and slot 5 leave only value.
 */
fun putIntKeyed(slot: Int, key: Int?, keyValue: String?, value: String?, map: HashMap<Any?, Any?>): Int {
    map[key] = keyValue
    map[slot] = value
    return slot
}

fun getListItem(prop: zzbl, value: Int, list: List<Any?>, idx: Int): Any? {
    zzh.zzh(prop.name, value, list)
    return list[idx]
}

/**
 * Drops len chars from the front and start chars from the end, e.g. "abcdef" with start 1 and len
 * 2 gives "cde".
 */
fun trimSuffix(start: Int, len: Int, str: String) = str.substring(len, str.length - start)

/**
 * Null operands appear as the text "null", e.g. "a", null, 3 gives "anull3".
 */
fun concatWithInt(num: Int, str: String?, suffix: String?) = str + suffix + num

fun concatObject(value: Any?, prefix: String) = StringBuilder(prefix).append(value).toString()

fun concatObjectPair(value: Any?, prefix: String, suffix: String?) =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun randomUuid(@Suppress("UNUSED_PARAMETER") dummy: String?): String = UUID.randomUUID().toString()

fun joinWithBuilder(suffix: String, str: String, prefix: String): String = u3d9.ﾒ(suffix, str, StringBuilder(), prefix)

fun buildStringWithObject(
    @Suppress("UNUSED_PARAMETER") checkedValue: String,
    @Suppress("UNUSED_PARAMETER") dummy: String?,
    prefix: String,
    obj: t2?
) = StringBuilder(prefix).append(obj).toString()

/**
 * Only str and locale are used, and the result follows that locale's rules.
 */
fun toLowerLocale(
    @Suppress("UNUSED_PARAMETER") checkedLocale: Locale,
    @Suppress("UNUSED_PARAMETER") localeMessage: String?,
    str: String,
    locale: Locale,
    @Suppress("UNUSED_PARAMETER") resultMessage: String?
): String = str.lowercase(locale)

fun appendExceptionMessage(exception: JSONException, builder: StringBuilder): String {
    builder.append(exception.message)
    return builder.toString()
}

/**
 * copyOf(len) truncates args or pads them with nulls, which format prints as "null".
 */
fun formatArgs(args: Array<Any?>, len: Int, format: String, @Suppress("UNUSED_PARAMETER") sep: String?): String =
    String.format(format, *args.copyOf(len))

fun newBuilderThree(str: String, b: String?, c: String?) = StringBuilder(str).append(b).append(c)

fun logMeasurementMessage(measurement: zzge, message: String?) {
    measurement.zzaA().zzj().zza(message)
}

/**
 * Returns normally only for null.
 */
fun throwIfNotNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

fun logInfo(prefix: String, a: String?, b: String?, c: String) {
    Logger.i(c, StringBuilder(prefix).append(a).append(b).toString())
}

fun appendDecrypted(encryptedPart: String?, encryptedLiteral: String, shift: StringBuilder, seed: String) {
    shift.append(encryptedPart)
    shift.append(StringFog.decrypt(encryptedLiteral, seed))
}

fun addFourStrings(list: ArrayList<String?>, s1: String?, s2: String?, s3: String?, s4: String?) {
    list.add(s1); list.add(s2); list.add(s3); list.add(s4)
}

fun sumIntHashPlain(v: Int, base: Int, extra: Int) = zzen.zzz(v) + base + extra

fun sumHashFour(v: Int, add: Int, mult: Int, base: Int) = zzki.zzx(v) + add + mult + base

fun sumHashThreeNative(v: Int, add: Int, mult: Int) = zzki.zzx(v) + add + mult
