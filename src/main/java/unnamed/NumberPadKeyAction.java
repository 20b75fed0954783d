/*
 * Holds the number-pad actions for a TV remote screen in one Function0, and the index picks the
 * behaviour. Tap indices (0, 1, 11, 14 to 20, and any other value through default) log a
 * ControlEvent and pass observeTvState a new action whose index sends the matching key. Send
 * indices 2 to 10, 12 and 13 read the fragment's TV manager and send one key code, or the INFO
 * special key for index 7. Each send is skipped when its key control or webOSService is null, and
 * every branch returns Unit.INSTANCE.
 */
package unnamed;

import co.solvaza.lgremote.management.ControlEvent;
import co.solvaza.lgremote.views.remote.NumberPadViewFragment;

import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.KeyControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NumberPadKeyAction implements Function0 {
    /**
     * Selects the branch in invoke(); tap actions build follow-up actions that carry send indices,
     * so both ranges share this one field.
     */
    public final int index;
    /**
     * Supplies the event tracker, observeTvState and the TV manager, and is passed on to each
     * follow-up action built here.
     */
    public final NumberPadViewFragment fragment;

    public NumberPadKeyAction(NumberPadViewFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Every branch returns Unit.INSTANCE, the usual result of a Kotlin lambda that yields nothing.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            // Tap for digit 1: logged as a numpad control, then index 8 sends NUM_1.
            case 0: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.numpad)));
                host.observeTvState(new NumberPadKeyAction(host, 8));
                return unit;
            }
            // Tap for digit 0: index 12 sends NUM_0.
            case 1: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.numpad)));
                host.observeTvState(new NumberPadKeyAction(host, 12));
                return unit;
            }
            // Send index for NUM_9, reached from the default tap branch.
            case 2: {
                KeyControl keyControl = fragment.getTvManager().keyControl;
                // A null key control drops the press silently instead of throwing.
                if (keyControl != null) {
                    keyControl.sendKeyCode(KeyControl.KeyCode.NUM_9, null);
                }
                return unit;
            }
            // Send index for NUM_6, reached from tap 18.
            case 3: {
                KeyControl keyControl = fragment.getTvManager().keyControl;
                if (keyControl != null) {
                    keyControl.sendKeyCode(KeyControl.KeyCode.NUM_6, null);
                }
                return unit;
            }
            // Send index for NUM_7, reached from tap 19.
            case 4: {
                KeyControl keyControl = fragment.getTvManager().keyControl;
                if (keyControl != null) {
                    keyControl.sendKeyCode(KeyControl.KeyCode.NUM_7, null);
                }
                return unit;
            }
            // Send index for NUM_2, reached from tap 14.
            case 5: {
                KeyControl keyControl = fragment.getTvManager().keyControl;
                if (keyControl != null) {
                    keyControl.sendKeyCode(KeyControl.KeyCode.NUM_2, null);
                }
                return unit;
            }
            // Send index for NUM_4, reached from tap 16.
            case 6: {
                KeyControl keyControl = fragment.getTvManager().keyControl;
                if (keyControl != null) {
                    keyControl.sendKeyCode(KeyControl.KeyCode.NUM_4, null);
                }
                return unit;
            }
            // The one non-digit send: INFO goes through webOSService as a special key rather than
            // a key code, and it is also skipped when null.
            case 7: {
                WebOSTVService webOSTVService = fragment.getTvManager().webOSService;
                if (webOSTVService != null) {
                    webOSTVService.sendSpecialKey("INFO", null);
                }
                return unit;
            }
            // Send index for NUM_1, reached from tap 0.
            case 8: {
                KeyControl keyControl = fragment.getTvManager().keyControl;
                if (keyControl != null) {
                    keyControl.sendKeyCode(KeyControl.KeyCode.NUM_1, null);
                }
                return unit;
            }
            // Send index for NUM_3, reached from tap 15.
            case 9: {
                KeyControl keyControl = fragment.getTvManager().keyControl;
                if (keyControl != null) {
                    keyControl.sendKeyCode(KeyControl.KeyCode.NUM_3, null);
                }
                return unit;
            }
            // Send index for NUM_5, reached from tap 17.
            case 10: {
                KeyControl keyControl = fragment.getTvManager().keyControl;
                if (keyControl != null) {
                    keyControl.sendKeyCode(KeyControl.KeyCode.NUM_5, null);
                }
                return unit;
            }
            // Tap for the info key: logged under the info control type instead of numpad, then
            // index 7 sends INFO.
            case 11: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.info)));
                host.observeTvState(new NumberPadKeyAction(host, 7));
                return unit;
            }
            // Send index for NUM_0, reached from tap 1.
            case 12: {
                KeyControl keyControl = fragment.getTvManager().keyControl;
                if (keyControl != null) {
                    keyControl.sendKeyCode(KeyControl.KeyCode.NUM_0, null);
                }
                return unit;
            }
            // Send index for NUM_8, reached from tap 20.
            case 13: {
                KeyControl keyControl = fragment.getTvManager().keyControl;
                if (keyControl != null) {
                    keyControl.sendKeyCode(KeyControl.KeyCode.NUM_8, null);
                }
                return unit;
            }
            // Tap for digit 2: index 5 sends NUM_2.
            case 14: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.numpad)));
                host.observeTvState(new NumberPadKeyAction(host, 5));
                return unit;
            }
            // Tap for digit 3: index 9 sends NUM_3.
            case 15: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.numpad)));
                host.observeTvState(new NumberPadKeyAction(host, 9));
                return unit;
            }
            // Tap for digit 4: index 6 sends NUM_4.
            case 16: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.numpad)));
                host.observeTvState(new NumberPadKeyAction(host, 6));
                return unit;
            }
            // Tap for digit 5: index 10 sends NUM_5.
            case 17: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.numpad)));
                host.observeTvState(new NumberPadKeyAction(host, 10));
                return unit;
            }
            // Tap for digit 6: index 3 sends NUM_6.
            case 18: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.numpad)));
                host.observeTvState(new NumberPadKeyAction(host, 3));
                return unit;
            }
            // Tap for digit 7: index 4 sends NUM_7.
            case 19: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.numpad)));
                host.observeTvState(new NumberPadKeyAction(host, 4));
                return unit;
            }
            // Tap for digit 8: index 13 sends NUM_8.
            case 20: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.numpad)));
                host.observeTvState(new NumberPadKeyAction(host, 13));
                return unit;
            }
            // Any index not listed above, including 21 and up and negatives, is the tap for digit
            // 9, and its follow-up index 2 sends NUM_9.
            default: {
                final NumberPadViewFragment host = fragment;
                host.getEventTrackingManager().logEvent(new ControlEvent(ControlNames.nameOf(ControlType.numpad)));
                host.observeTvState(new NumberPadKeyAction(host, 2));
                return unit;
            }

        }
    }
}
