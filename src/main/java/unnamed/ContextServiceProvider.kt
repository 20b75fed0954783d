/*
 * Provides a no-argument callback whose behaviour is fixed by the kind code given at construction.
 * Kinds 0 and 1 open the terms or privacy link in a chooser, kind 2 looks up the vibrator service,
 * and any other kind returns whatever a library call yields for the stored context.
 */
package unnamed

import android.content.Context
import android.os.Vibrator
import com.unity3d.services.core.di.UnityAdsModule

class ContextServiceProvider(
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val link = context.resources.getString(StringResourceIds.msg_term_link)
                Logger2.openUrlChooser(context, link, "Term And Conditions")
                Unit
            }

            1 -> {
                val link = context.resources.getString(StringResourceIds.msg_privacy_link)
                Logger2.openUrlChooser(context, link, "Privacy And Policy")
                Unit
            }

            2 -> {
                // The safe cast gives null instead of throwing when no vibrator service comes
                // back.
                context.getSystemService("vibrator") as? Vibrator
            }

            3 -> {
                UnityAdsModule.a(context)
            }

            4 -> {
                UnityAdsModule.d(context)
            }

            else -> {
                com.inmobi.media.r.a(context)
            }
        }
    }
}
