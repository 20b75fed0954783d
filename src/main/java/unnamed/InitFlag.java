/*
 * Holds one process-wide AtomicBoolean, false until some caller sets it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitFlag
{
    public static final AtomicBoolean initialized;
    
    static {
        initialized = new AtomicBoolean(false);
    }
}
