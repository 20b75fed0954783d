/*
 * Base for dialogs whose view comes from a ViewBinding class. onCreate applies a translucent style
 * unless a subclass opts out, and it reattaches the saved loading fragment. onCreateView inflates
 * the binding, onViewCreated runs setupViews, and onDestroyView clears the binding. Child
 * fragments are saved in onSaveInstanceState only when added.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlin.random.Random
import androidx.viewbinding.ViewBinding
import co.solvaza.library.views.customs.LoadingView
import unnamed.LazyFragmentHolder
import unnamed.RxEventListener
import unnamed.TrackingIdProvider
import unnamed.inflateBinding
import unnamed.logException

/**
 * The binding class given to inflateBinding in onCreateView.
 */
abstract class CommonBaseDialogFragment<T : ViewBinding> constructor(
    private val viewBindingClass: Class<*>,
) : DialogFragment(), TrackingIdProvider, RxEventListener {
    private val useTranslucentTheme = true
    private val fragmentMap = HashMap<String, LazyFragmentHolder>()
    final override val trackingId: Int by lazy { Random.nextInt() }

    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is non-null only while the
     * view exists.
     */
    var binding: T? = null

    /** The dialog's own set-up, run once the view is created. */
    open fun setupViews(savedInstanceState: Bundle?) {}

    /**
     * Defaults to true; returning false leaves the DialogFragment's default style.
     */
    open fun shouldUseTranslucentTheme(): Boolean {
        return useTranslucentTheme
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldUseTranslucentTheme()) {
            // setStyle runs in onCreate, before the dialog is built, so the theme takes effect.
            setStyle(
                STYLE_NORMAL,
                android.R.style.Theme_Translucent_NoTitleBar
            )
        }
        fragmentMap["LoadingView"] = LazyFragmentHolder { LoadingView() }
        // Reattach fragments that were stored in onSaveInstanceState
        for (key in fragmentMap.keys.toList()) {
            // Child fragments use childFragmentManager, so their saved state lives in this
            // dialog's bundle; with none saved the result is null.
            fragmentMap[key]?.fragment =
                childFragmentManager.getFragment(savedInstanceState ?: Bundle(), key)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If inflation yields null, binding and the returned view are both null.
        binding = inflateBinding(inflater, viewBindingClass) as T?
        return binding?.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews errors are logged; the view is still returned and shown.
        try {
            setupViews(savedInstanceState)
        } catch (e: Exception) {
            logException(e)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only added fragments are put in outState, under the keys read back in onCreate.
        fragmentMap
            .keys
            .toList()
            .filter { fragmentMap[it]?.fragment?.isAdded == true }
            .forEach {
                childFragmentManager.putFragment(outState, it, fragmentMap[it]!!.fragment!!)
            }
    }
}
