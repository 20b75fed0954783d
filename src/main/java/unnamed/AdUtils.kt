package unnamed

import ads_mobile_sdk.d42
import ads_mobile_sdk.e42
import ads_mobile_sdk.hv
import ads_mobile_sdk.km0
import ads_mobile_sdk.mp
import ads_mobile_sdk.rm
import ads_mobile_sdk.z1
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object AdUtils {
    /**
     * Same key as formatAdKey(placementName, AdFormat.BANNER).
     */
    fun bannerKey(placementName: String) = "${placementName}_${AdFormat.BANNER.nameStr}"

    /**
     * Only an OriginWrapper descriptor passes its wrapped descriptor on; any other descriptor
     * gives null, and ic comes back unwrapped.
     */
    fun withOrigin(ic: OriginAware, origin: AbstractCallableDescriptor): OriginAware = applyOrigin(ic, unwrapOrigin(origin))

    fun unwrapOrigin(descriptor: AbstractCallableDescriptor): AbstractCallableDescriptor? =
        if (descriptor is OriginWrapper) descriptor.wrappedDescriptor() else null

    /**
     * Keys that are missing or unknown keep the defaults declared below, and a null placement
     * returns an hv built only from those defaults; a value of the wrong JSON type throws from the
     * as* accessors, except under public_error.
     */
    fun parseAdResponse(placement: JsonObject?): hv {
        val urls = mutableListOf<Uri>()
        // With no refresh_load_delay_time_interval entry the load delay defaults to one second,
        // while refreshInterval defaults to zero.
        var refreshLoadDelay = Duration.ZERO + 1.seconds
        var biddingData: JsonObject = JsonObject()
        var responseInfoExtras: JsonObject = JsonObject()
        var inspectorAdTransactionExtras: JsonObject = JsonObject()
        var adResponseHeaders: JsonObject = JsonObject()

        var gwsQueryId: String = ""
        var latencyMillis: Long = 0
        var adRequestPostBody: String = ""
        var adRequestUrl: String = ""
        var responseCode: Int = 0
        var publicError: mp? = null
        var isIdless: Boolean = false

        var refreshInterval = Duration.ZERO
        var adapterResponseReplacementKey: String = ""
        var isPersistentAdEnabled = false
        var throttleConfiguration: JsonObject? = null
        var isCrossProcessAdEnabled: Boolean = false
        var maxParallelRenderers: Int = 1
        var analyticsQueryAdEventId: String = ""
        var adResponseBody: String = ""

        placement
            ?.entrySet()
            ?.forEach { (key, value) ->
                when (key) {
                    "adRequestUrl" -> adRequestUrl = value.asString
                    "adRequestPostBody" -> adRequestPostBody = value.asString

                    "refresh_interval" -> refreshInterval = value.asInt.seconds
                    "refresh_load_delay_time_interval" -> refreshLoadDelay = value.asInt.seconds
                    "max_parallel_renderers" -> maxParallelRenderers = value.asInt

                    "throttle_configuration" -> throttleConfiguration = rm.a(value)

                    "inspector_ad_transaction_extras" ->
                        inspectorAdTransactionExtras =
                            rm.a(value) ?: value.toObjectOrNull() ?: inspectorAdTransactionExtras

                    "nofill_urls" -> urls +=
                        value.asJsonArray.mapNotNull {
                            Uri.parse(it.asString)
                        }

                    "gws_query_id" -> gwsQueryId = value.asString
                    "latency" -> latencyMillis = value.asLong
                    "response_code" -> responseCode = value.asInt
                    "public_error" ->
                        publicError =
                            try {
                                // A JSON null clears publicError; a missing code or description is
                                // recorded through recordError and also leaves null.
                                if (value.isJsonNull) {
                                    null
                                } else {
                                    val code = value.asJsonObject["code"].asInt
                                    mp(
                                        value.asJsonObject["description"].asString,
                                        code,
                                    )
                                }
                            } catch (e: Exception) {
                                recordError(e)
                                null
                            }

                    "adResponseHeaders" ->
                        adResponseHeaders =
                            rm.a(value)
                                ?: value.toObjectOrNull()
                                ?: adResponseHeaders

                    "is_idless" -> isIdless = value.asBoolean
                    "response_info_extras" -> responseInfoExtras = value.asJsonObject
                    "is_persistent_ad_enabled" -> isPersistentAdEnabled = value.asBoolean
                    "is_cross_process_ad_enabled" -> isCrossProcessAdEnabled = value.asBoolean
                    "analytics_query_ad_event_id" -> analyticsQueryAdEventId = value.asString
                    "adapter_response_replacement_key" -> adapterResponseReplacementKey = value.asString
                    "bidding_data" ->
                        biddingData =
                            rm.a(value)
                                ?: value.toObjectOrNull()
                                ?: biddingData
                    "adResponseBody" -> adResponseBody = value.asString
                }
            }
        return hv(
            adapterResponseReplacementKey,
            adRequestPostBody,
            adRequestUrl,
            adResponseBody,
            adResponseHeaders,
            biddingData,
            publicError,
            gwsQueryId,
            inspectorAdTransactionExtras,
            isIdless,
            latencyMillis,
            maxParallelRenderers,
            urls,
            refreshInterval,
            refreshLoadDelay,
            responseCode,
            responseInfoExtras,
            analyticsQueryAdEventId,
            isPersistentAdEnabled,
            throttleConfiguration,
            isCrossProcessAdEnabled,
        )
    }

    fun interstitialKey(placementName: String) = "${placementName}_${AdFormat.INTER.nameStr}"

    fun formatAdKey(
        placementName: String,
        adFormat: AdFormat,
    ): String = "${placementName}_${adFormat.nameStr}"

    fun nativeKey(placementName: String) = "${placementName}_${AdFormat.NATIVE.nameStr}"

    fun openKey(placementName: String) = "${placementName}_${AdFormat.OPEN.nameStr}"

    fun rewardKey(placementName: String) = "${placementName}_${AdFormat.REWARD.nameStr}"

    fun setTooltipText(view: View, text: CharSequence?) {
        // From API 26 the platform tooltip is used; older versions go through TooltipHandler.
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, text)
            return
        }
        // A tooltip still pending for this view is cancelled before its text changes.
        val pending = TooltipHandler.pending
        if (pending != null && pending.anchor === view) {
            TooltipHandler.setPending(null)
        }
        // Empty or null text removes the tooltip: a visible one on this view is hidden and the
        // long-click and hover listeners are detached.
        if (TextUtils.isEmpty(text)) {
            val active = TooltipHandler.active
            if (active != null && active.anchor === view) {
                active.hide()
            }
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.setOnHoverListener(null)
            return
        }
        TooltipHandler(view, text)
    }

    /**
     * Prerequisite codes map 1 to CLICK and 2 to NOTIFICATION_CLICK; any other value, including
     * the default 0, maps to UNDEFINED. Failures are recorded and return null.
     */
    fun parseAdPrerequisites(json: JsonObject): e42? =
        try {
            e42(
                when (rm.a(json, "impression_prerequisite", 0)) {
                    1 -> d42.CLICK
                    2 -> d42.NOTIFICATION_CLICK
                    else -> d42.UNDEFINED
                },
                when (rm.a(json, "click_prerequisite", 0)) {
                    1 -> d42.CLICK
                    2 -> d42.NOTIFICATION_CLICK
                    else -> d42.UNDEFINED
                },
                rm.a(
                    json,
                    "notification_flow_enabled",
                    false,
                ),
            )
        } catch (e: Exception) {
            recordError(e)
            null
        }

    fun buildAdInstanceId(
        request: z1?,
        fillStatus: km0,
        fillTimestamp: Duration,
        offset: Int?,
    ): String {
        // A null request yields an empty id rather than throwing.
        if (request == null) {
            return ""
        }
        return buildString {
            val adUnit = request.m0
            var adInstanceId =
                "${request.n}.${fillStatus.a()}.$fillTimestamp"
            // The offset is appended only after a non-empty ad unit, e.g. "n.status.time.unit.3";
            // with an empty unit the offset is dropped.
            if (adUnit.isNotEmpty()) {
                adInstanceId += ".$adUnit"
                offset?.let {
                    adInstanceId += ".$it"
                }
            }
            append(adInstanceId)
        }
    }

    fun packFloats(f1: Float, f2: Float): Long {
        val i1: Int = java.lang.Float.floatToRawIntBits(f1)
        val i2: Int = java.lang.Float.floatToRawIntBits(f2)
        // The low word is masked to 32 bits so a negative f2 does not sign-extend over f1's bits;
        // f1 sits in the high word, f2 in the low word, and raw bits keep any NaN payload.
        return (i1.toLong() shl 32) or (i2.toLong() and 0xffffffffL)
    }

    /**
     * Plain Int arithmetic with no overflow check, e.g. 10 + 3 - 2 + 1 = 12.
     */
    fun offsetSum(base: Int, added: Int, removed: Int, extra: Int): Int = base + added - removed + extra

    tailrec fun applyOrigin(ic: OriginAware, desc: AbstractCallableDescriptor?): OriginAware {
        when {
            // Wrappers are unwrapped first, so the result never wraps a wrapper; tailrec turns
            // this into a loop.
            ic is OriginWrapper -> return applyOrigin(ic.origin, desc)
            // A null or identical descriptor leaves the origin unwrapped.
            desc == null || desc == ic -> return ic
            ic is PlainOrigin -> return PlainOriginWrapper(ic, desc)
            ic is ComplexOrigin -> return ComplexOriginWrapper(ic, desc)
            else -> throw UnsupportedTypeException(0)
        }
    }

    fun isWavHeader(input: ExtractorInput): Boolean {
        val scratch = ParsableByteArray(8)
        var chunkHeader: WavChunk = WavChunk.read(input, scratch)
        // "RIFF" and "RF64" four-character codes
        if (chunkHeader.id != 1380533830 && chunkHeader.id != 1380333108) {
            return false
        }

        // Peeks the 4-byte form type that follows the RIFF header without advancing input, then
        // rewinds scratch so readInt reads those bytes.
        input.peekFully(scratch.data, 0, 4)
        scratch.setPosition(0)
        val riffFormType: Int = scratch.readInt()
        // "WAVE" four-character code
        if (riffFormType != 1463899717) {
            Logger2.warn("WavHeaderReader", "Unsupported form type: $riffFormType")
            return false
        }
        return true
    }

    fun findWavChunk(id: Int, input: ExtractorInput?, scratch: ParsableByteArray?): WavChunk {
        var chunkHeader: WavChunk = WavChunk.read(input, scratch)
        // Loops until a chunk with the wanted id is read; each unknown chunk is logged and
        // skipped, leaving input just past the returned header.
        while (chunkHeader.id != id) {
            LogUtils.logValue(chunkHeader.id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
            // Skips the 8-byte header (id and size) plus the body: a 10-byte chunk skips 18 bytes,
            // an 11-byte chunk skips 20 with the pad byte.
            var bytesToSkip: Long = 8L + chunkHeader.size
            // Chunks with an odd size are followed by one padding byte.
            if (chunkHeader.size % 2L != 0L) {
                bytesToSkip = 9L + chunkHeader.size
            }
            // skipFully takes an Int, so a larger skip fails here with a ParserException instead
            // of being truncated by toInt().
            if (bytesToSkip > Int.MAX_VALUE) {
                throw ParserException.create(
                    "Chunk is too large (~2GB+) to skip; id: " +
                        chunkHeader.id,
                )
            }
            input!!.skipFully(bytesToSkip.toInt())
            chunkHeader = WavChunk.read(input, scratch)
        }
        return chunkHeader
    }

    fun adShowingMessage(name: String, detail: String?) = "Ads is showing $name $detail"

    private fun JsonElement.toObjectOrNull(): JsonObject? =
        try {
            // Handles objects sent as an escaped JSON string; a non-string element or bad JSON is
            // recorded and yields null.
            Gson().fromJson(asString, JsonObject::class.java)
        } catch (e: Exception) {
            recordError(e)
            null
        }

    // Keeps the failure message instead of propagating the exception.
    private fun recordError(e: Exception) {
        ErrorCollector.from(e, e).messages.add(e.message ?: e.javaClass.name)
    }
}
