/*
 * Runs one of several small coroutine bodies, chosen by an integer kind, against a single untyped
 * target. The secondary constructor fixes the kind at 18 and wraps a plain function. Each invoke
 * builds a fresh runner through create with the new completion, then calls invokeSuspend with
 * Unit. Unlisted kinds do nothing and return Unit.
 */
package unnamed

import androidx.activity.ComponentActivity
import co.solvaza.lgremote.MyApplication
import co.solvaza.lgremote.base.BaseLgSplashActivity
import co.solvaza.lgremote.views.directstore.blackfriday.DirectStoreBlackFridayActivity
import co.solvaza.lgremote.views.promotion.PromotionActivity
import co.solvaza.library.objects.StoreConfigItem
import com.google.android.gms.time.TrustedTime
import kotlin.coroutines.Continuation

// Each kind runs a different coroutine body on [target].
class CoroutineTaskRunner(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    constructor(function: () -> Any?, completion: Continuation<Any?>?) : this(function, completion, 18)

    /**
     * The value argument is ignored; the copy keeps target and kind and swaps only the completion.
     */
    fun create(value: Any?, completion: Continuation<Any?>?): CoroutineTaskRunner {
        return CoroutineTaskRunner(target, completion, kind)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return create(scope, completion as Continuation<Any?>?).invokeSuspend(Unit)
    }

    fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> BaseLgSplashActivity.startActivityOnUiThread(target as BaseLgSplashActivity<*>)
            4 -> {
                val app = target as MyApplication
                val provider = app.analyticsManager
                // The client is assigned only later, in the success listener, once the
                // asynchronous creation succeeds.
                if (provider.client == null) {
                    val error = runCatching {
                        TrustedTime.createClient(provider.context)
                            .addOnSuccessListener { provider.client = it }
                            .addOnFailureListener { }
                    }.exceptionOrNull()
                    if (error != null) {
                        DebugLogger.logWithTag("TrustedTime.createClient threw: " + error.message, "TrustedTimeProvider")
                    }
                }
                val streakManager = app.remoteConfigManager
                // Exceptions from updateStreak are discarded, and this step runs whether or not a
                // client request was made.
                runCatching { streakManager.updateStreak() }
            }
            5 -> {
                val p = target as PromotionActivity
                p.dayZeroPromotionManager.markPromotionShown()
            }
            17 -> (target as ComponentActivity).finish()

            // This is the only kind that returns the target's own result instead of Unit.
            18 -> return (target as () -> Any?)()
        }

        return Unit
    }

}
