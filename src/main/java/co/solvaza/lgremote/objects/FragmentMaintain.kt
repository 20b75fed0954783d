/*
 * Pairs an optional Fragment instance with a function that creates one.
 */
package co.solvaza.lgremote.objects

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

@Keep
class FragmentMaintain(
    var fragment: Fragment?,
    var creator: () -> Fragment
)
