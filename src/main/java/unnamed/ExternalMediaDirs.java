/*
 * Static pass-through returning the Context's array of external media directories.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class ExternalMediaDirs {
    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
