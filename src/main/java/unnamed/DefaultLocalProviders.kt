/*
 * Packs many zero-argument default-value functions into one class, where the kind fixed at
 * construction picks what invoke produces. The companion holds one shared instance for each kind
 * from 0 to 29. Depending on kind, a call returns a new UUID from RxBus, a new
 * LoadingViewNoBinding, null, false, a new LinkedHashMap, the current thread's Choreographer or a
 * new ColorTheme. Kinds named after composition locals report a missing provider instead.
 */
package unnamed

import android.view.Choreographer
import co.solvaza.library.views.customs.LoadingViewNoBinding
import kotlin.jvm.internal.Lambda

/**
 * The arity is 0 for every instance, matching the argument-free invoke. The kind is the only
 * state.
 */
class DefaultLocalProviders(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Each instance is created once, when the companion is initialized, and is reused by every
     * caller. Kinds 0, 2, 3 and 4 are separate objects but give the same UUID behavior.
     */
    companion object {
        @JvmField
        val uuidSupplierA = DefaultLocalProviders(0, 0)
        @JvmField
        val loadingViewFactory = DefaultLocalProviders(0, 1)
        @JvmField
        val uuidSupplierB = DefaultLocalProviders(0, 2)
        @JvmField
        val uuidSupplierC = DefaultLocalProviders(0, 3)
        @JvmField
        val uuidSupplierD = DefaultLocalProviders(0, 4)
        @JvmField
        val nullSupplierA = DefaultLocalProviders(0, 5)
        @JvmField
        val nullSupplierB = DefaultLocalProviders(0, 6)
        @JvmField
        val autofillTreeLocal = DefaultLocalProviders(0, 7)
        @JvmField
        val clipboardManagerLocal = DefaultLocalProviders(0, 8)
        @JvmField
        val densityLocal = DefaultLocalProviders(0, 9)
        @JvmField
        val focusManagerLocal = DefaultLocalProviders(0, 10)
        @JvmField
        val fontFamilyResolverLocal = DefaultLocalProviders(0, 11)
        @JvmField
        val fontLoaderLocal = DefaultLocalProviders(0, 12)
        @JvmField
        val graphicsContextLocal = DefaultLocalProviders(0, 13)
        @JvmField
        val hapticFeedbackLocal = DefaultLocalProviders(0, 14)
        @JvmField
        val inputManagerLocal = DefaultLocalProviders(0, 15)
        @JvmField
        val layoutDirectionLocal = DefaultLocalProviders(0, 16)
        @JvmField
        val nullSupplierE = DefaultLocalProviders(0, 17)
        @JvmField
        val falseSupplierA = DefaultLocalProviders(0, 18)
        @JvmField
        val nullSupplierF = DefaultLocalProviders(0, 19)
        @JvmField
        val nullSupplierG = DefaultLocalProviders(0, 20)
        @JvmField
        val textToolbarLocal = DefaultLocalProviders(0, 21)
        @JvmField
        val uriHandlerLocal = DefaultLocalProviders(0, 22)
        @JvmField
        val viewConfigurationLocal = DefaultLocalProviders(0, 23)
        @JvmField
        val windowInfoLocal = DefaultLocalProviders(0, 24)
        @JvmField
        val unexpectedDefault = DefaultLocalProviders(0, 25)
        @JvmField
        val inlineLongDefault = DefaultLocalProviders(0, 26)
        @JvmField
        val linkedHashMapFactory = DefaultLocalProviders(0, 27)
        @JvmField
        val choreographerFactory = DefaultLocalProviders(0, 28)
        @JvmField
        val falseSupplierB = DefaultLocalProviders(0, 29)
    }

    /**
     * Returning branches leave directly. Error branches call a helper and then fall out of the
     * when to the NullPointerException, so that exception is thrown only if the helper returns.
     * Any kind above 28 reaches else and yields false.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return RxBus.getNewUUID()
            1 -> return LoadingViewNoBinding()
            2 -> return RxBus.getNewUUID()
            3 -> return RxBus.getNewUUID()
            4 -> return RxBus.getNewUUID()
            5 -> return null
            6 -> return null
            // Kinds 7–16 and 21–24 return no value. They pass the composition-local name to the
            // missing-provider helper.
            7 -> ProviderErrors.noProviderFor("LocalAutofillTree")
            8 -> ProviderErrors.noProviderFor("LocalClipboardManager")
            9 -> ProviderErrors.noProviderFor("LocalDensity")
            10 -> ProviderErrors.noProviderFor("LocalFocusManager")
            11 -> ProviderErrors.noProviderFor("LocalFontFamilyResolver")
            12 -> ProviderErrors.noProviderFor("LocalFontLoader")
            13 -> ProviderErrors.noProviderFor("LocalGraphicsContext")
            14 -> ProviderErrors.noProviderFor("LocalHapticFeedback")
            15 -> ProviderErrors.noProviderFor("LocalInputManager")
            16 -> ProviderErrors.noProviderFor("LocalLayoutDirection")
            17 -> return null
            18 -> return false
            19 -> return null
            20 -> return null
            21 -> ProviderErrors.noProviderFor("LocalTextToolbar")
            22 -> ProviderErrors.noProviderFor("LocalUriHandler")
            23 -> ProviderErrors.noProviderFor("LocalViewConfiguration")
            24 -> ProviderErrors.noProviderFor("LocalWindowInfo")
            // Kind 25 also returns no value. It goes through the illegal-state helper with a fixed
            // message.
            25 -> StreamUtils.throwIllegalState("Unexpected call to default provider")
            26 -> {
                // Each call builds a new ColorTheme from the shared EMPTY value.
                val empty = ColorTheme.EMPTY
                return ColorTheme(empty)
            }
            // A new map on each call means callers never share one map.
            27 -> return LinkedHashMap<Any?, Any?>()
            // Choreographer.getInstance is per thread and throws if the calling thread has no
            // Looper.
            28 -> return Choreographer.getInstance()
            else -> return false
        }
        // Reached only after one of the error helpers above
        throw NullPointerException()
    }
}
