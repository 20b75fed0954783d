// STAND-IN for the newer Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk is not
// served). There is no ad server: initializing completes at once with no mediation adapters, and
// every ad request fails with "no fill", so the app runs its "no ad available" paths. Only the
// members the app calls are here.
package com.google.android.libraries.ads.mobile.sdk

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, config: InitializationConfig, listener: OnAdapterInitializationCompleteListener) {
        listener.onAdapterInitializationComplete(InitializationStatus(emptyMap()))
    }
}
