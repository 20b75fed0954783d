/*
 * Tears down app-wide connections when the user removes the app's task. Billing is shut down
 * first, then the HTTP server is stopped, then any bound TV is disconnected and unbound. Failures
 * from the server or the TV are logged rather than propagated, so the later steps still run.
 */
package co.solvaza.lgremote.services

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import java.util.logging.Level
import javax.inject.Inject
import unnamed.BillingClientManager
import unnamed.DeviceControls
import unnamed.HttpServer
import unnamed.Logger2

@AndroidEntryPoint
class ClearTasksService : Hilt_ClearTasksService() {

    @Inject
    lateinit var tvManager: DeviceControls

    @Inject
    lateinit var myHTTPD: HttpServer

    @Inject
    lateinit var billingClientManager: BillingClientManager

    override fun onTaskRemoved(rootIntent: Intent?) {
        billingClientManager.onDestroy()
        try {
            // Closes the server socket and every open connection, and waits for the server thread.
            myHTTPD.stop()
        } catch (e: Exception) {
            HttpServer.logger.log(Level.SEVERE, "Could not stop all connections", e)
        }
        // Unbinding runs even when disconnect throws, because the catch only logs; the device
        // reference is cleared either way.
        tvManager.device?.let {
            try {
                it.disconnect()
            } catch (e: Exception) {
                Logger2.logException(e)
            }
            tvManager.bindDevice(null)
        }
        super.onTaskRemoved(rootIntent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY means the system does not recreate the service after killing it; its
        // only work happens in onTaskRemoved.
        return START_NOT_STICKY
    }

}
