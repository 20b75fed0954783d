package unnamed

/** The device list's result handler (MainActivity's kind 5 connects the tapped TV): LambdaDispatcher3. */
typealias DevicesDialogCallback = LambdaDispatcher3
