/*
 * Runnable that, when run, calls one of two static Da operations with the stored delegate and
 * auction.
 */
package unnamed;

import com.ironsource.Aa;
import com.ironsource.Da;

public final class ActionRunnable2 implements Runnable {
    public ActionRunnable2(Da delegate, Aa auction, int type) {
        this.type = type;
        this.delegate = delegate;
        this.auction = auction;
    }

    @Override
    public final void run() {
        // Type 0 selects c, and every other value, not only 1, selects s.
        switch (type) {
            case 0:
                Da.c(delegate, auction);
                break;
            default:
                Da.s(delegate, auction);
                break;
        }
    }

    public final Da delegate;
    public final Aa auction;
    public final int type;
}
