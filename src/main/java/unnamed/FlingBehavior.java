/*
 * Contract for flings: velocity adjustment, a suspending fling and a state query; enabled checks
 * default to true.
 */
package unnamed;

public interface FlingBehavior {
    float adjustVelocity(float initialVelocity);

    Object performFling(je4 scrollScope, MultiStateSuspendLambda initialVelocity, ox0 completion);

    boolean isFlinging();
    default boolean isNestedFlingEnabled() {return true;}
    default boolean isFlingEnabled() {return true;}
}
