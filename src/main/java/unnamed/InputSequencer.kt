/*
 * Keeps the state of one of two unrelated jobs, chosen by the constructor: the first stores two
 * flags with a type-system context, preparator and refiner, and the second sets up audio input
 * sequencing with an input list, an InputState mixer, an unset format, an empty buffer and an
 * InputProcessor. The same fields hold different types in each mode, so each method casts them and
 * works only with objects its own constructor stored. In audio mode, registerInput fixes the
 * output format from the first input, isEnded reads list, counter, buffer and mixer together, and
 * reset restores them.
 */
package unnamed

import com.google.common.collect.ImmutableList
import java.nio.ByteBuffer
import java.util.ArrayDeque

/**
 * Holds either type-checking state or the state of an audio input graph, depending on the
 * constructor used.
 */
class InputSequencer {
    /**
     * Count of inputs already consumed; isEnded compares it with the number of registered inputs,
     * and reset sets it back to 0.
     */
    @JvmField
    var switchChecked: Int = 0
    @JvmField
    val onComparisonObjects: Any
    @JvmField
    val onZeroDistanceChecked: Any
    @JvmField
    var onItemClick: Any? = null
    @JvmField
    var onItemListener: Any? = null
    @JvmField
    val onArchiveClick: Any
    @JvmField
    var isInitialized: Boolean = false
    @JvmField
    var animator: Boolean = false

    constructor(
        isInitialized: Boolean,
        animator: Boolean,
        typeSystemContext: TypeSystemContext,
        kotlinTypePreparator: KotlinTypePreparator,
        kotlinTypeRefiner: KotlinTypeRefiner
    ) {
        this.isInitialized = isInitialized
        this.animator = animator
        onComparisonObjects = typeSystemContext
        onZeroDistanceChecked = kotlinTypePreparator
        onArchiveClick = kotlinTypeRefiner
    }

    constructor(mixerFactory: AudioMixerFactory, processors: ImmutableList<*>) {
        onComparisonObjects = ArrayList<Any?>()
        onZeroDistanceChecked = InputState()
        onItemClick = AudioFormat.NOT_SET
        onItemListener = AudioBuffers.EMPTY
        onArchiveClick = InputProcessor(processors)
    }

    /**
     * Both fields must be set first, normally through ensureInitialized, or the non-null
     * assertions throw.
     */
    fun clear() {
        (onItemClick as ArrayDeque<*>?)!!.clear()
        (onItemListener as OutputQueue?)!!.clear()
    }

    /**
     * Creates the deque (initial capacity 4) and the output queue only when missing, so repeated
     * calls keep existing contents.
     */
    fun ensureInitialized() {
        if (onItemClick == null) {
            onItemClick = ArrayDeque<Any>(4)
        }
        if (onItemListener == null) {
            onItemListener = OutputQueue()
        }
    }

    fun prepareType(type: KotlinTypeMarker) =
        (onZeroDistanceChecked as KotlinTypePreparator).prepare(type)

    fun refineType(type: KotlinTypeMarker) =
        (onArchiveClick as KotlinTypeRefiner).refine(type)

    /**
     * True only when all three hold, e.g. two registered inputs, switchChecked at 2, no bytes left
     * in the buffer and an ended mixer.
     */
    fun isEnded(): Boolean {
        return !(onItemListener as ByteBuffer).hasRemaining() &&
                switchChecked >= (onComparisonObjects as ArrayList<*>).size &&
                (onZeroDistanceChecked as InputState).isEnded()
    }

    /** Registers an input to use the given format.  */
    fun registerInput(item: InputItem, format: androidx.media3.common.b): AudioInput {
        // Rejects a format whose F field is -1 before any input is built.
        DescriptorFactory.checkArgument(format.F != -1)
        val input: AudioInput
        try {
            input =
                AudioInput(onItemClick as AudioFormat, item, format)
            // The first input decides the shared output format; the processor is configured and
            // flushed once with it, and later inputs are built against that stored format.
            if (onItemClick == AudioFormat.NOT_SET) {
                // It's the first input.
                val outputFormat = input.outputFormat
                onItemClick = outputFormat
                (onArchiveClick as InputProcessor).configure(outputFormat)
                (onArchiveClick as InputProcessor).flush()
            }
        } catch (e: UnsupportedFormatException) {
            // The index in the message is the input count before this input is added, so a failure
            // on the first input reports 0.
            throw PlaybackException.forAudioProcessing(
                e,
                "Error while registering input " + (onComparisonObjects as ArrayList<*>).size
            )
        }
        @Suppress("UNCHECKED_CAST")
        (onComparisonObjects as ArrayList<Any?>).add(InputInfo(input))
        // Touches the trace log and takes its lock; nothing is recorded here.
        val events = DebugTraceLog.events
        synchronized(DebugTraceLog::class.java) {}
        return input
    }

    /**
     * Returns the audio state to what the second constructor set up: each input pipeline is reset
     * before the list is cleared, then mixer, processor, counter, buffer and format are restored.
     */
    fun reset() {
        val inputs = onComparisonObjects as ArrayList<*>
        var i = 0
        while (i < inputs.size) {
            (inputs[i] as InputInfo).input.pipeline.reset()
            i++
        }
        inputs.clear()
        val mixer = onZeroDistanceChecked as InputState
        mixer.sources.clear()
        mixer.nextSourceId = 0
        val notSet = AudioFormat.NOT_SET
        mixer.outputFormat = notSet
        mixer.bufferSize = -1
        mixer.chunks = emptyArray<MixingChunk>()
        mixer.startTimeUs = -9223372036854775807L
        mixer.inputLimit = -1L
        mixer.outputPosition = 0L
        mixer.endPosition = Long.MAX_VALUE
        mixer.maxPosition = 0L
        (onArchiveClick as InputProcessor).reset()
        switchChecked = 0
        onItemListener = AudioBuffers.EMPTY
        onItemClick = notSet
    }


}
