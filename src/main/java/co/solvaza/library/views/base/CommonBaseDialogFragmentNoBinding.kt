/*
 * Base for dialogs built from a layout resource instead of a binding. onCreate always applies the
 * translucent style and reattaches a saved loading fragment. onCreateView inflates layoutID, and
 * onViewCreated runs setupViews with exceptions logged. onSaveInstanceState stores added child
 * fragments for the next onCreate.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.solvaza.library.views.customs.LoadingViewNoBinding
import kotlin.random.Random
import unnamed.LazyFragmentHolder
import unnamed.RxEventListener
import unnamed.TrackingIdProvider
import unnamed.logException

abstract class CommonBaseDialogFragmentNoBinding :
    DialogFragment(), TrackingIdProvider, RxEventListener {

    /**
     * Subclasses override this to name the layout that onCreateView inflates.
     */
    open val layoutID: Int
        get() = 0

    /** The dialog's own set-up, run once the view is created. */
    open fun setupViews(savedInstanceState: Bundle?) {}

    private val useTranslucentTheme = true
    private val fragmentMap = HashMap<String, LazyFragmentHolder>()

    final override val trackingId: Int by lazy { Random.nextInt() }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is private and fixed to true, so every dialog on this base gets the translucent
        // style.
        if (useTranslucentTheme) {
            setStyle(
                STYLE_NORMAL,
                android.R.style.Theme_Translucent_NoTitleBar
            )
        }
        // Sole holder, added before the restore loop so a saved loading fragment can be
        // reattached.
        fragmentMap["LoadingViewNoBinding"] = LazyFragmentHolder { LoadingViewNoBinding() }
        // Reattach fragments that were stored in onSaveInstanceState
        for (key in fragmentMap.keys.toList()) {
            // With no saved state the lookup returns null and the holder's fragment is left unset.
            fragmentMap[key]?.fragment = childFragmentManager.getFragment(savedInstanceState ?: Bundle(), key)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the view is not attached here but returned for the fragment
        // to place.
        return View.inflate(context, layoutID, null)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // setupViews errors are logged and the view is still shown.
            setupViews(savedInstanceState)
        } catch (e: Exception) {
            logException(e)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only added fragments are saved, under the same keys read back in onCreate.
        fragmentMap
            .keys
            .toList()
            .filter { fragmentMap[it]?.fragment?.isAdded == true }
            .forEach {
                childFragmentManager.putFragment(outState, it, fragmentMap[it]!!.fragment!!)
            }
    }
}
