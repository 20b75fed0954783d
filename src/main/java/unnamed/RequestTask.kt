/*
 * Runs one of three jobs chosen by i, and reads its five untyped fields with a different type in
 * each job. Job 0 shows an interstitial with an event callback attached. Job 1 forwards a load
 * error to the media source list's event listener. Any other value runs an HTTP request on the
 * current thread and completes a FutureCompleter with the response or the failure. The boolean
 * field is passed to the event callback in job 0 and to onLoadError in job 1, and in the HTTP job
 * it selects a POST with a body.
 */
package unnamed

import ads_mobile_sdk.i11
import ads_mobile_sdk.j11
import android.app.Activity
import android.util.Pair
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URI
import java.util.concurrent.TimeoutException

class RequestTask(
    val target: Any?,
    val url: Any?,
    val callback: Any?,
    val contentType: Any?,
    val body: Any?,
    val followRedirects: Boolean,
    val i: Int
) : Runnable {

    /**
     * This constructor always selects job 2. Note that it takes followRedirects before contentType
     * and body, which is a different order from the primary constructor.
     */
    constructor(
        target: j11?,
        url: String?,
        callback: FutureCompleter?,
        followRedirects: Boolean,
        contentType: String?,
        body: ByteArray?
    ) : this(target, url, callback, contentType, body, followRedirects, 2)

    override fun run() {
        when (i) {
            0 -> {
                val mAdInstance: InterstitialAd? = target as InterstitialAd?
                val adInteractionListener: AdInteractionListener = url as AdInteractionListener
                val activity: Activity = callback as Activity
                val crashReporter: CrashReporter = contentType as CrashReporter
                val extraInfo: Map<*, *> = body as Map<*, *>
                // A null ad does nothing, not even logging.
                if (mAdInstance != null) {
                    adInteractionListener.logMessage(
                        AdUtils.adShowingMessage(
                            "inter_all",
                            adInteractionListener.prefix
                        )
                    )
                    // The order is fixed: log, reset the listener, record the ad, install the
                    // callback, then show.
                    adInteractionListener.resetState()
                    adInteractionListener.currentAd.set(mAdInstance)
                    mAdInstance.adEventCallback = InterstitialEventCallback(
                        crashReporter,
                        extraInfo,
                        adInteractionListener,
                        mAdInstance,
                        followRedirects
                    )
                    mAdInstance.show(activity)
                }
            }

            1 -> {
                val listener: ForwardingEventListener = target as ForwardingEventListener
                val record: Pair<*, *> = url as Pair<*, *>
                // The record's first and second values are cast to Int? and MediaPeriodId? and
                // forwarded with the other values unchanged.
                val loadEventInfo: LoadEventInfo? = callback as LoadEventInfo?
                val mediaLoadData: MediaLoadData? = contentType as MediaLoadData?
                val error: IOException? = body as IOException?

                listener.mediaSourceList.eventListener.onLoadError(
                    record.first as Int?,
                    record.second as MediaPeriodId?,
                    loadEventInfo,
                    mediaLoadData,
                    error,
                    followRedirects
                )
            }

            else -> {
                val target = this.target as j11
                val url = this.url as String?
                val callback = this.callback as FutureCompleter
                val contentType = this.contentType as String?
                val body = this.body as ByteArray?
                val timeoutMs = target.c
                // The connection is declared outside the try so that finally can disconnect it
                // whichever path exits.
                var urlConnection: HttpURLConnection? = null
                try {
                    // Create HttpURLConnection connection based on the url it received
                    val connection = URI.create(url).toURL().openConnection() as HttpURLConnection
                    urlConnection = connection

                    // Register a task for the connection on the cancellation future
                    val future = ConnectionRunnable(connection, 4)
                    val executorService = target.a
                    // If the completer has no cancellation future, no listener is registered.
                    callback.cancellationFuture?.addListener(future, executorService)

                    connection.setRequestProperty("User-Agent", target.b)
                    // A Long timeout is narrowed with toInt, so a value beyond Int range wraps.
                    val timeout: Int = timeoutMs.toInt()
                    connection.connectTimeout = timeout
                    connection.readTimeout = timeout
                    // When the flag is false the connection keeps its default GET. When it is true
                    // a null body makes !! throw, which is reported through the Throwable branch.
                    if (followRedirects) {
                        connection.doOutput = true
                        connection.requestMethod = "POST"
                        contentType?.let { connection.setRequestProperty("Content-Type", it) }
                        // Write body data to the connection stream
                        BufferedOutputStream(connection.outputStream).use { out -> out.write(body!!) }
                    }
                    // Any status code carries on to the response. Only thrown exceptions take the
                    // failure paths.
                    val responseCode = connection.responseCode

                    // Read the response body bytes
                    val rawBody = j11.a(connection, responseCode)
                    // Complete the callback with the response
                    callback.set(i11(responseCode, rawBody))
                } catch (e: SocketTimeoutException) {
                    // Fail the callback's future with a TimeoutException
                    val exception: Exception = TimeoutException("Timeout: " + e.message)
                    // The attempt is marked even when there is no future or it is already
                    // complete. The fields are cleared only when setException succeeds.
                    callback.attemptedSetting = true
                    val cleanup = callback.future
                    if (cleanup != null && cleanup.delegate.setException(exception)) {
                        callback.tag = null
                        callback.future = null
                        callback.cancellationFuture = null
                    }
                } catch (throwable: Throwable) {
                    // Fail the callback's future with the error
                    callback.attemptedSetting = true
                    val cleanup2 = callback.future
                    if (cleanup2 != null && cleanup2.delegate.setException(throwable)) {
                        callback.tag = null
                        callback.future = null
                        callback.cancellationFuture = null
                    }
                } finally {
                    // The connection is disconnected on every path, and it is still null if
                    // opening it failed.
                    urlConnection?.disconnect()
                }
            }
        }
    }
}
