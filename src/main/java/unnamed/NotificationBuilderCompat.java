/*
 * Static pass-throughs to the Notification.Builder setters for custom content views and remote
 * input history, and to the Notification.Action.Builder setter for generated replies. Each returns
 * what the platform setter returns, which is the same builder, so calls can be chained.
 */
package unnamed;

import android.app.Notification;
import android.widget.RemoteViews;

public abstract class NotificationBuilderCompat {
    public static Notification.Builder setCustomBigContentView(Notification.Builder builder, RemoteViews views) {
        return builder.setCustomBigContentView(views);
    }

    public static Notification.Builder setCustomContentView(Notification.Builder builder, RemoteViews views) {
        return builder.setCustomContentView(views);
    }

    public static Notification.Builder setCustomHeadsUpContentView(Notification.Builder builder, RemoteViews views) {
        return builder.setCustomHeadsUpContentView(views);
    }

    public static Notification.Builder setRemoteInputHistory(Notification.Builder builder, CharSequence[] history) {
        return builder.setRemoteInputHistory(history);
    }

    /**
     * The name differs from the platform call it wraps: this sets whether an action allows
     * generated replies.
     */
    public static Notification.Action.Builder setGeneratedReplies(Notification.Action.Builder builder, boolean allowed) {
        return builder.setAllowGeneratedReplies(allowed);
    }
}
