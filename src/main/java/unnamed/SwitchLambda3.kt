/*
 * Packs many unrelated deferred computations into one function object. invoke switches on
 * caseIndex and casts receiver to the type that case needs, so a mismatched pair given to the
 * constructor ends in a ClassCastException. The cases cover one-shot builtins settings, reflection
 * scopes and property accessors, and layout invalidation and child placement. They also cover
 * composition-local updates, ad teardown, navigation controller setup from a fragment, serial
 * descriptors and recomposer frame resumption. The one-argument constructor picks case 10, and any
 * index outside 0 to 28 reaches the final branch.
 */
package unnamed

import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment

import co.solvaza.lgremote.views.otherapps.OtherAppsFragment

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd

class SwitchLambda3 : () -> Any? {

    @JvmField
    val caseIndex: Int

    @JvmField
    val receiver: Any?

    constructor(receiver: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.receiver = receiver
    }

    /**
     * Wraps a plain function under case 10, so invoke runs it and returns Unit instead of its
     * result.
     */
    constructor(function: () -> Any?) : this(function, 10)

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val holder = receiver as JvmBuiltinsHolder
                // The computation runs at most once. It is cleared only after it succeeds, so a
                // later invoke on this path throws the AssertionError, while a computation that
                // throws stays in place.
                val computation = holder.settingsComputation
                if (computation == null) {
                    throw AssertionError("JvmBuiltins instance has not been initialized properly")
                } else {
                    val settings = computation.invoke() as BuiltinsSettings
                    holder.settingsComputation = null
                    return settings
                }
            }

            1 -> {
                val scope = receiver as JvmPackageScope
                val fragment = scope.packageFragment
                // Reads the fragment's binary classes from its delegated property map and builds a
                // part scope for each. Classes that yield no scope are dropped, and empty scopes
                // are filtered out before the array is returned.
                val binaryClasses = (StorageUtils.getValue(
                    fragment.binaryClassesValue, JavaPackageFragment.delegatedProperties[0]
                ) as Map<*, *>).values
                val list = ArrayList<PackagePartScope>()
                for (binaryClass in binaryClasses) {
                    val partScope = (scope.context.components as ResolverComponents).descriptorResolver
                        .createPackagePartScope(fragment, binaryClass as BinaryClass)
                    if (partScope != null) {
                        list.add(partScope)
                    }
                }
                return ScopeUtils.listOfNonEmptyScopes(list).toTypedArray<MemberScope>()
            }

            2 -> {
                val typeParameters = (receiver as ReflectedClassifier).typeParameters()
                return TypeParameterLists.wrap(typeParameters)
            }

            3 -> {
                // Cases 3 to 5 each return a new accessor object bound to the property without
                // calling anything on it yet.
                val property = receiver as MutablePropertyRef
                return MutablePropertySetter(property)
            }

            4 -> {
                val property = receiver as PropertyRef
                return ValueGetter(property)
            }

            5 -> {
                val mutablePropertyImpl = receiver as MutablePropertyImpl
                return KPropertyInvoker(mutablePropertyImpl)
            }

            6 -> {
                val upperBounds = (receiver as TypeParameterImpl).descriptor.upperBounds
                // Each upper bound becomes a wrapper with a null second argument, kept in
                // declaration order.
                val kTypeWrappers = upperBounds.map { TypeBoundWrapper(it, null) }
                return kTypeWrappers
            }

            7 -> {
                val layoutDelegate = (receiver as LayoutTreeNode).layoutDelegate
                // Only marks the measure pass data, and the lookahead pass when one exists, as
                // invalidated; nothing is remeasured here.
                layoutDelegate.measurePass.dataInvalidated = true
                val lookaheadPass = layoutDelegate.lookaheadPass
                if (lookaheadPass != null) {
                    lookaheadPass.dataInvalidated = true
                }
                return Unit
            }

            8 -> {
                val measurePass = receiver as MeasurePass
                val delegate = measurePass.delegate
                // Child place order restarts at 0 for this placement round.
                delegate.nextChildPlaceOrder = 0
                val children = delegate.layoutNode.children()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var i = 0
                    do {
                        // Each child keeps its last place order and is reset to Int.MAX_VALUE and
                        // not placed, so a child the parent skips this round still holds MAX_VALUE
                        // afterwards.
                        val childPass = (content[i] as LayoutTreeNode).layoutDelegate.measurePass
                        childPass.previousPlaceOrder = childPass.placeOrder
                        childPass.placeOrder = Int.MAX_VALUE
                        childPass.placedByParent = false
                        if (childPass.usageByParent == UsageByParent.InLayoutBlock) {
                            childPass.usageByParent = UsageByParent.NotUsed
                        }
                        i++
                    } while (i < childCount)
                }
                // Alignment lines are reset before the children are placed and updated afterwards,
                // so they reflect only this round.
                measurePass.forEachAlignmentOwner(AlignmentLambdas.resetLines)
                // Children are placed between the reset above and the comparison below.
                measurePass.innerCoordinator().measureResult().placeChildren()
                val layoutNode = delegate.layoutNode
                val children2 = layoutNode.children()
                val childCount2 = children2.size
                if (childCount2 > 0) {
                    val content2 = children2.content
                    var i2 = 0
                    do {
                        val child = content2[i2] as LayoutTreeNode
                        // A changed order, such as previous 2 now 0, invalidates z-order and the
                        // layer. A child still at Int.MAX_VALUE was not placed this round, so its
                        // whole subtree is marked not placed.
                        if (child.layoutDelegate.measurePass.previousPlaceOrder != child.placeOrder()) {
                            layoutNode.onZOrderInvalidated()
                            layoutNode.invalidateLayer()
                            if (child.placeOrder() == Int.MAX_VALUE) {
                                child.layoutDelegate.measurePass.markSubtreeNotPlaced()
                            }
                        }
                        i2++
                    } while (i2 < childCount2)
                }
                measurePass.forEachAlignmentOwner(AlignmentLambdas.updateLines)
                return Unit
            }

            9 -> {
                val delegate = receiver as LayoutDelegate
                // Measures the outer coordinator with the constraints the delegate has stored.
                delegate.outerCoordinator().measure(delegate.measureConstraints)
                return Unit
            }

            10 -> {
                // The wrapped function's own result is discarded.
                val function = receiver as () -> Any?
                function.invoke()
                return Unit
            }

            11 -> {
                val manager = receiver as LocalUpdateManager
                val insertedKeys = manager.insertedKeys
                val insertedNodes = manager.insertedNodes
                val removedKeys = manager.removedKeys
                manager.updateScheduled = false
                // A set, so a consumer reached through several keys or nodes is refreshed only
                // once at the end.
                val consumers = HashSet<CompatModifierNode>()
                val removedNodes = manager.removedLayoutNodes
                val removedCount = removedNodes.size
                // The removed-node and inserted-node lists line up with their key lists by index.
                // Nodes that are no longer attached are skipped and add no consumers.
                if (removedCount > 0) {
                    val content = removedNodes.content
                    var i3 = 0
                    do {
                        val layoutNode = content[i3] as LayoutTreeNode
                        val key = removedKeys.content[i3] as LocalKey
                        val head = layoutNode.nodeChain.head as ModifierNode
                        if (head.isAttached) {
                            LocalUpdateManager.invalidateConsumers(head, key, consumers)
                        }
                        i3++
                    } while (i3 < removedCount)
                }
                // Both queue pairs are emptied after they are walked, so each recorded change is
                // handled once.
                removedNodes.clear()
                removedKeys.clear()
                val insertedCount = insertedNodes.size
                if (insertedCount > 0) {
                    val content = insertedNodes.content
                    var i4 = 0
                    do {
                        val node = content[i4] as CompatModifierNode
                        val key = insertedKeys.content[i4] as LocalKey
                        if (node.isAttached) {
                            LocalUpdateManager.invalidateConsumers(node, key, consumers)
                        }
                        i4++
                    } while (i4 < insertedCount)
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // Consumers refresh only after every removal and insertion has been gathered.
                for (consumer in consumers) {
                    consumer.refreshConsumer()
                }
                return Unit
            }

            12 -> {
                val cache = receiver as NativeAdCache
                var ads: List<NativeAd>
                // Keys are copied and the map cleared under the lock, and destroy runs after the
                // lock is released.
                synchronized(cache.lock) {
                    val keys = cache.adMap.keys
                    ads = keys.toList()
                    cache.adMap.clear()
                }
                for (ad in ads) {
                    ad.destroy()
                }
                return Unit
            }

            13 -> {
                val controller = receiver as HostNavController
                // Builds a graph holder from the controller's context and navigator provider.
                return GraphHolder(controller.context, controller.navigatorProvider)
            }

            14 -> {
                // Creates a navigation controller for a NavHostFragment and restores its saved
                // state. It throws if the fragment has no context yet.
                val frag = receiver as NavHostFragment
                val ctx = frag.context
                if (ctx != null) {
                    val hi = HostNavController(ctx)
                    val hiB = hi.graphHolderLazy
                    val hiR = hi.lifecycleObserver
                    // Moves the lifecycle observer to the fragment and removes it from any
                    // previous owner first, so it stays registered with one lifecycle.
                    if (frag != hi.lifecycleOwner) {
                        hi.lifecycleOwner?.lifecycle?.removeObserver(hiR)
                        hi.lifecycleOwner = frag
                        frag.lifecycle.addObserver(hiR)
                    }
                    val viewModelStore = frag.viewModelStore
                    // The view model comes from the fragment's store and may only be replaced
                    // while the back stack is empty.
                    if (hi.viewModel != NavStoreViewModels.forStore(viewModelStore)) {
                        if (!hi.backQueue.isEmpty()) {
                            throw IllegalStateException("ViewModelStore should be set before setGraph call")
                        }
                        hi.viewModel = NavStoreViewModels.forStore(viewModelStore)
                    }
                    val hiU = hi.navigatorProvider
                    val frRequireContext = frag.requireContext()
                    val frChildFragmentManager = frag.childFragmentManager
                    // The dialog navigator is added first and the fragment navigator second, both
                    // with the fragment's context and child fragment manager.
                    hiU.addNavigator(DialogPageNavigator(frRequireContext, frChildFragmentManager))
                    val hiU2 = hi.navigatorProvider
                    val frRequireContext2 = frag.requireContext()
                    val frChildFragmentManager2 = frag.childFragmentManager
                    val frId = frag.id
                    // The fragment's own id becomes the container unless it is 0 or -1; for
                    // example, id 0 falls back to nav_host_fragment_container.
                    val containerId = if (frId != 0 && frId != -1) frId else ViewIds.nav_host_fragment_container
                    hiU2.addNavigator(FragmentPageNavigator(frRequireContext2, frChildFragmentManager2, containerId))
                    // Saved state, when present, restores navigator state, the back stack,
                    // destination-to-back-stack id pairs, saved back stack states per id and the
                    // deep link flag.
                    val navControllerState = frag.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                    if (navControllerState != null) {
                        val hiM = hi.backStackStates
                        // Setting the class loader lets parcelables in the bundle be unmarshalled
                        // with the app's classes.
                        navControllerState.setClassLoader(ctx.classLoader)
                        hi.navigatorStateToRestore = navControllerState.getBundle("android-support-nav:controller:navigatorState")
                        hi.backStackToRestore = navControllerState.getParcelableArray("android-support-nav:controller:backStack")
                        hiM.clear()
                        val intArray = navControllerState.getIntArray("android-support-nav:controller:backStackDestIds")
                        val backStackIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (intArray != null && backStackIds != null) {
                            var index = 0
                            // Destination ids and back stack ids are paired by position in their
                            // two arrays.
                            for (destId in intArray) {
                                hi.backStackMap.put(destId, backStackIds[index])
                                index++
                            }
                        }
                        val backStackStateIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (backStackStateIds != null) {
                            for (id in backStackStateIds) {
                                val parcelableArray = navControllerState.getParcelableArray(
                                    "android-support-nav:controller:backStackStates:" + id
                                )
                                if (parcelableArray != null) {
                                    val deque = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
                                    val iterator = parcelableArray.iterator()
                                    while (iterator.hasNext()) {
                                        deque.add(iterator.next() as NavBackStackEntryState)
                                    }
                                    hiM.put(id, deque)
                                }
                            }
                        }
                        hi.deepLinkHandled = navControllerState.getBoolean("android-support-nav:controller:deepLinkHandled")
                    }
                    // A provider built from the controller is registered under the same key that
                    // was just read.
                    frag.savedStateRegistry.c(
                        "android-support-nav:fragment:navControllerState",
                        StateProviderLambda(hi, 3)
                    )
                    // The graph id key follows the same read-then-register pattern, with a
                    // provider built from the fragment.
                    val graphIdState = frag.savedStateRegistry.a("android-support-nav:fragment:graphId")
                    if (graphIdState != null) {
                        frag.e = graphIdState.getInt("android-support-nav:fragment:graphId")
                    }
                    frag.savedStateRegistry.c(
                        "android-support-nav:fragment:graphId",
                        StateProviderLambda(frag, 4)
                    )
                    // A nonzero saved value is inflated with no start arguments. Otherwise the
                    // graph id and start arguments come from the fragment's arguments, and 0 there
                    // means no graph is set.
                    val graphId = frag.e
                    if (graphId != 0) {
                        hi.setGraph((hiB.value as GraphHolder).inflate(graphId), null)
                    } else {
                        val arguments = frag.arguments
                        val argGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                        val startArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        if (argGraphId != 0) {
                            hi.setGraph((hiB.value as GraphHolder).inflate(argGraphId), startArgs)
                        }
                    }
                    return hi
                } else {
                    throw IllegalStateException("NavController cannot be created before the fragment is attached")
                }
            }

            15 -> {
                val holder = receiver as ValueHolder
                return holder.held as HeldValue
            }

            16 -> {
                val factory = receiver as ContentFactory
                return factory.create()
            }

            17 -> {
                val source = receiver as ListSource
                val provider = source.itemsProvider
                // Returns null when no provider is set; otherwise returns the provider's list.
                return if (provider != null) {
                    provider.invoke() as List<*>
                } else {
                    null
                }
            }

            18 -> {
                val block = receiver as (LayerScope) -> Any?
                val scope = LayerCoordinator.sharedLayerScope
                block.invoke(scope)
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                return Unit
            }

            19 -> {
                val kind = ObjectKind.instance
                val typeParameters = arrayOf<SerialDesc>()
                val serializer = receiver as ObjectSerializerImpl
                // Builds a descriptor named kotlin.Unit of object kind with no type parameters,
                // passing the serializer with 12 to PainterInitializer.
                return CoroutineResults.buildSerialDescriptor("kotlin.Unit", kind, typeParameters, PainterInitializer(serializer, 12))
            }

            20 -> {
                val holder = receiver as AppOpenAdHolder
                // getAndSet(null) takes the ad atomically, so it is destroyed at most once even if
                // this runs repeatedly.
                val ad = holder.adRef.getAndSet(null) as AppOpenAd?
                ad?.destroy()
                return Unit
            }

            21 -> {
                return receiver as OtherAppsFragment
            }

            22 -> {
                val switchLambda3 = receiver as SwitchLambda3
                // Runs the nested lambda and casts its result to StoreOwner.
                return switchLambda3.invoke() as StoreOwner
            }

            23 -> {
                val entries = (receiver as EntrySource).entries
                // Groups entries by id, or by id joined with tag when a tag exists. Entries under
                // one key keep their input order.
                val map = ScatterMap(entries.size)
                val count = entries.size
                for (i in 0 until count) {
                    val entry = entries[i] as KeyedEntry
                    var value: Any? = entry
                    val tag = entry.tag
                    val id = entry.id
                    val key: Any = if (tag != null) {
                        JoinedKey(id, entry.tag)
                    } else {
                        id
                    }
                    // The code treats a negative result as an absent key whose bitwise inverse is
                    // the free slot, so -4 maps to slot 3. A non-negative result is the existing
                    // slot.
                    val index = map.findInsertIndex(key)
                    val isNew = index < 0
                    val existing = if (isNew) {
                        null
                    } else {
                        map.valueArray[index]
                    }
                    // several entries under one key are collected into a list
                    if (existing != null) {
                        // A single earlier entry turns into a two-element list, and a list already
                        // stored is appended to in place.
                        if (existing is MutableList<*>) {
                            (existing as MutableList<Any?>).add(value)
                            value = existing
                        } else {
                            value = mutableListOf(existing, value)
                        }
                    }
                    if (isNew) {
                        val slot = index.inv()
                        map.keyArray[slot] = key
                        map.valueArray[slot] = value
                    } else {
                        map.valueArray[index] = value
                    }
                }
                return MultiValueMap(map)
            }

            24 -> {
                val kind = OpenKind.instance
                val typeParameters = arrayOf<SerialDesc>()
                val serializer = receiver as PolymorphicSerializerImpl
                val descriptor = CoroutineResults.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    kind,
                    typeParameters,
                    PainterInitializer(serializer, 16)
                )
                val baseClass = serializer.baseClass
                // Builds the Polymorphic descriptor the way case 19 does, with 16, then pairs it
                // with the serializer's base class.
                return ContextAwareDescriptor(descriptor, baseClass)
            }

            25 -> {
                val recomposer = receiver as RecomposeController
                var continuation: PendingContinuation? = null
                // The next frame awaiter is taken under the state lock. The case throws a
                // cancellation exception if the state is at or before ShuttingDown, and resumption
                // happens only after the lock is released.
                synchronized(recomposer.stateLock) {
                    continuation = recomposer.nextFrameAwaiter()
                    if ((recomposer.state.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                        throw CoroutineBuilders.cancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.closeCause
                        )
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }

            26 -> {
                val holder = receiver as RewardedAdHolder
                // Takes and destroys the rewarded ad atomically, the same way case 20 handles the
                // app-open ad.
                val ad = holder.adRef.getAndSet(null) as RewardedAd?
                ad?.destroy()
                return Unit
            }

            27 -> {
                val pending = receiver as PendingValue
                val handler = pending.handler
                // Fails with IllegalArgumentException while the value is still null; otherwise
                // hands the pending object and its value to the handler.
                val value = pending.value ?: throw IllegalArgumentException("Value should be initialized")
                return handler.handle(pending, value)
            }

            28 -> {
                return CoroutineBuilders.storeOf(receiver as StoreOwner)
            }

            else -> {
                // Every index not matched above lands here. The stored factory is called with the
                // default type refiner, and its result is cast to MemberScope.
                val holder = receiver as ScopeFactoryHolder
                val factory = holder.factory as (Any?) -> Any?
                return factory.invoke(DefaultTypeRefiner.instance) as MemberScope
            }
        }
    }
}
