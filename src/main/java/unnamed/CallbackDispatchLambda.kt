/*
 * Dispatches a single one-argument function object to one of eighteen behaviours, chosen by the
 * integer fixed at construction: variants 0 to 16, plus a fallback for every other value. Each
 * branch casts the captured reference and the argument to the concrete types it expects, so a
 * mismatched pair throws ClassCastException when invoked. Ad-callback branches swap a format's
 * callback into its component's registry under that registry's lock. Other branches cancel network
 * requests on error, describe a three-element serializer, erase a type parameter to its upper
 * bound, move a picture-in-picture ad, and return a read ad response to the available state in an
 * immutable manifest.
 */
package unnamed

import android.content.Intent

import ads_mobile_sdk.AdLogger
import ads_mobile_sdk.AdManifest
import ads_mobile_sdk.AdPool
import ads_mobile_sdk.AdResponse
import ads_mobile_sdk.AdResponseList
import ads_mobile_sdk.AppOpenAdHandle
import ads_mobile_sdk.DslListProxy
import ads_mobile_sdk.DslMapProxy
import ads_mobile_sdk.GmsgHandlerHost
import ads_mobile_sdk.IconAdHandle
import ads_mobile_sdk.InterstitialAdHandle
import ads_mobile_sdk.LaunchBlock
import ads_mobile_sdk.NativeAdHandle
import ads_mobile_sdk.NativeMapperAdapter
import ads_mobile_sdk.NativeMapperHolder
import ads_mobile_sdk.PipAdHandle
import ads_mobile_sdk.ResponseReleaser
import ads_mobile_sdk.ResponseState
import ads_mobile_sdk.SwipeableAdHandle
import ads_mobile_sdk.SwipeableAdState

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.OnAppEventListener
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.pip.PictureInPictureAdPosition
import com.google.android.libraries.ads.mobile.sdk.swipeableinterstitial.SwipeableInterstitialAdEventCallback

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

import okhttp3.Call

import org.chromium.net.UrlRequest

// One Function1 implementation shared by several call sites; [variant] selects the behaviour.
class CallbackDispatchLambda(
    @JvmField val capturedRef: Any?,
    @JvmField val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?>
{
    /**
     * Builds variant 0 around the given consumer; invoke later reads Globals.holder.state, and
     * touching the holder here forces that initialization before the first invoke.
     */
    constructor(it: PairConsumer) : this(it, 0) {
        // reading the shared holder makes sure Globals is initialized
        Globals.holder
    }

    /**
     * Records the callback and registers it both as a general event callback and as an app-event
     * listener inside one synchronized block, so code locking the same registry never sees the
     * field and the two registrations out of step.
     */
    private fun applyInterstitialCallback(p1: Any?): Any? {
        val callback = p1 as InterstitialAdEventCallback?
        val registry = (capturedRef as InterstitialAdHandle).component.callbackRegistry()
        synchronized(registry) {
            registry.interstitialCallback = callback
            registry.register(callback as AdEventCallback?)
            registry.register(callback as OnAppEventListener?)
        }
        return Unit
    }

    /**
     * Side-effect branches return Unit; variants 2, 4, 5, 6, 12 and 15 return a computed value
     * instead.
     */
    override operator fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            // Passes the consumer the entry's lazily computed value paired with the raw value
            // mapped through the function currently stored in the global holder.
            val entry = p1 as EntryRecord
            (capturedRef as PairConsumer).invoke(
                entry.lazyValue.value,
                (Globals.holder.state as Function1<Any?, Any?>).invoke(entry.rawValue)
            )
            Unit
        }
        1 -> {
            val error = p1 as Throwable?
            val operation = capturedRef as PendingOperation
            // Resumes any waiting continuation with the error, which may be null, then clears it,
            // so a second invocation finds null and resumes nothing.
            val continuation = operation.continuation
            if (continuation != null) {
                continuation.resumeWithError(error)
            }
            operation.continuation = null
            Unit
        }
        2 -> {
            // The scope argument is only type-checked; the result is always a fresh adapter over
            // the captured provider.
            p1 as ScopeArgument?
            ProviderAdapter(capturedRef as ComponentProvider, 2)
        }
        3 -> {
            // Declares the elements in the order first, second, third; that order fixes each
            // element's index in the resulting descriptor.
            val builder = p1 as ClassDescriptorBuilder
            val serializer = capturedRef as TripleElementSerializer
            ClassDescriptorBuilder.element(builder, "first", serializer.firstSerializer.descriptor)
            ClassDescriptorBuilder.element(builder, "second", serializer.secondSerializer.descriptor)
            ClassDescriptorBuilder.element(builder, "third", serializer.thirdSerializer.descriptor)
            Unit
        }
        4 -> {
            val request = p1 as ErasureRequest
            val eraser = capturedRef as ErasureHelper
            val typeParameter = request.typeParameter
            val typeAttr = request.typeAttr
            val visited = typeAttr.visitedTypeParameters
            // A type parameter already in the visited set marks a cycle, so the default type is
            // returned instead of recursing into its bounds again.
            if (visited != null && visited.contains(typeParameter.original())) {
                eraser.defaultType(typeAttr)
            } else {
                val defaultType = typeParameter.defaultType()
                // Collects every type parameter reachable from this parameter's default type, then
                // maps each one's type constructor to a projection.
                val collected = LinkedHashSet<TypeParameterInfo>()
                TypeParameterCollector.collectTypeParameters(defaultType, defaultType, collected, visited)
                val erasedTypeParameters = collected.associate { parameter ->
                    val projection = if (visited != null && visited.contains(parameter)) {
                        // Parameters already being visited become star projections; the others are
                        // projected from their own erased upper bound, computed with the current
                        // parameter added to the visited set so any recursion back to it stops.
                        StarProjectionUtil.makeStarProjection(parameter, typeAttr)
                    } else {
                        val visitedNow = typeAttr.visitedTypeParameters
                        ProjectionComputer.computeProjection(
                            parameter, typeAttr, eraser,
                            eraser.erasedUpperBound(
                                parameter,
                                TypeAttributes.copyWith(
                                    typeAttr, null, false,
                                    if (visitedNow != null) visitedNow + typeParameter else setOf(typeParameter),
                                    null, 47
                                )
                            )
                        )
                    }
                    parameter.typeConstructor() to projection
                }
                // The substitutor replaces each collected parameter with its projection inside
                // this parameter's upper bounds.
                val substitutor = TypeSubstitutorRef.create(SubstitutionAdapter(erasedTypeParameters, 1))
                val upperBounds = typeParameter.upperBounds
                val bounds = eraser.substituteUpperBounds(substitutor, upperBounds, typeAttr)
                // An empty result falls back to the default type; a non-empty one must contain
                // exactly one bound, or require throws.
                if (bounds.isNotEmpty()) {
                    require(bounds.size == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                    bounds.single() as TypeRef
                } else {
                    eraser.defaultType(typeAttr)
                }
            }
        }
        5 -> {
            // Ignores the string and returns the shared counter's value before incrementing; with
            // the counter at 3 it returns 3 and leaves 4.
            p1 as String
            ((capturedRef as ErasureHelper).state as AtomicInteger).getAndIncrement()
        }
        6 -> {
            // Returns the captured type whatever key is passed.
            p1 as LookupKey
            capturedRef as TypeRef
        }
        7 -> {
            // Any throwable, including null, cancels the captured request.
            p1 as Throwable?
            (capturedRef as UrlRequest).cancel()
            Unit
        }
        8 -> {
            // Same locked swap for native ads, registered once under its single callback type.
            val callback = p1 as NativeAdEventCallback?
            val registry = (capturedRef as NativeAdHandle).component.callbackRegistry()
            synchronized(registry) {
                registry.nativeCallback = callback
                registry.register(callback)
            }
            Unit
        }
        9 -> {
            val callback = p1 as IconAdEventCallback?
            val registry = (capturedRef as IconAdHandle).delegate.component.callbackRegistry()
            synchronized(registry) {
                registry.iconCallback = callback
                registry.register(callback)
            }
            Unit
        }
        10 -> {
            // Replaces any previously stored adapter with one wrapping the new mapper.
            val mapper = p1 as UnifiedNativeAdMapper
            (capturedRef as NativeMapperHolder).mapperAdapter = NativeMapperAdapter(mapper)
            Unit
        }
        11 -> {
            val position = p1 as PictureInPictureAdPosition
            // Without an active session the position is dropped; with one, the move runs in the
            // controller's scope, so invoke returns before it completes.
            val controller = (capturedRef as PipAdHandle).pipController()
            val session = controller.activeSession
            if (session != null) {
                val scope = controller.scope
                val block = MovePipBlock(session, controller, position, null)
                CoroutineLaunchers.launch(scope, EmptyCoroutineContext, null, LaunchBlock(block, null), 2)
            }
            Unit
        }
        12 -> {
            // When the format's pool or the keyed response list is absent, the manifest comes back
            // unchanged.
            var manifest = p1 as AdManifest
            val releaser = capturedRef as ResponseReleaser
            val formatName = releaser.format.name
            val pool = manifest.pools().get(formatName) as AdPool?
            if (pool != null) {
                val responseList = pool.adResponseLists().get(releaser.listKey) as AdResponseList?
                if (responseList != null) {
                    val manifestBuilder = manifest.toBuilder() as ManifestBuilder
                    val poolsProxy = DslMapProxy(manifestBuilder.getPoolsMap())
                    val poolBuilder = pool.toBuilder() as AdPoolBuilder
                    val listsProxy = DslMapProxy(poolBuilder.getAdResponseListsMap())
                    val listKey = releaser.listKey
                    val listBuilder = responseList.toBuilder() as AdResponseListBuilder
                    // Every response whose id matches and whose state is READ is rebuilt as
                    // AVAILABLE at the same index; for [A READ, B READ, A AVAILABLE] with id A,
                    // only index 0 changes.
                    listBuilder.getResponsesList().forEachIndexed { index, item ->
                        val response = item as AdResponse
                        if (response.responseId() == releaser.responseId && response.state() == ResponseState.READ) {
                            val responsesProxy = DslListProxy(listBuilder.getResponsesList())
                            val responseBuilder = response.toBuilder() as AdResponseBuilder
                            responseBuilder.setState(ResponseState.AVAILABLE)
                            val updated = responseBuilder.build() as AdResponse
                            listBuilder.copyOnWrite()
                            (listBuilder.instance as AdResponseList).setResponses(index, updated)
                        }
                    }
                    // Rebuilds from the bottom up: the list goes back into the pool under its key,
                    // then the pool into the manifest under the format name, each put replacing
                    // the old entry.
                    val updatedList = listBuilder.build() as AdResponseList
                    poolBuilder.putAdResponseLists(listKey, updatedList)
                    val updatedPool = poolBuilder.build() as AdPool
                    manifestBuilder.putPools(formatName, updatedPool)
                    manifest = manifestBuilder.build() as AdManifest
                }
            }
            manifest
        }
        13 -> {
            // Besides the locked registry swap, the callback is also stored in the swipeable
            // state's reference, after the lock has been released.
            val callback = p1 as SwipeableInterstitialAdEventCallback?
            val handle = capturedRef as SwipeableAdHandle
            val registry = handle.component.callbackRegistry()
            synchronized(registry) {
                registry.swipeableCallback = callback
                registry.register(callback)
            }
            (handle.component.adState as SwipeableAdState).callbackRef.set(callback)
            Unit
        }
        14 -> {
            // Any throwable, including null, cancels the captured call.
            p1 as Throwable?
            (capturedRef as Call).cancel()
            Unit
        }
        15 -> {
            // A URI that fails to parse is logged and yields null rather than throwing.
            val uri = p1 as String
            var intent: Intent? = null
            try {
                intent = Intent.parseUri(uri, 0)
            } catch (e: Exception) {
                ((capturedRef as GmsgHandlerHost).logger as AdLogger)
                    .logError("Invalid intent Uri for canOpenIntents gmsg", e as Throwable)
            }
            intent
        }
        // Variant 16 reuses the interstitial registration helper.
        16 -> applyInterstitialCallback(p1)
        else -> {
            // Every variant value not matched above, including negative values, takes the app-open
            // registration path.
            val callback = p1 as AppOpenAdEventCallback?
            val registry = (capturedRef as AppOpenAdHandle).component.callbackRegistry()
            synchronized(registry) {
                registry.appOpenCallback = callback
                registry.register(callback)
            }
            Unit
        }
    }
}
