package co.solvaza.library.objects

import unnamed.ProductSku

/** A Play product shown in a store, with its remote-config item (title, price format). */
class SkuInfo(val sku: ProductSku, val iapItem: IAPItem?) {
    val displayName: String
        get() = iapItem?.title ?: sku.skuDetails.name
}
