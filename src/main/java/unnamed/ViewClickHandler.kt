package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import co.solvaza.lgremote.views.cast.CastWarningFragment
import co.solvaza.lgremote.views.dialog.ConnectTvRequireDialogFragment
import co.solvaza.lgremote.views.onboard.IntroHelpUsGrowFragment
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import co.solvaza.lgremote.views.onboard.connect.OBConnectWelcomeFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeHelpUsGrowFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeOneFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeThreeFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeTwoFragment
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.customs.LoadingDSDialog
import co.solvaza.library.views.customs.LoadingDSDialogNoBinding
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.MaterialDatePicker
import com.inmobi.media.Ao
import com.inmobi.media.Bo
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.vungle.ads.NativeAd

/**
 * One listener shared by many views. kind selects the action, and target must have the type that
 * branch casts to, otherwise onClick throws ClassCastException.
 */
class ViewClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind outside 0..28 falls into else, which expects an OBConnectWelcomeFragment.
        when (kind) {
            0 -> Ao.a(target as Bo?, view)
            1 -> {
                val activity = target as ComponentActivity
                BaseApplication.instance
                val uri = Uri.parse("")
                UrlOpener.openUrl(activity, uri, ActivityAction(4, activity))
            }
            2 -> (target as CastWarningFragment).dismissAllowingStateLoss()
            3 -> ComponentButton.a(target as ComponentButton, view)
            4 -> ComponentFrameLayout.a(target as ComponentFrameLayout, view)
            5 -> ComponentGridView.a(target as ComponentGridView, view)
            6 -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, view)
            7 -> ComponentImageView.a(target as ComponentImageView, view)
            8 -> ComponentInduceClickView.a(target as ComponentInduceClickView, view)
            9 -> ComponentLinearLayout.a(target as ComponentLinearLayout, view)
            10 -> ComponentListView.a(target as ComponentListView, view)
            11 -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, view)
            12 -> ComponentScrollView.a(target as ComponentScrollView, view)
            13 -> ComponentTextView.a(target as ComponentTextView, view)
            14 -> ComponentWebView.a(target as ComponentWebView, view)
            15 -> {
                val fragment = target as ConnectTvRequireDialogFragment
                val parentFragment: Fragment? = fragment.parentFragment
                // Prefer the parent fragment as listener, then the hosting activity
                val parentListener = parentFragment as? ConnectTvRequireListener
                // When neither the parent fragment nor the activity implements the listener, the
                // click only dismisses the dialog.
                val listener = if (parentListener == null) {
                    val activity: FragmentActivity? = fragment.activity
                    activity as? ConnectTvRequireListener
                } else {
                    parentListener
                }
                listener?.onConnectTvRequired()
                // Allowing state loss keeps a click that arrives after onSaveInstanceState from
                // throwing.
                fragment.dismissAllowingStateLoss()
            }
            16 -> {
                // target must be a no-argument function. Click feedback runs before the action.
                val action = target as Function0<*>
                val context: Context = view.context
                UiUtils.performClickFeedback(context)
                action.invoke()
            }
            // The cast assumes onboardState already holds an OnboardStateHolder. A null or other
            // value throws.
            17 -> ((target as IntroHelpUsGrowFragment).onboardState.value as OnboardStateHolder).onHelpUsGrowContinue()
            18 -> ((target as IntroNativeHelpUsGrowFragment).onboardState.value as OnboardStateHolder).onNativeHelpUsGrowContinue()
            19 -> {
                val navHandle = UiUtils.findNavHandle(target as IntroNativeOneFragment)
                // Navigation is silently skipped when no nav handle is found for the fragment.
                if (navHandle != null) {
                    UiUtils.navigate(navHandle, ActionDirections(NavActionIds.action_intro1_to_intro2))
                }
            }
            20 -> {
                val navHandle = UiUtils.findNavHandle(target as IntroNativeThreeFragment)
                if (navHandle != null) {
                    UiUtils.navigate(navHandle, ActionDirections(NavActionIds.action_intro3_to_help_us))
                }
            }
            21 -> {
                val navHandle = UiUtils.findNavHandle(target as IntroNativeTwoFragment)
                if (navHandle != null) {
                    UiUtils.navigate(navHandle, ActionDirections(NavActionIds.action_intro2_to_intro3))
                }
            }
            22 -> {
                val dialog = target as ListDevicesDialog
                // The view is disabled before the action runs, so further taps on it trigger
                // nothing.
                view.isEnabled = false
                dialog.onActionClicked()
            }
            23 -> (target as LoadingDSDialog).closeDialog(true)
            24 -> (target as LoadingDSDialogNoBinding).closeDialog(true)

            25 -> MaterialDatePicker.e(target as MaterialDatePicker<*>, view)
            26 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            27 -> MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            28 -> NativeAd.a(target as NativeAd, view)
            else -> {
                val navHandle = UiUtils.findNavHandle(target as OBConnectWelcomeFragment)
                if (navHandle != null) {
                    UiUtils.navigate(navHandle, ActionDirections(NavActionIds.action_connect_welcome_to_connect_tv))
                }
            }
        }
    }
}
