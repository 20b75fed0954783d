package unnamed

/** The control a user touched, tracked as the "Control_type" of a ControlEvent. */
enum class ControlSource {
    power, control_tap, back, home, mute, keypad, control_switch, device, numpad, info,
    netflix, youtube, prime_video,
}

object EventLabels {
    @JvmStatic
    fun labelOf(source: ControlSource): String = source.name
}
