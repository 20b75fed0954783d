package unnamed

/** A tab that has one main action to run for the main screen (opening the device list). */
interface ActionRunner {
    fun runAction()
}
