/*
 * On a dialog button click, writes a fixed message under a custom log tag; the dialog itself is
 * not dismissed or changed here.
 */
package unnamed;

import android.content.DialogInterface;

import co.solvaza.lgremote.views.main.MainActivity;

public final class PairingCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int state = MainActivity.currentState;
        DebugLogger.logWithTag("pairingAlertDialog Cancel", "CUSTOM_LOG");
    }
}
