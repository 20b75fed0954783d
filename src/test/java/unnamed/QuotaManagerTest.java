/*
 * Checks QuotaManager with one quota, daily_limit_cast limited to 2, against the app's real
 * preferences under Robolectric. A second manager on the same app must see the first one's count.
 * The third use is refused, and the limit is reported by name through the callback. A stored count
 * from another month is ignored. reached collects every name the callback receives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The free-use quota: counts persist per month, the limit refuses, a new month starts over. */
@RunWith(RobolectricTestRunner.class)
public class QuotaManagerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<String> reached = new ArrayList<>();

  private QuotaManager manager() {
    // reached::add is the limit callback. With a limit of 2, the first two uses pass and the third
    // fails.
    return new QuotaManager(app, Collections.singletonList(new QuotaInfo("daily_limit_cast", 2)), reached::add);
  }

  @Test
  public void consumesUpToTheLimitAcrossRestartsThenRefuses() {
    assertTrue(manager().tryConsume("daily_limit_cast"));
    QuotaManager restarted = manager();
    assertTrue(restarted.tryConsume("daily_limit_cast"));
    assertFalse(restarted.tryConsume("daily_limit_cast"));
    // Over these three calls the limit was reported exactly once, by name.
    assertEquals(Collections.singletonList("daily_limit_cast"), reached);
    // setLimit keeps the count: one more use is allowed, not three
    restarted.setLimit(3, "daily_limit_cast");
    assertTrue(restarted.tryConsume("daily_limit_cast"));
    assertFalse(restarted.tryConsume("daily_limit_cast"));
  }

  @Test
  public void aCountFromAnEarlierMonthIsDropped() {
    // Writes a complete stored record by hand under the key QUOTA_daily_limit_cast. Its count of 2
    // equals the limit, but its month is not the current one, so the next use must pass and
    // nothing may be reported.
    DebugLogger.getPreferences(app).edit()
        .putString("QUOTA_daily_limit_cast", "{\"info\":{\"name\":\"daily_limit_cast\",\"limit\":2},\"count\":2,\"month\":\"01-2000\"}")
        .commit();
    assertTrue(manager().tryConsume("daily_limit_cast"));
    assertTrue(reached.isEmpty());
  }
}
