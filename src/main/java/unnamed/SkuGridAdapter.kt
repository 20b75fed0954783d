package unnamed

import co.solvaza.lgremote.R

/** The promotion store's plans, shown in its grid. */
class SkuGridAdapter : BaseItemAdapter(R.layout.view_item_ds_promotion)
