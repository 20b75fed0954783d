package co.solvaza.library.managers

/** Posted on RxBus to have the visible screen ask for permissions; [callback] gets whether all were granted. */
class PermissionRequest(
    val permissionList: MutableList<String>,
    val callback: (Boolean) -> Unit,
)
