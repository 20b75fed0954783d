package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/** Holds service connection information, like component name and binder. */
public final class ServiceConnectionInfo {
  /**
   * Both values are stored as given; either may be null if the caller passes null.
   */
  public final ComponentName component;
  public final IBinder binder;

  public ServiceConnectionInfo(ComponentName component, IBinder binder) {
    this.component = component;
    this.binder = binder;
  }
}
