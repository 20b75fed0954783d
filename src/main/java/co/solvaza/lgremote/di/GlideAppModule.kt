/*
 * Extends Glide's AppGlideModule without changing any builder option, so Glide's defaults stay in
 * force.
 */
package co.solvaza.lgremote.di

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

class GlideAppModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // No custom options are applied.
    }
}
