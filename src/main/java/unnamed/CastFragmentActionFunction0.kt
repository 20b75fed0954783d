/*
 * Runs one of six cast-screen actions for a CastFragment, picked by kind. Kinds 0, 1 and 2 ask the
 * fragment's tvManager to require a connected device, and hand it a new instance of kind 3, 4 or 5
 * to run afterwards. Kinds 3 and 4 open the photo or video list. Any other kind checks the
 * media-read permission through MainActivity and passes the result to a
 * CastFragmentResultFunction1 of kind 1.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build

import co.solvaza.lgremote.views.cast.CastFragment
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import co.solvaza.lgremote.views.videolist.VideoListActivity

class CastFragmentActionFunction0(val fragment: CastFragment, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val b = fragment
                val l = b.tvManager
                l.requireConnectedDevice(b, CastFragmentActionFunction0(b, 3))
            }
            1 -> {
                val b = fragment
                val l = b.tvManager
                l.requireConnectedDevice(b, CastFragmentActionFunction0(b, 4))
            }
            2 -> {
                val b = fragment
                val l = b.tvManager
                l.requireConnectedDevice(b, CastFragmentActionFunction0(b, 5))
            }
            3 -> {
                val b = fragment
                // A null activity means the fragment is detached, and requireContext would throw
                // there, so the screen is not opened.
                if (b.activity != null) {
                    b.startActivity(Intent(b.requireContext(), PhotoListActivity::class.java))
                }
            }
            4 -> {
                val b = fragment
                if (b.activity != null) {
                    b.startActivity(Intent(b.requireContext(), VideoListActivity::class.java))
                }
            }
            else -> {
                val b = fragment
                val c = b.activity as MainActivity
                val callback = CastFragmentResultFunction1(b, 1)
                // Android 13 (API 33) replaced the storage permission with per-media permissions,
                // so audio access is asked for by the newer name on those versions.
                val permission = if (Build.VERSION.SDK_INT >= 33) {
                    listOf("android.permission.READ_MEDIA_AUDIO")
                } else {
                    listOf("android.permission.READ_EXTERNAL_STORAGE")
                }
                val application: Context? = c.application
                if (application != null) {
                    val results = permission.map { application.checkCallingOrSelfPermission(it) }
                    // Ask only when some permission is not granted yet
                    if (results.any { it != 0 }) {
                        c.requestPermissions(permission, callback)
                        return
                    }
                    callback.invoke(true)
                    return
                }
                // Without an application context the check is skipped and the request is always
                // made.
                c.requestPermissions(permission, callback)
            }
        }
    }
}
