package unnamed;

import android.app.Notification;
import android.app.Service;

/**
 * Starts a service in the foreground with the given foreground service type.
 */
public abstract class ServiceForegroundHelper {

    public static void startForegroundCompat(Service service, int id, Notification notification, int foregroundServiceType) {
        // This three-argument startForeground exists only from API 29, so callers must check the
        // level first.
        service.startForeground(id, notification, foregroundServiceType);
    }

}
