/*
 * Settings screen fragment that adds a divider to its bound list, attaches an initially empty
 * SkuListAdapter using the setting-row layout, and installs a click listener that does nothing.
 * setupViews is final, so subclasses cannot change this list setup.
 */
package co.solvaza.library.views.setting

import android.os.Bundle
import co.solvaza.library.base.databinding.SettingFragmentBinding
import co.solvaza.library.views.base.CommonBaseFragment
import unnamed.DividerItemDecoration
import unnamed.ItemListAdapter
import unnamed.SettingLayoutIds
import unnamed.SkuListAdapter

open class CommonSettingFragment : CommonBaseFragment<SettingFragmentBinding>(
    SettingFragmentBinding::class.java
) {
    final override fun setupViews(savedInstanceState: Bundle?) {
        // Runs only while the binding exists; when it is null, nothing is set up.
        binding?.apply {
            listSetingView.apply {
                addItemDecoration(
                    DividerItemDecoration(this@CommonSettingFragment.context)
                )
            }
            // Starts from an empty list, so rows appear only after items are added to the adapter
            // elsewhere.
            val adapter = SkuListAdapter(
                ArrayList<Any>(), 
                SettingLayoutIds.item_setting, 1,    )
            ItemListAdapter.setupRecyclerView(adapter, listSetingView)
            adapter.itemClickListener = { _, _ ->
            }

        }
    }

}
