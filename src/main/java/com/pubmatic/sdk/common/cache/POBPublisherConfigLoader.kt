package com.pubmatic.sdk.common.cache

import android.content.Context
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.common.log.POBLog
import com.pubmatic.sdk.common.models.POBPublisherConfig
import com.pubmatic.sdk.common.network.POBHttpRequest
import com.pubmatic.sdk.common.network.POBNetworkHandler
import com.pubmatic.sdk.common.network.POBNetworkMonitor
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

/**
 * This class is used for fetch publisher configuration from publisher config api.
 */
object POBPublisherConfigLoader {
    /**
     * Atomic flag telling whether a publisher config fetch is currently in progress.
     */
    private val mConfigFetchInProgress = AtomicBoolean()
    private const val TAG = "POBPublisherConfigLoader"

    /**
     * Fetch publisher configuration from the config api call.
     *
     * @param context        application context.
     * @param networkHandler [POBNetworkHandler] object
     * @param publisherId    publisher id associated with the application.
     * @param callback       callback notified with the loaded publisher config
     */
    @JvmStatic
 fun fetch(
        context: Context,
        networkHandler: POBNetworkHandler, publisherId: String,
        callback: PublisherConfigLoadCallback
    ) {
        // Only one fetch runs at a time, and a call made while one is in flight returns without
        // ever invoking its callback.
        if (!mConfigFetchInProgress.compareAndSet(false, true)) {
            return
        }

        // If no network available, not perform any request.
        if (!POBNetworkMonitor.isNetworkAvailable(context)) {
            // Clear the flag on every exit path, or later fetches are blocked for the life of the
            // process.
            callback.onPublisherConfigLoaded(null)
            mConfigFetchInProgress.set(false)
            return
        }

        // Perform network request to fetch publisher config.
        val url = String.format("https://ads.pubmatic.com/AdServer/js/pwt/%s/config.json", publisherId)

        // Each request gets a 5000 ms timeout and the "publisher_config" tag.
        val httpRequest = POBHttpRequest()
        httpRequest.setUrl(url)
        httpRequest.setRequestTag("publisher_config")
        httpRequest.setTimeout(5000)


        POBLog.debug(TAG, "Requesting publisher config with url - : %s", url)
        networkHandler.sendJSONRequest(httpRequest, object : POBNetworkHandler.POBNetworkListener<JSONObject?> {
            override fun onSuccess(response: JSONObject?) {
                try {
                    POBLog.debug(
                        TAG,
                        "Received publisher config for publisher %s, response - %s",
                        publisherId,
                        response
                    )
                    if (response != null) {
                        // A JSONException thrown while building the config is caught below and
                        // reported to the callback as null.
                        val info: POBPublisherConfig = POBPublisherConfig.build(response)
                        callback.onPublisherConfigLoaded(info)
                    } else {
                        callback.onPublisherConfigLoaded(null)
                    }
                } catch (jEx: JSONException) {
                    POBLog.debug(
                        TAG, "Publisher config parse error: %s",
                        jEx.message ?: "Invalid publisher config JSON"

                    )
                    callback.onPublisherConfigLoaded(null)
                } finally {
                    // The flag is cleared in finally, so it is released even after a parse error.
                    // Any other exception, including one from the callback, still propagates.
                    mConfigFetchInProgress.set(false)
                }
            }

            override fun onFailure(error: POBError) {
                POBLog.debug(
                    TAG, "Publisher config request status code: %d for %s",
                    error.errorCode, publisherId
                )

                // A 404 means the publisher has no remote config, so an empty default config is
                // delivered instead of null. Null is kept for real failures.
                if (error.errorCode == 404) {
                    POBLog.info(
                        TAG,
                        "No remote configuration for publisherId %s. OpenWrap SDK will use default configuration.",
                        publisherId
                    )
                    callback.onPublisherConfigLoaded(POBPublisherConfig())
                } else {
                    POBLog.info(TAG, "Publisher config fetch failed for %s.", publisherId)
                    callback.onPublisherConfigLoaded(null)
                }
                // Clear the flag after the callback, which matches the success path.
                mConfigFetchInProgress.set(false)
            }
        })
    }

    /**
     * Callback interface to listen events for publisher config fetch.
     */
    interface PublisherConfigLoadCallback {
        /**
         * Called when publisher configuration is loaded.
         *
         * @param info Publisher configuration.
         */
        fun onPublisherConfigLoaded(info: POBPublisherConfig?)
    }
}
