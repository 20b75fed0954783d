/*
 * Runs one of four coroutine bodies, chosen by variant, as a two-argument suspend lambda whose
 * label records where to resume after a suspension. invoke() copies the lambda through create()
 * and starts the copy with invokeSuspend(Unit); a suspending call returns COROUTINE_SUSPENDED, and
 * the resume re-enters invokeSuspend with the stored label. Variant 0 refreshes the SKU list,
 * waits, then starts an activity for result, and variant 1 may await pe2.b. Variants 2 and 3 open
 * a th3 tracker, await their task, map failures and close the tracker.
 */
package unnamed

import android.content.Intent
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.views.directstore.blackfriday.DirectStoreBlackFridayActivity
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import java.util.concurrent.CancellationException

/**
 * firstArg and secondArg are mutable because variants 2 and 3 overwrite them with the tracker
 * before they suspend; thirdArg keeps the input of every variant.
 */
class StoreLaunchSuspendLambda private constructor(
    val variant: Int,
    val atLaunch: Boolean,
    var firstArg: Any?,
    var secondArg: Any?,
    val thirdArg: Any?,
    completion: Continuation2<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started, and it is set to 1 or 2 just before a suspending call so that the next
     * invokeSuspend takes the resume branch; any other value there throws IllegalStateException.
     */
    var label: Int = 0

    constructor(
        activity: BaseActivity,
        atLaunch: Boolean,
        condition: String,
        extraInfo: HashMap<*, *>,
        completion: Continuation2<Any?>?
    ) : this(0, atLaunch, activity, condition, extraInfo, completion)

    /**
     * Serves variants 2 and 3, which only need thirdArg; firstArg and secondArg start null. Any
     * variant above 3 runs the variant 3 body.
     */
    constructor(
        thirdArg: Any?,
        atLaunch: Boolean,
        completion: Continuation2<Any?>?,
        variant: Int
    ) : this(variant, atLaunch, null, null, thirdArg, completion)

    constructor(
        atLaunch: Boolean,
        holder: Holder,
        mutableState: ads_mobile_sdk.pe2,
        callback: ads_mobile_sdk.ue2,
        completion: Continuation2<Any?>?
    ) : this(1, atLaunch, holder, mutableState, callback, completion)

    /**
     * Makes a fresh instance bound to the new continuation that shares the same argument objects,
     * and it ignores value. Variants 2 and 3 drop firstArg and secondArg so that a copy never
     * inherits a tracker, and an unknown variant becomes 3.
     */
    override fun create(value: Any?, continuation: Continuation2<*>): Continuation2<*> = when (variant) {
        0 -> StoreLaunchSuspendLambda(0, atLaunch, firstArg, secondArg, thirdArg, continuation as Continuation2<Any?>?)
        1 -> StoreLaunchSuspendLambda(1, atLaunch, firstArg, secondArg, thirdArg, continuation as Continuation2<Any?>?)
        2 -> StoreLaunchSuspendLambda(2, atLaunch, null, null, thirdArg, continuation as Continuation2<Any?>?)
        else -> StoreLaunchSuspendLambda(3, atLaunch, null, null, thirdArg, continuation as Continuation2<Any?>?)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is unused, and p2 must be a Continuation2 or the cast throws; the result is
        // COROUTINE_SUSPENDED or Unit.
        return (create(p1, p2 as Continuation2<*>) as StoreLaunchSuspendLambda).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        return when (variant) {
            0 -> {
                val activity: BaseActivity = this.firstArg as BaseActivity
                val condition: String = this.secondArg as String
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        // Flattens the items of every parsed config and removes duplicates:
                        // configs holding [a, b] and [b, c] send [a, b, c] to updateSkuList.
                        val storeConfigs = StoreConfigItemCompanion.parseStoreConfigList(RemoteConfigKeys.storeConfigsDiscount.second.toString())
                        activity.getBillingClientManager2()
                            .updateSkuList(
                                buildList {
                                    for (config in storeConfigs) {
                                        addAll(config.items)
                                    }
                                }.distinct()
                            )
                        // Set before the delay so that a resume lands in branch 1 and goes on to
                        // start the activity; when delay returns without suspending, execution
                        // falls through to the same code.
                        label = 1
                        if (Delays.delay(activity.delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    // resumed after the delay
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Starts the activity with request code 7, passing atLaunch, a false auto-show
                // flag, the condition and the extra map as extras.
                val intent = Intent(activity, DirectStoreBlackFridayActivity::class.java)
                CommonDirectStoreActivity.ZERO_VALUE
                val isAtLaunch = atLaunch
                val extraInfo: HashMap<*, *> = thirdArg as HashMap<*, *>
                intent.putExtra("KEY_AT_LAUNCH", isAtLaunch)
                intent.putExtra("KEY_IS_AUTO_SHOW", false)
                intent.putExtra("KEY_DS_CONDITION", condition)
                intent.putExtra("KEY_EXTRA_INFO", extraInfo)
                activity.startActivityForResult(intent, 7)
                Unit
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val activityResultLauncher = this.firstArg as Holder
                        val mutableState = this.secondArg as ads_mobile_sdk.pe2
                        val callback = this.thirdArg as ads_mobile_sdk.ue2
                        // Calls pe2.b only when atLaunch is true or the holder has no value;
                        // otherwise the body ends at once with Unit and label stays 0.
                        if (atLaunch || activityResultLauncher.value == null) {
                            label = 1
                            if (ads_mobile_sdk.pe2.b(mutableState, callback, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val tcamRequestManager = this.thirdArg as ads_mobile_sdk.mg2
                val tracker: ads_mobile_sdk.th3
                // label to store before the suspending call; 0 when resuming
                var nextLabel = 0
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val baseServiceParams = tcamRequestManager.d
                        val name = ads_mobile_sdk.wv0.CUI_NAME_HSDP_SERVICE
                        val params = ads_mobile_sdk.mi3(ads_mobile_sdk.ur2(), ads_mobile_sdk.fh1(), ads_mobile_sdk.tu2(), ads_mobile_sdk.s8())
                        // A non-null ji3.b().a selects the ji3 tracker and resume label 2;
                        // otherwise kz2 builds the tracker from the base params with label 1. Both
                        // labels resume the same way.
                        var cm = ads_mobile_sdk.ji3.b().a
                        if (cm != null) {
                            tracker = ads_mobile_sdk.ji3.a(name, emptyList<Any?>(), true)
                            nextLabel = 2
                        } else {
                            tracker = ads_mobile_sdk.kz2.a(baseServiceParams, name, emptyList(), params)
                            nextLabel = 1
                        }
                    }
                    // On resume the tracker is read back from firstArg, which it was saved to
                    // because locals do not survive the suspension, and nextLabel stays 0.
                    1, 2 -> tracker = this.firstArg as ads_mobile_sdk.th3
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (nextLabel != 0) {
                        this.firstArg = tracker
                        this.secondArg = tracker
                        label = nextLabel
                        if (ads_mobile_sdk.mg2.a(tcamRequestManager, atLaunch, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // Rethrows a failed resume result inside the try, so it goes through the
                        // same mapping as a failure thrown directly by mg2.a.
                        CoroutineResults.throwOnFailure(result)
                    }
                } catch (e: Throwable) {
                    // report the failure, rethrow it wrapped and close the tracker with the thrown error
                    try {
                        tracker.b(e)
                        // A PassThroughException skips tracker.a and the wrapping, but it still
                        // reaches the inner catch below, which closes the tracker.
                        if (e is PassThroughException) {
                            throw e
                        }
                        if (e !is CoroutineTimeoutException && e !is CancellationException) {
                            tracker.a(e)
                        }
                        // CoroutineTimeoutException becomes lw0, CancellationException becomes
                        // du0, a dv0 is rethrown as it is, and anything else is wrapped in iu0;
                        // tracker.a sees only errors of the last two kinds.
                        if (e is CoroutineTimeoutException) {
                            throw ads_mobile_sdk.lw0(e)
                        }
                        if (e is CancellationException) {
                            throw ads_mobile_sdk.du0(e)
                        }
                        throw e as? ads_mobile_sdk.dv0 ?: ads_mobile_sdk.iu0(e)
                    } catch (closeError: Throwable) {
                        // Every throw from the block above, including the deliberate rethrows,
                        // lands here, so the tracker is closed with the error that leaves the
                        // coroutine.
                        Closeables.closeFinally(tracker, closeError)
                        throw closeError
                    }
                }
                // The success path, which includes a resume without failure, closes the tracker
                // with no error.
                Closeables.closeFinally(tracker, null)
                Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val initTask = this.thirdArg as ads_mobile_sdk.of1
                val tracker: ads_mobile_sdk.th3
                // label to store before the suspending call; 0 when resuming
                var nextLabel = 0
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val contentProviderParams = initTask.g_2
                        val name = ads_mobile_sdk.wv0.CUI_NAME_SDKINIT_INIT_CONTENT_PROVIDER
                        val params = ads_mobile_sdk.mi3(ads_mobile_sdk.ur2(), ads_mobile_sdk.fh1(), ads_mobile_sdk.tu2(), ads_mobile_sdk.s8())
                        // Makes the same choice as variant 2 with the test inverted: a null
                        // ji3.b().a uses kz2 with initTask.g_2 and label 1, and otherwise ji3 with
                        // label 2.
                        if (ads_mobile_sdk.ji3.b().a == null) {
                            tracker = ads_mobile_sdk.kz2.a(contentProviderParams, name, emptyList(), params)
                            nextLabel = 1
                        } else {
                            tracker = ads_mobile_sdk.ji3.a(name, emptyList<Any?>(), true)
                            nextLabel = 2
                        }
                    }
                    1, 2 -> tracker = this.firstArg as ads_mobile_sdk.th3
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        if (nextLabel != 0) {
                            // Records the content provider type before the init call: the WEBVIEW
                            // type when atLaunch is true, and the plain early-init type otherwise.
                            ads_mobile_sdk.ji3.a().e().P = if (atLaunch) {
                                ads_mobile_sdk.vv0.CONTENT_PROVIDER_TYPE_EARLY_INIT_WITH_WEBVIEW
                            } else {
                                ads_mobile_sdk.vv0.CONTENT_PROVIDER_TYPE_EARLY_INIT
                            }
                            this.firstArg = tracker
                            this.secondArg = tracker
                            label = nextLabel
                            if (initTask.b(this) === suspended) {
                                return suspended
                            }
                        } else {
                            CoroutineResults.throwOnFailure(result)
                        }
                    } catch (e: Throwable) {
                        // Any failure of initTask.b or of the resumed result goes to mu0.a with
                        // this message and is not rethrown, so the tracker is then closed with
                        // null.
                        ads_mobile_sdk.mu0.a("Early initialization failed", e)
                    }
                } catch (e: Throwable) {
                    // report the failure, rethrow it wrapped and close the tracker with the thrown error
                    try {
                        // Handles only what the inner catch itself throws, with the same calls,
                        // mapping and close as variant 2.
                        tracker.b(e)
                        if (e is PassThroughException) {
                            throw e
                        }
                        if (e !is CoroutineTimeoutException && e !is CancellationException) {
                            tracker.a(e)
                        }
                        if (e is CoroutineTimeoutException) {
                            throw ads_mobile_sdk.lw0(e)
                        }
                        if (e is CancellationException) {
                            throw ads_mobile_sdk.du0(e)
                        }
                        throw e as? ads_mobile_sdk.dv0 ?: ads_mobile_sdk.iu0(e)
                    } catch (closeError: Throwable) {
                        Closeables.closeFinally(tracker, closeError)
                        throw closeError
                    }
                }
                Closeables.closeFinally(tracker, null)
                Unit
            }
        }
    }
}
