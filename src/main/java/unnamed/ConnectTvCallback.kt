package unnamed

/** The onboarding connect step's view of a connection attempt (ConnectTvListener codes 0-4). */
interface ConnectTvCallback {
    /** Waiting for the user: the TV asks to accept the connection, or shows a PIN. */
    fun onIdle()

    fun onConnected()

    fun onFailed()

    fun onTimeout()

    /** The TV went away. */
    fun onCancelled()
}
