/*
 * Runs a full-screen store screen and fills in the hooks its base class declares: product ids come
 * from remote config pairs, and setupView builds the header, exit button, term views and a
 * snapping product list. One lazily created SkuAdapter is shared by the term views and the list. A
 * pause sets needsHeaderRefresh, and the next onResume rebuilds the header from it. onResume also
 * turns a vertical list horizontal. A non-empty purchase list ends the screen.
 */
package co.solvaza.lgremote.views.directstore.xmas

import co.solvaza.lgremote.R

import android.os.Bundle
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import co.solvaza.lgremote.databinding.ActivityDirectStoreXmasHBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.Purchase
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.BaseItemAdapter
import unnamed.RemoteConfigKeys
import unnamed.BillingClientManager
import unnamed.DirectStoreHandler
import unnamed.SkuAdapter
import unnamed.EventSink
import unnamed.ExitClickListener
import androidx.recyclerview.widget.LinearSnapHelper

class DirectStoreXmasHActivity : Hilt_DirectStoreXmasHActivity() {
    lateinit var adsManager: AdsManager

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     * setupView and onResume both read it.
     */
    lateinit var appManager: AppManager

    override lateinit var billingClientManager: BillingClientManager

    /**
     * Read on every header rebuild as well as in setupView, so it must outlive pauses.
     */
    lateinit var directStoreHandler: DirectStoreHandler

    lateinit var eventTrackingManager: EventSink

    // Set when the screen is paused so the header is rebuilt on resume
    private var needsHeaderRefresh = false

    /**
     * Built on first access. setupTermViews and createAdapter get this same instance, so the term
     * views and the list work on one adapter.
     */
    private val adapterLazy: SkuAdapter by lazy { SkuAdapter() }

    fun isFullscreen(): Boolean {
        return true
    }

    fun shouldShowAds(): Boolean {
        return false
    }

    override fun showProducts(fullSkuDetail: ArrayList<SkuInfo>, showingSkuDetail: ArrayList<SkuInfo>) {
    }

    /**
     * Uses the second element of the config pair. If that value is not a String, the cast throws
     * ClassCastException.
     */
    override fun getPrimaryProductId(): String = RemoteConfigKeys.storeConfigsV2.second as String

    override fun getSecondaryProductId(): String = RemoteConfigKeys.iapItemConfigs.second as String

    override fun setupView(savedInstanceState: Bundle?) {
        this.appManager.applyConfig(RemoteConfigKeys.storeConfigsV2)
        // The same call is repeated in onResume, but only after a pause.
        this.directStoreHandler.setupHeader(findViewById<CardView>(R.id.imageHeader), findViewById<VideoView>(R.id.videoView), findViewById<CardView>(R.id.headerLayout), this)

        findViewById<AppCompatImageView>(R.id.exitButton).setOnClickListener(ExitClickListener(this))

        this.directStoreHandler.setupTermViews(this, this.adapterLazy, findViewById<AppCompatTextView>(R.id.txtTermContent), findViewById<AppCompatTextView>(R.id.txtTermAndCondition), findViewById<AppCompatTextView>(R.id.txtPrivacyPolicy))
        // The plans snap into place, one at a time.
        LinearSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.listView))
    }

    /**
     * Looks the list up again on each call. Turning off change animations lets updated items
     * redraw in place without a cross-fade. The cast fails if the item animator is null or is not
     * a SimpleItemAnimator.
     */
    override fun getRecyclerView(): RecyclerView {
        val it = this.findViewById<RecyclerView>(R.id.listView)
        it.isNestedScrollingEnabled = false
        val itemAnimator = it.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        return it
    }

    override fun createAdapter(): BaseItemAdapter {
        return this.adapterLazy
    }

    override fun onPause() {
        // The flag is set before super.onPause, so it is already true when the next onResume runs.
        this.needsHeaderRefresh = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // findViewById can return null before the layout is set, hence the check.
        val it = this.findViewById<RecyclerView>(R.id.listView)
        if (it != null) {
            // A vertically scrolling list is switched to a horizontal one
            if (it.layoutManager?.canScrollVertically() ?: false) {
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means items are not
                // reversed.
                val layoutManager2 = LinearLayoutManager(this, 0, false)
                this.findViewById<RecyclerView>(R.id.listView).layoutManager = layoutManager2
            }
        }

        // The first resume sees false here, so the header built in setupView is not built twice.
        if (this.needsHeaderRefresh) {
            this.directStoreHandler.setupHeader(this.findViewById<CardView>(R.id.imageHeader), this.findViewById<VideoView>(R.id.videoView), this.findViewById<CardView>(R.id.headerLayout), this)
            this.needsHeaderRefresh = false
        }
    }

    override fun showItems(purchaseList: List<Purchase>) {
        // An empty list keeps the screen open and changes nothing. Any purchase turns ads off and
        // closes the store.
        if (purchaseList.isNotEmpty()) {
            this.adsManager.setAdsEnabled(false)
            this.finish()
        }

    }
}
