/*
 * Checks that ClearTasksService.onTaskRemoved stops the media server held by the shared singletons
 * and leaves the device controls with no device.
 */
package co.solvaza.lgremote.cast

import co.solvaza.lgremote.services.ClearTasksService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Removing the app's task stops the media server and lets the TV go. */
@RunWith(RobolectricTestRunner::class)
class ClearTasksServiceTest {
    @Test
    fun taskRemovalStopsTheMediaServerAndDisconnectsTheTv() {
        val tv = connectTv()
        val server = singletons().mediaServerProvider.get()
        // The server is started first, so a false isRunning afterwards comes from the service and
        // not from a server that never ran.
        server.start()
        val service = Robolectric.buildService(ClearTasksService::class.java).create().get()

        service.onTaskRemoved(null)

        assertFalse(server.isRunning)
        assertNull(singletons().deviceControlsProvider.get().device)
        tv.stop()
    }
}
