/*
 * Builds main-looper Handlers whose messages are marked asynchronous where the platform allows it.
 * On API 28 and later this uses Handler.createAsync through reflection. Earlier levels call the
 * three-argument constructor with the async flag set to true. If that constructor does not exist,
 * a plain Handler is used. The companion creates one such handler for the main looper when it
 * loads.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandlers {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        // Built eagerly for the main looper; any failure leaves it null
        private val mainLooperWrapper: MainHandlerWrapper? =
            runCatching { MainHandlerWrapper(createMainHandler(Looper.getMainLooper())) }.getOrNull()

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Reflection errors are not caught here; only the eager main-looper setup above
                // turns them into null.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        .newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // This fallback handler posts ordinary, non-asynchronous messages.
                    Handler(looper)
                }
            }
    }
}
