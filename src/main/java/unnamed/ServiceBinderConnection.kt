/*
 * Captures a bound service's binder and opens a one-shot latch, so another thread can await the
 * latch and then read binder.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class ServiceBinderConnection : ServiceConnection {
    var binder: IBinder? = null
    val connectedLatch = CountDownLatch(1)

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        this.binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {}

    /**
     * A null binding also releases the latch but leaves binder null, so waiters are not blocked
     * forever.
     */
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
