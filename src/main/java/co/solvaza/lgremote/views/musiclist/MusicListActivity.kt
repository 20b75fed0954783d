/*
 * Shows a list of music items and casts the tapped one to a connected TV, with a mini controller
 * fragment for seeking, skipping to the next item and dismissing. A tap goes through the adapter
 * callback into playItem. playItem checks for a device and, for non-premium users, a daily quota,
 * then marks the row selected and asks the view model to start the player. setupView wires up the
 * list and subscribes to the view model's music, artist, time, cast and playback streams, passing
 * time and playback state on to the mini controller. The mini controller must be in its container
 * before showMiniController runs, because that method looks it up by id.
 */
package co.solvaza.lgremote.views.musiclist

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import co.solvaza.lgremote.R
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.customViews.toolbar.CrownToolbarBtn
import co.solvaza.lgremote.customViews.toolbar.LeftToolbarBtn
import co.solvaza.lgremote.databinding.ActivityMusicListBinding
import co.solvaza.lgremote.management.DirectStoreCastEvent
import co.solvaza.lgremote.management.MusicClickthroughEvent
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.views.minicontroller.MiniControllerFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.CastScope
import unnamed.EntitlementManager
import unnamed.EventSink
import unnamed.LeftToolbarClickListener
import unnamed.MediaItemAdapter as MusicAdapter
import unnamed.MusicItemDecoration
import unnamed.MusicPlayerState
import unnamed.MusicScrollListener
import unnamed.PreferenceStore
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.SwitchingFlowCollector
import unnamed.DeviceControls

@AndroidEntryPoint
class MusicListActivity : Hilt_MusicListActivity<ActivityMusicListBinding>(), LeftToolbarClickListener {
    val musicViewModel by viewModels<CastScope>()
    /**
     * Index of the row currently marked selected, or -1 when none is, so the previous row can be
     * redrawn on the next tap.
     */
    var selectedIndex = -1
    @Inject lateinit var tvManager: DeviceControls
    @Inject lateinit var quotaManager: QuotaManager
    @Inject lateinit var eventTrackingManager: EventSink
    @Inject lateinit var entitlementManager: EntitlementManager
    @Inject lateinit var preferenceStore: PreferenceStore
    @Inject lateinit var settingsManager: RatingManager
    var miniControllerFragment: MiniControllerFragment? = null
    lateinit var backBtn: LeftToolbarBtn
    private lateinit var crownToolbarBtn: CrownToolbarBtn

    /**
     * Created on first use; each row tap passes its index and item to playItem.
     */
    val musicAdapter by lazy {
        MusicAdapter { index, musicItem ->
            playItem(index, musicItem)
        }
    }

    /**
     * With no TV connected, the dialog gets a callback that re-enters this method, so every check
     * runs again once a device is chosen.
     */
    fun playItem(index: Int, musicItem: MediaItem) {
        if (tvManager.device == null) {
            // Retry once a TV has been connected
            showDeviceListDialog { playItem(index, musicItem) }
            return
        }

        // For non-premium users, a failed tryConsume stops here, before any selection change, so
        // the list stays as it was and the store opens instead.
        if (!entitlementManager.isPremium()) {
            if (!quotaManager.tryConsume("daily_limit_cast")) {
                eventTrackingManager.logEvent(DirectStoreCastEvent())
                BaseActivity.launchDirectStore(this, eventTrackingManager, false, "PlayMusic")
                return
            }
        }

        val items = musicAdapter.items
        // Sets isSelected on every MediaItem in the adapter, true only for the one equal to the
        // tapped item; entries that are not MediaItem are skipped.
        items.filterIsInstance<MediaItem>().map {
            it.isSelected = it == musicItem
            it
        }

        // Only the new and old rows are redrawn. With selectedIndex 2 and a tap on row 5, rows 5
        // and 2 are notified and selectedIndex becomes 5; on the first tap selectedIndex is -1, so
        // only row 5 is refreshed.
        musicAdapter.notifyItemChanged(index, false)
        if (selectedIndex >= 0) {
            musicAdapter.notifyItemChanged(selectedIndex, false)
        }
        selectedIndex = index
        eventTrackingManager.logEvent(MusicClickthroughEvent())

        val mp3File = musicItem.getMediaFile(this)
        musicViewModel.startMusicPlayer(mp3File, musicItem)
        tvManager.mediaItem = musicItem

        showMiniController(true)
    }

    /**
     * Looks the fragment up again and re-assigns its three callbacks on every call, so whichever
     * instance is in the container is the one wired to the view model. Dismissing it hides it,
     * clears the list selection and stops the player.
     */
    fun showMiniController(show: Boolean) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        miniControllerFragment =
            fragmentManager.findFragmentById(R.id.miniController) as MiniControllerFragment
        miniControllerFragment?.onSeekRequested = { position -> musicViewModel.seekVideo(position) }
        miniControllerFragment?.onFinished = { musicViewModel.nextMusic() }
        miniControllerFragment?.onDismissed = {
            showMiniController(false)
            musicAdapter.deselectAllMusic()
            musicViewModel.stopMusicPlayer()
        }

        // Showing also calls showControls and hiding stops the progress timer; both go into the
        // same transaction, which commit then schedules.
        if (show) {
            fragmentTransaction.show(miniControllerFragment ?: return)
            miniControllerFragment?.showControls()
        } else {
            fragmentTransaction.hide(miniControllerFragment ?: return)
            miniControllerFragment?.stopProgressTimer()
        }

        fragmentTransaction.commit()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        checkPremiumState()
        if (1 == 0) {
            with(binding.adView) {
                isVisible = false
            }
            optimizedAdsManager.showBanner(
                this,
                binding.adView,
                "banner_main",
                {},
            )

            optimizedAdsManager.showInterstitial(
                this, "switchScreen"
            )
        }

        backBtn = LeftToolbarBtn(this, getString(R.string.back))
        val toolbar = binding.toolbarView.rootView
        toolbar.addLeftButton(backBtn)
        toolbar.setClickable(true)
        toolbar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black_night_rider
            )
        )
        toolbar.setDelegate(delegate = this)

        // RecyclerView
        binding.musicList.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = musicAdapter
            addItemDecoration(MusicItemDecoration(binding.musicList, this@MusicListActivity, 0))
            addOnScrollListener(MusicScrollListener(binding.musicList, this@MusicListActivity))
        }

        // Loading starts before the observers attach; LiveData hands its latest value to each
        // observer when it becomes active, so results that arrive in between are still submitted.
        musicViewModel.loadMusics()
        musicViewModel.musicList.observe(this) { list ->
            musicAdapter.submit(list)
        }
        musicViewModel.artistList.observe(this) { artists ->
            musicAdapter.submitArtists(artists)
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and restarts on each resume;
            // collectLatest drops the handling of an older time as soon as a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                musicViewModel.currentTimeMsMusic.collectLatest { time ->
                    miniControllerFragment?.onTimeChanged(time)
                }
            }
        }
        lifecycleScope.launch {
            musicViewModel.castState.collect(SwitchingFlowCollector(5, this@MusicListActivity, musicViewModel))
        }
        musicViewModel.playbackState.observe(this) { state ->
            miniControllerFragment?.updatePlaybackState(state)
        }
        // The mini controller sits in its container from the start, hidden until a cast.
        if (supportFragmentManager.findFragmentById(R.id.miniController) == null) {
            // The null check keeps a recreated activity, whose fragments are restored, from adding
            // a second fragment to the container, and commitNow makes the fragment findable at
            // once for the showMiniController call below.
            supportFragmentManager.beginTransaction().add(R.id.miniController, MiniControllerFragment()).commitNow()
        }
        showMiniController(false)
    }

    /**
     * onStop and onDestroy both mark the player STOPPED and halt the progress timer before the
     * superclass call, so the state is STOPPED as soon as the activity stops, not only when it is
     * destroyed.
     */
    override fun onDestroy() {
        musicViewModel.updatePlayerState(MusicPlayerState.STOPPED)
        miniControllerFragment?.stopProgressTimer()
        super.onDestroy()
    }

    override fun onStop() {
        miniControllerFragment?.stopProgressTimer()
        musicViewModel.updatePlayerState(MusicPlayerState.STOPPED)
        super.onStop()
    }

    /**
     * Classes are compared exactly rather than with is, so a button whose class is a subclass of
     * either one matches neither branch and the tap does nothing.
     */
    override fun onToolbarButtonClick(type: LeftToolbarBtn) {
        // Dispatches on the tapped button's class
        if (type::class.java == LeftToolbarBtn::class.java) {
            onBackPressedDispatcher.onBackPressed()
        } else if (type::class.java == CrownToolbarBtn::class.java) {
            BaseActivity.launchDirectStore(this, eventTrackingManager, false, "PremiumIcon")
        }
    }

    /**
     * For request code 7, the banner is hidden and then requested again, premium state is
     * re-checked and the crown button is removed from the toolbar. checkPremiumState runs just
     * before the removal, so crownToolbarBtn is initialized by then.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7) {
            with(binding.adView) {
                isVisible = false
            }
            optimizedAdsManager.showBanner(this, binding.adView, "banner_main", {})
            checkPremiumState()
            if (1 != 0) {
                val toolbar = binding.toolbarView.rootView
                toolbar.removeRightButton(crownToolbarBtn)
            }
        }
    }

    /** The crown to the store; premium users see no banner. */
    private fun checkPremiumState() {
        // The isInitialized guard keeps a single crown instance across calls, so the button
        // removed in onActivityResult is the same object created here.
        if (!::crownToolbarBtn.isInitialized) crownToolbarBtn = CrownToolbarBtn(this)
        if (entitlementManager.isPremium()) binding.adView.isVisible = false
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
