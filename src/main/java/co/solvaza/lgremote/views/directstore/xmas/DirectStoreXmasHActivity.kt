package co.solvaza.lgremote.views.directstore.xmas

import co.solvaza.lgremote.R

import android.os.Bundle
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseActivity
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.AppConstants
import unnamed.AppManager
import unnamed.BaseDirectStoreAdapter
import unnamed.BillingClientManager
import unnamed.DirectStoreHandler
import unnamed.DirectStoreXmasAdapter
import unnamed.EventTrackingManager
import unnamed.ExitClickListener
import unnamed.R
import unnamed.SnapPositionListener
import unnamed.attachSnapHelper
import unnamed.nj
import unnamed.scrollToItem

@AndroidEntryPoint
class DirectStoreXmasHActivity : BaseActivity<ViewDataBinding>() {
    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    override lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var directStoreHandler: DirectStoreHandler

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    // Set when the screen is paused so the header is rebuilt on resume
    private var needsHeaderRefresh = false

    /**
     * Built lazily because field initializers run before Hilt fills eventTrackingManager, so
     * building it then would read an unset lateinit.
     */
    private val adapterLazy: DirectStoreXmasAdapter by lazy { DirectStoreXmasAdapter(this.eventTrackingManager) }

    override fun isFullscreen(): Boolean {
        return true
    }

    override fun shouldShowAds(): Boolean {
        return false
    }

    override fun onProductsUpdated(fullSkuDetail: List<SkuInfo>, showingSkuDetail: List<SkuInfo>) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_direct_store_xmas_h
    }

    override fun onBindingReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        this.appManager.setCurrentStore(AppConstants.directStoreXmas)
        this.directStoreHandler.setupHeader(findViewById<CardView>(R.id.imageHeader), findViewById<VideoView>(R.id.videoView), findViewById<CardView>(R.id.headerLayout), this)

        findViewById<AppCompatImageView>(R.id.exitButton).setOnClickListener(ExitClickListener(this))

        // The cast throws ClassCastException if the config's second value is not a String.
        this.directStoreHandler.setupTerms(this, this.adapterLazy, findViewById<AppCompatTextView>(R.id.txtTermContent), findViewById<AppCompatTextView>(R.id.txtTermAndCondition), findViewById<AppCompatTextView>(R.id.txtPrivacyPolicy), AppConstants.xmasTermsConfig.second as String)
        findViewById<RecyclerView>(R.id.listView).attachSnapHelper(nj(), listener = object : SnapPositionListener {
            override fun onPositionChanged(index: Int) {
                // The list is looked up again on each snap, and nothing scrolls if the lookup
                // returns null.
                val it = findViewById<RecyclerView>(R.id.listView)
                if (it != null) {
                    it.scrollToItem(index)
                }

            }
        })
    }

    override fun setupListView(): RecyclerView {
        val it = this.findViewById<RecyclerView>(R.id.listView)
        it.isNestedScrollingEnabled = false
        // The cast throws if the list has no item animator or a different kind. Turning off change
        // animations stops the cross-fade when an item is rebound.
        val itemAnimator = it.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        return it
    }

    override fun getAdapter(): BaseDirectStoreAdapter<*> {
        return this.adapterLazy
    }

    override fun onPause() {
        // The flag is set before the superclass pause logic runs.
        this.needsHeaderRefresh = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val it = this.findViewById<RecyclerView>(R.id.listView)
        if (it != null) {
            // A vertically scrolling list is switched to a horizontal one
            if (it.layoutManager?.canScrollVertically() ?: false) {
                // 0 is LinearLayoutManager's horizontal orientation, and the items are not
                // reversed.
                val layoutManager2 = LinearLayoutManager(this, 0, false)
                this.findViewById<RecyclerView>(R.id.listView).layoutManager = layoutManager2
            }
        }

        // The first resume skips this because onBindingReady has already set up the header. Only a
        // resume after a pause rebuilds it.
        if (this.needsHeaderRefresh) {
            this.directStoreHandler.setupHeader(this.findViewById<CardView>(R.id.imageHeader), this.findViewById<VideoView>(R.id.videoView), this.findViewById<CardView>(R.id.headerLayout), this)
            this.needsHeaderRefresh = false
        }
    }

    override fun onPurchasesRestored(purchaseList: List<Purchase>) {
        // An empty restore keeps the screen open and changes nothing. Any restored purchase grants
        // premium, turns ads off and closes the store.
        if (purchaseList.isNotEmpty()) {
            this.appManager.isPremium = true
            this.adsManager.adsEnabled = false
            this.finish()
        }

    }
}
