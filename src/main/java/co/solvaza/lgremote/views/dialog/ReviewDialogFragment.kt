package co.solvaza.lgremote.views.dialog

import android.view.View
import androidx.core.view.isVisible
import co.solvaza.lgremote.databinding.FragmentReviewDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppReviewManager
import unnamed.RatingPreferences
import unnamed.click
import unnamed.setupWindow

@AndroidEntryPoint
class ReviewDialogFragment : Hilt_ReviewDialogFragment<FragmentReviewDialogBinding>() {
    @Inject
    lateinit var reviewManager: AppReviewManager
    @Inject
    lateinit var ratingPreferences: RatingPreferences

    override fun onStart() {
        context?.let { ctx ->
            dialog?.let { it.setupWindow(ctx) }
            // Touching outside the dialog does not close it, so the user has to pick a button.
            dialog?.setCanceledOnTouchOutside(false)
        }
        super.onStart()
    }

    override fun initView() {
        binding?.apply {
            tvYes.click {
                // Marked done before any review flow runs, whatever the flow's outcome.
                ratingPreferences.doneRating = true
                dismiss()
                // Use the in-app review flow when available; otherwise open the Play Store page.
                if (reviewManager.canRateOnGP) {
                    reviewManager.requestReviewFlow(requireActivity()) {
                        dismiss()
                    }
                } else {
                    reviewManager.rateInGooglePlay(requireActivity())
                }
            }

            tvNo.click {
                dismiss()
                ratingPreferences.doneRating = true
            }
            tvNotNow.click {
                // While visible, a tap hides this button, opens feedback and closes the dialog,
                // leaving doneRating unset.
                if (View.VISIBLE == tvNotNow.visibility) {
                    tvNotNow.isVisible = false
                    reviewManager.submitFeedback(requireActivity())
                    dismiss()
                } else {
                    tvNotNow.isVisible = true
                }
            }
        }
    }
}
