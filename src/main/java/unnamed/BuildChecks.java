/*
 * Caches at class load whether the device runs API level 28 or later.
 */
package unnamed;

import android.os.Build;

public abstract class BuildChecks {
    public static final boolean SDK_28_OR_LATER = Build.VERSION.SDK_INT >= 28;
}
