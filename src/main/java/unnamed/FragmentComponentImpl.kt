/*
 * Holds the singleton component, the hosting activity's component and the fragment, and implements
 * every marker and inject interface a fragment base may cast to. Each inject method fills its
 * fragment's fields by calling get() on the singleton component's providers at that moment. The
 * store fragments are the exception: each gets a DirectStoreHandler constructed right here, not
 * one from a provider. View-model factory requests go to the activity component. So a fragment's
 * dependencies come from the app-wide graph, while its view-model set-up follows the activity that
 * hosts it.
 */
package unnamed

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * One fragment's component: the fragments' Hilt bases cast it to their entry point and read the
 * singletons from it (as [singletonComponent], or the other names some bases use).
 */
class FragmentComponentImpl(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val activityComponent: ActivityComponentImpl,
    @JvmField val fragment: Fragment,
) : FragmentComponent,
    XmasHorizontalComponent, XmasVerticalComponent, StoreInOnboardFragmentBlackFridayComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    DialogEntryPoint, SettingEntryPoint, NativeStoreEntryPoint, FragmentEntryPoint, IntroNativeOneEntryPoint,
    IntroNativeTwoEntryPoint, IntroNativeThreeEntryPoint, HelpUsGrowEntryPoint, OBConnectTvEntryPoint,
    OBConnectWelcomeEntryPoint, CastFragmentEntryPoint, CastWarningEntryPoint, RemoteFragmentComponent,
    RemoteViewComponent, HomeV2FragmentInjector, NumberPadSheetInjector, MiniControllerInjector, Intro1Injector,
    Intro2Injector, Intro3Injector, IntroContainerInjector, IntroHelpUsGrowInjector, OtherAppsFragment_GeneratedInjector,
    DirectStoreIntroOneComponentBuilder, DirectStoreIntroTwoComponentBuilder, DirectStoreIntroThreeComponentBuilder,
    DirectStoreIntroFourComponentBuilder, StoreInOnboardAprilTwoComponentBuilder, FragmentInjector {

    // The store's intro pages have no injected fields.
    override fun injectIntroOne(fragment: co.solvaza.lgremote.views.directstore.april.ds.DirectStoreIntroOneFragment) {}

    override fun injectIntroTwo(fragment: co.solvaza.lgremote.views.directstore.april.ds.DirectStoreIntroTwoFragment) {}

    override fun injectIntroThree(fragment: co.solvaza.lgremote.views.directstore.april.ds.DirectStoreIntroThreeFragment) {}

    override fun injectIntroFour(fragment: co.solvaza.lgremote.views.directstore.april.ds.DirectStoreIntroFourFragment) {}

    // The older onboarding stores: the app's singletons, and a DirectStoreHandler of their own.
    override fun injectStoreInOnboard(fragment: co.solvaza.lgremote.views.onboard.april.StoreInOnboardFragmentAprilTwo) {
        fragment.directStoreHandler = DirectStoreHandler()
        // Each get() runs at injection time, so the fragment receives whatever instance the
        // provider returns at that call.
        fragment.eventTrackingManager = singletonComponent.eventTrackingManagerProvider.get()
        fragment.billingClientManager = singletonComponent.billingClientManagerProvider.get()
        fragment.adHelper = singletonComponent.adsManagerProvider.get()
        fragment.ratingHelper = singletonComponent.ratingManagerProvider.get()
    }

    /**
     * Unlike the April store, this fragment is given the app manager and the preference store
     * instead of the ads and rating helpers.
     */
    override fun injectStoreInOnboardFragment(fragment: co.solvaza.lgremote.views.onboard.other.StoreInOnboardFragment) {
        fragment.directStoreHandler = DirectStoreHandler()
        fragment.eventTrackingManager = singletonComponent.eventTrackingManagerProvider.get()
        fragment.billingClientManager = singletonComponent.billingClientManagerProvider.get()
        fragment.appManager = singletonComponent.appManagerProvider.get()
        fragment.preferenceStore = singletonComponent.preferenceStoreProvider.get()
    }


    /**
     * These three fields refer to the same object as singletonComponent; they are assigned once at
     * construction, so they cannot drift apart from it.
     */
    @JvmField
    val appComponent = singletonComponent

    @JvmField
    val applicationComponent = singletonComponent

    @JvmField
    val singleton = singletonComponent

    /**
     * Delegated, so every fragment uses the same view-model factory set-up as the activity that
     * hosts it.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    // The Xmas and Black Friday onboarding stores: the app's singletons, and a DirectStoreHandler
    // of their own.
    override fun injectStoreInOnboardFragmentXmasHorizontal(fragment: co.solvaza.lgremote.views.onboard.xmas.StoreInOnboardFragmentXmasHorizontal) {
        fragment.directStoreHandler = DirectStoreHandler()
        fragment.eventTrackingManager = singletonComponent.eventTrackingManagerProvider.get()
        fragment.billingClientManager = singletonComponent.billingClientManagerProvider.get()
    }

    override fun injectStoreInOnboardFragmentXmasVertical(fragment: co.solvaza.lgremote.views.onboard.xmas.StoreInOnboardFragmentXmasVertical) {
        fragment.directStoreHandler = DirectStoreHandler()
        fragment.eventTrackingManager = singletonComponent.eventTrackingManagerProvider.get()
        fragment.billingClientManager = singletonComponent.billingClientManagerProvider.get()
    }

    /**
     * Receives the ads and app managers on top of the handler, tracking and billing fields that
     * the Xmas stores get.
     */
    override fun injectStoreInOnboardFragmentBlackFriday(fragment: co.solvaza.lgremote.views.onboard.blackfriday.StoreInOnboardFragmentBlackFriday) {
        fragment.adsManager = singletonComponent.adsManagerProvider.get()
        fragment.appManager = singletonComponent.appManagerProvider.get()
        fragment.billingClientManager = singletonComponent.billingClientManagerProvider.get()
        fragment.directStoreHandler = DirectStoreHandler()
        fragment.eventTrackingManager = singletonComponent.eventTrackingManagerProvider.get()
    }
}
