package unnamed

import kotlinx.coroutines.channels.Channel

/** State the library shares across the app: the last verdict of the integrity check ([UpdateChecker]). */
class SharedHelpers private constructor() {
    /** Keeps the latest [UpdateInfo] until it is received; a newer one replaces it. */
    val stateChannel = Channel<UpdateInfo>(Channel.CONFLATED)

    companion object {
        private val instance = SharedHelpers()

        @JvmStatic
        fun get(): SharedHelpers = instance
    }
}
