/*
 * Runs one of many unrelated zero-argument actions on a single receiver, chosen by kind when
 * invoke is called. Each branch casts receiver to the type that branch expects, so a receiver of
 * the wrong type for its kind fails with ClassCastException. Branches return the value they
 * compute, Unit for side-effect-only work, or true after a node reset, and the final else branch
 * formats a log string. Nothing is cached, so every invoke repeats its work.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection

import ads_mobile_sdk.bs3
import ads_mobile_sdk.d73
import ads_mobile_sdk.et0
import ads_mobile_sdk.fq
import ads_mobile_sdk.go
import ads_mobile_sdk.iq3
import ads_mobile_sdk.j01
import ads_mobile_sdk.ji
import ads_mobile_sdk.jr0
import ads_mobile_sdk.l11
import ads_mobile_sdk.ph0
import ads_mobile_sdk.pu
import ads_mobile_sdk.qv2
import ads_mobile_sdk.w20

import com.facebook.login.k
import com.google.android.gms.appset.AppSet
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory
import com.google.gson.JsonObject

import java.io.File
import java.math.BigInteger

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DispatchLambda(val receiver: Any, val kind : Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> ScopeSupport.resolve(receiver as ScopeOwner, (receiver as ScopeOwner).key)
            1 -> {
                val sizeState = (receiver as ShaderSpan).sizeState
                // no shader for an unspecified or empty size
                if ((sizeState.value as PackedSize).packedValue != 9205357640488583168L &&
                    !PackedSize.isEmpty((sizeState.value as PackedSize).packedValue)
                ) {
                    (receiver as ShaderSpan).shaderBrush.createShader((sizeState.value as PackedSize).packedValue)
                } else {
                    null
                }
            }
            // Builds the query text from the shared statement and compiles it on the statement's
            // database, giving a new compiled statement on each invoke.
            2 -> {
                val query = (receiver as SharedStatement).createQuery()
                ((receiver as SharedStatement).database as StatementDatabase).compileStatement(query)
            }
            // Resolves the store's file and records its absolute path in the shared activeFiles
            // set under activeFilesLock, so a second store on the same path throws instead of
            // registering. The path is added only after the duplicate check, and this branch never
            // removes it.
            3 -> {
                val file = (receiver as FileBackedStore).produceFile.invoke() as File
                val absolutePath = file.absolutePath
                synchronized(FileBackedStore.activeFilesLock) {
                    val activeFiles = FileBackedStore.activeFiles
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " + file +
                                ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            // Delivers pending invalidations to every observed scope map, then repeats the whole
            // pass for as long as drainChanges reports more changes.
            4 -> {
                do {
                    val observer = receiver as StateObserver
                    synchronized(observer.observedScopeMaps) {
                        // sendingNotifications blocks re-entry: a nested invoke on the same thread
                        // during delivery skips the work. The finally block resets the flag even
                        // if onChanged throws.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.observedScopeMaps
                                val size = scopeMaps.size
                                if (size > 0) {
                                    val content = scopeMaps.content
                                    var index = 0
                                    do {
                                        val scopeMap = content[index] as ObservedScopeMap
                                        val invalidated = scopeMap.invalidated
                                        val onChanged = scopeMap.onChanged
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // metadata packs eight one-byte control slots into each
                                        // Long; lastGroup is metadata.size - 2, so the final Long
                                        // is never scanned as a group.
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var word = metadata[group]
                                                // skip groups without any full slot
                                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                    // Worked example: when group < lastGroup, group -
                                                    // lastGroup is negative, its inv() is non-negative
                                                    // and ushr 31 gives 0, so 8 slots are read. At group
                                                    // == lastGroup, inv() of 0 is -1 and ushr 31 gives
                                                    // 1, so 7 slots are read and the loop then stops.
                                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slotCount) {
                                                        // a full slot has its high control bit clear
                                                        if ((word and 0xffL) < 128L) {
                                                            // Slot s of group g maps to element index g * 8 + s;
                                                            // for example, group 2 slot 3 is elements[19].
                                                            onChanged.invoke(elements[(group shl 3) + slot])
                                                        }
                                                        // Shifting right by 8 moves the next slot's control
                                                        // byte into the low byte checked above.
                                                        word = word shr 8
                                                    }
                                                    if (slotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Clearing after delivery means each invalidated element
                                        // is reported once per pass.
                                        invalidated.clear()
                                    } while (++index < size)
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(observer))
                Unit
            }
            5 -> StarProjections.starProjectionType((receiver as StarProjection).typeParameter as TypeParameterInfo)
            6 -> (receiver as AnalyticsClient).submit(Analytics.create((receiver as AnalyticsClient).context, null, 3))
            7 -> (receiver as ValueSource).current().resolve()
            // Clears the node's substitution and invalidates its semantics, measurement and draw,
            // so all three are recomputed without it; returns true.
            8 -> {
                val node = receiver as TextNode
                node.substitution = null
                SemanticsNodes.invalidateSemantics(node)
                LayoutNodes.invalidateMeasurement(node)
                DrawNodes.invalidateDraw(node)
                true
            }
            // The false argument is BaseInputConnection's fullEditor flag, so the connection is
            // not a full editor.
            9 -> BaseInputConnection((receiver as InputHost).view, false)
            10 -> PackedValue(SplashHelpers.pack((receiver as CoordinatePair).first, (receiver as CoordinatePair).second))
            11 -> {
                // Same reset as kind 8, applied to an annotated text node.
                val node = receiver as AnnotatedTextNode
                node.substitution = null
                SemanticsNodes.invalidateSemantics(node)
                LayoutNodes.invalidateMeasurement(node)
                DrawNodes.invalidateDraw(node)
                true
            }
            // Lists the input types by joining the set's elements with joinToString's default ", "
            // separator.
            12 -> "This collections cannot be empty! input types: ${(receiver as LinkedHashSet<*>).joinToString()}"
            13 -> ErrorTypes.createErrorType(
                ErrorKind.CANNOT_COMPUTE_ERASED_BOUND,
                (receiver as UpperBoundEraser).toString()
            )

            // Forces the lazy list: the first call computes it, and later calls return the same
            // value.
            14 -> (receiver as ItemsProvider).itemsLazy.value as List<*>
            15 -> {
                // Calls i with h() + 1 only when expectedCount equals h(). For example, expected 3
                // with current 3 gives 4, while current 4 is left unchanged, so there is at most
                // one increment per expected value.
                val countState = (receiver as CounterState).countState
                if ((receiver as CounterState).expectedCount == countState.h()) {
                    countState.i(countState.h() + 1)
                }
                Unit
            }
            // Shifts and ORs the three words from high to low: ((high shl 32) or middle) shl 32 or
            // low. For example, high 1, middle 0 and low 2 give 2^64 + 2.
            16 -> (BigInteger.valueOf((receiver as TripleWord).high).shiftLeft(32).or(
                BigInteger.valueOf((receiver as TripleWord).middle)
            ).shiftLeft(32).or(BigInteger.valueOf((receiver as TripleWord).low)))

            // Allocates a null-filled target array of the same length as the source; an empty
            // source gives an empty array.
            17 -> arrayOfNulls<TargetEntry>((receiver as Array<SourceEntry>).size)
            18 -> (receiver as bs3).c_3.a("gads:use_gma_profile:enabled", false, go.b) as Boolean
            19 -> {
                // A missing "params" leaves string at its initial value, and a missing
                // "csrb_errors" leaves list null; other keys are ignored. asString throws if a
                // value is not a primitive. For example, csrb_errors "a,b" gives [a, b].
                var string = ""
                var list: List<String>? = null
                for ((key, value) in (receiver as JsonObject).entrySet()) {
                    when (key) {
                        "params" -> string = value.asString
                        "csrb_errors" -> list =
                            value.asString.split(",")
                    }
                }
                d73(string, list)
            }
            20 -> "variations header: ${(receiver as k).b}, ${(receiver as k).c}"
            21 -> HsdpDeepLinkServiceFactory.create((receiver as j01).a)
            22 -> "Creating Thread with priority offset ${receiver as kotlin.Int}"
            23 -> AppSet.getClient((receiver as ji).a)
            24 -> {
                (receiver as et0).a(pu.CLOSE_BUTTON)
                Unit
            }
            25 -> (receiver as iq3).e.a("gads:startup_webview_during_initialization:enabled", false, go.b)  as Boolean
            26 -> {
                // Picks the checker from c or b of the receiver's a depending on the Boolean in e,
                // then adds the receiver's c and b to it, skipping either one when null.
                var queryChecker =
                    (if ((receiver as l11).a.e.value as Boolean) {
                        (receiver as l11).a.c.get()
                    } else {
                        (receiver as l11).a.b.get()
                    }) as QueryChecker
                (receiver as l11).c?.let {
                    queryChecker.add(
                        it
                    )
                }
                (receiver as l11).b?.let {
                    queryChecker.add(
                        it
                    )
                }
                queryChecker
            }
            27 -> "Ad Request Signals: ${(receiver as qv2).t}"
            28 -> {
                // Returns a Boolean. Without g_2, the answer is the fallback flag read through b,
                // or true when b is null.
                val networkClientProvider = (receiver as w20).g_2
                if (networkClientProvider == null) {
                    if ((receiver as w20).b != null) {
                        (receiver as w20).b!!.a(
                            "gads:use_cronet_fallback_provider_for_offline_client:enabled",
                            true,
                            go.b
                        ) as Boolean
                    } else {
                        true
                    }
                } else {
                    // With g_2 present, b() runs when b is null or its flag reads true.
                    if ((receiver as w20).b != null) {
                        if ((receiver as w20).b!!.a(
                                "gads:initialize_device_tier_manager_in_cronet_provider:enabled",
                                true,
                                go.b
                            ) as Boolean
                        ) {
                            networkClientProvider.b()
                        }
                    } else {
                        networkClientProvider.b()
                    }
                    // The threshold comes from b with jr0.B as its default, or jr0.B directly when
                    // b is null. The result is whether the provider's number is at most that
                    // threshold; for example, number 2 with threshold 4 gives true.
                    val deviceMemoryThreshold = if ((receiver as w20).b != null) {
                        ((receiver as w20).b!!.a(
                            "gads:cronet_fallback_device_memory_threshold",
                            jr0.B,
                            go.f
                        ) as Number).toInt()
                    } else {
                        jr0.B
                    }
                    (networkClientProvider.b.get() as ph0).number <= deviceMemoryThreshold
                }
            }

            else -> "CSRB buildSdkCoreAdUrlResult: ${(receiver as fq)}"
        }
}
