/*
 * Reads the semantic action constant from a platform Notification.Action.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActions {
  public static int getSemanticAction(Notification.Action action) {
    return action.getSemanticAction();
  }
}
