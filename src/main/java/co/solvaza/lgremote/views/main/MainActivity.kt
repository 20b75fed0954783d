/*
 * Hosts the app's main screen. It puts either a home screen or a remote screen into one container,
 * alongside cast, other-apps and settings screens, and switches between them by showing and
 * hiding. setupView must run first: it handles shortcut and promotion extras, resets daily quotas
 * on a new calendar day, registers and adds the four screens, builds the pairing dialog, and opens
 * the devices dialog. Shared activity fields hold the screens, both dialogs, the onboarding flag
 * and the touch-down state. dispatchTouchEvent reads these while onboarding is pending, and
 * onResume, the navigation handlers and the companion helpers use them later.
 */
package co.solvaza.lgremote.views.main

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import co.solvaza.lgremote.R
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.base.showCheapMonthlyDs
import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import co.solvaza.lgremote.databinding.ActivityMainBinding
import co.solvaza.lgremote.management.AppShortcutEvent
import co.solvaza.lgremote.management.DirectStoreFirstEvent
import co.solvaza.lgremote.management.ViewAppScreen
import co.solvaza.lgremote.services.ClearTasksService
import co.solvaza.lgremote.views.cast.CastFragment
import co.solvaza.lgremote.views.homev2.HomeV2Fragment
import co.solvaza.lgremote.views.otherapps.OtherAppsFragment
import co.solvaza.lgremote.views.promotion.PromotionActivity
import co.solvaza.lgremote.views.remote.RemoteFragment
import co.solvaza.lgremote.views.settings.SettingFragment
import co.solvaza.lgremote.views.streak.DailyStreakActivity
import co.solvaza.library.managers.PermissionRequest
import com.connectsdk.device.ConnectableDevice
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.hypot
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionDispatcher2
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.EventSink
import unnamed.AppPrefsStore
import unnamed.ConnectTvRequireListener
import unnamed.DailyStreakManager
import unnamed.DelegatingCallback
import unnamed.DeviceControls
import unnamed.DevicesDialogCallback
import unnamed.DispatchCallable
import unnamed.FlowMode
import unnamed.FlowOwner
import unnamed.HelperUtils
import unnamed.MainActivityHandler
import unnamed.OtherCallbacks
import unnamed.PairingCancelListener
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.RemoteConfigKeys
import unnamed.ResultCallback
import unnamed.RxBus
import unnamed.TouchHitTest
import unnamed.ValueObserver
import unnamed.logWithTag
import unnamed.logException
import unnamed.openUrlChooser
import unnamed.dismissDialogSafely

/**
 * Activity behind both layouts. It receives bottom-navigation selections, pairing results through
 * ResultCallback, and connect prompts through ConnectTvRequireListener.
 */
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    ResultCallback, ConnectTvRequireListener {
    /**
     * Read by performAction on every resume to decide whether the daily-streak screen opens.
     */
    @Inject
    lateinit var streakManager: DailyStreakManager
    /**
     * Each screen field is set only when all four screens of the chosen layout are found.
     * Otherwise it stays null, and navigation returns false or does nothing.
     */
    var remoteFragment: RemoteFragment? = null
    var castFragment: CastFragment? = null
    var otherAppsFragment: OtherAppsFragment? = null
    var settingFragment: SettingFragment? = null
    var homeV2Fragment: HomeV2Fragment? = null
    /**
     * Read once from remote config in setupView. It chooses between the home-screen layout and the
     * bottom-navigation layout, and falls back to false if reading fails.
     */
    var isHomeV2Enabled = false

    /**
     * Built at the end of setupView and handed to the view model. It is dismissed on every resume
     * after the first and on destroy.
     */
    var pairingDialog: AlertDialog? = null
    /**
     * Created lazily by showDevicesDialog and reused by later calls until onDestroy clears it.
     */
    var devicesDialog: ListDevicesDialog? = null
    var isPromotionShown = false
    /**
     * Limits the special-offer shortcut to one store launch per activity instance, even if
     * setupView sees the action again.
     */
    var isShortcutOfferShown = false

    /**
     * Whether the no-connect onboarding step is still pending (pendingNoConnectDs).
     */
    var isOnboarding = false

    // Tracks touch state to distinguish a tap (no-scroll) from a scroll gesture.
    var touchDownX = 0f
    var touchDownY = 0f
    /**
     * Holds the DOWN event's eventTime. The UP handler subtracts it from the UP's eventTime to
     * measure tap length in milliseconds.
     */
    var touchDownTime = 0L

    /**
     * True when the last ACTION_DOWN landed on the device button or the connect button.
     */
    var isTouchOnClickable = false

    @Inject
    lateinit var deviceControls: DeviceControls

    @Inject
    lateinit var eventTrackingManager: EventSink

    /**
     * Preference store that persists the onboarding flag, the daily quota stamp, the open-ads flag
     * and the onboarded flag across launches.
     */
    @Inject
    lateinit var mySharePreference: AppPrefsStore

    @Inject
    lateinit var appConfig: RatingManager

    /**
     * Receives the three daily limits from remote config whenever setupView detects a new calendar
     * day.
     */
    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    /**
     * Activity-scoped view model. It carries the shortcut mode, the pairing dialog and its
     * actions, the connection manager, the session and the shown-once flag used by
     * checkLaunchState.
     */
    val mainViewModel by viewModels<FlowOwner>()
    /**
     * True only until the first onResume. That resume keeps the devices dialog opened by
     * setupView; every later resume dismisses both dialogs.
     */
    var isFirstResume = true

    /**
     * Registered as a field initializer because androidx requires result launchers to be
     * registered before the activity reaches STARTED. Each result is handed to a
     * DelegatingCallback bound to this activity.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DelegatingCallback(this, 13).onActivityResult(it) }

    /** Shown once per activity: a lifetime purchase next to a running subscription. */
    var lifetimeWarningShown = false

    /**
     * Does all setup in a fixed order: back handling, notification permission, day-zero promotion,
     * shortcut action, onboarding flag, layout choice and fragment registration, service start,
     * billing observers, daily quota reset, fragment wiring, pairing dialog, then the devices
     * dialog. Fragments must be registered before the wiring step looks them up by the same names.
     */
    override fun setupView(bundle: Bundle?) {
        // Back presses go to a MainActivityHandler, registered on the dispatcher with this
        // activity as lifecycle owner.
        HelperUtils.addCallback(
            onBackPressedDispatcher,
            this,
            MainActivityHandler(this, 0),
        )
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions grant it at
        // install, so the request is posted on the bus only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RxBus.post(
                PermissionRequest(
                    mutableListOf(Manifest.permission.POST_NOTIFICATIONS),
                    { ActionDispatcher2(16).invoke(it) },
                ),
            )
        }
        val shouldShowDayZero = intent.getBooleanExtra("EXTRA_SHOW_DAY_ZERO_PROMOTION", false)

        // The day-zero promotion needs the intent extra, non-tier-3 mode and no earlier showing.
        // The flag is set before startActivity, so a start that throws still counts as shown.
        if (shouldShowDayZero && !RemoteConfigKeys.isTier3CountryMode() && !appManager.dayZeroPromotionShown) {
            appManager.dayZeroPromotionShown = true
            try {
                startActivity(Intent(this, PromotionActivity::class.java))
            } catch (e: Exception) {
                e.logException()
            }
        }
        val shortcutAction = intent.getStringExtra("EXTRA_SHORTCUT_ACTION")
        // The extra is removed right after reading, so running setupView again against the same
        // Intent object reads null and repeats no shortcut.
        intent.removeExtra("EXTRA_SHORTCUT_ACTION")
        // Null or any other action matches no branch and leaves the view model's mode unchanged.
        when (shortcutAction) {
            "special_offer" -> {
                // The mode is set on every special-offer arrival. The event and the direct store
                // are guarded by isShortcutOfferShown.
                mainViewModel.mode = FlowMode.SHORTCUT_OFFER
                if (!isShortcutOfferShown) {
                    isShortcutOfferShown = true
                    eventTrackingManager.logEvent(AppShortcutEvent(shortcutAction))
                    BaseActivity.launchDirectStore(this, eventTrackingManager, dsCondition = "AppShortcut")
                }
            }
            "get_help" -> {
                // The help shortcut has no shown-once guard. Each arrival logs the event and opens
                // the FAQ link through a chooser.
                mainViewModel.mode = FlowMode.SHORTCUT_HELP
                eventTrackingManager.logEvent(AppShortcutEvent(shortcutAction))
                openUrlChooser(
                    "https://support.example/en/support/solutions/folders/69000652886",
                    "Open FAQs URL",
                )
            }
        }

        // Copied into memory so dispatchTouchEvent can check it on every touch.
        // onOnboardingSkipped clears both copies.
        isOnboarding = mySharePreference.pendingNoConnectDs

        isHomeV2Enabled = try {
            RemoteConfigKeys.enableNewHomeUi.second
        } catch (e: Exception) {
            e.logException()
            false
        }

        // Only one of the home and remote screens is registered. The wiring step below looks up
        // the same one according to the same flag.
        if (isHomeV2Enabled) {
            registerFragment("HomeV2Fragment") { HomeV2Fragment() }
        } else {
            registerFragment("RemoteFragment") { RemoteFragment() }
        }
        registerFragment("CastFragment") { CastFragment() }
        registerFragment("OtherAppsFragment") { OtherAppsFragment() }
        registerFragment("SettingFragment") { SettingFragment() }

        appManager.initDiscountTime()

        startService(Intent(this, ClearTasksService::class.java))

        // Both billing observers are bound to this activity's lifecycle and stop delivering once
        // it is destroyed.
        billingClientManager.loadingLiveData.observe(
            this,
            ValueObserver(3, MainActivityHandler(this, 2)),
        )
        // Auto device setup runs in lifecycleScope and is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch { appManager.connectAutoDeviceSetup() }
        billingClientManager.purchasesLiveData.observe(
            this,
            ValueObserver(3, MainActivityHandler(this, 3)),
        )
        // Sets the open-ads flag to true on each setup. The check only skips the write when it is
        // already true.
        if (!mySharePreference.willShowOpenAds) {
            mySharePreference.willShowOpenAds = true
        }
        // A stored value of 0 means no quota stamp exists yet. In that case isNewdate stays true
        // and the limits are set.
        val s = mySharePreference.ds1StartTime
        var isNewdate = true
        if (s != 0L) {
            val myTime = Calendar.getInstance().timeInMillis
            val formatter = SimpleDateFormat("dd/MM/yyyy")
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(s)
            val calendar2 = Calendar.getInstance()
            calendar2.setTimeInMillis(myTime)
            val year2 = calendar2[Calendar.YEAR]
            val year1 = calendar[Calendar.YEAR]
            val month2 = calendar2[Calendar.MONTH]
            val month1 = calendar[Calendar.MONTH]
            val day2 = calendar2[Calendar.DAY_OF_MONTH]
            val day1 = calendar[Calendar.DAY_OF_MONTH]
            // True only when today's local calendar date is strictly after the stored one. For
            // example, stored 31/12 of one year and now 01/01 of the next gives true. The same day
            // gives false, and so does a stored date later than today (clock moved back), so no
            // reset happens then.
            isNewdate = !(year1 >= year2 && (year1 != year2 || month1 >= month2) && (year1 != year2 || month1 != month2 || day1 >= day2))
        }
        "$isNewdate".logWithTag("isNewDate")
        // On a new day, the timestamp is stored first and then each of the three limits is set.
        // Each config value is turned to text and parsed with toInt, so it must be a plain integer
        // string such as 20.
        if (isNewdate) {
            val myTime = Calendar.getInstance().timeInMillis
            mySharePreference.ds1StartTime = myTime
            quotaManager.setLimit(
                RemoteConfigKeys.dailyLimitControl.second.toString()
                    .toInt(),
                "daily_limit_control",
            )
            quotaManager.setLimit(
                RemoteConfigKeys.dailyLimitCast.second.toString()
                    .toInt(),
                "daily_limit_cast",
            )
            quotaManager.setLimit(
                RemoteConfigKeys.dailyLimitApp.second.toString()
                    .toInt(),
                "daily_limit_app",
            )
        }
        if (isHomeV2Enabled) {
            // Home V2 layout: the home screen switches to the other screens, the bottom navigation is hidden
            val homeV2 = getFragment("HomeV2Fragment") as? HomeV2Fragment
            // The as? casts yield null for a missing name or a different type. Any null skips all
            // wiring in this branch.
            val cast = getFragment("CastFragment") as? CastFragment
            val otherApps = getFragment("OtherAppsFragment") as? OtherAppsFragment
            val setting = getFragment("SettingFragment") as? SettingFragment

            // Fields are assigned, callbacks attached and fragments added only when all four
            // lookups succeed. Otherwise the container gets nothing from this branch.
            if (homeV2 != null && cast != null && otherApps != null && setting != null) {
                homeV2Fragment = homeV2
                castFragment = cast
                otherAppsFragment = otherApps
                settingFragment = setting
                // Each screen's showDivicesDialog hook, and the three secondary screens'
                // onBackToHome hooks, get their own OtherCallbacks bound to this activity.
                homeV2.showDivicesDialog = OtherCallbacks(this, 4)
                cast.showDivicesDialog = OtherCallbacks(this, 5)
                otherApps.showDivicesDialog = OtherCallbacks(this, 6)
                setting.showDivicesDialog = OtherCallbacks(this, 7)
                cast.onBackToHome = OtherCallbacks(this, 8)
                otherApps.onBackToHome = OtherCallbacks(this, 9)
                setting.onBackToHome = OtherCallbacks(this, 10)

                // The home screen's three click hooks each get a DispatchCallable bound to this
                // activity and the matching screen instance.
                homeV2.onCastClick = DispatchCallable(13, this@MainActivity, cast)
                homeV2.onOtherAppsClick = DispatchCallable(14, this@MainActivity, otherApps)
                homeV2.onSettingClick = DispatchCallable(15, this@MainActivity, setting)

                // FragmentManager throws if an already added fragment is added again. Adding only
                // when the home screen is not yet added keeps setupView repeatable with fragments
                // that are already attached.
                if (!homeV2.isAdded) {
                    // All four screens go into one container in a single transaction, with only
                    // the home screen left visible. Later switches are pure show and hide, so the
                    // views are not rebuilt.
                    supportFragmentManager.commit {
                        add(R.id.mainFragment, homeV2, null)
                        add(R.id.mainFragment, cast, null)
                        add(R.id.mainFragment, otherApps, null)
                        add(R.id.mainFragment, setting, null)
                        hide(cast)
                        hide(otherApps)
                        hide(setting)
                    }
                }
                // The bottom navigation is hidden here. Screens are switched by switchFragment and
                // switchToHomeScreen instead.
                binding.bottomNavigation.visibility = View.GONE
            }
        } else {
            // Legacy layout: the bottom navigation switches between the four screens
            val remote = getFragment("RemoteFragment") as? RemoteFragment
            val cast = getFragment("CastFragment") as? CastFragment
            val otherApps = getFragment("OtherAppsFragment") as? OtherAppsFragment
            val setting = getFragment("SettingFragment") as? SettingFragment

            if (remote != null && cast != null && otherApps != null && setting != null) {
                remoteFragment = remote
                castFragment = cast
                otherAppsFragment = otherApps
                settingFragment = setting
                remote.showDivicesDialog = OtherCallbacks(this, 0)
                cast.showDivicesDialog = OtherCallbacks(this, 1)
                otherApps.showDivicesDialog = OtherCallbacks(this, 2)
                setting.showDivicesDialog = OtherCallbacks(this, 3)

                if (!remote.isAdded) {
                    supportFragmentManager.commit {
                        add(R.id.mainFragment, remote, null)
                        add(R.id.mainFragment, cast, null)
                        add(R.id.mainFragment, otherApps, null)
                        add(R.id.mainFragment, setting, null)
                        hide(cast)
                        hide(otherApps)
                        hide(setting)
                    }
                }
                // The listener is attached only after all four screens are found, so
                // onNavigationItemSelected normally sees non-null fields.
                binding.bottomNavigation.setOnNavigationItemSelectedListener(this)
            }
        }
        // Ok has a null listener, which on an AlertDialog just dismisses. Cancel runs a
        // PairingCancelListener.
        pairingDialog =
            AlertDialog.Builder(this).setTitle("Pairing with TV")
                .setMessage("Please confirm the connection on your TV").setPositiveButton("Ok", null)
                .setNegativeButton("Cancel", PairingCancelListener()).create()
        // The view model receives the dialog plus positive, dismiss, negative, selection and
        // connected actions. Each action is bound to this activity.
        mainViewModel.dialog = pairingDialog
        mainViewModel.positiveAction = OtherCallbacks(this, 11)
        mainViewModel.dismissAction = OtherCallbacks(this, 12)
        mainViewModel.negativeAction = OtherCallbacks(this, 13)
        mainViewModel.onSelected = MainActivityHandler(this, 1)
        mainViewModel.connectedAction = OtherCallbacks(this, 14)
        mainViewModel.events.observe(
            this,
            ValueObserver(3, MainActivityHandler(this, 4)),
        )
        // Runs at the end of every setupView, so the devices dialog opens at launch.
        showDevicesDialog()
    }

    /**
     * While the no-connect onboarding is pending, a quick tap (within the touch slop and
     * at most 500 ms) that did not start on the device or connect button is cancelled
     * and ends the pending onboarding.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With no onboarding pending, every event passes through untouched.
        if (!isOnboarding) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.actionMasked) {
            // DOWN records position, time, and whether the touch hit the device or connect button.
            // The hit test searches the whole window from the decor view.
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                touchDownTime = ev.eventTime
                val x = ev.x
                val y = ev.y
                val rect = Rect()
                isTouchOnClickable = isTouchOnConnectButton(TouchHitTest(rect, x, y), window.decorView)
            }
            MotionEvent.ACTION_UP -> {
                // Example: with a slop of 24 px, an UP that moved 10 px in x and 10 px in y
                // measures about 14.1 px, so it counts as a tap. MOVE and other actions are passed
                // through unchanged.
                val scaledTouchSlop = ViewConfiguration.get(this).scaledTouchSlop
                if (hypot(ev.x - touchDownX, ev.y - touchDownY) <= scaledTouchSlop) {
                    val duration = ev.eventTime - touchDownTime
                    // The range is inclusive. A 120 ms tap qualifies, while a 600 ms press, or one
                    // that began on either button, reaches the views normally.
                    if (duration in 0L..500L && !isTouchOnClickable) {
                        // A copy of the UP, turned into CANCEL, is sent down first. Views that
                        // received the DOWN then reset their pressed state instead of firing a
                        // click. The copy from obtain is recycled, and returning true consumes the
                        // original UP.
                        val cancelEvent = MotionEvent.obtain(ev)
                        cancelEvent.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                        onOnboardingSkipped()
                        return true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A successful result ends the pending pairing on the view model's connection manager.
     */
    override fun onSuccess() {
        mainViewModel.connectionManager.cancelPairing()
    }

    /**
     * The given code is sent as the pairing key to the current device. Nothing happens when no
     * device is set.
     */
    override fun onError(pairingCode: String) {
        mainViewModel.connectionManager.device?.sendPairingKey(pairingCode)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Every result, whatever its code, refreshes billing. Request code 7 also schedules the
        // delayed discount offer.
        super.onActivityResult(requestCode, resultCode, data)
        observeBillingUpdates()
        if (requestCode == 7) {
            showDelayedDiscountOffer()
        }
    }

    override fun onDestroy() {
        // Both dialogs are dismissed and cleared before super, so neither outlives this activity
        // or keeps a reference to it.
        pairingDialog?.dismiss()
        pairingDialog = null
        devicesDialog?.dismissDialogSafely()
        devicesDialog = null
        super.onDestroy()
    }

    /**
     * Each branch shows one screen and hides the other three in a single transaction. Non-premium
     * users get an interstitial on every branch except settings. An unknown item id commits an
     * empty transaction and still returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val screenRemote = remoteFragment
        val screenCast = castFragment
        val screenOtherApps = otherAppsFragment
        val screenSetting = settingFragment
        // Returning false tells BottomNavigationView not to mark the item as selected. The
        // transaction begun above is then never committed.
        return if (screenRemote != null && screenCast != null && screenOtherApps != null && screenSetting != null) {
            when (item.itemId) {
                R.id.navigation_remote -> {
                    Analytics.track(ViewAppScreen("mainRemote"))
                    fragmentTransaction.show(screenRemote)
                    fragmentTransaction.hide(screenCast)
                    fragmentTransaction.hide(screenOtherApps)
                    fragmentTransaction.hide(screenSetting)
                    if (!billingClientManager.isPremium) {
                        optimizedAdsManager.showInterstitial(
                            this,
                            "switchScreen",
                        )
                    }
                }
                R.id.navigation_cast -> {
                    Analytics.track(ViewAppScreen("mainCasting"))
                    fragmentTransaction.show(screenCast)
                    fragmentTransaction.hide(screenRemote)
                    fragmentTransaction.hide(screenOtherApps)
                    fragmentTransaction.hide(screenSetting)
                    if (!billingClientManager.isPremium) {
                        optimizedAdsManager.showInterstitial(
                            this,
                            "switchScreen",
                        )
                    }
                }
                R.id.navigation_other_apps -> {
                    Analytics.track(ViewAppScreen("mainOtherApp"))
                    fragmentTransaction.show(screenOtherApps)
                    fragmentTransaction.hide(screenRemote)
                    fragmentTransaction.hide(screenCast)
                    fragmentTransaction.hide(screenSetting)
                    if (!billingClientManager.isPremium) {
                        optimizedAdsManager.showInterstitial(
                            this,
                            "switchScreen",
                        )
                    }
                }
                // Opening settings shows no interstitial, unlike the other three branches.
                R.id.navigation_setting -> {
                    Analytics.track(ViewAppScreen("mainSetting"))
                    fragmentTransaction.show(screenSetting)
                    fragmentTransaction.hide(screenRemote)
                    fragmentTransaction.hide(screenCast)
                    fragmentTransaction.hide(screenOtherApps)
                }
            }
            fragmentTransaction.commit()
            true
        } else {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // The streak check runs on every resume, including the first.
        performAction(this)
        if (isFirstResume) {
            isFirstResume = false
        } else {
            pairingDialog?.dismiss()
            // Dismissal allows state loss. It runs only for a dialog instance that is currently
            // added.
            if (devicesDialog != null && devicesDialog?.isAdded == true) {
                devicesDialog?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Super is not called, so neither views nor fragments put anything into the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Looks up the pairing-code dialog by tag. It does nothing when the dialog is absent, is not a
     * DialogFragment, or is already being removed, and otherwise dismisses while allowing state
     * loss.
     */
    fun dismissPairingCodeDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("PairingCodeDialogFragment")
        val dialogFragment = fragment as? DialogFragment
        if (dialogFragment != null && !dialogFragment.isRemoving) {
            dialogFragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Waits the remote-configured post direct-store delay (negative values count as zero)
     * before showing the next offer.
     */
    fun showDelayedDiscountOffer() {
        // Example: a configured 5 seconds waits 5000 ms, and -3 is raised to 0, so there is no
        // wait.
        val delayMs = RemoteConfigKeys.getStreakConfig().postDsDelaySeconds
            .coerceAtLeast(0) * 1000L
        // The wait runs in lifecycleScope, so destroying the activity first cancels the offer.
        // Premium status is checked after the wait, not before it.
        lifecycleScope.launch {
            delay(delayMs)
            if (!billingClientManager.isPremium) {
                appManager.showCheapMonthlyDs(this@MainActivity, eventTrackingManager)
            }
        }
    }

    /**
     * After a store returns: billing reloads, and the tabs' own observers of its state update their
     * premium buttons.
     */
    fun observeBillingUpdates() {
        billingClientManager.refresh()
    }

    /**
     * In Home V2 mode, hides the home screen and shows [targetFragment] in place of it.
     */
    fun switchFragment(targetFragment: Fragment, tabName: String, isTask: Boolean) {
        // The home-screen field is null in the bottom-navigation layout, so this method does
        // nothing there.
        val homeV2 = homeV2Fragment ?: return
        Analytics.track(ViewAppScreen(tabName))
        supportFragmentManager.commit {
            hide(homeV2)
            // Each secondary screen is shown only if it equals targetFragment. A target that is
            // none of the three leaves all four screens hidden.
            listOfNotNull(castFragment, otherAppsFragment, settingFragment)
                .forEach { fragment ->
                    if (fragment == targetFragment) show(fragment) else hide(fragment)
                }
        }
        // The interstitial appears only for task switches by non-premium users.
        if (isTask && !billingClientManager.isPremium) {
            optimizedAdsManager.showInterstitial(this, "switchScreen")
        }
    }

    /**
     * Shows the home screen again and hides the three secondary screens. Unlike switchFragment, it
     * shows the interstitial to every non-premium user.
     */
    fun switchToHomeScreen() {
        val homeV2 = homeV2Fragment ?: return
        Analytics.track(ViewAppScreen("newmainremote"))
        supportFragmentManager.commit {
            show(homeV2)
            listOfNotNull(castFragment, otherAppsFragment, settingFragment).forEach { hide(it) }
        }
        if (!billingClientManager.isPremium) {
            optimizedAdsManager.showInterstitial(this, "switchScreen")
        }
    }

    /** The connect prompt's OK where the screen that raised it is no listener (the number pad). */
    override fun notifyConnected() = showDevicesDialog()

    /**
     * Dismisses any existing devices dialog and then shows it again. A new dialog, with its
     * dismiss callback and device-picked handler, is built only while the field is null.
     */
    fun showDevicesDialog() {
        if (devicesDialog != null) {
            devicesDialog?.dismissDialogSafely()
        }
        if (devicesDialog == null) {
            devicesDialog = ListDevicesDialog()
            devicesDialog!!.onDismissCallback = DevicesDialogCallback(this, 5)
            // The TV picked is connected for this screen's session, unless it already is.
            devicesDialog!!.onResult = { picked, _ ->
                val device = picked as ConnectableDevice
                if (!device.isConnected) {
                    mainViewModel.connectionManager.connect(device, mainViewModel.session)
                }
            }
        }
        var isAlreadyShown = false
        // A fragment already under the tag with isMenuVisible true counts as shown, which blocks a
        // second show.
        supportFragmentManager.findFragmentByTag("DEVICES_DIALOG")?.let { fragment ->
            isAlreadyShown = fragment.isMenuVisible
        }
        if (!isAlreadyShown) {
            // The show call runs inside lifecycleScope, so it is dropped once the activity is
            // destroyed.
            lifecycleScope.launch {
                devicesDialog?.show(supportFragmentManager, "DEVICES_DIALOG")
            }
        }
    }

    /**
     * Ends the pending no-connect onboarding and shows the direct store to non-premium users.
     */
    fun onOnboardingSkipped() {
        // Both the in-memory flag and the stored flag are cleared. Tap interception stops now and
        // stays off on later launches.
        isOnboarding = false
        mySharePreference.pendingNoConnectDs = false
        if (!billingClientManager.isPremium) {
            BaseActivity.launchDirectStore(
                this,
                eventTrackingManager,
                dsCondition = "OnboardNoConnect",
            )
        }
    }

    /** Ads stop once the user is premium. */
    fun updatePremiumState() {
        // Called with the current premium state. Non-premium enables ads and premium disables
        // them.
        optimizedAdsManager.setAdsEnabled(!billingClientManager.isPremium)
    }

    companion object {
        @JvmField
        val currentState = 0

        @JvmField
        val stability = 0

        /**
         * Opens the daily-streak screen when the streak manager says it is due (a new day or time
         * zone); the offset is kept first, so a failed start still counts as handled.
         */
        @JvmStatic
        fun performAction(activity: MainActivity) {
            val manager = activity.streakManager
            if (!manager.shouldRefreshTimeZone()) return
            // Called from onResume on every resume. Storing the new offset before the start means
            // the next resume sees no change and does not reopen the screen.
            manager.cachedZoneOffset = manager.currentTimeZoneOffset()
            try {
                activity.startActivity(Intent(activity, DailyStreakActivity::class.java))
            } catch (e: Exception) {
                e.logException()
            }
        }

        /**
         * On the first launch marks the app as onboarded and shows the delayed offer.
         * Later launches show the direct store at launch when it is enabled and not yet shown,
         * otherwise the delayed offer.
         */
        @JvmStatic
        fun checkLaunchState(context: MainActivity) {
            // The onboarded flag is set before the offer, so only the very first call takes this
            // path.
            if (!context.mySharePreference.isOnboarded) {
                context.mySharePreference.isOnboarded = true
                context.showDelayedDiscountOffer()
            } else {
                // The direct store opens at launch only in normal mode, for non-premium users,
                // when the remote flag's text is exactly "true", and when the view model has not
                // shown it yet. Otherwise the delayed offer is used.
                if (context.mainViewModel.mode == FlowMode.NORMAL && !context.billingClientManager.isPremium && RemoteConfigKeys.dsFirstEnable.second.toString() == "true" && !context.mainViewModel.dialogShown
                ) {
                    // The shown flag is set before the event and launch, so a second call during
                    // the same view model's life falls through to the delayed offer.
                    context.mainViewModel.dialogShown = true
                    context.eventTrackingManager.logEvent(
                        DirectStoreFirstEvent(
                            context.mySharePreference.getOpenAppCount().toString(),
                        ),
                    )
                    val visible =
                        RemoteConfigKeys.openAdsVisible.second
                    BaseActivity.launchDirectStore(
                        context,
                        context.eventTrackingManager,
                        visible,
                        "AtLaunch",
                    )
                } else {
                    context.showDelayedDiscountOffer()
                }
            }
        }

        /**
         * Recursively searches the view hierarchy rooted at [view].
         * Returns true if [view] is the device button or the connect button and [hitTest]
         * matches it, or if any descendant does.
         */
        @JvmStatic
        fun isTouchOnConnectButton(hitTest: TouchHitTest, view: View): Boolean {
            // The check is depth-first from the given view. any stops at the first match, and a
            // view that is not a ViewGroup with neither id returns false.
            if ((view.id == R.id.deviceBtn || view.id == R.id.btnConnect) && hitTest(view)) {
                return true
            }
            if (view is ViewGroup) {
                return (0 until view.childCount).any { index ->
                    isTouchOnConnectButton(hitTest, view.getChildAt(index))
                }
            }
            return false
        }
    }
}
