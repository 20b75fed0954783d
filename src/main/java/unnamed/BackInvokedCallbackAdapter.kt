/*
 * Adapts the platform back-invoked callback to one of several kinds of target, where the integer
 * type code picks which cast and call runs when back is invoked.
 */
package unnamed

import android.window.OnBackInvokedCallback

import com.google.android.material.motion.MaterialBackHandler
import com.inmobi.ads.rendering.InMobiAdActivity
import com.ironsource.sdk.controller.ControllerActivity

class BackInvokedCallbackAdapter(private val target: Any, private val type: Int) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        // Codes 0 to 6 each select one target kind, and any other code takes the last branch. A
        // target that does not match its code throws ClassCastException.
        when (type) {
            0 -> (target as BackHandler).handleOnBackInvoked()
            1 -> ControllerActivity.b(target as ControllerActivity)
            2 -> InMobiAdActivity.a(target as InMobiAdActivity)
            3 -> (target as MaterialBackHandler).handleBackInvoked()
            4 -> (target as () -> Unit).invoke()
            5 -> (target as Runnable).run()
            6 -> (target as com.mbridge.msdk.config.activity.backdispatcher.b).a()
            else -> com.vungle.ads.internal.ui.l.b(target as com.vungle.ads.internal.ui.l)
        }
    }
}
