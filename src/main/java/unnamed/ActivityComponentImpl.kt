/*
 * Hilt's per-activity component, built by ActivityRetainedComponentImpl; it implements the
 * activities' injector interfaces, so each of those activities injects itself through it. Fragment
 * components come from a builder that first takes the fragment, then passes the singleton
 * component, this component and the fragment on. View models are resolved through the singleton
 * component's viewModelProviders map, whose keys also tell the Hilt factory which classes it
 * provides; the SavedStateHandle and lifecycle given to the view-model builder are not kept.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * One activity's component: the activities' injectors reach the singletons through
 * [singletonComponent]; it builds the fragment components and the activity's view-model factory.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val activity: Activity,
) : ActivityComponent,
    GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint,
    DailyStreakActivityInjector, DirectStoreAprilActivityInjector, DirectStoreAug25ActivityInjector,
    DirectStoreBlackFridayActivityInjector, DirectStorePromotionActivityInjector, DirectStoreStreakActivityInjector,
    MainActivityInjector, ManageSubscriptionActivityInjector, MusicListActivityInjector, NoNetworkActivityInjector,
    OnboardActivityInjector, OnboardNativeAdsActivityInjector, PhotoListActivityInjector, PromotionActivityInjector,
    SelectLanguageActivityInjector, SplashActivityInjector, StoreFromSettingActivityInjector, VideoListActivityInjector {

    /**
     * A new builder per call, so two fragments never share a pending fragment.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        // fragment must be called before build, else the !! throws a NullPointerException.
        override fun build() = FragmentComponentImpl(singletonComponent, this@ActivityComponentImpl, fragment!!)
    }

    /** The view models that take the app's managers come from the singleton's providers; the others from the default factory. */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            singletonComponent.viewModelProviders.mapValues { true }, ViewModelComponentBuilderImpl(singletonComponent))

    private class ViewModelComponentBuilderImpl(private val singletonComponent: SingletonComponentImpl) : ViewModelComponentBuilder {
        // Returns this without storing the handle, so the component built has no handle of its own
        // to hand out.
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        override fun build(): ViewModelComponent = object : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
            // Returns the singleton component's map itself, so the providers are those of the
            // singleton component.
            override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<androidx.lifecycle.ViewModel>> =
                singletonComponent.viewModelProviders

            // No view model here takes assisted injection.
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }
}
