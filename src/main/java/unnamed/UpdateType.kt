package unnamed

/** What the update prompt asks of the user, by the name the remote config gives it. */
enum class UpdateType(val value: String) {
    UPDATE("update"),
    WARNING("warning"),
    NO_ACTION("no_action"),
}
