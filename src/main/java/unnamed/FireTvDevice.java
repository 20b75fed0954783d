package unnamed;

import android.os.Build;

/**
 * Detects specific Amazon Fire TV models.
 */
public abstract class FireTvDevice implements DeviceQuirk {

    /**
     * Computed once at class load. It is true only for those two model strings from that
     * manufacturer.
     */
    public static final boolean IS_FIRE_TV = "Amazon".equals(Build.MANUFACTURER)
            && ("AFTM".equals(Build.MODEL)
            || "AFTB".equals(Build.MODEL));


}
