package unnamed

/**
 * A main-screen tab's own action, which the host can run (the tabs open the device dialog). It is
 * the tab's answer to the connect prompt's OK, which calls it as ConnectTvRequireListener.
 */
interface ActionRunner : ConnectTvRequireListener {
    fun runAction()

    override fun notifyConnected() = runAction()
}
