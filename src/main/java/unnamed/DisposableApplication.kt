package unnamed

import android.app.Application

abstract class DisposableApplication(app: Application): ApplicationBase(app) {
    val disposer = DisposableHolder()

    override fun onTerminate() {
        super.onTerminate()
        // Empties the holder without marking it as disposed, so it can be reused
        run clear@{
            if (disposer.disposed) return@clear
            // Re-checks disposed inside the lock, since another thread may dispose the holder
            // between the first check and taking the lock.
            val resources = synchronized(disposer) {
                if (disposer.disposed) return@clear
                val current = disposer.resources
                disposer.resources = null
                current
            }
            // Disposal runs outside the lock, so resource cleanup never holds the holder's
            // monitor.
            DisposableHolder.disposeAll(resources)
        }
        ActivityRegistry.unRegister(this)
    }

}
