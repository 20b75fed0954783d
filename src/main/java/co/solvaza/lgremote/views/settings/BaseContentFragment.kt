package co.solvaza.lgremote.views.settings

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * The settings screen's base: its Hilt injection ([Hilt_SettingFragment]) and its set-up, which
 * the screen writes as [setupContent].
 */
abstract class BaseContentFragment<T : ViewBinding> : Hilt_SettingFragment<T>() {

    abstract fun setupContent(savedInstanceState: Bundle?)

    final override fun setupViews(savedInstanceState: Bundle?) = setupContent(savedInstanceState)
}
