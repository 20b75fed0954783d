/*
 * Each get call runs the lookup again: kind 0 passes the stored target as a String to
 * ComponentDiscovery.a, and any other kind passes it as a FirebaseApp to FirebaseInstallations.e.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

/** Provider that picks one of two Firebase lookups depending on {@code kind}. */
public final class SwitchingProvider implements Provider<Object> {
  public final int kind;
  /**
   * Must match kind, since get casts it unchecked.
   */
  public final Object localObject;

  public SwitchingProvider(Object target, int kind) {
    this.kind = kind;
    localObject = target;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return ComponentDiscovery.a((String) localObject);
      default:
        return FirebaseInstallations.e((FirebaseApp) localObject);
    }
  }
}
