/*
 * Contract for work that can be cancelled and queried for readiness.
 */
package unnamed;

public interface Cancellable {
    void cancel();
    boolean isReady();
}
