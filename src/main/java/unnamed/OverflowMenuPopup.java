package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Menu popup for the action menu presenter: kind 0 shows a submenu, kind 1 the overflow menu.
 */
public final class OverflowMenuPopup extends MenuPopupBase {
    /**
     * Construct an instance to present the subMenu items as a dropdown anchored to the given hostView.
     */
    public OverflowMenuPopup(androidx.appcompat.widget.b parent, Context context,
                                    mr6 subMenu, View hostView) {
        // The submenu popup. hostView stays the anchor only when bit 0x20 of the item's x is set.
        super(context, subMenu, hostView, false, AttrIds.actionOverflowMenuStyle, 0);
        kind = 0;
        presenter = parent;

        s54 item = (s54) subMenu.getItem();
        // Otherwise the popup anchors to presenter.j, or to presenter.h when j is null.
        if ((item.x & 0x20) != 32) {
            // Anchor to the overflow button, or to the menu view when there is none.
            anchor = presenter.j == null ?
                    (View) presenter.h : presenter.j;
        }

        presenterCallback = presenter.x;

        e64 window = popup;
        // presenterCallback must be a TypedWrapper. It is installed only if the base class already
        // created a popup.
        if (window != null) {
            window.setCallback((TypedWrapper) presenterCallback);
        }
    }

    public OverflowMenuPopup(androidx.appcompat.widget.b parent, Context context, i54 menu,
                             View anchorView) {
        super(context, menu, anchorView, true, AttrIds.actionOverflowMenuStyle, 0);
        kind = 1;
        presenter = parent;

        // The overflow menu aligns to the end edge of its anchor.
        gravity = Gravity.END;
        presenterCallback = presenter.x;

        e64 window = popup;
        if (window != null) {
            window.setCallback((TypedWrapper) presenterCallback);
        }
    }

    @Override public final void onDismiss() {
        // Presenter state is reset before the base dismiss handling runs. The submenu clears u and
        // y, and the overflow menu closes c, if any, and clears t.
        switch (kind) {
            case 0:
                presenter.u = null;
                presenter.y = 0;
                super.onDismiss();
                return;
            default:
                i54 menu = presenter.c;
                if (menu != null) {
                    menu.close();
                }
                presenter.t = null;
                super.onDismiss();
                return;
        }
    }

    public final int kind;
    public final androidx.appcompat.widget.b presenter;
}
