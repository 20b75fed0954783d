package co.solvaza.library.views

import android.os.Looper
import co.solvaza.library.objects.MyPair
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A value the config server changes after the start reaches the app's keys without a new fetch. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigUpdateTest {
    private val limit = MyPair("leaves_test_limit", 3)

    @After
    fun clear() = FirebaseRemoteConfig.setOverride(limit.first, "3")

    @Test
    fun aChangedValueIsAppliedWhileTheAppRuns() {
        // the test runner's Application fetched at its start: that fetch lands first, with the
        // app's own keys (the config instance is shared)
        shadowOf(Looper.getMainLooper()).idle()
        val app = ConfigOnlyApplication(listOf(limit))
        app.fetchRemoteConfig()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, limit.second)
        assertEquals(1, app.fetches)

        FirebaseRemoteConfig.setOverride(limit.first, "8")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8, limit.second)
        assertEquals(2, app.fetches)
    }
}
