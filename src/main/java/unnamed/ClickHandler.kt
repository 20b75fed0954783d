package unnamed

import android.content.Intent
import android.view.View
import co.solvaza.lgremote.customViews.toolbar.LeftToolbarBtn
import co.solvaza.lgremote.customViews.toolbarview.ToolbarView
import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import co.solvaza.lgremote.views.language.SelectLanguageActivity
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import co.solvaza.lgremote.views.promotion.PromotionActivity
import co.solvaza.lgremote.views.remote.RemoteFragment
import co.solvaza.lgremote.views.videolist.VideoListActivity
import com.inmobi.media.Z3
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.pubmatic.sdk.appopenad.ui.POBAppOpenAdViewContainer
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler
import com.pubmatic.sdk.nativead.renderer.POBMediaViewRendererHelper
import com.pubmatic.sdk.video.player.POBMuteButton

/** Click listener shared by several views; [kind] selects the action performed on [target]. */
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Each branch casts target to the type tied to its kind, so a mismatched pairing
                // throws ClassCastException on click.
                val it = target as PairingCodeDialogFragment
                // Pairing is stopped before the host is told of the cancel, and the dialog is
                // dismissed last. A host that does not implement PairingCodeListener gets no
                // notice.
                it.stopPairing()
                val listener = (it.activity as? PairingCodeListener)
                listener?.onPairingCancelled()
                // State loss is allowed, so the dismiss does not throw after the host has saved
                // its state.
                it.dismissAllowingStateLoss()
            }

            1 -> {
                val it = target as PhotoListActivity
                it.onActionClick()
            }

            2 -> {
                val it = target as RemoteFragment
                val ctx = it.getContext()
                // The promotion hook runs only with an attached context, but requireContext below
                // throws when the fragment is detached.
                if (ctx != null) ContextUtils.onPromotionOpened(ctx)
                val intent = Intent(it.requireContext(), PromotionActivity::class.java)
                it.startActivity(intent)
            }

            3 -> {
                val it = target as SelectLanguageActivity
                it.selectedLanguage = null
                // Selecting position 0 resets the list choice alongside the cleared language
                // before the screen closes.
                it.languageSelection.value.selectedPosition = 0
                it.finish()
            }

            4 -> {
                SoundImageView.c(target as SoundImageView, v)
            }

            5 -> {
                StyleCpt.j(target as StyleCpt, v)
            }

            6 -> {
                val it = target as TooltipPopup
                // The anchor is weakly held, so the scroll listener is removed only if the view
                // still exists. The popup is dismissed either way.
                val view = it.anchorViewRef.get()
                if (view != null) {
                    val observer = view.getViewTreeObserver()
                    if (observer != null) observer.removeOnScrollChangedListener(it.scrollListener)
                }
                val popupWindow = it.popupWindow
                popupWindow?.dismiss()
            }

            7 -> {
                val it = target as LeftToolbarBtn
                // The delegate is assumed to be a ToolbarViewButtonDelegate whose toolbarView is a
                // ToolbarView; any other type throws on cast.
                if (it.delegate != null) {
                    val delegate = it.delegate as ToolbarViewButtonDelegate
                    val toolbarView = delegate.toolbarView as ToolbarView
                    toolbarView.delegate?.onButtonClicked(it)
                }
            }

            8 -> {
                val it = target as VideoListActivity
                it.onActionClick()
            }

            9 -> {
                Z3.a(target as Z3, v)
            }

            10 -> {
                val it = target as com.facebook.p
                val context = it.getContext()
                val logger = com.facebook.appevents.k(context, null as String?)
                val loggingPlaceType = it.b_3
                // The event is logged only when that check passes, but the click is forwarded
                // regardless.
                if (com.facebook.m0.a()) {
                    logger.c(null, loggingPlaceType)
                }
                val onClickListener = it.d_3
                // The d_3 listener takes precedence; c is used only when d_3 is null, so at most
                // one of them receives the click.
                if (onClickListener != null) onClickListener.onClick(v) else it.c?.onClick(v)
            }

            11 -> {
                val it = target as com.facebook.internal.l1
                it.cancel()
            }

            12 -> {
                POBAppOpenAdViewContainer.b(target as POBAppOpenAdViewContainer, v)
            }

            13 -> {
                POBCTAOverlayHandler.b(target as POBCTAOverlayHandler, v)
            }

            14 -> {
                POBMediaViewRendererHelper.c(target as POBMediaViewRendererHelper, v)
            }

            15 -> {
                POBMuteButton.b(target as POBMuteButton, v)
            }

            16 -> {
                val it = (target as ads_mobile_sdk.pv2)
                it.invoke()
            }

            17 -> {
                val it = target as ads_mobile_sdk.et0
                it.a(ads_mobile_sdk.pu.CLOSE_BUTTON)
            }

            18 -> {
                val it = target as com.applovin.impl.f1
                com.applovin.impl.f1.f(it, v)
            }

            19 -> {
                val it = target as com.vungle.ads.internal.n1
                com.vungle.ads.internal.ui.view.k.a(it, v)
            }

            20 -> {
                val it = target as com.inmobi.media.l4
                com.inmobi.media.l4.a(it, v)
            }

            21 -> {
                val it = target as com.vungle.ads.internal.ui.view.m
                com.vungle.ads.internal.ui.view.m.a(it, v)
            }

            22 -> {
                val it = target as ads_mobile_sdk.z03
                it.g.set(true)
            }

            23 -> {
                val it = target as com.applovin.impl.p1
                com.applovin.impl.p1.a(it, v)
            }

            24 -> {
                val it = target as ads_mobile_sdk.rr1
                it.a(true)
            }

            else -> {
                val it = target as com.applovin.impl.y1
                com.applovin.impl.y1.b(it, v)
            }
        }
    }
}
