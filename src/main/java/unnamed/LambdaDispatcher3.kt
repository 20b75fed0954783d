/*
 * Adapts many unrelated two-argument callbacks to one function type: the constructor stores a
 * receiver and a kind number, and invoke casts the receiver and both arguments to the types that
 * kind expects, then calls into it. Most kinds return Unit; kind 5 returns the connected device
 * list, kind 9 an updated count, and kind 12 and the fallback whatever their callee returns. A
 * receiver or argument of the wrong type for its kind fails with a ClassCastException at the cast.
 */
package unnamed

import co.solvaza.lgremote.customViews.listdevicesdialog.ListDevicesDialog
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity
import co.solvaza.lgremote.views.directstore.aug.DirectStoreAug25Activity
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.musiclist.MusicListActivity
import co.solvaza.lgremote.views.onboard.april.StoreInOnboardFragmentApril
import co.solvaza.lgremote.views.onboard.nativeads.NativeStoreInOnboardFragmentApril
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import co.solvaza.lgremote.views.settings.SettingFragment
import co.solvaza.lgremote.views.videolist.VideoListActivity
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.Purchase
import com.connectsdk.device.ConnectableDevice
import com.inmobi.media.Ub
import kotlin.coroutines.CoroutineContext

/** Two-argument callback that forwards to one of several receivers, chosen by [kind]. */
class LambdaDispatcher3 : (Any?, Any?) -> Any? {
    @JvmField
    val kind: Int
    @JvmField
    val receiver: Any?

    constructor(content: ComposableContent, flags: Int) {
        // This constructor always selects the render branch.
        kind = 0
        receiver = content
    }

    constructor(receiver: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // Renders the stored content with the composer passed as first argument; the
                // second argument is ignored.
                ThrowableUtils.render(
                    receiver as ComposableContent,
                    first as Composer,
                    CoroutineLauncher.updateChangedFlags(1)
                )
                Unit
            }
            1 -> {
                // Purchase path: second must be a SkuInfo, and the handler's tracking details are
                // recorded before any billing call.
                val handler = receiver as StorePurchaseHandler
                val activity = handler.activity
                val info = second as SkuInfo
                handler.billingClientManager.setTrackingInfo(
                    handler.eventSource,
                    handler.screenName,
                    handler.placement,
                    handler.campaign,
                    handler.extraParams
                )
                val billingClientManager = handler.billingClientManager
                try {
                    val skuPurchases = info.sku.purchases
                    // Keeps only the auto-renewing purchases attached to the chosen SKU; null
                    // means the SKU had no purchase list.
                    val renewingPurchases = if (skuPurchases != null) {
                        val list = ArrayList<Any?>()
                        for (purchase in skuPurchases) {
                            if ((purchase as Purchase).isAutoRenewing) {
                                list.add(purchase)
                            }
                        }
                        list
                    } else {
                        null
                    }
                    // With no renewing purchase on this SKU a new billing flow is started unless a
                    // lifetime item is already owned; otherwise the subscription intent for the
                    // SKU's product id is launched, with its result going to CallbackDispatcher
                    // kind 12.
                    if (renewingPurchases == null || renewingPurchases.isEmpty()) {
                        // A null current purchase list is treated as empty.
                        val owned = (billingClientManager.purchases.current() as List<*>?) ?: emptyList<Any?>()
                        // An owned purchase that covers one of the lifetime items.
                        val lifetimePurchase = owned.firstOrNull { purchase ->
                            handler.iapItems.firstOrNull { entry ->
                                val item = entry as IAPItem
                                (purchase as Purchase).products.firstOrNull { it == item.item } != null &&
                                        item.isLifetime
                            } != null
                        }
                        // An owned lifetime purchase ends the branch without launching anything.
                        if (lifetimePurchase == null) {
                            val renewing = owned.firstOrNull { (it as Purchase).isAutoRenewing } as Purchase?
                            val products = renewing?.products
                            // Passes the last product of the first owned auto-renewing purchase,
                            // e.g. products [a, b] gives b; with no such purchase or an empty
                            // product list it passes null.
                            val productId =
                                if (products != null && !products.isEmpty()) products[products.lastIndex] else null
                            billingClientManager.launchBillingFlow2(activity, info.sku, productId)
                        }
                    } else {
                        activity.registerForActivityResult(IntentResultContract(1), CallbackDispatcher(handler, 12))
                            .launch(billingClientManager.buildSubscriptionIntent(info.sku.productDetails.productId))
                    }
                } catch (e: Exception) {
                    // Any exception from the billing calls is caught here, so the callback still
                    // returns Unit.
                    e.fillInStackTrace()
                }
                Unit
            }
            2 -> {
                // The benefit highlight kinds 2, 3, 7 and 11 take only the index from first and
                // ignore second.
                val activity = receiver as DirectStoreAprilActivity
                val index = first as Int
                activity.highlightBenefit(index)
                Unit
            }
            3 -> {
                val activity = receiver as DirectStoreAug25Activity
                val index = first as Int
                activity.highlightBenefit(index)
                Unit
            }
            4 -> {
                val dialog = receiver as ListDevicesDialog
                val index = first as Int
                val device = second as ConnectableDevice
                // The dialog's click handler returns the new device list, which replaces the
                // adapter's items.
                val devices = dialog.onDeviceClick.invoke(index, device)
                dialog.adapter.updateItems(devices)
                Unit
            }
            5 -> {
                val activity = receiver as MainActivity
                val device = second as ConnectableDevice
                // Tapping an already connected device skips reconnection; otherwise the current
                // device loses the manager's listener and is disconnected, with a failed
                // disconnect only logged, before the tapped device is connected with the view
                // model's session.
                if (!device.isConnected) {
                    val connectionManager = activity.mainViewModel.connectionManager
                    val currentDevice = connectionManager.connectedDevice
                    currentDevice?.removeListener(connectionManager.deviceListener)
                    try {
                        connectionManager.connectedDevice?.disconnect()
                    } catch (e: Exception) {
                        DebugLogger.logException(e)
                    }
                    val mainViewModel = activity.mainViewModel
                    mainViewModel.connectionManager.connect(device, mainViewModel.session)
                }
                // Returned in every case, whether or not a reconnection happened.
                @Suppress("UNCHECKED_CAST")
                activity.mainViewModel.connectionManager.getConnectedDevices() as MutableList<ConnectableDevice>
            }
            6 -> {
                val activity = receiver as MusicListActivity
                val index = first as Int
                val item = second as MediaItem
                activity.playItem(index, item)
                Unit
            }
            7 -> {
                val fragment = receiver as NativeStoreInOnboardFragmentApril
                val index = first as Int
                fragment.highlightBenefit(index)
                Unit
            }
            8 -> {
                val activity = receiver as PhotoListActivity
                val index = first as Int
                val item = second as MediaItem
                activity.selectPhoto(index, item)
                Unit
            }
            9 -> {
                // Counts the elements of an emission's context against the collector's context:
                // first is the running count, second one element. A non-Job element that differs
                // from the collector's sets the count to Int.MIN_VALUE, which later increments
                // cannot bring near zero, e.g. MIN_VALUE plus 3 is still negative.
                val collector = receiver as SafeCollector<*>
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                // For the Job element, the emitting job is followed up its parent handles while it
                // is a ScopeCoroutine other than the collecting job; the walk stops at the
                // collecting job, at a job of another type, or at null when a scope has no parent
                // handle.
                if (key === JobKey.KEY) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = element as Job
                    // Walk up through scope coroutines to the job that emitted.
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine) {
                            break
                        }
                        val parentHandle = JobSupport.PARENT_HANDLE.get(emissionParentJob) as ChildHandle?
                        if (parentHandle != null) {
                            emissionParentJob = parentHandle.parent
                            continue
                        }
                        emissionParentJob = null
                    }
                    // A walk that ends anywhere other than the collecting job means the emission
                    // came from a different coroutine, so it is rejected.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParentJob + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // The Job adds to the count only when the collector's context has a Job too.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            10 -> {
                val fragment = receiver as SettingFragment
                val enabled = second as Boolean
                val editor = PreferenceUtils.getPreferences(fragment.mySharePreference.context).edit()
                // Stores the toggle under this key in the preferences for the fragment's context,
                // written with apply.
                editor.putBoolean("HAPTIC_ENABLED", enabled)
                editor.apply()
                Unit
            }
            11 -> {
                val fragment = receiver as StoreInOnboardFragmentApril
                val index = first as Int
                fragment.highlightBenefit(index)
                Unit
            }
            // This branch and the fallback return their callee's result; every kind below 0 or
            // above 13 falls into the fallback.
            12 -> Ub.a(receiver as Ub, first as String, second as Map<*, *>)
            13 -> {
                val activity = receiver as VideoListActivity
                val index = first as Int
                val item = second as MediaItem
                activity.selectMediaItem(index, item)
                Unit
            }
            else -> com.inmobi.media.w6.a(receiver as com.inmobi.media.w6, first as String, second as Map<*, *>)
        }
    }
}
