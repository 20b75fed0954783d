package co.solvaza.library.dscompose

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import unnamed.AdContext
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BillingClientManager
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.ResultContract

/**
 * AppCompat version of the same base, with onCreate and onDestroy also final so subclasses cannot
 * change what they log.
 */
abstract class BaseDsCompatActivity : AppCompatActivity() {
    var atLaunch: Boolean? = null
    var dsCondition: String? = null

    init {
        // Registered in init, because result launchers must be registered before the activity is
        // started.
        registerForActivityResult(ResultContract(1)) { }
    }

    var extraInfo: Map<String, Any> = emptyMap()

    val adContext by lazy { AdContext(this) }

    abstract fun getScreenName(): String

    abstract fun setItems(items: List<Any?>)

    abstract fun setSelections(
        options: ArrayList<Int>,
        selections: ArrayList<Int>
    )

    abstract fun getEventName(): String

    abstract fun getViewModel(): BillingClientManager

    // Pin the font scale so the system font size does not change the layout.
    final override fun attachBaseContext(base: Context?) {
        val configuration = Configuration(base?.resources?.configuration)
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            applyOverrideConfiguration(configuration)
        }
        super.attachBaseContext(base)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        atLaunch = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // Only a HashMap extra is kept; any other type, or no extra, gives an empty map.
        extraInfo = intent?.extras?.get("KEY_EXTRA_INFO")?.let {
            (it as? HashMap<String, Any>)?.toMap()
        } ?: emptyMap()

        if (atLaunch == true) {
            Analytics.track(AnalyticsEvent(adContext.name()))
        }
        // Impression and close events are logged only when a condition extra was passed.
        dsCondition?.let { Analytics.track(DsImpEvent(it, extraInfo)) }

        getViewModel().purchasesLiveData.observe(this) { setItems(it) }
        getViewModel().productDetailsLiveData.observe(this) { setSelections(it.first, it.second) }

        setContent {
            getContent().invoke(this)
        }
    }

    abstract fun getContent(): @Composable BaseDsCompatActivity.() -> Unit

    final override fun onDestroy() {
        dsCondition?.let { Analytics.track(DsCloseEvent(it, extraInfo)) }
        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume. A missing condition is reported as "empty".
        getViewModel().setTrackingInfo(
            activityName = javaClass.simpleName,
            screenName = javaClass.simpleName,
            eventName = dsCondition ?: "empty",
            themeName = "",
            extraInfo = extraInfo,
        )
    }
}
