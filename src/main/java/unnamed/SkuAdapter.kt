package unnamed

import co.solvaza.lgremote.R

/** The April store's plan list. */
class SkuAdapter : BaseItemAdapter(R.layout.view_item_ds_april)
