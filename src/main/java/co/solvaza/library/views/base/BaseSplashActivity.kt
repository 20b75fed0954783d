package co.solvaza.library.views.base

import android.os.Bundle
import unnamed.LayoutBinding

abstract class BaseSplashActivity<T : LayoutBinding> protected constructor() :
    CommonBaseActivity<T>(null) {
    /**
     * Final, so subclasses cannot replace the base onCreate sequence.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NullPointerException()
    }
}
