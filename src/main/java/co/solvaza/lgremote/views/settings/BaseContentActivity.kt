package co.solvaza.lgremote.views.settings

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import co.solvaza.library.views.base.CommonBaseActivity
import unnamed.BillingClientManager

/** A plain content screen over the billing manager: setupContent builds it once the binding is set. */
abstract class BaseContentActivity<T : ViewBinding>(clazz: Class<*>) : CommonBaseActivity<T>(clazz) {
    abstract var billingClientManager: BillingClientManager

    override fun getPresenter(): BillingClientManager = billingClientManager

    abstract fun setupContent(savedInstanceState: Bundle?)

    final override fun setupView(savedInstanceState: Bundle?) = setupContent(savedInstanceState)
}
