package unnamed;

import android.view.View;

import co.solvaza.lgremote.views.directstore.streak.DirectStoreStreakActivity;

public final class StreakClickListener implements View.OnClickListener {
    public final int action;
    public final DirectStoreStreakActivity activity;

    public StreakClickListener(DirectStoreStreakActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DirectStoreStreakActivity activity = this.activity;
        // Action 0 closes the screen, 1 opens the terms page, and any other value opens the
        // privacy page.
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                // Opening a link also vibrates the device, and finishing the screen does not.
                activity.openTos();
                DebugLogger.vibratePattern(activity);
                break;
            }
            default: {
                activity.openPrivacy();
                DebugLogger.vibratePattern(activity);
            }
        }
    }
}
