/*
 * Combines scope and config roles and exposes navigation, state, model store and session config.
 */
package unnamed;

public interface ProjectContext extends ContextScope, ConfigOwner {
    NavigationState getNavigationState();

    StateHolder getStateHolder();

    ModelStore getViewModelStore();

    SessionConfig getSessionConfig();
}
