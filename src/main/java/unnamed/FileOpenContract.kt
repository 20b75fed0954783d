package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/** The system's document picker for several photos (input true) or videos; gives the picked files. */
class FileOpenContract : ActivityResultContract<Boolean, List<Uri>>() {
    override fun createIntent(context: Context, input: Boolean): Intent = MediaPicker.intent(input, true)

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
        val clip = intent.clipData ?: return listOfNotNull(intent.data)
        return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
    }
}

/**
 * Opens the picker; the app-open ad is skipped when the app comes back from it. False when the
 * device has no picker.
 */
fun launchMediaPicker(launcher: ActivityResultLauncher<Boolean>, isPhoto: Boolean, resumeAdSkip: ResumeAdSkip): Boolean =
    MediaPicker.launch(resumeAdSkip) { launcher.launch(isPhoto) }

object MediaPicker {
    fun intent(isPhoto: Boolean, multiple: Boolean): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (isPhoto) "image/*" else "video/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)

    /** One video (or photo) from the system's picker, through [launcher]. False when there is no picker. */
    fun pickVideo(launcher: ActivityResultLauncher<Intent>, isPhoto: Boolean, resumeAdSkip: ResumeAdSkip): Boolean =
        launch(resumeAdSkip) { launcher.launch(intent(isPhoto, false)) }

    fun launch(resumeAdSkip: ResumeAdSkip, open: () -> Unit): Boolean {
        resumeAdSkip.skipNextResume = true
        return try {
            open()
            true
        } catch (e: ActivityNotFoundException) {
            resumeAdSkip.skipNextResume = false
            false
        }
    }
}
