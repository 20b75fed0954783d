/*
 * Lays out the activity edge to edge. Each bar's dark-mode flag is worked out from the decor
 * view's resources, then an implementation is chosen by SDK level and applies both bar styles and
 * the cutout mode to the window.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import androidx.activity.ComponentActivity

private val lightScrim = Color.argb(230, 255, 255, 255)
private val darkScrim = Color.argb(128, 27, 27, 27)

/**
 * Applies [statusBarStyle] and [navigationBarStyle] to the window of this
 * [activity][ComponentActivity], using the implementation that matches the running SDK level.
 */
fun ComponentActivity.enableEdgeToEdge(
    statusBarStyle: SystemBarStyle,
    navigationBarStyle: SystemBarStyle
) {
    val view = window.decorView
    // Each style decides dark mode on its own, so the status bar and the navigation bar can
    // differ.
    val statusBarIsDark = statusBarStyle.detectDarkMode(view.resources)
    val navigationBarIsDark = navigationBarStyle.detectDarkMode(view.resources)
    // The thresholds are checked from highest to lowest because each later check also holds on
    // newer SDKs. SDK 29, for example, fails the first check and gets WindowStyler.
    val impl = when {
        Build.VERSION.SDK_INT >= 30 -> {
            CutoutWindowStyle()
        }
        Build.VERSION.SDK_INT >= 29 -> {
            WindowStyler()
        }
        Build.VERSION.SDK_INT >= 28 -> {
            EdgeToEdgeImplApi28()
        }
        Build.VERSION.SDK_INT >= 26 -> {
            EdgeToEdgeImplApi26()
        }
        else -> {
            EdgeToEdgeImplBase()
        }
    }
    impl.applyStyles(
        statusBarStyle, navigationBarStyle, window, view, statusBarIsDark,
        navigationBarIsDark
    )

    // Runs after the styles are applied, on the same implementation chosen above.
    impl.applyCutoutMode(window)
}
