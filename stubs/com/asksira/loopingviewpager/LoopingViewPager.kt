// Stand-in: plain replacement for LoopingViewPager (the library is not served): a ViewPager that
// moves to the next page (wrapping round) every few seconds until paused or stopped, and reports the
// selected page with its scroll progress to one indicator callback.
package com.asksira.loopingviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class LoopingViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var onIndicatorProgress: ((selectingPosition: Int, progress: Float) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val autoScroll = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) currentItem = (currentItem + 1) % count
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                onIndicatorProgress?.invoke(if (offset > 0.5f) position + 1 else position, offset)
            }
        })
    }

    fun setOnIndicatorProgress(callback: (selectingPosition: Int, progress: Float) -> Unit) {
        onIndicatorProgress = callback
    }

    fun setCurrentIndex(index: Int) {
        currentItem = index
    }

    fun start() = resumeAutoScroll()

    fun stop() = pauseAutoScroll()

    fun pauseAutoScroll() = handler.removeCallbacks(autoScroll)

    fun resumeAutoScroll() {
        handler.removeCallbacks(autoScroll)
        handler.postDelayed(autoScroll, INTERVAL_MS)
    }

    private companion object {
        const val INTERVAL_MS = 3000L
    }
}
