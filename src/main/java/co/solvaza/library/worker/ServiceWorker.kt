package co.solvaza.library.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.solvaza.library.views.BaseApplication

/**
 * "RELOAD_DATA_SERVICE": once the network is back, billing connects to Play again or reloads its
 * products and purchases.
 */
class ServiceWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val billing = BaseApplication.instance.billingManager
        if (billing.isReady()) billing.refresh() else billing.connectToPlayBillingService()
        return Result.success()
    }
}
