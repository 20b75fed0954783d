/*
 * Holds the app's dependency graph in one object per application. Each manager provider wraps a
 * lazy factory, and factories pull the providers they depend on, so one get can build a chain. For
 * example, the first dailyStreakManagerProvider.get() builds prefs, trusted time, analytics,
 * billing and quota managers as needed. View-model providers are not cached and build a fresh
 * instance per request from the shared managers. The same object answers the entry-point
 * interfaces and passes itself as parent to the child components it builds.
 */
package unnamed

import android.app.Application
import android.app.Service
import android.content.pm.ApplicationInfo
import androidx.lifecycle.ViewModel
import co.solvaza.lgremote.views.musiclist.MusicListViewModel
import co.solvaza.lgremote.views.onboard.OnboardViewModel
import co.solvaza.lgremote.streaknoti.StreakNotiWorker
import co.solvaza.lgremote.worldcup.WorldCupNotiWorker
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The app's singleton component, as Hilt would generate it for MyApplication: each provider
 * creates its manager once, on first use, and hands out that one object under every name the
 * screens use. It also builds the activity-retained and service components.
 */
class SingletonComponentImpl(@JvmField val application: Application) :
    SingletonComponent,
    GeneratedComponent,
    MyApplicationInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    StreakNotiWorker.StreakNotiEntryPoint,
    WorldCupNotiWorker.DependencyEntryPoint,
    DailyStreakEntryPoint {

    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first calls still run create
     * once; every later get returns the stored value.
     */
    private fun <T> single(create: () -> T): Provider<T> {
        val instance = lazy(create)
        return Provider { instance.value }
    }

    @JvmField
    val appPrefsStoreProvider: Provider<AppPrefsStore> = single { AppPrefsStore(application) }

    @JvmField
    val appPrefProvider = appPrefsStoreProvider

    @JvmField
    val appPrefsProvider = appPrefsStoreProvider

    @JvmField
    val preferenceStoreProvider: Provider<PreferenceStore> = single { PreferenceStore(application) }

    @JvmField
    val eventSinkProvider: Provider<EventSink> = single {
        // Infix and binds tighter than !=, so the debuggable bit is masked first; flags with that
        // bit set give a nonzero mask and true, any others false.
        val debuggable = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        EventSink(application, FirebaseAnalytics.getInstance(application), debuggable)
    }

    @JvmField
    val eventTrackingManagerProvider = eventSinkProvider

    @JvmField
    val analyticsTrackerProvider = eventSinkProvider

    /** The billing manager starts with no SKUs; remote config hands it the store's list. */
    @JvmField
    val billingClientManagerProvider: Provider<BillingClientManager> = single { BillingClientManager(application, emptyList()) }

    /** Premium as billing reports it; every premium check reads it. */
    @JvmField
    val entitlementManagerProvider: Provider<EntitlementManager> = single { EntitlementManager(billingClientManagerProvider.get()) }

    /**
     * Needs both prefs and billing; its first get builds whichever of them does not exist yet.
     */
    @JvmField
    val dayZeroPromotionManagerProvider: Provider<DayZeroPromotionManager> =
        single { DayZeroPromotionManager(appPrefsStoreProvider.get(), billingClientManagerProvider.get()) }

    @JvmField
    val adsManagerProvider: Provider<AdsManager> = single { AdsManager(application) }

    /** The app's TV manager (also read as tvManager); the connection manager binds the ready TV to it. */
    @JvmField
    val deviceControlsProvider: Provider<DeviceControls> = single { DeviceControls() }

    @JvmField
    val tvManagerProvider = deviceControlsProvider

    /**
     * The bound reference bindDevice is evaluated when this factory runs, so building the
     * connection manager also builds DeviceControls first.
     */
    @JvmField
    val connectionManagerProvider: Provider<ConnectionManager> =
        single { ConnectionManager(deviceControlsProvider.get()::bindDevice) }

    @JvmField
    val optimizedAdsManagerProvider = adsManagerProvider

    /**
     * Getting AppManager builds the connection manager, and through it DeviceControls, if they are
     * not built yet.
     */
    @JvmField
    val appManagerProvider: Provider<AppManager> = single { AppManager(appPrefsStoreProvider.get(), connectionManagerProvider.get()) }

    @JvmField
    val openAdManagerProvider: Provider<OpenAdManager> = single { OpenAdManager() }

    @JvmField
    val resumeAdSkipProvider: Provider<ResumeAdSkip> = single { ResumeAdSkip(application) }

    @JvmField
    val trustedTimeProviderProvider: Provider<TrustedTimeProvider> = single { TrustedTimeProvider(application) }

    /** The free-use counters; the limits come from remote config. ActionRouter's kind 5 tracks a refused use. */
    @JvmField
    val quotaManagerProvider: Provider<QuotaManager> = single {
        // The daily limits are there from the start, so a restart the same day keeps counting.
        val daily = listOf(
            QuotaInfo("daily_limit_control", RemoteConfigKeys.dailyLimitControl.second.toString().toInt()),
            QuotaInfo("daily_limit_cast", RemoteConfigKeys.dailyLimitCast.second.toString().toInt()),
            QuotaInfo("daily_limit_app", RemoteConfigKeys.dailyLimitApp.second.toString().toInt()),
        )
        // The limits above pass through toString().toInt(), so each default must print as a whole
        // number such as 3; a value like 3.0 would throw NumberFormatException and this provider
        // would fail to build. The ActionRouter is made once with the shared EventSink, and only
        // its invoke reaches QuotaManager.
        QuotaManager(application, daily, ActionRouter(eventSinkProvider.get(), 5)::invoke)
    }

    @JvmField
    val dailyStreakManagerProvider: Provider<DailyStreakManager> = single {
        // StreakSigner is created here rather than provided, so only this manager holds it; every
        // other argument is the shared instance from its provider.
        DailyStreakManager(
            appPrefsStoreProvider.get(),
            StreakSigner(),
            trustedTimeProviderProvider.get(),
            eventSinkProvider.get(),
            billingClientManagerProvider.get(),
            quotaManagerProvider.get(),
        )
    }

    /** The splash's retention tracking (the splash injects it as splashManager). */
    @JvmField
    val splashManagerProvider: Provider<RetentionEventTracker> = single { RetentionEventTracker(appPrefsStoreProvider.get(), application) }

    @JvmField
    val startupDependencyProvider: Provider<StartupDependency> = single { StartupDependency() }

    @JvmField
    val appReviewManagerProvider: Provider<AppReviewManager> = single { AppReviewManager(application) }

    /** The phone's media server, which the TV fetches the cast files from. */
    @JvmField
    val mediaServerProvider: Provider<MyHTTPD> = single { MyHTTPD(application) }

    /**
     * RatingManager builds AppReviewManager on demand; settingsManagerProvider below is this same
     * provider.
     */
    @JvmField
    val ratingManagerProvider: Provider<RatingManager> = single { RatingManager(appPrefsStoreProvider.get(), appReviewManagerProvider.get()) }

    @JvmField
    val settingsManagerProvider = ratingManagerProvider

    /** The app's view models that take the managers; the default factory builds the others. */
    val viewModelProviders: Map<Class<*>, Provider<ViewModel>> = mapOf(
        CastViewModel::class.java to Provider {
            // These lambdas skip single, so each get makes a new view model and a new
            // PickedMediaRepository, while the managers passed in are the shared ones. Managers
            // are fetched only when a view model is built, not when the map is created.
            CastViewModel(application, deviceControlsProvider.get(), mediaServerProvider.get(), eventSinkProvider.get(),
                billingClientManagerProvider.get(), adsManagerProvider.get(), PickedMediaRepository(application))
        },
        CastViewModel2::class.java to Provider {
            // Takes the same arguments as CastViewModel, each from the same provider.
            CastViewModel2(application, deviceControlsProvider.get(), mediaServerProvider.get(), eventSinkProvider.get(),
                billingClientManagerProvider.get(), adsManagerProvider.get(), PickedMediaRepository(application))
        },
        MusicListViewModel::class.java to Provider {
            MusicListViewModel(application, deviceControlsProvider.get(), mediaServerProvider.get(), eventSinkProvider.get())
        },
        ShopViewModel::class.java to Provider {
            ShopViewModel(application, deviceControlsProvider.get(), billingClientManagerProvider.get(), adsManagerProvider.get())
        },
        FlowOwner::class.java to Provider {
            // eventTrackingManagerProvider is eventSinkProvider, so FlowOwner gets the same
            // EventSink the other view models receive.
            FlowOwner(deviceControlsProvider.get(), eventTrackingManagerProvider.get(), ratingManagerProvider.get(),
                connectionManagerProvider.get(), application)
        },
        OnboardViewModel::class.java to Provider {
            OnboardViewModel(application, appPrefsStoreProvider.get(), billingClientManagerProvider.get())
        },
        DailyStreakState::class.java to Provider { DailyStreakState(application, dailyStreakManagerProvider.get()) },
    )

    // The names some screens read the providers under.
    @JvmField
    val adsManager = adsManagerProvider

    @JvmField
    val analyticsTracker = analyticsTrackerProvider

    @JvmField
    val appManager = appManagerProvider

    @JvmField
    val appPrefsStore = appPrefsStoreProvider

    @JvmField
    val billingClientManager = billingClientManagerProvider

    @JvmField
    val deviceControls = deviceControlsProvider

    @JvmField
    val quotaManager = quotaManagerProvider

    @JvmField
    val entitlementManager = entitlementManagerProvider

    @JvmField
    val dayZeroPromotionManager = dayZeroPromotionManagerProvider

    /**
     * The entry-point overrides read the cached providers, so callers outside the screens get the
     * same instances as the view models.
     */
    override fun analyticsTracker(): AnalyticsTracker = analyticsTrackerProvider.get()

    override fun eventSink(): EventSink = eventSinkProvider.get()

    override fun dailyStreakManager(): DailyStreakManager = dailyStreakManagerProvider.get()

    /**
     * Each call returns a new builder; build dereferences savedStateHandleHolder with !!, so the
     * holder must be set before build or a NullPointerException follows.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = apply {
            savedStateHandleHolder = holder
        }

        override fun build() = ActivityRetainedComponentImpl(this@SingletonComponentImpl, savedStateHandleHolder!!)
    }

    /**
     * Same order rule: service must be called before build, and every ServiceComponentImpl built
     * this way gets this component as its parent.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        private var service: Service? = null

        override fun service(service: Service): ServiceComponentBuilder = apply { this.service = service }

        override fun build() = ServiceComponentImpl(this@SingletonComponentImpl, service!!)
    }

    /** The app adds no value to this flag set, which is Hilt's default. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
