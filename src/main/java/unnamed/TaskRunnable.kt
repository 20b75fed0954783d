/*
 * Runs one of many small deferred jobs, chosen by the integer taskKind given at construction,
 * against the object passed as target. Most kinds are animation ticks that read
 * SystemClock.uptimeMillis(), update the target's progress or geometry, reschedule the same
 * callback about 16 ms later while still running, and then invalidate. Other kinds drain a
 * reference queue, flush and close a socket sink, drive list auto-scrolling, refresh Room table
 * invalidation, or hand a pending value or event to a listener. The Room kind uses
 * collectInvalidatedIds inside a write transaction, and the final else branch handles every kind
 * not listed.
 */
package unnamed

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.helper.widget.Carousel
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.ListFragment
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import java.io.Closeable
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.WeakHashMap
import java.util.concurrent.locks.Lock
import okio.Buffer

// Runs one of several deferred tasks on [target]; [taskKind] selects which one.
class TaskRunnable(@JvmField val target: Any, @JvmField val taskKind: Int) : Runnable {
    /**
     * Each branch casts target to the one type its kind expects, so pairing a kind with the wrong
     * target type fails with ClassCastException. Any value not listed, including negatives and
     * numbers above 28, falls to the last else and treats target as an ObservableValue.
     */
    override fun run() {
        when (taskKind) {
            0 -> {
                val thisobj = target as ReferenceCleaner
                // This loop runs until the thread is interrupted; remove() blocks until a tracked
                // reference is enqueued, and each one is handed to cleanUp in turn.
                while (true) {
                    try {
                        thisobj.cleanUp(
                            (thisobj.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference
                        )
                    } catch (e: InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt flag, so it
                        // is set again before returning; code further up the stack can still see
                        // the interruption, and the loop ends.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            1 -> {
                val thisobj = target as MotionEventHostView
                // Any other queued post of this same runnable is removed first, so only this run
                // replays the last event.
                thisobj.removeCallbacks(this)
                val previousEvent = thisobj.previousMotionEvent
                if (previousEvent != null) {
                    // Tool type 3 is a mouse
                    val isMouse = previousEvent.getToolType(0) == 3
                    val actionMasked = previousEvent.actionMasked
                    // For a mouse the replay is skipped when the last event was ACTION_HOVER_EXIT
                    // (10) or ACTION_UP (1); for any other tool only ACTION_UP stops it. A
                    // finished gesture is therefore never replayed.
                    if (if (isMouse) actionMasked != 10 && actionMasked != 1 else actionMasked != 1) {
                        // Hover move (7) and hover enter (9) are replayed as ACTION_HOVER_MOVE
                        // (7); anything else, for example a down (0) or a move (2), is replayed as
                        // ACTION_MOVE (2).
                        val newAction = if (actionMasked != 7 && actionMasked != 9) 2 else 7
                        // The replay is built from the stored previous event, the chosen action
                        // and relayoutTime; the last argument is passed as false.
                        thisobj.sendSimulatedEvent(
                            previousEvent,
                            newAction,
                            thisobj.relayoutTime,
                            false
                        )
                    }
                }
            }

            2 -> {
                val thisobj = target as TimedProgressDrawable
                // Progress is elapsed time over duration, capped at 1. Example: startTime 1000,
                // now 1250, duration 500 gives 250 / 500 = 0.5; at now 1600 it gives 1.2, clamped
                // to 1.0.
                thisobj.progress =
                    Math.min(1.0f, (SystemClock.uptimeMillis() - thisobj.startTime).toFloat() / thisobj.duration)
                // The exact float comparison works because Math.min returns exactly 1.0f once
                // elapsed time reaches duration.
                if (thisobj.progress == 1.0f) {
                    thisobj.animating = false
                }
                if (thisobj.animating) {
                    // While animating, the tick reschedules itself 16 ms ahead, about one frame at
                    // 60 Hz. Once progress hits 1 nothing is scheduled, and that ends the loop.
                    thisobj.scheduleSelf(thisobj.updateRunnable, SystemClock.uptimeMillis() + 16)
                }
                // Invalidation runs on every tick, including the last, so the final progress value
                // is drawn.
                thisobj.invalidateSelf()
            }

            3 -> {
                val thisobj = target as QueuedSocketSink
                val errorHandler = thisobj.errorHandler
                val buffer: Buffer = thisobj.buffer
                try {
                    // The write is attempted only when a sink exists and the buffer holds data; an
                    // empty buffer skips straight to closing.
                    if (thisobj.sink != null && buffer.size > 0) {
                        thisobj.sink.write(buffer, buffer.size)
                    }
                } catch (e: IOException) {
                    (errorHandler as TransportErrorListener).onTransportError(e)
                }
                // The buffer is closed after the write attempt whether it succeeded or not. The
                // sink and socket are then closed in that order, each in its own try, so a failure
                // closing the sink still lets the socket close; every IOException goes to the
                // error handler.
                buffer.close()
                try {
                    thisobj.sink?.close()
                } catch (e: IOException) {
                    (errorHandler as TransportErrorListener).onTransportError(e)
                }
                try {
                    thisobj.socket?.close()
                } catch (e: IOException) {
                    (errorHandler as TransportErrorListener).onTransportError(e)
                }
            }

            4 -> {
                val thisobj = target as ListAutoScroller
                val targetView = thisobj.targetView
                val scroller = thisobj.scroller
                // When animating is false the tick does nothing and does not repost itself, so the
                // scroll loop stops.
                if (thisobj.animating) {
                    // A pending reset restarts the scroller clock: startTime and deltaTime both
                    // become the current animation time, and stopTime -1 means no stop has been
                    // requested.
                    if (thisobj.needsReset) {
                        thisobj.needsReset = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = startTime
                        scroller.stopTime = -1L
                        scroller.deltaTime = startTime
                        scroller.stopValue = 0.5f
                    }
                    // A positive stopTime marks a requested stop; scrolling ends once the
                    // ramp-down has run out. Example: stopTime 1000 and effectiveRampDown 300 stop
                    // at any time after 1300. It also stops whenever shouldAnimate() returns
                    // false.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown || !thisobj.shouldAnimate()) {
                        thisobj.animating = false
                    } else {
                        // The target view receives a single ACTION_CANCEL (3) event the first time
                        // through after needsCancel is set, and the flag is then cleared.
                        if (thisobj.needsCancel) {
                            thisobj.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cancelEvent =
                                MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            targetView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // deltaTime is zero only if the scroller was never started, because the
                        // reset above always stores a real timestamp.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        // deltaTime then advances to now, so each tick scrolls only for the time
                        // since the previous tick.
                        val value = scroller.valueAt(currentTime)
                        val elapsed = currentTime - scroller.deltaTime
                        scroller.deltaTime = currentTime
                        // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                        // Example: value 0.5, elapsed 16 ms and targetVelocityY 2 give 16 * 1 * 2
                        // = 32 px; the result is truncated to Int.
                        val scrollDelta =
                            (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocityY).toInt()
                        thisobj.listView.scrollListBy(scrollDelta)
                        val viewAnimatorMap: WeakHashMap<*, *> = ViewCompatSupport.viewAnimatorMap
                        // Posting on animation runs this tick again on the next frame until one of
                        // the stop conditions above clears animating.
                        targetView.postOnAnimation(this)
                    }
                }
            }

            5 -> {
                val thisobj = target as BaseDotsIndicator
                val dots = thisobj.dots
                // The dot count is brought to g's count. Example: 3 dots and count 5 calls a(0)
                // and a(1); 6 dots and count 4 calls g() twice. Every g!! throws
                // NullPointerException if g is null.
                if (dots.size < thisobj.g!!.count) {
                    val missingCount = thisobj.g!!.count - dots.size
                    for (i in 0..<missingCount) {
                        thisobj.a(i)
                    }
                } else {
                    if (dots.size > thisobj.g!!.count) {
                        val extraCount = dots.size - thisobj.g!!.count
                        for (i in 0..<extraCount) {
                            thisobj.g()
                        }
                    }
                }
                thisobj.f()
                val currentPosition = thisobj.g!!.currentPosition()
                // h is applied to every dot with an index below currentPosition. That position
                // must not exceed dots.size, or dots[i] throws IndexOutOfBoundsException.
                for (i in 0..<currentPosition) {
                    val dot: View = dots[i] as View
                    BaseDotsIndicator.h(thisobj.d.toInt(), dot)
                }
                // With pages present, the existing listener is removed before the one from b() is
                // added. The new helper is then given onPageScrolled(0, currentPosition) directly,
                // so it starts in step with the current page.
                if (thisobj.g!!.hasPages()) {
                    thisobj.g!!.removePageChangeListener()
                    val pageChangeHelper = thisobj.b()
                    thisobj.g!!.addPageChangeListener(pageChangeHelper)
                    pageChangeHelper.onPageScrolled(0.0f, thisobj.g!!.currentPosition())
                }
            }

            6 -> {
                val thisobj = target as Carousel
                thisobj.o.setProgress(0.0f)
                val index = thisobj.n
                throw NullPointerException()
            }

            7 -> {
                val thisobj = target as TimedFractionDrawable
                thisobj.progress =
                    Math.min(1.0f, (SystemClock.uptimeMillis() - thisobj.startTime).toFloat() / thisobj.duration)
                if (thisobj.progress == 1.0f) {
                    thisobj.animating = false
                }
                if (thisobj.animating) {
                    thisobj.scheduleSelf(thisobj.updateRunnable, SystemClock.uptimeMillis() + 16)
                }
                thisobj.invalidateSelf()
            }

            8 -> {
                val thisobj = target as TimedStateDrawable
                thisobj.progress =
                    Math.min(1.0f, (SystemClock.uptimeMillis() - thisobj.startTime).toFloat() / thisobj.duration)
                if (thisobj.progress == 1.0f) {
                    thisobj.animating = false
                }
                if (thisobj.animating) {
                    thisobj.scheduleSelf(thisobj.updateRunnable, SystemClock.uptimeMillis() + 16)
                }
                thisobj.invalidateSelf()
            }

            9 -> {
                val thisobj = target as SpinnerArcDrawable
                // The same Runnable is reused for every reschedule, so removing that one callback
                // cancels the whole tick chain.
                val callback: Runnable = thisobj.updateRunnable
                val progressMode = thisobj.progressMode
                // Mode 0 runs the plain rotation in the last else below, and mode 1 runs the arc
                // state machine. Any other mode falls through doing nothing: no reschedule and no
                // invalidate.
                if (progressMode != 0) {
                    if (progressMode == 1) {
                        val now = SystemClock.uptimeMillis()
                        // Rotation is in degrees for the time since the last tick. Example: 16 ms
                        // with rotateDuration 1000 gives 16 * 360 / 1000 = 5.76°, negated when
                        // reversed.
                        var rotation = (now - thisobj.lastUpdateTime) * 360.0f / thisobj.rotateDuration
                        val reversed = thisobj.reversed
                        if (reversed) {
                            rotation = -rotation
                        }
                        // lastUpdateTime moves to now so the next tick measures only its own
                        // interval.
                        thisobj.lastUpdateTime = now
                        val animState = thisobj.animState
                        // animState cycles 0 → 1 → 2 → 3 → 0. States 1 and 3 only rotate and wait
                        // keepDuration. States 0 and 2 change the sweep over transformDuration,
                        // and state 2 finishing also advances colorIndex.
                        if (animState != 0) {
                            if (animState != 1) {
                                if (animState != 2) {
                                    if (animState == 3) {
                                        thisobj.startAngle += rotation
                                        if (now - thisobj.animStateStartTime > thisobj.keepDuration) {
                                            thisobj.animState = 0
                                            thisobj.animStateStartTime = now
                                        }
                                    }
                                } else {
                                    val transformDuration = thisobj.transformDuration
                                    // A transformDuration of zero or less skips the transform:
                                    // sweep jumps to the signed maximum and the state moves to 3
                                    // at once.
                                    if (transformDuration <= 0) {
                                        thisobj.sweepAngle =
                                            if (reversed) -thisobj.maxSweepAngle else thisobj.maxSweepAngle
                                        thisobj.animState = 3
                                        thisobj.startAngle += rotation
                                        thisobj.animStateStartTime = now
                                        // colorIndex wraps around the colors array. Example: index
                                        // 2 with 3 colors becomes 0. An empty colors array makes
                                        // the Int modulo throw ArithmeticException.
                                        thisobj.colorIndex = (thisobj.colorIndex + 1) % thisobj.colors.size
                                    } else {
                                        // fraction is the share of transformDuration already
                                        // spent. Example: 150 ms into a 300 ms transform gives
                                        // 0.5. It can exceed 1 on a late tick, which the check
                                        // below uses to end the state.
                                        val fraction =
                                            (now - thisobj.animStateStartTime).toFloat() / transformDuration
                                        var minSweep = thisobj.minSweepAngle
                                        if (reversed) {
                                            minSweep = -minSweep
                                        }
                                        val maxSweep =
                                            if (reversed) -thisobj.maxSweepAngle else thisobj.maxSweepAngle
                                        // State 2 feeds 1 minus the interpolated fraction to
                                        // blend, while state 0 feeds the fraction itself, so the
                                        // two states move the sweep in opposite directions.
                                        val sweep = MathUtil.blend(
                                            minSweep,
                                            maxSweep,
                                            1.0f - thisobj.transformInterpolator.getInterpolation(fraction),
                                            maxSweep
                                        )
                                        val startAngle = thisobj.startAngle
                                        // The start angle also absorbs the change in sweep, so the
                                        // far end of the arc moves only by the rotation. Example:
                                        // start 10, old sweep 270, new sweep 200, rotation 5 gives
                                        // start 85; the end goes from 280 to 285.
                                        thisobj.startAngle = rotation + thisobj.sweepAngle - sweep + startAngle
                                        thisobj.sweepAngle = sweep
                                        if (fraction > 1.0f) {
                                            thisobj.sweepAngle = maxSweep
                                            thisobj.animState = 3
                                            thisobj.animStateStartTime = now
                                            thisobj.colorIndex = (thisobj.colorIndex + 1) % thisobj.colors.size
                                        }
                                    }
                                }
                            } else {
                                // State 1 keeps rotating and moves to state 2 after keepDuration.
                                thisobj.startAngle += rotation
                                if (now - thisobj.animStateStartTime > thisobj.keepDuration) {
                                    thisobj.animState = 2
                                    thisobj.animStateStartTime = now
                                }
                            }
                        } else {
                            val transformDuration = thisobj.transformDuration
                            if (transformDuration <= 0) {
                                val maxSweep = thisobj.maxSweepAngle
                                thisobj.sweepAngle = if (reversed) -maxSweep else maxSweep
                                thisobj.animState = 1
                                thisobj.startAngle += rotation
                                thisobj.animStateStartTime = now
                            } else {
                                val fraction =
                                    (now - thisobj.animStateStartTime).toFloat() / transformDuration
                                var minSweep = thisobj.minSweepAngle
                                if (reversed) {
                                    minSweep = -minSweep
                                }
                                val maxSweep =
                                    if (reversed) -thisobj.maxSweepAngle else thisobj.maxSweepAngle
                                // Unlike state 2, state 0 adds only the rotation to the start
                                // angle and sets the sweep directly from blend.
                                thisobj.startAngle += rotation
                                thisobj.sweepAngle = MathUtil.blend(
                                    minSweep,
                                    maxSweep,
                                    thisobj.transformInterpolator.getInterpolation(fraction),
                                    maxSweep
                                )
                                // When state 0 ends, sweepAngle is set to the signed minimum sweep
                                // before moving to state 1.
                                if (fraction > 1.0f) {
                                    thisobj.sweepAngle = minSweep
                                    thisobj.animState = 1
                                    thisobj.animStateStartTime = now
                                }
                            }
                        }
                        val runState = thisobj.runState
                        // Run state 1 becomes 3 once inDuration has passed. If animState was -1,
                        // the arc machine is reset and started at state 0, so the sweep cycle
                        // begins only after that phase.
                        if (runState == 1) {
                            if (now - thisobj.runStateStartTime > thisobj.inDuration) {
                                thisobj.runState = 3
                                if (thisobj.animState == -1) {
                                    thisobj.resetAnimation()
                                    thisobj.animState = 0
                                }
                            }
                        } else if (runState == 4 && now - thisobj.runStateStartTime > thisobj.outDuration) {
                            thisobj.stop(false)
                            return
                        }
                        // The next tick is scheduled only while isRunning is true, so stopping
                        // elsewhere ends the chain.
                        if (thisobj.isRunning) {
                            thisobj.scheduleSelf(callback, SystemClock.uptimeMillis() + 16)
                        }
                        thisobj.invalidateSelf()
                    }
                } else {
                    // Mode 0 only advances startAngle by the signed rotation and never changes the
                    // sweep; run-state handling is the same as mode 1 without the animState reset.
                    val now = SystemClock.uptimeMillis()
                    val rotation = (now - thisobj.lastUpdateTime) * 360.0f / thisobj.rotateDuration
                    val signedRotation = if (thisobj.reversed) -rotation else rotation
                    thisobj.lastUpdateTime = now
                    thisobj.startAngle += signedRotation
                    val runState = thisobj.runState
                    if (runState == 1) {
                        if (now - thisobj.runStateStartTime > thisobj.inDuration) {
                            thisobj.runState = 3
                        }
                    } else if (runState == 4 && now - thisobj.runStateStartTime > thisobj.outDuration) {
                        thisobj.stop(false)
                        return
                    }
                    if (thisobj.isRunning) {
                        thisobj.scheduleSelf(callback, SystemClock.uptimeMillis() + 16)
                    }
                    thisobj.invalidateSelf()
                }
            }

            10 -> {
                val thisobj = target as ProgressAnimView
                val callback = thisobj.updateRunnable
                thisobj.progress =
                    Math.min(1.0f, (SystemClock.uptimeMillis() - thisobj.startTime).toFloat() / thisobj.style.animDuration)
                if (thisobj.progress == 1.0f) {
                    thisobj.animating = false
                    thisobj.progress = 1.0f
                    // View.getHandler() is null while the view is detached, so every use of the
                    // handler checks for null first.
                    if (thisobj.handler != null) {
                        thisobj.handler.removeCallbacks(callback)
                    }
                    thisobj.invalidate()
                }
                if (thisobj.animating) {
                    // If there is no handler to post to, the animation is ended at progress 1
                    // instead of being rescheduled.
                    if (thisobj.handler != null) {
                        thisobj.handler.postAtTime(callback, SystemClock.uptimeMillis() + 16)
                    } else {
                        thisobj.animating = false
                        thisobj.progress = 1.0f
                        if (thisobj.handler != null) {
                            thisobj.handler.removeCallbacks(callback)
                        }
                        thisobj.invalidate()
                    }
                }
                // This invalidate runs on every tick, so the finishing tick invalidates twice.
                thisobj.invalidate()
            }

            11 -> {
                // Kinds 11, 12 and 13 each make one call on a field of their holder and nothing
                // else.
                val thisobj = target as DelayedCallHolder
                thisobj.call.halfClose()
            }

            12 -> {
                val thisobj = target as DelayedListenerHolder
                thisobj.listener.onReady()
            }

            13 -> {
                val thisobj = target as DeferredTaskHolder
                thisobj.delegate.deliver()
            }

            14 -> {
                val thisobj = target as BackgroundTask
                try {
                    // An IllegalArgumentException from execute is caught and dropped, so run
                    // returns normally. Any other exception propagates to whoever runs this task.
                    BackgroundTask.execute(thisobj)
                } catch (e: IllegalArgumentException) {
                }
            }

            15 -> {
                val thisobj = target as DialogFragment
                // The listener receives the fragment's stored dialog. Neither field is checked
                // here, so both must be set before this kind is posted.
                thisobj.mOnDismissListener.onDismiss(thisobj.mDialog)
            }

            16 -> {
                val thisobj = target as TimedTransitionDrawable
                thisobj.progress =
                    Math.min(1.0f, (SystemClock.uptimeMillis() - thisobj.startTime).toFloat() / thisobj.duration)
                if (thisobj.progress == 1.0f) {
                    thisobj.animating = false
                }
                if (thisobj.animating) {
                    thisobj.scheduleSelf(thisobj.updateRunnable, SystemClock.uptimeMillis() + 16)
                }
                thisobj.invalidateSelf()
            }

            17 -> {
                val thisobj = target as androidx.drawerlayout.widget.b
                val drawerLayout = thisobj.d
                val edgeSize = thisobj.b.o
                // A gravity of 3 is treated as the left side through isLeft; any other value uses
                // the drawer found with 5.
                val gravity = thisobj.a
                val isLeft = gravity == 3
                val drawer: View?
                val peekLeft: Int
                // peekLeft is the left coordinate for the drawer at its peek position. Left
                // example: drawer width 300 and edgeSize 20 give -300 + 20 = -280. Right example:
                // layout width 1080 and edgeSize 20 give 1060. A missing left drawer gives
                // edgeSize.
                if (isLeft) {
                    drawer = drawerLayout.d(3)
                    peekLeft = (if (drawer != null) -drawer.width else 0) + edgeSize
                } else {
                    drawer = drawerLayout.d(5)
                    peekLeft = drawerLayout.width - edgeSize
                }
                // The peek runs only if the drawer exists, has not yet reached the peek coordinate
                // on its own side, and drawerLayout.f(drawer) returns 0.
                if (drawer != null && ((isLeft && drawer.left < peekLeft) || (!isLeft && drawer.left > peekLeft)) && drawerLayout.f(
                        drawer
                    ) == 0
                ) {
                    val layoutParams = drawer.layoutParams as DrawerLayout.LayoutParams
                    // b.v is given the peek left and the drawer's current top. layoutParams.c is
                    // then set, the layout is invalidated, and the opposite-side drawer, if any,
                    // is passed to drawerLayout.b with true.
                    thisobj.b.v(drawer, peekLeft, drawer.top)
                    layoutParams.c = true
                    drawerLayout.invalidate()
                    val otherDrawer: View? = drawerLayout.d(if (gravity == 3) 5 else 3)
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer, true)
                    }
                    // The flag r allows the ACTION_CANCEL (3) dispatch to every child only once.
                    // It stays true after this, so later peeks skip the dispatch until other code
                    // resets it.
                    if (!drawerLayout.r) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cancelEvent = MotionEvent.obtain(
                            uptimeMillis,
                            uptimeMillis,
                            3,
                            0.0f,
                            0.0f,
                            0
                        )
                        val childCount = drawerLayout.childCount
                        for (i in 0..<childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent)
                        }
                        cancelEvent.recycle()
                        drawerLayout.r = true
                    }
                }
            }

            18 -> {
                val thisobj = target as HoverListView
                // The field is cleared before drawableStateChanged, so it no longer refers to this
                // runnable while the state change runs.
                thisobj.resolveHoverRunnable = null
                thisobj.drawableStateChanged()
            }

            19 -> {
                val thisobj = target as androidx.recyclerview.widget.d
                val valueAnimator: ValueAnimator = thisobj.B
                val animationState = thisobj.C
                // Only states 1 and 2 continue; any other value returns without touching the
                // animator. In state 1 the running animation is cancelled first.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return
                    }
                } else {
                    valueAnimator.cancel()
                }
                // State becomes 3, and the animator runs from its current value to 0 over 500 ms.
                // The cast requires the animator to hold Float values.
                thisobj.C = 3
                valueAnimator.setFloatValues(valueAnimator.animatedValue as Float, 0.0f)
                valueAnimator.setDuration(500)
                valueAnimator.start()
            }

            20 -> {
                val thisobj = target as androidx.fragment.app.f
                thisobj.e()
            }

            21 -> {
                val thisobj = target as androidx.fragment.app.s
                thisobj.x(true)
            }

            22 -> {
                val thisobj = target as DeferredUpdater
                // updatePending is cleared before performUpdate, so it already reads false during
                // the update.
                thisobj.updatePending = false
                thisobj.performUpdate()
            }

            23 -> {
                val thisobj = target as TransportTaskHolder
                val subchannel = thisobj.owner as ManagedSubchannel
                // The transport is read before the fields are cleared, and the fields are cleared
                // before shutdown. That leaves the subchannel holding no pending shutdown state
                // when the transport is shut down with UNAVAILABLE.
                val transport = subchannel.pendingShutdownTransport
                subchannel.pendingShutdownTask = null
                subchannel.pendingShutdownTransport = null
                val status = CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change")
                transport.shutdown(status)
            }

            24 -> {
                val thisobj = target as TableInvalidationTracker
                val closeLock: Lock = thisobj.database.getCloseLock()
                // The close lock is held while the modification log is read, and released in the
                // finally block before observers are notified.
                closeLock.lock()
                val invalidatedIds: Set<Int> = try {
                    // The refresh runs only if initialization succeeds, and only if pendingRefresh
                    // was true. compareAndSet turns it false atomically, so concurrent runs do a
                    // single refresh. It is also skipped while the database is inside a
                    // transaction; the early return still passes through the unlock.
                    if (thisobj.ensureInitialization() && thisobj.pendingRefresh.compareAndSet(true, false)
                        && !thisobj.database.inTransaction()
                    ) {
                        val connection =
                            (thisobj.database.openHelper as OpenHelperDelegate).getWritableConnection()
                        // Ids are collected inside a write transaction. If collectInvalidatedIds
                        // throws, setTransactionSuccessful is skipped and endTransaction still
                        // runs.
                        connection.beginTransaction()
                        try {
                            val ids = collectInvalidatedIds()
                            connection.setTransactionSuccessful()
                            ids
                        } finally {
                            connection.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (illegalStateException: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", illegalStateException)
                    emptySet()
                } catch (sQLiteException: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", sQLiteException)
                    emptySet()
                } finally {
                    closeLock.unlock()
                }
                // Observers are notified only when at least one id was found, and always under the
                // observerMap lock, with the same set passed to every observer.
                if (invalidatedIds.isNotEmpty()) {
                    synchronized(thisobj.observerMap) {
                        val iterator = thisobj.observerMap.iterator() as SafeMapIterator
                        while (iterator.hasNext()) {
                            val observer = (iterator.next() as Map.Entry<*, *>).value as ObserverWrapper
                            observer.notifyTables(invalidatedIds)
                        }
                    }
                }
            }

            25 -> {
                val thisobj = target as ConnectionManager
                // The pending connection becomes current and the pending slot is cleared before
                // the open notification is queued on the event thread.
                thisobj.currentConnection = thisobj.pendingConnection
                thisobj.pendingConnection = null
                val openTask = ConnectionTask(thisobj, 1)
                thisobj.runOnEventThread(ConnectionEventTask(thisobj, openTask, 2), "fireOpenConnection")
            }

            26 -> {
                val thisobj = target as StateTransitionDrawable
                val fraction = Math.min(
                    1.0f,
                    (SystemClock.uptimeMillis() - thisobj.startTime).toFloat() / thisobj.duration.toFloat()
                )
                // The finishing tick applies a raw 1.0 instead of the interpolated value, so the
                // end state is exact whatever the interpolator returns at 1. It is not
                // rescheduled, and unlike the other drawable kinds this one never calls
                // invalidateSelf itself.
                if (fraction == 1.0f) {
                    thisobj.applyProgress(1.0f, thisobj.targetState)
                    thisobj.animating = false
                } else {
                    val targetState = thisobj.targetState
                    thisobj.applyProgress(thisobj.interpolator.getInterpolation(fraction), targetState)
                }
                if (thisobj.animating) {
                    thisobj.scheduleSelf(thisobj.updateRunnable, SystemClock.uptimeMillis() + 16)
                }
            }

            27 -> {
                val thisobj = target as LinearIndicatorDrawable
                val callback: Runnable = thisobj.updateRunnable
                val progressMode = thisobj.progressMode
                // Mode 0 handles run state only. Mode 1 moves a segment across the width, mode 2
                // cycles a dashed pattern, and mode 3 runs repeated passes. Any other mode returns
                // without rescheduling.
                if (progressMode != 0) {
                    if (progressMode != 1) {
                        if (progressMode != 2) {
                            if (progressMode != 3) {
                                return
                            }
                            val now = SystemClock.uptimeMillis()
                            val elapsed = (now - thisobj.animStateStartTime).toFloat()
                            val duration = thisobj.travelDuration.toFloat()
                            // fraction is the share of travelDuration spent in the current pass,
                            // and it can exceed 1 on a late tick.
                            val fraction = elapsed / duration
                            thisobj.animationFraction = fraction
                            // Keeps animating unless the drawable is running with progress and the pass has finished
                            val keepAnimating =
                                !(thisobj.runState != 4 && thisobj.progress != 0.0f && !(fraction < 1.0f))
                            // An overrun is carried into the next pass rather than lost. Example:
                            // duration 1000 and elapsed 1100 give fraction 1.1, so the start moves
                            // to now - 100 and the fraction becomes 0.1.
                            if (fraction > 1.0f) {
                                thisobj.animStateStartTime =
                                    Math.round(now - (fraction - 1.0f) * duration).toLong()
                                thisobj.animationFraction -= 1.0f
                            }
                            if (keepAnimating && thisobj.runState != 4) {
                                // A primaryWidth or secondaryWidth of 0 means "use a ratio of the
                                // bounds width". Example: width 400 and ratio 0.25 give 100 px.
                                val width = thisobj.bounds.width()
                                val primaryWidth = thisobj.primaryWidth
                                val primaryLine =
                                    if (primaryWidth == 0) width * thisobj.primaryWidthRatio else primaryWidth.toFloat()
                                val secondaryWidth = thisobj.secondaryWidth
                                val secondaryLine =
                                    if (secondaryWidth == 0) width * thisobj.secondaryWidthRatio else secondaryWidth.toFloat()
                                val lineWidth = MathUtil.blend(
                                    secondaryLine,
                                    primaryLine,
                                    thisobj.transformInterpolator.getInterpolation(thisobj.animationFraction),
                                    primaryLine
                                )
                                thisobj.lineWidth = lineWidth
                                val reversed = thisobj.reversed
                                if (reversed) {
                                    thisobj.lineWidth = -lineWidth
                                }
                                val interpolator: TimeInterpolator = thisobj.transformInterpolator
                                // The line travels across width plus its own secondary length, so
                                // it can enter and leave fully off-bounds. Forward, it starts at
                                // -secondaryLine when the interpolation is 1; reversed, it starts
                                // at 0 when the interpolation is 0.
                                thisobj.startLine = if (reversed) {
                                    (width + secondaryLine) * interpolator.getInterpolation(thisobj.animationFraction)
                                } else {
                                    (width + secondaryLine) * (1.0f - interpolator.getInterpolation(thisobj.animationFraction)) - secondaryLine
                                }
                            }
                            val runState = thisobj.runState
                            if (runState == 1) {
                                if (now - thisobj.runStateStartTime > thisobj.inDuration) {
                                    thisobj.runState = 3
                                }
                            } else if (runState == 4 && now - thisobj.runStateStartTime > thisobj.outDuration) {
                                thisobj.stop(false)
                                return
                            }
                            // A pass that should stop does not reschedule; run state 3 becomes 2
                            // at that point.
                            if (thisobj.isRunning) {
                                if (keepAnimating) {
                                    thisobj.scheduleSelf(callback, SystemClock.uptimeMillis() + 16)
                                } else if (thisobj.runState == 3) {
                                    thisobj.runState = 2
                                }
                            }
                            thisobj.invalidateSelf()
                        } else {
                            val now = SystemClock.uptimeMillis()
                            // Mode 2 moves startLine by a full cycle of twice segmentLength per
                            // travelDuration and wraps it back. Example: segmentLength 50 gives a
                            // cycle of 100, so 95 + 10 = 105 wraps to 5. A value exactly equal to
                            // the cycle is not wrapped.
                            val cycleLength = (thisobj.segmentLength * 2).toFloat()
                            thisobj.startLine =
                                (now - thisobj.lastUpdateTime) * cycleLength / thisobj.travelDuration + thisobj.startLine
                            while (thisobj.startLine > cycleLength) {
                                thisobj.startLine -= cycleLength
                            }
                            thisobj.lastUpdateTime = now
                            val animState = thisobj.animState
                            // animState runs 0 → 1 → 2 → 3 → 0. State 0 grows lineWidth from 0 to
                            // segmentLength, state 2 shrinks it back to 0, and states 1 and 3 hold
                            // for keepDuration. A transformDuration of zero or less jumps straight
                            // to the next state.
                            if (animState != 0) {
                                if (animState != 1) {
                                    if (animState != 2) {
                                        if (animState == 3 && now - thisobj.animStateStartTime > thisobj.keepDuration) {
                                            thisobj.animState = 0
                                            thisobj.animStateStartTime = now
                                        }
                                    } else {
                                        val transformDuration = thisobj.transformDuration
                                        if (transformDuration <= 0) {
                                            thisobj.animState = 3
                                            thisobj.animStateStartTime = now
                                        } else {
                                            val fraction =
                                                (now - thisobj.animStateStartTime).toFloat() / transformDuration
                                            thisobj.lineWidth =
                                                (1.0f - thisobj.transformInterpolator.getInterpolation(fraction)) * thisobj.segmentLength
                                            if (fraction > 1.0f) {
                                                thisobj.lineWidth = 0.0f
                                                thisobj.animState = 3
                                                thisobj.animStateStartTime = now
                                            }
                                        }
                                    }
                                } else if (now - thisobj.animStateStartTime > thisobj.keepDuration) {
                                    thisobj.animState = 2
                                    thisobj.animStateStartTime = now
                                }
                            } else {
                                val transformDuration = thisobj.transformDuration
                                if (transformDuration <= 0) {
                                    thisobj.animState = 1
                                    thisobj.animStateStartTime = now
                                } else {
                                    val fraction =
                                        (now - thisobj.animStateStartTime).toFloat() / transformDuration
                                    val interpolation = thisobj.transformInterpolator.getInterpolation(fraction)
                                    val segment = thisobj.segmentLength.toFloat()
                                    thisobj.lineWidth = interpolation * segment
                                    if (fraction > 1.0f) {
                                        thisobj.lineWidth = segment
                                        thisobj.animState = 1
                                        thisobj.animStateStartTime = now
                                    }
                                }
                            }
                            val runState = thisobj.runState
                            if (runState == 1) {
                                if (now - thisobj.runStateStartTime > thisobj.inDuration) {
                                    thisobj.runState = 3
                                }
                            } else if (runState == 4 && now - thisobj.runStateStartTime > thisobj.outDuration) {
                                thisobj.stop(false)
                                return
                            }
                            if (thisobj.isRunning) {
                                thisobj.scheduleSelf(callback, SystemClock.uptimeMillis() + 16)
                            }
                            thisobj.invalidateSelf()
                        }
                    } else {
                        val width = thisobj.bounds.width()
                        val now = SystemClock.uptimeMillis()
                        val widthF = width.toFloat()
                        // Mode 1 moves the segment by the bounds width per travelDuration.
                        // Example: width 400, 16 ms and travelDuration 800 give 8 px, negated when
                        // reversed. wrapOffset keeps startLine related to widthF.
                        var offset = (now - thisobj.lastUpdateTime).toFloat() * widthF / thisobj.travelDuration
                        val reversed = thisobj.reversed
                        if (reversed) {
                            offset = -offset
                        }
                        thisobj.lastUpdateTime = now
                        val animState = thisobj.animState
                        // This mirrors the arc state machine. States 0 and 2 blend lineWidth
                        // between the primary and secondary lengths, states 1 and 3 move and wait
                        // keepDuration, and the end of state 2 advances colorIndex, which needs a
                        // non-empty colors array.
                        if (animState != 0) {
                            if (animState != 1) {
                                if (animState != 2) {
                                    if (animState == 3) {
                                        thisobj.startLine =
                                            LinearIndicatorDrawable.wrapOffset(thisobj.startLine, offset, widthF)
                                        if (now - thisobj.animStateStartTime > thisobj.keepDuration) {
                                            thisobj.animState = 0
                                            thisobj.animStateStartTime = now
                                        }
                                    }
                                } else {
                                    val transformDuration = thisobj.transformDuration
                                    if (transformDuration <= 0) {
                                        val secondaryWidth = thisobj.secondaryWidth
                                        val secondaryLine =
                                            if (secondaryWidth == 0) thisobj.secondaryWidthRatio * widthF else secondaryWidth.toFloat()
                                        thisobj.lineWidth = secondaryLine
                                        if (reversed) {
                                            thisobj.lineWidth = -secondaryLine
                                        }
                                        thisobj.startLine =
                                            LinearIndicatorDrawable.wrapOffset(thisobj.startLine, offset, widthF)
                                        thisobj.animState = 3
                                        thisobj.animStateStartTime = now
                                        thisobj.colorIndex = (thisobj.colorIndex + 1) % thisobj.colors.size
                                    } else {
                                        val fraction =
                                            (now - thisobj.animStateStartTime).toFloat() / transformDuration
                                        val primaryWidth = thisobj.primaryWidth
                                        val primaryLine =
                                            if (primaryWidth == 0) thisobj.primaryWidthRatio * widthF else primaryWidth.toFloat()
                                        val secondaryWidth = thisobj.secondaryWidth
                                        val secondaryLine =
                                            if (secondaryWidth == 0) thisobj.secondaryWidthRatio * widthF else secondaryWidth.toFloat()
                                        var lineWidth = MathUtil.blend(
                                            primaryLine,
                                            secondaryLine,
                                            1.0f - thisobj.transformInterpolator.getInterpolation(fraction),
                                            secondaryLine
                                        )
                                        if (thisobj.reversed) {
                                            lineWidth = -lineWidth
                                        }
                                        // While state 2 changes the width, the start also shifts
                                        // by the old width minus the new one, so the segment's
                                        // other end moves only by the travel offset.
                                        thisobj.startLine = LinearIndicatorDrawable.wrapOffset(
                                            thisobj.startLine,
                                            offset + thisobj.lineWidth - lineWidth,
                                            widthF
                                        )
                                        thisobj.lineWidth = lineWidth
                                        if (fraction > 1.0f) {
                                            thisobj.lineWidth = if (thisobj.reversed) -secondaryLine else secondaryLine
                                            thisobj.animState = 3
                                            thisobj.animStateStartTime = now
                                            thisobj.colorIndex = (thisobj.colorIndex + 1) % thisobj.colors.size
                                        }
                                    }
                                }
                            } else {
                                thisobj.startLine =
                                    LinearIndicatorDrawable.wrapOffset(thisobj.startLine, offset, widthF)
                                if (now - thisobj.animStateStartTime > thisobj.keepDuration) {
                                    thisobj.animState = 2
                                    thisobj.animStateStartTime = now
                                }
                            }
                        } else {
                            val transformDuration = thisobj.transformDuration
                            if (transformDuration <= 0) {
                                val secondaryWidth = thisobj.secondaryWidth
                                val secondaryLine =
                                    if (secondaryWidth == 0) thisobj.secondaryWidthRatio * widthF else secondaryWidth.toFloat()
                                thisobj.lineWidth = secondaryLine
                                if (reversed) {
                                    thisobj.lineWidth = -secondaryLine
                                }
                                thisobj.startLine =
                                    LinearIndicatorDrawable.wrapOffset(thisobj.startLine, offset, widthF)
                                thisobj.animState = 1
                                thisobj.animStateStartTime = now
                            } else {
                                val fraction =
                                    (now - thisobj.animStateStartTime).toFloat() / transformDuration
                                val primaryWidth = thisobj.primaryWidth
                                val primaryLine =
                                    if (primaryWidth == 0) thisobj.primaryWidthRatio * widthF else primaryWidth.toFloat()
                                val secondaryWidth = thisobj.secondaryWidth
                                val secondaryLine =
                                    if (secondaryWidth == 0) thisobj.secondaryWidthRatio * widthF else secondaryWidth.toFloat()
                                thisobj.startLine =
                                    LinearIndicatorDrawable.wrapOffset(thisobj.startLine, offset, widthF)
                                val lineWidth = MathUtil.blend(
                                    primaryLine,
                                    secondaryLine,
                                    thisobj.transformInterpolator.getInterpolation(fraction),
                                    secondaryLine
                                )
                                thisobj.lineWidth = lineWidth
                                val reversedNow = thisobj.reversed
                                if (reversedNow) {
                                    thisobj.lineWidth = -lineWidth
                                }
                                if (fraction > 1.0f) {
                                    // When state 0 ends, lineWidth is set to the signed primary
                                    // length before moving to state 1.
                                    thisobj.lineWidth = if (reversedNow) -primaryLine else primaryLine
                                    thisobj.animState = 1
                                    thisobj.animStateStartTime = now
                                }
                            }
                        }
                        val runState = thisobj.runState
                        if (runState == 1) {
                            if (now - thisobj.runStateStartTime > thisobj.inDuration) {
                                thisobj.runState = 3
                            }
                        } else if (runState == 4 && now - thisobj.runStateStartTime > thisobj.outDuration) {
                            thisobj.stop(false)
                            return
                        }
                        if (thisobj.isRunning) {
                            thisobj.scheduleSelf(callback, SystemClock.uptimeMillis() + 16)
                        }
                        thisobj.invalidateSelf()
                    }
                } else {
                    // In mode 0, run state 1 becomes 2 after inDuration and returns at once,
                    // without rescheduling or invalidating. Run state 4 stops after outDuration.
                    val now = SystemClock.uptimeMillis()
                    val runState = thisobj.runState
                    if (runState == 1) {
                        if (now - thisobj.runStateStartTime > thisobj.inDuration) {
                            thisobj.runState = 2
                            return
                        }
                    } else if (runState == 4 && now - thisobj.runStateStartTime > thisobj.outDuration) {
                        thisobj.stop(false)
                        return
                    }
                    if (thisobj.isRunning) {
                        thisobj.scheduleSelf(callback, SystemClock.uptimeMillis() + 16)
                    }
                    thisobj.invalidateSelf()
                }
            }

            28 -> {
                val thisobj = target as ListFragment
                val viewGroup: ViewGroup = thisobj.f
                viewGroup.focusableViewAvailable(viewGroup)
            }

            else -> {
                val thisobj = target as ObservableValue
                // The pending value is taken and reset to NOT_SET under dataLock, then set outside
                // the lock. A value posted after the swap is kept for a later run rather than
                // overwritten.
                val pendingValue = synchronized(thisobj.dataLock) {
                    val value = thisobj.pendingData
                    thisobj.pendingData = ObservableValue.NOT_SET
                    value
                }
                thisobj.setValue(pendingValue)
            }
        }
    }

    /**
     * Reads the ids of rows flagged invalidated in room_table_modification_log, then runs
     * cleanupStatement when any were found. Case 24 calls it only inside a write transaction.
     */
    fun collectInvalidatedIds(): Set<Int> {
        val thisobj = target as TableInvalidationTracker
        val mutableSet = mutableSetOf<Int>()
        val cursorQuery = thisobj.database.query(
            PlainSqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")
        ) as Closeable
        try {
            val cursor = cursorQuery as Cursor
            // Each row contributes the integer in its first column, and duplicates collapse in the
            // set.
            while (cursor.moveToNext()) {
                mutableSet.add(cursor.getInt(0))
            }
        } catch (th: Throwable) {
            try {
                throw th
            } finally {
                CloseableUtils.closeFinally(cursorQuery, th)
            }
        }
        // On the normal path the cursor is closed here, before the cleanup statement runs.
        CloseableUtils.closeFinally(cursorQuery, null)
        val invalidatedIds: Set<Int> = mutableSet.toSet()
        // With no ids found, the cleanup statement is not needed and is never checked. With ids
        // present, a null cleanupStatement throws IllegalStateException, which case 24 catches and
        // logs.
        if (invalidatedIds.isNotEmpty()) {
            if (thisobj.cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            val statement = thisobj.cleanupStatement
            if (statement == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            statement.executeUpdateDelete()
        }
        // The returned set is a read-only copy made by toSet().
        return invalidatedIds
    }
}
