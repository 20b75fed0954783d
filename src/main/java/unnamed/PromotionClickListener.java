/*
 * Click handler whose action code picks one of three activity operations: 0 finishes the activity,
 * 1 calls openTos, and any other value calls openPrivacy. Both open paths then call
 * DebugLogger.vibratePattern with the activity, and finishing does not.
 */
package unnamed;

import android.view.View;

import co.solvaza.library.views.base.CommonBaseActivity;

public final class PromotionClickListener implements View.OnClickListener {
    public final int action;
    public final CommonBaseActivity<?> activity;

    public PromotionClickListener(CommonBaseActivity<?> activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CommonBaseActivity<?> activity = this.activity;
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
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
