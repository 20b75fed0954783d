/*
 * Builds a table that turns OnboardDestination ordinals into the case numbers read by switch
 * statements over onboarding steps: INTRO1, INTRO2 and INTRO3 give 1, 2 and 3, HELP_US gives 4,
 * and any other destination keeps Java's default 0.
 */
package co.solvaza.lgremote.views.onboard;

public abstract class OnboardStepSwitchMap {

    public static final int[] $SwitchMap$co$solvaza$lgremote$views$onboard$OnboardIntro$OnboardStep;

    static {
        int[] iArr = new int[OnboardStateHolder.OnboardDestination.values().length];
        // Each lookup sits in its own try, so a constant absent at run time throws
        // NoSuchFieldError only for its own slot; that slot stays 0 and the rest of the table
        // still fills.
        try {
            iArr[OnboardStateHolder.OnboardDestination.INTRO1.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OnboardStateHolder.OnboardDestination.INTRO2.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[OnboardStateHolder.OnboardDestination.INTRO3.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[OnboardStateHolder.OnboardDestination.HELP_US.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$co$solvaza$lgremote$views$onboard$OnboardIntro$OnboardStep = iArr;
    }
}
