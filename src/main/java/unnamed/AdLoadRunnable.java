/*
 * Defers one of two static calls on an InMobi kb controller so it can run as a Runnable: type 0
 * calls kb.b, any other type calls kb.a, each with the stored controller and AdMetaInfo.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class AdLoadRunnable implements Runnable {
    public final com.inmobi.media.kb adController;
    public final AdMetaInfo adInfo;
    public final int type;

    public AdLoadRunnable(com.inmobi.media.kb controller, AdMetaInfo adMetaInfo, int type) {
        this.type = type;
        this.adController = controller;
        this.adInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                com.inmobi.media.kb.b(this.adController, this.adInfo);
                return;
            }
            default: {
                com.inmobi.media.kb.a(this.adController, this.adInfo);
                return;
            }
        }
    }
}
