/*
 * Gathers helpers in four groups: reading per-signal timeouts and flags from remote-config JSON
 * with a fallback chain, parsing rewards, and copying arrays to insert or remove slots; building
 * Compose-style state through a Composer's remembered slots; a parenthesis-stripping string
 * comparison with per-thread caches and config builders; and forwarding messages to Unity through
 * reflection. The state helpers depend on the Composer handing back remembered values in the same
 * order they were stored, so their sequence of rememberedValue and updateRememberedValue calls
 * must stay fixed. Most of the JSON readers either throw or fall back to a default, depending on
 * Environment.buildType.
 */
package unnamed

import ads_mobile_sdk.Environment
import ads_mobile_sdk.BuildType
import ads_mobile_sdk.JsonParsers
import ads_mobile_sdk.RemoteConfig
import ads_mobile_sdk.RewardData
import ads_mobile_sdk.SignalKeys
import ads_mobile_sdk.SignalType
import ads_mobile_sdk.TimeoutLevel
import android.content.Context
import android.util.Log
import android.util.TypedValue
import androidx.compose.runtime.ParcelableSnapshotMutableState
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.coroutines.EmptyCoroutineContext

object ComposeStates {
    /**
     * Filled in lazily by sendUnityMessage. If the Unity class is not found it stays
     * uninitialized, so the lookup is tried again on the next call.
     */
    lateinit var unityPlayer: Class<*>

    fun dpToPx(context: Context, dp: Float): Float {
        val displayMetrics = context.resources.displayMetrics
        // The dp value is scaled by the display density, so 16dp at density 2.0 gives 32px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
    }

    fun getSignalTimeoutMs(flags: RemoteConfig, signalId: SignalType): Long {
        val defaultTimeouts = RemoteConfig.defaultSignalSourceTimeouts
        return getSignalTimeout(
            timeoutMap = flags.getFlag("gads:signal_source_timeouts_ms", defaultTimeouts, SignalKeys.jsonObjectType) as JsonObject,
            defaultTimeouts = defaultTimeouts,
            signalTypeId = signalId,
            defaultValue = TimeoutLevel.MEDIUM.duration
        )
    }

    // Looks the signal up in the flag value first, then in the defaults; outside production a missing entry is an error.
    fun getSignalTimeout(
        timeoutMap: JsonObject,
        defaultTimeouts: JsonObject,
        signalTypeId: SignalType,
        defaultValue: Long,
    ): Long {
        try {
            // The key is the signal number as a decimal string, so number 7 reads "7". A missing
            // key yields null, and asLong on that throws, as does a non-numeric value, which sends
            // control to the defaults.
            val timeoutR = timeoutMap[signalTypeId.getNumber().toString()].asLong
            return CoroutineContextKt.toDuration(timeoutR, TimeUnit2.MILLISECONDS)
        } catch (e: Exception) {
            try {
                val timeoutC = defaultTimeouts[signalTypeId.getNumber().toString()].asLong
                return CoroutineContextKt.toDuration(timeoutC, TimeUnit2.MILLISECONDS)
            } catch (e: Exception) {
                return if (Environment.buildType != BuildType.PRODUCTION) {
                    throw Exception("No default value for signal: $signalTypeId")
                } else {
                    defaultValue
                }
            }
        }
    }

    /**
     * Only the first element of a non-empty array counts. [{"rb_type":"coins","rb_amount":5}]
     * gives ("coins", 5), a missing rb_amount gives amount 1, and a non-array, an empty array or a
     * non-object first element gives null.
     */
    fun parseRewardItem(element: JsonElement): RewardData? {
        if (element.isJsonArray) {
            val jsonArray = element.asJsonArray
            if (!jsonArray.isEmpty) {
                val rwdElement = jsonArray[0]
                if (rwdElement.isJsonObject) {
                    val rwdObj = rwdElement.asJsonObject
                    return RewardData(
                        type = JsonParsers.optString(rwdObj, "rb_type", ""),
                        amount = JsonParsers.optInt(rwdObj, "rb_amount", 1)
                    )
                }
            }
        }
        return null
    }

    /**
     * Whitespace-only input such as "  " counts as blank, so block is not run and null is
     * returned.
     */
    fun <R> letIfNotBlank(s: String, block: (String) -> R): R? {
        if (!s.isBlank()) {
            return block(s)
        }
        return null
    }

    /**
     * Same fallback order as getSignalTimeout, but production returns false when both lookups
     * fail.
     */
    fun getSignalBoolean(
        signalsFlag: JsonObject,
        defaultSignals: JsonObject,
        signalId: SignalType,
    ): Boolean {
        try {
            return signalsFlag[signalId.getNumber().toString()].asBoolean
        } catch (e: Exception) {
            try {
                return defaultSignals[signalId.getNumber().toString()].asBoolean
            } catch (e: Exception) {
                return if (Environment.buildType != BuildType.PRODUCTION) {
                    throw Exception("No default value for signal: $signalId")
                } else {
                    false
                }
            }
        }
    }

    /**
     * index must lie in 0..arr.size. For [x, y, z] and index 1, the result is [x, a, b, y, z].
     */
    fun <T> insertTwo(index: Int, a: T, b: T, arr: Array<T>): Array<T?> {
        val newArray = arrayOfNulls<Any?>(arr.size + 2)
        arr.copyInto(newArray, 0, 0, index)
        arr.copyInto(newArray, index + 2, index, arr.size)
        newArray[index] = a
        newArray[index + 1] = b
        return newArray as Array<T?>
    }

    /**
     * Drops the elements at j and j+1, so j+2 must not exceed arr.size. For [x, y, z, w] and j =
     * 1, the result is [x, w].
     */
    fun <T> removeTwo(arr: Array<T>, j: Int): Array<out T> {
        val newArray = arrayOfNulls<Any?>(arr.size - 2)
        arr.copyInto(newArray, 0, 0, j)
        arr.copyInto(newArray, j, j + 2, arr.size)
        return newArray as Array<out T>
    }

    /**
     * Drops only the element at j, so [x, y, z] with j = 0 gives [y, z].
     */
    fun <T> removeOne(arr: Array<T>, j: Int): Array<out T> {
        val newArray = arrayOfNulls<Any?>(arr.size - 1)
        arr.copyInto(newArray, 0, 0, j)
        arr.copyInto(newArray, j, j + 1, arr.size)
        return newArray as Array<out T>
    }

    /**
     * Takes three remembered slots in a fixed order: a collector lambda, rebuilt when the context
     * or yl changes; a mutable state seeded once with yl's current value; and an effect task,
     * rebuilt when the lambda instance changes. The effect is then launched keyed on yl and fills
     * the returned state.
     */
    fun collectState(yl: State<*>, eq: Composer, i: Int): ResultStateFlow<Any?> {
        val emptyContext = EmptyCoroutineContext
        val value = yl.getValue()
        // The non-short-circuiting or makes both changed checks run every time, so the composer
        // sees the same sequence of calls whichever one reports a change.
        val changedExpr = eq.changed(emptyContext) or eq.changed(yl)
        var rememberedValue = eq.rememberedValue()
        val emptyValue = EmptyValue.empty
        if (changedExpr || rememberedValue === emptyValue) {
            val task = MultiStateSuspendLambda(emptyContext, yl, null, 20)
            eq.updateRememberedValue(task)
            rememberedValue = task
        }
        val effect = rememberedValue as Function2<*, *, *>
        rememberedValue = eq.rememberedValue()
        if (rememberedValue === emptyValue) {
            // This slot is filled only on first composition, so later changes to value reach the
            // state through the effect, not through this line.
            val newState = createMutableState(value)
            rememberedValue = newState
            eq.updateRememberedValue(newState)
        }
        val stateFlow = rememberedValue as ResultStateFlow<Any?>
        val changedExpr2 = eq.changed(effect)
        var rememberedEffect = eq.rememberedValue()
        if (changedExpr2 || rememberedEffect === emptyValue) {
            val effectFn = EffectTask(effect, stateFlow, null, 1)
            eq.updateRememberedValue(effectFn)
            rememberedEffect = effectFn
        }
        AdsHelper.launchEffect(yl, emptyContext, rememberedEffect as Function2<*, *, *>, eq)
        return stateFlow
    }

    /**
     * Strips exactly one outer pair of parentheses. "( ab )" against "ab" reaches depth 0 only at
     * the last character, trims " ab " to "ab" and matches. "(a)(b)" fails because depth returns
     * to 0 at index 2, and "((ab))" against "ab" fails because only one layer is removed.
     */
    fun isParenthesizedMatch(current: String, s: String?): Boolean {
        if (current == s) {
            // Identical strings match directly
            return true;
        } else if (current.length == 0) {
            // The given String is empty
            return false;
        } else {
            var depth = 0;

            for ((idx, char) in current.withIndex()) {
                if (idx == 0 && char != '(') return false;
                if (char == '(') depth++;
                else if (char == ')') {
                    depth--
                    if (depth == 0 && idx != current.length - 1) {
                        // hit the last ')' but there are still
                        // characters left to handle
                        return false;
                    }
                }
            }

            // Catches unbalanced input such as "((a)", which ends at depth 1.
            if (depth != 0) {
                return false;
            }

            val stripped = current.substring(1, current.length - 1);
            return stripped.trim() == s;
        }
    }

    fun getCache(): ObjectPool {
        // Each thread lazily gets its own pool, created empty on first use and then reused.
        var data = ThreadLocalCaches.pool.get() as ObjectPool?

        if (data == null) {
            data = ObjectPool(emptyArray())
            ThreadLocalCaches.pool.set(data)
        }

        return data
    }

    fun newFunctionHolder(function: () -> Any?): DerivedState {
        val holder = ThreadLocalCaches.nestedLevel
        return DerivedState(function)
    }

    // Reads the 5-bit group starting at the given shift
    fun extractBits(i: Int, i1: Int): Int {
        // For i = 992 (0x3E0) and i1 = 5, 992 shr 5 is 31, and masking with 0x1F keeps 31.
        return (i shr i1) and 0x1F
    }

    /**
     * The root node always wraps the default source. A second node with id 1 is chained after it
     * only when Registry.current holds a value.
     */
    fun createDefaultConfig(): ConfigBuilder {
        val builder = ConfigBuilder()

        val defaultSource = DefaultSource.instance
        val defaultNode = ConfigNode(defaultSource)

        if (Registry.current.get() != null) {
            val childNode = ConfigNode(defaultSource)
            childNode.id = 1

            defaultNode.next = childNode
        }

        builder.root = defaultNode
        return builder
    }

    fun <T> createSnapshotState(value: T, policy: SnapshotPolicy<T>): ParcelableSnapshotMutableState<T> {
        val lazyDefaults = LazyDefaults.defaults
        return ParcelableSnapshotMutableState<T>(value, policy)
    }

    /**
     * The state uses the shared structural policy.
     */
    fun <T> createMutableState(value: T): ParcelableSnapshotMutableState<T> {
        verifyStructuralPolicy<T>()
        return createSnapshotState(value, StructuralPolicy.shared as SnapshotPolicy<T>)
    }

    fun <T> verifyReferentialPolicy() {
        // Because of type erasure, this generic cast only checks at runtime that the object is a
        // SnapshotPolicy.
        ReferentialPolicy.shared as SnapshotPolicy<T>
    }

    /**
     * The state is created once per slot, but setValue runs on every call, so it always holds the
     * value from the latest recomposition.
     */
    fun <T> rememberState(value: T, eq: Composer): ResultStateFlow<T> {
        var rememberedValue = eq.rememberedValue()
        val emptyValue = EmptyValue.empty
        if (rememberedValue === emptyValue) {
            val newState = createMutableState(value)
            rememberedValue = newState
            eq.updateRememberedValue(newState)
        }
        val stateFlow = rememberedValue as ResultStateFlow<T>
        stateFlow.setValue(value)
        return stateFlow
    }

    /**
     * Any failure, including Unity being absent, is logged and swallowed rather than rethrown.
     */
    fun sendUnityMessage(s: String, s1: String) {
        try {
            // Cache the Class.forName result
            if (!::unityPlayer.isInitialized) {
                val playerClass = Class.forName("com.unity3d.player.UnityPlayer")
                unityPlayer = playerClass
            }

            // UnitySendMessage is static, so the receiver passed to invoke is ignored
            val method = unityPlayer.getMethod(
                "UnitySendMessage",
                String::class.java,
                String::class.java,
                String::class.java
            )

            // Unity's UnitySendMessage takes a game object name, a method name and a message
            // string. The game object here is always "UnityFacebookSDKPlugin", with s and s1 as
            // the other two arguments.
            method.invoke(unityPlayer, "UnityFacebookSDKPlugin", s, s1)
        } catch (e: Exception) {
            Log.e("ch6", "Failed to send message to Unity", e)
        }
    }

    fun <T> verifyStructuralPolicy() {
        StructuralPolicy.shared as SnapshotPolicy<T>
    }

    fun convertConfig(d: Insets): Config {
        // The four edges are passed in left, top, right, bottom order.
        return Config(d.left, d.top, d.right, d.bottom)
    }
}
