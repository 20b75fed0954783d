/*
 * A click handler for a settings screen whose action code picks the effect: codes 0 and 1 each
 * open a chooser for a legal document page with its own title, and any other code finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import co.solvaza.library.views.base.CommonBaseActivity;

public final class SettingsClickListener implements View.OnClickListener
{
    public final int action;
    public final CommonBaseActivity<?> activity;

    public SettingsClickListener(final CommonBaseActivity<?> activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                DebugLogger.openUrlChooser((CommonBaseActivity) this.activity, "https://legal.example/privacy-policy/", "Open Privacy Policy");
                break;
            case 1:
                DebugLogger.openUrlChooser((CommonBaseActivity) this.activity, "https://legal.example/terms-of-use/", "Open Term And Conditions");
                break;
            // Any code other than 0 or 1, including a negative one, closes the screen.
            default:
                ((CommonBaseActivity) this.activity).finish();
                break;
        }
    }
}
