package unnamed

/** Kinds of notification the library posts (BaseApplication.pushNotification); each has its own id. */
enum class NotificationType(val id: Int) {
    TRIAL(101)
}
