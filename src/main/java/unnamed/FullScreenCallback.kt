/*
 * Declares the lifecycle and ad-event hooks for full-screen ad content. Most have empty default
 * bodies, but onDestroy and attachActivity must be implemented, and onFullScreenContentError is
 * suspending, so it can only be called from a coroutine.
 */
package unnamed

import android.content.res.Configuration

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

interface FullScreenCallback {
    fun onConfigurationChanged(newConfig: Configuration) {
    }

    fun onPause() {
    }

    fun onResume() {
    }

    fun onStop() {
    }

    fun onDestroy()

    public suspend fun onFullScreenContentError(error: FullScreenContentError) {
    }

    fun onAdDismissed() {
    }

    fun onAdImpression() {
    }

    fun onAdClicked() {
    }

    fun attachActivity(activity: AdActivity?)

    fun onAdShown() {
    }
}
