package unnamed

/** Why a notification worker run posts nothing. */
enum class SkipReason {
    /** The notifications are switched off (remote config or the saved setting). */
    DISABLED,

    /** No window is open now, or the open one was already used today. */
    NO_DUE_WINDOW,

    /** The app was already opened today. */
    ALREADY_OPENED,

    /** The user is in the app, or left it only a moment ago. */
    USER_ACTIVE,

    /** Notifications are blocked for the app or its channel. */
    NOTIFS_OFF,

    /** No message has a text to show. */
    EMPTY_POOL,
}
