/*
 * Saves and restores the bundles of a view model's saved-state handles. performRestore merges the
 * bundle the registry returns under the provider key into restoredBundle, once. saveState writes
 * that bundle plus each handle's non-empty bundle under its key, then clears isRestored so the
 * next performRestore merges again.
 */
package unnamed

import android.os.Bundle

class SavedStateBundleProvider(
    val savedStateRegistry: StateRegistry,
    viewModelStoreOwner: ViewModelHost
) : StateSaver {
    var isRestored: Boolean = false
    var restoredBundle: Bundle? = null
    val handlesProvider: Lazy<Any?> = lazy(ViewModelLookup(viewModelStoreOwner, 28))

    fun performRestore() {
        if (!isRestored) {
            val bundle = savedStateRegistry.consume("androidx.lifecycle.internal.SavedStateHandlesProvider")
            val merged = Bundle()
            val previous = restoredBundle
            // Earlier entries are put first, so a consumed value wins on a key clash.
            if (previous != null) {
                merged.putAll(previous)
            }
            if (bundle != null) {
                merged.putAll(bundle)
            }
            restoredBundle = merged
            isRestored = true
            // Reading the lazy value creates the handles view model at restore time.
            val value = handlesProvider.value as HandlesViewModel
        }
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        val previous = restoredBundle
        if (previous != null) {
            bundle.putAll(previous)
        }
        for (entry in (handlesProvider.value as HandlesViewModel).handles.entries) {
            val key = entry.key as String
            val saved: Bundle = (entry.value as HandleEntry).saver.saveState()
            // Empty handle bundles are skipped; handle keys overwrite restored entries with the
            // same key.
            if (saved != Bundle.EMPTY) {
                bundle.putBundle(key, saved)
            }
        }
        isRestored = false
        return bundle
    }
}
