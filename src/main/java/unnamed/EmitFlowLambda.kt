/*
 * Private suspend helpers that each compute one value and emit it into a k92 receiver, plus one
 * that makes the StartOmidSession call through tx0 and then reports onSdkLoaded with an empty JSON
 * object.
 */
package unnamed

import ads_mobile_sdk.i82
import ads_mobile_sdk.m52
import ads_mobile_sdk.m6
import ads_mobile_sdk.mu0
import ads_mobile_sdk.qu0
import ads_mobile_sdk.tx0
import ads_mobile_sdk.wo2
import ads_mobile_sdk.xo2
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.gson.JsonObject

private suspend fun k92<Any?>.emitInvokedValue(
    reduce: suspend (Any?) -> Any?,
    value: Any?
) {
    val it = reduce.invoke(value)
    emit(it)
}

private suspend fun k92<Any?>.emitInvokedArgs(
    function: suspend (Any?, Any?) -> Any?,
    args: Array<Any?>
) {
    // args must hold at least two elements; a shorter array throws ArrayIndexOutOfBoundsException
    // before anything is emitted.
    val it = function(args[0], args[1])
    emit(it)
}

private suspend fun tx0.startOmidSession(
    url: i82,
    adSession: m6
) {
    url.f.f.a("StartOmidSession", m52(adSession, 1))
    a(JsonObject(), "onSdkLoaded")
}

private suspend fun k92<Any?>.emitLoadError(
    e: wo2,
    t: Throwable
) {
    mu0.b("Ad failed to load", t)
    e.c()
    val error = qu0(t, null, null, 6)
    val adError = LoadAdError(error.d.a(), tg6.h(error), null)
    val it = xo2(adError)
    emit(it)
}
