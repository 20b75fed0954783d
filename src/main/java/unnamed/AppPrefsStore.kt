package unnamed

import android.app.Application
import android.content.SharedPreferences

/**
 * Reads and writes app state in shared preferences. Each getter returns its default when the key
 * was never written.
 */
class AppPrefsStore(private val app: Application) : AdContext(app) {
  private val lazyValue: Lazy<SharedPreferences> = lazy {
    app.getPreferences()
  }

  /** Where the daily streak keeps its signed state. */
  val streakPrefs: SharedPreferences get() = lazyValue.value

  fun setCountOpenApp(count: Int) {
    val preferences = app.getAppPreferences()
    val editor = preferences.edit()
    editor.putInt(countOpenAppKey, count)
    // The in-memory copy changes at once, so a following read sees the new count, but a failed
    // disk write is not reported.
    editor.apply() // Asynchronously write changes
  }

  /**
   * Key strings are initialized in declaration order, so anything read during construction before
   * them would see null. Renaming a key leaves values saved under the old name unread.
   */
  private val nowDate = "NOW_DATE"

  val countOpenAppKey = "COUNT_OPEN_APP"

  private val timeStartDs = "TIME_START_DS"

  private val firstTimeOpenApp = "FIRST_TIME_OPEN_APP"

  private val appFirstSession = "APP_FIRST_SESSION"

  val stopShowOnboardKey = "STOP_SHOW_ONBOARD"

  private val showDsFirstLocally = "SHOW_DS_FIRST_LOCALLY"

  val pendingNoConnectDsKey = "PENDING_NO_CONNECT_DS"

  val willShowOpenAdsKey = "WILL_SHOW_OPEN_ADS"

  private val alreadyShowReview = "ALREADY_SHOW_REVIEW"

  val notnowTimeReview = "NOTNOW_TIME_REVIEW"

  val firstOpenTimeKey = "FIRST_OPEN_TIME"

  val dsTimerTypeKey = "DS_TIMER_TYPE"

  val dsTimerNameKey = "DS_TIMER_NAME"

  val ds1StartTimeKey = "DS1_START_TIME"

  val ds2StartTimeKey = "DS2_START_TIME"

  val dsMaxTimeKey = "DS_MAX_TIME"

  val alreadyPrepaidBeforeKey = "ALREADY_PREPAID_BEFORE"

  val dayZeroPromotionStartTimeKey = "DAY_ZERO_PROMOTION_START_TIME"

  val dsTimerTrialPackageKey = "DS_TIMER_TRIAL_PACKAGE"

  val firstInstallTime = "first_install_time"

  val lastTrackedDay = "last_tracked_day"

  /**
   * A stored zero and a never-set value both read as 0.
   */
  fun getDayZeroPromotionStartTime(): Long {
    val preferences = app.getPreferences()
    return preferences.getLong(dayZeroPromotionStartTimeKey, 0L)
  }

  /** When the user last put the rating prompt off ("not now"), under [key]. */
  fun setNotnowTime(time: Long, key: String) = putLong(time, key)

  var ds1StartTime: Long
    set(value) = putLong(value, ds1StartTimeKey)
    get() {
    val preferences = app.getPreferences()
    return preferences.getLong(ds1StartTimeKey, 0L)
  }

  val ds2StartTime: Long get() {
    val preferences = app.getPreferences()
    return preferences.getLong(ds2StartTimeKey, 0L)
  }

  val dsMaxTime: Long get() {
    val preferences = app.getPreferences()
    // Returns 43200000 when no maximum has been stored.
    return preferences.getLong(dsMaxTimeKey, 43200000L)
  }

  val dsTimerType: String get() {
    val preferences = app.getPreferences()
    // A null result becomes "", so an unset type reads like a blank one.
    return preferences.getString(dsTimerTypeKey, "").orEmpty()
  }

  val firstOpenTime: Long get() {
    val preferences = app.getPreferences()
    return preferences.getLong(firstOpenTimeKey, 0L)
  }

  fun getAlreadyPrepaidBefore(): Boolean {
    val preferences = app.getPreferences()
    return preferences.getBoolean(alreadyPrepaidBeforeKey, false)
  }

  var willShowOpenAds: Boolean
    get() = app.getPreferences().getBoolean(willShowOpenAdsKey, false)
    set(value) = putBoolean(value, willShowOpenAdsKey)

  val dsTimerTrialPackage: String
    get() = app.getPreferences().getString(dsTimerTrialPackageKey, "").orEmpty()

  /** The day-zero store's start time (the Black Friday store reads and writes it directly). */
  val dsStartTimeKey = "DS_START_TIME"

  val introSeenKey = "INTRO_SEEN"

  var pendingNoConnectDs: Boolean
    get() = app.getPreferences().getBoolean(pendingNoConnectDsKey, false)
    set(value) = putBoolean(value, pendingNoConnectDsKey)

  /** The user answered the rating prompt (yes or no), so it is not offered again. */
  var doneRating: Boolean
    get() = app.getPreferences().getBoolean(alreadyShowReview, false)
    set(value) = putBoolean(value, alreadyShowReview)

  /** True until the first run's language step is done; the splash opens that step while it holds. */
  var isFirstTimeOpenApp: Boolean
    get() = app.getPreferences().getBoolean(firstTimeOpenApp, true)
    set(value) = putBoolean(value, firstTimeOpenApp)

  /** The id of the TV that was ready last, connected again at the next start. */
  var lastDeviceId: String?
    get() = app.getPreferences().getString("LAST_DEVICE_ID", null)
    set(value) = putString(value, "LAST_DEVICE_ID")

  var isOnboarded: Boolean
    get() = app.getPreferences().getBoolean(stopShowOnboardKey, false)
    set(value) = putBoolean(value, stopShowOnboardKey)

  var isVibrationEnabled: Boolean
    get() = app.getAppPreferences().getBoolean("HAPTIC_ENABLED", true)
    set(value) = app.getAppPreferences().edit().putBoolean("HAPTIC_ENABLED", value).apply()

  fun isOnboardingDone(): Boolean = isOnboarded

  fun getOpenAppCount(): Int = app.getAppPreferences().getInt(countOpenAppKey, 0)

  /** True once an earlier splash has counted an open (RetentionEventTracker.trackAppOpening). */
  fun hasOpenedApp(): Boolean = getOpenAppCount() > 0

  /** The premium flag that billing stores (PreferenceStore, IS_APP_PURCHASED). */
  fun isPremium(): Boolean = PreferenceStore(app).isPremiumEnabled
}
