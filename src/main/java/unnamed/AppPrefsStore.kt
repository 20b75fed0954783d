package unnamed

import android.app.Application
import android.content.SharedPreferences

/**
 * Reads and writes app state in shared preferences. Each getter returns its default when the key
 * was never written.
 */
class AppPrefsStore(private val app: Application) : AdContext(app) {
  private val lazyValue: Lazy<SharedPreferences> = lazy {
    AdsUtils.getPreferences(app)
  }

  fun setCountOpenApp(count: Int) {
    val preferences = ContextUtils.getAppPreferences(app)
    val editor = preferences.edit()
    editor.putInt(countOpenApp, count)
    // The in-memory copy changes at once, so a following read sees the new count, but a failed
    // disk write is not reported.
    editor.apply() // Asynchronously write changes
  }

  /**
   * Key strings are initialized in declaration order, so anything read during construction before
   * them would see null. Renaming a key leaves values saved under the old name unread.
   */
  private val nowDate = "NOW_DATE"

  private val countOpenApp = "COUNT_OPEN_APP"

  private val timeStartDs = "TIME_START_DS"

  private val firstTimeOpenApp = "FIRST_TIME_OPEN_APP"

  private val appFirstSession = "APP_FIRST_SESSION"

  private val stopShowOnboard = "STOP_SHOW_ONBOARD"

  private val showDsFirstLocally = "SHOW_DS_FIRST_LOCALLY"

  private val pendingNoConnectDs = "PENDING_NO_CONNECT_DS"

  private val willShowOpenAds = "WILL_SHOW_OPEN_ADS"

  private val alreadyShowReview = "ALREADY_SHOW_REVIEW"

  private val notnowTimeReview = "NOTNOW_TIME_REVIEW"

  private val firstOpenTime = "FIRST_OPEN_TIME"

  private val dsTimerType = "DS_TIMER_TYPE"

  private val dsTimerName = "DS_TIMER_NAME"

  private val ds1StartTime = "DS1_START_TIME"

  private val ds2StartTime = "DS2_START_TIME"

  private val dsMaxTime = "DS_MAX_TIME"

  private val alreadyPrepaidBefore = "ALREADY_PREPAID_BEFORE"

  private val dayZeroPromotionStartTime = "DAY_ZERO_PROMOTION_START_TIME"

  private val dsTimerTrialPackage = "DS_TIMER_TRIAL_PACKAGE"

  val firstInstallTime = "first_install_time"

  val lastTrackedDay = "last_tracked_day"

  /**
   * A stored zero and a never-set value both read as 0.
   */
  fun getDayZeroPromotionStartTime(): Long {
    val preferences = AdsUtils.getPreferences(app)
    return preferences.getLong(dayZeroPromotionStartTime, 0L)
  }

  fun getDs1StartTime(): Long {
    val preferences = AdsUtils.getPreferences(app)
    return preferences.getLong(ds1StartTime, 0L)
  }

  fun getDs2StartTime(): Long {
    val preferences = AdsUtils.getPreferences(app)
    return preferences.getLong(ds2StartTime, 0L)
  }

  fun getDsMaxTime(): Long {
    val preferences = AdsUtils.getPreferences(app)
    // Returns 43200000 when no maximum has been stored.
    return preferences.getLong(dsMaxTime, 43200000L)
  }

  fun getDsTimerType(): String {
    val preferences = AdsUtils.getPreferences(app)
    // A null result becomes "", so an unset type reads like a blank one.
    return preferences.getString(dsTimerType, "").orEmpty()
  }

  fun getFirstOpenTime(): Long {
    val preferences = AdsUtils.getPreferences(app)
    return preferences.getLong(firstOpenTime, 0L)
  }

  fun getAlreadyPrepaidBefore(): Boolean {
    val preferences = AdsUtils.getPreferences(app)
    return preferences.getBoolean(alreadyPrepaidBefore, false)
  }

  fun getWillShowOpenAds(): Boolean {
    val preferences = AdsUtils.getPreferences(app)
    return preferences.getBoolean(willShowOpenAds, false)
  }
}
