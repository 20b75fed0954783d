/*
 * Stateless helpers that join values through StringBuilder, build one- or two-entry HashMaps, read
 * JSON values with empty or false fallbacks, and pass assembled text to SDK logging calls. Several
 * take a caller's StringBuilder or map and change it, so a reused builder keeps everything
 * appended earlier.
 */
package unnamed

import com.applovin.impl.m5
import com.applovin.impl.sdk.p
import com.applovin.impl.sdk.utils.JsonUtils
import com.mbridge.msdk.foundation.tools.q0
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

public fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d: String) {
    builder.append(a); builder.append(b); builder.append(c); builder.append(d)
}

/**
 * Only matcher and b affect the result; field, a and notActualField are not read.
 */
public fun matchesPair(matcher: FieldWriter, field: String, a: ValueHolder, notActualField: String, b: ValueHolder): Boolean {
     return matcher.accepts(b); }

public fun jsonBooleanEquals(json: JSONObject, key: String, expected: Boolean): Boolean {
    // optBoolean yields false for a missing or non-boolean key, so expected false also matches an
    // absent key.
    return expected == json.optBoolean(key)
}

public fun concatPair(a: String, b: String): String { return a + b }

/**
 * Long.hashCode folds the high and low halves; for acc 1, field 2L and name 31 the result is (1 +
 * 2) * 31 = 93, and larger values wrap on Int overflow.
 */
public fun combineHash(acc: Int, name: Int, field: Long): Int { return (acc + field.hashCode()) * name }

/**
 * The entry goes into root, but the returned wrapper is built from type; the two may or may not be
 * the same map.
 */
public fun putAndWrap(root: LinkedHashMap<String, ResponseData>, key: String, value: ResponseData, type: LinkedHashMap<String, ResponseData>): ads_mobile_sdk.fn1 {
    root.put(key, value); return ads_mobile_sdk.fn1(type); }

public fun createTimedValue(value: String?, weight: Long, unit: TimeUnit): com.applovin.impl.c5 {
     // The weight is turned into milliseconds first, so 5 with SECONDS passes 5000.
     return com.applovin.impl.c5.a(value, unit.toMillis(weight)); }

public fun getImageCache(): com.mbridge.msdk.foundation.same.image.b { return com.mbridge.msdk.foundation.same.image.b.a(com.mbridge.msdk.foundation.controller.c.n().d()); }

/**
 * The int goes after the string: (7, "x") gives "x7".
 */
public fun concatIntString(a: Int, b: String): String { val sb = StringBuilder(b); return sb.append(a).toString() }
/**
 * The int sits between the strings: (7, "a", "b") gives "a7b".
 */
public fun concatIntStrings(a: Int, b: String, c: String): String { val sb = StringBuilder(b).append(a); return sb.append(c).toString() }
public fun concat2(a: String, b: String): String { val sb = StringBuilder(a); return sb.append(b).toString() }
public fun concat3(a: String, b: String, c: String): String { val sb = StringBuilder(a).append(b); return sb.append(c).toString() }
public fun concat4(a: String, b: String, c: String, d: String): String { val sb = StringBuilder(a).append(b).append(c); return sb.append(d).toString() }
/**
 * c is changed in place and returned as text, with a, b, then d appended in that order.
 */
public fun appendAndJoin(a: String, b: String, c: StringBuilder, d: String): String { c.append(a); c.append(b); c.append(d); return c.toString() }
/**
 * The key is transformed by c.c before lookup; a missing key or a null value becomes the text
 * "null".
 */
public fun getMappedValue(key: String, map: Map<String, Any?>): String { return "${map[com.mbridge.msdk.config.component.common.util.c.c(key)]}" }

public fun appendPairToString(builder: StringBuilder, i: String, s: String): String { builder.append(i); builder.append(s); return builder.toString(); }

/**
 * An empty array gives "", one item gets no comma, and ["a", "b", "c"] gives "a,b,c".
 */
public fun joinWithComma(items: Array<CharSequence>): String {
    val sb = StringBuilder()
    if (items.isEmpty()) return sb.toString()
    sb.append(items[0])
    for (i in 1..<items.size) { sb.append(","); sb.append(items[i]) }
    return sb.toString()
}

public fun buildStringBuilder(a: String, b: String, c: String, d: Int, e: String): StringBuilder { return StringBuilder(a).append(b).append(c).append(d).append(e) }
public fun buildConcat5(a: String, b: String, c: String, d: String, e: String): StringBuilder { return StringBuilder(a).append(b).append(c).append(d).append(e) }
public fun createSingleMap(key: String, value: String): HashMap<String, String> { val map = HashMap<String, String>(); map.put(key, value); return map }
/**
 * When k1 equals k2 the map holds one entry with v2.
 */
public fun createPairMap(k1: String, v1: String, k2: String, v2: String): HashMap<String, String> { val map = HashMap<String, String>(); map.put(k1, v1); map.put(k2, v2); return map }
/**
 * A new empty JSONArray is passed as the fallback value on each call.
 */
public fun getJsonArrayOrEmpty(key: String, json: JSONObject): JSONArray { return JsonUtils.getJSONArray(json, key, JSONArray()) }
public fun getJsonObjectOrEmpty(b: m5, a: String): JSONObject { return b.a(a, JSONObject()) }

/**
 * A null exception message is appended as "null" before the text is logged under tag.
 */
public fun logException(e: Exception, builder: StringBuilder, tag: String) { builder.append(e.message); q0.b(tag, builder.toString()) }
/**
 * message is passed first and the joined tag and title second.
 */
public fun logMessage(tag: String, title: String, msg: p, message: String) { msg.a(message, tag + title) }
public fun logConcatenated(tag: String, title: String, msg: String) { q0.a(msg, tag + title) }
/**
 * The builder passed as title keeps the appended message after the call.
 */
public fun logThrowable(msg: String, title: StringBuilder, e: Throwable) { title.append(e.message); q0.a(msg, title.toString()) }
public fun appendFourValues(builder: StringBuilder, a: Int, b: String, c: Int, d: String) { builder.append(a); builder.append(b); builder.append(c); builder.append(d) }
public fun appendValues(builder: StringBuilder, a: String?, b: Long, c: String) { builder.append(a); builder.append(b); builder.append(c) }
/**
 * The tag builder is changed in place; s1 goes to msg.a with the built text.
 */
public fun appendAndLog(tag: StringBuilder, title: String, msg: p, s1: String) { tag.append(title); msg.a(s1, tag.toString()) }
