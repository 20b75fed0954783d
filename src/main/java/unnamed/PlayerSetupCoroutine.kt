/*
 * Runs one of two suspendable tasks, chosen by the constructor that was used. Variant 0 renders a
 * loaded animation at a known packed size, then loads and starts its state machine. Variant 1
 * downloads an image and saves it as a picture inside a trace span. Each task is a resumable state
 * machine: before a call that may suspend, invokeSuspend copies its locals into fields and sets
 * label, and on resume it reads them back and takes the call's value as input. create copies the
 * captured fields into a fresh instance for each start, and invoke runs that copy with Unit.
 */
package unnamed

import ads_mobile_sdk.AdCancellationException
import ads_mobile_sdk.AdInternalException
import ads_mobile_sdk.AdLog
import ads_mobile_sdk.AdSdkException
import ads_mobile_sdk.AdTimeoutException
import ads_mobile_sdk.CommandSource
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.FetchFailure
import ads_mobile_sdk.FetchSuccess
import ads_mobile_sdk.GlobalTracer
import ads_mobile_sdk.HttpResponse
import ads_mobile_sdk.StorePictureCommand
import ads_mobile_sdk.TraceFactory
import ads_mobile_sdk.TraceSpan
import ads_mobile_sdk.UrlMessageSupplier
import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.view.Choreographer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import com.dotlottie.dlplayer.DotLottiePlayer
import com.dotlottie.dlplayer.createDefaultOpenUrlPolicy
import java.io.ByteArrayInputStream
import java.net.URL
import java.util.concurrent.CancellationException

// Two coroutine bodies share this class; `variant` selects which one runs.
class PlayerSetupCoroutine : SuspendLambda, (Any?, Any?) -> Any? {
    var savedText: String? = null
    /**
     * label records where a run resumes: 0 is a fresh start, 1 (and, for variant 1, also 2) means
     * the suspending call has returned with its value as input, and any other value throws.
     */
    var label: Int = 0
    var savedHolder: Any? = null
    var savedValue: Any? = null
    /**
     * Fixed by the constructor; it selects both the body invokeSuspend runs and the constructor
     * create calls.
     */
    val variant: Int
    /**
     * These fields are untyped so both variants fit: variant 1 keeps its command, image URL,
     * source, picture name, picture kind and context in player, frameHolder, chor, config, rect
     * and value.
     */
    val player: Any?
    val frameHolder: Any?
    val chor: Any?
    val config: Any?
    val rect: Any?
    val value: Any?
    var result: Any? = null
    /**
     * Captured inputs for variant 0; variant 1 leaves them null at construction and reuses them to
     * hold its locals across the download.
     */
    var state: String? = null
    var playerHolder: Any? = null
    var size: Any? = null
    var download: Any? = null

    /**
     * super(2, continuation) sets an arity of two, which matches invoke's two parameters.
     */
    constructor(
        result: ResultStateFlow,
        state: String?,
        playerHolder: PlayerStateHolder,
        size: ResultStateFlow,
        player: DotLottiePlayer,
        frameHolder: FrameHolder,
        chor: Choreographer,
        config: ConfigHolder,
        rect: RectF,
        download: ResultStateFlow,
        value: ParcelableSnapshotMutableIntState,
        continuation: Continuation,
    ) : super(2, continuation) {
        variant = 0
        this.result = result
        this.state = state
        this.playerHolder = playerHolder
        this.size = size
        this.player = player
        this.frameHolder = frameHolder
        this.chor = chor
        this.config = config
        this.rect = rect
        this.download = download
        this.value = value
    }

    /**
     * This constructor leaves result, state, playerHolder, size and download unset, so they stay
     * null until the download step fills them.
     */
    constructor(
        command: StorePictureCommand,
        imageUrl: String?,
        source: CommandSource,
        pictureName: String?,
        pictureKind: String?,
        context: Context,
        continuation: Continuation,
    ) : super(2, continuation) {
        variant = 1
        player = command
        frameHolder = imageUrl
        chor = source
        config = pictureName
        rect = pictureKind
        value = context
    }

    /**
     * Builds a new instance from the captured fields with the given completion, so each start has
     * its own label and saved locals; scope is not used.
     */
    override fun create(scope: Any?, completion: Continuation): Continuation {
        return when (variant) {
            0 -> PlayerSetupCoroutine(
                result as ResultStateFlow,
                state,
                playerHolder as PlayerStateHolder,
                size as ResultStateFlow,
                player as DotLottiePlayer,
                frameHolder as FrameHolder,
                chor as Choreographer,
                config as ConfigHolder,
                rect as RectF,
                download as ResultStateFlow,
                value as ParcelableSnapshotMutableIntState,
                completion,
            )
            else -> PlayerSetupCoroutine(
                player as StorePictureCommand,
                frameHolder as String?,
                chor as CommandSource,
                config as String?,
                rect as String?,
                value as Context,
                completion,
            )
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return when (variant) {
            0 -> (create(scope, completion as Continuation) as PlayerSetupCoroutine).invokeSuspend(Unit)
            else -> (create(scope, completion as Continuation) as PlayerSetupCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(input: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                val playerState: PlayerStateHolder
                val stateMachineId: String?
                when (label) {
                    0 -> {
                        // Rethrows at once if the value passed in is a failed result.
                        ResultUtils.throwOnFailure(input)
                        // Ends with Unit when the result flow holds no value yet, so nothing is
                        // rendered or started.
                        val loaded = (result as ResultStateFlow).value as ResultWrapper? ?: return Unit
                        stateMachineId = state
                        playerState = playerHolder as PlayerStateHolder
                        val sizeState = size as ResultStateFlow
                        outcome = loaded.value
                        // A failure outcome skips rendering and the state machine and goes
                        // straight to the error check at the end.
                        if (outcome !is ResultFailure) {
                            // Render with the known size before the state machine is started
                            if (sizeState.value != null) {
                                // The null check above makes the !! unreachable as a failure.
                                val packedSize = (sizeState.value as PackedSize?)!!.packedValue
                                // Saves the locals branch 1 needs and sets label before the call,
                                // so that a suspended render resumes in branch 1 with the same
                                // values.
                                savedText = stateMachineId
                                savedHolder = playerState
                                savedValue = outcome
                                label = 1
                                // If render completes without suspending, execution falls through
                                // to the state machine step with the locals still set.
                                if (AnimationRendering.render(
                                        player as DotLottiePlayer,
                                        playerState,
                                        frameHolder as FrameHolder,
                                        chor as Choreographer,
                                        config as ConfigHolder,
                                        rect as RectF,
                                        download as ResultStateFlow,
                                        value as ParcelableSnapshotMutableIntState,
                                        outcome as AnimationData,
                                        packedSize,
                                        this,
                                    ) === suspended
                                ) {
                                    return suspended
                                }
                            }
                        }
                    }
                    1 -> {
                        // Restores the values saved before render suspended, then rethrows if
                        // render's result was a failure.
                        outcome = savedValue
                        playerState = savedHolder as PlayerStateHolder
                        stateMachineId = savedText
                        ResultUtils.throwOnFailure(input)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Load and start the state machine when an id is given
                if (outcome !is ResultFailure && !stateMachineId.isNullOrEmpty()) {
                    // A null or empty id skips this block; a null player skips load and start, and
                    // the start test is then false.
                    playerState.player?.stateMachineLoad(stateMachineId)
                    val defaultOpenUrlPolicy = createDefaultOpenUrlPolicy()
                    if (playerState.player?.stateMachineStart(defaultOpenUrlPolicy) == true) {
                        // Count the start and collect the lowercased framework setup names
                        val counter = playerState.stateMachineStarts
                        // Adds one to the start counter, for example 2 becomes 3; the value is
                        // read as a Number and stored as a Long.
                        counter.updateState(null, (counter.value as Number).toLong() + 1L)

                        val loadedPlayer = playerState.player
                        if (loadedPlayer != null) {
                            val lowercased =
                                loadedPlayer.stateMachineFrameworkSetup().map { name ->
                                    name.lowercase()
                                }
                            // Lowercasing before toSet makes names that differ only in case
                            // collapse, so Idle and idle give one entry.
                            val distinct = lowercased.toSet().toMutableList()

                            playerState.frameworkSetup = distinct
                            // Determine if any allowed state names are present in the framework setup output
                            val hasAllowed = distinct.any { name -> AllowedStateNames.names.contains(name) }
                            // Stays false when no name matches, including when the setup list is
                            // empty.
                            playerState.hasAllowedNames.updateState(null, hasAllowed)
                        }
                    }
                }

                // Only a failure outcome yields an error here; success skips the listener loop.
                val error = ResultWrapper.exceptionOrNull(outcome)
                if (error != null) {
                    for (listener in playerState.listeners) {
                        // the listeners' error callback does nothing
                    }
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val span: TraceSpan
                val command: StorePictureCommand
                val imageUrl: String?
                val source: CommandSource?
                val pictureName: String?
                val pictureKind: String?
                val context: Context?
                var response: Any? = null
                // storeError holds ordinary exceptions and failure holds any other Throwable; both
                // are deferred until the span handling below instead of escaping before the span
                // is closed.
                var storeError: Exception? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(input)
                        val traceFactory = (player as StorePictureCommand).traceFactory
                        val cuiName = CuiName.CUI_NAME_MRAID_STORE_PICTURE
                        command = player as StorePictureCommand
                        val traceContext = command.traceContext
                        imageUrl = frameHolder as String?
                        source = chor as CommandSource?
                        pictureName = config as String?
                        pictureKind = rect as String?
                        context = value as Context?
                        val nextLabel: Int
                        // With a global tracer delegate the span comes from GlobalTracer and
                        // resumes with label 2; otherwise it comes from the command's trace
                        // factory with label 1. Both labels resume in the same branch.
                        if (GlobalTracer.getInstance().delegate != null) {
                            span = GlobalTracer.startSpan(cuiName, emptyList(), true)
                            nextLabel = 2
                        } else {
                            span = TraceFactory.startSpan(traceFactory, cuiName, emptyList(), traceContext)
                            nextLabel = 1
                        }
                        try {
                            // A URL that fails to parse throws here, before any download, so
                            // nothing suspends and the error is reported below.
                            val url = URL(Uri.parse(imageUrl).toString())
                            val client = command.httpClient
                            // Saves every local into the reused fields before the download may
                            // suspend; branch 1/2 reads them back in the same pairing.
                            savedText = imageUrl
                            savedHolder = command
                            playerHolder = source
                            state = pictureName
                            savedValue = pictureKind
                            result = context
                            size = span
                            // The span is stored in both size and download; the resume branch
                            // reads it from download.
                            download = span
                            label = nextLabel
                            // A download that returns without suspending gives its response
                            // directly and falls through to the handling below.
                            response = HttpClient.download(client, url, null, this, 30)
                        } catch (e: Exception) {
                            storeError = e
                        } catch (e: Throwable) {
                            failure = e
                        }
                        // If the download threw, response stays null, so neither fetch branch
                        // below matches.
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> {
                        // Restores the locals saved before the download suspended.
                        span = download as TraceSpan
                        context = result as Context?
                        pictureKind = savedValue as String?
                        pictureName = state
                        source = playerHolder as CommandSource?
                        command = savedHolder as StorePictureCommand
                        imageUrl = savedText
                        try {
                            // A failed download result is captured here, like a thrown one in
                            // branch 0, instead of escaping.
                            ResultUtils.throwOnFailure(input)
                            response = input
                        } catch (e: Exception) {
                            storeError = e
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                try {
                    try {
                        // A non-Exception Throwable from either step is rethrown here so the outer
                        // handler marks the span and converts it.
                        failure?.let { throw it }
                        if (storeError == null) {
                            try {
                                // A response that is neither FetchFailure nor FetchSuccess,
                                // including null, reports nothing and saves nothing.
                                if (response is FetchFailure) {
                                    command.reportError("Unable to download image: $imageUrl", source, true)
                                } else if (response is FetchSuccess) {
                                    AdLog.debug(UrlMessageSupplier(imageUrl, 1))
                                    val body = (response.response as HttpResponse).body
                                    // A missing body produces a null stream, which is reported as
                                    // an error instead of being saved.
                                    val stream = if (body != null) ByteArrayInputStream(body.bytes) else null
                                    if (stream == null) {
                                        command.reportError(
                                            "Unable to download image: $imageUrl, no responseBody",
                                            source,
                                            true,
                                        )
                                    } else {
                                        StorePictureCommand.savePicture(
                                            command,
                                            stream,
                                            pictureName,
                                            pictureKind,
                                            context,
                                            source,
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // Failures while reporting or saving are caught here and reported
                                // once below with the exception text.
                                storeError = e
                            }
                        }
                        if (storeError != null) {
                            command.reportError("Could not store picture: $storeError", source, true)
                        }
                    } catch (e: Throwable) {
                        // Record the failure on the span and rethrow it in the SDK's own exception types
                        span.markFailed(e)
                        // Errors already marked for propagation pass through unchanged, though the
                        // span is still marked failed.
                        if (e is PropagatedError) {
                            throw e
                        }
                        // Timeouts and cancellations are marked failed but are not logged as
                        // exceptions.
                        if (e !is TimeoutCancellation && e !is CancellationException) {
                            span.logException(e)
                        }
                        // Timeouts are checked before plain cancellations, so each maps to its own
                        // SDK exception type.
                        if (e is TimeoutCancellation) {
                            throw AdTimeoutException(e)
                        }
                        if (e is CancellationException) {
                            throw AdCancellationException(e)
                        }
                        if (e is AdSdkException) {
                            throw e
                        }
                        // Anything else that is not an AdSdkException, such as an Error rethrown
                        // from failure, is wrapped in AdInternalException.
                        throw AdInternalException(e)
                    }
                } catch (e: Throwable) {
                    // On a throwing path the span is closed with the error before rethrowing; on
                    // success it is closed with null below.
                    CloseUtils.closeFinally(span, e)
                    throw e
                }
                CloseUtils.closeFinally(span, null)
                // Completes with Unit after the span is closed, whether or not the picture was
                // saved.
                return Unit
            }
        }
    }
}
