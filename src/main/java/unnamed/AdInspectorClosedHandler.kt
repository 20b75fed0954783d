/*
 * When the ad inspector closes with an error, this wraps the owner and that error in a k5 block,
 * wraps that block again, and launches the result through CoroutineLaunchers on the owner's b.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener
import kotlin.coroutines.EmptyCoroutineContext

class AdInspectorClosedHandler(
    val owner: ads_mobile_sdk.rf0,
) : OnAdInspectorClosedListener {

    override fun onAdInspectorClosed(adInspectorError: AdInspectorError?) {
        // A null error launches nothing, so no coroutine starts on a plain close.
        adInspectorError?.let {
            val block = ads_mobile_sdk.k5(
                owner,
                it,
                null,
                24,
            )
            CoroutineLaunchers.launch(
                owner.b,
                EmptyCoroutineContext,
                null,
                ads_mobile_sdk.k5(block, null),
                2,
            )
        }
    }
}
