/*
 * Listens for telephony display-info changes and reports a network type code to a
 * NetworkTypeCallback. The override network type is mapped to one of two codes: 3, 4 and 5 become
 * 10, and every other value becomes 5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyCallback$DisplayInfoListener;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeListener extends TelephonyCallback implements TelephonyCallback$DisplayInfoListener {
    public final NetworkTypeCallback listener;

    public NetworkTypeListener(NetworkTypeCallback networkTypeCallback) {
        this.listener = networkTypeCallback;
    }

    public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int overrideNetworkType = displayInfo.getOverrideNetworkType();
        // Example: an override type of 4 reports 10, while 0 or 2 reports 5.
        this.listener.updateNetworkType((overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5) ? 10 : 5);
    }
}
