/*
 * Function0 whose invoke calls one of two static methods on the captured target, chosen by mode: 0
 * picks one, while 1 and any other value pick the other.
 */
package unnamed;

import com.inmobi.media.V;

import kotlin.jvm.functions.Function0;

public final class MultiModeSupplier implements Function0 {
    public final int mode;
    public final V target;

    @Override
    public final Object invoke() {
        int currentMode = this.mode;
        V v = this.target;
        switch (currentMode) {
            case 0: {
                return V.c(v);
            }
            case 1: {
                return V.b(v);
            }
        }
        return V.b(v);
    }

    public MultiModeSupplier(V v, int mode) {
        this.mode = mode;
        this.target = v;
    }
}
