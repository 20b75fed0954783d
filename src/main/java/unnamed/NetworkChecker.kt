/*
 * Reports whether the active network offers internet, and reports changes to the default network
 * in two ways. The first is a lazily built LiveData that holds its callback only while observed.
 * The second is a cold callbackFlow that registers once per collector and unregisters when
 * collection ends. In both, a lost network triggers a fresh isNetworkAvailable check, so losing
 * one network while another still has internet reports available.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import co.solvaza.library.views.BaseApplication
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Whether the device has a network that reaches the internet. */
object NetworkChecker {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // With no active network the capabilities are null, so the answer is false rather than an
        // exception.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Told when a purchase flow ends well (BillingClientManager.onPurchasesUpdated); nothing sets it. */
    @JvmStatic
    var purchaseCallback: PurchaseCallback? = null

    fun interface PurchaseCallback {
        fun onPurchase(purchase: Purchase?)
    }

    /** Tells its observers whenever the default network comes or goes (true: one is up). */
    @JvmStatic
    val connectionLiveData: LiveData<Boolean> by lazy { ConnectionLiveData(BaseApplication.instance) }

    /** The default network's comings and goings, for as long as the flow is collected. */
    @JvmStatic
    fun networkStates(context: Context): Flow<NetworkState> = callbackFlow {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkState.Available)
            }

            override fun onLost(network: Network) {
                // onLost names the network that went away; re-checking the active network keeps a
                // remaining internet connection from being reported as Lost.
                trySend(if (isNetworkAvailable(context)) NetworkState.Available else NetworkState.Lost)
            }
        }
        manager?.registerDefaultNetworkCallback(callback)
        // awaitClose holds the flow open until the collector cancels, then drops the registration.
        awaitClose { manager?.unregisterNetworkCallback(callback) }
    }

    private class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {
        private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = postValue(true)

            override fun onLost(network: Network) = postValue(isNetworkAvailable(context))
        }

        /**
         * LiveData calls this when the first active observer arrives and onInactive when the last
         * one leaves, so the system callback exists only while someone watches.
         */
        override fun onActive() {
            manager?.registerDefaultNetworkCallback(callback)
        }

        override fun onInactive() {
            manager?.unregisterNetworkCallback(callback)
        }
    }
}
