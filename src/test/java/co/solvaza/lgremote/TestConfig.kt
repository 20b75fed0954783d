package co.solvaza.lgremote

import android.os.Looper
import co.solvaza.library.objects.MyPair
import co.solvaza.library.views.BaseApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.IdentityHashMap
import org.robolectric.Shadows.shadowOf

/**
 * A remote config key for one test. The Application's own fetch at start is applied first (landing
 * later, it would put the key back); then the key is served as a config server would serve it and
 * the app fetches again, as it does at start. The test sandbox keeps both between test classes, so
 * [restore] puts back what each key held before.
 */
object TestConfig {
    private val before = IdentityHashMap<MyPair<Any?, Any?>, Any?>()

    fun set(pair: MyPair<*, *>, value: Any) {
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val key = pair as MyPair<Any?, Any?>
        if (!before.containsKey(key)) before[key] = key.second
        FirebaseRemoteConfig.setOverride(key.first.toString(), value.toString())
        key.second = value
        BaseApplication.instance.fetchRemoteConfig()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun restore() {
        for ((key, value) in before) {
            FirebaseRemoteConfig.setOverride(key.first.toString(), null)
            key.second = value
        }
        before.clear()
    }
}
