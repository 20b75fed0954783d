/*
 * Packages one deferred call as a Runnable, and the kind code chosen at construction selects which
 * operation run() performs on the stored target, payload and int argument. Kind 0 sets a TextView
 * typeface, 1 forwards a navigation event, and 2 hands an intent to a callback. Any other kind
 * posts a notification through the service's notification manager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object payload;
    public final int arg;
    public final Object target;

    /**
     * Constructor for a Parcelable payload; its parameter order puts target first, unlike the
     * other constructor.
     */
    public DispatchRunnable2(Object target, int arg, Parcelable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    /**
     * The object types must match the kind, because run() casts payload and target without checks
     * and a mismatch throws ClassCastException.
     */
    public DispatchRunnable2(Object payload, Object target, int arg, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((TextView) payload).setTypeface((Typeface) target, arg);
                break;
            }
            case 1: {
                NavigationCallbackHolder navigationOwner = ((NavigationCallbackHolder) target);
                NavigationCallback callback = navigationOwner.callback;
                Bundle extras = (Bundle) payload;
                int eventId = arg;
                callback.onNavigationEvent(eventId, extras);
                break;
            }
            case 2: {
                IntentCallback callback = (IntentCallback) payload;
                Intent intent = (Intent) target;
                int operationId = arg;
                callback.onIntent(operationId, intent);
                break;
            }
            // Every kind other than 0, 1 and 2 lands here, so target must be a
            // SystemForegroundService and payload a Notification, with arg used as the
            // notification id.
            default: {
                NotificationManager notificationManager = ((SystemForegroundService) target).mNotificationManager;
                Notification notification = (Notification) payload;
                int id = arg;
                notificationManager.notify(id, notification);
            }
        }
    }
}
