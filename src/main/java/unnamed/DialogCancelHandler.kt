/*
 * Dispatches a dialog cancel on kind: 1 cancels the WebDialog in ctx, and any other nonzero kind
 * hands ctx to CancelableAd.handleCancel.
 */
package unnamed

import android.content.DialogInterface
import co.solvaza.library.views.BaseApplication
import com.facebook.internal.WebDialog

class DialogCancelHandler(val ctx: Any, val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // A ctx whose type doesn't fit kind makes its cast throw ClassCastException.
        when (kind) {
            // Only checks the owner's type; nothing else happens on cancel
            0 -> ctx as BaseApplication
            1 -> (ctx as WebDialog).cancel()
            else -> ads_mobile_sdk.CancelableAd.handleCancel(ctx as ads_mobile_sdk.CancelableAd)
        }
    }
}
