/*
 * Checks whether any view in a tree is in the middle of a layout transition, and keeps one shared
 * MarginLayoutParams with zero margins.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {
    public static final ViewGroup.MarginLayoutParams defaultMargins;

    public static boolean isLayoutChanging(View view) {
        // Searches depth-first: a ViewGroup is true if its own LayoutTransition is changing layout
        // or any descendant is, stopping at the first match; a view that is not a group is false.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            for (int i2 = 0; i2 < viewGroup.getChildCount(); i2 = i2 + 1) {
                if (isLayoutChanging(viewGroup.getChildAt(i2))) {
                    return true;
                }
            }
        }
        return false;
    }

    static {
        // -1 for both sizes is MATCH_PARENT. The instance is static and mutable, so a caller that
        // changes it changes it for every user.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        defaultMargins = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }
}
