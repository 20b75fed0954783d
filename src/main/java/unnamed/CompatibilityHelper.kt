/*
 * Collects many small, mostly independent interface implementations in one class, plus static
 * helpers in its companion. The helpers normalize stored user-data values, choose a type
 * projection for an erased upper bound, create navigation back-stack entries with random ids, and
 * attach one focus-change observer per activity. The instance methods cover several unrelated
 * areas: an executor pool, fixed entry priorities, profile-installer result logging, name-suffix
 * incrementing, codec-list lookups, discarding track output, and pointer hit-test helpers. The
 * constructor's `kind` is read only by `cookieAttributeName`. No other instance state is shared
 * between the methods.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.util.Log
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CompatibilityHelper(val kind: Int) : PointerHitTestSource, ExecutorResource, DigestKeyUpdater,
    EntryPriorityPolicy, TrackExtractorOutput, CodecListSource, ProfileDiagnostics, UserDataNormalizer,
    TypeProjectionComputer, BackStackEntryFactory, FocusTrackingRegistry, NameIncrementer,
    NamedCookieAttributeHandler, CookieAttributeRule {

    companion object {
        // Normalizes a user-data value according to its key before storing it
        @JvmStatic
        fun putNormalizedValue(map: HashMap<String, String>, key: String, value: String) {
            // Key "r3" collapses to "m" when the value starts with "m", "b" or "ge", and to "f"
            // otherwise, so "" gives "f". Keys "r4" and "r5" drop every character outside a-z, so
            // "Ab1c" gives "bc". Key "r6" keeps only the text before the first dash, so "ab-cd"
            // gives "ab" and "-cd" gives "". Other keys are stored unchanged, and an existing
            // entry for the key is overwritten.
            var normalized = value
            when (key) {
                "r3" -> normalized =
                    if (value.startsWith("m") || value.startsWith("b") || value.startsWith("ge")) "m" else "f"
                "r4", "r5" -> normalized = Regex("[^a-z]+").replace(value, "")
                "r6" -> if (value.contains("-")) {
                    normalized = Regex("-").split(value, 0).toTypedArray()[0]
                }
            }
            map.put(key, normalized)
        }

        // Projects the erased upper bound according to the flexibility of the attributes
        @JvmStatic
        fun computeProjection(
            parameter: TypeParameterDescriptor,
            typeAttr: JavaTypeAttributes,
            typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
            erasedUpperBound: KotlinType,
        ): TypeProjection {
            var attributes = typeAttr
            // Non-raw attributes are forced to INFLEXIBLE before the switch, so only raw
            // attributes keep their own flexibility.
            if (!attributes.isRaw) {
                attributes = attributes.withFlexibility(JavaTypeFlexibility.INFLEXIBLE)
            }
            // The branch follows the flexibility constant's ordinal. Ordinal 2 keeps the erased
            // bound as an invariant projection. For ordinals 0 and 1, a parameter that cannot
            // appear in out position gets Nothing. Otherwise a bound whose constructor has type
            // parameters becomes an out-projection, and everything else becomes a star projection.
            // Any other ordinal throws.
            return when (attributes.flexibility.ordinal) {
                2 -> TypeProjectionImpl(erasedUpperBound, Variance.INVARIANT)
                0, 1 -> if (!parameter.variance.allowsOutPosition) {
                    TypeProjectionImpl(DescriptorTypes.builtIns(parameter).nothingType(), Variance.INVARIANT)
                } else if (erasedUpperBound.constructor.parameters.isNotEmpty()) {
                    TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)
                } else {
                    StarProjections.makeStarProjection(parameter, attributes)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: LifecycleStates,
            viewModelStoreProvider: NavViewModelStoreProvider?,
        ): NavBackStackEntry {
            // Every entry gets a fresh random UUID as its id, so two entries for the same
            // destination and arguments still differ.
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        @JvmStatic
        fun startTrackingActivity(activity: Activity) {
            // Observers are keyed by the activity's hashCode, so repeated calls for one activity
            // reuse one observer. getAndSet(true) lets only the call that flips the flag from
            // false try to add the global focus listener.
            val key = activity.hashCode()
            val observers = FocusChangeObserver.observers
            var observer = observers[key]
            if (observer == null) {
                observer = FocusChangeObserver(activity)
                observers[key] = observer
            }
            if (!observer.isTracking.getAndSet(true)) {
                val view = ViewHelpers.getRootView(observer.activityRef.get())
                if (view != null) {
                    val viewTreeObserver = view.viewTreeObserver
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.addOnGlobalFocusChangeListener(observer)
                    }
                }
            }
        }
    }

    /**
     * Fixed default limit of 16.
     */
    override fun getDefaultLimit(): Int {
        return 16
    }

    override fun create(): Any {
        // The cached pool creates threads on demand and names them from the "%d" pattern. `close`
        // expects exactly this ExecutorService, and a cast failure throws.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
    }

    override fun close(instance: Any) {
        (instance as ExecutorService).shutdown()
    }

    override fun onDigestUpdate(
        data: ByteArray,
        variant: Any?,
        digest: MessageDigest,
    ) {
    }

    /**
     * The casts throw ClassCastException for anything that is not a PriorityEntry. Every
     * PriorityEntry is reported as supported, with the constant priority 5.
     */
    override fun isSupported(loadable: Any): Boolean {
        loadable as PriorityEntry
        return true
    }

    override fun getPriority(loadable: Any): Int {
        loadable as PriorityEntry
        return 5
    }

    /**
     * Only kind 26 yields "commenturl"; kind 25 and every other kind yield "domain".
     */
    override val cookieAttributeName: String
        get() =
            when (kind) {
                25 -> "domain"
                26 -> "commenturl"
                else -> "domain"
            }

    /**
     * Codes 6 to 8 log at error level with the exception cast to Throwable, so a non-null
     * non-Throwable would throw. Code 9 and any unlisted code log an empty message.
     */
    override fun logResultCode(code: Int, exception: Any?) {
        when (code) {
            1 -> Log.d("ProfileInstaller", "RESULT_INSTALL_SUCCESS")
            2 -> Log.d("ProfileInstaller", "RESULT_ALREADY_INSTALLED")
            3 -> Log.d("ProfileInstaller", "RESULT_UNSUPPORTED_ART_VERSION")
            4 -> Log.d("ProfileInstaller", "RESULT_NOT_WRITABLE")
            5 -> Log.d("ProfileInstaller", "RESULT_DESIRED_FORMAT_UNSUPPORTED")
            6 -> Log.e("ProfileInstaller", "RESULT_BASELINE_PROFILE_NOT_FOUND", exception as Throwable?)
            7 -> Log.e("ProfileInstaller", "RESULT_IO_EXCEPTION", exception as Throwable?)
            8 -> Log.e("ProfileInstaller", "RESULT_PARSE_EXCEPTION", exception as Throwable?)
            10 -> Log.d("ProfileInstaller", "RESULT_INSTALL_SKIP_FILE_SUCCESS")
            11 -> Log.d("ProfileInstaller", "RESULT_DELETE_SKIP_FILE_SUCCESS")
            else -> Log.d("ProfileInstaller", "")
        }

    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Ordinal 0 needs ".local." in the name, or the substring calls throw. "printer.local."
     * becomes "printer-1.local." and "printer-3.local." becomes "printer-4.local.". In
     * "my-printer.local." the text after the dash is not a number, so the whole prefix is kept and
     * the result is "my-printer-1.local.".
     */
    fun incrementSuffix(name: String, com: NameKind): String {
        val length = name.length
        when (com.ordinal) {
            0 -> {
                val builder = StringBuilder(length + 5)
                val localIndex = name.indexOf(".local.")
                val dashIndex = name.lastIndexOf('-')
                var suffix = 1
                if (dashIndex < 0) {
                    builder.append(
                        name.substring(
                            0,
                            localIndex
                        )
                    )
                } else {
                    try {
                        suffix = name.substring(dashIndex + 1, localIndex).toInt() + 1
                        builder.append(
                            name.substring(
                                0,
                                dashIndex
                            )
                        )
                    } catch (e: Exception) {
                        builder.append(
                            name.substring(
                                0,
                                localIndex
                            )
                        )
                    }
                }

                builder.append('-').append(suffix).append(".local.")
                return builder.toString()
            }

            // Ordinal 1 bumps a trailing parenthesized number, so "Name (3)" becomes "Name (4)". A
            // name without a well-ordered pair, such as "Name", becomes "Name (2)". A non-numeric
            // pair, as in "Name (x)", becomes "Name (x) (2)". Other ordinals return the name
            // unchanged.
            1 -> {
                val builder = StringBuilder(length + 5)
                val openIndex = name.lastIndexOf('(')
                val closeIndex = name.lastIndexOf(')')
                if (openIndex >= 0 && openIndex < closeIndex) {
                    try {
                        builder.append(
                            name.substring(
                                0,
                                openIndex
                            )
                        )
                            .append('(')
                            .append(name.substring(openIndex + 1, closeIndex).toInt() + 1)
                            .append(')')
                    } catch (e: NumberFormatException) {
                        // Clears the partially appended prefix before rebuilding from the full
                        // name.
                        builder.setLength(0)
                        builder.append(name)
                            .append(" (2)")
                    }

                    return builder.toString()
                }

                builder.append(name)
                    .append(" (2)")
                return builder.toString()
            }

            else -> {
                return name
            }
        }
    }

    /**
     * Both codec lookups pass straight through to the platform MediaCodecList.
     */
    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun isSoftwareCodec(codecName: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun isSecurePlaybackSupported(codecName: String?, type: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback == codecName && "video/avc" == type
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    /**
     * Each requested track gets a new sink that discards its samples; the end-of-tracks and
     * seek-map notifications are ignored.
     */
    override fun track(queueSize: Int, compressHeader: Int): TrackSink {
        return DiscardingTrackSink()
    }

    override fun endTracks() {
    }

    override fun seekMap(seekMap: StreamSeekMap) {
    }

    /**
     * Does a depth-first walk over the node and its delegates. It returns true at the first
     * PointerInputNode that intercepts out-of-bounds events, and false once the pop yields null.
     * The NodeVector stack is created only when a delegating node has two or more delegates
     * carrying bit 0x10.
     */
    override fun interceptOutOfBoundsChildEvents(node: ModifierNode?): Boolean {
        var stack: NodeVector? = null
        var current = node
        while (true) {
            var count = 0
            if (current == null) {
                return false
            }
            if (current is PointerInputNode) {
                if (current.interceptsOutOfBoundsEvents()) {
                    return true
                }
            } else if ((current.kindSet and 0x10) != 0 && current is DelegatingNode) {
                // Walk the delegates that carry the pointer-input kind bit
                var delegate = current.delegate
                while (delegate != null) {
                    if ((delegate.kindSet and 0x10) != 0) {
                        // The first matching delegate is held in `current` so that a
                        // single-delegate chain needs no stack. From the second match onward, the
                        // held node and each further match are pushed.
                        if (++count == 1) {
                            current = delegate
                        } else {
                            if (stack == null) {
                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                            }
                            if (current != null) {
                                stack.add(current)
                                // Nulling `current` stops the first match from being visited
                                // twice, because it is now on the stack.
                                current = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                // With exactly one match the walk moves straight into that delegate. With zero
                // matches, or when all matches were pushed, the next node comes from the stack.
                if (count == 1) {
                    continue
                }
            }
            current = NodeStacks.pop(stack)
        }
    }

    override fun childHitTest(
        layoutNode: HitTestNode,
        pointerPosition: Long,
        hitTestResult: HitResults,
        isTouchEvent: Boolean,
        isInLayer: Boolean,
    ) {
        // Hit testing is delegated wholly to the node with the same flags, and children are always
        // tested.
        layoutNode.hitTest(pointerPosition, hitTestResult, isTouchEvent, isInLayer)
    }

    override fun shouldHitTestChildren(layoutNode: HitTestNode): Boolean {
        return true
    }

    /**
     * Sets kind 28 and builds a CookieSpecImpl from ten handlers. The kind-27 helper among them
     * reports "domain" and the kind-26 helper reports "commenturl".
     */
    constructor() : this(28) {
        CookieSpecImpl(
            arrayOf<NamedCookieAttributeHandler>(
                RfcAttributeHandler(28, false),
                PathAttributeHandler(26),
                CompatibilityHelper(27),
                RfcAttributeHandler(27, false),
                BasicAttributeHandler(2),
                BasicAttributeHandler(3),
                BasicAttributeHandler(0),
                BasicAttributeHandler(CookieDateFormats.patterns),
                CompatibilityHelper(26),
                RfcAttributeHandler(26, false)
            ),
            1
        )
    }
}
