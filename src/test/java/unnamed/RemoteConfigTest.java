package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import co.solvaza.library.objects.MyPair;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A fetch keeps each key's default unless the config serves a value, read in the default's type. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
  @Test
  public void servedValuesKeepTheDefaultsType() {
    List<MyPair<?, ?>> pairs = Arrays.asList(
        RemoteConfigKeys.INSTANCE.getDailyLimitCast(), RemoteConfigKeys.INSTANCE.getEnableNewHomeUi(),
        RemoteConfigKeys.INSTANCE.getDelayShowDsFirst());
    // the Application's own fetch at start completes first
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Object homeDefault = RemoteConfigKeys.INSTANCE.getEnableNewHomeUi().getSecond();
    Object castDefault = RemoteConfigKeys.INSTANCE.getDailyLimitCast().getSecond();
    Object dsFirstDefault = RemoteConfigKeys.INSTANCE.getDelayShowDsFirst().getSecond();
    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    Map<String, Object> defaults = new HashMap<>();
    for (MyPair<?, ?> pair : pairs) defaults.put((String) pair.getFirst(), pair.getSecond());
    config.setDefaultsAsync(defaults);
    // served after the defaults are set, so only this test's keys take them
    FirebaseRemoteConfig.setOverride("android_daily_limit_cast", "5");
    FirebaseRemoteConfig.setOverride("delay_time_show_ds_first", "7");
    boolean[] fetched = new boolean[1];
    config.fetchAndActivate().addOnCompleteListener(
        new RemoteConfigCallback(config, pairs, (isFetchSuccessful, activated, success) -> fetched[0] = success, true));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(fetched[0]);
    assertEquals((Object) 5, RemoteConfigKeys.INSTANCE.getDailyLimitCast().getSecond());
    assertEquals((Object) 7L, RemoteConfigKeys.INSTANCE.getDelayShowDsFirst().getSecond());
    assertEquals(homeDefault, RemoteConfigKeys.INSTANCE.getEnableNewHomeUi().getSecond());
    // the keys are shared with the tests that follow: the config serves the defaults again
    FirebaseRemoteConfig.setOverride("android_daily_limit_cast", null);
    FirebaseRemoteConfig.setOverride("delay_time_show_ds_first", null);
    ((MyPair<Object, Object>) (MyPair<?, ?>) RemoteConfigKeys.INSTANCE.getDailyLimitCast()).setSecond(castDefault);
    ((MyPair<Object, Object>) (MyPair<?, ?>) RemoteConfigKeys.INSTANCE.getDelayShowDsFirst()).setSecond(dsFirstDefault);
  }
}
