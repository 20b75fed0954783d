package co.solvaza.library.views.base

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Base of the app's started services; none of them is bound, so onBind gives null.
 */
open class CommonBaseService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
