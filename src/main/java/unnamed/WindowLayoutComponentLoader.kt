/*
 * Loads the window layout component from the window extensions. It returns null when there is no
 * class loader, when any class check fails, or when the provider throws
 * UnsupportedOperationException. invoke delegates to loadComponent, so the object can be used as a
 * function.
 */
package unnamed

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.layout.WindowLayoutComponent

object WindowLayoutComponentLoader : () -> WindowLayoutComponent? {

    @JvmStatic
    fun loadComponent(): WindowLayoutComponent? {
        val loader = WindowExtensionsSupport::class.java.classLoader ?: return null
        // Every required extension class has to be loadable before the component is requested
        val requiredChecks = listOf(3, 1, 2, 0)
        // all stops at the first check that fails, so later ids are not tried.
        if (!requiredChecks.all { checkId -> WindowExtensionsSupport.canLoad(ExtensionClassCheck(loader, checkId)) }) {
            return null
        }

        // Only UnsupportedOperationException becomes null; other exceptions reach the caller.
        return try {
            WindowExtensionsProvider.getWindowExtensions().windowLayoutComponent
        } catch (t: UnsupportedOperationException) {
            null
        }
    }

    override fun invoke(): WindowLayoutComponent? = loadComponent()
}
