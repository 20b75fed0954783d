/*
 * Runs one of two splash-completion actions on the activity, chosen by actionId. Id 0 disables ads
 * before finishing the splash. Any other id calls getBillingClientManager2 before finishing it.
 */
package unnamed

import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.base.BaseLgSplashActivity

class VoidCallback(
    activity: BaseLgSplashActivity,
    val actionId: Int,
) : () -> Unit {
    /**
     * Keeps the splash activity under its BaseActivity type, and both branches use it.
     */
    val activity: BaseActivity = activity

    override fun invoke() {
        when (actionId) {
            0 -> {
                activity.optimizedAdsManager.setAdsEnabled(false)
                activity.onSplashFinished()
            }
            else -> {
                // Always false, so the ads setup below never runs.
                val checking: Boolean = false
                activity.getBillingClientManager2()
                if (checking) {
                    activity.optimizedAdsManager.setAdsEnabled(true)
                    activity.optimizedAdsManager.injectAppContext(activity.applicationContext)
                    val optimizedAdsManager = activity.optimizedAdsManager
                    val completionCallback: unnamed.CompletionCallback = unnamed.CompletionCallback
                    optimizedAdsManager.startAdLoadingAsync(completionCallback)
                }
                // onSplashFinished runs last in both branches, after the ads or billing step.
                activity.onSplashFinished()
            }
        }
    }
}
