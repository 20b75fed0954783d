/*
 * Cast screen with photo, video and audio buttons, a store button and a device picker button. The
 * three media buttons get CastFragmentActionFunction0 handlers bound to this fragment with indexes
 * 0, 1 and 2. The device picker button and runAction both invoke showDivicesDialog, which the host
 * must assign before either runs. The optional insetsListener and onBackToHome are read in
 * setupViews and adjust the layout through HomeLayoutHelper.
 */
package co.solvaza.lgremote.views.cast

import android.content.Intent
import android.os.Bundle
import co.solvaza.lgremote.databinding.FragmentCastBinding
import co.solvaza.lgremote.views.settings.StoreFromSettingActivity
import javax.inject.Inject
import unnamed.ActionRunner
import unnamed.AdsManager
import unnamed.AnalyticsTracker
import unnamed.BillingClientManager
import unnamed.CastFragmentActionFunction0
import unnamed.DeviceControls
import unnamed.HomeLayoutHelper
import unnamed.InsetsListener

class CastFragment : Hilt_CastFragment<FragmentCastBinding>(),
    ActionRunner {

    @Inject
    lateinit var tvManager: DeviceControls

    @Inject
    lateinit var preferences: AdsManager

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    @Inject
    lateinit var billingClientManager: BillingClientManager

    /**
     * This is lateinit, so invoking it before the host assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showDivicesDialog: () -> Unit

    var insetsListener: InsetsListener? = null

    /** Set by the Home V2 layout, where this screen gets a back button to the home screen. */
    var onBackToHome: (() -> Unit)? = null


    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.apply {
            // Each handler receives this fragment and a distinct index: 0 for photo, 1 for video,
            // 2 for audio.
            photoView.mainBtn.setOnClick(CastFragmentActionFunction0(this@CastFragment, 0))
            videoView.mainBtn.setOnClick(CastFragmentActionFunction0(this@CastFragment, 1))
            audioView.mainBtn.setOnClick(CastFragmentActionFunction0(this@CastFragment, 2))
            crownBtn.setOnClickListener { startActivity(Intent(requireContext(), StoreFromSettingActivity::class.java)) }
            deviceBtn.setOnClickListener { showDivicesDialog.invoke() }
            // Both layout hooks are read only here, so values assigned after setupViews do not
            // affect the current view.
            insetsListener?.let {
                HomeLayoutHelper.applyInsets(root, isDisplayBackground = true, it)
            }
            onBackToHome?.let {
                HomeLayoutHelper.configureHomeLayout(root, true, it)
            }
        }
    }

    override fun runAction() {
        showDivicesDialog.invoke()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            billingClientManager.loadingLiveData.observe(this) {

            }
        }
    }
}
