/*
 * Runs one of fourteen unrelated coroutine bodies, picked by tag, with up to three captured values
 * in first, second and third whose meaning depends on the tag. A caller goes through invoke, which
 * calls create to build a fresh copy bound to the new completion and then runs invokeSuspend on
 * that copy. invokeSuspend casts the captured fields and hands them to a private helper or an
 * inline branch. For tags 4, 5, 7, 8, 9 and 11, first is only filled by create from the receiver,
 * so those bodies need the create step before invokeSuspend.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.webkit.Profile
import co.solvaza.lgremote.databinding.FragmentCastBinding
import co.solvaza.lgremote.views.cast.CastFragment
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.CancellationException

// The tag selects which of the coroutine bodies below this instance runs.
class SuspendRevenueTask : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Tags 0 to 12 each select their own branch in invokeSuspend, and any other value falls
     * through to initAdsSdk; create maps every tag above 12 to 13.
     */
    val tag: Int
    /**
     * Mutable because create assigns the receiver here after construction for the tags whose
     * constructors leave it null.
     */
    var first: Any? = null
    /**
     * For tags 0, 1, 3, 4, 5, 9 and 12 this holds a string such as a key, tag, value or URL; for
     * the other tags it holds an object that invokeSuspend casts per branch.
     */
    val third: Any?
    val second: Any?

    constructor(tag: Int, completion: TaskContinuation, first: Any?, second: Any?, third: String) : super(2, completion) {
        // Used for tags 3 and 12, whose third value must be a String; create's `third as String`
        // throws ClassCastException if another type was captured.
        this.tag = tag
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * The Boolean is not stored and only tells this overload apart from the String one; first
     * stays null until create sets it, for tags 5, 8 and 11.
     */
    constructor(tag: Int, completion: TaskContinuation, second: Any?, third: Any?, marker: Boolean) : super(2, completion) {
        this.tag = tag
        this.third = third
        this.second = second
    }

    /**
     * Used for tags 4, 7 and 9; as with the Boolean overload, first comes only from create's
     * receiver.
     */
    constructor(third: Any?, second: Any?, completion: TaskContinuation, tag: Int) : super(2, completion) {
        this.tag = tag
        this.third = third
        this.second = second
    }

    /**
     * Stores all three values; create uses it for tags 0, 1, 2 and 6, and for any unknown tag,
     * which it rewrites to 13.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: TaskContinuation, tag: Int) : super(2, completion) {
        this.tag = tag
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixed to tag 10: first holds the response, second the ad JSON and third the target, in the
     * order applyMute later casts them.
     */
    constructor(target: ads_mobile_sdk.it1, response: ads_mobile_sdk.wt1, adJson: JsonObject, completion: TaskContinuation) : super(2, completion) {
        this.tag = 10
        this.first = response
        this.second = adJson
        this.third = target
    }

    /**
     * Returns a new instance with the same captured fields and the given completion, so each run
     * has its own state. Example: a tag 7 task called with a scope as receiver yields a copy whose
     * first is that scope, which invokeSuspend then casts to TaskScope.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return when (tag) {
            0 -> SuspendRevenueTask(first, second, third, completion, 0)
            1 -> SuspendRevenueTask(first, second, third, completion, 1)
            2 -> SuspendRevenueTask(first, second, third, completion, 2)
            3 -> SuspendRevenueTask(3, completion, first, second, third as String)
            4 -> SuspendRevenueTask(third, second, completion, 4).also { it.first = value }
            5 -> SuspendRevenueTask(5, completion, second, third, false).also { it.first = value }
            6 -> SuspendRevenueTask(first, second, third, completion, 6)
            7 -> SuspendRevenueTask(third, second, completion, 7).also { it.first = value }
            8 -> SuspendRevenueTask(8, completion, second, third, false).also { it.first = value }
            9 -> SuspendRevenueTask(third, second, completion, 9).also { it.first = value }
            10 -> SuspendRevenueTask(third as ads_mobile_sdk.it1, first as ads_mobile_sdk.wt1, second as JsonObject, completion)
            11 -> SuspendRevenueTask(11, completion, second, third, false).also { it.first = value }
            12 -> SuspendRevenueTask(12, completion, first, second, third as String)
            else -> SuspendRevenueTask(first, second, third, completion, 13)
        }
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        // Running on the copy leaves this template instance unchanged, so it can be invoked again;
        // no branch reads the Unit passed as result.
        return (create(receiver, completion as TaskContinuation) as SuspendRevenueTask).invokeSuspend(Unit)
    }

    /**
     * A field whose type doesn't match what the tag expects fails with ClassCastException at the
     * cast, before any work is done.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (tag) {
            0 -> addRevenue(first as AdValue?, second as AnalyticsTracker, third as String)
            1 -> storeValue(first as AdContext, third as String, second)
            2 -> bindNativeAd(first as NativeAd?, second as FragmentCastBinding, third as CastFragment)
            3 -> showDialogIfAbsent(first as FragmentActivity, second as DialogFragment, third as String)
            4 -> updateLogs(first as ads_mobile_sdk.ze, third as String, second as ads_mobile_sdk.kv0)
            5 -> updateTimestamp(first as ads_mobile_sdk.y13, third as String, second as ads_mobile_sdk.e23)
            6 -> {
                val clickUris = first as ads_mobile_sdk.fp2
                val loadError = second as ads_mobile_sdk.pu0
                val chain = third as List<Uri>
                // Picks the two macro values from the error: a qu0 whose cause is an
                // InterruptedIOException gives the timeout pair, an ru0 gives its c as text, and
                // any other error gives the generic fetch-failed pair.
                val (tag2, adCode) =
                    if (loadError is ads_mobile_sdk.qu0 && loadError.c is java.io.InterruptedIOException) {
                        "0.2.0.0" to "timeout"
                    } else if (loadError is ads_mobile_sdk.ru0) {
                        "0.6.0.0" to loadError.c.toString()
                    } else {
                        "0.6.0.0" to "fetch failed"
                    }
                // Fill the status macros into each URI before handing it over
                val substituted = chain.map { Uri.parse(it.toString().replace("@gw_adnetstatus@", tag2).replace("@error_code@", adCode)) }
                // The URIs are passed in chain order, each paired with null; an empty chain passes
                // nothing.
                for (uri in substituted) {
                    clickUris.s.e.e(Pair(uri, null))
                }
                Unit
            }
            7 -> {
                val scope = first as TaskScope
                val nodes = second as JsonArray
                val queue = third as ads_mobile_sdk.jx1
                // Starts one async child per JSON element in the given scope and returns the
                // deferred list without awaiting it; an empty array gives an empty list.
                return nodes.map { CoroutineBuilders.async(scope, null, null, CoroutineStateMachine(queue, it, null, 23), 3) }
            }
            8 -> markPingReady(first as SQLiteDatabase, second as ads_mobile_sdk.n42, third as String)
            9 -> updateSdkCoreData(first as ads_mobile_sdk.cq0, third as String?, second as String)
            10 -> applyMute(first as ads_mobile_sdk.wt1, second as JsonObject, third as ads_mobile_sdk.it1)
            11 -> {
                val scope = first as TaskScope
                val nodes = second as JsonArray
                val queue = third as ads_mobile_sdk.uk
                // Same fan-out as tag 7, but each element's child body is a k5 built with the uk
                // queue.
                return nodes.map { CoroutineBuilders.async(scope, null, null, ads_mobile_sdk.k5(it, queue, null, 14), 3) }
            }
            12 -> {
                val profile = first as Profile
                val url = third as String
                val client = second as ads_mobile_sdk.bs3
                return run {
                    val executor = client.g_2.d
                    // Prefetching is tried only while this shared flag is set; the first throw
                    // clears it, so later tasks skip prefetching for every URL. Either way the
                    // branch returns Unit.
                    if (ads_mobile_sdk.lp3.d.get()) {
                        try {
                            profile.prefetchUrlAsync(url, null, executor, PrefetchCallback(12))
                        } catch (cause: Throwable) {
                            ads_mobile_sdk.lp3.d.set(false)
                        }
                    }
                }
            }
            else -> initAdsSdk(first as ads_mobile_sdk.zp0, second as ads_mobile_sdk.wv0, third as ads_mobile_sdk.wd3)
        }
    }

    /**
     * Adds the ad's value to the REVENUE_CACHE preference and, once the total reaches the
     * tracker's threshold, launches AdRevenueLogger on the IO dispatcher and resets the cache.
     * Example: cache 0.4, value 300000 micros (0.3), threshold 0.5, so the total of 0.7 is logged
     * and the cache becomes 0. A null value changes nothing.
     */
    private fun addRevenue(value: AdValue?, tracker: AnalyticsTracker, eventName: String): Any {
        value?.let { value ->
            val translated = (value.valueMicros / 1000000f).toFloat()
            val preferences = PrefsProvider.getPreferences(tracker.adContext().context)
            val f = preferences.getFloat("REVENUE_CACHE", 0f) + translated

            if (f >= tracker.revenueThreshold) {
                CoroutineBuilders.launch(CoroutineContextKt.newScope(IoDispatcher.dispatcher), null, null, AdRevenueLogger(value.currencyCode, tracker, eventName, f, null), 3)
                // The logger already holds f, so resetting the cache right after the launch does
                // not change the logged amount.
                tracker.adContext().saveValue(0f, "REVENUE_CACHE")
            } else {
                tracker.adContext().saveValue(f, "REVENUE_CACHE")
            }
        }

        return Unit
    }

    /**
     * Writes value under key using the editor method that matches its runtime type. Any other
     * type, including null, leaves the edit empty, but the edit is still applied.
     */
    private fun storeValue(context: AdContext, key: String, value: Any?): Any {
        val edit = PrefsProvider.getPreferences(context.context).edit()
        when (value) {
            is Int -> edit.putInt(key, value)
            is Long -> edit.putLong(key, value)
            is Boolean -> edit.putBoolean(key, value)
            is String -> edit.putString(key, value)
            is Float -> edit.putFloat(key, value)
            is Set<*> -> {
                // The cast is unchecked, so a Set with non-String elements is not rejected here.
                @Suppress("UNCHECKED_CAST")
                edit.putStringSet(key, (value as? Set<String>))
            }
        }
        // apply commits in memory at once and writes to disk in the background, so no result is
        // returned.
        edit.apply()
        return Unit
    }

    /**
     * A non-null ad shows the container and binds the ad view; a null ad hides the container. The
     * returned Unit does not depend on which path ran.
     */
    private fun bindNativeAd(ad: NativeAd?, binding: FragmentCastBinding, fragment: CastFragment): Any {
        ad?.let {
            binding.nativeAdsContainer?.root?.visibility = View.VISIBLE
            binding.nativeAdsContainer?.viewNativeAds?.let { adView ->
                NativeAdBinder.bind(adView, ad)
            }
            // If the fragment is already detached when the ad arrives, the ad is destroyed right
            // after binding.
            if (fragment.isDetached) {
                ad.destroy()
            }
        } ?: run {
            binding.nativeAdsContainer?.root?.visibility = View.GONE
        }

        return Unit
    }

    private fun showDialogIfAbsent(activity: FragmentActivity, dialog: DialogFragment, tag: String): Any {
        // The dialog may only show while the lifecycle is at least RESUMED and the activity is
        // neither finishing nor destroyed; the cast throws if the lifecycle is not a
        // TrackedLifecycle.
        val canShowDialog =
            (activity.lifecycle as TrackedLifecycle).let { it.currentState.isAtLeast(LifecycleStage.RESUMED) } && !activity.isFinishing && !activity.isDestroyed

        if (canShowDialog) {
            val existingDialog = activity.supportFragmentManager.findFragmentByTag(tag)
            // A fragment with the same tag that is still present blocks showing, which prevents
            // duplicates; one that is being removed does not block.
            if (existingDialog == null || existingDialog.isRemoving) {
                dialog.show(activity.supportFragmentManager, tag)
            }
        }

        return Unit
    }

    /**
     * Works on the builder from original.n() and returns builder.a(); if the map from ze.b has a
     * false a flag, ze.c replaces it with its b() result before key is put.
     */
    private fun updateLogs(original: ads_mobile_sdk.ze, key: String, value: ads_mobile_sdk.kv0): Any {
        val builder = original.n()
        builder.b()
        val message = builder.b as ads_mobile_sdk.ze
        val logs = ads_mobile_sdk.ze.b(message)
        if (!logs.a) {
            ads_mobile_sdk.ze.c(message, logs.b())
        }
        ads_mobile_sdk.ze.b(message).put(key, value)
        return builder.a()
    }

    /**
     * The time comes from System.currentTimeMillis, not from the passed e23. The int read through
     * y13.b is ORed with 2 before y13.c stores it, so its other bits are kept.
     */
    private fun updateTimestamp(original: ads_mobile_sdk.y13, value: String, clock: ads_mobile_sdk.e23): Any {
        val builder = original.n()
        builder.b()
        (builder.b as ads_mobile_sdk.y13).b(value)
        val currentTimeMillis = System.currentTimeMillis()
        builder.b()
        val message = builder.b as ads_mobile_sdk.y13
        ads_mobile_sdk.y13.c(message, ads_mobile_sdk.y13.b(message) or 2)
        ads_mobile_sdk.y13.d(message, currentTimeMillis)
        return builder.a()
    }

    /**
     * Sets event_state to 1 on every offline_buffered_pings row whose gws_query_id matches
     * queryId, which is bound as a parameter; no match is not an error. n42.a then runs with the
     * same database.
     */
    private fun markPingReady(db: SQLiteDatabase, pings: ads_mobile_sdk.n42, queryId: String): Any {
        val whereArgs = arrayOf(queryId)
        val values = ContentValues()
        values.put("event_state", 1)
        db.update("offline_buffered_pings", values, "gws_query_id = ?", whereArgs)
        ads_mobile_sdk.n42.a(pings, db)
        return Unit
    }

    /**
     * A null or empty value removes key and any other value puts it; both paths first repeat the
     * same a-flag check and replacement on the map from cq0.d.
     */
    private fun updateSdkCoreData(original: ads_mobile_sdk.cq0, value: String?, key: String): Any {
        val builder = original.n()
        if (value.isNullOrEmpty()) {
            builder.b()
            val message = builder.b as ads_mobile_sdk.cq0
            val data = ads_mobile_sdk.cq0.d(message)
            if (!data.a) {
                ads_mobile_sdk.cq0.m(message, data.b())
            }
            ads_mobile_sdk.cq0.d(message).remove(key)
        } else {
            builder.b()
            val message = builder.b as ads_mobile_sdk.cq0
            val data = ads_mobile_sdk.cq0.d(message)
            if (!data.a) {
                ads_mobile_sdk.cq0.m(message, data.b())
            }
            ads_mobile_sdk.cq0.d(message).put(key, value)
        }
        return builder.a()
    }

    /**
     * Reads mute data from adJson into target. Each mute.reasons entry with a non-blank reason and
     * ping_url becomes a tf1 appended to target.p, while malformed or blank entries are dropped
     * one at a time. target.q comes from mute.default_reason.
     */
    private fun applyMute(response: ads_mobile_sdk.wt1, adJson: JsonObject, target: ads_mobile_sdk.it1): Any {
        response.d.let {
            val list =
                ads_mobile_sdk.rm.a(adJson, "mute", null as JsonObject?)?.let { ads_mobile_sdk.rm.e(it, "reasons") }?.mapNotNull { element ->
                    try {
                        val reasonJson = element.asJsonObject

                        val reason = ads_mobile_sdk.rm.a(reasonJson, "reason", "")
                        val pingUrl = ads_mobile_sdk.rm.a(reasonJson, "ping_url", "")
                        if (!reason.isBlank() && !pingUrl.isBlank()) ads_mobile_sdk.tf1(reason.toString(), pingUrl.toString())
                        else null
                    } catch (e: Exception) {
                        null
                    }
                } ?: emptyList()

            // Existing entries in target.p are kept, and duplicates are not filtered.
            list.forEach(target.p::add)
        }

        response.d.let {
            var muteReason: ads_mobile_sdk.tf1? = null
            val muteJson = try {
                adJson.getAsJsonObject("mute")
            } catch (e: Exception) {
                null
            }
            if (muteJson != null) {
                val defaultReasonJson = try {
                    muteJson.getAsJsonObject("default_reason")
                } catch (e: Exception) {
                    null
                }
                if (defaultReasonJson != null) {
                    val reason = ads_mobile_sdk.rm.a(defaultReasonJson, "reason", "")
                    val pingUrl = ads_mobile_sdk.rm.a(defaultReasonJson, "ping_url", "")
                    if (!reason.isBlank() && !pingUrl.isBlank()) {
                        muteReason = ads_mobile_sdk.tf1(reason.toString(), pingUrl.toString())
                    }
                }
            }
            // The assignment happens even when no valid default reason was found, so a missing or
            // blank one clears any earlier target.q.
            target.q = muteReason
        }

        return Unit
    }

    /**
     * Assigns config to field M of ji3.a().e() inside a span. The span comes from kz2.a when
     * ji3.b().a is null, and from ji3.a otherwise.
     */
    private fun initAdsSdk(owner: ads_mobile_sdk.zp0, service: ads_mobile_sdk.wv0, config: ads_mobile_sdk.wd3): Any {
        val tracer = owner.g
        val spanOptions = ads_mobile_sdk.mi3(ads_mobile_sdk.ur2(), ads_mobile_sdk.fh1(), ads_mobile_sdk.tu2(), ads_mobile_sdk.s8())
        val list = emptyList<Any?>()
        val span = if (ads_mobile_sdk.ji3.b().a == null) {
            ads_mobile_sdk.kz2.a(tracer, service, list, spanOptions)
        } else {
            ads_mobile_sdk.ji3.a(service, emptyList<Any?>(), true)
        }
        span.use {
            try {
                ads_mobile_sdk.ji3.a().e().M = config
            } catch (e: Throwable) {
                // Record the failure on the span, then rethrow it as the SDK's error type
                span.b(e)
                // UnrecoverableError and dv0 are rethrown unchanged. A timeout is wrapped in lw0,
                // a cancellation in du0, and anything else in iu0. span.a sees every error except
                // timeouts and cancellations.
                if (e is UnrecoverableError) {
                    throw e
                }
                if (e !is TaskTimeoutException && e !is CancellationException) {
                    span.a(e)
                }
                if (e is TaskTimeoutException) {
                    throw ads_mobile_sdk.lw0(e)
                }
                if (e is CancellationException) {
                    throw ads_mobile_sdk.du0(e)
                }
                if (e is ads_mobile_sdk.dv0) {
                    throw e
                }
                throw ads_mobile_sdk.iu0(e)
            }
        }

        return Unit
    }
}
