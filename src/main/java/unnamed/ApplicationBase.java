package unnamed;

/**
 * Abstract base adding LifecycleCallbacks to ApplicationComponent; it declares no members.
 */
public abstract class ApplicationBase extends ApplicationComponent implements LifecycleCallbacks {
}
