/*
 * Shows a three-column grid of apps from ShopViewModel and wires the buttons around it to a
 * device-picker callback and a store launch. setupViews builds the grid, starts the view model's
 * app observation and feeds each emitted list to the adapter, then applies optional insets and
 * home-layout settings. Billing's loadingLiveData drives the crown button, and onHiddenChanged
 * repeats that check whenever the fragment is shown again. The host supplies showDivicesDialog,
 * windowInsetsHelper and onBackToHome, and showDivicesDialog must be assigned before any connect
 * button is tapped or runAction is called.
 */
package co.solvaza.lgremote.views.otherapps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.databinding.FragmentOtherAppsBinding
import javax.inject.Inject
import unnamed.ActionRunner
import unnamed.AdsManager
import unnamed.BillingClientManager
import unnamed.EntitlementManager
import unnamed.EventSink
import unnamed.GridSpacingDecoration
import unnamed.HomeLayoutHelper
import unnamed.InsetsListener
import unnamed.ItemAdapter
import unnamed.OtherAppsActionHandler
import unnamed.OtherAppsScrollListener
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.ShopViewModel
import unnamed.ValueObserver

class OtherAppsFragment :
    Hilt_OtherAppsFragment<FragmentOtherAppsBinding>(),
    ActionRunner {

    lateinit var eventTrackingManager: EventSink
    lateinit var settingsManager: RatingManager
    lateinit var quotaManager: QuotaManager

    /**
     * Both Lazy handles are public, and the private properties below delegate to them. The view
     * model and the adapter are therefore each created once, on first access, and shared through
     * these handles.
     */
    val launcherViewModel = viewModels<ShopViewModel>()
    private val viewModel: ShopViewModel by launcherViewModel
    val listState = lazy {
        ItemAdapter()
    }
    private val adapterApps: ItemAdapter by listState

    var windowInsetsHelper: InsetsListener? = null

    /** Set by the Home V2 layout, where this screen gets a back button to the home screen. */
    var onBackToHome: (() -> Unit)? = null
    /**
     * The host assigns this. Calling it through a button or runAction before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showDivicesDialog: () -> Unit

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var entitlementManager: EntitlementManager

    @Inject
    lateinit var adManager: AdsManager

    override fun setupViews(bundle: Bundle?) {
        binding?.let {
            it.deviceBtn.setOnClickListener {
                showDivicesDialog()
            }
            it.crownBtn.setOnClickListener {
                (requireActivity() as? BaseActivity<*>)?.let { activity ->
                    BaseActivity.launchDirectStore(
                        activity,
                        eventTrackingManager,
                        false,
                        "OtherApp",
                    )
                }
            }
            it.contentChannelConnectTxt.visibility = View.VISIBLE
            it.channelConnectImg.visibility = View.VISIBLE
            it.btnConnect.visibility = View.VISIBLE
            it.btnConnect.setOnClickListener {
                showDivicesDialog()
            }
        }

        activity?.let { currentActivity ->
            binding?.let {
                it.listApps.let { rvList ->
                    val layoutManager = GridLayoutManager(currentActivity, 3)
                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // The last item takes all three columns when its index is a multiple
                            // of 3, so it sits alone in its row. With 7 apps the last index is 6
                            // and it fills the row; with 8 apps, index 7 takes one column like the
                            // rest.
                            val pos = adapterApps.itemCount - 1
                            if (position == pos && pos % 3 == 0) {
                                return 3
                            } else if (position == pos && (pos + 1) % 3 == 0) {
                                return 1
                            }
                            return 1
                        }
                    }

                    rvList.layoutManager = layoutManager
                    rvList.addItemDecoration(
                        GridSpacingDecoration(
                            rvList,
                            this,
                            1
                        )
                    )
                    rvList.adapter = adapterApps
                    // Each click builds a new OtherAppsActionHandler around this fragment and
                    // hands it the tapped app.
                    adapterApps.onItemClick = { _, app -> OtherAppsActionHandler(this, 3).invoke(app) }
                    rvList.addOnScrollListener(
                        OtherAppsScrollListener(
                            rvList,
                            this
                        )
                    )
                }
            }
        }

        viewModel.observeApps()
        // Each list the view model emits while the fragment is active replaces the adapter's
        // contents.
        viewModel.apps.observe(this, ValueObserver {
            adapterApps.submitList(it)
        })

        binding?.let { b ->
            b.root.let {
                // Insets and the home layout are applied only if the host set these fields before
                // setupViews; later assignments are not picked up here.
                windowInsetsHelper?.let { w ->
                    HomeLayoutHelper.applyInsets(it, true, w)
                }
                onBackToHome?.let { back ->
                    HomeLayoutHelper.configureHomeLayout(it, true, back)
                }
            }
        }

        // Billing's state (true while the user has a purchase, as the main screen first wired it):
        // purchases hide the crown and the banner; without one the banner is asked for.
        billingClientManager.loadingLiveData.observe(this, ValueObserver(OtherAppsActionHandler(this, 1)))

        billingClientManager.loadingLiveData.observe(this, ValueObserver {
            // Only the false state (loading finished) updates the crown: it is hidden for entitled
            // users and shown otherwise. True leaves it as it was.
            if (!it) {
                binding?.crownBtn?.visibility =
                    if (entitlementManager.isEntitled()) View.GONE else View.VISIBLE
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment is shown, another observer with the same rule is registered,
            // so the crown follows the current entitlement.
            billingClientManager.loadingLiveData.observe(this, ValueObserver {
                if (!it) {
                    binding?.crownBtn?.visibility =
                        if (entitlementManager.isEntitled()) View.GONE else View.VISIBLE
                }
            })
        }
    }

    /**
     * Handlers given this fragment as their ActionRunner open the device dialog through this call.
     */
    override fun runAction() {
        showDivicesDialog()
    }
}
