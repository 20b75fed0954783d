package co.solvaza.lgremote.views.cast

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import co.solvaza.lgremote.base.BaseFragment
import co.solvaza.lgremote.databinding.FragmentCastBinding
import unnamed.AppComponent
import unnamed.BrushBase
import unnamed.CastFragmentComponent
import unnamed.CastFragmentEntryPoint
import unnamed.SerialKind2
import unnamed.StreamUtils
import unnamed.dk2
import unnamed.fj7
import androidx.viewbinding.ViewBinding
import unnamed.rn

abstract class Hilt_CastFragment<T : ViewBinding> :
    BaseFragment<FragmentCastBinding>(FragmentCastBinding::class.java) , dk2 {
    private var componentManager: fj7? = null

    private var disableGetContextFix = false

    private var injected = false

    @Volatile
    private var generatedComponentManager: rn? = null

    val componentManagerLock = Any()

    override fun getContext(): Context? {
        // Returns null while there is no host context unless the fix is disabled; otherwise
        // returns componentManager.
        return if (super.getContext() == null && !disableGetContextFix) null else {
            initComponentManager()
            componentManager
        }
    }

    private fun initComponentManager() {
        // Created once; later calls keep the first instance even if the host context changes.
        if (componentManager == null) {
            componentManager = fj7(super.getContext(), this)
            disableGetContextFix = StreamUtils.shouldDisableGetContextFix(super.getContext())
        }
    }

    protected fun injectIfNeeded() {
        // Both onAttach overloads call this; the flag limits injection to once per instance.
        if (injected) {
            return
        }
        injected = true
        (k0() as CastFragmentEntryPoint).let {
            (this as CastFragment).apply {
                val appComponent: AppComponent = (it as CastFragmentComponent).appComponent
                tvManager = appComponent.deviceControls.get()
                preferences = appComponent.adsManager.get()
                eventTracker = appComponent.analyticsTracker.get()
                appComponent.castFragmentDependency.get()
                appComponent.castFragmentExtraDependency.get()
                billingClientManager = appComponent.billingClientManager.get()
            }
        }
    }

    override fun k0(): Any {
        // Double-checked locking: the volatile field makes the published value visible, so rn is
        // built at most once.
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = rn(this)
                }
            }
        }
        return generatedComponentManager!!.k0()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return SerialKind2.wrapViewModelFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superLayoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater receive the wrapped context instead of the plain
        // host context.
        return superLayoutInflater.cloneInContext(
            fj7(superLayoutInflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails when reattached to a different activity, since the stored componentManager belongs
        // to the first one.
        BrushBase.checkState(
            componentManager == null || rn.b(
                componentManager!!
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        injectIfNeeded()
    }
}
