/*
 * Shows a rating prompt with three answers, dismisses itself and reports the chosen answer through
 * onResult. Yes and No set ratingPreferences.doneRating. Not now leaves it unset and calls
 * reviewManager.submitFeedback with the host activity.
 */
package co.solvaza.lgremote.views.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import co.solvaza.lgremote.databinding.FragmentReviewDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppReviewManager
import unnamed.RatingPreferences
import unnamed.click
import unnamed.setAppWidth

@AndroidEntryPoint
class ReviewDialogFragment : Hilt_ReviewDialogFragment<FragmentReviewDialogBinding>() {
    @Inject
    lateinit var reviewManager: AppReviewManager
    @Inject
    lateinit var ratingPreferences: RatingPreferences

    /** Told the answer once a button has closed the dialog (see RatingManager). */
    var onResult: ((Result) -> Any?)? = null

    enum class Result { YES, NO, NOT_NOW }

    /**
     * Sets the width before super.onStart shows the dialog. Outside touches are ignored, so the
     * answer normally comes from a button. Both steps are skipped when the fragment has no
     * context.
     */
    override fun onStart() {
        context?.let { ctx ->
            dialog?.let { it.setAppWidth(ctx) }
            dialog?.setCanceledOnTouchOutside(false)
        }
        super.onStart()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.apply {
            tvYes.click {
                ratingPreferences.doneRating = true
                dismiss()
                // The review runs where the answer goes: the in-app review flow when available,
                // otherwise the Play Store page (AppReviewManager.dispatch).
                onResult?.invoke(Result.YES)
            }

            // No dismisses before recording doneRating. The callback still fires after dismiss
            // because the click lambda keeps running.
            tvNo.click {
                dismiss()
                ratingPreferences.doneRating = true
                onResult?.invoke(Result.NO)
            }
            // A click while the label is visible hides it, submits feedback, closes the dialog and
            // reports NOT_NOW. Any other click only makes the label visible again.
            tvNotNow.click {
                if (View.VISIBLE == tvNotNow.visibility) {
                    tvNotNow.isVisible = false
                    reviewManager.submitFeedback(requireActivity())
                    dismiss()
                    onResult?.invoke(Result.NOT_NOW)
                } else {
                    tvNotNow.isVisible = true
                }
            }
        }
    }
}
