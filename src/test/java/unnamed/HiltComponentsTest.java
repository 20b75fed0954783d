/*
 * Builds the app's Hilt component graph by hand, the way Hilt's generated base classes do, and
 * checks that the scopes line up. HiltApp holds an ApplicationComponentManager over
 * ComponentSupplier. HiltActivity creates its ActivityComponentManager on first request and keeps
 * it. The test compares the singleton, activity and fragment components by identity, and checks
 * that bindings under different provider names return one object. It also confirms that Hilt's
 * activity ViewModel factory still serves a plain ViewModel from the activity's store.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Hilt's own managers build the app's components the way the Hilt_* bases use them: the
 * application's singletons reach the activity and fragment components, and each manager is one
 * object under all its provider names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HiltComponentsTest.HiltApp.class)
public class HiltComponentsTest {
  /** An application wired as Hilt_MyApplication wires MyApplication. */
  public static class HiltApp extends Application implements GeneratedComponentManager<Object> {
    /**
     * The manager asks the supplier for the component once and returns that same component on
     * every later generatedComponent call.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(this, 28));

    @Override
    public Object generatedComponent() {
      return componentManager.generatedComponent();
    }
  }

  /** An activity wired as the activities' Hilt bases wire theirs. */
  public static class HiltActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
    private ActivityComponentManager componentManager;

    @Override
    public Object generatedComponent() {
      // Created on first use and kept, so repeated calls return the same activity component, which
      // the test asserts.
      if (componentManager == null) componentManager = new ActivityComponentManager(this);
      return componentManager.generatedComponent();
    }
  }

  public static class PlainViewModel extends ViewModel {}

  @Test
  public void activityAndFragmentComponentsReachTheApplicationSingletons() {
    HiltActivity activity = Robolectric.buildActivity(HiltActivity.class).setup().get();
    SingletonComponentImpl singletons = (SingletonComponentImpl) ((HiltApp) activity.getApplication()).generatedComponent();

    // The middle cast fails unless the activity component implements SplashActivityInjector; the
    // outer cast exposes its singletonComponent field.
    ActivityComponentImpl activityComponent = (ActivityComponentImpl) (SplashActivityInjector) activity.generatedComponent();
    assertSame(singletons, activityComponent.singletonComponent);
    assertSame(activityComponent, activity.generatedComponent());

    Fragment fragment = new Fragment();
    activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
    FragmentComponentImpl fragmentComponent =
        (FragmentComponentImpl) (IntroNativeOneEntryPoint) new FragmentComponentManager(fragment).generatedComponent();
    assertSame(singletons, fragmentComponent.applicationComponent);
    // The context wrapper made for the fragment must still lead back to its host activity.
    assertSame(activity, FragmentComponentManager.findActivity(FragmentComponentManager.createContextWrapper(activity, fragment)));

    // Each assertSame shows that two provider names yield one object, so state held through one is
    // seen through the other.
    assertSame(singletons.adsManagerProvider.get(), fragmentComponent.appComponent.optimizedAdsManagerProvider.get());
    assertSame(singletons.appPrefProvider.get(), singletons.appPrefsStoreProvider.get());
    assertSame(singletons.eventSinkProvider.get(), singletons.analyticsTrackerProvider.get());

    // Hilt's factory wraps the default one and falls back to it for a class it has no binding for.
    // Both providers use the activity's store, so they return the same instance.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(activity, activity.getDefaultViewModelProviderFactory());
    ViewModel model = new ViewModelProvider(activity.getViewModelStore(), factory).get(PlainViewModel.class);
    assertSame(model, new ViewModelProvider(activity).get(PlainViewModel.class));
  }
}
