/*
 * Wraps the clip-to-padding getter of a ViewGroup in a static helper.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ClipPaddingUtils {


    public static boolean isClipToPadding(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}
