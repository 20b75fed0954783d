package unnamed

import android.content.Intent
import android.view.View
import co.solvaza.lgremote.databinding.AlertDialogInputBinding
import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import co.solvaza.lgremote.views.language.SelectLanguageActivity
import co.solvaza.lgremote.views.onboard.OnboardActivity
import co.solvaza.lgremote.views.onboard.nativeads.OnboardNativeAdsActivity

/**
 * One listener class serves many views, and tag picks the branch. The wrapper and function must
 * have the types that branch casts them to, or the click throws ClassCastException.
 */
class ClickHandler2(val tag:Int,val wrapper:Any,val function: Any):View.OnClickListener {
    override fun onClick(v: View) {
        when(tag){
            10->{
                val holder=wrapper as PairingCodeDialogFragment
                val binding = function as AlertDialogInputBinding
                // The trimmed code goes to the hosting activity only if it implements
                // ResultCallback. trim { it <= ' ' } strips spaces and control characters from
                // both ends.
                holder.hideKeyboard()
                (holder.activity as? ResultCallback)?.onError(
                    binding.passcodeEdt.text.toString().trim { it <= ' ' }
                )
                // This variant does not throw if the host's state has already been saved.
                holder.dismissAllowingStateLoss()
            }
            11->{
                val holder=wrapper as SelectLanguageActivity
                val adapter=function as SelectLanguageActivity.Source2
                // The count is reset before the screen is left by either route.
                holder.adsState.value.count=0
                holder.applySelectedLanguage()
                when(adapter){
                    SelectLanguageActivity.Source2.SPLASH->{
                        // If reading the config throws, the exception is logged and onboarding
                        // falls back to the native-ads screen.
                        val adClass = try {
                            if (ConfigDefaults.ONBOARD_NATIVE_ADS.second) OnboardNativeAdsActivity::class.java
                            else OnboardActivity::class.java
                        } catch (e: Exception) {
                            DebugLogger.logException(e)
                            OnboardNativeAdsActivity::class.java
                        }
                        holder.startActivity(Intent(holder, adClass))
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back cannot return here.
                        holder.finishAffinity()
                    }

                    SelectLanguageActivity.Source2.SETTING->{
                        holder.finish()
                    }
                }

            }
        }
    }
}
