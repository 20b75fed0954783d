/*
 * Firebase ComponentFactory whose create step is chosen by kind. Kind 0 reads source as a
 * Component and passes name, that component and the container to ComponentMonitor.a. Any other
 * kind reads source as a LibraryVersionComponent.VersionExtractor and passes the same trio to
 * LibraryVersionComponent.a. The constructor's moduleInfo and lock arguments become name and
 * source.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class DelegatingComponentFactory implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object source;

    public DelegatingComponentFactory(String moduleInfo, Object lock, int kind) {
        this.kind = kind;
        this.name = moduleInfo;
        this.source = lock;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                // The cast runs on every create call, so a source of the wrong type for its kind
                // fails there rather than at construction.
                Component component = (Component) source;
                return ComponentMonitor.a(name, component, container);
            default:
                LibraryVersionComponent.VersionExtractor extractor = (LibraryVersionComponent.VersionExtractor) source;
                return LibraryVersionComponent.a(name, extractor, container);
        }
    }
}
