package co.solvaza.lgremote.di

import android.content.Context
import unnamed.BaseAppModule
import unnamed.ServiceComponents

class GlideAppModule : BaseAppModule() {
    /**
     * Left empty, so the builder is used exactly as received.
     */
    override fun configure(context: Context, builder: ServiceComponents) {
        // No custom options are applied.
    }
}
