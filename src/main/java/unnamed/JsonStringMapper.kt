package unnamed

/**
 * Default callbacks that ignore their value: kind 1 is RemoteFragment's banner callback, kind 14
 * the app-list handler DeviceControls.onEvent starts with.
 */
class JsonStringMapper(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
