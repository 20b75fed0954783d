/*
 * Session callbacks whose hooks default to no-ops; only createSession must be implemented.
 */
package unnamed;

public interface SessionListener {

    default void onReady() {}

    default void onFailure(SessionError error) {}

    default void onActiveChanged(boolean isActive) {}

    Session createSession(SessionRequest request);
}
