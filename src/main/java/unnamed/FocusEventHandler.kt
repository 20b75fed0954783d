/*
 * Runs one-argument callbacks for a view, with the kind code choosing the behaviour: kind 0
 * answers focus-state queries, kind 1 turns a key event into a focus-move request, and any other
 * kind runs a supplied action on the view's handler thread. In the key path, the focus owner is
 * asked first. Only Tab and Shift+Tab then fall back to the platform FocusFinder, which skips this
 * view's own descendants. If that finds nothing, focus goes back to the owner.
 */
package unnamed

import android.os.Looper
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup

class FocusEventHandler(
    @JvmField val view: ConnectionController,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val focusEvent = value as FocusStateEvent
                // State 1 reports touch mode as it is, and state 2 requests focus from touch only
                // while in touch mode, otherwise reporting success; every other state answers
                // false.
                when (focusEvent.state) {
                    1 -> view.isInTouchMode
                    2 ->
                        if (view.isInTouchMode) {
                            view.requestFocusFromTouch()
                        } else {
                            true
                        }

                    else -> false
                }
            }

            1 -> {
                val keyEvent = value as KeyEventHolder
                val event = keyEvent.event
                // The raw key code is mapped before matching, so the branches below compare mapped
                // values in order, and the first match wins.
                val keyCode = KeyCodeMapper.map(event.keyCode)
                val direction = when {
                    KeyDirectionKeys.matches(
                        keyCode,
                        KeyDirectionKeys.TAB,
                    ) -> ConnectionRequest(
                        if (event.isShiftPressed) {
                            // Shift+Tab requests direction 2 and plain Tab direction 1; these are
                            // the only two directions allowed to reach the view-hierarchy search
                            // below.
                            2
                        } else {
                            1
                        },
                    )

                    KeyDirectionKeys.matches(
                        keyCode,
                        KeyDirectionKeys.DIRECTION_RIGHT,
                    ) -> ConnectionRequest(4)

                    KeyDirectionKeys.matches(
                        keyCode,
                        KeyDirectionKeys.DIRECTION_LEFT,
                    ) -> ConnectionRequest(3)

                    KeyDirectionKeys.matches(keyCode, KeyDirectionKeys.DIRECTION_UP) ||
                            KeyDirectionKeys.matches(
                                keyCode,
                                KeyDirectionKeys.PAGE_UP,
                            ) -> ConnectionRequest(5)

                    KeyDirectionKeys.matches(keyCode, KeyDirectionKeys.DIRECTION_DOWN) ||
                            KeyDirectionKeys.matches(
                                keyCode,
                                KeyDirectionKeys.PAGE_DOWN,
                            ) -> ConnectionRequest(6)

                    KeyDirectionKeys.matches(keyCode, KeyDirectionKeys.DIRECTION_CENTER) ||
                            KeyDirectionKeys.matches(keyCode, KeyDirectionKeys.ENTER) ||
                            KeyDirectionKeys.matches(
                                keyCode,
                                KeyDirectionKeys.NUMPAD_ENTER,
                            ) -> ConnectionRequest(7)

                    KeyDirectionKeys.matches(keyCode, KeyDirectionKeys.BACK) ||
                            KeyDirectionKeys.matches(
                                keyCode,
                                KeyDirectionKeys.ESCAPE,
                            ) -> ConnectionRequest(8)

                    else -> null
                }
                if (direction != null) {
                    val directionValue = direction.direction
                    // Only events the helper classifies as 2 are acted on; any other event returns
                    // false without moving focus.
                    if (SharedHelpers.toKeyEventCode(event) == 2) {
                        val currentFocusedRect =
                            view.connectionState
                        // A null result from the owner counts as handled, as does true; only false
                        // goes on to the fallback.
                        val moved = (view.focusOwner as androidx.compose.ui.focus.a)
                            .c(
                                directionValue, currentFocusedRect, FocusCallback(direction, 5),
                            )
                                ?: return true
                        if (moved) {
                            return true
                        }
                        // Arrow, page, enter and back requests (directions 3 to 8) that the owner
                        // could not carry out return false here.
                        if (!(directionValue == 1 || directionValue == 2)) {
                            return false
                        }
                        // Both the converted direction and the focused rect must exist; a missing
                        // one throws IllegalStateException instead of returning.
                        val androidDirection = (ju.K(directionValue)
                            ?: error("Invalid focus direction")).toInt()
                        val rect = currentFocusedRect?.toAndroidRect()
                            ?: error("Invalid rect")
                        var nextFocus: View? =
                            view
                        // Keep searching past views that are descendants of this view.
                        search@ while (true) {
                            if (nextFocus == null) {
                                nextFocus = null
                                break
                            }
                            nextFocus = FocusFinder
                                .getInstance()
                                .findNextFocus(
                                    view.getRootView() as ViewGroup,
                                    nextFocus,
                                    androidDirection,
                                )
                            // A null result means no further focusable view; the next pass then
                            // stops at the null check at the top of the loop.
                            if (nextFocus != null) {
                                if (
                                    nextFocus ==
                                    view
                                ) {
                                    // Wrapping back round to this view ends the search, and the
                                    // check after the loop discards it.
                                    break
                                }

                                // Walks up the candidate's parents; if this view is among them,
                                // the candidate lies inside this view, so the search goes on from
                                // that candidate.
                                var checkFocus = nextFocus.getParent()
                                while (checkFocus != null) {
                                    if (checkFocus == view) {
                                        continue@search
                                    }
                                    checkFocus = checkFocus.getParent()
                                }
                                break
                            }
                        }
                        if (nextFocus == view) {
                            nextFocus = null
                        }
                        if (nextFocus != null) {
                            // If the view that was found takes focus, the event is consumed;
                            // otherwise the owner is asked again below.
                            val handled = ju.C(nextFocus, androidDirection, rect)
                            if (handled) {
                                return true
                            }
                        }
                        // When the owner accepts the move with both flags false, it is asked again
                        // with a null rect, and a null answer still counts as handled; if the
                        // owner refuses, true is returned as well.
                        return if ((view.focusOwner as androidx.compose.ui.focus.a).a(
                                directionValue,
                                false,
                                false,
                            )
                        ) {
                            (view.focusOwner as androidx.compose.ui.focus.a).c(
                                directionValue, null, FocusCallback(direction, 4),
                            ) ?: true
                        } else {
                            true
                        }
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            }

            else -> {
                val result = value as () -> Unit
                // With no handler the left side is null, so the action runs at once only on a
                // thread that has no looper, and the post is skipped.
                if (view.handler?.looper == Looper.myLooper()) {
                    result()
                } else {
                    view.handler?.post(HandlerRunnable(0, result))
                }
                Unit
            }
        }
    }
}
