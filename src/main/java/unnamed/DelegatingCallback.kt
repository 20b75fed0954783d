package unnamed

import android.animation.Animator
import android.content.ClipData
import android.database.Cursor
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatEditText
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.appsflyer.internal.connectors.GoogleConnector
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.ads.mobile.sdk.h5.H5AdsWebViewClient
import com.google.android.libraries.ads.mobile.sdk.h5.OnH5AdsEventListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.material.animation.AnimatableView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.search.SearchBar
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.local.IndexBackfiller
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache
import com.google.firebase.firestore.util.Function
import com.google.firebase.firestore.util.Supplier
import com.ironsource.B
import com.ironsource.C
import com.ironsource.E
import com.ironsource.I
import com.ironsource.L2
import com.ironsource.L5
import com.ironsource.Mf
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ScheduledFuture
import org.json.JSONObject

/**
 * One adapter for many single-method interfaces; type picks which target and static helper a call
 * goes to, and target must be cast-compatible with the branch chosen.
 */
class DelegatingCallback(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : PurchasesResponseListener, OnH5AdsEventListener, OnSuccessListener<Any?>, Supplier<Any?>, ValueConsumer, E, Mf.a,
    ActivityResultListener,
    CanvasCompat.CanvasOperation, RuleFileCallback, Continuation<Any?, Any?>, OnUserEarnedRewardListener, Function<Any?, Any?>, TouchExplorationListener,
    AnimatableView.Listener, CancelListener, TaskRunnable {
    /**
     * Type 20 routes to Query; every other type is treated as a SessionReportingCoordinator.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            20 -> Query.a(target as Query, task)
            else -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
        }
    }
    fun removeListener() {
        val listener = target as Function2<Any?, Any?, Unit>
        // Observers is replaced with a new collection under the lock rather than mutated, so a
        // reader holding the old one never sees it change.
        synchronized(ObserverRegistry.lock) {
            ObserverRegistry.observers = ObserverRegistry.observers - listener
        }
    }

    /**
     * Type 6 runs the index backfill; any other type falls through to LocalStore.
     */
    override fun get(): Any? {
        return when (type) {
            6 -> IndexBackfiller.a(target as IndexBackfiller)
            else -> LocalStore.j(target as LocalStore)
        }
    }
    override fun loadRuleFile(
        file: File,
    ) {
        // Target is the list of tasks waiting on this rule file; each gets the same parsed model.
        val slaves = target as ArrayList<ModelTask>
        // File layout: 4-byte little-endian header length, a JSON header mapping tensor names to shapes,
        // then the float data of each tensor in sorted name order
        val weights: HashMap<String, Tensor>? = try {
            run parse@{
                val stream = FileInputStream(file)
                // Available() is taken as the whole file length; a stream that reports less would
                // leave the tail unread.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Fewer than 4 bytes cannot hold the header length, so there is nothing to parse.
                if (available < 4) return@parse null
                val header = ByteBuffer.wrap(bytes, 0, 4)
                header.order(ByteOrder.LITTLE_ENDIAN)
                val headerLength = header.getInt()
                // Tensor data starts right after the length field and the JSON header, e.g. header
                // length 100 puts the first tensor at byte 104.
                var offset = headerLength + 4
                if (available < offset) return@parse null
                val json = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                val names = json.names()
                val length = names.length()
                val keys = Array(length) { index -> names.getString(index) }
                // Sorting fixes the order in which tensor data is read, which must match the order
                // it was written.
                keys.sort()
                val result = HashMap<String, Tensor>()
                for (key in keys) {
                    val shapeArray = json.getJSONArray(key)
                    val shape = IntArray(shapeArray.length())
                    var size = 1
                    for (index in shape.indices) {
                        shape[index] = shapeArray.getInt(index)
                        size *= shape[index]
                    }
                    // Four bytes per float: a 2x3 shape gives 6 values and 24 bytes.
                    val byteCount = size * 4
                    val end = offset + byteCount
                    // A tensor running past the end of the file rejects the whole file rather than
                    // loading it partly.
                    if (end > available) return@parse null
                    val data = ByteBuffer.wrap(bytes, offset, byteCount)
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val tensor = Tensor(shape)
                    data.asFloatBuffer().get(tensor.data, 0, size)
                    result[key] = tensor
                    offset = end
                }
                result
            }
        } catch (e: Exception) {
            null
        }
        val renamed: HashMap<String, Tensor>? = if (weights != null) {
            run remap@{
                val result = HashMap<String, Tensor>()
                val mapping = Model.weightKeyMapping
                for ((entryKey, value) in weights) {
                    var key = entryKey
                    // Keys found in the mapping are renamed; a key mapped to null rejects the
                    // whole set.
                    if (mapping.containsKey(entryKey)) {
                        key = mapping[entryKey] ?: return@remap null
                    }
                    result[key] = value
                }
                result
            }
        } else {
            null
        }
        val model = if (renamed != null) {
            try {
                // Model construction can throw on unexpected weights; that is treated like a
                // missing file.
                Model(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (task in slaves) {
                // Rule files are named useCase_versionId_rule inside the model directory.
                val fileName = StringUtils.appendAndBuild(StringBuilder().append(task.useCase).append('_'), task.versionId, "_rule")
                val ruleUri = task.ruleUri
                val callback = MultiCallback(21, task, model)
                val ruleFile = File(ModelFiles.getDirectory(), fileName)
                // Only a rule file that is absent and has a source URI is downloaded; the callback
                // then runs after the download instead of here.
                if (ruleUri != null && !ruleFile.exists()) {
                    FileDownloadTask(ruleUri, ruleFile, callback).execute()
                    continue
                }
                callback.loadRuleFile(ruleFile)
            }
        }
    }
    fun commitContent(content: ContentPayload, i: Int, bundle: Bundle?): Boolean {
        val b = target as AppCompatEditText
        val sdk = Build.VERSION.SDK_INT
        var extras = bundle
        // Flag bit 1 asks for the content permission to be requested first
        if (sdk >= Build.VERSION_CODES.N_MR1 && (i and 1) != 0) {
            try {
                (content.impl as ContentPayloadImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from" + " IME; requestPermission() failed", e)
                return false
            }
            // Pass the platform content info on to the receiver as an extra.
            val parcelable = (content.impl as ContentPayloadImpl).getPlatformInfo() as Parcelable
            // The caller's bundle is copied, never modified, before the extra is added.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val inputContentInfo = content.impl as ContentPayloadImpl
        val data = ClipData(inputContentInfo.getDescription(), ClipData.Item(inputContentInfo.getContentUri()))
        val builder: ContentInfoBuilder
        // API 31 and above use the platform builder; older versions fill the compat builder's
        // fields directly. Source 2 is passed in both cases.
        if (sdk >= 31) {
            builder = PlatformContentInfoBuilder(data, 2)
        } else {
            val compatBuilder = CompatContentInfoBuilder()
            builder = compatBuilder
            compatBuilder.clip = data
            compatBuilder.source = 2
        }
        builder.setLinkUri(inputContentInfo.getLinkUri())
        builder.setExtras(extras)
        // A null remainder means the view consumed all of the content.
        return ViewSupport.performReceiveContent(b, builder.build()) == null
    }
    override fun cancel() {
        L5.b(target as ScheduledFuture<*>)
    }
    override fun accept(o: Any?) {
        (target as ImmutableList.Builder<ListItem>).add(o as ListItem)
    }
    override fun apply(o: Any?): Any? = SQLiteDocumentOverlayCache.c(target as SQLiteDocumentOverlayCache, o as Cursor)
    override fun onQueryPurchasesResponse(
        result: BillingResult,
        list: List<Purchase>,
    ) {
        GoogleConnector.a(target as GoogleConnector, result, list)
    }
    override fun onActivityResult(o: Any?) {
        when (type) {
            // Type 13 refreshes the main screen's controller whatever the result holds.
            13 -> {
                val activity: BaseActivity = target as MainActivity
                o as ActivityResult
                activity.getController().refresh()
            }
            else -> {
                val activity = target as PhotoListActivity
                val list = o as List<Uri>
                // An empty selection leaves the view model untouched.
                if (list.isNotEmpty()) {
                    val viewModel = activity.getViewModel()
                    val selection = viewModel.selection
                    selection.uris = list
                    val block = ViewModelFlowBlock(viewModel, null, 2)
                    val flow = BlockFlow(block)
                    val errorBlock = ViewModelErrorBlock(viewModel, null, 11)
                    SharedUtils.launchIn(FlowWithHandler(flow, errorBlock, 2), ScopeUtils.scopeOf(viewModel))
                }
            }
        }
    }
    override fun a(c: C, i: I): B {
        return L2.l(target as L2, c, i)
    }
    override fun onAnimationEnd() {
        (target as Animator).start()
    }
    override fun onSuccess(o: Any?) {
        when (type) {
            3 -> (target as ResultCallback).invoke(o)
            4 -> (target as ValueCallback).invoke(o)
            else -> (target as SuccessCallback).invoke(o)
        }
    }
    override fun onTouchExplorationStateChanged(z1: Boolean) {
        SearchBar.p(target as SearchBar, z1)
    }
    override fun run(canvas: Canvas) {
        when (type) {
            14 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }
    override fun onCancel() {
        (target as androidx.fragment.app.z).a()
    }
    fun forwardUpdate(
        l: Long,
        event: UpdateEvent,
    ) {
        when (type) {
            0 ->
                SharedUtils.dispatchToTargets(
                    l,
                    event,
                    (target as TargetOwner).targets,
                )
            else ->
                SharedUtils.dispatchToTargets(
                    l,
                    event,
                    (target as ArrayHolder).items as Array<UpdateTarget>,
                )
        }
    }
    override fun onH5AdsEvent(s: String) {
        H5AdsWebViewClient.b(target as H5AdsWebViewClient, s)
    }
    override fun run() {
        when (type) {
            8 -> (target as CloseableResource).close()
            else -> {
                val task = target as ResponseStartedTask
                val request = task.request
                // The callback fires only on the move from state 1 to 4, so a request in any other
                // state, or one already moved, is skipped.
                if (request.state.compareAndSet(1, 4)) {
                    task.callback.onResponseStarted(request, request.responseInfo)
                }
            }
        }
    }
    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardEarnedHandler).invoke(item, true)
    }
}
