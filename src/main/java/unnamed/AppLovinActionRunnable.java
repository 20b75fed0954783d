/*
 * Runnable that calls one static method of z1 with its stored target, chosen by the action code.
 */
package unnamed;

public final class AppLovinActionRunnable implements Runnable{

    public final com.applovin.impl.z1 target;
    public final int action;

    public AppLovinActionRunnable(com.applovin.impl.z1 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 pick F, D and C. Any other code, negatives included, falls through to
        // E.
        switch (this.action) {
            case 0:
                com.applovin.impl.z1.F(this.target);
                return;
            case 1:
                com.applovin.impl.z1.D(this.target);
                return;
            case 2:
                com.applovin.impl.z1.C(this.target);
                return;
            default:
                com.applovin.impl.z1.E(this.target);
                return;
        }
    }
}
