package co.solvaza.lgremote.views.onboard

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import co.solvaza.lgremote.R
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeOneFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeThreeFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeTwoFragment
import co.solvaza.lgremote.views.onboard.nativeads.NativeStoreInOnboardFragmentApril
import co.solvaza.lgremote.views.onboard.nativeads.OnboardNativeAdsActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RemoteConfigKeys

/** The native-ads onboarding: its pages lead through the store to the main screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardNativeAdsActivityTest {
    @After
    fun connectStepOff() {
        RemoteConfigKeys.enableObConnectTv.second = false
    }

    private fun navHost(activity: OnboardNativeAdsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.onboardContainer) as NavHostFragment

    private fun page(activity: OnboardNativeAdsActivity) = navHost(activity).childFragmentManager.primaryNavigationFragment

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theIntroPagesLeadThroughTheStoreToTheMainScreen() {
        val activity = Robolectric.buildActivity(OnboardNativeAdsActivity::class.java).setup().get()
        (page(activity) as IntroNativeOneFragment).binding!!.txtContinueNewFlow.performClick()
        idle()
        // The second page shows its continue button after the remote-configured delay.
        idle(4)
        (page(activity) as IntroNativeTwoFragment).binding!!.txtContinueNewFlow.performClick()
        idle()
        (page(activity) as IntroNativeThreeFragment).binding!!.txtContinueNewFlow.performClick()
        idle()
        (page(activity) as NativeStoreInOnboardFragmentApril).binding!!.txtContinueLimited.performClick()
        idle()

        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("EXTRA_SHOW_DAY_ZERO_PROMOTION", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theConnectStepComesFirstWhenRemoteConfigSelectsIt() {
        RemoteConfigKeys.enableObConnectTv.second = true
        val activity = Robolectric.buildActivity(OnboardNativeAdsActivity::class.java).setup().get()
        assertEquals(R.id.connectWelcomeFragment, navHost(activity).navController.currentDestination!!.id)
    }
}
