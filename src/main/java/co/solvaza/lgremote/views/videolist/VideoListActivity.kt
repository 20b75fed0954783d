/*
 * Lists the device's videos in a four-column grid, casts the chosen one to the connected TV and
 * keeps a mini controller fragment above the list. For non-premium users, setupView shows a banner
 * and then tries an interstitial, and the list loads either in the interstitial's callback or at
 * once. View model flows fill the adapter and drive the picker state. A tap checks for a connected
 * device and the daily cast quota, then casts the item and shows the controller. Without the video
 * permission, the system picker is used and its result is cast as local media. Stopping or
 * destroying the screen stops the controller's timer and marks the cast disconnected.
 */
package co.solvaza.lgremote.views.videolist

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.R
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.customViews.toolbar.CrownToolbarBtn
import co.solvaza.lgremote.customViews.toolbar.LeftToolbarBtn
import co.solvaza.lgremote.databinding.ActivityVideoListBinding
import co.solvaza.lgremote.management.DirectStoreCastEvent
import co.solvaza.lgremote.management.VideoClickthroughEvent
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.views.minicontroller.MiniControllerFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CastStatus
import unnamed.CastViewModel2
import unnamed.DeviceControls
import unnamed.EntitlementManager
import unnamed.EventSink
import unnamed.LeftToolbarClickListener
import unnamed.MediaAdapter
import unnamed.MediaPicker
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.ResumeAdSkip
import unnamed.SwitchingFlowCollector
import unnamed.VideoItemDecoration

@AndroidEntryPoint
class VideoListActivity : Hilt_VideoListActivity<ActivityVideoListBinding>(), LeftToolbarClickListener {

    @Inject
    lateinit var resumeAdSkip: ResumeAdSkip

    val viewModel: CastViewModel2 by viewModels()

    var miniControllerFragment: MiniControllerFragment? = null
    private lateinit var backBtn: LeftToolbarBtn

    @Inject
    lateinit var tvManager: DeviceControls

    @Inject
    lateinit var eventTrackingManager: EventSink

    @Inject
    lateinit var settingsManager: RatingManager

    @Inject
    lateinit var entitlementManager: EntitlementManager

    @Inject
    lateinit var quotaManager: QuotaManager

    /**
     * Adapter position of the last item cast, or -1 before any selection; the row at this position
     * is rebound when another item is chosen.
     */
    private var selectedIndex = -1
    /**
     * Lazy, so the adapter is first built when setupView or the span lookup reads it, after the
     * activity has its context.
     */
    val adapter: MediaAdapter by lazy {
        MediaAdapter(
            context = this,
            onSelectItem = this::selectMediaItem
        )
    }

    /**
     * Kept as a field because activity result launchers must be registered before the activity
     * reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A result that carries no URI is ignored without any message.
            result.data?.data?.let { uri ->
                val cachedLocalMedia = CachedLocalMedia(uri, this)
                this.tvManager.setLocalMedia(cachedLocalMedia)

                viewModel.castLocal(cachedLocalMedia)
                updateMiniController(true)
            }
        }
    }

    /**
     * isServing is set before the picker opens. When pickVideo returns false, only a toast is
     * shown.
     */
    fun resumeAfterAd() {
        viewModel.isServing = true
        val resumed = MediaPicker.pickVideo(resultLauncher, false, resumeAdSkip)
        if (!resumed) {
            Toast.makeText(this, R.string.error_please_try_again, Toast.LENGTH_SHORT).show()
        }
    }

    /** The video permission, then the device's videos; without it, a video from the system picker. */
    fun requestPermission() {
        // API 33 replaced broad storage access with per-media permissions, so newer devices ask
        // for video access only.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
        requestPermissions(listOf(permission)) { granted ->
            if (granted) viewModel.getVideoList(true) else resumeAfterAd()
        }
    }

    override fun onToolbarButtonClick(type: LeftToolbarBtn) {
        // Matches the exact runtime class, so an instance of any other subclass falls through and
        // does nothing.
        when (type::class.java) {
            LeftToolbarBtn::class.java -> {
                onBackPressedDispatcher.onBackPressed()
            }
            CrownToolbarBtn::class.java -> {
                BaseActivity.launchDirectStore(this, eventTrackingManager, false, "PremiumIcon")
            }
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Load the list only on a fresh start with nothing loaded yet
        val firstRun = savedInstanceState == null && viewModel.videoList.value.isEmpty()

        val showThenContinue = {
            viewModel.getVideoList(firstRun)
        }

        // Premium users get no ads, and the list loads immediately.
        if (billingClientManager.isPremium) {
            showThenContinue()
        } else {
            binding.adView.isVisible = false
            optimizedAdsManager.showBanner(
                this,
                binding.adView,
                "banner_main"
            ) { }
            // If the interstitial is handled, loading waits for its callback; otherwise the list
            // loads right away.
            val handled = optimizedAdsManager.showInterstitial(this, "switchScreen") {
                showThenContinue()
            }
            if (!handled) {
                showThenContinue()
            }
        }

        // Setup toolbar
        backBtn = LeftToolbarBtn(
            this,
            getString(R.string.back)
        )
        binding.toolbarView.rootView.apply {
            addLeftButton(backBtn)
            isClickable = true
            setBackgroundColor(ContextCompat.getColor(this@VideoListActivity, R.color.black_night_rider))
            delegate = this@VideoListActivity
        }

        // Setup reselect media layout
        binding.layoutReselectMedia.apply {
            txtReSelectMedia.text = getString(R.string.msg_partial_access)
            btnReSelectMedia.text = getString(R.string.msg_modify)
            btnReSelectMedia.setOnClickListener { requestPermission() }
        }

        // Setup RecyclerView
        binding.videoList.apply {
            // The grid has four columns. A header fills a whole row and each video takes one cell,
            // so a header is followed by rows of four videos.
            val layoutManager = GridLayoutManager(this@VideoListActivity, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (this@VideoListActivity.adapter.getItemViewType(position)) {
                            MediaAdapter.VIEW_TYPE_HEADER -> 4  // Headers span all 4 columns
                            MediaAdapter.VIEW_TYPE_MEDIA -> 1
                            else -> 1
                        }
                    }
                }
            }

            this.layoutManager = layoutManager

            adapter = this@VideoListActivity.adapter

            // Add item decoration for spacing
            addItemDecoration(VideoItemDecoration(this, this@VideoListActivity, 3))

            // Add scroll listener
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Keep the mini controller on top once scrolling stops
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling ends, the controller is raised again, even if the
                        // fragment is not attached.
                        miniControllerFragment?.view?.bringToFront()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Ensure miniControllerFragment stays on top when scrolling
                    if (miniControllerFragment?.isAdded == true) {
                        // While scrolling, it is raised only when the fragment is added.
                        miniControllerFragment?.view?.bringToFront()
                    }
                }
            })
        }

        // The mini controller sits in its container from the start, hidden until a cast.
        if (supportFragmentManager.findFragmentById(R.id.miniController) == null) {
            // commitNow adds the fragment synchronously. updateMiniController casts
            // findFragmentById to a non-null MiniControllerFragment, and that cast would throw on
            // null. After recreation, the restored fragment is found, so no second copy is added.
            supportFragmentManager.beginTransaction().add(R.id.miniController, MiniControllerFragment()).commitNow()
        }
        // The controller starts hidden until something is cast.
        updateMiniController(false)

        viewModel.onStart()

        lifecycleScope.launch {
            // Each emission replaces the adapter's list. The collection runs in lifecycleScope
            // until the activity is destroyed, not only while it is started.
            viewModel.videoList.collect { adapter.submitList(it) }
        }

        lifecycleScope.launch {
            viewModel.pickerState.collect(SwitchingFlowCollector(10, this@VideoListActivity, viewModel))
        }

        // Keep the mini controller on top when the cast status changes
        viewModel.castStatusSource.observe(this) {
            // post runs this on a later main-thread pass, after the status change has been
            // handled.
            binding.root.post {
                miniControllerFragment?.view?.bringToFront()
            }
        }

        lifecycleScope.launch {
            // A null reason shows the generic send-failed message. After the message, the cast
            // state is reset to disconnected.
            viewModel.senderDisconnected.collect { reason ->
                Toast.makeText(
                    this@VideoListActivity,
                    reason ?: getString(R.string.cast_send_failed),
                    Toast.LENGTH_LONG,
                ).show()
                viewModel.updateCastState(CastStatus.DISCONNECTED)
            }
        }

        // Hide the banner once the user is premium
        viewModel.billingClientManager.purchaseStatus.observe(this) { isPremium ->
            if (isPremium == true) {
                binding.adView.isVisible = false
            }
        }
    }

    private fun selectMediaItem(index: Int, item: MediaItem) {
        // No connected TV yet: connect first, then retry the selection
        if (tvManager.device == null) {
            showDeviceListDialog {
                selectMediaItem(index, item)
            }
            return
        }

        // Entitled users never use up quota. For everyone else, tryConsume decides whether this
        // cast is allowed.
        if (!entitlementManager.isEntitled() && !quotaManager.tryConsume("daily_limit_cast")) {
            // Daily cast quota used up: open the store instead
            eventTrackingManager.logEvent(DirectStoreCastEvent())
            BaseActivity.launchDirectStore(this, eventTrackingManager, false, "PlayVideo")
            return
        }

        // The isSelected flags are set on the adapter's own item objects, so only the selected one
        // is true. The rows are redrawn through notifyItemChanged, not by submitting a new list.
        val mediaList = adapter.currentList.filterIsInstance<MediaItem>().toMutableList()
        val newCurrentList = mutableListOf<MediaItem>()
        mediaList.forEach {
            val newItem = it.apply { isSelected = it == item }
            newCurrentList.add(newItem)
        }
        // Both the new row and the previous row are rebound. For example, moving from 2 to 5
        // rebinds rows 5 and 2; on the first pick, only the new row is rebound.
        adapter.notifyItemChanged(index, false)
        if (selectedIndex >= 0) {
            adapter.notifyItemChanged(selectedIndex, false)
        }
        this.selectedIndex = index
        eventTrackingManager.logEvent(VideoClickthroughEvent())
        viewModel.castVideoFile(item)
        tvManager.mediaItem = item
        updateMiniController(true)
    }

    fun updateMiniController(isShowed: Boolean) {
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        // This cast throws if the container holds no MiniControllerFragment, so setupView adds one
        // before calling here.
        miniControllerFragment = fragmentManager.findFragmentById(R.id.miniController) as MiniControllerFragment
        miniControllerFragment?.apply {
            // The callbacks are set again on every call and replace those from earlier calls.
            onSeekRequested = { seconds ->
                viewModel.subcribeToPlaybackPosition(seconds, 0)
            }
        }

        miniControllerFragment?.apply {
            onFinished = {
                // Playback finished: hide the controller
                updateMiniController(false)
            }
        }

        miniControllerFragment?.apply {
            // Dismissing hides the controller and also resets the cast state; finishing playback
            // only hides it.
            onDismissed = {
                // Controller dismissed: hide it and reset the cast state
                updateMiniController(false)
                this@VideoListActivity.viewModel.updateCastState(CastStatus.DISCONNECTED)
            }
        }

        miniControllerFragment?.apply {
            // Show and hide keep the same fragment and its views, so showMedia fills them at once.
            // Hiding it also stops its progress timer.
            if (isShowed) {
                // Show and hide keep the same fragment and its views, so showMedia fills them at
                // once. Hiding it also stops its progress timer.
                ft.show(this)
                showMedia()
            } else {
                ft.hide(this)
                stopProgressTimer()
            }
        }
        // commit is asynchronous, so the show or hide is applied on a later main-thread pass.
        ft.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A result for request code 7 hides the banner view and runs showBanner again, as
            // setupView does.
            7 -> {
                binding.adView.isVisible = false
                optimizedAdsManager.showBanner(
                    this,
                    binding.adView,
                    "banner_main"
                ) { }
            }
        }
    }

    override fun onDestroy() {
        // The timer is stopped and the state disconnected here and also in onStop. When the screen
        // finishes, both run, so updateCastState(DISCONNECTED) is called twice.
        miniControllerFragment?.also {
            it.stopProgressTimer()
        }
        viewModel.updateCastState(CastStatus.DISCONNECTED)
        super.onDestroy()
    }

    override fun onStop() {
        miniControllerFragment?.also {
            it.stopProgressTimer()
        }
        // Any stop, including moving to the background, marks the cast disconnected.
        viewModel.updateCastState(CastStatus.DISCONNECTED)
        super.onStop()
    }
}
