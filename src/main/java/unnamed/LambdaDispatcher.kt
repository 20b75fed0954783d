/*
 * Bundles many unrelated zero-argument actions into one Function0 class and picks one at invoke
 * time from the integer selector fixed at construction. Every branch casts receiver and argument
 * to the types it expects, so a pairing that does not match the selector fails with a
 * ClassCastException when invoked, not when built. Branches return different things: Unit for side
 * effects, a mapped list, a factory, a built descriptor or null, a boolean, a parsed result, or a
 * message string.
 */
package unnamed

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import co.solvaza.lgremote.views.otherapps.OtherAppsFragment

import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

/**
 * Arity 0 is passed to Lambda because invoke takes no parameters; selector, receiver and argument
 * are the only state, and none of them changes after construction.
 */
class LambdaDispatcher(val selector: Int, val receiver: Any?, val argument: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes selector 1, so invoke calls apply on the target with the update; the boolean is
     * ignored.
     */
    constructor(rh: UpdateTarget, qh: Update, unused: Boolean) : this(1, rh, qh)

    /**
     * Fixes selector 5 and keeps only holder and opener; the scope argument is ignored.
     */
    constructor(unused: LinkScope, holder: LinkHolder, opener: UrlOpener) : this(5, holder, opener)

    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                // When no listener is set, nothing is built and the branch still returns Unit.
                val function1 = (receiver as CallbackOwner).config.getListener()
                if (function1 != null) {
                    val source = argument as EventSource
                    function1.invoke(SourceEvent(source))
                }
                Unit
            }
            1 -> {
                (receiver as UpdateTarget).apply(argument as Update)
                Unit
            }
            2 -> {
                // A null items value becomes an empty list, so the branch returns an empty list
                // instead of failing.
                val list = (receiver as ItemsOwner).items.value as List<*>? ?: emptyList<Any?>()
                val delegate2 = argument as ItemContext
                list.map(
                    transform = { rVar ->
                        (rVar as MappableItem).mapWith(delegate2)
                    }
                )
            }
            3 -> {
                // Reading the Lazy value here may create the owner on the first call; the owner's
                // own default factory wins, and the fragment's factory is used only when the owner
                // is not a DefaultFactoryOwner.
                val owner = (argument as Lazy<*>).value as StoreOwner
                (owner as? DefaultFactoryOwner)?.defaultViewModelProviderFactory
                    ?: (receiver as OtherAppsFragment).defaultViewModelProviderFactory
            }
            4 -> {
                val a = receiver as SlotSet
                val cVar = argument as ElementConsumer
                val aVar = a.elements
                val jArr = a.metadata
                // length is the index of the last metadata word to scan; with fewer than two words
                // it is negative, nothing is visited and the branch returns Unit.
                val length = jArr.size - 2
                // Visits every occupied slot; each metadata long covers eight slots.
                if (length >= 0) {
                    var i = 0
                    while (true) {
                        var j2 = jArr[i]
                        // A word that fails this test is scanned byte by byte; a word that passes
                        // is skipped whole.
                        if (((j2.inv() shl 7) and j2 and -9187201950435737472L) != -9187201950435737472L) {
                            // For i below length, (i - length).inv() is non-negative and the shift
                            // yields 0, so min is 8; at i == length, 0.inv() is -1, the shift
                            // yields 1 and min is 7.
                            val min = 8 - ((i - length).inv() ushr 31)
                            for (value in 0 until min) {
                                // A byte below 128 marks the slot at (i shl 3) + value as filled;
                                // for example, byte 2 of word 3 maps to element 26.
                                if ((j2 and 0xffL) < 128L) {
                                    cVar.accept(aVar[(i shl 3) + value])
                                }
                                j2 = j2 shr 8
                            }
                            // Only the last word gives min 7, so the loop ends right after that
                            // partial word.
                            if (min != 8) {
                                break
                            }
                        }
                        if (i == length) {
                            break
                        }
                        i++
                    }
                }
                Unit
            }
            5 -> {
                val dVar = (receiver as LinkHolder).target as LinkTarget?
                val activity = argument as UrlOpener
                // Only a UrlTarget opens anything; any other target, or null, returns Unit.
                if (dVar is UrlTarget) {
                    try {
                        val url = dVar.url
                        try {
                            activity.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (throwable: ActivityNotFoundException) {
                            // The missing-activity error is rethrown with the URL in its message,
                            // and the enclosing catch then takes it, so the branch returns Unit
                            // either way.
                            throw IllegalArgumentException(HelperUtils.concatWithChar('.', "Can't open ", url), throwable)
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
                Unit
            }
            6 -> {
                val receiver2 = receiver as TypeAliasConstructor
                val underlying = argument as ConstructorDescriptor
                val annotations = (underlying as AnnotatedDescriptor).annotations
                val underlyingFunction = underlying as FunctionDescriptorBase
                val kind = underlyingFunction.kind
                val typeAliasDescriptor = receiver2.typeAliasDescriptor
                val source = (typeAliasDescriptor as SourceOwner).source
                // The copy takes its annotations, kind and source from the underlying constructor
                // and the type alias, but stays uninitialized until the substitutor check below.
                val copy: FunctionDescriptorBase = TypeAliasConstructor(
                    receiver2.storageManager,
                    receiver2.typeAliasDescriptor,
                    underlying,
                    receiver2,
                    annotations,
                    kind,
                    source
                )
                val typeAlias = typeAliasDescriptor as TypeAliasBase
                // A type alias with no class descriptor yields no substitutor, and the branch then
                // returns null without initializing the copy.
                val typeSubstitutor = if (typeAlias.getClassDescriptor() == null) {
                    null
                } else {
                    TypeSubstitutor.create(typeAlias.getExpandedType())
                }
                if (typeSubstitutor != null) {
                    // The dispatch receiver and each context receiver are rewritten through a
                    // substitutor built from the alias's expanded type before initialize gets
                    // them.
                    val dispatchReceiver = underlyingFunction.dispatchReceiverParameter?.substitute(typeSubstitutor)
                    val contextReceivers = underlyingFunction.getContextReceiverParameters().map(
                        transform = {
                            (it as ReceiverParameter).substitute(typeSubstitutor)
                        }
                    )
                    copy.initialize(
                        null,
                        dispatchReceiver,
                        contextReceivers,
                        typeAlias.getDeclaredTypeParameters(),
                        receiver2.getTypeParameters(),
                        receiver2.returnType!!,
                        Modality.FINAL,
                        typeAlias.visibility
                    )
                    copy
                } else {
                    null
                }
            }
            7 -> {
                // Resolves the argument with the resolver held in the pair's components and the
                // pair's own context.
                val ai = (receiver as LazyTypeResolver).pair
                (ai.components as ResolverComponents).resolver.resolve(argument as ProtoType, ai.resolverContext as ResolverContext)
            }
            8 -> {
                // Only a weak reference to the context is passed on, while the application is
                // passed twice.
                val reference = WeakReference(receiver as Context)
                val application = argument as Application
                ads_mobile_sdk.db0(application, application, reference)
            }
            9 -> {
                val dj1 = receiver as ads_mobile_sdk.dj1
                val fVar = argument as AdSessionListener
                // Every adapter in the map is called first, and the timer is scheduled only after
                // that.
                for (adapter in dj1.e.values as Collection<ads_mobile_sdk.m6>) {
                    adapter.a()
                }
                val timer = Timer()
                // The task runs once, 1000 ms later, and it gets the timer it runs on.
                timer.schedule(ads_mobile_sdk.bj1(dj1, fVar, timer), 1000L)
                Unit
            }
            10 -> {
                (receiver as ads_mobile_sdk.vn2).getClickSignals(argument as String)
            }
            11 -> {
                (receiver as ads_mobile_sdk.m6).a(argument as View)
                Unit
            }
            12 -> {
                val t = (receiver as ads_mobile_sdk.jr0).U()
                val content = (argument as SignalRequest).a()
                // The signal number is compared as its decimal text, so 42 is looked up as "42".
                val adSelectionSignal = content.number.toString()
                t.contains(adSelectionSignal)
            }
            13 -> {
                "Saved " + (receiver as String) + " to " + (argument as Uri)
            }
            14 -> {
                val configuration = receiver as JsonObject
                val parseContext = argument as ParseContext
                val workBuffer = ads_mobile_sdk.ji3.a(ads_mobile_sdk.wv0.CUI_NAME_ADREQUEST_PARSERESPONSE, emptyList(), true)
                // use closes the buffer when the block ends, whether it returns the parsed result
                // or throws.
                workBuffer.use {
                    try {
                        val asJsonArray = configuration.getAsJsonArray("responses")
                        // An empty responses array leaves companion null, which gives no ad
                        // configs and a common part parsed from null.
                        val companion: JsonObject? = if (!asJsonArray.isEmpty) asJsonArray.get(0).asJsonObject else null
                        val jsonArray: JsonArray? = companion?.getAsJsonArray("ad_configs")
                        val computeIfAbsent = ArrayList<ads_mobile_sdk.z1>()
                        // Each config is parsed with its position in the array; entries that parse
                        // to null are dropped.
                        jsonArray?.forEachIndexed { index, element ->
                            val config = AdConfigParser.parse(element.asJsonObject, index, parseContext)
                            if (config != null) {
                                computeIfAbsent.add(config)
                            }
                        }
                        val common = CommonParser.parse(companion?.getAsJsonObject("common"))
                        // A missing actions field gives an empty action list, not an error.
                        val actionArray: JsonArray? = configuration.get("actions")?.asJsonArray
                        val computeIfAbsent2 = ArrayList<ads_mobile_sdk.x23>()
                        if (actionArray != null) {
                            for (element in actionArray) {
                                val action = ActionParser.parse(element.asJsonObject)
                                if (action != null) {
                                    computeIfAbsent2.add(action)
                                }
                            }
                        }
                        ads_mobile_sdk.z23(computeIfAbsent, common, computeIfAbsent2)
                    } catch (claz: Throwable) {
                        // Every failure first goes to b; PassThroughException is then rethrown
                        // unchanged, anything other than AdRequestException or
                        // CancellationException also goes to a, and the rest is rethrown in a
                        // wrapper chosen by type.
                        workBuffer.b(claz)
                        if (claz is PassThroughException) {
                            throw claz
                        }
                        if (claz !is AdRequestException && claz !is CancellationException) {
                            workBuffer.a(claz)
                        }
                        if (claz is AdRequestException) {
                            throw ads_mobile_sdk.lw0(claz)
                        }
                        if (claz is CancellationException) {
                            throw ads_mobile_sdk.du0(claz)
                        }
                        if (claz is ads_mobile_sdk.dv0) {
                            throw claz
                        }
                        throw ads_mobile_sdk.iu0(claz)
                    }
                }
            }
            // Selector 15 formats a sampled trapped exception; any selector not listed above
            // formats the unsampled form, so that branch needs a String receiver and an Exception
            // argument.
            15 -> {
                "Trapped exception (" + (receiver as String) + "): " + (argument as Throwable)
            }
            else -> {
                "Unsampled trapped exception (" + (receiver as String) + "): " + (argument as Exception)
            }
        }
    }
}
