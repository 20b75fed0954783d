package unnamed

/** The default network as the stores watch it (NetworkChecker.networkStates). */
enum class NetworkState { Available, Lost }
