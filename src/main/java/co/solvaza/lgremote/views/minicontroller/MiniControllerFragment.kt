/*
 * Shows the media item that tvManager currently holds in a small controller. showMedia fills in
 * the name, thumbnail and seek range and hides the buttons behind a spinner; showControls later
 * reveals the buttons and starts a ProgressTimerTask that runs once a second. The timer field
 * holds that task, each start cancels the previous one first, and stopProgressTimer clears it. The
 * play button pauses or resumes the device and swaps its icon and timer to match. onTimeChanged
 * and updatePlaybackState let the music screen drive the bar and the icon directly.
 */
package co.solvaza.lgremote.views.minicontroller

import android.net.Uri
import android.os.Bundle
import android.view.View

import co.solvaza.lgremote.databinding.ViewMiniControllerBinding
import co.solvaza.lgremote.objects.MediaItem
import co.solvaza.lgremote.objects.MediaType

import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.Timer
import java.util.concurrent.TimeUnit

import unnamed.DebugLogger
import unnamed.DeviceControls
import unnamed.DrawableRes
import unnamed.MusicPlayerState
import unnamed.ProgressTask
import unnamed.ProgressTimerTask

@AndroidEntryPoint
class MiniControllerFragment() : Hilt_MiniControllerFragment<ViewMiniControllerBinding>() {
    /**
     * One second expressed as 1000 ms, the period of each progress tick.
     */
    private val progressIntervalMs = TimeUnit.SECONDS.toMillis(1).toInt()

    private var controlsVisible: Boolean = true
    lateinit var tvManager: DeviceControls
    /**
     * This is non-null only while a progress task is scheduled. A cancelled Timer cannot be
     * scheduled again, so each start creates a new one.
     */
    private var timer: Timer? = null

    // Callbacks
    var onSeekRequested: ((progress: Int) -> Unit)? = null
    var onFinished: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    val progressTask: ProgressTask = ProgressTask(this@MiniControllerFragment)

    //////// Public methods ////////
    fun showMedia() {
        DebugLogger.logWithTag("startProgress", TAG)
        // Read once here, so tvManager must be set before this call or the lateinit access throws.
        val mediaItem = tvManager.mediaItem

        // When the view binding is gone, nothing is updated.
        binding?.apply {
            updateSeekBarToZero()
            setInitialVisibilityStates()
            bindMediaData(mediaItem)
            updateSeekBarVisibility(mediaItem?.type)
            updateAndSetUpPlayButton(mediaItem?.type)
            setUpActionBtnListener(mediaItem)
        }
    }

    private fun ViewMiniControllerBinding.updateSeekBarToZero() {
        seekBar.progress = 0
    }

    private fun ViewMiniControllerBinding.setInitialVisibilityStates() {
        btnPlay.visibility = View.INVISIBLE
        btnNext.visibility = View.INVISIBLE
        btnPrevious.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
    }

    private fun ViewMiniControllerBinding.bindMediaData(mediaItem: MediaItem?) {
        if (mediaItem != null) {
            // A photo gets a range of 0 so the bar cannot move. Other types use their duration,
            // for example 215000 ms gives a max of 215000, the same unit that onTimeChanged feeds
            // in.
            seekBar.max = if (mediaItem.type == MediaType.PHOTO) {
                0
            } else {
                mediaItem.videoDuration.toInt()
            }
        }
        txtName.text = tvManager.mediaItem?.name
        val imgData = if(mediaItem == null) {
            null
        } else {
            // Non-music items load their path as a URI. Music uses its image only when the file at
            // that path exists. Otherwise no load happens and the view keeps whatever thumbnail it
            // already had.
            if (mediaItem.type != MediaType.MUSIC) Uri.parse(mediaItem.path) else {
                val file = File(mediaItem.path)
                if (file.exists()) mediaItem.image else null
            }
        }
        if(imgData != null) {
            Glide.with(this@MiniControllerFragment)
                .load(imgData)
                .into(imgThumnailMedia)
        }
    }

    private fun ViewMiniControllerBinding.updateSeekBarVisibility(mediaType: MediaType?) {
        seekBar.visibility = if (mediaType == MediaType.PHOTO) View.GONE else View.VISIBLE
    }

    private fun ViewMiniControllerBinding.updateAndSetUpPlayButton(mediaType: MediaType?) {
        // Photos show the play icon and get no click handler. Other types start by showing pause,
        // since playback is assumed to be running.
        btnPlay.setImageResource(if (mediaType == MediaType.PHOTO) DrawableRes.ic_play else DrawableRes.ic_pause)
        if(mediaType != MediaType.PHOTO) {
            btnPlay.setOnClickListener {
                val currentStatus = tvManager.getCurrentStatus()
                // If the device reports no status, the tap does nothing.
                if (currentStatus != null) {
                    if (currentStatus.isPlaying) {
                        tvManager.pauseMedia()
                        btnPlay.setImageResource(DrawableRes.ic_play)
                        stopProgressTimer()
                    } else {
                        tvManager.resumeMedia()
                        btnPlay.setImageResource(DrawableRes.ic_pause)
                        startProgressTimer()
                    }
                }
            }
        }
    }

    private fun ViewMiniControllerBinding.setUpActionBtnListener(mediaItem: MediaItem?) {
        btnPrevious.setOnClickListener {
            DebugLogger.logWithTag("btnPrevious", TAG)
        }
        btnNext.setOnClickListener {
            DebugLogger.logWithTag("btnNext", TAG)
        }
    }

    private fun startProgressTimer() {
        // Cancelling first stops two tasks from ticking together.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(ProgressTimerTask(this), 0, progressIntervalMs.toLong())
    }

    fun stopProgressTimer() {
        timer?.cancel()
        timer = null
    }

    fun showControls() {
        binding?.apply {
            btnPlay.visibility = View.VISIBLE
            btnPrevious.visibility = View.VISIBLE
            btnNext.visibility = View.VISIBLE
            progressBar.visibility = View.GONE

            // Photos get no progress timer. For other types this restarts the timer the same way
            // startProgressTimer does, first dropping any earlier one.
            if (tvManager.mediaItem?.type != MediaType.PHOTO) {
                stopProgressTimer()
                timer = Timer()
                timer?.schedule(
                    ProgressTimerTask(this@MiniControllerFragment),
                    0,
                    progressIntervalMs.toLong()
                )
            }
        }
    }

    /** The music screen's playback position (ms) moves the progress bar. */
    fun onTimeChanged(time: Long) {
        binding?.seekBar?.progress = time.toInt()
    }

    /** The music screen's player state: pause shows while a song plays, play otherwise. */
    fun updatePlaybackState(state: MusicPlayerState) {
        binding?.btnPlay?.setImageResource(if (state == MusicPlayerState.PLAYING) DrawableRes.ic_pause else DrawableRes.ic_play)
    }

    companion object {
        private const val TAG = "CUSTOM_LOG"
    }
}
