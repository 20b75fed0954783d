/*
 * Reshows the privacy options form each time it is dismissed, until the retries run out, then runs
 * onDone. Each reshow gets a new listener with one retry fewer. For example, retriesLeft 2 allows
 * two more showings, and the third dismissal calls onDone.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class PrivacyFormRetryListener(
    val retriesLeft: Int,
    val owner: AdsManager,
    val activity: FragmentActivity,
    val onDone: () -> Unit,
) : ConsentForm.OnConsentFormDismissedListener {
    /**
     * The FormError is not inspected, so every dismissal uses up a retry.
     */
    override fun onConsentFormDismissed(e: FormError?) {
        val manager = owner
        val formActivity = activity
        var retries = retriesLeft
        val callback = onDone
        if (retries > 0) {
            retries -= 1
            UserMessagingPlatform.showPrivacyOptionsForm(formActivity, PrivacyFormRetryListener(retries, manager, formActivity, callback))
        } else {
            callback.invoke()
        }
    }
}
