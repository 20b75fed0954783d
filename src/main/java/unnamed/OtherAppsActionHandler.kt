/*
 * Dispatches on _arity to one of four fragment callbacks from a single Function1. Two of them
 * react to a purchase flag by clearing or reloading the banner ad, and one also toggles the crown
 * button. Another applies a new list to the fragment's list holder through DiffUtil, and the last
 * either launches a TV app or opens the store. Each branch casts the untyped argument to its own
 * expected type. All state is read from the fragment and its managers.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.management.DirectStoreAppEvent
import co.solvaza.lgremote.objects.TVAppInfo
import co.solvaza.lgremote.views.otherapps.OtherAppsFragment

// _arity selects which of the fragment's callbacks this instance runs
class OtherAppsActionHandler(val fragment: OtherAppsFragment, val _arity: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (_arity) {
            0 -> {
                val isPurchased = value as Boolean
                // A false flag does nothing here, so the banner is neither cleared nor reloaded.
                if (isPurchased) {
                    val binding = fragment.binding
                    binding?.adView?.removeAllViews()
                }
            }
            1 -> {
                val purchased = value as Boolean
                // The crown shows only when both parts are false, for example purchased false and
                // tier-3 mode off; either one being true hides it.
                val shouldShow = !purchased && !RemoteConfigKeys.isTier3CountryMode()
                val binding = fragment.binding
                binding?.crownBtn?.visibility = if (shouldShow) View.VISIBLE else View.GONE
                if (!purchased) {
                    val adView = fragment.binding?.adView
                    val activity = fragment.activity
                    if (adView != null && activity != null) {
                        // Existing views are removed first so an earlier banner is not left in the
                        // container.
                        adView.removeAllViews()
                        fragment.adManager.showBanner(activity, adView, "banner_main") {}
                    }
                } else {
                    fragment.binding?.adView?.removeAllViews()
                }
            }
            2 -> {
                val lst = value as List<*>
                val holder = fragment.listState.value
                // The diff is computed against the old items before they are replaced, and updates
                // are dispatched only after the holder holds the new list.
                val diff = DiffUtil.calculateDiff(DiffCallback(1, holder.items, lst))
                holder.items = lst
                diff.dispatchUpdatesTo(holder)
            }
            else -> {
                val appInfo = value as TVAppInfo
                // The || short-circuits, so entitled users never consume the daily quota.
                if (fragment.entitlementManager.isEntitled() || fragment.quotaManager.tryConsume("daily_limit_app")) {
                    fragment.settingsManager.onAction("appAccessThreshold", fragment.requireActivity())
                    val launcherVm = (fragment.launcherViewModel.value as LauncherViewModel).deviceController
                    val device = launcherVm.launcher
                    // When the launcher is null, the launch is skipped without feedback.
                    device?.launchApp(appInfo.id, AppLaunchCallback(fragment))
                } else {
                    fragment.eventTrackingManager.post(DirectStoreAppEvent())
                    BaseActivity.launchDirectStore(fragment.activity as BaseActivity<*>, fragment.eventTrackingManager, false, "OtherApp")
                }
            }
        }
    }
}
