/*
 * Gives AppCompat-based Compose store screens the same billing, analytics and font-scale behavior
 * as the ComponentActivity version, with onCreate, onDestroy, onResume and attachBaseContext all
 * final. Launch extras are parsed in onCreate, impression events are tracked, and the subclass's
 * billing callbacks are wired to the manager's LiveData before the subclass's Compose content is
 * set. Subclasses shape the screen only through getContentComposable, the billing callbacks,
 * getAppName and getFallbackSku. billingClientManager is read in onCreate, onResume and
 * purchaseProduct, so it must be ready before onCreate.
 */
package co.solvaza.library.dscompose

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.activity.result.contract.ActivityResultContracts
import co.solvaza.lgremote.management.DirectStoreFirstEvent
import co.solvaza.library.objects.SkuInfo
import unnamed.AdContext
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BillingClientManager
import unnamed.DsCloseEvent
import unnamed.DsImpEvent
import unnamed.AppConstants
import unnamed.DebugLogger
import unnamed.RemoteConfigLoadStatus
import unnamed.RemoteConfigTracker

abstract class BaseDsCompatActivity : AppCompatActivity() {
    /**
     * Null until onCreate reads KEY_AT_LAUNCH, where an absent extra gives false.
     */
    var atLaunch: Boolean? = null
    var dsCondition: String? = null

    /**
     * Registers a result contract during construction, before the activity starts, as the Activity
     * Result API requires.
     */
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    var extraInfo: Map<String, Any> = emptyMap()

    val adContext by lazy { AdContext(this) }

    /** The name the screen is tracked under. */
    abstract fun getAppName(): String

    /** The plan bought when the screen's own plan is not loaded. */
    abstract fun getFallbackSku(): String

    /** The user's purchases, on every change. */
    abstract fun onPurchasesUpdated(purchaseList: List<*>)

    /** The plans, on every change (the screen picks its own from the full list). */
    abstract fun onSkuDetailsLoaded(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>)

    /**
     * Source of the purchase and plan LiveData observed in onCreate, and target of purchase
     * launches and tracking info.
     */
    abstract var billingClientManager: BillingClientManager

    /** Buys the plan, or the fallback plan when none is given, through Play's purchase flow. */
    fun purchaseProduct(skuInfo: SkuInfo?) {
        // When skuInfo is null, this looks for the plan whose product id equals getFallbackSku()
        // among the loaded plans. It returns silently when none is found or nothing has loaded.
        val plan = skuInfo ?: billingClientManager.skuDetailsUpdates.value?.find { it.sku.skuDetails.productId == getFallbackSku() }
            ?: return
        billingClientManager.launchPurchase(this, plan.sku.skuDetails, getAppName(), extraInfo)
    }

    fun navigateTermsOfUse() = DebugLogger.openUrlChooser(this, AppConstants.TERMS_URL, "Open Term And Conditions")

    fun navigatePrivacyPolicy() = DebugLogger.openUrlChooser(this, AppConstants.PRIVACY_URL, "Open Privacy Policy")

    // Pin the font scale so the system font size does not change the layout.
    final override fun attachBaseContext(base: Context?) {
        // Copies the base configuration before changing it. For example, a system scale of 1.15 is
        // overridden to 1.0, while 1.0 needs no override.
        val configuration = Configuration(base?.resources?.configuration)
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            applyOverrideConfiguration(configuration)
        }
        super.attachBaseContext(base)
    }

    /**
     * Final, so subclasses cannot change the order of extras parsing, tracking, observing and
     * setContent.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        atLaunch = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        intent.getBooleanExtra("KEY_IS_AUTO_SHOW", false)
        dsCondition = intent.getStringExtra("KEY_DS_CONDITION")
        // Yields an empty map when there are no extras or when KEY_EXTRA_INFO is not a HashMap.
        extraInfo = intent?.extras?.get("KEY_EXTRA_INFO")?.let {
            (it as? HashMap<String, Any>)?.toMap()
        } ?: emptyMap()

        if (atLaunch == true) {
            // Only for launch-time opens, this sends "true" unless the remote config status is
            // still LOADING.
            Analytics.track(DirectStoreFirstEvent((RemoteConfigTracker.status.value != RemoteConfigLoadStatus.LOADING).toString()))
        }
        dsCondition?.let { Analytics.track(DsImpEvent(it, extraInfo)) }

        billingClientManager.purchaseUpdates.observe(this) { onPurchasesUpdated(it) }
        // The full plan list goes into both parameters, and the subclass filters what it shows.
        billingClientManager.skuDetailsUpdates.observe(this) { onSkuDetailsLoaded(it, it) }

        setContent {
            getContentComposable().invoke()
        }
    }

    abstract fun getContentComposable(): @Composable () -> Unit

    final override fun onDestroy() {
        // Tracks the close event only when a condition was given, mirroring the impression in
        // onCreate.
        dsCondition?.let { Analytics.track(DsCloseEvent(it, extraInfo)) }
        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()
        // Refreshed on every resume, with "empty" standing in for a missing condition and all
        // extra info values turned into strings.
        billingClientManager.setTrackingInfo(
            pageName = javaClass.simpleName,
            dsName = getAppName(),
            dsCondition = dsCondition ?: "empty",
            connectionStatus = "",
            trackingExtraInfo = extraInfo.mapValues { it.value.toString() },
        )
    }
}
