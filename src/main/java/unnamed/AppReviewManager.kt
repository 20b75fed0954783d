package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Reviews and feedback: Play's in-app review where the Play Store is on the device, else the
 * app's page in the store; feedback goes out by email.
 */
class AppReviewManager(private val context: Context) {

    private val manager: ReviewManager by lazy { ReviewManagerFactory.create(context) }

    /** Play's in-app review can run: the Play Store app is installed. */
    val canRateOnGP: Boolean
        get() = try {
            context.packageManager.getPackageInfo(PLAY_STORE_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * Asks Play for the review card and shows it; [onDone] once it is closed (Play does not tell
     * whether a review was left). When Play refuses, the store page opens instead.
     */
    fun requestReviewFlow(activity: Activity, onDone: () -> Unit) {
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener { onDone() }
            } else {
                request.exception?.let { DebugLogger.logException(it) }
                rateInGooglePlay(activity)
                onDone()
            }
        }
    }

    /** The app's page in the Play Store app, or on the web where no store app takes it. */
    fun rateInGooglePlay(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
            )
        }
    }

    /** An email to the support address, with the app and its version in the subject. */
    fun submitFeedback(activity: Activity) {
        val version = try {
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(StringResourceIds.metaverse_support_email)))
            .putExtra(Intent.EXTRA_SUBJECT, "Feedback ${activity.packageName} ${version.orEmpty()}".trim())
        try {
            activity.startActivity(Intent.createChooser(intent, "Send feedback"))
        } catch (e: ActivityNotFoundException) {
            DebugLogger.logException(e)
        }
    }

    /** A review as the rating prompt's "yes" asks for it; [onDone] is told the activity after. */
    fun dispatch(activity: Activity, onDone: (ActionTarget) -> Any?) {
        if (canRateOnGP) {
            requestReviewFlow(activity) { onDone(activity) }
        } else {
            rateInGooglePlay(activity)
            onDone(activity)
        }
    }

    companion object {
        const val PLAY_STORE_PACKAGE = "com.android.vending"
    }
}
