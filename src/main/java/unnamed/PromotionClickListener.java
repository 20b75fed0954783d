package unnamed;

import android.view.View;

import co.solvaza.lgremote.views.directstore.promotion.DirectStorePromotionActivity;
import co.solvaza.library.views.base.CommonBaseActivity;

public final class PromotionClickListener implements View.OnClickListener {
    public final int action;
    public final DirectStorePromotionActivity activity;

    public PromotionClickListener(DirectStorePromotionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CommonBaseActivity activity = this.activity;
        // Action 0 closes the screen, 1 opens the terms page, and any other value opens the
        // privacy page.
        switch (action) {
            case 0: {
                int i = DirectStorePromotionActivity.INIT_MARKER;
                activity.finish();
                break;
            }
            case 1: {
                int i = DirectStorePromotionActivity.INIT_MARKER;
                // Opening a link also vibrates the device, and finishing the screen does not.
                DebugLogger.openUrlChooser(activity,
                        "https://company.example/terms-of-use/", "Open Term And Conditions");
                DebugLogger.vibratePattern(activity);
                break;
            }
            default: {
                int i = DirectStorePromotionActivity.INIT_MARKER;
                DebugLogger.openUrlChooser(activity,
                        "https://company.example/privacy-policy/", "Open Privacy Policy");
                DebugLogger.vibratePattern(activity);
            }
        }
    }
}
