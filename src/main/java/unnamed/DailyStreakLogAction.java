/*
 * Function0 that returns a log line built from its order id; for example, orderId 7 yields "open
 * order=7 (daily_streak_noti_open logged)".
 */
package unnamed;

import co.solvaza.lgremote.views.splash.SplashActivity;

import kotlin.jvm.functions.Function0;

public final class DailyStreakLogAction implements Function0 {
    public final int orderId;

    public DailyStreakLogAction(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public final Object invoke() {
        int defaultValue = SplashActivity.DEFAULT_VALUE;
        return "open order=" + this.orderId + " (daily_streak_noti_open logged)";
    }
}
