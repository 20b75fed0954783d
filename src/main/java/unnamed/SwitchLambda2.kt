package unnamed

import android.view.KeyEvent
import android.view.ViewGroup
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// Synthetic lambda Function0 implementation used by multiple Lambda instances.
class SwitchLambda2 : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch taken by invoke. Any value outside 0–28 runs the click-throttle branch.
     */
    @JvmField
    val kind: Int
    @JvmField
    val receiver: Any?
    @JvmField
    val argument: Any?

    constructor(kind: Int, receiver: Any?, argument: Any?) : super(0) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Fixes kind at 29, so invoke takes the throttle branch with function as the action.
     */
    constructor(throttle: ClickThrottle, function: Function0<*>) : super(0) {
        this.kind = 29
        this.receiver = throttle
        this.argument = function as Lambda<*>
    }

    /**
     * Each branch casts receiver and argument to the types it expects; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return ConnectionController.handleKeyEvent(
                receiver as ConnectionController,
                argument as KeyEvent
            )
            1 -> {
                val keyboardGestureHandler = argument as AccessibilityBridge
                val drawInfo = receiver as ScrollObservation

                val xPos = drawInfo.horizontalRange
                val yPos = drawInfo.verticalRange
                val xPosAnim = drawInfo.lastHorizontal
                val yPosAnim = drawInfo.lastVertical

                // The delta is the current range value minus the last recorded one: current 120
                // and last 100 give 20. A missing range or a missing last value gives 0.
                val xDelta = if (xPos != null && xPosAnim != null) {
                    (xPos.value.invoke() as Number).toFloat() - xPosAnim
                } else {
                    0.0f
                }

                val yDelta = if (yPos != null && yPosAnim != null) {
                    (yPos.value.invoke() as Number).toFloat() - yPosAnim
                } else {
                    0.0f
                }

                // Only a change on either axis sends an event for the focused node, redraws, and
                // re-registers the ranges under the new node's virtual id.
                if (xDelta != 0.0f || yDelta != 0.0f) {
                    val virtualId = keyboardGestureHandler.toVirtualId(drawInfo.nodeId)

                    val oldSelectable =
                        keyboardGestureHandler.currentNodes().get(keyboardGestureHandler.focusedNodeId) as NodeEntry?

                    if (oldSelectable != null) {
                        // An IllegalStateException from sending is swallowed so the redraw and the
                        // range update still happen.
                        try {
                            keyboardGestureHandler.eventSink?.send(keyboardGestureHandler.createEvent(oldSelectable))
                        } catch (ignored: IllegalStateException) {
                        }
                    }

                    keyboardGestureHandler.view.invalidate()

                    val newSelectable = keyboardGestureHandler.currentNodes().get(virtualId) as NodeEntry?
                    if (newSelectable != null) {
                        val inputText = newSelectable.node

                        if (inputText != null) {
                            val layoutNode = inputText.layoutNode
                            if (layoutNode != null) {
                                if (xPos != null) {
                                    keyboardGestureHandler.horizontalRanges.set(virtualId, xPos)
                                }
                                if (yPos != null) {
                                    keyboardGestureHandler.verticalRanges.set(virtualId, yPos)
                                }

                                keyboardGestureHandler.onLayoutChanged(layoutNode)
                            }
                        }
                    }

                }

                // The last values are refreshed on every call, whether or not anything moved, so
                // the next call measures from this one.
                if (xPos != null) {
                    drawInfo.lastHorizontal = xPos.value.invoke() as Float?
                }

                if (yPos != null) {
                    drawInfo.lastVertical = yPos.value.invoke() as Float?
                }
                return Unit
            }

            2 -> {
                val builder = receiver as ValueSetter
                builder.setValue(argument as Float?)
                return Unit
            }
            3 -> {
                val annotationClass = receiver as Class<*>
                val annotations = argument as Map<*, *>
                // Renders "@", then the canonical name, then the entries joined by ", " inside
                // parentheses. An empty map still yields "()".
                return buildString {
                    append('@')
                    append(annotationClass.canonicalName)

                    annotations.entries.joinTo(
                        this,
                        ", ",
                        "(",
                        ")",
                        transform = ResultMapper.MAPPER_19
                    )
                }
            }
            4 -> {
                val group = receiver as ViewGroup
                // Child views are removed before release is called.
                group.removeAllViews()
                val messageDialog = argument as ViewReleaser
                messageDialog.release()
                return Unit
            }
            // With no modifiers, the cached style is reused. Otherwise the style is rebuilt from
            // base by applying each modifier in list order. The result is cached even when null,
            // and argument is returned when there is no receiver or no result.
            5 -> {
                val imageBitmapOptions = receiver as StyleSource?
                if (imageBitmapOptions != null) {
                    val list = imageBitmapOptions.modifiers
                    val painter: ResolvedStyle?

                    if (list.isEmpty()) {
                        painter = imageBitmapOptions.cached
                    } else {
                        val builder = StyleBuilder()
                        builder.setFrom(imageBitmapOptions.base)
                        val scope = StyleScope(builder)
                        for (i in 0 until list.size) {
                            (list[i] as Function1<StyleScope, Any?>).invoke(scope)
                        }
                        painter = builder.build()
                    }
                    imageBitmapOptions.cached = painter
                    if (painter != null) {
                        return painter
                    }
                }
                return argument as ResolvedStyle?
            }
            6 -> {
                val billingClient = receiver as BillingManager
                // The query is asynchronous: results reach ProductDetailsListener later, and this
                // branch returns Unit at once.
                billingClient.billingClient.queryProductDetailsAsync(
                    argument as QueryProductDetailsParams,
                    ProductDetailsListener(billingClient)
                )
                return Unit
            }
            7 -> {
                val callback = receiver as CallbackHolder
                callback.onResult.invoke(argument as ResultEvent)
                return Unit
            }
            8 -> {
                val callback = receiver as FactoryHolder
                val produced = (callback.factory as Function1<FactoryInput, Any?>).invoke(argument as FactoryInput) as Produced
                return ProducedWrapper(produced)
            }
            9 -> {
                val sharedPopulate = receiver as ListenerRegistration
                val map = sharedPopulate.registry
                val deferredAuthToken = argument as RegistryListener

                // Under the registry lock, onEmpty fires only when this removal empties the set.
                // Removing an absent listener returns false, so a repeated removal never fires it
                // twice.
                synchronized(map.lock) {
                    if (map.listeners.remove(deferredAuthToken) && map.listeners.isEmpty()) {
                        map.onEmpty()
                    }
                }
                return Unit
            }
            10 -> {
                val lazy = receiver as ResolverContext

                val annotations = (argument as AnnotatedElement).annotations
                return (lazy.components as ResolverComponents).qualifierResolver.resolve(
                    (lazy.defaultQualifiers as Lazy<*>).value as QualifierDefaults?,
                    annotations
                )
            }

            11 -> {
                val annotations = receiver as ResolverContext
                val kotlinType = argument as Annotations

                return (annotations.components as ResolverComponents).qualifierResolver.resolve(
                    (annotations.defaultQualifiers as Lazy<*>).value as QualifierDefaults?,
                    kotlinType
                )
            }

            12 -> {
                val classifierDescriptorWithTypeAddition = receiver as MemberScopeOwner

                val iterable = (classifierDescriptorWithTypeAddition.context.components as DeserializationComponents).memberLoader
                return (iterable.loadMembers(
                    classifierDescriptorWithTypeAddition.ownerKey,
                    argument as MemberKey
                ) as Iterable<*>).toList()
            }
            13 -> {
                val property = receiver as EnumDescriptorFactory
                val classifierQualifier = argument as String

                val list = property.values
                // Each entry's name becomes an element in list order. The size passed up front
                // matches the entry count.
                val builder: DescriptorBuilder = EnumDescriptor(classifierQualifier, list.size)
                for (entry in list) {
                    builder.addElement(entry.name, false)
                }
                return builder
            }

            14 -> {
                val textRef = receiver as ObjectHolder
                textRef.value = (argument as ValueSource).readValue()
                return Unit
            }

            15 -> {
                val textRef = receiver as ObjectHolder
                textRef.value = ValueReader.read(
                    argument as ReadSource,
                    ReadMode.DEFAULT,
                )

                return Unit
            }

            16 -> {
                val annotations = receiver as ResolverContext

                return (annotations.components as ResolverComponents).module.builtIns
                    .getBuiltInClassByFqName((argument as FqNameHolder).fqName).defaultType
            }

            // Builds a map from alternative name to element index. The descriptor is validated
            // first, and an empty result is returned as emptyMap().
            17 -> {
                val kClass = receiver as ElementDescriptor
                val decoder = argument as JsonFormat

                val result = LinkedHashMap<String, Int>()
                val config = decoder.config

                JsonChecks.validate(decoder, kClass)
                val count = kClass.elementCount()
                for (i in 0 until count) {
                    val list = kClass.elementAnnotations(i) as Iterable<*>
                    val secondIterator = ArrayList<AlternativeNames>()

                    for (element in list) {
                        if (element is AlternativeNames) {
                            secondIterator.add(element)
                        }
                    }

                    // singleOrNull gives null for zero or for several AlternativeNames
                    // annotations, so only an element with exactly one contributes names.
                    val annotation = secondIterator.singleOrNull()

                    if (annotation != null) {
                        val names: Array<String>? = annotation.names
                        if (names != null) {
                            for (name in names) {
                                val caseName = if (kClass.kind == ElementKind.ENUM) "enum value" else "property"

                                // Each alternative name may belong to only one element. If element
                                // 0 lists "a" and "b" and element 2 lists "b", element 2 throws,
                                // naming both elements.
                                if (result.containsKey(name)) {
                                    throw JsonNameException(
                                        "The suggested name '$name' for $caseName ${kClass.elementName(i)} is already one of the names for $caseName ${
                                            kClass.elementName(result.getValue(name))
                                        } in " + kClass
                                    )
                                }

                                result[name] = i
                            }
                        }
                    }

                }

                return if (result.isEmpty()) emptyMap() else result
            }

            18 -> {
                val jKlassScope = receiver as BuiltInClassFactory

                val containerProvider = jKlassScope.containerProvider
                val module = jKlassScope.module
                val classifier_ = containerProvider.invoke(module) as DeclarationContainer
                val supertypes = listOf(module.builtIns.rootType())
                val storageManager = argument as StorageManager

                val syntheticClass = SyntheticClass(
                    classifier_,
                    BuiltInClassFactory.CLASS_NAME,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    supertypes,
                    storageManager,
                )
                syntheticClass.initialize(SyntheticClassScope(storageManager, syntheticClass), emptySet(), null)
                return syntheticClass
            }

            19 -> {
                val builtIns: BuiltInsBase = receiver as JvmBuiltInsImpl
                return BuiltInsSettings(
                    builtIns.builtInsModule,
                    argument as StorageManager,
                    DispatchLambda(builtIns, 0)
                )
            }

            20 -> {
                val settings = receiver as BuiltInsSettings
                val module = settings.config().ownerModule
                val storageManager = argument as StorageManager
                return ClassLookup.findClass(
                    module,
                    BuiltInClassFactory.CLASS_ID,
                    MissingClasses(storageManager, settings.config().ownerModule)
                ).defaultType
            }

            21 -> {
                val descriptor = receiver as LazyClassDescriptor
                val outerClass = argument as ClassSymbol
                val context = descriptor.context
                val b = context.components as ResolverComponents

                // Fresh context built from a copy of the current components
                val components = ResolverComponents(
                    b.storage,
                    b.packageFinder,
                    b.classFinder,
                    b.descriptorResolver,
                    b.signaturePropagator,
                    b.errorReporter,
                    b.initializerEvaluator,
                    b.conversionResolver,
                    b.sourceFactory,
                    b.moduleClassResolver,
                    b.partProvider,
                    b.loopChecker,
                    b.lookupTracker,
                    b.module,
                    b.reflectionTypes,
                    b.qualifierResolver,
                    b.signatureEnhancer,
                    b.classesTracker,
                    b.settings,
                    b.typeChecker,
                    b.enhancementState,
                    b.moduleResolver,
                )
                val copy = ResolverContext(
                    components,
                    context.typeResolver as TypeParameterResolver,
                    context.qualifierSource as Lazy<*>
                )
                // The new descriptor keeps the containing declaration and class source, and takes
                // the copied context and outerClass.
                return LazyClassDescriptor(
                    copy,
                    descriptor.containingDeclaration,
                    descriptor.classSource,
                    outerClass
                )
            }

            22 -> {
                val function = receiver as FunctionRef
                val container = function.container
                val name = argument as String
                val signature = function.signature

                val members: Collection<*>
                val matches = ArrayList<Any?>()
                // The name "<init>" selects constructors; any other name selects the functions
                // with that name. Both are compared by their mapped JVM signature.
                if (name == "<init>") {
                    members = (container.constructorDescriptors() as Iterable<*>).toList()
                    for (member in members) {
                        val constructor = member as ConstructorDescriptor
                        val memberSignature: String
                        if (constructor.isPrimary) {
                            if (ClassChecks.isInlineClass(constructor.containingDeclaration)) {
                                val jvmSignature = SignatureMapper.mapSignature(constructor).asString()
                                require(jvmSignature.startsWith("constructor-impl") && jvmSignature.endsWith(")V")) {
                                    "Invalid signature of $constructor: $jvmSignature"
                                }
                                val classId = ClassIds.classIdOf(constructor.containingDeclaration)
                                // An inline-class primary constructor must map to
                                // "constructor-impl(...)V". The trailing V is replaced by the
                                // class's descriptor, so "constructor-impl(I)V" becomes
                                // "constructor-impl(I)" followed by that descriptor before it is
                                // compared with the wanted signature.
                                memberSignature = jvmSignature.removeSuffix("V") +
                                    TypeDescriptors.descriptorOf(classId!!.asString())
                            } else {
                                memberSignature = SignatureMapper.mapSignature(constructor).asString()
                            }
                        } else {
                            memberSignature = SignatureMapper.mapSignature(constructor).asString()
                        }
                        if (memberSignature == signature) {
                            matches.add(member)
                        }
                    }
                } else {
                    members = container.functionsByName(SimpleName.identifier(name))
                    for (member in members) {
                        if (SignatureMapper.mapSignature(member as FunctionDescriptor).asString() == signature) {
                            matches.add(member)
                        }
                    }
                }
                // Exactly one member must match. Zero or several matches throw, listing every
                // candidate or reporting that none were found.
                if (matches.size != 1) {
                    val rendered = members.joinToString("\n", transform = DescriptorRenderers.RENDER)
                    throw ResolutionError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            (if (rendered.length == 0) " no members found" else "\n" + rendered)
                    )
                }
                return matches.single() as FunctionDescriptor
            }

            23 -> {
                val propertyClassifier = receiver as ReflectType

                val list = propertyClassifier.type.arguments
                // No type arguments gives an empty list without creating the lazy. Star
                // projections map to STAR, and the rest keep their variance.
                return if (list.isEmpty()) {
                    emptyList<KTypeProjection>()
                } else {
                    // PUBLICATION mode lets concurrent first reads each run the initializer, but
                    // all of them see one published value. The same lazy is shared by every
                    // argument's type supplier.
                    val lazy = lazy(LazyThreadSafetyMode.PUBLICATION, TypeLambda(propertyClassifier, 0))
                    val polymorphismPropertyClassifier = argument as Function0<*>?

                    list.mapIndexed { index, element ->
                        val projection = element as TypeArgument
                        if (projection.isStarProjection()) {
                            KTypeProjection.STAR
                        } else {
                            val type = projection.type
                            // A type supplier is attached to an argument only when argument is
                            // non-null.
                            val classType = if (polymorphismPropertyClassifier == null) {
                                null
                            } else {
                                ArgumentTypeLambda(propertyClassifier, index, lazy)
                            }

                            ReflectType(type, classType).let {
                                when (projection.projectionKind()) {
                                    Variance.INVARIANT -> KTypeProjection.invariant(it)
                                    Variance.IN_VARIANCE -> KTypeProjection(KVariance.IN, it)
                                    Variance.OUT_VARIANCE -> KTypeProjection(KVariance.OUT, it)
                                }
                            }
                        }
                    }
                }
            }

            24 -> {
                val focus = receiver as UiNode

                val focusTargetNode = focus.nodes
                val focusState = argument as ObjectHolder

                // Visits the nodes carrying the semantics bit (8), descending into delegates
                if (((focusTargetNode.head as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    var child: ModifierNode? = focusTargetNode.tail
                    while (child != null) {
                        if ((child.kindSet and 8) != 0) {
                            var node: ModifierNode? = child

                            var mutableVector: MutableVector<ModifierNode>? = null
                            while (node != null) {
                                if (node is SemanticsProvider) {
                                    // Merging replaces the holder's value with a fresh config, so
                                    // this provider and later ones write into it. Clearing only
                                    // flags the config the holder already holds, which must be a
                                    // SemanticsConfig for the cast to succeed.
                                    if (node.shouldMergeDescendants()) {
                                        val config = SemanticsConfig()
                                        focusState.value = config
                                        config.isMerging = true
                                    }
                                    if (node.shouldClearDescendants()) {
                                        (focusState.value as SemanticsConfig).isClearing = true
                                    }
                                    node.applySemantics(focusState.value as SemanticsConfig)
                                } else if ((node.kindSet and 8) != 0 && node is DelegatingNode) {
                                    var child2: ModifierNode? = node.delegate
                                    var count = 0
                                    while (child2 != null) {
                                        if ((child2.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                node = child2
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector =
                                                        MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (node != null) {
                                                    mutableVector.add(node)
                                                    node = null
                                                }
                                                mutableVector.add(child2)
                                            }
                                        }
                                        child2 = child2.nextDelegate
                                    }
                                    // With exactly one matching delegate, node already points at
                                    // it, so the loop continues on it directly and skips the pop
                                    // below. With two or more, they are pushed onto the vector
                                    // together with the current node, if still set, and handled by
                                    // popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = NodeUtils.popOrNull(mutableVector)
                            }
                        }
                        child = child.next
                    }
                }

                return Unit
            }

            25 -> {
                val placeable = receiver as PlacementOwner

                // Uses the parent layout's placement scope, falling back to the owner's scope when
                // there is no parent layout.
                val wrapperScope = placeable.placeable().parentLayout?.placementScope
                    ?: (NodeUtils.requireOwner(placeable.layoutNode) as ConnectionController).placementScope

                val scope2 = argument as PlacementRequest
                val y = scope2.layerBlock
                if (y == null) {
                    val place = placeable.placeable()
                    val position = scope2.position

                    PlacementScope.prepare(wrapperScope, place)

                    // The final position is the requested position plus the placeable's own
                    // offset. A layer block is passed only when the request carries one.
                    val width = IntOffsets.plus(position, place.offset)

                    place.placeAt(width, 0.0f, null)
                } else {
                    val place = placeable.placeable()
                    val position = scope2.position

                    PlacementScope.prepare(wrapperScope, place)

                    val width = IntOffsets.plus(position, place.offset)

                    place.placeAt(width, 0.0f, y)
                }

                return Unit
            }
            26 -> {
                val scroll_menu = (receiver as PackageScopeOwner).context
                return PackageScope(scroll_menu, argument as PackageSource)
            }
            27 -> {
                return ((receiver as ResolverContext).components as ResolverComponents).packageFinder.findPackage(
                    (argument as PackageFragment).packageInfo.fqName
                )
            }
            28 -> {
                return (receiver as EntryMapper).map(
                    ((argument as LazyEntry).producer as Function0<*>).invoke() as Entry?
                )
            }
            else -> {
                val throttle = receiver as ClickThrottle
                val event = DispatchLambda(argument as Function0<*>)
                // Runs the event only when at least 500 ms passed since the previous call
                if (System.currentTimeMillis() - throttle.lastClickTime >= 500L) {
                    event.invoke()
                }
                // The timestamp is refreshed on every call, including dropped ones, so an action
                // runs only after a 500 ms pause since the previous call. With calls at t, t+300
                // and t+700, only the first runs, because the third comes just 400 ms after the
                // second.
                throttle.lastClickTime = System.currentTimeMillis()
                return Unit
            }
        }
    }
}
