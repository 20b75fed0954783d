/*
 * Shows a time-limited promotion that offers a weekly and a yearly subscription, and closes when a
 * purchase arrives or the promotion data turns null. onCreate sets edge-to-edge bars and
 * subscribes to the promotion manager's live data, which drives the countdown. SKU details arrive
 * through onSkuDetailsLoaded and fill the two selections that the Compose content reads. The
 * countdown and both selections are Compose state, so each change redraws the screen.
 */
package co.solvaza.lgremote.views.promotion

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import co.solvaza.library.objects.SkuInfo
import javax.inject.Inject
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import unnamed.ActionRouter
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.BillingClientManager
import unnamed.DayZeroPromotionManager
import unnamed.RemoteConfigKeys
import co.solvaza.lgremote.R
import androidx.compose.runtime.LaunchedEffect

class PromotionActivity : Hilt_PromotionActivity() {

    @Inject
    lateinit var preferenceManager: AdsManager

    @Inject
    override lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var dayZeroPromotionManager: DayZeroPromotionManager

    @Inject
    lateinit var appManager: AppManager

    /**
     * Each selection stays null until SKU details arrive, or when no loaded product matches; its
     * buy button then does nothing.
     */
    private val weeklySkuSelection = mutableStateOf<SkuInfo?>(null)
    private val yearlySkuSelection = mutableStateOf<SkuInfo?>(null)
    /**
     * Seconds until the promotion's end time; 0 until the first promotion data arrives.
     */
    val promotionCountdown = mutableLongStateOf(0L)

    private val content: @Composable () -> Unit = {
        // The promotion's countdown starts when the screen is first shown.
        LaunchedEffect(Unit) { dayZeroPromotionManager.markPromotionShown() }
        PromotionInForegroundScreen(
            promotionCountdown.longValue,
            weeklySkuSelection.value,
            yearlySkuSelection.value,
            { yearlySkuSelection.value?.let { skuInfo -> purchaseProduct(skuInfo) } },
            { weeklySkuSelection.value?.let { skuInfo -> purchaseProduct(skuInfo) } },
            ::navigateTermsOfUse,
            ::navigatePrivacyPolicy,
        )
    }

    override fun getContentComposable(): @Composable () -> Unit {
        return content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity()
        setupObserver()
    }

    /**
     * Any non-empty update closes the screen, whatever products it holds; an empty list keeps it
     * open.
     */
    override fun onPurchasesUpdated(purchaseList: List<*>) {
        if (purchaseList.isNotEmpty()) {
            finish()
        }
    }

    override fun getAppName(): String {
        return getString(R.string.app_name)
    }

    override fun getFallbackSku(): String {
        return RemoteConfigKeys.getDayZeroPromotion().weeklyItem
    }

    override fun onSkuDetailsLoaded(
        fullSkuDetail: ArrayList<SkuInfo>,
        showingSkuDetail: ArrayList<SkuInfo>,
    ) {
        val promotionSku = RemoteConfigKeys.getDayZeroPromotion()
        weeklySkuSelection.value =
            fullSkuDetail.find { it.sku.skuDetails.productId == promotionSku.weeklyItem }
        yearlySkuSelection.value =
            fullSkuDetail.find { it.sku.skuDetails.productId == promotionSku.yearlyItem }
    }

    private fun setupObserver() {
        this.dayZeroPromotionManager.promotionLiveData.observe(this) { promotionInfo ->
            if (promotionInfo == null) {
                // Without promotion data there is nothing to count down, so the screen closes at
                // once.
                this.finish()
                return@observe
            }

            // Integer division truncates: an end time 10,500 ms away gives 10, and an end time
            // already past gives a negative count.
            this.promotionCountdown.longValue = ((promotionInfo.endTimeMillis - System.currentTimeMillis()) / 1000)
        }
        // The seconds left (a part of one counts as one), once a second while the promotion runs;
        // the screen closes at 0, when the promotion ends.
        val countdown = ActionRouter(this, 27)
        // Rounds up: 1,001 ms gives (1,001 + 999) / 1000 = 2, 1,000 ms gives 1, and 0 ms gives 0.
        this.dayZeroPromotionManager.remainingTime.observe(this) { countdown((it + 999) / 1000) }
    }

    private fun setupActivity() {
        // Light bar content over the screen's dark background.
        enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT))
    }
}
