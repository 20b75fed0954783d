package unnamed

/** The integrity check's verdict, sent on [SharedHelpers.stateChannel]: what to ask, with its title and text. */
class UpdateInfo {
    var type: UpdateType = UpdateType.NO_ACTION
    var title: String = ""
    var content: String = ""
}
