package unnamed

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.CommonBaseActivity
import com.android.billingclient.api.BillingClient

/**
 * The parts the older direct stores share: their header and their terms.
 */
class DirectStoreHandler {
    /**
     * The header shows its image; this build has no header video, so the video view stays hidden.
     */
    fun setupHeader(imageHeader: View, videoView: VideoView, headerLayout: View, activity: CommonBaseActivity<*>) {
        videoView.stopPlayback()
        videoView.visibility = View.GONE
        imageHeader.visibility = View.VISIBLE
        headerLayout.visibility = View.VISIBLE
    }

    /**
     * The terms links open the terms and privacy pages; the terms text follows the plans the
     * adapter lists (its subscriptions and its first one-time plan).
     */
    fun setupTermViews(
        activity: CommonBaseActivity<*>,
        adapter: BaseItemAdapter,
        txtTermContent: TextView,
        txtTermAndCondition: TextView,
        txtPrivacyPolicy: TextView,
    ) {
        txtTermAndCondition.setOnClickListener { activity.openTos() }
        txtPrivacyPolicy.setOnClickListener { activity.openPrivacy() }
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                val plans: List<SkuInfo> = adapter.items
                txtTermContent.text = RemoteConfigKeys.buildSubscriptionTerms(
                    plans.filter { it.sku.skuDetails.productType == BillingClient.ProductType.SUBS },
                    plans.firstOrNull { it.sku.skuDetails.productType == BillingClient.ProductType.INAPP },
                    txtTermContent.context,
                )
            }
        })
    }
}
