package unnamed

import co.solvaza.lgremote.R
import co.solvaza.library.objects.SkuInfo

/** The settings store's plan list; setOnClick gets the listed plans each time they change. */
class ListStoreAdapter : BaseItemAdapter(R.layout.item_store_view) {
    var disableHeader = true
    var setOnClick: ((List<SkuInfo>) -> Unit)? = null
}
