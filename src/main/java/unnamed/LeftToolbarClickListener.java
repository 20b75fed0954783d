/*
 * Callback that receives the toolbar button which was clicked.
 */
package unnamed;

import co.solvaza.lgremote.customViews.toolbar.LeftToolbarBtn;

public interface LeftToolbarClickListener {
    void onToolbarButtonClick(LeftToolbarBtn btn);
}
