package co.solvaza.lgremote.views.cast

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import co.solvaza.lgremote.base.BaseDialogFragment
import co.solvaza.lgremote.databinding.LayoutCastFailedBinding
import unnamed.BrushBase
import unnamed.CastWarningEntryPoint
import unnamed.SerialKind2
import unnamed.StreamUtils
import unnamed.dk2
import unnamed.fj7
import androidx.viewbinding.ViewBinding
import unnamed.rn

abstract class Hilt_CastWarningFragment<T : ViewBinding> protected constructor() :
    BaseDialogFragment<LayoutCastFailedBinding>(LayoutCastFailedBinding::class.java), dk2 {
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
        // Created once; later calls reuse the first instance.
        if (componentManager == null) {
            componentManager = fj7(super.getContext(), this)
            disableGetContextFix = StreamUtils.shouldDisableGetContextFix(super.getContext())
        }
    }

    override fun k0(): Any {
        // Double-checked locking with a volatile field, so rn is constructed at most once.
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
        // The flag is set before the entry point is fetched, so the second onAttach overload does
        // not repeat it.
        if (!injected) {
            injected = true
            val castWarningEntryPoint = k0() as CastWarningEntryPoint
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superLayoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflation through this inflater uses the wrapped context.
        return superLayoutInflater.cloneInContext(
            fj7(superLayoutInflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails when reattached to a different activity than the one stored in componentManager.
        BrushBase.checkState(
            componentManager == null || rn.b(
                componentManager!!
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        if (!injected) {
            injected = true
            val castWarningEntryPoint = k0() as CastWarningEntryPoint
        }
    }
}
