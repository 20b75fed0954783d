/*
 * Bundles many single-method callback interfaces into one class, where the constructor argument
 * kind picks the behaviour. Each override switches on kind and routes to one helper, mostly Tink
 * proto serializers and primitive factories for HPKE, JWT ECDSA, JWT RSA-SSA-PKCS1 and HMAC keys.
 * Every switch ends in an else branch, so a kind that a method does not list gets that method's
 * default helper rather than an error. The c callback instead runs startup work when it is passed
 * true: installing a crash handler chain and sending stored crash-shield reports, sending stored
 * error reports, or starting a periodic monitor task.
 */
package unnamed

import android.util.Log

import com.google.crypto.tink.Key
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.hybrid.HpkeParameters
import com.google.crypto.tink.hybrid.HpkePrivateKey
import com.google.crypto.tink.hybrid.HpkeProtoSerialization
import com.google.crypto.tink.hybrid.HpkePublicKey
import com.google.crypto.tink.hybrid.internal.LegacyFullHybridDecrypt
import com.google.crypto.tink.hybrid.internal.LegacyFullHybridEncrypt
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.LegacyProtoKey
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.jwt.JwtEcdsaParameters
import com.google.crypto.tink.jwt.JwtEcdsaPrivateKey
import com.google.crypto.tink.jwt.JwtEcdsaPublicKey
import com.google.crypto.tink.jwt.JwtEcdsaSignKeyManager
import com.google.crypto.tink.jwt.JwtHmacKey
import com.google.crypto.tink.jwt.JwtHmacKeyManager
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PrivateKey
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PublicKey
import com.google.crypto.tink.jwt.internal.JwtEcdsaProtoSerialization
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization
import com.google.crypto.tink.mac.internal.HmacProtoSerialization
import com.google.firebase.database.collection.ImmutableSortedMap

import java.io.File
import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is fixed at construction and read by every override; no number appears in the case lists of
 * two different methods, so each kind has specific behaviour in at most one method and falls to
 * the else branch everywhere else.
 */
class DispatchFunction(val kind: Int) :
    KeyParser.KeyParsingFunction,
    ParametersSerializer.ParametersSerializationFunction,
    ParametersParser.ParametersParsingFunction,
    KeySerializer.KeySerializationFunction,
    PrimitiveConstructor.PrimitiveConstructionFunction,
    IntCondition,
    ImmutableSortedMap.Builder.KeyTranslator<Any, Any>,
    com.facebook.internal.q, TinkBugException.ThrowingSupplier<Any> {

    /////////////////////////////////////////////////////////////////////////////////
    //////////////////////////// KeyParsingFunction //////////////////////////
    /////////////////////////////////////////////////////////////////////////////////

    override fun parseKey(serialization: Serialization, access: SecretKeyAccess?): Key {
        // The cast throws ClassCastException for any serialization that is not a
        // ProtoKeySerialization, before kind is examined.
        val proto = serialization as ProtoKeySerialization
        // Kinds 4 and 6 both parse HPKE keys but through different helpers (d and c), and kinds 17
        // and 19 split the same way between two JWT ECDSA helpers; any unlisted kind parses as a
        // JWT RSA-SSA-PKCS1 key.
        return when (kind) {
            0 -> HmacProtoSerialization.c(proto, access)
            4 -> HpkeProtoSerialization.d(proto, access)
            6 -> HpkeProtoSerialization.c(proto, access)
            17 -> JwtEcdsaProtoSerialization.a(proto, access)
            19 -> JwtEcdsaProtoSerialization.f(proto, access)
            else -> JwtRsaSsaPkcs1ProtoSerialization.a(proto, access)
        }
    }

    /**
     * Nothing happens when firstTime is false, so each branch's work runs only on a call that
     * passes true; the monitor branch also guards itself with an atomic flag.
     */
    override fun c(firstTime: Boolean) {
        when (kind) {
            11 -> if (firstTime) {
                // Holding the shared lock makes the check-then-install of the handler atomic, so
                // two concurrent calls cannot both wrap the default handler.
                synchronized(CrashHandlerChain.lock) {
                    if (com.facebook.m0.a()) {
                        CrashAnalysis.start()
                    }
                    if (CrashHandlerChain.instance != null) {
                        Log.w("gz0", "Already enabled!")
                    } else {
                        // The previous default handler, which may be null, is captured into the
                        // new chain before the chain replaces it as the default.
                        val handler = Thread.getDefaultUncaughtExceptionHandler()
                        CrashHandlerChain.instance = CrashHandlerChain(handler, 0)
                        Thread.setDefaultUncaughtExceptionHandler(CrashHandlerChain.instance)
                    }
                }
                if (com.facebook.internal.w.b(com.facebook.internal.t.CrashShield)) {
                    CoreSupport.crashShieldEnabled = true
                    if (com.facebook.m0.a() && !com.facebook.internal.d1.v()) {
                        // A null directory or a null file listing yields an empty array, so no
                        // request is built or sent.
                        val validReports = ReportStore.reportDirectory()
                        val reportFiles = validReports?.listFiles(ReportFileFilter(5)) ?: arrayOf()
                        val validReportPairs = mutableListOf<com.facebook.f0>()
                        for (file in reportFiles) {
                            val analysisReport = loadShieldReport(file)
                            // Reports that fail isValid are skipped; only valid ones become
                            // requests.
                            if (analysisReport.isValid()) {
                                val params = JSONObject()
                                // A JSONException while filling params drops just that report, and
                                // the loop continues with the next file.
                                try {
                                    params.put("crash_shield", analysisReport.toString())
                                    // Each request posts the report text under crash_shield to the
                                    // instruments path built from com.facebook.w.b(), with a
                                    // callback bound to that single report.
                                    val request = com.facebook.c.w(
                                        null,
                                        String.format(
                                            "%s/instruments",
                                            com.facebook.w.b()
                                        ), params, ReportCallback(
                                            analysisReport, 1
                                        )
                                    )
                                    validReportPairs.add(request)
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        // The batch is only built and run when at least one report qualified; it
                        // goes through u0.m and is then executed asynchronously on the executor
                        // from com.facebook.w.d().
                        if (validReportPairs.isNotEmpty()) {
                            val requestBatch =
                                com.facebook.h0(validReportPairs)
                            com.facebook.internal.u0.m(requestBatch)
                            com.facebook.g0(requestBatch)
                                .executeOnExecutor(com.facebook.w.d(), *arrayOfNulls<Void>(0))
                        }
                    }
                }
                com.facebook.internal.w.b(com.facebook.internal.t.ThreadCheck)
            }
            12 -> if (firstTime) {
                if (com.facebook.m0.a() && !com.facebook.internal.d1.v()) {
                    val validReports = ReportStore.reportDirectory()
                    val reportFiles: Array<File> =
                        validReports?.listFiles(ReportFileFilter(2)) ?: arrayOf()
                    val validReportPairs = mutableListOf<ErrorReport>()
                    for (file in reportFiles) {
                        val pair = ErrorReport()
                        val name = file.name
                        pair.fileName = name
                        val json = ReportStore.readReport(name)
                        // A file whose JSON cannot be read keeps null fields and is filtered out
                        // below; when it can be read, optLong supplies 0 for a missing timestamp,
                        // so a report is kept when error_message is present.
                        if (json != null) {
                            pair.timestamp = json.optLong("timestamp", 0)
                            pair.errorMessage = json.optString("error_message", null)
                        }
                        if (pair.errorMessage != null && pair.timestamp != null) {
                            validReportPairs.add(pair)
                        }
                    }
                    // Sorting happens before the cap below, so the ordering decides which reports
                    // survive it.
                    validReportPairs.sortWith(ReportComparator(17))
                    val filteredJsonArray = JSONArray()
                    for (pair in validReportPairs) {
                        // The upload is capped at 1000 entries; the loop still visits the rest but
                        // adds none of them.
                        if (filteredJsonArray.length() < 1000) {
                            filteredJsonArray.put(pair)
                        }
                    }
                    ReportStore.uploadReports("error_reports", filteredJsonArray, ReportCallback(validReportPairs, 0))
                }
            }
            else -> if (firstTime) {
                synchronized(MonitorState::class.java) {
                    // getAndSet(true) returns the old value, so only the first caller to flip
                    // started schedules the task; later calls skip it even with firstTime true.
                    if (!MonitorState.started.getAndSet(true)) {
                        if (com.facebook.m0.a()) {
                            MonitorState.prepare()
                        }
                        // The task runs immediately, then 500 ms after each previous run finishes
                        // (fixed delay, not fixed rate).
                        MonitorScheduler.executor.scheduleWithFixedDelay(
                            MonitorScheduler.task,
                            0,
                            500,
                            TimeUnit.MILLISECONDS
                        )
                    }
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////// ParametersSerializationFunction //////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////

    override fun serializeParameters(parameters: Parameters): Serialization {
        // Each cast matches its branch, so parameters of another class for this kind throw
        // ClassCastException; unlisted kinds serialize as JWT RSA-SSA-PKCS1 parameters.
        return when (kind) {
            1 -> HpkeProtoSerialization.f(parameters as HpkeParameters)
            14 -> JwtEcdsaProtoSerialization.e(parameters as JwtEcdsaParameters)
            else -> JwtRsaSsaPkcs1ProtoSerialization.b(parameters as JwtRsaSsaPkcs1Parameters)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////// ParametersParsingFunction //////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////


    override fun parseParameters(serialization: Serialization): Parameters {
        // Only ProtoParametersSerialization is accepted; kind 2 yields HPKE parameters, 15 yields
        // JWT ECDSA, and any other kind yields JWT RSA-SSA-PKCS1.
        val proto = serialization as ProtoParametersSerialization
        return when (kind) {
            2 -> HpkeProtoSerialization.a(proto)
            15 -> JwtEcdsaProtoSerialization.d(proto)
            else -> JwtRsaSsaPkcs1ProtoSerialization.e(proto)
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////// KeySerializationFunction //////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////


    override fun serializeKey(key: Key, access: SecretKeyAccess?): Serialization {
        // Public and private keys get separate kinds: 3 and 5 for HPKE, 16 and 18 for JWT ECDSA,
        // and 27 and the else branch for JWT RSA-SSA-PKCS1 public and private keys.
        return when (kind) {
            3 -> HpkeProtoSerialization.e(key as HpkePublicKey, access)
            5 -> HpkeProtoSerialization.b(
                key as HpkePrivateKey, access
            )
            16 -> JwtEcdsaProtoSerialization.c(key as JwtEcdsaPublicKey, access)
            18 -> JwtEcdsaProtoSerialization.b(key as JwtEcdsaPrivateKey, access)
            27 -> JwtRsaSsaPkcs1ProtoSerialization.d(key as JwtRsaSsaPkcs1PublicKey, access)
            else -> JwtRsaSsaPkcs1ProtoSerialization.f(
                key as JwtRsaSsaPkcs1PrivateKey, access
            )
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////// PrimitiveConstructionFunction //////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any {
        // Kinds 7 and 8 build the decrypt and encrypt sides of a hybrid scheme from the same
        // legacy proto key type; 20 builds a JWT ECDSA signer, and every other kind builds a JWT
        // HMAC primitive. A mismatched key type throws ClassCastException.
        return when (kind) {
            7 -> LegacyFullHybridDecrypt.create(key as LegacyProtoKey)
            8 -> LegacyFullHybridEncrypt.create(key as LegacyProtoKey)
            20 -> JwtEcdsaSignKeyManager.createFullPrimitive(key as JwtEcdsaPrivateKey)
            else -> JwtHmacKeyManager.a(key as JwtHmacKey)
        }
    }

    override fun evaluate(
        checkSum: Int,
        expectedCheckSum: Int,
        size: Int,
        off: Int,
        expectedOff: Int
    ): Boolean = false

    /**
     * Kinds 21 and 22 and the default each call a different JwtHmacKeyManager helper, and the
     * result is returned untyped as Any.
     */
    override fun get(): Any = when (kind) {
        21 -> JwtHmacKeyManager.c()
        22 -> JwtHmacKeyManager.b()
        else -> JwtHmacKeyManager.d()
    }

    /**
     * The result is the same for every kind: the value is passed straight to
     * ImmutableSortedMap.Builder.a.
     */
    override fun translate(value: Any?): Any = ImmutableSortedMap.Builder.a(value)
}
