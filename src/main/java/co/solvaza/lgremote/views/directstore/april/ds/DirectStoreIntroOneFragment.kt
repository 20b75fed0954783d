/*
 * First direct store intro page: names its layout and keeps a view cache. The cache is emptied
 * whenever the view is destroyed, so no destroyed views stay referenced.
 */
package co.solvaza.lgremote.views.directstore.april.ds

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import co.solvaza.lgremote.R

class DirectStoreIntroOneFragment : Hilt_DirectStoreIntroOneFragment() {
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun getLayoutId(): Int = R.layout.fragment_direct_store_intro_one

    fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {

    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
