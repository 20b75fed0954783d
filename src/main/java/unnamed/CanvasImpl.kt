/*
 * Wraps one untyped `target` object, set by the constructor chosen, behind many small callback and
 * factory interfaces, and each method casts `target` to the one type it needs. A method therefore
 * only works on an instance built with a matching target and otherwise throws ClassCastException.
 * The `kind` code picks branches only in the kind-only constructor, `accept`, `toString` and
 * `createProvider`. The work covers rewinding and recycling stream buffers, turning HTTP and task
 * callbacks into continuation results, canvas insets and transforms, parsing composition responses
 * through a file cache, delegating a lock, and rendering declarations as text into a caller's
 * StringBuilder. The render methods call each other: visitor methods feed `renderAccessor`,
 * `renderFunction` and `renderConstructor`, and `renderAccessor` can fall back to
 * `renderFunction`.
 */
package unnamed

import android.content.res.AssetManager
import android.media.AudioAttributes
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.impl.WorkDatabase

import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.CommonBaseActivity

import com.fyber.inneractive.sdk.util.IAlog

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import java.util.zip.ZipInputStream

import kotlin.text.Charsets

/**
 * `target` is a mutable field so that the secondary constructors can replace the value passed to
 * the primary one, while `kind` is fixed after construction.
 */
class CanvasImpl(@JvmField var target: Any?, @JvmField val kind: Int) : LoaderFactory, FetcherFactory,
    StreamRewinder, HttpCallback, InsetsListener, DeclarationVisitor, ValueConsumer, AsyncResultListener,
    LockHandle, TypeSource, ClassifierLookup, SupertypeNeighbors, InstanceFactory, TaskSubscriber {

    /**
     * Only kinds 6, 20 and 21 get a target here, and every other kind, such as 1 for
     * SHARED_INSTANCE, leaves `target` null. Kind 6 gives the empty deque that recycleObject
     * fills, and kind 21 gives the LoaderOptions that createProvider's non-2 branch reads.
     */
    constructor(kind: Int) : this(null, kind) {
        when (this.kind) {
            6 -> {
                this.target = java.util.ArrayDeque<Any>(0)
            }

            20 -> {
                this.target = null
            }

            21 -> {
                this.target = LoaderOptions(2)
            }
        }
    }

    /**
     * Kind 15 instances serve `build`, which searches this provider's package fragments.
     */
    constructor(provider: PackageFragmentProvider) : this(provider, 15) {
        target = provider
    }

    /**
     * Kind 27 is the one kind whose toString lists the fragment's parts.
     */
    constructor(packageFragment: PackageFragment) : this(packageFragment, 27) {
        target = packageFragment
    }

    /**
     * Kind 0 instances hold the cache that parseResponse writes to and renames files in.
     */
    constructor(cache: TypedWrapper, config: CacheConfig) : this(cache, 0) {
        target = cache
    }

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 22) {
        target = workDatabase
    }

    /**
     * Kind 13 instances back the lock and unlock overrides, which delegate straight to this lock.
     */
    constructor(lock: ReentrantLock) : this(lock, 13) {
        target = lock
    }

    /**
     * Kind 24 wraps the stream in a UTF-8 StreamReader, which is the target type recycleArray
     * expects.
     */
    constructor(stream: InputStream) : this(StreamReader(stream, Charsets.UTF_8), 24)

    /**
     * Kind 23 marks the buffered stream before any read, so resetAndGet can bring it back to its
     * first byte; the mark limit works out to 5,242,880 bytes.
     */
    constructor(stream: InputStream, arrayPool: ArrayPool) : this(null, 23) {
        val inputStream = RecyclableBufferedStream(stream, arrayPool).also {
            it.mark(5 * 1024 * 1024)  // Allow up to 5MB to be read.
        }
        target = inputStream
    }

    /**
     * Kind 3 holds built AudioAttributes with content type 0, no flags and usage 1. The API 29 and
     * API 32 helpers then add their settings to the same builder, each only on devices at or above
     * that SDK level.
     */
    constructor(spec: AudioSpec) : this(null, 3) {
        val audioAttributesBuilder = AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)
        if (DeviceInfo.sdkInt >= 29) {
            AudioAttributesApi29.apply(audioAttributesBuilder)
        }
        if (DeviceInfo.sdkInt >= 32) {
            AudioAttributesApi32.apply(audioAttributesBuilder)
        }
        target = audioAttributesBuilder.build()
    }

    companion object {
        /**
         * Built with kind 1, which the kind-only constructor leaves with a null target, so
         * dispatchEvent does nothing until some code assigns SHARED_INSTANCE.target.
         */
        @JvmField
        val SHARED_INSTANCE = CanvasImpl(1)

        @JvmStatic
        fun reportError(event: IgniteEventType, e: Exception) {
            // The exception is turned into an argument array and spread into dispatchEvent's
            // varargs.
            dispatchEvent(event, *CommonUtils.buildErrorParams(e, null))
        }

        @JvmStatic
        fun dispatchEvent(
            event: IgniteEventType,
            vararg params: Any?,
        ) {
            // The debug line is written before the target check, so it appears even when nothing
            // is dispatched.
            TypedWrapper.logDebug("%s : dispatching event", "IgniteEventDispatcher")
            if (SHARED_INSTANCE.target != null) {
                val reportErrorType = com.fyber.inneractive.sdk.network.t.a(event)
                // An event with no mapped value is logged with its name and dropped without
                // throwing.
                if (reportErrorType == null) {
                    IAlog.f(
                        "%s : One DT Error: %s is missing in IAReportError map", "IgniteEventDispatcherWrapper", event
                    )
                    return
                }
                com.fyber.inneractive.sdk.network.w(reportErrorType).a(*params).a(null as String?)
            }
        }
    }

    /**
     * Returns the reader's backing byte array to the shared pool so later readers can reuse it.
     * The target must be the StreamReader from the kind 24 constructor.
     */
    fun recycleArray() {
        val reader = target as StreamReader
        val pool = BufferPools.byteArrayPool
        val array = reader.buffer.array()
        // The pool is locked while its size is checked and updated, so concurrent recyclers can't
        // both pass the limit check on the same old size. For example, an 8,192-byte array is
        // pooled only while 8,192 plus the pool's current size stays under
        // PoolLimits.maxTotalSize; otherwise it is not kept.
        synchronized(pool) {
            val size = pool.size
            if (array.size + size < PoolLimits.maxTotalSize) {
                pool.size = size + array.size / 2
                (pool.arrays as ArrayDeque<ByteArray>).addLast(array)
            }
        }
    }

    fun getTarget(): ObservedTarget = target as ObservedTarget

    fun onStateChanged(state: LifecycleState) {
    }

    fun onStateReset(state: LifecycleState) {
    }

    /**
     * Wraps the source in a ListenableTask, registers a kind 11 TypedWrapper around that task as
     * the source's listener, and returns the task to the caller.
     */
    override fun subscribe(source: TaskSource): Any = ListenableTask(source).also { source.addListener(TypedWrapper(it, 11)) }

    /**
     * Clears the parser's data and header before queuing it, so a pooled parser keeps no reference
     * to its last input. The target must be the deque from the kind 6 constructor, and the lock on
     * this instance guards that deque across threads.
     */
    fun recycleObject(parser: PooledParser) {
        synchronized(this) {
            parser.data = null
            parser.header = null
            (target as java.util.ArrayDeque<PooledParser>).offer(parser)
        }
    }

    /**
     * No string is ever reported as supported.
     */
    fun isSupported(s: String): Boolean = false

    /**
     * Passes the insets to the CoordinatorLayout target and returns whatever it hands back.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState =
        (target as CoordinatorLayout).setWindowInsets(insets)

    /**
     * Completes the waiting continuation with the error as a failed Result.
     */
    override fun onError(throwable: Exception) {
        (target as ResultContinuation).resumeWith(Result.failure(throwable))
    }

    /**
     * Rewinds the kind 23 stream to the mark set at construction and returns that same stream
     * object.
     */
    override fun resetAndGet(): Any = (target as RecyclableBufferedStream).apply { reset() }

    override fun cleanup() {
        (target as RecyclableBufferedStream).release()
    }

    /**
     * The same shared default UUID comes back whatever the target is.
     */
    fun getUuid(): UUID = UuidHolder.defaultUuid

    override fun getType(): Type = target as Type

    fun getFallback(): FallbackResult? = null

    /**
     * Kind 4 treats the value as a string and starts ApplicationValueJob for it on a scope built
     * on the IO dispatcher, skipping empty strings. Every other kind treats the value as a
     * PermissionRequest and asks the activity target to request its permissions. A value of the
     * wrong type throws ClassCastException.
     */
    override fun accept(value: Any?) {
        when (kind) {
            4 -> {
                val text = value as String
                if (text.isNotEmpty()) {
                    CoroutineBuilders.launch(
                        ScopeFactory.createScope(DispatcherHolder.io),
                        null,
                        null,
                        ApplicationValueJob(target as BaseApplication, text, null),
                        3
                    )
                }
            }

            else -> {
                val permissionRequest = value as PermissionRequest
                (target as CommonBaseActivity).requestPermissions(
                    permissionRequest.getPermissionList(), permissionRequest.getCallback()
                )
            }
        }
    }

    /**
     * Resumes the awaiting continuation once for each of three outcomes: a successful status with
     * a body, a successful status with a null body, or a non-success status.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val continuation = target as AwaitContinuation
        if (response.rawResponse.isSuccessful()) {
            val body = response.body

            if (body == null) {
                // The request must carry an InvocationInfo tag, or the non-null assertion throws
                // before the continuation is resumed. The method taken from the tag is used only
                // in the error message.
                val invocation = call.request().tag(InvocationInfo::class.java)!!
                val method = invocation.method
                val exception = NullBodyException(
                    "Response from " + RemoteService::class.java.getName() + "." + method.getName() +
                        " was null but response body type was declared as non-null"
                )

                continuation.resumeWith(Result.failure(exception))
            } else
                continuation.resumeWith(Result.success(body))
        } else
            continuation.resumeWith(Result.failure(HttpStatusException(response)))
    }

    /**
     * Only kind 27 overrides the default. It prints the fragment followed by the key set of the
     * map read from its parts value, for example "<fragment>: [a, b]" when that map has the keys a
     * and b.
     */
    override fun toString(): String = when (kind) {
        27 -> (target as PackageFragment).let {
            "$it: ${(StorageUtils.getValue(it.partsValue, PackageFragment.properties[0]) as Map<*, *>).keys}"
        }

        else -> super.toString()
    }

    override fun onFailure(call: HttpCall, e: Throwable) {
        (target as AwaitContinuation).resumeWith(Result.failure(e))
    }

    /**
     * Builds a fresh DrawScopeWrapper from the holder's density and draw scope on each call.
     */
    override fun create(): Any = (target as DrawScopeHolder).let {
        DrawScopeWrapper(it.density as DensityInfo, it.drawScope as CanvasDrawScope)
    }

    /**
     * Maps each direct supertype to the static scope of its original classifier. Supertypes whose
     * classifier is null or not class-like are dropped by mapNotNull, so the result can be shorter
     * than the supertype list, or empty.
     */
    override fun collectSuperclasses(any: Any?) = (target as StaticScopeProvider).let { scopeProvider ->
        val classDeclaration = any as ClassLikeDeclaration
        classDeclaration.getTypeConstructor().getSupertypes().mapNotNull { type ->
            val classifier = (type as TypeModel).getConstructor().getClassifier()?.getOriginal()
            (classifier as? ClassLikeDeclaration)?.let { scopeProvider.staticScopeFor(it) }
        }
    }

    override fun onResult(result: CallResult) {
        val continuation = target as ResultContinuation
        continuation.resumeWith(Result.success(result))
    }

    /**
     * Kind 2 makes an asset loader over the AssetManager target and passes this instance along.
     * Any other kind expects the LoaderOptions target set by the kind 21 constructor.
     */
    override fun createProvider(registry: LoaderRegistry): DataLoader =
        when (kind) {
            2 -> AssetLoader(0, target as AssetManager, this)
            else -> OptionsLoader(target as LoaderOptions)
        }

    fun getPriority(): Int = 1

    /**
     * Ignores the target and returns a new fetcher for the given asset path on each call.
     */
    override fun createFontLoader(assetManager: AssetManager, path: String): AssetFetcher =
        AssetStreamFetcher(assetManager, path, 0)

    /**
     * Looks through the package fragments for the class's package in order. The first
     * ScopedPackageFragment whose own lookup finds the class wins, other fragment types are
     * skipped, and the result is null when none finds it.
     */
    override fun build(classId: ClassIdentifier): Classifier? = (target as PackageFragmentProvider).let { provider ->
        SupportUtils.packageFragments(provider, classId.getPackageFqName()).firstNotNullOfOrNull {
            if (it is ScopedPackageFragment) {
                it.classifierLookup.build(classId)
            } else {
                null
            }
        }
    }

    override fun checkSourceFile() {
        SourceFiles.NO_SOURCE_FILE
    }

    /**
     * Insets the drawing area: width shrinks by left plus right, height by top plus bottom, and
     * then the origin moves by (left, top). For example, a 100 x 80 scope with left 10, top 5,
     * right 20 and bottom 15 becomes 70 x 60, drawn from offset (10, 5).
     */
    fun resize(left: Float, top: Float, right: Float, bottom: Float) {
        val drawScope = target as CanvasDrawScope
        val canvas = drawScope.getCanvas()
        val size = SupportUtils.packSize(
            SizeUtils.width(drawScope.getSize()) - (right + left),
            SizeUtils.height(drawScope.getSize()) - (bottom + top)
        )
        // Negative results throw IllegalArgumentException before any state changes, so a failed
        // call leaves both size and canvas untouched.
        require(SizeUtils.width(size) >= 0f && SizeUtils.height(size) >= 0f) {
            "Width and height must be greater than or equal to zero"
        }
        drawScope.setSize(size)
        canvas.translate(left, top)
    }

    /**
     * Scales about the point packed in zoomCenter rather than the origin: move the origin to the
     * pivot, scale, then move back, so the pivot stays put. For example, pivot (50, 50) with
     * factor 2 keeps (50, 50) fixed and maps (60, 50) to (70, 50).
     */
    fun transform(x: Float, y: Float, zoomCenter: Long) {
        (target as CanvasDrawScope).getCanvas().let {
            it.translate(OffsetUtils.x(zoomCenter), OffsetUtils.y(zoomCenter))
            it.scale(x, y)
            it.translate(-OffsetUtils.x(zoomCenter), -OffsetUtils.y(zoomCenter))
        }
    }

    fun translate(x: Float, y: Float) {
        (target as CanvasDrawScope).getCanvas().translate(x, y)
    }

    /**
     * Parses a downloaded composition as ZIP or JSON, optionally through a cache file. The target
     * must be the kind 0 cache, and an IOException from writing the cache file passes to the
     * caller.
     */
    @Throws(IOException::class)
    fun parseResponse(url: String, contentType: String?, stream: InputStream, cacheKey: String?): CompositionResult {
        val cache = target as TypedWrapper
        val format: CacheFileFormat
        val result: CompositionResult
        // ZIP is chosen when the content type contains "application/zip" or when the part of the
        // URL before the first '?' ends in ".lottie". A null content type counts as
        // "application/json". For example, "a/anim.lottie?v=2" splits to "a/anim.lottie" and takes
        // the ZIP path even with a JSON content type.
        if (!(contentType ?: "application/json").contains("application/zip")
            && !Pattern.compile("\\?").split(url)[0].endsWith(".lottie")
        ) {
            DebugLog.debug()
            format = CacheFileFormat.JSON
            // Without a cache key nothing touches disk, and the caller's stream is parsed
            // directly.
            if (cacheKey == null) {
                result = CompositionFactory.fromJsonStream(stream, null)
            } else {
                // With a cache key, the stream is first written to a temporary cache file, and
                // parsing reads back from that file.
                val file = cache.writeTempCacheFile(url, stream, format)
                result = CompositionFactory.fromJsonStream(FileInputStream(File(file.absolutePath)), url)
            }
        } else {
            DebugLog.debug()
            format = CacheFileFormat.ZIP
            if (cacheKey == null) {
                result = CompositionFactory.fromZipStream(ZipInputStream(stream), null)
            } else {
                val file = cache.writeTempCacheFile(url, stream, format)
                result = CompositionFactory.fromZipStream(ZipInputStream(FileInputStream(file)), url)
            }
        }
        // Only a parse that produced a value promotes the temporary file, by renaming it to the
        // same path with ".temp" removed. A failed rename is only logged, and the result is
        // returned either way.
        if (cacheKey != null && result.value != null) {
            val fileName = TypedWrapper.cacheFileName(url, format, true)
            val file = File(cache.cacheDir(), fileName)
            val finalPath = file.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = file.renameTo(finalFile)
            finalFile.toString()
            DebugLog.debug()
            if (!renamed) {
                DebugLog.warning("Unable to rename cache file " + file.absolutePath + " to " + finalFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Falls back to the session's default result whenever it can't produce one: when the session
     * is closed, when no processor is attached yet, or when the mapped response is null.
     */
    fun handle(request: ProcessingRequest): ProcessingResult {
        val processor = (target as RequestSession).processor
        if ((target as RequestSession).closed.get()) {
            return (target as RequestSession).defaultResult
        }
        if (processor == null) {
            (target as RequestSession).executor.execute(DeferredTask(this, 3))
            return (target as RequestSession).defaultResult
        }
        val response = processor.process(request)
        val config = request.config
        // A null `enabled` flag compares as false here.
        val result = ResultMapper.map(response, true == config.enabled)
        if (result != null) {
            return result
        }
        return (target as RequestSession).defaultResult
    }

    /**
     * Each visit method expects the StringBuilder being built as its data argument, appends to it
     * and returns Unit; any other argument type throws ClassCastException. Getters and setters
     * share renderAccessor and differ only in the label.
     */
    override fun visitGetter(getter: GetterDeclaration, o: Any?): Any {
        renderAccessor(getter, o as StringBuilder, "getter")
        return Unit
    }

    override fun visitSetter(setter: SetterDeclaration, o: Any?): Any {
        renderAccessor(setter, o as StringBuilder, "setter")
        return Unit
    }

    override fun visitFunction(descriptor: FunctionDeclaration, o: Any?): Any {
        renderFunction(descriptor, o as StringBuilder)
        return Unit
    }

    override fun visitConstructor(constructorDescriptor: ClassConstructorDeclaration, o: Any?): Any {
        renderConstructor(constructorDescriptor, o as StringBuilder)
        return Unit
    }

    override fun visitProperty(property: PropertyDeclaration, o: Any?): Any {
        DeclarationRenderer.renderProperty(target as DeclarationRenderer, property, o as StringBuilder)
        return Unit
    }

    /**
     * Both calls delegate to the kind 13 ReentrantLock, so each lock must be matched by an unlock
     * on the same thread; unlock throws IllegalMonitorStateException if that thread doesn't hold
     * the lock.
     */
    override fun unlock() = (target as ReentrantLock).unlock()

    override fun lock() = (target as ReentrantLock).lock()

    /**
     * Appends a class-like declaration in this order: prefix, name, type parameters, primary
     * constructor, supertypes, where clause. The target must be the DeclarationRenderer.
     */
    fun renderClass(descriptor: ClassDeclaration, builder: StringBuilder): Any {
        val renderer = target as DeclarationRenderer
        val options = renderer.options
        val isEnumEntry = descriptor.getKind() == DeclarationKind.ENUM_ENTRY
        // With startFromName set, annotations, modifiers and the kind keyword are all left out,
        // and rendering begins at the name.
        if (!renderer.startFromName()) {
            renderer.renderAnnotations(builder, descriptor, null)
            renderer.renderContextReceivers(builder, descriptor.getContextReceivers())
            if (!isEnumEntry) {
                renderer.renderVisibility(descriptor.getVisibility(), builder)
            }
            // Modality is left out where it would be the implied one, abstract on an interface and
            // final on a singleton kind. An abstract class still gets "abstract".
            if ((descriptor.getKind() != DeclarationKind.INTERFACE || descriptor.getModality() != DeclarationModality.ABSTRACT)
                && (!descriptor.getKind().isSingleton() || descriptor.getModality() != DeclarationModality.FINAL)
            ) {
                renderer.renderModality(descriptor.getModality(), builder, DeclarationRenderer.defaultModality(descriptor))
            }
            renderer.renderMemberModifiers(descriptor, builder)
            // Each of these modifiers appears only when the renderer enables it and the
            // declaration has it.
            renderer.renderModifier(builder, renderer.modifiers().contains(RenderModifier.INNER) && descriptor.isInner(), "inner")
            renderer.renderModifier(builder, renderer.modifiers().contains(RenderModifier.DATA) && descriptor.isData(), "data")
            renderer.renderModifier(builder, renderer.modifiers().contains(RenderModifier.INLINE) && descriptor.isInline(), "inline")
            renderer.renderModifier(builder, renderer.modifiers().contains(RenderModifier.VALUE) && descriptor.isValue(), "value")
            renderer.renderModifier(builder, renderer.modifiers().contains(RenderModifier.FUN) && descriptor.isFun(), "fun")
            // A type alias or a companion object gets its own keyword before the kind is checked.
            // A kind outside the listed ones throws NoWhenBranchMatchedException.
            val keyword = if (descriptor is TypeAliasDeclaration) {
                "typealias"
            } else if (descriptor.isCompanionObject()) {
                "companion object"
            } else {
                when (descriptor.getKind()) {
                    DeclarationKind.CLASS -> "class"
                    DeclarationKind.INTERFACE -> "interface"
                    DeclarationKind.ENUM_CLASS -> "enum class"
                    DeclarationKind.OBJECT -> "object"
                    DeclarationKind.ANNOTATION_CLASS -> "annotation class"
                    DeclarationKind.ENUM_ENTRY -> "enum entry"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            builder.append(renderer.renderKeyword(keyword))
        }
        if (!DeclarationUtils.isCompanionObject(descriptor)) {
            if (!renderer.startFromName()) {
                DeclarationRenderer.appendSpaceIfNeeded(builder)
            }
            renderer.renderName(descriptor, builder, true)
        } else {
            // For companions, the "of Outer" suffix needs this option. When rendering starts from
            // the name, the keyword skipped above is appended here instead.
            if (options.renderCompanionObjectName.getValue(options, RenderOptions.properties[30]) as Boolean) {
                if (renderer.startFromName()) {
                    builder.append("companion object")
                }
                DeclarationRenderer.appendSpaceIfNeeded(builder)
                val containingDeclaration = descriptor.getContainingDeclaration()
                if (containingDeclaration != null) {
                    builder.append("of ")
                    builder.append(renderer.renderIdentifier(containingDeclaration.getName(), false))
                }
            }
            // A companion's own name is shown only in verbose mode or when it differs from the
            // default companion name, so a default-named companion renders as just "companion
            // object".
            if (renderer.isVerbose() || descriptor.getName() != ReservedNames.defaultCompanionName) {
                if (!renderer.startFromName()) {
                    DeclarationRenderer.appendSpaceIfNeeded(builder)
                }
                builder.append(renderer.renderIdentifier(descriptor.getName(), true))
            }
        }
        // Enum entries stop after the name, with no type parameters, constructor, supertypes or
        // where clause.
        if (!isEnumEntry) {
            val typeParameters = descriptor.getDeclaredTypeParameters()
            renderer.renderTypeParameters(typeParameters, builder, false)
            renderer.renderCapturedParameters(descriptor, builder)
            // Singletons never get a primary constructor here. When one is written, it reads as "
            // constructor(...)" after its annotations and visibility.
            if (!descriptor.getKind().isSingleton()
                && options.renderPrimaryConstructor.getValue(options, RenderOptions.properties[7]) as Boolean
            ) {
                val primaryConstructor = descriptor.getPrimaryConstructor()
                if (primaryConstructor != null) {
                    builder.append(" ")
                    renderer.renderAnnotations(builder, primaryConstructor, null)
                    val constructorImpl = primaryConstructor as FunctionDeclarationImpl
                    renderer.renderVisibility(constructorImpl.getVisibility(), builder)
                    builder.append(renderer.renderKeyword("constructor"))
                    renderer.renderValueParameters(
                        constructorImpl.getValueParameters(),
                        primaryConstructor.hasSynthesizedParameterNames(),
                        builder
                    )
                }
            }
            if (!(options.withoutSuperTypes.getValue(options, RenderOptions.properties[21]) as Boolean)
                && !TypeUtils.isNothing(descriptor.getDefaultType())
            ) {
                val supertypes = descriptor.getTypeConstructor().getSupertypes()
                // A lone Any supertype counts as no supertype. For example, supertypes [Any]
                // render nothing, while [Base] renders ": Base".
                if (!supertypes.isEmpty()
                    && (supertypes.size != 1 || !TypeUtils.isAny(supertypes.iterator().next() as TypeModel))
                ) {
                    DeclarationRenderer.appendSpaceIfNeeded(builder)
                    builder.append(": ")
                    supertypes.joinTo(builder, ", ", transform = RendererTransform(renderer, 2))
                }
            }
            renderer.renderWhereClause(builder, typeParameters)
        }
        return Unit
    }

    /**
     * Writes a constructor as optional visibility, keyword, class name with type parameters,
     * parameters, delegation call and where clause, each gated by renderer options.
     */
    private fun renderConstructor(constructorDescriptor: ClassConstructorDeclaration, builder: StringBuilder) {
        val isPrimary = constructorDescriptor.isPrimary
        val renderer = target as DeclarationRenderer
        renderer.renderAnnotations(builder, constructorDescriptor, null)
        val options = renderer.options
        // Sealed-class constructors skip visibility unless the option asks for it. The Boolean
        // from renderVisibility says whether anything was written.
        val visibilityRendered =
            if (options.renderSealedConstructorVisibility.getValue(options, RenderOptions.properties[13]) as Boolean
                || constructorDescriptor.getConstructedClass().getModality() != DeclarationModality.SEALED
            ) {
                renderer.renderVisibility(constructorDescriptor.getVisibility(), builder)
            } else {
                false
            }
        renderer.renderPlatformModifiers(constructorDescriptor, builder)
        // The keyword is forced for secondary constructors and whenever a visibility was written,
        // since Kotlin needs "constructor" after a modifier on a primary constructor. Only a bare
        // primary constructor can drop it, and only when the option is off.
        val keywordRendered =
            options.renderConstructorKeyword.getValue(options, RenderOptions.properties[39]) as Boolean
                || !isPrimary || visibilityRendered
        if (keywordRendered) {
            builder.append(renderer.renderKeyword("constructor"))
        }
        val containingClass = constructorDescriptor.getContainingDeclaration()
        if (options.renderConstructorClassName.getValue(options, RenderOptions.properties[24]) as Boolean) {
            if (keywordRendered) {
                builder.append(" ")
            }
            renderer.renderName(containingClass, builder, true)
            renderer.renderTypeParameters(constructorDescriptor.getTypeParameters(), builder, false)
        }
        renderer.renderValueParameters(
            constructorDescriptor.getValueParameters(), constructorDescriptor.hasSynthesizedParameterNames(), builder
        )
        // For secondary constructors, writes a this(...) call listing the primary constructor's
        // parameters that have neither a default value nor a vararg element type; if all are
        // optional, no delegation is written. For example, primary (a: Int, b: Int = 0, vararg c:
        // String) leaves only a.
        if (options.renderConstructorDelegation.getValue(options, RenderOptions.properties[15]) as Boolean
            && !isPrimary && containingClass != null
        ) {
            val primaryConstructor = containingClass.getPrimaryConstructor()
            if (primaryConstructor != null) {
                val parametersWithoutDefaults = (primaryConstructor as FunctionDeclarationImpl).getValueParameters().filter {
                    val parameter = (it as ValueParameter)
                    !parameter.declaresDefaultValue() && parameter.varargElementType == null
                }
                if (parametersWithoutDefaults.isNotEmpty()) {
                    builder.append(" : ")
                    builder.append(renderer.renderKeyword("this"))
                    builder.append(
                        parametersWithoutDefaults.joinToString(", ", "(", ")", transform = ParameterTransform.INSTANCE)
                    )
                }
            }
        }
        // The where clause follows the class-name option, matching where the type parameters were
        // written.
        if (options.renderConstructorClassName.getValue(options, RenderOptions.properties[24]) as Boolean) {
            renderer.renderWhereClause(builder, constructorDescriptor.getTypeParameters())
        }
    }

    /**
     * Writes a function signature into the builder; renderAccessor also reuses it for accessors.
     */
    fun renderFunction(descriptor: FunctionDeclaration, builder: StringBuilder) {
        val renderer = target as DeclarationRenderer
        val options = renderer.options
        // startFromName drops everything before the name, including "fun", type parameters and the
        // receiver. startFromDeclarationKeyword drops only the annotations and modifiers.
        if (!renderer.startFromName()) {
            if (!(options.startFromDeclarationKeyword.getValue(options, RenderOptions.properties[5]) as Boolean)) {
                renderer.renderAnnotations(builder, descriptor, null)
                renderer.renderContextReceivers(builder, descriptor.getContextReceiverParameters())
                renderer.renderVisibility(descriptor.getVisibility(), builder)
                renderer.renderCallableModality(descriptor, builder)
                if (options.renderFunctionModifiers.getValue(options, RenderOptions.properties[42]) as Boolean) {
                    renderer.renderMemberModifiers(descriptor, builder)
                }
                renderer.renderOverride(descriptor, builder)
                if (options.renderFunctionModifiers.getValue(options, RenderOptions.properties[42]) as Boolean) {
                    // An inherited modifier is only rendered when the option asks for it
                    val isOperator = descriptor.isOperator() &&
                        (descriptor.getOverriddenDescriptors().none { (it as FunctionDeclaration).isOperator() }
                            || options.renderInheritedModifiers.getValue(options, RenderOptions.properties[38]) as Boolean)
                    val isInfix = descriptor.isInfix() &&
                        (descriptor.getOverriddenDescriptors().none { (it as FunctionDeclaration).isInfix() }
                            || options.renderInheritedModifiers.getValue(options, RenderOptions.properties[38]) as Boolean)
                    // Modifiers always come out in this order: tailrec, suspend, inline, infix,
                    // operator.
                    renderer.renderModifier(builder, descriptor.isTailrec(), "tailrec")
                    renderer.renderModifier(builder, descriptor.isSuspend(), "suspend")
                    renderer.renderModifier(builder, descriptor.isInline(), "inline")
                    renderer.renderModifier(builder, isInfix, "infix")
                    renderer.renderModifier(builder, isOperator, "operator")
                } else {
                    // suspend is still written when the other function modifiers are turned off.
                    renderer.renderModifier(builder, descriptor.isSuspend(), "suspend")
                }
                renderer.renderPlatformModifiers(descriptor, builder)
                // Verbose output adds marker comments for functions hidden by these two rules.
                if (renderer.isVerbose()) {
                    if (descriptor.isHiddenToOvercomeSignatureClash()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (descriptor.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }

            builder.append(renderer.renderKeyword("fun")).append(" ")
            renderer.renderTypeParameters(descriptor.getTypeParameters(), builder, true)
            renderer.renderReceiver(descriptor, builder)
        }
        renderer.renderName(descriptor, builder, true)
        renderer.renderValueParameters(descriptor.getValueParameters(), descriptor.hasSynthesizedParameterNames(), builder)
        renderer.renderReceiverAfterName(descriptor, builder)
        val returnType = descriptor.getReturnType()
        // withoutReturnType hides every return type. Otherwise Unit is hidden unless
        // renderUnitReturnType is on, and a null return type prints "[NULL]" through the else
        // branch.
        if (!(options.withoutReturnType.getValue(options, RenderOptions.properties[10]) as Boolean)) {
            if (!(options.renderUnitReturnType.getValue(options, RenderOptions.properties[9]) as Boolean) && returnType != null) {
                if (!TypeUtils.isConstructedFrom(returnType, BuiltinNames.unit)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
            }
        }
        renderer.renderWhereClause(builder, descriptor.getTypeParameters())
    }

    /**
     * Chooses by the policy's ordinal. Ordinal 0 writes member modifiers, then "getter for " or
     * "setter for " and the owning property; ordinal 1 renders the accessor as a full function;
     * any other ordinal writes nothing.
     */
    fun renderAccessor(accessor: AccessorDeclaration, builder: StringBuilder, name: String) {
        val renderer = target as DeclarationRenderer
        val options = renderer.options
        val policy = options.accessorRenderingPolicy.getValue(options, RenderOptions.properties[31]) as AccessorPolicy
        when (policy.ordinal) {
            0 -> {
                renderer.renderMemberModifiers(accessor, builder)
                builder.append(name + " for ")
                DeclarationRenderer.renderProperty(renderer, accessor.getCorrespondingProperty(), builder)
            }

            1 -> renderFunction(accessor, builder)
        }
    }
}
