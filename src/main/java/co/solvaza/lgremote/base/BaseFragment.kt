package co.solvaza.lgremote.base

import co.solvaza.library.views.base.CommonBaseFragment
import unnamed.LayoutBinding

/**
 * Adds nothing to CommonBaseFragment; it gives app fragments a shared base type.
 */
abstract class BaseFragment<T : LayoutBinding>(clazz: Class<*>) :
    CommonBaseFragment<T>(clazz) {
}
