package unnamed;

import java.util.ArrayList;

public final class BufferedListWriter extends ads_mobile_sdk.au0 {

    public final void collectInto(ArrayList list) {
        this.b();
        ads_mobile_sdk.kv0 message = (ads_mobile_sdk.kv0) this.b;
        GrowableList current = ads_mobile_sdk.kv0.c(message);
        // Replace a list that cannot take more items with a copy of twice the size.
        if (!((ads_mobile_sdk.j) current).a) {
            ads_mobile_sdk.wm1 source = (ads_mobile_sdk.wm1) current;
            ads_mobile_sdk.kv0.u(message, source.a(2 * source.c));
        }

        // The list is read again after any replacement, so the items go into the new copy.
        ads_mobile_sdk.au0.a(list, ads_mobile_sdk.kv0.c(message));
    }

    public BufferedListWriter(ads_mobile_sdk.cu0 message) {
        super(message);
    }
}
