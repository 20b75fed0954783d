/*
 * Runnable that holds an owner and a message so a call can run later; run passes both to y1.m when
 * mode is 0, and to y1.c for any other mode.
 */
package unnamed;

public final class DeferredCallback implements Runnable {
    public final int mode;
    public final com.applovin.impl.y1 owner;
    public final String message;

    public DeferredCallback(com.applovin.impl.y1 owner, String message, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.applovin.impl.y1.m(owner, message);
                return;
            default:
                com.applovin.impl.y1.c(owner, message);
                return;
        }
    }
}
