package co.solvaza.library.dscompose

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import unnamed.AdContext
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BillingClientManager
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.ResultContract

/**
 * Base for Compose screens that reads launch extras, logs an impression on create and a close on
 * destroy, and passes billing LiveData to subclasses.
 */
abstract class BaseDsActivity : ComponentActivity() {
    var atLaunch: Boolean? = null
    var dsCondition: String? = null
    val resultLauncher =
        registerForActivityResult(ResultContract(1)) { }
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

    override fun onCreate(savedInstanceState: Bundle?) {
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
        // The impression, and the close event in onDestroy, are logged only when a condition extra
        // was passed.
        dsCondition?.let { Analytics.track(DsImpEvent(it, extraInfo)) }

        getViewModel().purchasesLiveData.observe(this) { setItems(it) }
        getViewModel().productDetailsLiveData.observe(this) { setSelections(it.first, it.second) }
        setContent {
            getContent().invoke(this)
        }
    }

    abstract fun getContent(): @Composable BaseDsActivity.() -> Unit

    override fun onDestroy() {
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
