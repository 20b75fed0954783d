/*
 * Supplier that returns a value from a static Ld method applied to the stored source. Indices 0 to
 * 3 pick c, e, b and a in that order, and any other index picks d. Nothing is cached here, so each
 * invoke() calls the Ld method again.
 */
package unnamed;

import com.inmobi.media.Ld;

import kotlin.jvm.functions.Function0;

public final class SdkValueSupplier implements Function0 {
    public final int index;
    public final Ld source;


    public SdkValueSupplier(Ld source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                return Ld.c(source);
            }
            case 1: {
                return Ld.e(source);
            }
            case 2: {
                return Ld.b(source);
            }
            case 3: {
                return Ld.a(source);
            }
            default: {
                return Ld.d(source);
            }
        }
    }
}
