package unnamed

import android.view.View
import co.solvaza.lgremote.views.settings.managesubcription.ManageSubscriptionActivity

/**
 * The manage screen's buttons by index: 0 privacy policy, 1 terms, 2 back, 3 cancel the
 * subscription (its Play subscriptions page).
 */
class SubscriptionClickListener(val activity: ManageSubscriptionActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> activity.openPrivacy()
            1 -> activity.openTos()
            2 -> activity.finish()
            else -> activity.openSubscriptions(
                BillingClientManager.lastNonExtraPurchase(activity.billingClientManager, activity.billingClientManager.purchasesLiveData.value)
                    ?.products?.firstOrNull()
            )
        }
    }
}
