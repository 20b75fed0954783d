package unnamed

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The remote's free-use quota (daily_limit_control) as the app's quota manager holds it. */
@RunWith(RobolectricTestRunner::class)
class ControlQuotaTest {
    @After
    fun limitBack() {
        RemoteConfigKeys.dailyLimitControl.second = 200
    }

    @Test
    fun usedUpControlQuotaStillRefusesAfterARestartTheSameDay() {
        RemoteConfigKeys.dailyLimitControl.second = 2
        val app = RuntimeEnvironment.getApplication()
        val quota = SingletonComponentImpl(app).quotaManagerProvider.get()
        assertTrue(quota.tryConsume("daily_limit_control"))
        assertTrue(quota.tryConsume("daily_limit_control"))
        assertFalse(quota.tryConsume("daily_limit_control"))

        // A new process: the main screen sets the daily limits only on a new day.
        val restarted = SingletonComponentImpl(app).quotaManagerProvider.get()
        assertFalse(restarted.tryConsume("daily_limit_control"))
    }
}
