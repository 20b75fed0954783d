/*
 * Holds four string constants naming native ad placement keys.
 */
package co.solvaza.lgremote.objects

object NativeAdsPosition {
    const val ONBOARD = "native_ob"
    const val FULLSCREEN = "native_fs"
    const val PICK_DEVICE = "native_pick_device"
    const val OTHERS = "native_others"
}
