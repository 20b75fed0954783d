/*
 * Watches display events and, when display 0 changes, fetches that display again from the
 * DisplayManager and passes it with the owner to DisplayOwner.updateDisplay; added and removed
 * displays are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayOwner owner;
    public final DisplayManager displayManager;

    public DisplayChangeListener(DisplayOwner owner, DisplayManager displayManager) {
        this.owner = owner;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayChanged(int i) {
        // Only ID 0, the default display, triggers an update; changes to any other display do
        // nothing.
        if (i == 0) {
            Display display = displayManager.getDisplay(0);
            DisplayOwner.updateDisplay(owner, display);
        }
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }
}
