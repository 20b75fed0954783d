package unnamed

/** A main-screen tab's own action, which the host can run (the tabs open the device dialog). */
interface ActionRunner {
    fun runAction()
}
