package unnamed

import com.connectsdk.service.capability.KeyControl

/** What DeviceControls.sendKey sends: a number-pad key, or a known app to launch. */
interface KeyAction {
    /** The number-pad keys; INFO has no key code and goes as the TV's INFO button. */
    enum class KeyIndex(val keyCode: KeyControl.KeyCode?) : KeyAction {
        ONE(KeyControl.KeyCode.NUM_1),
        TWO(KeyControl.KeyCode.NUM_2),
        THREE(KeyControl.KeyCode.NUM_3),
        FOUR(KeyControl.KeyCode.NUM_4),
        FIVE(KeyControl.KeyCode.NUM_5),
        SIX(KeyControl.KeyCode.NUM_6),
        SEVEN(KeyControl.KeyCode.NUM_7),
        EIGHT(KeyControl.KeyCode.NUM_8),
        NINE(KeyControl.KeyCode.NUM_9),
        ZERO(KeyControl.KeyCode.NUM_0),
        INFO(null),
    }
}
