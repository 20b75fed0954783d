/*
 * Shows a countdown as six digit views (pairs for hours, minutes and seconds) split by two colon
 * views, and ties pausing and resuming to the host lifecycle. The constructor inflates the layout
 * and reads styled attributes into remainingMillis, the animation type and the haptic flag, and it
 * may start the countdown loop straight away. Each tick recomputes remainingMillis from the
 * wall-clock deadline targetTimeMillis and calls refreshDigits, which splits the time into digits,
 * animates only the digits that changed and starts the colon blink while the countdown runs. The
 * isRunning and isPaused flags are shared by the loop, the tap handlers and the lifecycle
 * callbacks; onPause uses them to freeze the time and onResume to restart from it. When the loop
 * reaches zero, onCountdownFinished steadies the colons, vibrates if enabled and notifies the
 * listener.
 */
package co.solvaza.lgremote.customViews.timerview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.SupervisorJob
import unnamed.LayoutIds
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import unnamed.TimerDigitViewAttrs
import unnamed.TimerListener
import unnamed.ViewIds2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * attrs has no default, so the JvmOverloads constructors all take context and attrs, which matches
 * the two-argument form used by XML inflation.
 */
class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * SupervisorJob keeps one failing child from cancelling the others, and Main.immediate runs
     * every launch on the main thread, so the loops can touch views directly. Cancelling this
     * scope in onDestroy or onDetachedFromWindow is final: later launches in it never run their
     * bodies.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The six digit views in display order; refreshDigits, resizeDigits and the colour setters
     * always handle all six together.
     */
    private val hourTensDigit: TimerDigitView
    private val hourOnesDigit: TimerDigitView
    private val minuteTensDigit: TimerDigitView
    private val minuteOnesDigit: TimerDigitView
    private val secondTensDigit: TimerDigitView
    private val secondOnesDigit: TimerDigitView

    private val colonHourView: TextView
    private val colonMinuteView: TextView

    /**
     * Wall-clock time in ms when the countdown reaches zero; each tick derives remainingMillis
     * from it, so delay drift does not build up.
     */
    private var targetTimeMillis: Long = 0L
    /**
     * isRunning is true while a loop is counting; only onPause sets isPaused, and onResume
     * restarts only when it is set.
     */
    private var isRunning: Boolean = false
    private var isPaused: Boolean = false
    private var startTimeMillis: Long = 0L
    /**
     * Overwritten in init by the time read from the styled attributes.
     */
    private var remainingMillis: Long = 43_200_000L

    /**
     * Handle to the current countdown loop, which onPause cancels.
     */
    private var countdownJob: Job? = null

    /**
     * Picks the digit change style in updateDigit; the attribute read in init replaces this
     * default.
     */
    private var animationType: Int = 1
    private var hapticEnabled: Boolean = false

    /**
     * Resolved on first use; if it is null, only performHapticFeedback fires.
     */
    private val vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    private var timerListener: TimerListener? = null

    /**
     * Created once per run by refreshDigits and cleared by stopBlinking, so null means no blink is
     * active.
     */
    private var blinkAnimator: ValueAnimator? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    init {
        // Colon colour used when the colonColor attribute is absent.
        val accentColor = Color.parseColor("#4CAF50")

        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.layout_timer_view, this, true)
        // The !! make the constructor throw if the inflated layout lacks any of these ids.
        hourTensDigit = view.findViewById<TimerDigitView>(ViewIds2.hourDigit1)!!
        hourOnesDigit = view.findViewById<TimerDigitView>(ViewIds2.hourDigit2)!!
        minuteTensDigit = view.findViewById<TimerDigitView>(ViewIds2.minuteDigit1)!!
        minuteOnesDigit = view.findViewById<TimerDigitView>(ViewIds2.minuteDigit2)!!
        secondTensDigit = view.findViewById<TimerDigitView>(ViewIds2.secondDigit1)!!
        secondOnesDigit = view.findViewById<TimerDigitView>(ViewIds2.secondDigit2)!!

        colonHourView = view.findViewById<TextView>(ViewIds2.colonHour)!!
        colonMinuteView = view.findViewById<TextView>(ViewIds2.colonMinute)!!

        // Both default style arguments are 0, so values come from the XML attributes and the
        // theme; each read below supplies its own fallback.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            TimerDigitViewAttrs.CustomTimerView,
            0,
            0
        )

        // Declared outside try so the sizing step after finally can read it.
        var autoAdjustTextSize = true
        try {
            val initialHours =
                attributes.getInteger(TimerDigitViewAttrs.CustomTimerView_initialHours, 0)
            val initialMinutes =
                attributes.getInteger(TimerDigitViewAttrs.CustomTimerView_initialMinutes, 30)
            val initialSeconds =
                attributes.getInteger(TimerDigitViewAttrs.CustomTimerView_initialSeconds, 0)

            val initialColonColor =
                attributes.getColor(TimerDigitViewAttrs.CustomTimerView_colonColor, accentColor)

            animationType =
                attributes.getInteger(TimerDigitViewAttrs.CustomTimerView_animationType, 1)
            hapticEnabled =
                attributes.getBoolean(TimerDigitViewAttrs.CustomTimerView_useHapticFeedback, false)

            // The fallback spacing is 8 dp converted to pixels, e.g. 16 px at density 2.0;
            // setColonMargins puts it on both sides of each colon.
            val margin = attributes.getDimensionPixelSize(
                TimerDigitViewAttrs.CustomTimerView_digitSpacing,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    attributes.resources.displayMetrics
                ).toInt()
            )
            autoAdjustTextSize =
                attributes.getBoolean(TimerDigitViewAttrs.CustomTimerView_autoAdjustTextSize, true)
            setColonMargins(margin)

            // With the defaults of 0 h, 30 min and 0 s this is 1800 s, so remainingMillis becomes
            // 1_800_000.
            val initialTotalSeconds =
                (initialHours * 3600) + (initialMinutes * 60) + initialSeconds
            remainingMillis = initialTotalSeconds * 1000L

            // Runs before isRunning is set, so the colons stay fully opaque and no blink starts.
            refreshDigits()

            colonHourView.setTextColor(initialColonColor)
            colonMinuteView.setTextColor(initialColonColor)

            val autoStart = attributes.getBoolean(TimerDigitViewAttrs.CustomTimerView_autoStart, false)
            // The outer launch sets the running state and the deadline; the inner launch is the
            // loop, kept in countdownJob so onPause can cancel it. The first refreshDigits with
            // isRunning true, and with it the blink, comes only after the first one-second delay.
            if (autoStart) {
                coroutineScope.launch {
                    isRunning = true
                    isPaused = false
                    startTimeMillis = System.currentTimeMillis()
                    targetTimeMillis = startTimeMillis + remainingMillis
                    countdownJob = coroutineScope.launch {
                        // Each pass waits a second, recomputes the time left from the deadline,
                        // clamps negatives to 0 so the loop ends, then redraws.
                        while (remainingMillis > 0L) {
                            delay(1000L)
                            val remaining = targetTimeMillis - System.currentTimeMillis()
                            remainingMillis = if (remaining < 0L) 0L else remaining
                            refreshDigits()
                        }
                        // isRunning is cleared first so the refreshDigits inside
                        // onCountdownFinished leaves the colons solid.
                        isRunning = false
                        onCountdownFinished()
                    }
                }
            }

        } finally {
            // A TypedArray must be recycled, even when one of the reads throws.
            attributes.recycle()
        }

        // Taps give feedback only during a live countdown; vibrateShort also checks hapticEnabled.
        hourTensDigit.onValueTap = { if (isRunning && !isPaused) vibrateShort() }
        hourOnesDigit.onValueTap = { if (isRunning && !isPaused) vibrateShort() }
        minuteTensDigit.onValueTap = { if (isRunning && !isPaused) vibrateShort() }
        minuteOnesDigit.onValueTap = { if (isRunning && !isPaused) vibrateShort() }
        secondTensDigit.onValueTap = { if (isRunning && !isPaused) vibrateShort() }
        secondOnesDigit.onValueTap = { if (isRunning && !isPaused) vibrateShort() }

        // Sizing needs a real width, so when layout has not happened yet it waits for the first
        // layout pass.
        if (autoAdjustTextSize) {
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(LayoutChangeListener())
            } else {
                resizeDigits()
            }
        }

        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * One-shot listener: it removes itself after resizing, so later layouts, including the one its
     * requestLayout triggers, do not resize again.
     */
    private inner class LayoutChangeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) { resizeDigits()
            removeOnLayoutChangeListener(this)
        }
    }

    /**
     * Sets remainingMillis to 0 and redraws so every digit reads 0. On Android O and later, the
     * waveform timings alternate off and on starting with 0 ms off, giving three 100 ms pulses
     * with no repeat (-1); older versions vibrate once for 300 ms. The listener is notified last.
     */
    private fun TimerView.onCountdownFinished() {
        stopBlinking()
        remainingMillis = 0L
        refreshDigits()
        if (hapticEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(
                    VibrationEffect.createWaveform(longArrayOf(0L, 100L, 100L, 100L, 100L, 100L), -1)
                )
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(300L)
            }
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        timerListener?.onTimerFinished()
    }

    /**
     * A short tick for digit taps: a CLOCK_TICK haptic plus a 20 ms one-shot at default amplitude,
     * or a plain 20 ms vibration before Android O; nothing happens when hapticEnabled is false.
     */
    private fun TimerView.vibrateShort() {
        if (hapticEnabled) {
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            vibrator?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    it.vibrate(20)
                }
            }
        }
    }

    /**
     * The casts throw if the colons' layout params do not support margins; assigning layoutParams
     * back makes the new margins take effect.
     */
    private fun TimerView.setColonMargins(margin: Int) {
        val hParams = colonHourView.layoutParams as ViewGroup.MarginLayoutParams
        val mParams = colonMinuteView.layoutParams as ViewGroup.MarginLayoutParams

        hParams.apply {
            this.marginStart = margin
            this.marginEnd = margin
        }
        mParams.apply {
            this.marginStart = margin
            this.marginEnd = margin
        }

        colonHourView.layoutParams = hParams
        colonMinuteView.layoutParams = mParams
    }

    /**
     * Formats the value as decimal and touches the view only when it differs from the shown value,
     * so digits that did not change don't animate each tick. Types 0 and 2 both flash, with 500
     * and 300 as the first argument; types 1 and 3 both slide; any other value sets the text with
     * no animation.
     */
    private fun TimerView.updateDigit(digitView: TimerDigitView, newValueInt: Long) {
        val newValueStr: String = "%d".format(newValueInt)
        if (digitView.value != newValueStr) {
            when (animationType) {
                0 -> digitView.flashValue(500L, newValueStr)
                1 -> TimerDigitView.slideValue(digitView, newValueStr)
                2 -> { digitView.flashValue(300L, newValueStr) }
                3 -> { TimerDigitView.slideValue(digitView, newValueStr) }
                else -> { digitView.value = newValueStr }
            }
        }
    }


    /**
     * Example: remainingMillis of 5_025_000 is 1 h, 23 min and 45 s, giving the digits 0 1 2 3 4
     * 5; seconds are truncated, not rounded. Hours are not wrapped, so 123 h gives the hour tens
     * view the string "12".
     */
    private fun TimerView.refreshDigits() {

        val remainingHours = TimeUnit.MILLISECONDS.toHours(remainingMillis)
        val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % 60
        val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) % 60


        updateDigit(hourTensDigit, remainingHours / 10)
        updateDigit(hourOnesDigit, remainingHours % 10)
        updateDigit(minuteTensDigit, remainingMinutes / 10)
        updateDigit(minuteOnesDigit, remainingMinutes % 10)
        updateDigit(secondTensDigit, remainingSeconds / 10)
        updateDigit(secondOnesDigit, remainingSeconds % 10)

        // The else branch only resets alpha and does not cancel the animator, which is why the
        // stopping paths call stopBlinking before they refresh.
        if (isRunning && !isPaused) {
            if (blinkAnimator == null) {
                // Alpha goes from 1.0 to 0.5 and back each second, repeating until cancelled, and
                // is applied to both colons.
                blinkAnimator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f).apply {
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener { colonHourView.alpha = it.animatedValue as Float
                        colonMinuteView.alpha = it.animatedValue as Float
                    }
                    start()
                }
            }
        } else {
            colonHourView.alpha = 1f
            colonMinuteView.alpha = 1f
        }
    }

    private fun TimerView.stopBlinking() {
        blinkAnimator?.cancel()
        // Clearing the field lets the next running refresh build a fresh animator.
        blinkAnimator = null

        colonHourView.alpha = 1.0f
        colonMinuteView.alpha = 1.0f
    }

    fun setTimerListener(listener: TimerListener) {
        this.timerListener = listener
    }

    /**
     * Affects only digits that change after this call; see updateDigit for what each value does.
     */
    fun setAnimationType(type: Int) {
        animationType = type
    }

    fun setHapticFeedback(enabled: Boolean) {
        hapticEnabled = enabled
    }

    /**
     * Drops the sub-second part: 90_500 ms gives 0 h, 1 min and 30 s, so remainingMillis becomes
     * 90_000. targetTimeMillis is left as it is, so during a running countdown the next tick
     * recomputes the time from the old deadline.
     */
    fun setTime(milliseconds: Long) {
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = ((milliseconds % (1000 * 60 * 60)) / (1000 * 60)).toInt()
        val seconds = ((milliseconds % (1000 * 60)) / 1000).toInt()
        val totalSeconds = (hours * 3600) + (minutes * 60) + seconds
        remainingMillis = totalSeconds * 1000L
        refreshDigits()
    }

    /**
     * colorRes is a colour resource id, resolved through context.getColor for each digit; an
     * unknown id throws Resources.NotFoundException.
     */
    fun setTopBGColor(colorRes: Int) {
        hourTensDigit.topBGDigitColor = context.getColor(colorRes)
        hourOnesDigit.topBGDigitColor = context.getColor(colorRes)
        minuteTensDigit.topBGDigitColor = context.getColor(colorRes)
        minuteOnesDigit.topBGDigitColor = context.getColor(colorRes)
        secondTensDigit.topBGDigitColor = context.getColor(colorRes)
        secondOnesDigit.topBGDigitColor = context.getColor(colorRes)
    }

    fun setBotBGColor(colorRes: Int) {
        hourTensDigit.botBGDigitColor = context.getColor(colorRes)
        hourOnesDigit.botBGDigitColor = context.getColor(colorRes)
        minuteTensDigit.botBGDigitColor = context.getColor(colorRes)
        minuteOnesDigit.botBGDigitColor = context.getColor(colorRes)
        secondTensDigit.botBGDigitColor = context.getColor(colorRes)
        secondOnesDigit.botBGDigitColor = context.getColor(colorRes)
    }

    fun setDigitColor(colorRes: Int) {
        hourTensDigit.textColor = context.getColor(colorRes)
        hourOnesDigit.textColor = context.getColor(colorRes)
        minuteTensDigit.textColor = context.getColor(colorRes)
        minuteOnesDigit.textColor = context.getColor(colorRes)
        secondTensDigit.textColor = context.getColor(colorRes)
        secondOnesDigit.textColor = context.getColor(colorRes)
    }

    /**
     * Splits the content width, minus both colon widths, equally among the six digits. For
     * example, 720 px with no padding and 40 px colons gives (720 - 80) / 6 = 106 px each and a
     * text size of 106 * 0.45 = 47.7, never below 24.
     */
    private fun TimerView.resizeDigits() {
        val digitViews = listOf(
            hourTensDigit, hourOnesDigit,
            minuteTensDigit, minuteOnesDigit,
            secondTensDigit, secondOnesDigit
        )

        val totalHorizontalSpace = this.width - paddingLeft - paddingRight
        if (totalHorizontalSpace <= 0) return

        val colonWidth = colonHourView.width + colonMinuteView.width
        val availableWidthForDigits = totalHorizontalSpace - colonWidth

        val digitWidth = availableWidthForDigits / digitViews.size

        digitViews.forEach {
            // The width is changed in place on the existing params, so the requestLayout below is
            // what applies it.
            it.layoutParams.width = digitWidth
        }

        val newTextSize = (digitWidth * 0.45f).coerceAtLeast(24f)
        digitViews.forEach {
            it.textSize = newTextSize
        }

        requestLayout()
    }

    /**
     * These getters read the same remainingMillis the display uses; remainingHours is not wrapped.
     */
    val remainingTimeMillis: Long
        get() = remainingMillis

    val remainingHours: Long
        get() = TimeUnit.MILLISECONDS.toHours(remainingMillis)

    val remainingMinutes: Long
        get() = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % 60

    val remainingSeconds: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) % 60

    /**
     * Cancelling the scope ends any loop for good, and removing the observer leaves the lifecycle
     * holding no reference to this view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        coroutineScope.cancel(null)
        stopBlinking()
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    /**
     * Only a live countdown is frozen: the loop is cancelled, the time left is taken from the
     * deadline and clamped at 0, and isPaused marks it for onResume. A finished or unstarted timer
     * is left alone.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (isRunning && !isPaused) {
            isRunning = false
            isPaused = true
            countdownJob?.cancel(null)
            stopBlinking()
            val remaining = targetTimeMillis - System.currentTimeMillis()
            remainingMillis = if (remaining < 0L) 0L else remaining
            refreshDigits()
        }
    }

    /**
     * Restarts a countdown that onPause froze, from the time left at the moment of pausing.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (isPaused) {
            isRunning = true
            isPaused = false
            // The new deadline counts from now, so the time spent paused is not subtracted.
            targetTimeMillis = System.currentTimeMillis() + remainingMillis
            // isRunning is already true here, so the colon blink starts at once rather than after
            // the first tick.
            refreshDigits()
            countdownJob = coroutineScope.launch {
                while (remainingMillis > 0L) {
                    delay(1000L)
                    val remaining = targetTimeMillis - System.currentTimeMillis()
                    remainingMillis = if (remaining < 0L) 0L else remaining
                    refreshDigits()
                }
                isRunning = false
                onCountdownFinished()
            }
        }
    }

    /**
     * Repeats the onDestroy teardown; once detached, the view gets no onPause or onResume, and
     * attaching it again restores neither the scope nor the observer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope.cancel(null)
        stopBlinking()

        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)

    }
}
