/*
 * Robolectric tests that drive the two onboarding activities page by page and check where each
 * flow ends. Each test clicks the current page's continue control and then drains the main looper
 * before it looks up the next page. The page is read as the primary navigation fragment of the
 * NavHostFragment in onboardContainer. Each flow ends by checking the intent recorded for the next
 * started activity and that the onboarding is finishing. Remote-config values changed during a
 * test are reset in the @After method. The connect-step test runs a local TV server, passes its
 * address through a system property and stops the server in a finally block.
 */
package co.solvaza.lgremote.views.onboard

import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import co.solvaza.lgremote.MainScreenTv
import co.solvaza.lgremote.MyApplication
import co.solvaza.lgremote.R
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.views.dialog.PairingCodeDialogFragment
import co.solvaza.lgremote.views.dialog.ReviewDialogFragment
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.onboard.OnboardStateHolder.OnboardDestination
import co.solvaza.lgremote.views.onboard.april.StoreInOnboardFragmentApril
import co.solvaza.lgremote.views.onboard.connect.OBConnectTvFragment
import co.solvaza.lgremote.views.onboard.connect.OBConnectWelcomeFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeOneFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeThreeFragment
import co.solvaza.lgremote.views.onboard.nativeads.IntroNativeTwoFragment
import co.solvaza.lgremote.views.onboard.nativeads.NativeStoreInOnboardFragmentApril
import co.solvaza.lgremote.views.onboard.nativeads.OnboardNativeAdsActivity
import co.solvaza.lgremote.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RatingManager
import unnamed.RemoteConfigKeys
import unnamed.SingletonComponentImpl

/** Both onboardings: their pages lead through the store to the main screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardNativeAdsActivityTest {
    /**
     * Runs after every test. The connect-step flag is set directly on the key's pair, not through
     * TestConfig, so it is switched off here by hand; restore() then undoes whatever
     * TestConfig.set changed.
     */
    @After
    fun connectStepOff() {
        RemoteConfigKeys.enableObConnectTv.second = false
        TestConfig.restore()
    }

    /**
     * The cast fails when the container holds no NavHostFragment, so the test stops at the lookup
     * rather than later.
     */
    private fun navHost(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.onboardContainer) as NavHostFragment

    /**
     * Callers cast this to the page they expect, so landing on the wrong page fails with a
     * ClassCastException.
     */
    private fun page(activity: FragmentActivity) = navHost(activity).childFragmentManager.primaryNavigationFragment

    /**
     * Advances the Robolectric main looper's clock by the given seconds and runs every task due by
     * then; with 0 only tasks already due run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theIntroPagesLeadThroughTheStoreToTheMainScreen() {
        // setup() takes the activity through create, start and resume, so the first page is
        // attached before page() reads it.
        val activity = Robolectric.buildActivity(OnboardNativeAdsActivity::class.java).setup().get()
        (page(activity) as IntroNativeOneFragment).binding!!.txtContinueNewFlow.performClick()
        // Without this drain the navigation posted by the click has not run yet, and the next cast
        // would still see the previous page.
        idle()
        // The second page shows its continue button after the remote-configured delay.
        idle(4)
        (page(activity) as IntroNativeTwoFragment).binding!!.txtContinueNewFlow.performClick()
        idle()
        (page(activity) as IntroNativeThreeFragment).binding!!.txtContinueNewFlow.performClick()
        idle()
        (page(activity) as NativeStoreInOnboardFragmentApril).binding!!.txtContinueLimited.performClick()
        idle()

        // nextStartedActivity pops the most recent intent the shadow recorded. Its absence of a
        // null check means a flow that started nothing fails with a NullPointerException.
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("EXTRA_SHOW_DAY_ZERO_PROMOTION", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOnboardingStoreOtherThanTheAprilPageOpensOverTheMainScreen() {
        // With tier-3 mode off, a store config naming a single enabled direct store selects a
        // store other than the April page.
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        TestConfig.set(RemoteConfigKeys.onboardStoreConfigsV2, """[{"name":"DSOBAug25","items":["weekly"],"type":"direct","enabled":true}]""")
        val activity = Robolectric.buildActivity(OnboardNativeAdsActivity::class.java).setup().get()
        // the intro is over (help-us-grow's continue)
        activity.viewModel.moveToNext()
        idle()
        // generateSequence calls nextStartedActivity until it returns null, so this drains every
        // recorded start. For example, main started and then the store gives [store, main].
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()
        // the latest first: the store on top of the main screen
        assertEquals(listOf(DirectStoreAug25Activity::class.java.name, MainActivity::class.java.name), started)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOlderFlowRunsItsPagesAndTheRatingPromptThroughTheStoreToTheMainScreen() {
        // Outside tier-3 mode the onboarding store comes before the main screen.
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        // The older flow advances through a continue button in the activity's own binding, not
        // through a button on each page.
        val activity = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        val state = activity.getViewModel()
        // Each click plus drain should move the state holder's destination exactly one step:
        // INTRO2, then INTRO3, then HELP_US.
        for (step in listOf(OnboardDestination.INTRO2, OnboardDestination.INTRO3, OnboardDestination.HELP_US)) {
            activity.binding.btnContinue.performClick()
            idle()
            assertEquals(step, state.destination.value)
        }
        // The intro pages sit in nested hosts: the activity's host shows IntroContainerFragment,
        // and the actual page is two primary-navigation levels below it.
        val pages = (activity.supportFragmentManager.findFragmentById(R.id.onboardContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as IntroContainerFragment
        assertTrue(pages.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment is IntroHelpUsGrowFragment)
        // Continue on help-us-grow asks for a rating; once it is answered the store follows.
        activity.binding.btnContinue.performClick()
        idle()
        (activity.supportFragmentManager.findFragmentByTag(RatingManager.TAG) as ReviewDialogFragment).binding!!.tvNo.performClick()
        idle()
        (page(activity) as StoreInOnboardFragmentApril).binding!!.txtContinueLimited.performClick()
        idle()

        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("EXTRA_SHOW_DAY_ZERO_PROMOTION", false))
        assertTrue(activity.isFinishing)
    }

    /** Taps the first TV the connect step lists and types [pin] (given the PIN the TV shows) into the pairing dialog. */
    private fun pickTvAndTypePin(screen: MainScreenTv, activity: FragmentActivity, connect: OBConnectTvFragment, pin: (String) -> String) {
        // The first row's view holder exists only once the device list has been filled, so it is
        // awaited before the click.
        waitFor("the TV in the list") { connect.binding!!.rvDevices.findViewHolderForAdapterPosition(0) != null }
        connect.binding!!.rvDevices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The TV asks for its PIN; it is typed into the pairing dialog the step opens.
        waitFor("the PIN dialog") { activity.supportFragmentManager.findFragmentByTag("PairingCodeDialogFragment") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("PairingCodeDialogFragment") as PairingCodeDialogFragment).binding!!
        // The lambda gets the PIN the TV generated and returns the text to type; { it } types it
        // unchanged.
        dialog.passcodeEdt.setText(pin(screen.tv.pin()))
        dialog.confirmBtn.performClick()
    }

    @Test
    fun theConnectStepComesFirstWhenRemoteConfigSelectsItAndAfterAWrongPinSearchAgainPairsTheTvByPin() {
        // Set directly on the key's pair; the @After method switches it back off.
        RemoteConfigKeys.enableObConnectTv.second = true
        val screen = MainScreenTv()
        System.setProperty("tv.hosts", "127.0.0.1:" + screen.tv.start())
        try {
            val activity = Robolectric.buildActivity(OnboardNativeAdsActivity::class.java).setup().get()
            (page(activity) as OBConnectWelcomeFragment).binding!!.btnConnect.performClick()
            idle()
            val connect = page(activity) as OBConnectTvFragment
            // The typed PIN never matches: a TV PIN of "0000" gets "1111", and any other PIN gets
            // "0000".
            pickTvAndTypePin(screen, activity, connect) { if (it == "0000") "1111" else "0000" }
            // The search-again button shows once the TV has refused the wrong PIN. Clicking it
            // lists the TV again for the second attempt.
            waitFor("the refusal") { connect.binding!!.btnSearchAgain.isVisible }
            connect.binding!!.btnSearchAgain.performClick()
            pickTvAndTypePin(screen, activity, connect) { it }
            waitFor("pairing") { connect.isConnected }
            // Pairing is confirmed through the device held by the app's singleton component, not
            // only through the page's own state.
            val singletons = (activity.application as MyApplication).generatedComponent() as SingletonComponentImpl
            assertEquals("LG Electronics", singletons.deviceControlsProvider.get().device!!.manufacturer)
            assertEquals(activity.getString(R.string.ob_connect_success_title), connect.binding!!.txtTitle.text.toString())
        } finally {
            // Stopping in finally frees the server even when an assertion above fails.
            screen.stop()
        }
    }
}
