/*
 * Holds one untyped value plus an integer kind, and each method casts that value to the shape it
 * expects: a case-insensitive string map, a capped deque, an identity set, a string list, a
 * bundle, a context, a list or a descriptor. The kind-only constructor picks that shape through
 * createValue, and the other constructors pair a given object with a fixed kind. The playback
 * methods instead cast this to PlayerImpl. They mask the player's playback info locally, send a
 * message to the internal player's handler, and then publish the masked info through
 * updatePlaybackInfo, incrementing pendingOperationAcks first.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Pair
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

abstract class MultiTypeHolder(
    val value: Any?,
    val kind: Int
) : ListProvider, AnnotationsProvider, TypeProvider, EmptinessCheck,
    DecoderFactory, EntryRegistry, OverlayFactory {

    constructor(kind: Int) : this(createValue(kind), kind)

    constructor(context: Context) : this(context, 0)

    constructor(annotations: Annotations) : this(annotations, 2)

    constructor(type: AbstractCallableDescriptor) : this(type, 1)

    /**
     * Entries are keyed by name(), so a later entry with a duplicate name replaces an earlier one,
     * and a null name makes ConcurrentHashMap.put throw.
     */
    constructor(entries: Array<NamedEntry>) : this(
        ConcurrentHashMap<Any, NamedEntry>(entries.size).also { map ->
            for (entry in entries) {
                map.put(entry.name(), entry)
            }
        },
        6,
    )

    /** Removes every media item from the player's playlist. */
    fun clearMediaItems() {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        val holders = player.mediaSourceHolders
        val size = holders.size
        // Because size is an Int, count always equals size, so the whole playlist is removed.
        val count = Math.min(Int.MAX_VALUE, size)
        if (size > 0 && count != 0) {
            val oldInfo = player.playbackInfo
            val windowIndex = player.getCurrentWindowIndexInternal(oldInfo)
            val contentPosition = player.getContentPositionInternal(oldInfo)
            val oldTimeline = oldInfo.timeline
            // The size is captured before removal so that the check below can tell whether every
            // item was removed.
            val oldSize = holders.size
            player.pendingOperationAcks++
            player.removeMediaSourceHolders(count)
            val newTimeline = PlaylistTimeline(holders, player.shuffleOrder)
            val position: Pair<*, *>
            // When both timelines have content, the old position is re-expressed by period uid. If
            // that period is gone, the search moves to the next surviving period, starting at that
            // window's default position, or falls back to no window when none survives.
            if (!oldTimeline.isEmpty() && !newTimeline.isEmpty()) {
                var resolved = oldTimeline.getPeriodPositionUs(
                    player.value as TimelineWindow,
                    player.period,
                    windowIndex,
                    PlayerUtil.msToUs(contentPosition)
                )
                val periodUid = resolved.first
                if (newTimeline.getIndexOfPeriod(periodUid) == -1) {
                    val newIndex = PlayerInternal.resolveSubsequentPeriod(
                        player.value as TimelineWindow,
                        player.period,
                        0,
                        false,
                        periodUid,
                        oldTimeline,
                        newTimeline
                    )
                    if (newIndex != -1) {
                        val window = player.value as TimelineWindow
                        newTimeline.getWindow(newIndex, window, 0L)
                        resolved = player.resolvePeriodPosition(
                            newTimeline,
                            newIndex,
                            PlayerUtil.usToMs(window.defaultPositionUs)
                        )
                    } else {
                        // -9223372036854775807L marks an unset time
                        resolved = player.resolvePeriodPosition(newTimeline, -1, -9223372036854775807L)
                    }
                }
                position = resolved
            } else {
                // Only an old non-empty timeline that becomes empty drops to window -1 with an
                // unset time; otherwise the previous window index and content position are kept.
                val becameEmpty = !oldTimeline.isEmpty() && newTimeline.isEmpty()
                position = player.resolvePeriodPosition(
                    newTimeline,
                    if (!becameEmpty) windowIndex else -1,
                    if (becameEmpty) -9223372036854775807L else contentPosition
                )
            }
            var newInfo = player.maskTimelineAndPosition(oldInfo, newTimeline, position)
            val state = newInfo.playbackState
            // Example: three items are all removed (count 3 equals oldSize 3) while the window
            // index is 2; the new window count is 0, and 2 >= 0, so a state other than 1 or 4 is
            // masked to 4.
            if (state != 1 && state != 4 && count > 0 && count == oldSize &&
                windowIndex >= newInfo.timeline.getWindowCount()
            ) {
                newInfo = PlayerImpl.maskPlaybackState(newInfo, 4)
            }
            val shuffleOrder = player.shuffleOrder
            // Sends message 20 with 0 and count as its two int arguments and the current shuffle
            // order as its object.
            player.internalPlayer.handler.obtainMessage(20, 0, count, shuffleOrder).sendToTarget()
            // The third argument is true only when the masked period uid differs from the one in
            // player.playbackInfo, which still holds the pre-removal info at this point.
            player.updatePlaybackInfo(
                newInfo,
                0,
                newInfo.periodId.periodUid != player.playbackInfo.periodId.periodUid,
                4,
                player.getCurrentPositionUsInternal(newInfo),
                -1
            )
        }
    }

    fun getString(key: String): String {
        // A missing key and a key stored with a null text both give "". With the kind 8 map,
        // lookups ignore case, so after putString("Foo", "x"), getString("FOO") returns "x".
        return (value as TreeMap<String, String?>)[key] ?: ""
    }

    override fun createOverlay(classId: ClassIdentifier): Overlay? {
        return null
    }

    /**
     * Returns true only when all three hold: playback state is 3, playWhenReady is set, and the
     * suppression reason is 0.
     */
    fun isPlaying(): Boolean {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        if (player.playbackInfo.playbackState == 3) {
            player.verifyApplicationThread()
            if (player.playbackInfo.playWhenReady) {
                player.verifyApplicationThread()
                if (player.playbackInfo.playbackSuppressionReason == 0) {
                    return true
                }
            }
        }
        return false
    }

    override fun addValue(o: Any?) {
        // Only String arguments are appended; anything else is silently dropped.
        if (o is String) (value as ArrayList<String>).add(o)
    }

    fun observe(listener: StateListener) {
        var context = value as Context
        var remaining = 20
        // Unwrap the context, at most 20 levels deep, until a scope owner is found
        while (true) {
            val next = remaining - 1
            // The step budget is checked before unwrapping, so at most 20 wrappers are peeled; a
            // non-wrapper that is not a ScopeOwner ends the search.
            if (remaining <= 0 || context is ScopeOwner || context !is ContextWrapper) {
                break
            }
            context = (context as ContextWrapper).baseContext
            remaining = next
        }
        // A ScopeOwner found in the chain scopes the launch to its lifecycle; otherwise the
        // observer runs in the global scope.
        val owner = if (context is ScopeOwner) context else null
        CoroutineLauncher.launch(
            if (owner != null) LifecycleScopes.of(owner) else GlobalCoroutineScope.INSTANCE,
            null,
            null,
            ObserveTask(listener, this, null, 3),
            3
        )
    }

    fun enqueue(item: PooledItem) {
        val queue = value as ArrayDeque<PooledItem>
        // Items offered once the deque holds 20 are discarded, which matches the capacity of 20
        // chosen in createValue.
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    fun putString(key: String, text: String?) {
        (value as TreeMap<String, String?>)[key] = text
    }

    /** Seeks to the start of the current media item. */
    fun seekToCurrentItemStart() {
        val player = this as PlayerImpl
        val index = player.getCurrentMediaItemIndex()
        player.verifyApplicationThread()
        // An index of -1 makes the call do nothing. A valid index is honoured only if the timeline
        // is empty or the index is within its window count; otherwise the method also returns
        // without acting.
        if (index != -1) {
            Checks.checkArgument(index >= 0)
            val timeline = player.playbackInfo.timeline
            if (timeline.isEmpty() || index < timeline.getWindowCount()) {
                val analytics = player.analyticsCollector
                // The seek-started analytics event is sent once until seekStarted is cleared
                // elsewhere.
                if (!analytics.seekStarted) {
                    val eventTime = analytics.currentEventTime()
                    analytics.seekStarted = true
                    analytics.sendEvent(eventTime, -1, AnalyticsEvent(12))
                }
                player.pendingOperationAcks++
                if (player.isPlayingAd()) {
                    PlayerLog.warn("ExoPlayerImpl", "seekTo ignored because an ad is playing")
                    val update = PlaybackInfoUpdate(player.playbackInfo)
                    update.incrementPendingOperationAcks(1)
                    val target = player.playbackInfoUpdateListener.player
                    target.playbackInfoUpdateHandler.post(PlayerRunnable(18, target, update))
                    return
                }
                val info = player.playbackInfo
                val state = info.playbackState
                // && binds tighter than ||, so the state is masked to 2 when it is 3, or when it
                // is 4 with a non-empty timeline.
                val masked = if (state == 3 || state == 4 && !timeline.isEmpty()) {
                    player.playbackInfo.copyWithPlaybackState(2)
                } else {
                    info
                }
                // The old item index is read before masking and is passed as the last argument to
                // updatePlaybackInfo.
                val oldIndex = player.getCurrentMediaItemIndex()
                val newInfo = player.maskTimelineAndPosition(
                    masked,
                    timeline,
                    player.resolvePeriodPosition(timeline, index, 0L)
                )
                val positionUs = PlayerUtil.msToUs(0L)
                // The internal player receives message 3 with the target window and a position of
                // zero microseconds.
                player.internalPlayer.handler
                    .obtainObjectMessage(3, SeekPosition(timeline, index, positionUs))
                    .sendToTarget()
                player.updatePlaybackInfo(
                    newInfo,
                    0,
                    true,
                    1,
                    player.getCurrentPositionUsInternal(newInfo),
                    oldIndex
                )
                return
            }
        }
    }

    /** Adds or removes [item]; starts on the first item and stops when the last one is removed. */
    fun setTracked(item: Any?, tracked: Boolean) {
        // The size is read before the change, so onStart fires only when the first item goes into
        // an empty set. onStop fires only when a successful removal empties a one-item set. For
        // example, with {a}, setTracked(b, false) removes nothing and calls neither. For the kind
        // 9 set, membership is by identity.
        val set = value as MutableSet<Any?>
        val size = set.size
        if (tracked) {
            set.add(item)
            if (size == 0) {
                onStart()
                return
            }
        } else if (set.remove(item) && size == 1) {
            onStop()
        }
    }

    override fun onIgnored(literal: ClassLiteral) {
    }

    override fun onUpdate(
        classId: ClassIdentifier,
        name: Name
    ) {
    }

    override fun getAnnotations(): Annotations {
        return value as Annotations
    }

    override fun getType(): AbstractCallableDescriptor {
        return value as AbstractCallableDescriptor
    }

    override fun flushStrings() {
        // Passes a snapshot array of the collected strings; the list itself is not cleared.
        consumeStrings((value as ArrayList<String>).toTypedArray())
    }

    override fun toString(): String {
        // For kind 3, a list [1, 2] prints as "values=[1, 2]", and an empty list prints nothing.
        // Other kinds use the default Object text.
        return when (kind) {
            3 -> {
                val builder = StringBuilder()
                val list = value as List<*>
                if (!list.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                builder.toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    override fun createDecoder(registry: DecoderRegistry): Decoder {
        // A new SourceDecoder is built on each call, and the registry argument is not used.
        return SourceDecoder(value as DecoderSource, 2)
    }

    override fun getList(): List<*> {
        return value as List<*>
    }

    override fun isEmptyOrSingle(): Boolean {
        val list = value as List<*>
        // True for an empty list, or for a single AudioSegment whose isSilentStart() is true; two
        // or more items give false.
        return list.isEmpty() || list.size == 1 && (list[0] as AudioSegment).isSilentStart()
    }

    abstract fun onStart()

    abstract fun onStop()

    abstract fun createComponent(): Component

    abstract fun consumeStrings(strings: Array<String>)

    companion object {
        // Maps kinds to backing structures: 5 gives the TimelineWindow that the playback methods
        // cast player.value to, 8 a case-insensitive TreeMap, 9 an identity-based set, 11 a string
        // list and 12 a Bundle. Every other kind gets a deque of capacity 20.
        private fun createValue(kind: Int): Any {
            return when (kind) {
                5 -> TimelineWindow()
                8 -> TreeMap<String, String?>(String.CASE_INSENSITIVE_ORDER)
                9 -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
                11 -> ArrayList<String>()
                12 -> Bundle()
                else -> {
                    // Reads the character table before the queue is created
                    @Suppress("UNUSED_VARIABLE")
                    val chars = CharTable.chars
                    ArrayDeque<PooledItem>(20)
                }
            }
        }
    }
}
