/*
 * Routes a click to one of several screen actions, chosen by an integer kind, with target holding
 * the object the action runs on. Each branch casts target to the type its kind expects, so a
 * mismatched kind and target pair throws ClassCastException only when the view is clicked. The
 * branches dismiss dialogs, notify a connect listener, run a callback, advance onboarding state,
 * start a device search, or navigate through a controller looked up via ContextUtils.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import co.solvaza.lgremote.views.cast.CastWarningFragment
import co.solvaza.lgremote.views.dialog.ConnectTvRequireDialogFragment
import co.solvaza.lgremote.views.onboard.IntroHelpUsGrowFragment
import co.solvaza.lgremote.views.onboard.connect.OBConnectWelcomeFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeHelpUsGrowFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeOneFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeThreeFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeTwoFragment
import co.solvaza.library.views.customs.LoadingDSDialog
import co.solvaza.library.views.customs.LoadingDSDialogNoBinding

class ViewClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind not listed falls into else, which expects an OBConnectWelcomeFragment.
        when (kind) {
            2 -> (target as CastWarningFragment).dismissAllowingStateLoss()
            15 -> {
                val fragment = target as ConnectTvRequireDialogFragment
                val parentFragment: Fragment? = fragment.parentFragment
                // Prefer the parent fragment as listener, then the hosting activity
                val parentListener = parentFragment as? ConnectTvRequireListener
                val listener = if (parentListener == null) {
                    val activity: FragmentActivity? = fragment.activity
                    activity as? ConnectTvRequireListener
                } else {
                    parentListener
                }
                // If neither the parent fragment nor the activity implements
                // ConnectTvRequireListener, nobody is notified, but the dialog is still dismissed.
                listener?.notifyConnected()
                fragment.dismissAllowingStateLoss()
            }
            16 -> {
                // The unchecked cast accepts any Function0, and its return value is discarded.
                val action = target as Function0<*>
                val context: Context = view.context
                // performClickHaptic runs on the clicked view's context before the callback, so it
                // still happens if the callback throws.
                context.performClickHaptic()
                action.invoke()
            }
            // moveToNext is applied to whatever state value is current at click time, not to a
            // value captured at construction.
            17 -> (target as IntroHelpUsGrowFragment).onboardState.value.moveToNext()
            18 -> (target as IntroNativeHelpUsGrowFragment).stateHolder.value.moveToNext()
            19 -> {
                // Navigation happens only when a nav controller is found. Otherwise this click
                // does nothing, and the same holds for the other navigation branches.
                val navHandle = ContextUtils.findNavControllerOrNull(target as IntroNativeOneFragment)
                if (navHandle != null) {
                    ContextUtils.navigateWithDirections(navHandle, ActionOnlyNavDirections(ViewIds2.action_intro1_to_intro2))
                }
            }
            20 -> {
                val navHandle = ContextUtils.findNavControllerOrNull(target as IntroNativeThreeFragment)
                if (navHandle != null) {
                    ContextUtils.navigateWithDirections(navHandle, ActionOnlyNavDirections(ViewIds2.action_intro3_to_help_us))
                }
            }
            21 -> {
                val navHandle = ContextUtils.findNavControllerOrNull(target as IntroNativeTwoFragment)
                if (navHandle != null) {
                    ContextUtils.navigateWithDirections(navHandle, ActionOnlyNavDirections(ViewIds2.action_intro2_to_intro3))
                }
            }
            22 -> {
                val dialog = target as ListDevicesDialog
                // The view is disabled before the search starts, so further taps on it are
                // ignored. Nothing in this handler re-enables it.
                view.isEnabled = false
                dialog.startSearch()
            }
            // Both loading dialog kinds call closeDialog with the same true argument and differ
            // only in the dialog class.
            23 -> (target as LoadingDSDialog).closeDialog(true)
            24 -> (target as LoadingDSDialogNoBinding).closeDialog(true)

            else -> {
                // Kinds such as 0, 1 or 3 also land here, so they must be paired with an
                // OBConnectWelcomeFragment target.
                val navHandle = ContextUtils.findNavControllerOrNull(target as OBConnectWelcomeFragment)
                if (navHandle != null) {
                    ContextUtils.navigateWithDirections(navHandle, ActionOnlyNavDirections(ViewIds2.action_connect_welcome_to_connect_tv))
                }
            }
        }
    }
}
