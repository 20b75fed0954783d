/*
 * Declares the interfaces FragmentComponentImpl implements. Most are empty markers with no
 * members, so casting to them only proves the component's type. The rest each declare one inject
 * method for a single store or intro fragment class. FragmentComponentImpl implements those
 * methods by assigning the fragment's fields directly.
 */
package unnamed

// What each fragment's Hilt base casts the fragment component to before it sets the fragment's
// fields from FragmentComponentImpl.
interface DialogEntryPoint
interface SettingEntryPoint
interface NativeStoreEntryPoint
interface FragmentEntryPoint
interface IntroNativeOneEntryPoint
interface IntroNativeTwoEntryPoint
interface IntroNativeThreeEntryPoint
interface HelpUsGrowEntryPoint
interface OBConnectTvEntryPoint
interface OBConnectWelcomeEntryPoint
interface CastFragmentEntryPoint
interface CastWarningEntryPoint
interface RemoteFragmentComponent
interface RemoteViewComponent
interface HomeV2FragmentInjector
interface NumberPadSheetInjector
interface MiniControllerInjector
interface Intro1Injector
interface Intro2Injector
interface Intro3Injector
interface IntroContainerInjector
interface IntroHelpUsGrowInjector
interface OtherAppsFragment_GeneratedInjector
/**
 * Each one-method interface here pairs with exactly one fragment class. FragmentComponentImpl's
 * override of this one sets the handler, tracking and billing fields.
 */
interface XmasHorizontalComponent {
    fun injectStoreInOnboardFragmentXmasHorizontal(fragment: co.solvaza.lgremote.views.onboard.xmas.StoreInOnboardFragmentXmasHorizontal)
}
interface XmasVerticalComponent {
    fun injectStoreInOnboardFragmentXmasVertical(fragment: co.solvaza.lgremote.views.onboard.xmas.StoreInOnboardFragmentXmasVertical)
}
interface StoreInOnboardFragmentBlackFridayComponent {
    fun injectStoreInOnboardFragmentBlackFriday(fragment: co.solvaza.lgremote.views.onboard.blackfriday.StoreInOnboardFragmentBlackFriday)
}
/**
 * The four intro-page interfaces each declare an inject method, and FragmentComponentImpl
 * implements all four as empty bodies.
 */
interface DirectStoreIntroOneComponentBuilder {
    fun injectIntroOne(fragment: co.solvaza.lgremote.views.directstore.april.ds.DirectStoreIntroOneFragment)
}
interface DirectStoreIntroTwoComponentBuilder {
    fun injectIntroTwo(fragment: co.solvaza.lgremote.views.directstore.april.ds.DirectStoreIntroTwoFragment)
}
interface DirectStoreIntroThreeComponentBuilder {
    fun injectIntroThree(fragment: co.solvaza.lgremote.views.directstore.april.ds.DirectStoreIntroThreeFragment)
}
interface DirectStoreIntroFourComponentBuilder {
    fun injectIntroFour(fragment: co.solvaza.lgremote.views.directstore.april.ds.DirectStoreIntroFourFragment)
}
interface StoreInOnboardAprilTwoComponentBuilder {
    fun injectStoreInOnboard(fragment: co.solvaza.lgremote.views.onboard.april.StoreInOnboardFragmentAprilTwo)
}
/**
 * Declares only the inject method for the fragment in the onboard "other" package.
 */
interface FragmentInjector {
    fun injectStoreInOnboardFragment(fragment: co.solvaza.lgremote.views.onboard.other.StoreInOnboardFragment)
}
