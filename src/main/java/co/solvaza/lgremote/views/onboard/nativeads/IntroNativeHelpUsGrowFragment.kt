/*
 * Records HELP_US as the current step in the shared onboarding state and logs ViewHelpUsGrowNew or
 * ViewHelpUsGrow depending on isNewFlow. It then builds a SpannableString in which the first
 * occurrence of the highlight string gets both a style span from the bold font and a
 * purple_primary color span. Continue hands off to onFinishIntro with the billingClient field,
 * while close only navigates up.
 */
package co.solvaza.lgremote.views.onboard.nativeads

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.FragmentNativeHelpUsGrowBinding
import co.solvaza.lgremote.management.ViewHelpUsGrow
import co.solvaza.lgremote.management.ViewHelpUsGrowNew
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import unnamed.Analytics
import unnamed.RatingManager

/**
 * Help-us-grow screen. It logs a view event chosen by flow, highlights a phrase in the content
 * text and finishes the intro from its continue button.
 */
class IntroNativeHelpUsGrowFragment :
    Hilt_IntroNativeHelpUsGrowFragment<FragmentNativeHelpUsGrowBinding>() {

    /**
     * Public Lazy of the activity-scoped OnboardStateHolder; the private delegate below reads
     * through it, so both give the same instance.
     */
    val stateHolder: Lazy<OnboardStateHolder> = activityViewModels()

    private val viewModel: OnboardStateHolder by stateHolder

    /**
     * Not assigned anywhere in this class; whatever it holds when continue is tapped is what
     * onFinishIntro receives, possibly null.
     */
    @JvmField
    var billingClient: RatingManager? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        viewModel.setStep(OnboardStateHolder.OnboardDestination.HELP_US)

        val event =
            if (viewModel.isNewFlow()) ViewHelpUsGrowNew() else ViewHelpUsGrow()
        Analytics.logEvent(event)

        binding?.apply {
            /*
                Update content text - with a bold purple_primary word
             */
            val contentText = resources.getString(R.string.msg_review_content)
            val contentHighlight = resources.getString(R.string.msg_review_content_highlight)
            // indexOf returns -1 when the highlight is not an exact substring of the content, and
            // setSpan with a negative start throws, so the two strings must stay in step; e.g.
            // content "Help us grow" and highlight "grow" give the range 8 to 12.
            val startIndex = contentText.indexOf(contentHighlight)
            txtContent.apply {
                context.let { context ->
                    val textSpan = SpannableString(contentText)

                    val highElementTextSize =
                        contentHighlight.length

                    // Color span resolved from R.color.purple_primary against the text view's
                    // context.
                    val rectBlack = ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.purple_primary
                        )
                    )


                    // Bold the highlighted part (no style span when the font can't be loaded)
                    textSpan.setSpan(
                        ResourcesCompat.getFont(context, R.font.sf_compact_rounded_bold)
                            ?.let { typeface -> StyleSpan(typeface.style) },
                        startIndex,
                        startIndex + highElementTextSize,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Uses the same start and end as the style span, so color and weight cover
                    // exactly the same characters.
                    textSpan.setSpan(
                        rectBlack,
                        startIndex,
                        startIndex + highElementTextSize,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = textSpan
                }
            }


            /**
             * Button section
             */
            btnContinue.setOnClickListener {
                // Continue ends the intro through onFinishIntro with fromReview = true, passing
                // this fragment along.
                onFinishIntro(fromReview = true, billingClientManager = billingClient, this@IntroNativeHelpUsGrowFragment)
            }
            imgClose.setOnClickListener {
                // Close only pops this screen; onFinishIntro is not called on this path.
                findNavController().navigateUp()
            }
        }
    }
}
