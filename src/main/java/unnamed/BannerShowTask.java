/*
 * Runnable that calls one of two static helpers on the captured test-suite activity and banner
 * view, chosen by an integer mode fixed at construction.
 */
package unnamed;

import com.ironsource.Qf;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

public final class BannerShowTask
implements Runnable {
    public final int mode;
    public final TestSuiteActivity activity;
    public final LevelPlayBannerAdView bannerView;

    @Override
    public final void run() {
        int currentMode = this.mode;
        TestSuiteActivity testSuiteActivity = this.activity;
        LevelPlayBannerAdView levelPlayBannerAdView = this.bannerView;
        // Mode 0 takes the first helper; mode 1 and any other value reach the second, so only 0
        // behaves differently.
        switch (currentMode) {
            case 0: {
                Qf.c(testSuiteActivity, levelPlayBannerAdView);
                return;
            }
            case 1: {
                Qf.d(testSuiteActivity, levelPlayBannerAdView);
                return;
            }
        }
        Qf.d(testSuiteActivity, levelPlayBannerAdView);
    }

    public BannerShowTask(TestSuiteActivity testSuiteActivity, LevelPlayBannerAdView levelPlayBannerAdView, int mode) {
        this.mode = mode;
        this.activity = testSuiteActivity;
        this.bannerView = levelPlayBannerAdView;
    }
}
