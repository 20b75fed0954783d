/*
 * Tracks one RemoteSession: input events open or close it on coroutines through
 * sessionSource.send, while stop and dispose close it at once through sendNow. sessionSource must
 * be assigned before any of these run, or the lateinit access throws.
 */
package unnamed

import kotlinx.coroutines.launch

class RemoteKeyController() : BaseNode(), InputListener {
    lateinit var sessionSource: SessionSource

    var session: RemoteSession? = null

    override fun onInputEvent(event: InputEvent, source: InputSource, timestamp: Long) {
        if (source != InputSource.Main) return
        // Event type 4 opens a session, type 5 closes it
        when (event.type) {
            4 -> scope().launch { acquireSession() }
            5 -> scope().launch { releaseSession() }
        }
    }

    override fun onStop() {
        releaseSessionNow()
    }

    override fun onDispose() {
        releaseSessionNow()
    }

    suspend fun acquireSession() {
        if (session == null) {
            val s = RemoteSession()
            sessionSource.send(s)
            // session is set only after send returns, so a send that throws leaves no session
            // recorded.
            session = s
        }
    }

    suspend fun releaseSession() {
        session?.let {
            sessionSource.send(SessionEvent(it))
            session = null
        }
    }

    fun releaseSessionNow() {
        session?.let {
            sessionSource.sendNow(SessionEvent(it))
            session = null
        }
    }
}
