package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.random.Random
import unnamed.RxEventListener
import unnamed.TrackingIdProvider
import unnamed.inflateBinding
import unnamed.logException

/**
 * The fragment counterpart of CommonBaseActivity: viewBindingClass is inflated in onCreateView, and
 * binding is non-null only between onCreateView and onDestroyView.
 */
abstract class CommonBaseFragment<T : ViewBinding> constructor(
    private val viewBindingClass: Class<*>,
) : Fragment(), TrackingIdProvider, RxEventListener {
    final override val trackingId: Int by lazy { Random.nextInt() }

    var binding: T? = null

    /** The screen's own set-up, run once the view is created. */
    open fun setupViews(savedInstanceState: Bundle?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        @Suppress("UNCHECKED_CAST")
        binding = inflateBinding(inflater, viewBindingClass) as T?
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews errors are logged; the view is still shown.
        try {
            setupViews(savedInstanceState)
        } catch (e: Exception) {
            logException(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
