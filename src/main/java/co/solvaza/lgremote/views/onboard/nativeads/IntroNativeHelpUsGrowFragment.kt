package co.solvaza.lgremote.views.onboard.nativeads

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.solvaza.lgremote.R
import co.solvaza.lgremote.databinding.FragmentNativeHelpUsGrowBinding
import co.solvaza.lgremote.management.ViewHelpUsGrow
import co.solvaza.lgremote.management.ViewHelpUsGrowNew
import co.solvaza.lgremote.views.onboard.OnboardStateHolder
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.RatingManager
import unnamed.RemoteConfigFetcher

/**
 * Help-us-grow screen. It logs a view event chosen by flow, highlights a phrase in the content
 * text, loops a shine animation and finishes the intro from its continue button.
 */
class IntroNativeHelpUsGrowFragment :
    Hilt_IntroNativeHelpUsGrowFragment<FragmentNativeHelpUsGrowBinding>() {

    private val viewModel: OnboardStateHolder by activityViewModels()

    /**
     * Handed to onFinishIntro as is, and may be null.
     */
    var billingClient: RatingManager? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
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
            // The content string must contain the highlight string. The span covers startIndex
            // until startIndex plus the highlight length. For example, "Help us grow" with "grow"
            // gives 8 until 12.
            val startIndex = contentText.indexOf(contentHighlight)
            txtContent.apply {
                context.let { context ->
                    val textSpan = SpannableString(contentText)

                    val highElementTextSize =
                        contentHighlight.length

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

                    // The color span uses the same range as the bold span, so both apply to
                    // exactly the highlighted phrase.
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
             * Animation / Shine
             */
            lifecycleScope.launch {
                // Loops until lifecycleScope is cancelled. Each pass shows the shine view, runs
                // it, hides it and then waits.
                while (isActive) {
                    txtShine.isVisible = true
                    txtShine.shine()
                    // INVISIBLE rather than GONE keeps the view's space, so the layout does not
                    // shift between passes.
                    txtShine.isInvisible = true

                    // The wait is read from remote config on every pass, so a changed value
                    // applies from the next cycle.
                    val delay = RemoteConfigFetcher.delayShowHelpUsGrow().first.toLong()
                    kotlinx.coroutines.delay(delay)
                }
            }
            /**
             * Button section
             */
            btnContinue.setOnClickListener {
                onFinishIntro(fromReview = true, billingClientManager = billingClient, this@IntroNativeHelpUsGrowFragment)
            }
            imgClose.setOnClickListener {
                // Closing steps back one destination instead of finishing the intro.
                findNavController().navigateUp()
            }
        }
    }
}
