package unnamed

import android.content.ClipDescription
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.WindowInsetsController

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.common.io.BaseEncoding

import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap

/**
 * Each callback casts delegate to the type the matching constructor stored, so a method called on
 * an instance built for another role fails with ClassCastException.
 */
class CallbackBridge : ResultCallback, ConnectionCallback, ProgressCallback, AnnotationSink, ArgumentVisitor,
    InstallDiagnostics, LoaderFactory, StateCallback, SessionCallback, ActionCallback {
    /**
     * With a payload the request switches to GET and the payload travels base64-encoded after "?"
     * in the path; without one the path is just "/" plus the method's full name.
     */
    fun uploadProfileWithData(headers: HeaderSet, payload: ByteArray?) {
        Tracing.startTask()
        var path = "/${(this.delegate as ClientStream).method.fullName}"
        if (payload != null) {
            (this.delegate as ClientStream).useGet = true
            path = StringHelpers.builderOf(path, "?").append(BaseEncoding.base64().encode(payload)).toString()
        }
        try {
            // Headers are written while holding the stream state's lock, and the finally block
            // ends the trace task even if writing throws.
            synchronized((this.delegate as ClientStream).state.lock) {
                StreamState.writeHeaders((this.delegate as ClientStream).state, headers, path)
            }
        } finally {
            Tracing.stopTask()
        }
    }

    /**
     * The result is handed to the session executor rather than handled on the calling thread.
     */
    override fun onTaskCompleted(result: ExportResult) {
        val session = this.delegate as ExportSession
        session.executor.execute(DispatchTask(8, session, result))
    }

    /**
     * A false flag does nothing; only true marks the index.
     */
    fun onProgressUpdated(index: Int, enabled: Boolean) {
        val tracker = this.delegate as IndexTracker
        if (enabled) {
            tracker.markIndex(index)
            return
        }
    }

    /**
     * Only the keys "d1" and "d2" get a collector, with slot 0 or 1; any other name returns null.
     */
    override fun resolveByName(name: IdentifierName): ArrayValueVisitor? {
        val key = name.asString()
        if ("d1" == key)
            return HeaderArrayCollector(this, 0)
        if ("d2" == key)
            return HeaderArrayCollector(this, 1)
        return null
    }

    override fun onFloatProgress(progress: Float) {
        (this.delegate as ExportSession).executor.execute(ListenerTask(this, progress))
    }

    /**
     * A zero value also sets zeroReported; every value, zero included, is stored as lastValue
     * before the task is queued.
     */
    override fun onLongProgress(value: Long) {
        if (value == 0L) {
            (this.delegate as ExportSession).zeroReported = true
        }
        val session = this.delegate as ExportSession
        session.lastValue = value
        session.executor.execute(LongArgTask(this, value, 1))
    }

    override fun onIntPairUpdate(first: Int, second: Int) {
        (this.delegate as ExportSession).executor.execute(IntPairTask(this, first, second, 1))
    }

    override fun onNegativeAction() {
        (this.delegate as FlowOwner).negativeAction.invoke()
    }

    override fun onRelationChanged(name: IdentifierName, classId: ClassIdentifier, entryName: IdentifierName) {
    }

    /**
     * The dialog is dismissed, if present, before the connected action runs.
     */
    override fun onConnected() {
        val owner = this.delegate as FlowOwner
        val dialog = owner.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
        owner.connectedAction.invoke()
    }

    /**
     * Values of the wrong type are ignored, and an empty string never replaces extraString; the
     * "pn" key is accepted with no effect.
     */
    override fun setOptionValue(name: IdentifierName, value: Any?) {
        val header = delegate as HeaderBuilder
        val key = name.asString()
        if ("k" == key) {
            if (value is Int) {
                header.kind = HeaderKind.getById(value)
            }
        } else if ("mv" == key) {
            if (value is IntArray) {
                header.metadataVersion = value
            }
        } else if ("xs" == key) {
            if (value is String) {
                if (value.isNotEmpty()) {
                    header.extraString = value
                }
            }
        } else if ("xi" == key) {
            if (value is Int) {
                header.extraInt = value
            }
        } else "pn" == key
    }

    /**
     * Codes 6, 7 and 8 log as errors with data cast to Throwable, so for those codes data must be
     * a Throwable or null; unknown codes log an empty message.
     */
    override fun onResultCode(code: Int, data: Any?) {
        val message: Any = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message.toString(), data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message.toString())
        }
        val receiver = this.delegate as ProfileInstallReceiver
        receiver.setResultCode(code);
    }

    override fun onStarted() {
        (this.delegate as ExportSession).executor.execute(ListenerTask(this))
    }

    /**
     * Dismiss is guarded by isShowing here, unlike onConnected; the dismiss action runs either
     * way.
     */
    override fun onDismissed() {
        val owner = this.delegate as FlowOwner
        val dialog = owner.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        owner.dismissAction.invoke()
    }

    override fun onDialogShown() {
        val dialog = (this.delegate as FlowOwner).dialog;
        if (dialog != null) {
            dialog.show()
        }
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onNoOp() {
    }

    override fun onEntryAdded(name: IdentifierName, classLiteral: ClassLiteral) {
    }

    override fun onPositiveAction() {
        (this.delegate as FlowOwner).positiveAction.invoke()
    }

    /**
     * Both outcomes resume the same continuation: the response directly, a failure wrapped by
     * FailureResults.
     */
    override fun onCallResponse(call: ApiCall, response: ApiResponse) {
        val continuation = this.delegate as ResumableContinuation;
        val companion = ResultWrapper.Companion;
        continuation.resumeWith(response)
    }

    override fun onCallFailure(call: ApiCall, t: Throwable) {
        val continuation = this.delegate as ResumableContinuation;
        val companion = ResultWrapper.Companion;
        continuation.resumeWith(FailureResults.failureOf(
            t
        ))
    }

    /**
     * The cancelled flag must be set before finishIfDone so the check sees it.
     */
    override fun onCancelled() {
        val session = this.delegate as ExportSession
        session.cancelled = true
        session.finishIfDone()
    }

    override fun createRenderer(registry: LoaderRegistry): ResourceLoader {
        return ResourceUriLoader(delegate as Resources, LoaderDefaults.DEFAULT)
    }

    override fun findNestedDescriptor(classId: ClassIdentifier, name: IdentifierName): ArgumentVisitor? {
        return null
    }

    /**
     * Nested classes resolve through their outer class's inner scope, recursing up to the
     * top-level class; only top-level classes look in the first package fragment for the parent
     * name.
     */
    fun findClassDescriptor(javaClass: ReflectedClass): FieldDescriptor2? {
        val fqName = javaClass.fqName()
        if (ResolveMode.SOURCE == null) {
            return null
        }
        val declaringClass = javaClass.klass.getDeclaringClass()
        val outerClass = if (declaringClass != null) ReflectedClass(declaringClass) else null
        if (outerClass != null) {
            val outerDescriptor = findClassDescriptor(outerClass)
            val scope = outerDescriptor?.innerScope()
            val classifier = scope?.findClassifier(javaClass.name(), LookupSource.FROM_JAVA_LOADER)
            if (classifier is FieldDescriptor2) {
                return classifier
            }
            return null
        }
        val fragments = this.delegate as PackageFragments
        val parentName = fqName.parent()

        val fragment = fragments.fragmentsOf(parentName).firstOrNull() as PackageFragmentEntry?
        if (fragment != null) {
            val classScope = fragment.memberScope.classScope
            return classScope.resolveClass(javaClass.name(), javaClass)
        }
        return null

    }

    fun createMapWrapper(): JsonObjectNode {
        return JsonObjectNode(delegate as LinkedHashMap<*, *>);
    }

    /**
     * Balanced chunks go on the stack as leaves; ropes that are not balanced are split and their
     * halves pushed left then right, keeping byte order.
     */
    fun pushLeaf(chunk: ByteChunk) {
        if (chunk.isBalanced()) {
            val size = chunk.size()
            // Index of the largest minimum length that does not exceed this leaf's size.
            val minLengths = RopeChunk.minLengthByDepth
            var depth = Arrays.binarySearch(minLengths, size)
            if (depth < 0) {
                // A miss gives -(insertion point)-1, so this turns it into the index just below
                // the insertion point. For example, a size between entries 2 and 3 gives depth 2.
                depth = -(depth + 1) - 1
            }
            val minLength = minLengths[1 + depth]
            val stack = this.delegate as Stack<Any?>;
            // The stack is kept with sizes that shrink toward the top, so a leaf that is no larger
            // than the depth limit of the chunk below it is pushed without merging.
            if (stack.isEmpty() || (stack.peek() as ByteChunk).size() >= minLength) {
                stack.push(chunk);
                return
            }
            // Fill in the subtree from largest to smallest, possibly emptying the stack while doing so.
            val smallerMinLength = minLengths[depth]
            var newTree: ByteChunk = stack.pop() as ByteChunk;
            while (!stack.isEmpty()) {
                if ((stack.peek() as ByteChunk).size() >= smallerMinLength) {
                    break
                }
                val popped: ByteChunk = stack.pop() as ByteChunk;
                newTree = RopeChunk(popped, newTree)
            }
            // Now combine until we can put the new leaf on the stack (without merging with a larger
            // value).
            var tree = RopeChunk(newTree, chunk)
            while (!stack.isEmpty()) {
                val treeMinLengths = RopeChunk.minLengthByDepth
                var treeDepth = Arrays.binarySearch(treeMinLengths, tree.totalLength)
                if (treeDepth < 0) {
                    treeDepth = -(treeDepth + 1) - 1
                }
                if ((stack.peek() as ByteChunk).size() >= treeMinLengths[1 + treeDepth]) {
                    break
                }
                val popped: ByteChunk = stack.pop() as ByteChunk;
                tree = RopeChunk(popped, tree)
            }
            stack.push(tree)
        } else if (chunk !is RopeChunk) {
            val typeName = chunk.javaClass.toString()
            // The 49 extra characters make room for the fixed message prefix.
            val capacity: Int = typeName.length + 49
            val message = TextUtils2.appendPairToString(
                StringBuilder(capacity),
                "Has a new type of ByteString been created? Found ",
                typeName
            )
            throw IllegalArgumentException(message)
        } else {
            val rope = chunk as RopeChunk
            pushLeaf(rope.left)
            pushLeaf(rope.right)
        }
    }

    fun putElement(element: JsonNode, key: String): JsonValueNode? {
        return (delegate as LinkedHashMap<String, Any?>).put(key, element) as JsonValueNode?;
    }

    /**
     * A start of -9223372036854775807 and a file size of -1 are the only negatives allowed; the
     * checks run before each field is set.
     */
    fun setFileRange(startPosition: Long, fileSize: Long) {
        val session = delegate as ExtractorSession
        val range = session.seekRange
        Checks.checkArgument(startPosition >= 0 || startPosition == -9223372036854775807L)
        range.startPosition = startPosition
        Checks.checkWithMessage(fileSize > 0 || fileSize == -1L, "Invalid file size = " + fileSize)
        range.fileSize = fileSize

        val thread = session.loaderThread
        thread.verifyThread()
        // verifyThread runs before message 4 is posted to the loader thread's handler.
        thread.handler.obtainMessage(4, 0, 0, null).sendToTarget()
    }

    constructor(storageManager: StorageProvider, samWithReceiverResolvers: Iterable<*>) : super() {
        this.delegate = samWithReceiverResolvers
        val label = StorageProvider.label
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(value: Any) : super() {
        this.delegate = value;
    }

    constructor(packageFragmentProvider: PackageFragments) : super() {
        val resolverCache = ResolverCache.EMPTY
        this.delegate = packageFragmentProvider;
    }

    constructor(kotlinJvmBinaryClass: BinaryClassSource) : super() {
        this.delegate = kotlinJvmBinaryClass;
    }

    /**
     * Unknown kinds fall back to a SparseArray with capacity 10.
     */
    constructor(kind: Int) : super() {
        delegate = when (kind) {
            3 -> LinkedHashMap<Any?, Any?>()
            14 -> IndexTracker(1)
            11 -> HashMap<Any, Any>()
            21 -> Stack<Any?>()
            26 -> BoundedPool(25)
            else -> SparseArray<Any?>(10)
        }
    }

    constructor(view: View) : super() {
        // API 30 and above use the insets helper; older releases wrap the view in
        // AudioResourceHolder.
        delegate = if (Build.VERSION.SDK_INT >= 30) {
            val helper = WindowInsetsHelper(view)
            helper.view = view
            helper
        } else {
            AudioResourceHolder(view)
        }
    }

    constructor(controller: WindowInsetsController) : super() {
        val helper = WindowInsetsHelper(null)
        helper.controller = controller
        delegate = helper
    }

    constructor(owner: EnclosingHost) : super() {
        this.delegate = owner;
    }

    constructor(service: Uri, description: ClipDescription, linkUri: Uri?) : super() {

        // API 25 and above use ModernContentInfo; older releases use LegacyContentInfo with a flag
        // of 1.
        delegate = if (Build.VERSION.SDK_INT >= 25) {
            ModernContentInfo(service, description, linkUri)
        } else {
            LegacyContentInfo(service, 1, description, linkUri)
        }
    }

    val delegate: Any
}
