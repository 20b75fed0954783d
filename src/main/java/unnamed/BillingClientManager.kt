/*
 * Wraps a Play Billing client: it connects, loads product details and owned purchases, checks
 * them, and publishes the results through observable state holders that screens read. onCreate
 * must run first, because it builds the client, starts the connection and sets the signing key;
 * onBillingSetupFinished then calls refresh, which queries products and purchases on background
 * coroutines. Query results and new purchases from onPurchasesUpdated pass a signature check, or a
 * server check when verifyEnabled is on, and then reach processAddPurchases. That method
 * acknowledges them, sorts them into subscription and extra lists, and republishes everything.
 * Disconnects and some setup failures feed a delayed reconnect loop.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Acts as the client's purchase listener and its connection listener, so onPurchasesUpdated,
 * onBillingSetupFinished and onBillingServiceDisconnected all arrive here; skusList holds the
 * product ids that are queried and grows only through updateSkuList.
 */
class BillingClientManager(
    val context: Application,
    private var skusList: List<String>
) : PurchasesUpdatedListener,
    BillingClientStateListener {

    val tag = BillingClientManager::class.java.simpleName

    var callback: BillingCallback? = null
    /**
     * pageName, dsName, dsCondition and extraInfo are the tracking context of the current
     * purchase: setTrackingInfo sets and saves them, onPurchasesUpdated restores them from
     * preferences when dsCondition is empty, and launchBillingFlow sends dsCondition and extraInfo
     * with its purchase event.
     */
    var pageName: String? = null
    var dsName: String? = null
    var dsCondition: String? = null

    var extraInfo: Map<String, String> = emptyMap()

    /** Whether the purchase details event carries the order id. */
    var includeOrderId = true

    /** Purchases are checked on the verify server too (remote config isVerifyPurchased). */
    var verifyEnabled = false

    /** Each server verification's result, as it ends. */
    val stateChannel = Channel<VerifyState>(Channel.CONFLATED)
    /**
     * Built in onCreate; any use before then throws, which connectToPlayBillingService catches and
     * isReady avoids through the isInitialized check.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Holds the public key for Play signature checks; it starts with an empty key, which makes
     * verifyPurchases accept every list, until onCreate receives a non-empty googleBP.
     */
    var verifier = PurchaseVerifier("")

    /** The server verification config that remote config sets (MyApplication). */
    var purchaseVerifier: PurchaseVerifier? = null

    // Synchronized lists, as they are updated from callbacks and coroutines
    private var subPurchases = Collections.synchronizedList(ArrayList<Purchase>())
    private var inappPurchases = Collections.synchronizedList(ArrayList<Purchase>())

    /**
     * Product details loaded from Play, with at most one entry per product id because
     * querySkuDetails checks before adding; reload and onDestroy empty it.
     */
    val productDetails = Collections.synchronizedList(ArrayList<ProductSku>())
    /**
     * Shared state: connectionState for the client, loadingState for product queries, stopState
     * for purchase queries, and the retryCount that checkPurchaseState counts with. Callers change
     * these fields in place and then call update to publish them.
     */
    val stateLiveData = MutableState2(BillingState())
    val preferenceStore = PreferenceStore(context)

    /**
     * purchasesLiveData carries the subscription list and inappLiveData the purchases of
     * idSubExtraList products; processAddPurchases publishes both after each batch.
     */
    val purchasesLiveData = MutableState2<List<Purchase>>()
    val inappLiveData = MutableState2<List<Purchase>>()
    /**
     * Product ids kept apart from subscriptions: their purchases go to inappPurchases, they are
     * never chosen as the plan to replace, and isLifetime treats them as lifetime before details
     * load.
     */
    var idSubExtraList: List<String> = Collections.synchronizedList(ArrayList<String>())

    /**
     * Starts true; checkPurchaseState sets it through updateLoading, to true once subscriptions
     * are found and to false when none are found after both purchase queries.
     */
    val loadingLiveData = MutableState2<Boolean>(true)
    /**
     * The last response code that onPurchasesUpdated received.
     */
    val responseCodeLiveData = MutableState2<Int>()
    /**
     * The product of the most recently launched purchase flow.
     */
    var selectedProduct: ProductSku? = null
    /** The server verification state (VerifyPurchaseSuspend publishes it). */
    val configLiveData = MutableState2(
        VerifyState().apply {
            this.verifyStatus = VerifyStage.VERIFY_START
            this.mode = ConfigMode.DEFAULT
            this.tier = ConfigLevel.DEFAULT
        })
    val productDetailsLiveData = MutableState2<List<ProductSku>>()
    private var acknowledgeFlag = false

    /**
     * Set when a connection is started; while it is set and there is no network, the next connect
     * attempt stops with STOP_CONNECT.
     */
    private var connecting = false
    /**
     * Set when a purchase flow launches and cleared only in onPurchasesUpdated; while it is true
     * launchBillingFlow does nothing, so only one flow is open at a time.
     */
    var flowFlag = false
    private var purchaseInProgress = false

    /**
     * Reconnect attempt number, starting at 1; each reconnect takes it and increments it, and it
     * returns to 1 when connecting stops for lack of network. It is separate from the retryCount
     * inside BillingState.
     */
    private val retryCount = AtomicInteger(1)

    private var isLoading = false
    /**
     * Attempts above this number are dropped by reconnect, which then never calls back.
     */
    private val maxRetries = 500

    private val version = 1

    companion object {
        @JvmStatic
        fun lastNonExtraPurchase(
            billingClientManager: BillingClientManager,
            purchases: List<Purchase>?
        ): Purchase? {
            // Scans from newest to oldest and returns the first purchase whose last product id is
            // not in idSubExtraList. For [monthly, lifetimeExtra] it returns the monthly purchase;
            // for null or all-extra input it returns null. launchPurchase uses the result as the
            // plan being replaced.
            val reversed = purchases?.reversed()
            if (reversed != null) {
                for (purchase in reversed) {
                    if (!billingClientManager.idSubExtraList.contains(purchase.products.lastOrNull())) {
                        return purchase
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun verifyPurchases(
            billingClientManager: BillingClientManager,
            purchases: List<Purchase>?
        ): Boolean {
            // With an empty key, or with a null or empty list, it returns true without checking
            // anything, so callers go straight on to processAddPurchases.
            if (billingClientManager.verifier.base64PublicKey.isEmpty()) return true
            if (purchases.isNullOrEmpty()) return true
            // Valid only when every purchase carries a matching signature
            return purchases.all { purchase ->
                val verifier = billingClientManager.verifier
                val signedData = purchase.originalJson
                val signature = purchase.signature
                val publicKey = verifier.base64PublicKey
                // A purchase missing its JSON, its signature or the key fails. Any exception from
                // building the key or verifying also counts as a failure instead of escaping, so
                // one bad purchase makes all() return false and the caller drops the whole batch.
                try {
                    if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(publicKey) && !TextUtils.isEmpty(signature)) {
                        verifier.verify(verifier.generatePublicKey(publicKey), signedData, signature)
                    } else {
                        Log.e(verifier.tag, "Purchase verification failed: missing data.")
                        false
                    }
                } catch (e: Exception) {
                    false
                }
            }
        }

        @JvmStatic
        fun launchBillingFlow(
            billingClientManager: BillingClientManager,
            activity: Activity,
            productSku: ProductSku,
            purchaseOldID: String? = null
        ) {
            val TAG = billingClientManager.tag

            // When a flow is already open (flowFlag), the call does nothing and logs no event.
            if (billingClientManager.flowFlag) {

            } else {
                // Replacement parameters are built only for a subscription, and only when a
                // different old product id is given; buying the same plan again, or an in-app
                // product, launches without them.
                val prorationParams = if (purchaseOldID != null && purchaseOldID != productSku.skuDetails.productId && productSku.skuDetails.productType == "subs") {
                    BillingFlowParams.ProductDetailsParams.SubscriptionProductReplacementParams.newBuilder()
                        .setOldProductId(purchaseOldID)
                        .setReplacementMode(2)
                        .build()
                } else {
                    null
                }

                val productDetails = productSku.skuDetails
                val offers = productDetails.subscriptionOfferDetails
                // Pick the offer holding the cheapest pricing phase
                var offerToken = String()
                // Every pricing phase of every offer is compared, so the offer that owns the
                // lowest phase wins. For offer A with phases of 0 and 4990000 micros and offer B
                // with 2990000, the prices are 0, 4990 and 2990, and A's token is kept. On a tie
                // the earlier offer stays, because the test is strict.
                if (!offers.isNullOrEmpty()) {
                    var lowestPrice = Long.MAX_VALUE
                    for (offer in offers) {
                        for (phase in offer.pricingPhases.pricingPhaseList) {
                            val price = phase.priceAmountMicros / 1000
                            if (price < lowestPrice) {
                                offerToken = offer.offerToken
                                lowestPrice = price
                            }
                        }
                    }
                }

                val productDetailsParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                        setProductDetails(productDetails)

                        // In-app products have no offer details, so they get no token; a
                        // subscription always gets the token picked above.
                        if (productDetails.subscriptionOfferDetails != null) {
                            setOfferToken(offerToken)
                        }

                        if (prorationParams != null) {
                            setSubscriptionProductReplacementParams(prorationParams)
                        }
                    }

                val productDetailsParamsList = listOf(productDetailsParams.build())

                val billingFlowParams =
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                        .apply {
                            if (prorationParams != null) {
                                setIsOfferPersonalized(true)
                            }
                        }.build()

                // A client that is not ready is only logged; the launch still goes ahead, and its
                // failure shows up in the result code.
                if (!billingClientManager.billingClient.isReady) {
                    Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
                }


                val billingResult: BillingResult =
                    billingClientManager.billingClient.launchBillingFlow(activity, billingFlowParams)
                val responseCode = billingResult.responseCode
                val debugMessage = billingResult.debugMessage
                // A non-zero code is logged as launching_error with Play's debug message, and zero
                // is logged as launching_success.
                if (responseCode != 0) {
                    Analytics.logEvent(AnalyticsEvent2("launching_error", debugMessage))
                } else Analytics.logEvent(AnalyticsEvent2("launching_success", "none"))

                Log.d(
                    TAG,
                    "launchBillingFlow: BillingResponse $responseCode $debugMessage"
                )
                // The event uses the product title and dsCondition, each falling back to
                // error_event, with extraInfo attached.
                val name = productDetails.title ?: "error_event"

                val eventName = billingClientManager.dsCondition ?: "error_event"

                val pEvent = PurchaseEvent(
                    name,
                    eventName, billingClientManager.extraInfo
                )
                DebugLogger.log("$pEvent", TAG)
                Analytics.logEvent(
                    pEvent
                )
                // The chosen product is remembered and its encoded details are saved under its
                // product id; then flowFlag blocks the launcher until onPurchasesUpdated.
                billingClientManager.selectedProduct = productSku
                val json = ProductJsonEncoder.toJson(productDetails)
                val sb = StringBuilder()
                for (str in json) {
                    if (str.toString().isEmpty()) {

                    } else {
                        sb.append(str)
                    }
                }
                billingClientManager.preferenceStore.save(sb.toString(), productDetails.productId)
                billingClientManager.flowFlag = true
            }
        }

        @JvmStatic
        fun onCreate(
            billingClientManager: BillingClientManager,
            googleBP: String?,
            extraIds: List<String> = ArrayList()
        ) {

            // An empty extraIds keeps the current idSubExtraList instead of clearing it.
            if (extraIds.isNotEmpty()) {
                billingClientManager.idSubExtraList = extraIds
            }

            Log.d(billingClientManager.tag, "ON_CREATE")
            // Each call publishes a new BillingState, which drops the previous connection and
            // query state.
            billingClientManager.stateLiveData.update(
                BillingState()
            )

            // A client is built only when none exists or the current one is not ready, so repeated
            // calls reuse a connected client. This object becomes its purchase listener, and
            // pending purchases are enabled for one-time products and prepaid plans.
            if (!billingClientManager::billingClient.isInitialized || !billingClientManager.billingClient.isReady) {

                val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .enablePrepaidPlans()
                    .build()

                billingClientManager.billingClient = BillingClient.newBuilder(billingClientManager.context)
                    .setListener(billingClientManager)
                    .enablePendingPurchases(
                        pendingPurchasesParams
                    )
                    .build()
                // The connection result arrives later, in onBillingSetupFinished.
                billingClientManager.connectToPlayBillingService()
            }

            // A null or empty googleBP keeps the current verifier.
            if (!googleBP.isNullOrEmpty()) {
                billingClientManager.verifier = PurchaseVerifier(googleBP)
            }
            ProductJsonEncoder.reportConnection(billingClientManager, false)
        }

        @JvmStatic
        fun runOnBillingClient(
            billingClient: BillingClient,
            runnable: () -> Unit
        ) {
            // Each call makes its own scope on the default dispatcher, and nothing cancels it;
            // readiness is checked when the coroutine runs, not when it is scheduled.
            val job = Job()
            val scopeWithContext = CoroutineScope(job + Dispatchers.Default)
            scopeWithContext.launch {
                // The query runs only on a connected client; otherwise it is dropped.
                if (billingClient.isReady) runnable()
            }
        }
    }

    /**
     * Decides what the subscription list means. After each purchase-query batch it is called with
     * refresh true and bumps the state's retryCount, which loadPurchases resets to 0, so the INAPP
     * and SUBS answers bring it to 1 and then 2. With no subscriptions, nothing happens below 2,
     * so an empty first answer does not clear the active product. At 2, loading goes false and the
     * active product is cleared. Only subPurchases is checked; in-app purchases do not count.
     */
    fun checkPurchaseState(refresh: Boolean) {
        try {
            if (refresh) {
                stateLiveData.value?.retryCount?.getAndIncrement()
            }
            val isEmpty = synchronized(this.subPurchases) {
                subPurchases.isEmpty()
            }
            val productWithPurchases = synchronized(this.productDetails) {
                // findLast takes the last product in list order that has purchases attached, and
                // this is saved as the active one.
                productDetails.toList().findLast { !it.purchases.isNullOrEmpty() }
            }
            if (isEmpty) {
                if ((stateLiveData.value?.retryCount?.get() ?: 0) >= 2) {
                    updateLoading(false)
                    ProductJsonEncoder.saveActiveProduct(null, preferenceStore)
                    ProductJsonEncoder.notifyProducts(
                        this,
                        productDetails.toList(),
                        null
                    )
                }
            } else {
                updateLoading(true)
                ProductJsonEncoder.saveActiveProduct(productWithPurchases, preferenceStore)
                ProductJsonEncoder.notifyProducts(
                    this,
                    productDetails.toList(),
                    null
                )
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Starts an asynchronous connection and returns true only when it did. False means a
     * connection is already loading, it stopped for lack of network, the client is already ready,
     * or an exception, such as a client not yet built, was logged.
     */
    fun connectToPlayBillingService(): Boolean {
        try {
            // A LOADING state means startConnection is already pending, so it is not called a
            // second time.
            if (stateLiveData.value?.connectionState == ConnectionState2.LOADING) {
                return false
            }
            // Only a repeat attempt (connecting already set) without network stops here: the state
            // becomes STOP_CONNECT, which makes reconnect refuse, and the attempt counter returns
            // to 1.
            if (!NetworkChecker.isNetworkAvailable(context) && this.connecting) {
                stateLiveData.value?.connectionState = ConnectionState2.STOP_CONNECT
                stateLiveData.update(stateLiveData.value)
                retryCount.set(1)
                return false
            }
            Log.d(tag, "connectToPlayBillingService")
            if (!billingClient.isReady) {
                this.connecting = true
                this.billingClient.startConnection(this)
                stateLiveData.value?.connectionState = ConnectionState2.LOADING
                stateLiveData.update(stateLiveData.value)
                return true
            }
        } catch (e: Exception) {
            DebugLogger.logException(e)
        }
        return false
    }

    /**
     * Waits, then runs callback once on a background coroutine; nothing is scheduled while the
     * state is STOP_CONNECT.
     */
    fun reconnect(callback: () -> Unit) {
        if (stateLiveData.value?.connectionState == ConnectionState2.STOP_CONNECT) {
            return
        }
        val job = Job()
        CoroutineScope(job + Dispatchers.Default).launch {
            // Each retry waits one second longer (at most 30 s), up to maxRetries attempts.
            val attempt = retryCount.getAndIncrement()
            if (attempt <= maxRetries) {
                // Attempt 1 waits 1 s, attempt 5 waits 5 s and attempt 40 waits 30 s; attempt 501
                // and every later one runs nothing.
                delay(minOf(attempt, 30) * 1000L)
                callback()
            }
        }
    }

    /**
     * Filters a snapshot of the subscription list for purchases that include sku, so the shared
     * list is not iterated while callbacks change it.
     */
    fun getSubPurchases(sku: String): ArrayList<Purchase> {
        return subPurchases.toList().filter { purchase ->
            purchase.products.contains(sku)
        } as ArrayList
    }

    /**
     * Same filter, applied to the extra-product purchases.
     */
    fun getInappPurchases(sku: String): ArrayList<Purchase> {
        return inappPurchases.toList().filter { purchase ->
            purchase.products.contains(sku)
        } as ArrayList
    }

    /**
     * With a sku the link opens that subscription's page for this app's package; a null or empty
     * sku opens the general subscriptions page.
     */
    fun getSubscriptionIntent(sku: String?): Intent {
        val url = if (!sku.isNullOrEmpty()) {
            "https://play.google.com/store/account/subscriptions?sku=$sku&package=${context.packageName}"
        } else {
            "https://play.google.com/store/account/subscriptions"
        }
        val data = Uri.parse(url)
        return Intent("android.intent.action.VIEW", data).setFlags(268435456)
    }

    /**
     * Before any details load, an id counts as lifetime if it is in idSubExtraList or contains
     * lifetime in any letter case, such as Pro_Lifetime. Once details are loaded, only a matching
     * in-app product counts, and an unknown or null id gives false.
     */
    fun isLifetime(productId: String?): Boolean {
        try {
            if (productDetails.isEmpty()) {
                return productId in idSubExtraList || (productId != null &&
                    productId.lowercase(Locale.ROOT).contains("lifetime"))
            }
            for (productSku in productDetails) {
                if (productSku.skuDetails.productId == productId) {
                    return productSku.skuDetails.productType == "inapp"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("isLifetime", e.message ?: "isLifetime Crash")
        }
        return false
    }

    /** Premium: Play reported a purchased (not pending) item, subscription or in-app. */
    val isPremium: Boolean
        get() = (subPurchases.toList() + inappPurchases.toList()).any { it.purchaseState == Purchase.PurchaseState.PURCHASED }

    /** The premium state as the screens observe it; it follows every purchases update. */
    val purchaseStatus: LiveData<Boolean> = purchasesLiveData.map { isPremium }

    fun isItemPurchased(): Boolean = isPremium

    /** Every purchase Play reported, subscriptions and one-time products; the stores close on one. */
    val purchaseUpdates: LiveData<List<Purchase>> = MediatorLiveData<List<Purchase>>().apply {
        // Both sources rebuild the list from the live lists rather than from the emitted value, so
        // subscriptions come first and extra purchases follow.
        addSource(purchasesLiveData) { value = subPurchases.toList() + inappPurchases.toList() }
        addSource(inappLiveData) { value = subPurchases.toList() + inappPurchases.toList() }
    }

    /** The plans a store lists: Play's products, with their config items. */
    val skuDetailsUpdates: LiveData<ArrayList<SkuInfo>> =
        MediatorLiveData(toSkuInfoList(productDetails.toList())).apply {
            // The first value is built from the products held at construction; each later product
            // update rebuilds the whole list.
            addSource(productDetailsLiveData) { value = toSkuInfoList(it.orEmpty()) }
        }

    /**
     * Null config entries are dropped, then each product is paired with the first config item
     * whose item equals its product id, or with null when there is none.
     */
    private fun toSkuInfoList(products: List<ProductSku>): ArrayList<SkuInfo> {
        val iapItems = IAPItemCompanion.getConfigList(RemoteConfigKeys.iapItemConfigs.second as String).filterNotNull()
        return ArrayList(products.map { sku -> SkuInfo(sku, iapItems.firstOrNull { it.item == sku.skuDetails.productId }) })
    }

    /** A store's plan click: tracking for the store, then Play's purchase flow for the product. */
    fun launchPurchase(activity: Activity, productDetails: ProductDetails, storeType: String, trackingExtraInfo: Map<String, *>) {
        // Tracking is set before the launch, so the purchase event and onPurchasesUpdated see this
        // store's context. The activity class name is the page, storeType is the ds name, and the
        // intent's KEY_DS_CONDITION extra, or an empty string, is the condition. Values go through
        // toString, so a null value becomes the text null.
        setTrackingInfo(
            activity.javaClass.simpleName,
            storeType,
            activity.intent?.getStringExtra("KEY_DS_CONDITION") ?: "",
            if (isReady()) "connected" else "disconnected",
            trackingExtraInfo.mapValues { it.value.toString() },
        )
        // A cached ProductSku with the same product id is reused; an uncached product is wrapped
        // in a new one.
        val productSku = productDetails.let { details ->
            synchronized(this.productDetails) { this.productDetails.find { it.skuDetails.productId == details.productId } }
                ?: ProductSku(details)
        }
        // The newest subscription purchase outside the extra ids supplies the old product id, so
        // buying a different subscription replaces it.
        launchBillingFlow(this, activity, productSku, lastNonExtraPurchase(this, subPurchases.toList())?.products?.firstOrNull())
    }

    /**
     * Returns false instead of throwing when onCreate has not built the client yet.
     */
    fun isReady(): Boolean {
        return ::billingClient.isInitialized && billingClient.isReady
    }

    fun logAcknowledgementStatus(purchases: List<Purchase>) {
        var acknowledged = 0
        var notAcknowledged = 0
        for (purchase in purchases) {
            when (purchase.isAcknowledged) {
                true -> acknowledged += 1
                else -> notAcknowledged += 1
            }
        }
        Log.d(tag, "logAcknowledgementStatus: acknowledged=$acknowledged unacknowledged=$notAcknowledged")
    }

    /**
     * Takes a checked batch: it acknowledges new purchases, files each one into the subscription
     * or extra list, re-syncs products, republishes the lists and products, then runs
     * checkPurchaseState with checkAcknowledge as its refresh flag. An exception is logged and
     * skips the rest of the batch's work.
     */
    fun processAddPurchases(newPurchases: List<Purchase>?, checkAcknowledge: Boolean) {
        try {
            Log.d(tag, "processAddPurchases: ${newPurchases?.size} purchase(s)")
            newPurchases?.let { purchasesP ->
                logAcknowledgementStatus(purchasesP)

                val items = ArrayList<Purchase>()

                for (item in purchasesP) {
                    // Only purchased items that are not yet acknowledged are acknowledged; pending
                    // ones wait for a later update. Acknowledging is asynchronous and its result
                    // is only logged, so the lists below are updated without waiting for it.
                    if (item.purchaseState == Purchase.PurchaseState.PURCHASED && !item.isAcknowledged) {
                        items.add(item)
                    }
                }

                for (purchase in items) {
                    Log.d(tag, "acknowledgePurchase")
                    val consumePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billingClient.acknowledgePurchase(
                        consumePurchaseParams,
                        { result -> Log.d(tag, "acknowledgePurchase: ${result.responseCode}") }
                    )
                }
            }

            // Without extra ids, the extra list is emptied and the whole batch goes into
            // subPurchases through addAllPurchases. With extra ids, each purchase is routed on its
            // own, and a null batch changes neither list.
            val iterator = if (idSubExtraList.isNotEmpty()) {
                if (newPurchases != null) {
                    newPurchases.iterator()
                } else null
            } else {
                inappPurchases.clear()
                ProductJsonEncoder.addAllPurchases(subPurchases, newPurchases)
                null
            }

            if (iterator != null) {
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // A purchase goes to the extra list when any of its products is an extra id.
                    // With extras [lifetime], a purchase of [lifetime] goes to inappPurchases and
                    // a purchase of [monthly] goes to subPurchases.
                    if (idSubExtraList.contains(next.products.firstOrNull { idSubExtraList.contains(it) })) {
                        ProductJsonEncoder.addPurchase(inappPurchases, next)
                    } else {
                        ProductJsonEncoder.addPurchase(subPurchases, next)
                    }
                }
            }
            // Products are re-synced after filing; then both lists and a product snapshot are
            // published before checkPurchaseState runs.
            ProductJsonEncoder.syncProductPurchases(this, productDetails, null)
            purchasesLiveData.update(subPurchases.toList())
            inappLiveData.update(inappPurchases.toList())

            val productDetailsList = productDetails.toList()
            productDetailsLiveData.update(productDetailsList)

            checkPurchaseState(checkAcknowledge)
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLogger.logException(RuntimeException(e.message))
        }
    }

    /**
     * Handles purchases restored by queryPurchases on a background coroutine. Unlike
     * onPurchasesUpdated, the batch ends with refresh true, which drives checkPurchaseState's
     * counter. A null or empty list skips the server check and passes the signature check, so even
     * an empty answer is counted.
     */
    fun processPurchases(purchases: List<Purchase>?) {
        Log.d(tag, "processPurchases: ${purchases?.size} purchase(s)")

        CoroutineScope(Dispatchers.Default).launch {
            // Restored purchases are checked as new ones are (onPurchasesUpdated).
            if (verifyEnabled && !purchases.isNullOrEmpty()) {
                verifyPurchaseSuspend(1, this@BillingClientManager, purchases)
            } else if (verifyPurchases(this@BillingClientManager, purchases)) {
                processAddPurchases(purchases, true)
            }
        }
    }

    /**
     * Hands the retry to the delayed reconnect loop.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(this.tag, "onBillingServiceDisconnected")
        reconnect { connectToPlayBillingService() }
    }

    /**
     * Publishes CONNECTED or CONNECT_FAIL based on isReady rather than on the code, and marks both
     * product and purchase queries stopped so refresh can start new ones.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.i("VulcanEvent", "onBillingSetupFinished: $responseCode $debugMessage")

        stateLiveData.value?.connectionState =
            if (billingClient.isReady) ConnectionState2.CONNECTED else ConnectionState2.CONNECT_FAIL

        stateLiveData.value?.updateLoadingState(ConnectionState2.STOP)
        stateLiveData.value?.stopState = ConnectionState2.STOP

        stateLiveData.update(stateLiveData.value)

        // OK refreshes products and purchases when the client is ready, then returns. Codes -2, 3
        // and 5 fall through to reporting and a reconnect. Every other code returns with no retry.
        if (responseCode != -2) {

            if (responseCode == BillingClient.BillingResponseCode.OK) {
                if (billingClient.isReady) {
                    refresh()
                }
                return
            }
            if (responseCode != 3) {
                if (responseCode != 5) {
                    return
                }
            }
        }
        ProductJsonEncoder.reportConnection(this, true)
        reconnect { connectToPlayBillingService() }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Cleared first so a new flow can start whatever the result.
        this.flowFlag = false
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(this.tag, "onPurchasesUpdated: purchases=${purchases?.size ?: 0}, code=$responseCode, debugMessage=$debugMessage")
        responseCodeLiveData.update(responseCode)

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // NetworkChecker.purchaseCallback, if set, is told on every OK result before any check
            // runs.
            val purchase = NetworkChecker.purchaseCallback
            purchase?.onPurchase(null)
            val condition = dsCondition ?: ""
            // When dsCondition is empty, the tracking saved by setTrackingInfo is read back so the
            // purchase keeps its store context. Each field overwrites the current one only when
            // present, and a saved string that cannot be parsed is only logged.
            if (condition.isEmpty()) {
                try {
                    val string = DebugLogger.getPreferences(preferenceStore.context)
                        .getString("string_tracking_param", "") ?: ""
                    if (string.isNotEmpty()) {
                        val type = object : TypeToken<TrackingInfo>() {}.type
                        val trackingInfo = Gson().fromJson<TrackingInfo>(
                            string,
                            type
                        )

                        trackingInfo.pageName?.let { page ->
                            this.pageName = page
                        }
                        trackingInfo.dsName?.let { item ->
                            this.dsName = item
                        }
                        trackingInfo.dsCondition?.let { item ->
                            this.dsCondition = item
                        }
                        trackingInfo.extraInfo?.let { item ->
                            this.extraInfo = item
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // vulcan_orderID holds the last handled order id, or the purchase token when there is
            // none, so that one purchase is not handled twice.
            val r = DebugLogger.getPreferences(preferenceStore.context)
            val string2 = r.getString("vulcan_orderID", "") ?: ""

            val lastPurchase = purchases?.lastOrNull()

            //if there's an orderId, use it, otherwise fallback on the token instead
            val orderInfo = lastPurchase?.orderId ?: lastPurchase?.purchaseToken ?: ""


            // A new id is stored and processing goes on. An id that is already stored ends the
            // call when purchases is non-empty, so a repeated callback for the same purchase is
            // ignored.
            if (!string2.contains(orderInfo)) {
                preferenceStore.save(lastPurchase?.orderId ?: lastPurchase?.purchaseToken, "vulcan_orderID")
            } else {
                if (!purchases.isNullOrEmpty()) return
            }

            CoroutineScope(Dispatchers.Default).launch {
                // A new purchase counts only with a valid Play signature, and where the server
                // check is on, once the verify server accepts it.
                if (verifyEnabled) {
                    verifyPurchaseSuspend(0, this@BillingClientManager, purchases)
                } else if (verifyPurchases(this@BillingClientManager, purchases)) {
                    processAddPurchases(purchases, false)
                }
            }
            return
        }


        // Failures are only logged to analytics, by code; nothing retries or changes state, and
        // codes not listed here are ignored.
        if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Analytics.logEvent(AnalyticsEvent2("interrupt", "USER_CANCELED"))
            Log.i(this.tag, "onPurchasesUpdated: User canceled the purchase")
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Analytics.logEvent(AnalyticsEvent2("interrupt", "ITEM_ALREADY_OWNED"))
            Log.i(this.tag, "onPurchasesUpdated: The user already owns this item")
        } else if (responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            Analytics.logEvent(AnalyticsEvent2("interrupt", "DEVELOPER_ERROR"))
            Log.i(this.tag, "onPurchasesUpdated: The developer error")
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            Analytics.logEvent(AnalyticsEvent2("interrupt", "SERVICE_UNAVAILABLE"))
        } else if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            Analytics.logEvent(AnalyticsEvent2("interrupt", "BILLING_UNAVAILABLE"))
        } else if (responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            Analytics.logEvent(AnalyticsEvent2("interrupt", "NETWORK_ERROR"))
        } else if (responseCode == BillingClient.BillingResponseCode.ERROR) {
            Analytics.logEvent(AnalyticsEvent2("interrupt", "ERROR"))
        }
    }

    /**
     * Loads product details first and purchases second; each load applies its own guard against a
     * query that is already running.
     */
    fun refresh() {
        if ((stateLiveData.value?.connectionState == ConnectionState2.CONNECTED || !isReady())) {
            loadSkuDetails()
            loadPurchases()
        }
    }

    /**
     * Marks products LOADING and queries both product types. A LOADING state or an empty skusList
     * skips the call, and the first query callback to finish sets the state back to STOP.
     */
    fun loadSkuDetails() {
        try {
            if ((stateLiveData.value?.connectionState == ConnectionState2.CONNECTED || !isReady())
                && stateLiveData.value?.loadingState != ConnectionState2.LOADING
                && !skusList.isNullOrEmpty()
            ) {
                stateLiveData.value?.updateLoadingState(ConnectionState2.LOADING)
                stateLiveData.update(stateLiveData.value)
                querySkuDetails(BillingClient.ProductType.SUBS)
                querySkuDetails(BillingClient.ProductType.INAPP)
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Starts a fresh purchase load: it empties both lists, re-syncs and republishes products, then
     * queries in-app purchases and subscriptions. stopState becomes LOADING here and returns to
     * STOP only in onBillingSetupFinished or onDestroy, so later calls are skipped until one of
     * those runs. retryCount is reset to 0 for checkPurchaseState.
     */
    fun loadPurchases() {
        val dList = productDetails
        try {
            if ((stateLiveData.value?.connectionState == ConnectionState2.CONNECTED || !isReady())
                && stateLiveData.value?.stopState != ConnectionState2.LOADING
            ) {
                stateLiveData.value?.let {
                    it.stopState = ConnectionState2.LOADING
                    it.retryCount.set(0)
                }

                stateLiveData.update(stateLiveData.value)
                subPurchases.clear()
                inappPurchases.clear()
                ProductJsonEncoder.syncProductPurchases(this, dList, null)
                productDetailsLiveData.update(dList.toList())
                queryPurchases(BillingClient.ProductType.INAPP)
                queryPurchases(BillingClient.ProductType.SUBS)
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Queries only in the CONNECTED state; a failed or null result is dropped, so
     * checkPurchaseState does not count it.
     */
    fun queryPurchases(skuType: String) {
        if (stateLiveData.value?.connectionState == ConnectionState2.CONNECTED) {
            Log.d(tag, "queryPurchases: ".plus(skuType))
            runOnBillingClient(billingClient) {
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(skuType).build()
                ) { billingResult, list ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        processPurchases(list)
                    }
                }
            }
        }
    }

    /**
     * Builds one request, under the given type, for every non-empty id in skusList; if no id is
     * left, nothing is queried.
     */
    fun querySkuDetails(skuType: String) {
        try {
            if (stateLiveData.value?.connectionState == ConnectionState2.CONNECTED
                && !skusList.isNullOrEmpty()
            ) {
                val arrayList = ArrayList<QueryProductDetailsParams.Product>()
                for (str in skusList) {
                    if (str.isNotEmpty()) {
                        arrayList.add(
                            QueryProductDetailsParams.Product.newBuilder().setProductId(str)
                                .setProductType(skuType).build()
                        )
                    }
                }
                if (arrayList.isNotEmpty()) {
                    Log.d(
                        tag,
                        "querySkuDetails: $skuType - ${
                            skusList.joinToString(
                                ", "
                            )
                        }"
                    )
                    val params =
                        QueryProductDetailsParams.newBuilder().setProductList(arrayList).build()
                    runOnBillingClient(billingClient) {
                        billingClient.queryProductDetailsAsync(params) { billingResult, result ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                synchronized(productDetails) {
                                    for (details in result.productDetailsList) {
                                        // Details are added only for ids not yet held, so repeated
                                        // queries keep the first entry; the list is locked while
                                        // the merge runs.
                                        if (productDetails.none { it.skuDetails.productId == details.productId }) {
                                            productDetails.add(ProductSku(details))
                                        }
                                    }
                                }
                                ProductJsonEncoder.syncProductPurchases(this, productDetails, null)
                                productDetailsLiveData.update(productDetails.toList())
                            }
                            // The loading state returns to STOP even on a failed result, so a
                            // later loadSkuDetails can try again.
                            stateLiveData.value?.updateLoadingState(ConnectionState2.STOP)
                            stateLiveData.update(stateLiveData.value)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Empties purchases and products and publishes the empty lists before refreshing, so observers
     * briefly see nothing.
     */
    fun reload() {
        this.inappPurchases.clear()
        this.subPurchases.clear()
        val dList = this.productDetails
        dList.clear()
        purchasesLiveData.update(this.subPurchases.toList())
        inappLiveData.update(this.inappPurchases.toList())
        productDetailsLiveData.update(dList.toList())
        refresh()
    }

    /** The verify server accepted the purchases: they count from now on. */
    fun finishVerification(purchases: List<Purchase>?, refresh: Boolean) = processAddPurchases(purchases, refresh)

    /**
     * Publishes the loading flag, then saves isPremium, computed from the current lists, under the
     * store's premium key on a background coroutine.
     */
    fun updateLoading(loading: Boolean) {
        isLoading = loading
        loadingLiveData.update(loading)

        val scopeWithContext = CoroutineScope(Dispatchers.Default)
        scopeWithContext.launch {
            // The stored premium flag follows the purchases Play reported.
            preferenceStore.save(isPremium, preferenceStore.premiumKey)
        }

    }

    /**
     * Sets the tracking fields and saves them as JSON under string_tracking_param, which
     * onPurchasesUpdated reads back when dsCondition is empty.
     */
    fun setTrackingInfo(
        pageName: String,
        dsName: String,
        dsCondition: String,
        connectionStatus: String,
        trackingExtraInfo: Map<String, String>
    ) {
        this.pageName = pageName
        this.dsName = dsName
        this.dsCondition = dsCondition

        this.extraInfo = trackingExtraInfo

        val trackingInfo = TrackingInfo(
            pageName,
            dsName,
            dsCondition,
            trackingExtraInfo
        )

        val content = Gson().toJson(trackingInfo)
        preferenceStore.save(content, "string_tracking_param")
    }

    /**
     * Ends the connection if it is ready, empties purchases and products, and sets all three state
     * fields to STOP. The ended client is no longer ready, so a later onCreate builds a new one.
     */
    fun onDestroy() {
        Log.d(tag, "ON_DESTROY")
        if (isReady()) {
            Log.d(tag, "BillingClient can only be used once -- closing connection")
            billingClient.endConnection()
        }
        subPurchases.clear()
        inappPurchases.clear()

        val dList = productDetails
        dList.clear()
        purchasesLiveData.update(subPurchases.toList())
        productDetailsLiveData.update(dList.toList())

        stateLiveData.value?.connectionState = ConnectionState2.STOP
        stateLiveData.value?.updateLoadingState(ConnectionState2.STOP)
        stateLiveData.value?.stopState = ConnectionState2.STOP
        stateLiveData.update(stateLiveData.value)
    }

    /**
     * Appends only ids not already in skusList, and reloads only when something was added. For
     * example, [a] updated with [a, b] becomes [a, b] and reloads, while [a] updated with [a] only
     * logs.
     */
    fun updateSkuList(newSkuList: List<String>) {

        val newIdentifiers = ArrayList<String>()
        for (newSku in newSkuList) {
            if (!skusList.contains(newSku)) {
                newIdentifiers.add(newSku)
            }
        }

        if (newIdentifiers.isNotEmpty()) {
            skusList += newIdentifiers
            reload()
        }

        for (sku in skusList) {
            DebugLogger.log("--sku: $sku", tag)
        }
    }
}
