package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * An event of the real-time remote config (kind 2), run on the main thread: [code] 1 is a failed
 * update, 2 an update being activated. Events go to the log.
 */
class RemoteConfigEventTask(val kind: Int, val result: Any?, val code: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DebugLogger.logCustom("remote config update event $code")
    }
}
