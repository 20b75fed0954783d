/*
 * Robolectric tests that open the main screen on its settings tab and check what each row, card
 * and button starts. The test sets tier-3 mode and the consent library's privacy-options system
 * property before the screen starts, and the @After method clears both. A row is found by its icon
 * in the adapter's item list and scrolled into view so a view holder exists. Clicking it, draining
 * the looper and popping the shadow's next started intent gives the result; chooser intents are
 * unwrapped first.
 */
package co.solvaza.lgremote.views.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.MainScreenStart
import co.solvaza.lgremote.R
import co.solvaza.lgremote.TestConfig
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity
import co.solvaza.lgremote.views.language.SelectLanguageActivity
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.settings.managesubcription.ManageSubscriptionActivity
import co.solvaza.lgremote.views.streak.DailyStreakActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefsStore
import unnamed.DrawableRes
import unnamed.ImageTextItem
import unnamed.ItemListAdapter
import unnamed.RemoteConfigKeys

/** From the app's start, the settings tab's rows, card and crown each do their job. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    /**
     * Both fields are set only by startOnSettings, so every test must call it before touching
     * them.
     */
    private lateinit var main: MainActivity
    private lateinit var fragment: SettingFragment

    /** Outside tier-3 countries the store row is offered. */
    private fun startOnSettings(privacyOptionsRequired: Boolean = true) {
        TestConfig.set(RemoteConfigKeys.tier3CountryMode, false)
        // Set before the screen starts, because the consent row's presence is decided from this
        // value; compare the last test.
        System.setProperty(UserMessagingPlatform.PRIVACY_OPTIONS_REQUIRED, privacyOptionsRequired.toString())
        main = MainScreenStart.start()
        // Selecting the menu item runs the bottom navigation's listener. The drain that follows
        // lets the tab switch finish before the fragment is read.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_setting
        MainScreenStart.idle()
        fragment = main.settingFragment!!
        assertFalse(fragment.isHidden)
    }

    @After
    fun clearSetting() {
        System.clearProperty(UserMessagingPlatform.PRIVACY_OPTIONS_REQUIRED)
        TestConfig.restore()
    }

    /**
     * indexOfFirst gives -1 when no item has the icon, and the assertion catches that. The scroll
     * and drain make the list bind the row, because findViewHolderForAdapterPosition returns null
     * for positions that are not laid out.
     */
    private fun row(icon: Int): RecyclerView.ViewHolder {
        val list = fragment.binding!!.rvSettings
        @Suppress("UNCHECKED_CAST")
        val position = (list.adapter as ItemListAdapter<ImageTextItem>).listItem.indexOfFirst { it.icon == icon }
        assertTrue("row $icon is listed", position >= 0)
        list.scrollToPosition(position)
        MainScreenStart.idle()
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Each call pops one intent, so consecutive row checks never see an earlier row's start.
     */
    private fun click(icon: Int): Intent {
        row(icon).itemView.performClick()
        MainScreenStart.idle()
        return shadowOf(main).nextStartedActivity
    }

    /** What a chooser offers. */
    private fun Intent.chosen(): Intent {
        assertEquals(Intent.ACTION_CHOOSER, action)
        @Suppress("DEPRECATION")
        return getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun eachRowOpensWhatItNames() {
        startOnSettings()
        // The store row and the crown button both lead to StoreFromSettingActivity, while the
        // premium card below goes elsewhere.
        assertEquals(StoreFromSettingActivity::class.java.name, click(DrawableRes.ic_settings_store).component!!.className)
        assertEquals(ManageSubscriptionActivity::class.java.name, click(DrawableRes.ic_settings_manage_sub).component!!.className)
        click(DrawableRes.ic_settings_language).let {
            assertEquals(SelectLanguageActivity::class.java.name, it.component!!.className)
            assertEquals("SETTING", it.getStringExtra("EXTRA_OPEN_FROM"))
        }
        click(DrawableRes.ic_settings_faqs).chosen().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse(SettingFragment.FAQ_URL), it.data)
        }
        click(DrawableRes.ic_settings_other_apps).chosen().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse(SettingFragment.OTHER_APPS_URL), it.data)
        }
        click(DrawableRes.ic_settings_email).chosen().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto", it.data!!.scheme)
            assertEquals(main.getString(R.string.metaverse_support_email), it.data!!.schemeSpecificPart)
        }
        // No Play Store here, so the review opens the app's store page.
        click(DrawableRes.ic_settings_review).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("market://details?id=${main.packageName}"), it.data)
        }
        click(DrawableRes.ic_settings_share).chosen().let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${main.packageName}"))
        }
        click(DrawableRes.ic_settings_privacy_policy).chosen().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("https://legal.example/privacy-policy/"), it.data)
        }
        // The privacy options form is the consent SDK's own: the ads manager shows it and the user stays on settings.
        val consentRow = row(DrawableRes.ic_manage_consent)
        // Clearing first means a null afterwards shows that the consent row started no activity.
        shadowOf(main).clearNextStartedActivities()
        consentRow.itemView.performClick()
        MainScreenStart.idle()
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(fragment.isHidden)

        // No drain follows these clicks, so each start is expected to be recorded during the click
        // itself.
        fragment.binding!!.streakCard.root.performClick()
        shadowOf(main).nextStartedActivity.let {
            assertEquals(DailyStreakActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra("extra_view_progress", false))
        }
        fragment.binding!!.crownBtn.performClick()
        assertEquals(StoreFromSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // the premium card goes through the store router
        fragment.binding!!.btnPremium.performClick()
        assertEquals(DirectStoreAprilActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theVibrationSwitchKeepsTheSetting() {
        startOnSettings()
        // A separate store on the application reads the saved value, so the check does not rely on
        // the fragment's own state.
        val prefs = AppPrefsStore(main.application)
        // The cast fails if this row is bound by any other holder type.
        val switch = (row(DrawableRes.ic_settings_haptic) as ItemListAdapter.SettingRowHolder).binding.itemSwitch
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(prefs.isVibrationEnabled)
        // The other rows have no switch.
        assertEquals(View.GONE, (row(DrawableRes.ic_settings_faqs) as ItemListAdapter.SettingRowHolder).binding.itemSwitch.visibility)
    }

    @Test
    fun noManageConsentRowWhereThePrivacyOptionsAreNotRequired() {
        startOnSettings(privacyOptionsRequired = false)
        @Suppress("UNCHECKED_CAST")
        val rows = (fragment.binding!!.rvSettings.adapter as ItemListAdapter<ImageTextItem>).listItem
        // The FAQ row is found first, so the consent row's absence cannot come from an empty list.
        assertNotNull(rows.firstOrNull { it.icon == DrawableRes.ic_settings_faqs })
        assertFalse(rows.any { it.icon == DrawableRes.ic_manage_consent })
    }
}
