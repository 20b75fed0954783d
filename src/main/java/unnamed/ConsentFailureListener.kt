package unnamed

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentFailureListener(
   private val retries : Int,
   private val host: AdsManager,
   private val activity: Activity,
   private val goToAdStep: () -> Unit,
   private val skipAdStep: () -> Unit,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
   override fun onConsentInfoUpdateFailure(adError: FormError) {
      // Each failure retries with one fewer attempt, so retries of 2 gives three requests in all
      // before goToAdStep.
      if (this.retries > 0) {
         host.requestConsent(activity, retries - 1, goToAdStep, skipAdStep)
      } else {
         goToAdStep()
      }
   }
}
