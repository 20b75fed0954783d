package unnamed

/** What ConnectionManager tells the screen that asked to connect a TV (FlowOwner's CallbackBridge). */
interface ConnectionCallback {
    /** The TV asks the user to accept the connection on its screen. */
    fun onDialogShown()

    /** The TV shows a PIN for the user to type (ConnectableDevice.sendPairingKey). */
    fun onPositiveAction()

    /** The TV is paired and ready; DeviceControls now holds it. */
    fun onConnected()

    /** Connecting or pairing failed: TV unreachable, wrong PIN or refused on the TV. */
    fun onNegativeAction()

    /** The TV disconnected. */
    fun onDismissed()
}
