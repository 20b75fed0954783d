/*
 * Nothing is cached: kind 0 yields a new Stopwatch on each get, and any other kind returns
 * ProxySelector.getDefault at call time, so a later change to the default is seen.
 */
package unnamed;

import com.google.common.base.Stopwatch;
import com.google.common.base.Supplier;

import java.net.ProxySelector;

/** Supplies an unstarted stopwatch for kind 0, otherwise the default proxy selector. */
public final class SwitchingSupplier implements Supplier {
    public SwitchingSupplier(int kind) {
        super();
        this.kind = kind;
    }
    
    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                return Stopwatch.createUnstarted();
            default:
                return ProxySelector.getDefault();
        }
    }

    public final int kind;
}
