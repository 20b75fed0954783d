/*
 * Carries one ad event until it is run, capturing a flag, a listener, an ad and a kind code in the
 * constructor; run then hands all three values to one of four static x2 methods chosen by kind.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdEventRunnable implements Runnable {
    public final MaxAdListener listener;
    public final MaxAd ad;
    public final int kind;
    public final boolean flag;

    public AdEventRunnable(boolean flag, MaxAdListener listener, MaxAd ad, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Any kind other than 0, 1 or 2 falls to this branch and calls y; the order of the
            // cases inside the switch does not change which one runs.
            default:
                com.applovin.impl.x2.y(flag, listener, ad);
                break;
            case 1:
                com.applovin.impl.x2.w(flag, listener, ad);
                break;
            case 2:
                com.applovin.impl.x2.v(flag, listener, ad);
                break;
            case 0:
                com.applovin.impl.x2.E(flag, listener, ad);
                break;
        }

    }
}
