/*
 * Handles clicks on the April direct-store screen, choosing what to do from an action code fixed
 * at construction. Action 0 closes the activity. Action 1 opens the terms-of-use page through
 * DebugLogger.openUrlChooser and then calls DebugLogger.vibratePattern. Any other value does the
 * same with the privacy-policy page.
 */
package unnamed;

import android.view.View;

import co.solvaza.lgremote.views.directstore.april.DirectStoreAprilActivity;
import co.solvaza.library.views.base.CommonBaseActivity;

public final class AprilActivityClickListener implements View.OnClickListener {
    public final int action;
    public final DirectStoreAprilActivity activity;

    public AprilActivityClickListener(DirectStoreAprilActivity directStoreAprilActivity, int action) {
        this.action = action;
        this.activity = directStoreAprilActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // The activity is held as CommonBaseActivity, the type the DebugLogger helpers and
        // finish() are called on.
        CommonBaseActivity commonBaseActivity = this.activity;
        switch (action) {
            case 0:
                int i11 = DirectStoreAprilActivity.stableFlag;
                commonBaseActivity.finish();
                return;
            case 1:
                int i12 = DirectStoreAprilActivity.stableFlag;
                // The second argument is the page to open and the third the chooser title.
                // vibratePattern runs only after openUrlChooser returns.
                DebugLogger.openUrlChooser(commonBaseActivity, "https://legal.example/terms-of-use/", "Open Term And Conditions");
                DebugLogger.vibratePattern(commonBaseActivity);
                return;
            default:
                int i13 = DirectStoreAprilActivity.stableFlag;
                DebugLogger.openUrlChooser(commonBaseActivity, "https://legal.example/privacy-policy/", "Open Privacy Policy");
                DebugLogger.vibratePattern(commonBaseActivity);
                return;
        }
    }
}
