/*
 * startedManager parses the mediation JSON from the remote-config defaults, sets it up on a new
 * AdsManager, runs consent and drains the main looper, so each test starts from a manager that has
 * passed consent and is initialized.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import co.solvaza.library.managers.adspreloading.data.Mediation;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ads start once consent allows them; with no ad to load (the ads SDK stand-in fills nothing), a banner hides its container. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
  /**
   * JUnit builds a new test instance for each test method, so each test gets its own freshly
   * set-up activity.
   */
  private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

  private AdsManager startedManager() {
    AdsManager manager = new AdsManager(activity.getApplication());
    Mediation mediation = new Gson().fromJson((String) RemoteConfigKeys.INSTANCE.getOptimizedAdsManagerV2().getSecond(), Mediation.class);
    MediationSetup.setUp(manager, mediation, new Pair<>(25000L, Collections.singletonList("inter_all")));
    // Records which consent callback ran; the assert below needs exactly one entry, from the first
    // callback. The lambdas return Unit.INSTANCE because they are Kotlin functions returning Unit.
    List<String> consent = new ArrayList<>();
    manager.requestConsent(activity, 0, () -> { consent.add("ad step"); return kotlin.Unit.INSTANCE; },
        () -> { consent.add("no ads"); return kotlin.Unit.INSTANCE; });
    shadowOf(Looper.getMainLooper()).idle();
    // consent is not required: the update succeeds, ads are allowed and the SDK starts
    assertEquals(Collections.singletonList("ad step"), consent);
    assertTrue(manager.isInitialized());
    return manager;
  }

  @Test
  public void bannerWithNoFillHidesItsContainer() {
    AdsManager manager = startedManager();
    FrameLayout container = new FrameLayout(activity);
    List<Boolean> polls = new ArrayList<>();
    manager.showBanner(activity, container, "banner_main", shown -> { polls.add(shown); return kotlin.Unit.INSTANCE; });
    // Runs the main-looper work the banner request queued, so the callback has fired before the
    // asserts: one call with false, then the container gone and empty.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Collections.singletonList(false), polls);
    assertEquals(FrameLayout.GONE, container.getVisibility());
    assertEquals(0, container.getChildCount());
  }
}
