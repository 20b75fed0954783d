/*
 * Store screen fragment that gets a StoreViewModel from its own ViewModelStore, using the
 * application-scoped AndroidViewModel factory. It then attaches an empty SkuListAdapter with the
 * purchase-row layout to a list that has nested scrolling turned off. setupViews is final, and
 * viewModel becomes usable only after setupViews has run with a non-null binding.
 */
package co.solvaza.library.views.store

import android.os.Bundle
import co.solvaza.library.base.databinding.StoreFragmentBinding
import co.solvaza.library.views.base.CommonBaseFragment
import androidx.lifecycle.ViewModelProvider
import unnamed.ItemListAdapter
import unnamed.LayoutResourceIds
import unnamed.SkuListAdapter
import unnamed.StoreViewModel

abstract class CommonStoreFragment :
    CommonBaseFragment<StoreFragmentBinding>(StoreFragmentBinding::class.java) {

    /**
     * Accessing this before setupViews has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StoreViewModel

    final override fun setupViews(savedInstanceState: Bundle?) {
        // When the binding is null, the view model is not fetched and viewModel stays
        // uninitialized.
        binding?.let { binding ->
            val application = requireActivity().application
            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            // Using the fragment's own store ties the view model to this fragment, so a recreated
            // view gets the same instance.
            val viewModelProvider = ViewModelProvider(
                viewModelStore,
                factory,
                defaultViewModelCreationExtras
            )
            viewModel = viewModelProvider[StoreViewModel::class.java]

            binding.listView.apply {
                isNestedScrollingEnabled = false
            }
            // Starts empty, so the list shows rows only once the adapter is given data elsewhere.
            val adapter = SkuListAdapter(
                ArrayList(),
                LayoutResourceIds.item_purchase_store,
                0,    )
            ItemListAdapter.setupRecyclerView(adapter, binding.listView)
            adapter.itemClickListener = { _, _ ->
            }

        }
    }

}
