/*
 * Opens SelectLanguageActivity with an EXTRA_OPEN_FROM value and lays its list out by hand. A test
 * then taps a row, advances the main looper past the Done delay and taps Done. It checks the
 * first-open flag, the app locale, the next started activity and whether the screen finishes.
 * After each test, TestConfig.restore() undoes any config a test set, such as turning the native
 * onboarding off.
 */
package co.solvaza.lgremote.views.language

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.views.onboard.OnboardActivity
import co.solvaza.lgremote.views.onboard.nativeads.OnboardNativeAdsActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefsStore
import unnamed.ConfigDefaults

/** Picking a language: the choice is kept, and Done routes by where the screen was opened from. */
@RunWith(RobolectricTestRunner::class)
class SelectLanguageActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun nativeFlowBack() = TestConfig.restore()

    private fun open(from: String): SelectLanguageActivity {
        val intent = Intent(app, SelectLanguageActivity::class.java).putExtra("EXTRA_OPEN_FROM", from)
        val activity = Robolectric.buildActivity(SelectLanguageActivity::class.java, intent).setup().get()
        val list = activity.binding.rvLanguage
        // An unlaid RecyclerView has no view holders, so findViewHolderForAdapterPosition would
        // return null without this fixed 1080x1920 layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return activity
    }

    /** Taps a language (the first one unless told), waits out the remote-configured delay and taps Done. */
    private fun pickAndDone(activity: SelectLanguageActivity, position: Int = 0) {
        // Done must start disabled and stay that way until a language is picked and the delay has
        // passed.
        assertFalse(activity.binding.layoutDone.isEnabled)
        activity.binding.rvLanguage.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Five seconds of main looper time is assumed to cover the remote-configured delay before
        // Done turns on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(activity.binding.layoutDone.isEnabled)
        activity.binding.layoutDone.performClick()
    }

    @Test
    fun fromTheSplashTheChoiceIsKeptAndTheNativeOnboardingFollows() {
        val activity = open("SPLASH")
        pickAndDone(activity)
        assertFalse(AppPrefsStore(app).isFirstTimeOpenApp)
        assertEquals(OnboardNativeAdsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePickedLanguageBecomesTheAppsLocale() {
        val activity = open("SPLASH")
        // Español
        pickAndDone(activity, 3)
        // Row 3, Español, must become the per-app locale tag "es" through AppCompatDelegate.
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun aSecondTapBeforeTheListIsLaidOutAgainKeepsTheChoice() {
        val activity = open("SPLASH")
        val row = activity.binding.rvLanguage.findViewHolderForAdapterPosition(3)!!.itemView
        row.performClick()
        // the first tap refreshed the whole list, which has not been laid out since
        row.performClick()
        assertEquals(3, (activity.binding.rvLanguage.adapter as LanguageAdapter).selectedPosition)
    }

    @Test
    fun theOlderOnboardingFollowsWhenRemoteConfigTurnsTheNativeFlowOff() {
        // With the native onboarding flag off, Done from the splash starts OnboardActivity instead
        // of OnboardNativeAdsActivity.
        TestConfig.set(ConfigDefaults.ONBOARD_NATIVE_ADS, false)
        val activity = open("SPLASH")
        pickAndDone(activity)
        assertEquals(OnboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun fromSettingsDoneOnlyCloses() {
        val activity = open("SETTING")
        pickAndDone(activity)
        // Opened from settings, Done starts nothing, so the next started activity is null.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
