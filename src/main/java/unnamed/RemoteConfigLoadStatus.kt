package unnamed

/** How the remote config was last loaded. */
enum class RemoteConfigLoadStatus { LOADING, LOAD_SUCCESS, LOAD_DEFAULT, LOAD_FAIL }
