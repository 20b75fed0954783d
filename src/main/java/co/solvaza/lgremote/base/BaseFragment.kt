/*
 * View-binding fragment base that adds nothing to CommonBaseFragment.
 */
package co.solvaza.lgremote.base

import co.solvaza.library.views.base.CommonBaseFragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding>(clazz: Class<*>) :
    CommonBaseFragment<T>(clazz) {
}
