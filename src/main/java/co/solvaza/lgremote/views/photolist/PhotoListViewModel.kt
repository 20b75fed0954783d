/*
 * Holds the device controls, the MyHTTPD instance and event tracking for the photo list screen as
 * public properties, plus one optional stored callback.
 */
package co.solvaza.lgremote.views.photolist

import android.app.Application
import unnamed.BaseViewModel
import unnamed.EventTrackingManager
import unnamed.MyHTTPD
import unnamed.DeviceControls

class PhotoListViewModel(
    app: Application,
    val tvManager: DeviceControls,
    val myHTTPD: MyHTTPD,
    val eventTrackingManager: EventTrackingManager,
) : BaseViewModel(app) {
    /**
     * Starts null; holds at most one callback at a time, for a caller to run later.
     */
    var pendingAction: (() -> Unit)? = null
}
