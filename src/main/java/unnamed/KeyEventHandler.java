/*
 * Adds boolean-returning key-down and key-up handlers to DragSource.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends DragSource {
    public boolean onKeyDown(KeyEvent event);

    public boolean onKeyUp(KeyEvent event);
}
