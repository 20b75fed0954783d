package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** With no ad to load (the ads SDK stand-in fills nothing), every ad call lets the screen go on. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
  private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

  private AdsManager startedManager() {
    AdsManager manager = new AdsManager(activity.getApplication());
    Mediation mediation = new Gson().fromJson((String) RemoteConfigKeys.INSTANCE.getOptimizedAdsManagerV2().getSecond(), Mediation.class);
    MediationSetup.setUp(manager, mediation, new Pair<>(25000L, Collections.singletonList("inter_all")));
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
  public void noInterstitialMeansNotShownAndNoCloseCallback() {
    AdsManager manager = startedManager();
    assertTrue(manager.getPlacements().containsKey(AdUtils.INSTANCE.interstitialKey("inter_all")));
    List<String> closed = new ArrayList<>();
    boolean shown = manager.showInterstitial(activity, "switchScreen", () -> { closed.add("closed"); return kotlin.Unit.INSTANCE; });
    shadowOf(Looper.getMainLooper()).idle();
    // the screen continues on its own: nothing was shown, so no close callback will come
    assertFalse(shown);
    assertTrue(closed.isEmpty());
    assertFalse(manager.showAppOpen(activity, "aoa_main", new java.util.HashMap<>(), () -> kotlin.Unit.INSTANCE));
  }

  @Test
  public void bannerWithNoFillHidesItsContainer() {
    AdsManager manager = startedManager();
    FrameLayout container = new FrameLayout(activity);
    List<Boolean> polls = new ArrayList<>();
    manager.showBanner(activity, container, "banner_main", shown -> { polls.add(shown); return kotlin.Unit.INSTANCE; });
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Collections.singletonList(false), polls);
    assertEquals(FrameLayout.GONE, container.getVisibility());
    assertEquals(0, container.getChildCount());
  }
}
