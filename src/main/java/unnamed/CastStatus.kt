package unnamed

import com.connectsdk.service.command.ServiceCommandError

/** What a cast screen shows of the cast it sent to the TV. */
interface CastState

/** Nothing sent yet, or a new cast starting. */
object IdleCastState : CastState

/** The TV could not show or play what was sent: the screen shows the cast-failed warning. */
class CastConnectedState(val error: ServiceCommandError) : CastState

enum class CastStatus : CastState {
    IDLE, LOADING, SUCCESS, FAILED, STOPPED, DISCONNECTED
}
