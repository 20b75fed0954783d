package co.solvaza.lgremote.views.splash

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import co.solvaza.lgremote.databinding.ActivitySplashBinding
import co.solvaza.lgremote.streaknoti.DailyStreakNotiOpenEvent
import co.solvaza.lgremote.views.language.SelectLanguageActivity
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.worldcup.WorldCupNotiClickedEvent
import javax.inject.Inject
import unnamed.AppPrefsStore
import unnamed.DailyStreakLogAction
import unnamed.EventSink
import unnamed.RetentionEventTracker

class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {
    @Inject
    lateinit var mySharePreference: AppPrefsStore

    @Inject
    lateinit var retentionTracker: RetentionEventTracker

    @Inject
    lateinit var eventTrackingManager: EventSink

    override val nextIntent: Intent
        get() {
            // On the first run the flow goes to language selection; later runs go straight to
            // MainActivity.
            val shouldOpenOnboarding = mySharePreference.isFirstTimeOpenApp

            return if (shouldOpenOnboarding) {
                Intent(this, SelectLanguageActivity::class.java)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        putExtra("EXTRA_OPEN_FROM", "SPLASH")
                    }
            } else {
                Intent(this, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    // The shortcut action is forwarded only when present, so MainActivity can act
                    // on it.
                    intent.getStringExtra("EXTRA_SHORTCUT_ACTION")?.let {
                        putExtra("EXTRA_SHORTCUT_ACTION", it)
                    }
                }
            }
        }

    override fun shouldShowOpenAd(): Boolean {
        // The open ad is shown only for launches that carry a shortcut action.
        return intent.getStringExtra("EXTRA_SHORTCUT_ACTION") != null
    }

    override fun setupView(bundle: Bundle?) {
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if launched from World Cup notification
        intent?.extras?.let { extras ->
            val fromWorldCup = when (val value = extras.get("wc_from_worldcup")) {
                is Boolean -> value
                is String -> value == "true"
                else -> false
            }
            // A Boolean true or the string "true" counts. Anything else, including a missing key,
            // does not.
            if (fromWorldCup) {
                // A missing or non-numeric id is logged as 0.
                val notiId = when (val value = extras.get("wc_noti_id")) {
                    is Int -> value
                    is String -> value.toIntOrNull() ?: 0
                    else -> 0
                }
                eventTrackingManager.logEvent(WorldCupNotiClickedEvent(notiId))
                // Clean up the extras
                intent?.removeExtra("wc_from_worldcup")
                intent?.removeExtra("wc_noti_id")
            }
        }

        // Check if launched from Daily Streak notification
        if (intent?.getBooleanExtra("from_streak_noti", false) == true) {
            val storedWindow = intent?.getIntExtra("streak_noti_window", 0) ?: 0
            // The logged window is the stored value plus one. For example, a missing extra gives 0
            // + 1 = 1.
            val currentWindow = storedWindow + 1

            // Log the streak notification open event
            eventTrackingManager.logEvent(DailyStreakNotiOpenEvent(currentWindow))

            DailyStreakLogAction(currentWindow)

            // Clean up the extras
            intent?.removeExtra("from_streak_noti")
            intent?.removeExtra("streak_noti_window")
        }

        // Track app opening retention events
        retentionTracker.trackAppOpening()

        // Show the splash banner when enabled and onboarding is not done
        if (!mySharePreference.isOnboardingDone() && shouldShowBannerSplash()) {
            // Show banner only if the language has already been selected
            if (!mySharePreference.isFirstTimeOpenApp) {
                // Needs three things: onboarding not done, the splash banner enabled, and the
                // language already chosen.
                optimizedAdsManager.showBanner(
                    this,
                    binding.linearAds,
                    "banner_splash"
                ) { }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
