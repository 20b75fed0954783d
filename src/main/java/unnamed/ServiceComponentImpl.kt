package unnamed

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent

/** One service's component; the service's Hilt base reads the singletons from it. */
class ServiceComponentImpl(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val service: Service,
) : ServiceComponent, GeneratedComponent {
    @JvmField
    val applicationComponent = singletonComponent
}
