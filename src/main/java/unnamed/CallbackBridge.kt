/*
 * Forwards each connection callback to a FlowOwner held as an untyped delegate. Positive and
 * negative actions pass straight through, while connect, dismiss and dialog-shown events first
 * show or dismiss the owner's dialog. Every callback casts the delegate, so it must be a
 * FlowOwner.
 */
package unnamed

/**
 * FlowOwner's session with the connection manager: each connection event goes to the owner's
 * pairing dialog and its actions.
 */
class CallbackBridge : ConnectionCallback {
    override fun onNegativeAction() {
        (this.delegate as FlowOwner).negativeAction.invoke()
    }

    /**
     * On connect the dialog is dismissed whether or not it is showing, and then connectedAction
     * runs.
     */
    override fun onConnected() {
        val owner = this.delegate as FlowOwner
        val dialog = owner.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
        owner.connectedAction.invoke()
    }

    override fun onDismissed() {
        val owner = this.delegate as FlowOwner
        val dialog = owner.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        owner.dismissAction.invoke()
    }

    override fun onDialogShown() {
        val dialog = (this.delegate as FlowOwner).dialog;
        if (dialog != null) {
            dialog.show()
        }
    }

    override fun onPositiveAction() {
        (this.delegate as FlowOwner).positiveAction.invoke()
    }

    constructor(value: Any) : super() {
        this.delegate = value;
    }

    val delegate: Any
}
