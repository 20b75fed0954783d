package co.solvaza.library.views.store

import android.os.Bundle
import co.solvaza.library.base.databinding.StoreFragmentBinding
import co.solvaza.library.views.base.CommonBaseFragment
import unnamed.ClassMapping
import unnamed.ClassNames
import unnamed.ItemListAdapter
import unnamed.LayoutResourceIds
import unnamed.SkuListAdapter
import unnamed.StoreViewModel
import unnamed.StoreViewModelFactory
import unnamed.ViewModelResolver

/**
 * Store list screen backed by a StoreViewModel that is stored in this fragment's viewModelStore.
 */
abstract class CommonStoreFragment :
    CommonBaseFragment<StoreFragmentBinding>(StoreFragmentBinding::class.java) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StoreViewModel

    final override fun setupViews(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            val application = requireActivity().application
            // Always fails with a NullPointerException
            null!!
            val factory = StoreViewModelFactory(application)
            val viewModelProvider = ViewModelResolver(
                viewModelStore,
                factory,
                defaultViewModelCreationExtras
            )
            val modelClass = ClassMapping.toKClass(StoreViewModel::class.java)
            // Local and anonymous classes have no canonical name, so no key can be built for them.
            val canonicalName = ClassNames.canonicalNameOf(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key follows ViewModelProvider's default-key format, so lookups that use the
            // default key for this class get the same instance.
            viewModel = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
                modelClass
            )

            binding.listView.apply {
                // Keeps the list from scrolling on its own inside its parent.
                isNestedScrollingEnabled = false
            }
            val adapter = SkuListAdapter(
                skuDetailsList = ArrayList(), 
                layoutId = LayoutResourceIds.item_purchase_store,
                0,    )
            ItemListAdapter.setupRecyclerView(adapter, binding.listView)
            adapter.itemClickListener = { _, _ ->
            }

        }
    }

}
