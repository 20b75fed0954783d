/*
 * Click listener that passes each click and its view to one of four static handlers on the given
 * object. The handler is chosen by actionId: 0, 1 and 2 each pick their own, and any other value
 * uses the fallback.
 */
package unnamed;

import android.view.View;

public final class TestModeClickListener implements View.OnClickListener {

    public final int actionId;
    public final com.applovin.impl.mediation.debugger.ui.testmode.a activity;

    public TestModeClickListener(com.applovin.impl.mediation.debugger.ui.testmode.a activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
             case 0: {
                com.applovin.impl.mediation.debugger.ui.testmode.a.d(activity, view);
                break;
            }
            case 1: {
                com.applovin.impl.mediation.debugger.ui.testmode.a.c(activity, view);
                break;
            }
            case 2: {
                com.applovin.impl.mediation.debugger.ui.testmode.a.b(activity, view);
                break;
            }
            // Any actionId other than 0, 1 or 2, including negative values, ends up here.
            default: {
                com.applovin.impl.mediation.debugger.ui.testmode.a.a(activity, view);
            }
        }
    }
}
