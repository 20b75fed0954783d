package unnamed

import co.solvaza.lgremote.R

/** The streak store's plans. */
class SkuPagerAdapter : BaseItemAdapter(R.layout.view_item_ds_promotion)
