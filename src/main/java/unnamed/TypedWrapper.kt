/*
 * One class serves many callback and builder roles: kind records which role an instance was built
 * for, and value holds the object that role works on. Each interface method casts value to the
 * type it needs, so calling a method meant for another role throws ClassCastException.
 * Constructors pair kinds with values: a fresh container per kind, a read-only map snapshot, a
 * resolver bundle, or a wrapped EditText. The companion adds two shared instances without a value,
 * logging through the second one, and file-name helpers for the network cache that writeToCache
 * fills.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.EditText

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.drawerlayout.widget.DrawerLayout

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class TypedWrapper : MenuCallback, ResultListener, FutureCallAdapter, CallbackContract, AdapterContract, ResponseCallback, ResolverFactory, ColorSource, ListChangeCallback, ViewCommand, FunctionCopyBuilder {
    /**
     * Only onOpenSubMenu, onCloseMenu and toString branch on kind; for every other method the role
     * is fixed by which method is called.
     */
    @JvmField
    val kind: Int
    @JvmField
    var value: Any? = null

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(kind: Int, disableNoise: Boolean) {
        this.kind = kind
    }

    constructor(builder: MapBuilder) {
        this.kind = 27
        // Entries are copied into a new HashMap before being wrapped read-only, so later changes
        // to builder.entries do not show through.
        value = Collections.unmodifiableMap(HashMap(builder.entries))
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds without a case here, such as 7, get a ConcurrentHashMap, which is what toString
        // expects for kind 7.
        value = when (kind) {
            8 -> ObjectPool(25)
            10 -> Bundle()
            13 -> HashSet<Any>()
            14 -> LookupTable(17)
            15 -> Any()
            17 -> HandlerFactory.createHandler(Looper.getMainLooper())
            25 -> TaskRegistry()
            29 -> BoundedQueue(10)
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    /**
     * Assembles the component bundle with createTypeResolver and stores it as kind 19.
     */
    constructor(
        storageManager: StorageProvider,
        moduleDescriptor: ModuleModel,
        classDataFinder: DataFinder,
        annotationAndConstantLoader: AnnotationLoader,
        packageFragmentProvider: FragmentProvider,
        notFoundClasses: MissingClasses,
        kotlinTypeChecker: TypeChecker,
        typeAttributeTranslators: TypeTranslators
    ) : this(
        createTypeResolver(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            notFoundClasses,
            kotlinTypeChecker,
            typeAttributeTranslators
        ),
        19
    )

    /**
     * Going through the primary constructor makes kind 23 hold this DataFinder, whereas
     * TypedWrapper(23) would hold a ConcurrentHashMap.
     */
    constructor(
        text: EditText
    ) : this(DataFinder(text), 23)

    /**
     * None of the FunctionCopyBuilder setters below record their argument; each returns this.
     * build therefore always yields the SimpleFunctionModel already stored in value.
     */
    override fun build(): FunctionModel {
        return value as SimpleFunctionModel
    }

    override fun self(): FunctionCopyBuilder {
        return this
    }

    override fun markSignatureChange(): FunctionCopyBuilder {
        return this
    }

    override fun dropOriginal(): FunctionCopyBuilder {
        return this
    }

    override fun hideForResolution(): FunctionCopyBuilder {
        return this
    }

    override fun setUserData(): FunctionCopyBuilder {
        return this
    }

    override fun keepSource(): FunctionCopyBuilder {
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): FunctionCopyBuilder {
        return this
    }
    override fun setModality(modality: ModalityKind): FunctionCopyBuilder {
        return this
    }
    override fun setKind(kind: MemberKind): FunctionCopyBuilder {
        return this
    }
    override fun setOwner(owner: DeclarationOwner): FunctionCopyBuilder {
        return this
    }

    /**
     * value must be the PendingContinuation waiting on this operation; a result resumes it
     * directly.
     */
    override fun onResult(result: OperationResult) {
        val continuation = value as PendingContinuation
        continuation.resumeWith(result)
    }
    override fun onError(throwable: Exception) {
        val continuation = value as PendingContinuation
        // The exception is wrapped as a failure result before resuming, so the waiting side sees
        // it as a failed result.
        continuation.resumeWith(ResultSupport.createFailure(throwable))
    }

    override fun responseType(): Type {
        return value as Type
    }

    /**
     * Acts only when DrawerLayout.j accepts the view and f(view) is not 2; it then calls b(view,
     * true) and reports the command as handled.
     */
    override fun perform(view: View, arguments: CommandArgs): Boolean {
        val drawerLayout = value as DrawerLayout
        if (DrawerLayout.j(view)) {
            if (drawerLayout.f(view) != 2) {
                drawerLayout.b(view, true)
                return true
            }
            return false
        }
        return false
    }

    override fun createResolver(classes: MissingClasses): Resolver {
        // The LookupTable held in value backs the new resolver; the kind-only constructor builds
        // one for kind 14.
        return TableResolver(value as LookupTable, 1)
    }

    /**
     * Returns the listener's color unless it equals 16L. Next it tries the OverrideColorLocal
     * value unless that is missing or 16L, and otherwise uses the ContentColorLocal value.
     * Example: with a listener color of 16L and no override, the content color is returned.
     */
    override fun getColor(): Long {
        val node = value as SwipeableNode
        val color = node.listener.getColor()
        if (color != 16L) {
            return color
        }
        val overrideColor = ReflectionUtils.readLocal(node, OverrideColorLocal.KEY) as OverrideColor?
        if (overrideColor != null) {
            val overrideValue = overrideColor.value
            if (overrideValue != 16L) {
                return overrideValue
            }
        }
        // The content color local is cast without a null check, so it must be present whenever
        // this point is reached.
        return (ReflectionUtils.readLocal(node, ContentColorLocal.KEY) as ColorValue).value
    }

    override fun setValueParameters(parameters: List<*>): FunctionCopyBuilder {
        return this
    }

    override fun setTypeParameters(parameters: List<*>): FunctionCopyBuilder {
        return this
    }

    override fun setSubstitution(substitution: TypeSubstitution): FunctionCopyBuilder {
        return this
    }

    override fun setName(name: DeclarationName): FunctionCopyBuilder {
        return this
    }

    override fun setReturnType(type: TypeModel): FunctionCopyBuilder {
        return this
    }

    override fun setVisibility(visibility: VisibilityKind): FunctionCopyBuilder {
        return this
    }

    /**
     * Each list change is forwarded to the matching notify method on value, with the same
     * positions, counts and payload.
     */
    override fun onRemoved(position: Int, count: Int) {
        (value as androidx.recyclerview.widget.q).notifyItemRangeRemoved(position, count)
    }
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (value as androidx.recyclerview.widget.q).notifyItemRangeChanged(position, count, payload)
    }
    override fun onInserted(position: Int, count: Int) {
        (value as androidx.recyclerview.widget.q).notifyItemRangeInserted(position, count)
    }
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (value as androidx.recyclerview.widget.q).notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Returns the future at once; the CallbackWrapper of kind 11 enqueued with the call later
     * completes or fails it.
     */
    override fun toFuture(call: AsyncCall): Any {
        val future = CancellableFuture(call)
        call.enqueue(CallbackWrapper(future, 11))
        return future
    }

    override fun onFailure(call: HttpCall, error: Throwable) {
        (value as CancellableFuture).completeExceptionally(error)
    }

    /**
     * Only a successful raw response completes the future with its body. Any other status fails it
     * with an HttpError that carries the whole response.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val future = value as CancellableFuture
        if (response.rawResponse.isSuccessful) {
            future.complete(response.body)
        } else {
            future.completeExceptionally(HttpError(response))
        }
    }

    /**
     * For kind 3, opening the presenter's own c menu returns false. Otherwise the submenu's item
     * id is stored in y and e decides, with false when e is null. Other kinds pass the menu to the
     * window callback under feature id 108 and always return true.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        when (this.kind) {
            3 -> {
                val presenter = value as androidx.appcompat.widget.b
                return if (menu !== presenter.c) {
                    presenter.y = (menu as SubMenuModel).item.itemId
                    val callback = presenter.e
                    callback?.onOpenSubMenu(menu) ?: false
                } else {
                    false
                }
            }
            else -> {
                val callback: Window.Callback? = (value as WindowDelegate).window.callback
                callback?.onMenuOpened(108, menu)
            }
        }
        return true
    }
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (this.kind) {
            3 -> {
                // A submenu first closes its root menu, with false, before callback e is told of
                // the close.
                if (menu is SubMenuModel) {
                    menu.rootMenu.close(false)
                }
                val callback = (value as androidx.appcompat.widget.b).e
                callback?.onCloseMenu(menu, allMenusAreClosing)
            }
            else -> (value as WindowDelegate).onMenuClosed(menu)
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            // For kind 7, value is the ConcurrentHashMap from the kind-only constructor, so its
            // entries are printed; other kinds use Object.toString.
            7 -> {
                (value as ConcurrentHashMap<*, *>).toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        val firstInstance: TypedWrapper = TypedWrapper(1, false)

        @JvmField
        val secondInstance: TypedWrapper = TypedWrapper(2, false)

        @JvmStatic
        fun buildEmpty(spec: BuildSpec): BuildResult {
            DataFinder(23)
            HashMap<Any, Any>()
            throw NullPointerException()
        }

        @JvmStatic
        fun logDebug(message: String, vararg args: Any?) {
            // Logging does nothing while secondInstance.value is null; messages reach d or w only
            // after an object of that type is stored there.
            val logger = secondInstance.value as com.fyber.inneractive.sdk.ignite.k?
            logger?.d(message, *args)
        }


        @JvmStatic
        fun logWarning(message: String, vararg args: Any?) {
            val logger = secondInstance.value as com.fyber.inneractive.sdk.ignite.k?
            logger?.w(message, *args)
        }

        private fun createTypeResolver(
            storageManager: StorageProvider,
            moduleDescriptor: ModuleModel,
            classDataFinder: DataFinder,
            annotationAndConstantLoader: AnnotationLoader,
            packageFragmentProvider: FragmentProvider,
            notFoundClasses: MissingClasses,
            kotlinTypeChecker: TypeChecker,
            typeAttributeTranslators: TypeTranslators
        ): ComponentBundle {
            val errorReporter = EmptyDefaults.ERROR_REPORTER
            val builtIns = moduleDescriptor.builtIns
            // When the built-ins are PlatformBuiltIns, their settings serve as both the
            // class-parts provider and the declaration filter; any other built-ins fall back to
            // the empty or no-op defaults.
            val platformBuiltIns = builtIns as? PlatformBuiltIns
            val flags = DeserializationFlags.DEFAULT
            val iterable = emptyList<Any>()
            val classPartsProvider: ClassPartsProvider = platformBuiltIns?.getSettings() ?: NoOpDefaults.CLASS_PARTS_PROVIDER
            val declarationFilter: DeclarationFilter = platformBuiltIns?.getSettings() ?: EmptyDefaults.DECLARATION_FILTER
            val extensions = ProtoExtensions.REGISTRY
            // Both the SAM resolver and the extra iterable are given empty lists.
            val samResolver = SamResolver(storageManager, emptyList())
            val translators = typeAttributeTranslators.translators
            return ComponentBundle(storageManager, moduleDescriptor, classDataFinder, annotationAndConstantLoader, packageFragmentProvider, errorReporter, flags, iterable, notFoundClasses, classPartsProvider, declarationFilter, extensions, kotlinTypeChecker, samResolver, translators, 262144)
        }

        @JvmStatic
        fun cacheFileName(
            key: String,
            fileType: CacheFileType,
            temp: Boolean
        ): String {
            // \W+ deletes every run of characters other than letters, digits and underscore, so
            // "a/b-c.json" becomes "abcjson". Keys that differ only in such characters therefore
            // share one file name. temp selects tempExtension() over extension.
            return StringBuilder("lottie_cache_")
                .append(key.replace(Regex("\\W+"), ""))
                .append(if (temp) fileType.tempExtension() else fileType.extension)
                .toString()
        }
    }

    /**
     * When loadState() returns 1, the state is fixed at true. Otherwise a mutable state starts at
     * false and is registered with the loader through a LoadCallback holding it and this.
     */
    fun createStateFlow(): ValueState {
        val loader = EmojiLoader.get()
        return if (loader.loadState() == 1) {
            FixedBooleanState(true)
        } else {
            val state: ParcelableSnapshotMutableState = ComposeStates.newMutableState(false)
            loader.registerCallback(LoadCallback(state, this))
            state
        }
    }

    fun getNetworkCacheDir(): File {
        val context = (value as AssetLoader).context
        // A plain file already at this path is deleted so the directory can be created; the File
        // is returned even when mkdirs fails.
        val file = File(context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Maps format.n to capability flags. Null or non-image types give all zeros, and BMP, JPEG,
     * PNG and WebP give 4. AVIF gives 4 only from SDK 34, HEIC and HEIF only from SDK 26, with 1
     * below those levels. Any other image type gives 1.
     */
    fun getImageSupport(format: androidx.media3.common.b): Int {
        return if (format.n == null) {
            CapabilityFlags.create(0, 0, 0, 0)
        } else if (MimeTypeUtils.isImage(format.n)) {
            when (format.n) {
                "image/bmp",
                "image/jpeg",
                "image/png",
                "image/webp" -> CapabilityFlags.create(4, 0, 0, 0)
                "image/avif" -> {
                    if (DeviceInfo.SDK_INT >= 34) {
                        CapabilityFlags.create(4, 0, 0, 0)
                    } else {
                        CapabilityFlags.create(1, 0, 0, 0)
                    }
                }
                "image/heic",
                "image/heif" -> {
                    if (DeviceInfo.SDK_INT >= 26) {
                        CapabilityFlags.create(4, 0, 0, 0)
                    } else {
                        CapabilityFlags.create(1, 0, 0, 0)
                    }
                }
                else -> CapabilityFlags.create(1, 0, 0, 0)
            }
        } else {
            CapabilityFlags.create(0, 0, 0, 0)
        }
    }

    @Throws(IOException::class)
    fun writeToCache(key: String, stream: InputStream, fileType: CacheFileType): File {
        // Writes under the temp name from cacheFileName; FileOutputStream truncates any earlier
        // file of that name.
        val fileName = Companion.cacheFileName(key, fileType, true)
        val file = File(getNetworkCacheDir(), fileName)
        // The outer finally closes the input stream even when the output file cannot be opened.
        // The inner finally closes the output even if a read or write throws.
        try {
            val output = FileOutputStream(file)
            try {
                // Copies in 1024-byte chunks until read returns -1, writing only the bytes each
                // read actually filled.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }
}
