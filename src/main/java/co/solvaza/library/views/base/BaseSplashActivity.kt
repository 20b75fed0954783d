/*
 * Splash-screen base that passes no binding class, so no layout is inflated, and seals onCreate
 * against overrides.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseSplashActivity<T : ViewBinding> protected constructor() :
    CommonBaseActivity<T>(null) {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
