/*
 * Lets one object stand in for many unrelated callback interfaces: billing, Tasks, Firestore,
 * transport scheduling, consent, network requests and track selection. Each override casts first,
 * second and third to the types its use needs. It then either forwards them, with the callback's
 * own arguments, to a static handler, or does a small amount of work inline. Where one interface
 * method serves several uses, variant picks the branch, and any unmatched value falls into the
 * else branch. The three values are fixed at construction, so a dispatcher built for one use
 * throws ClassCastException when it is invoked through another.
 */
package unnamed

import android.app.Activity
import android.net.http.UrlResponseInfo
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.common.collect.ImmutableList
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.TargetData
import com.google.firebase.firestore.model.SnapshotVersion
import com.google.firebase.firestore.remote.FirestoreChannel
import com.google.firebase.firestore.remote.RemoteEvent
import com.google.firebase.firestore.util.Function
import com.google.firebase.firestore.util.Supplier
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.nio.ByteBuffer
import java.util.concurrent.Executor

// Shared holder for many small callbacks; variant selects the body where one callback serves several uses.
class CallbackDispatcher(
    val first: Any?,
    val variant: Int,
    val second: Any?,
    val third: Any?
) : TaskRunner, ConsumeResponseListener, OnCompleteListener<Any?>, SynchronizationGuard.CriticalSection<Any?>,
    TrackInfoFactory, Function<Any?, Any?>, Continuation<Any?, Any?>, ResponseTask, Supplier<Any?>,
    com.applovin.impl.x4.a, FloatMapper, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener, com.applovin.impl.w2.a, com.applovin.impl.x4.b {

    /**
     * Variant 15 forwards to the mediation service's i handler. Every other variant goes to its a
     * handler with different types for second and third. In both branches value must be a non-null
     * String, or the cast throws.
     */
    override fun a(value: Any?) {
        when (variant) {
            15 -> MediationServiceImpl.i(
                first as MediationServiceImpl,
                second as com.applovin.impl.c3,
                third as com.applovin.impl.mediation.ads.a.a_2,
                value as String
            )
            else -> MediationServiceImpl.a(
                first as MediationServiceImpl,
                second as com.applovin.impl.mediation.h,
                third as com.applovin.impl.x4,
                value as String
            )
        }
    }

    /**
     * Variant 20 expects second to be the sdk object and third to be n. Every other variant
     * expects second to be a list and third to be the sdk object, so the argument order differs
     * between the branches.
     */
    override fun a(entry: com.applovin.impl.n2, state: com.applovin.impl.v2) {
        when (variant) {
            20 -> com.applovin.impl.p.a(
                first as com.applovin.impl.p,
                second as com.applovin.impl.sdk.l,
                third as com.applovin.impl.n,
                entry,
                state
            )
            else -> com.applovin.impl.q.a(
                first as com.applovin.impl.q,
                second as List<Any?>,
                third as com.applovin.impl.sdk.l,
                entry,
                state
            )
        }
    }

    /**
     * There is no variant check, so every call goes to r8's b handler. Because text and extra are
     * cast to non-null String, a null in either throws before the handler runs.
     */
    override fun a(success: Boolean, text: Any?, extra: Any?) {
        com.applovin.impl.r8.b(
            first as com.applovin.impl.r8,
            second as AppLovinPostbackListener,
            third as String,
            success,
            text as String,
            extra as String
        )
    }

    /**
     * Builds one TrackEntry per track of the group, pairing track i with formatSupports[i], so
     * formatSupports must hold at least group.length entries. For example, a group of three tracks
     * yields entries for indices 0, 1 and 2, all sharing the same parameters and language
     * preferences.
     */
    override fun create(rendererIndex: Int, group: TrackGroupData, formatSupports: IntArray): ImmutableList<Any> {
        val parameters = first as SelectionParameters
        val primaryLanguage = second as String
        val secondaryLanguage = third as String
        val builder = ImmutableList.builder<Any>()

        for (trackIndex in 0 until group.length) {
            builder.add(
                TrackEntry(
                    rendererIndex,
                    group,
                    trackIndex,
                    parameters,
                    formatSupports[trackIndex],
                    primaryLanguage,
                    secondaryLanguage
                )
            )
        }

        return builder.build()
    }

    override fun apply(transaction: Any?): Any? {
        return FirebaseFirestore.c(
            first as FirebaseFirestore,
            second as Executor,
            third as Transaction.Function<Any?>,
            transaction as com.google.firebase.firestore.core.Transaction
        )
    }

    /**
     * If the session is already released, the listener is notified through the given executor and
     * a strict check follows. Otherwise the session is finished directly and the listener is not
     * touched here.
     */
    fun handleRelease() {
        val session = first as ManagedSession
        val executor = second as Executor
        val listener = third as SessionListener
        if (session.released) {
            executor.execute(ListenerRunnable(listener, 29))
            StrictChecks.check()
        } else {
            session.finish()
        }
    }

    override fun execute(): Any? {
        return DefaultScheduler.a(first as DefaultScheduler, second as TransportContext, third as EventInternal)
    }

    /**
     * Variant 13 expects second and third to be a RemoteEvent and a SnapshotVersion. Any other
     * variant expects a sorted map and TargetData, so a dispatcher built with the wrong variant
     * fails at the cast.
     */
    override fun get(): Any? {
        return when (variant) {
            13 -> LocalStore.f(first as LocalStore, second as RemoteEvent, third as SnapshotVersion)
            else -> LocalStore.i(first as LocalStore, second as ImmutableSortedMap<Any?, Any?>, third as TargetData)
        }
    }

    /**
     * Resumes the waiting continuation with a failure that carries the recorded exception, so the
     * suspended caller receives that exception instead of a normal result.
     */
    override fun invoke(value: Any?) {
        val owner = first as CompositionOwner
        val result = second as ApplyResult
        val exception = third as RecordedException
        val pending = value as PendingResume
        pending.continuation.resumeWith(FailureResult(exception))
    }

    override fun onComplete(task: Task<Any?>) {
        when (variant) {
            // On success, the ReviewInfo from this task starts the in-app review flow. The
            // optional function and this task are handed to the completion callback for that flow.
            3 -> {
                val helper = first as InAppReviewHelper
                val activity = second as Activity
                val function = third as Function1<Any?, Any?>?
                if (task.isSuccessful) {
                    val reviewInfo = task.result as ReviewInfo
                    val flow = helper.reviewManager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener(SwitchedCallback(3, function, task))
                } else {
                    // On failure, the function, when present, receives a failure wrapper. A
                    // missing exception is replaced by a plain RuntimeException, so the failure
                    // never holds null.
                    val exception = task.exception
                    if (exception != null) {
                        exception.printStackTrace()
                    }

                    LogUtils.debug("Initial request failed", "CUSTOM_LOG")

                    if (function != null) {
                        val failure = SharedUtils.createFailure(task.exception ?: RuntimeException())
                        function.invoke(ResultWrapper(failure))
                    }
                }
            }
            // Variant 9 and the default both hand the task to FirestoreChannel. They differ in
            // whether second is a completion source or a streaming listener.
            9 -> FirestoreChannel.b(first as FirestoreChannel, second as TaskCompletionSource<Any?>, third, task)
            else -> FirestoreChannel.a(
                first as FirestoreChannel,
                second as FirestoreChannel.StreamingListener<Any?>,
                third,
                task
            )
        }
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        com.applovin.impl.privacy.cmp.a.c(
            first as com.applovin.impl.privacy.cmp.a,
            second as com.applovin.impl.privacy.cmp.a.a_2,
            third as FormError,
            formError
        )
    }

    override fun onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a.b(
            first as com.applovin.impl.privacy.cmp.a,
            second as Activity,
            third as com.applovin.impl.privacy.cmp.a.a_2
        )
    }

    override fun onConsumeResponse(billingResult: BillingResult, token: String) {
        val channel = first as StateChannel
        val manager = second as BillingClientManager
        val purchase = third as Purchase
        // Response code 0 is the billing library's OK code. Any other code leaves both lists
        // unchanged.
        val consumed = billingResult.responseCode == 0

        // Matching is by purchase token, so every entry with the consumed token is removed; for
        // example, tokens A, B, B become A. Each list is replaced with a new copy and posted, not
        // mutated in place.
        if (consumed) {
            // Drop the consumed purchase from both lists and publish the updated lists.
            manager.purchases = manager.purchases
                .filter { it.purchaseToken != purchase.purchaseToken }
                .toMutableList()
            manager.purchasesFlow.post(manager.purchases)
            manager.pendingPurchases = manager.pendingPurchases
                .filter { it.purchaseToken != purchase.purchaseToken }
                .toMutableList()
            manager.pendingPurchasesFlow.post(manager.pendingPurchases)
            // This runs only after both lists have been replaced and posted.
            ProductJsonEncoder.publish(manager, manager.lastResult, null)
        }

        // The outcome is posted whether or not the consume succeeded, so anything waiting on the
        // channel always gets an answer.
        channel.post(consumed)
    }

    override fun run() {
        when (variant) {
            11 -> {
                val wrapper = first as RequestCallbackWrapper
                val info = second as org.chromium.net.UrlResponseInfo
                val buffer = third as ByteBuffer
                val request = wrapper.request
                // The read is delivered only if this call atomically moves the request's state
                // from 5 to 4. If the state holds any other value, the callback is skipped, and of
                // two racing calls only one can succeed.
                if (request.state.compareAndSet(5, 4)) {
                    wrapper.callback.onReadCompleted(request, info, buffer)
                }
            }
            else -> {
                // The redirect branch checks no state and always calls the callback with the
                // response info and the new location.
                val wrapper = first as RequestCallbackWrapper
                val info = second as ResponseInfoAdapter
                val location = third as String
                wrapper.callback.onRedirectReceived(wrapper.request, info, location)
            }
        }
    }

    /**
     * Both branches wrap the platform UrlResponseInfo before passing it to the callback. Variant 0
     * reports a read and any other variant reports a redirect. Null is always returned.
     */
    override fun runChecked(): Any? {
        when (variant) {
            0 -> {
                val adapter = first as HttpEngineCallbackAdapter
                val info = second as UrlResponseInfo
                val buffer = third as ByteBuffer
                val wrapped = ResponseInfoWrapper.wrap(info)
                adapter.callback.onReadCompleted(adapter.request, wrapped, buffer)
            }
            else -> {
                val adapter = first as HttpEngineCallbackAdapter
                val info = second as UrlResponseInfo
                val location = third as String
                val wrapped = ResponseInfoWrapper.wrap(info)
                adapter.callback.onRedirectReceived(adapter.request, wrapped, location)
            }
        }

        return null
    }

    override fun then(task: Task<Any?>): Any? {
        // Passes both stored tasks, together with the task that just completed, to the remote
        // config handler.
        return FirebaseRemoteConfig.h(first as FirebaseRemoteConfig, second as Task<Any?>, third as Task<Any?>, task)
    }
}
