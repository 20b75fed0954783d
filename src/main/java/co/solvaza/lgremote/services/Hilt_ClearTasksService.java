/*
 * Injects the service's three dependencies from the application-wide component when the service is
 * created, then continues normal service start-up. The Hilt component manager is built lazily on
 * the first request and reused by later calls.
 */
package co.solvaza.lgremote.services;

import co.solvaza.lgremote.base.BaseService;

import unnamed.SingletonComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.components.ServiceComponent;
import unnamed.ServiceComponentImpl;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import unnamed.MyHTTPD;
import unnamed.DeviceControls;
import unnamed.BillingClientManager;

public abstract class Hilt_ClearTasksService extends BaseService implements GeneratedComponentManager {
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field creates one manager even if several threads ask
    // at once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag limits injection to one run even if onCreate is invoked more than once.
    if (!injected) {
      injected = true;
      ServiceComponent component = (ServiceComponent) generatedComponent();
      ClearTasksService service = (ClearTasksService) this;
      SingletonComponentImpl applicationComponent = ((ServiceComponentImpl) component).applicationComponent;
      service.tvManager = (DeviceControls) applicationComponent.deviceControlsProvider.get();
      service.myHTTPD = (MyHTTPD) applicationComponent.mediaServerProvider.get();
      service.billingClientManager = (BillingClientManager) applicationComponent.billingClientManagerProvider.get();
    }
    // The fields are already assigned before the superclass's onCreate runs.
    super.onCreate();
  }
}
