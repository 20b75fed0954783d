package unnamed

/** When a throttled click last came (SwitchLambda2's click throttle). */
class ClickThrottle {
    var lastClickTime = 0L
}
