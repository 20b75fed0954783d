/*
 * Lets the user pick photos, lists them in a four-column grid and sends a tapped photo's
 * downscaled copy to the view model, with a mini controller shown afterwards. Picked items go into
 * pickedMediaRepository, viewModel.loadMedia refreshes the items flow, and each list is submitted
 * to the adapter. A tap is emitted into mediaState, whose collector runs selectPhoto. selectPhoto
 * requires a device, and for users without entitlement a daily quota unit, before marking the
 * selection, writing a thumbnail file and showing the mini controller. The mini controller
 * fragment must be added in setupView before showMiniController looks it up.
 */
package co.solvaza.lgremote.views.photolist

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import co.solvaza.lgremote.R
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.customViews.toolbar.LeftToolbarBtn
import co.solvaza.lgremote.databinding.ActivityPhotoListBinding
import co.solvaza.lgremote.management.DirectStoreCastEvent
import co.solvaza.lgremote.management.PhotoClickthroughEvent
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.views.minicontroller.MiniControllerFragment
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CastStatus
import unnamed.CastViewModel
import unnamed.ColorIds
import unnamed.DeviceControls
import unnamed.EntitlementManager
import unnamed.EventSink
import unnamed.FileOpenContract
import unnamed.GridSpacingDecoration
import unnamed.ItemAdapter
import unnamed.LeftToolbarClickListener
import unnamed.PhotoScrollListener
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.ResumeAdSkip
import unnamed.StringResourceIds
import unnamed.SwitchingFlowCollector
import unnamed.ValueObserver
import unnamed.ViewIds2
import unnamed.launchMediaPicker
import unnamed.saveBitmapToFile

class PhotoListActivity : Hilt_PhotoListActivity<ActivityPhotoListBinding>(), LeftToolbarClickListener {
    private val viewModel: CastViewModel by viewModels()
    private val photoAdapter: ItemAdapter by lazy {
        ItemAdapter()
    }
    private lateinit var backBtn: LeftToolbarBtn
    var miniControllerFragment: MiniControllerFragment? = null
    /**
     * Adapter position last refreshed as selected. Starting at DEFAULT_INDEX means the first
     * selection also refreshes position 0.
     */
    private var selectedIndex = DEFAULT_INDEX

    /**
     * The photos picked join the list, which is reloaded after the picker returns whatever the
     * result (none picked adds nothing).
     */
    private val mediaPickerLauncher = registerForActivityResult(FileOpenContract()) {
        viewModel.pickedMediaRepository.add(it, true)
        getMedias()
    }

    @Inject
    lateinit var tvManager: DeviceControls

    @Inject
    lateinit var eventTrackingManager: EventSink

    @Inject
    lateinit var settingsManager: RatingManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var entitlementManager: EntitlementManager

    @Inject
    lateinit var resumeAdSkip: ResumeAdSkip

    override fun setupView(bundle: Bundle?) {
        // True only with no saved state and nothing picked yet, so a recreated activity (non-null
        // bundle) lists media instead of reopening the picker.
        val isFirstRun: Boolean = bundle == null && viewModel.pickedMediaRepository.items.isEmpty()
        val loadMedias = {
            getMedias(isFirstRun)
        }

        // Premium users load at once. Others get the banner, and the load is passed as the
        // interstitial's callback; it runs directly when showInterstitial returns false, so
        // loading still happens without an interstitial.
        if (billingClientManager.isPremium) {
            loadMedias.invoke()
        } else {
            binding.adView.isVisible = false
            optimizedAdsManager.showBanner(this, binding.adView, "banner_main") {}
            if (!optimizedAdsManager.showInterstitial(this, "switchScreen", loadMedias)) {
                loadMedias.invoke()
            }
        }

        backBtn = LeftToolbarBtn(this, getString(StringResourceIds.back))

        binding.toolbarView.rootView.let {
            it.addLeftButton(backBtn)
            it.isClickable = true
            it.setBackgroundColor(ContextCompat.getColor(this, ColorIds.black_night_rider))
            // The toolbar reports button taps to this activity through onToolbarButtonClick.
            it.setDelegate(this)
        }

        binding.layoutReselectMedia.let {
            it.txtReSelectMedia.text = getString(StringResourceIds.msg_partial_access)
            it.btnReSelectMedia.text = getString(StringResourceIds.msg_modify)
            it.btnReSelectMedia.setOnClickListener {
                retryAdSkip()
            }
        }
        binding.photoList.let { item ->
            val layoutManager = GridLayoutManager(this, 4)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val pos = photoAdapter.itemCount - 1
                    // The last item spans all 4 columns when its index is a multiple of 4, so it
                    // starts a row. With 9 items the last index is 8, so it takes the full row;
                    // every other item takes one column.
                    if (position == pos && pos % 4 == 0) {
                        return 4
                    } else if (position == pos && (pos + 1) % 3 == 0) {
                        return 1
                    }
                    return 1
                }
            }

            item.layoutManager = layoutManager
            item.adapter = photoAdapter
            // The tapped pair goes through mediaState rather than straight to selectPhoto. The
            // cast throws ClassCastException if an adapter item is not a MediaItem.
            photoAdapter.onItemClick = { index, photo -> viewModel.mediaState.tryEmit(index to photo as MediaItem) }
            item.addItemDecoration(
                GridSpacingDecoration(
                    item,
                    this,
                    2
                )
            )
            item.addOnScrollListener(
                PhotoScrollListener(
                    item,
                    this
                )
            )
        }

        // The mini controller sits in its container from the start, hidden until a cast.
        if (supportFragmentManager.findFragmentById(R.id.miniController) == null) {
            supportFragmentManager.beginTransaction().add(R.id.miniController, MiniControllerFragment()).commitNow()
        }
        showMiniController(false)

        viewModel.loadMedia()

        viewModel.currentState.observe(this, ValueObserver {
            if (it == CastStatus.STOPPED) {
                miniControllerFragment?.stopProgressTimer()
            }
        })

        // These collectors run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.items.collect { photoAdapter.submitList(it) }
        }

        lifecycleScope.launch {
            viewModel.castStateFlow.collect(SwitchingFlowCollector(6, this@PhotoListActivity, viewModel))
        }

        lifecycleScope.launch {
            // A null emission is ignored; each pair selects that index and item.
            viewModel.mediaState.collect {
                it?.let {
                    selectPhoto(it.first, it.second)
                }
            }
        }

        // When billing finishes loading with nothing picked, getMedias runs with isFirstRun false,
        // so the list reloads without opening the picker.
        viewModel.billingClientManager.loadingLiveData.observe(this, ValueObserver {
            if (!it && viewModel.pickedMediaRepository.items.isEmpty()) {
                getMedias()
            }
        })
    }

    /** A fresh screen with nothing picked opens the picker; otherwise the picked photos are listed. */
    private fun getMedias(isFirstRun: Boolean = false) {
        if (isFirstRun) retryAdSkip() else viewModel.loadMedia()
    }

    fun retryAdSkip() {
        // isCasting is set before the picker opens and stays true even if launchMediaPicker
        // returns false and only the retry toast is shown.
        viewModel.isCasting = true
        if (!launchMediaPicker(mediaPickerLauncher, true, resumeAdSkip)) {
            Toast.makeText(this, StringResourceIds.error_please_try_again, Toast.LENGTH_SHORT).show()
        }
    }

    private fun selectPhoto(index: Int, mediaItem: MediaItem) {
        // Without a device, the device list dialog is shown with a callback that re-enters
        // selectPhoto with the same arguments, so the tap resumes once that callback runs.
        if (tvManager.device == null) {
            showDeviceListDialog {
                selectPhoto(index, mediaItem)
            }
            return
        }

        // Entitled users skip the quota. Others spend one daily_limit_cast unit per selection;
        // when none is left, the event is logged and the store opens instead of a selection.
        if (!entitlementManager.isEntitled()) {
            val validImageDownloadQuota =
                quotaManager.tryConsume("daily_limit_cast")
            if (!validImageDownloadQuota) {
                eventTrackingManager.logEvent(DirectStoreCastEvent())
                BaseActivity.launchDirectStore(
                    this,
                    eventTrackingManager,
                    false,
                    "PlayPhoto"
                )
                return
            }
        }
        // Only the item equal (==) to the tapped one is marked, and the flags are set on the
        // adapter's own objects. Redrawing the affected cells is therefore enough to show the
        // change.
        val lastItems = photoAdapter.items.filterIsInstance<MediaItem>()
        val newItems = lastItems.map {
            it.isSelected = it == mediaItem
            it
        }

        if (selectedIndex >= 0) {
            // The old position is refreshed here; the new one just below.
            photoAdapter.notifyItemChanged(selectedIndex, false)
        }
        selectedIndex = index
        photoAdapter.notifyItemChanged(index, false)
        eventTrackingManager.logEvent(PhotoClickthroughEvent())

        var thumbFile: File? = null
        val uri = mediaItem.path.toUri()
        val name = mediaItem.name

        try {
            // In the first pass, inJustDecodeBounds fills only outWidth and outHeight and
            // allocates no bitmap. The consumed stream is closed here and a new one is opened for
            // the second pass.
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            o.inSampleSize = 6
            var inputStream = contentResolver.openInputStream(uri)

            // Decode only the image bounds
            BitmapFactory.decodeStream(inputStream, null, o)
            inputStream?.close()

            // Find the largest power-of-two scale that keeps both sides at least 75 px
            var scale = 1
            // For example, bounds of 1200×800 let 600/400, 300/200 and 150/100 pass, so scale goes
            // to 2, 4 and then 8. At 8, 75/50 fails the height check and decoding uses 8.
            while (o.outWidth / scale / 2 >= 75 && o.outHeight / scale / 2 >= 75) scale *= 2

            // Decode with the scale set and load it to a thumbnail
            val o2 = BitmapFactory.Options()
            // The second pass decodes real pixels at that sample size. A null bitmap (undecodable
            // data) leaves thumbFile null.
            o2.inSampleSize = scale
            inputStream = contentResolver.openInputStream(uri)
            val originalBitmap = BitmapFactory.decodeStream(inputStream, null, o2)

            inputStream?.close()
            originalBitmap?.let {
                thumbFile = saveBitmapToFile(this, it, name)
            }
        } catch (e: Exception) {
            // An unreadable image leaves no thumbnail
            thumbFile = null
        }

        // With no thumbnail, nothing is sent for display, but the item is still handed to
        // tvManager and the controller is shown.
        thumbFile?.let {
            viewModel.displayImage(it)
        }
        tvManager.mediaItem = mediaItem

        showMiniController(true)
    }

    fun showMiniController(isShown: Boolean) {
        // The fragment is looked up on every call and its callbacks are set again. The non-null
        // cast throws if the container holds no MiniControllerFragment, which is why setupView
        // adds it first.
        val transaction = supportFragmentManager.beginTransaction()
        miniControllerFragment =
            supportFragmentManager.findFragmentById(ViewIds2.miniController) as MiniControllerFragment
        miniControllerFragment?.onFinished = {
            miniControllerFragment?.stopProgressTimer()
        }

        // Dismissing the controller reopens the media picker.
        miniControllerFragment?.onDismissed = {
            retryAdSkip()
        }
        miniControllerFragment?.let {
            if (isShown) {
                transaction.show(it)
                it.showMedia()
            } else {
                transaction.hide(it)
                it.stopProgressTimer()
            }
        }
        // commitAllowingStateLoss lets this run after the state has been saved instead of
        // throwing, at the cost that the change may not be restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onToolbarButtonClick(type: LeftToolbarBtn) {
        // Matching on the exact class means only a plain LeftToolbarBtn, not a subclass, triggers
        // back navigation.
        when (type::class) {
            LeftToolbarBtn::class -> {
                onBackPressedDispatcher.onBackPressed()
            }

            else -> {

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 7 hides the banner and asks for it again.
            7 -> {
                binding.adView.isVisible = false
                optimizedAdsManager.showBanner(this, binding.adView, "banner_main") {}
            }
        }
    }

    override fun onDestroy() {
        // Leaving the screen stops the progress timer and sets the cast state to STOPPED. onStop
        // does the same, so a finishing activity does both steps twice.
        miniControllerFragment?.stopProgressTimer()
        viewModel.setCastState(CastStatus.STOPPED)
        super.onDestroy()
    }

    override fun onStop() {
        miniControllerFragment?.stopProgressTimer()
        viewModel.setCastState(CastStatus.STOPPED)
        super.onStop()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
