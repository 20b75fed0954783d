/*
 * Turns a clicked debug-dialog item index into an action. The index is checked against three fixed
 * options and two mutable indices. The first match launches df0 through zi3.a on owner.b, with
 * codes 2 through 6. An unmatched index is logged, and owner.k is set to false.
 */
package unnamed

import android.content.DialogInterface
import ads_mobile_sdk.df0
import ads_mobile_sdk.mu0
import ads_mobile_sdk.rf0
import ads_mobile_sdk.zi3

class DebugMenuClickListener(
    val resetOption: Int,
    val owner: rf0,
    val adInspectorSettingsIndex: MutableIndex,
    val openAdInspectorIndex: MutableIndex,
    val mediationOption: Int,
    val consentOption: Int,
): DialogInterface.OnClickListener {
    @Override
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The branches are tested top to bottom, so if two options hold the same index, the
        // earlier one wins.
        when {
            which == resetOption -> zi3.a(owner.b, df0(owner, null, 2))
            // The mutable indices are read at click time, so any change made after construction
            // still takes effect.
            which == adInspectorSettingsIndex.value -> zi3.a(owner.b, df0(owner, null, 3))
            which == openAdInspectorIndex.value -> zi3.a(owner.b, df0(owner, null, 4))
            which == mediationOption -> zi3.a(owner.b, df0(owner, null, 5))
            which == consentOption -> zi3.a(owner.b, df0(owner, null, 6))
            else -> {
                mu0.c("Unsupported debug menu option: " + which, null)
                owner.k.set(false)
            }
        }
    }
}
