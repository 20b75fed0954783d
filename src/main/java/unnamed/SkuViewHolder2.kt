/*
 * Caches the sub-views of one SKU row, each looked up by id once when the holder is created.
 * Binding code can then set name, description, price, duration and trial text and switch the
 * groups without searching the view tree again.
 */
package unnamed

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

class SkuViewHolder2(view: View) : BaseViewHolder(view) {

    val holderViewType = 4
    val itemHeight = 52

    val skuNameView = view.findViewById<AppCompatTextView>(ViewIds2.skuNameTextView)
    val descriptionView = view.findViewById<AppCompatTextView>(ViewIds2.descriptionTextView)
    val priceView = view.findViewById<AppCompatTextView>(ViewIds2.priceTextView)
    val trialView = view.findViewById<AppCompatTextView>(ViewIds2.skuTrialTextView)

    val rootItemView = view.findViewById<View>(ViewIds2.root_item_view)
    val bestOfferView = view.findViewById<View>(ViewIds2.layoutBestOffer)

    val priceDurationView = view.findViewById<AppCompatTextView>(ViewIds2.priceDuration)

    /**
     * A ConstraintLayout Group sets visibility for all the views it references at once, so each
     * trial state can be shown or hidden as a block.
     */
    val nonTrialGroup = view.findViewById<Group>(ViewIds2.groupNonTrial)
    val trialGroup = view.findViewById<Group>(ViewIds2.groupTrial)
}
